/*
 * Loads article comments page by page, posts top-level and child replies, and toggles likes, all
 * for the user in the shared login state. Loading works without a login by sending an empty user
 * id. The three write actions first check the login state and call isNoLogin instead of sending
 * anything. Each call passes an RxJava Observer to NetWorks and maps the reply's state to listener
 * callbacks, and a transport error is reported like a rejected reply. Besides notifying the
 * listener, the like action also sets the count view's visibility itself.
 */
package com.welneria.yungan.model;

import android.view.View;

import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.ThunpUp;
import com.welneria.yungan.model.listener.OnCommentListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.model.listener.model.CommentModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommentModelImpl implements CommentModel {
    /**
     *
     * @param cid 文章id
     * @param current_cid 当前页面最后一个文章id
     * @param page 获取多少条数据
     * @param onCommentListener 获取数据结果回调
     */
    @Override
    public void currentCommentAll(String cid, String current_cid, int page, final OnCommentListener onCommentListener) {
        // The uid stays empty when the user is logged out; the comment list is still requested.
        String uid = "";
        if(LoginStateUtils.getInstance().getLoginState() != null){
            uid = LoginStateUtils.getInstance().getLoginState().getId();
        }

        NetWorks.currentComment(uid, cid, current_cid, page, new Observer<Comment>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Comment comment) {
                // 200 delivers the page, 201 means there are no comments, and any other state or
                // error is a failure, so the listener can tell an empty list from an error.
                if(comment.getState() == 200){
                    onCommentListener.isCommentResponseSucceed(comment);
                }else if(comment.getState() == 201){
                    onCommentListener.isNoCommentResponseFailed();
                 } else{
                    onCommentListener.isCommentResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onCommentListener.isCommentResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 文章评论 回复
     * @param cid 文章id
     * @param content 回复内容
     * @param pid 父数据 （如果没有子节点则自己数据id 沒有则为0）如果是回复评论则是唯一id
     * @param tid 回复人或评论者id
     * @param typeTag 如果是回复评论则是0（获取数据id）  如果是回复则为1（没有数据）
     * @param onPublishListener 回调
     */
    @Override
    public void revertComment(String cid, String content, String pid, String tid, int typeTag, final OnPublishListener onPublishListener) {
        // Login is checked before content, so a logged-out user with empty content gets isNoLogin
        // rather than the empty-content message.
        if(LoginStateUtils.getInstance().getLoginState() != null){
            String uid = LoginStateUtils.getInstance().getLoginState().getId();
            if("".equals(content)){
                onPublishListener.msg("评论不能为空");
                return;
            }
            // The request sends cid, content, the current uid, pid and typeTag; the reply is the
            // new Comment.
            NetWorks.revertComment(cid, content, uid, pid, typeTag, new Observer<Comment>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Comment comment) {
                    if(comment.getState() == 200){
                        onPublishListener.isPublishResponseSucceed(comment);
                    }else{
                        onPublishListener.isPublishResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onPublishListener.isPublishResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });

            }else{
            onPublishListener.isNoLogin();
        }
    }



    @Override
    public void thunpUp(String cid, String tid, int typeTag, final View imgView, final View count, final OnThunpUpListener onThunpUpListener) {
        if(LoginStateUtils.getInstance().getLoginState() != null){
            // The request sends the current user id, tid as the like target, and typeTag; the
            // reply carries the new like state and the like count.
            NetWorks.thunpUp(LoginStateUtils.getInstance().getLoginState().getId(), tid, typeTag, new Observer<ThunpUp>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ThunpUp thunpUp) {
                    if(thunpUp.getState() == 200){
                        // A data state of "0" goes to the liked callback and any other value goes
                        // to the unliked one; both receive the new count and the two views to
                        // update.
                        if("0".equals(thunpUp.getData().getState())){
                            onThunpUpListener.isThunpUpResponseSucceed(thunpUp.getData().getTp_nub(), imgView, count);
                        }else{
                            onThunpUpListener.isNoThunpUpResponseSucceed(thunpUp.getData().getTp_nub(), imgView, count);
                        }
                        // The count view is shown only when the count is positive; for example,
                        // tp_nub "3" shows it and "0" hides it. This runs after the listener call,
                        // so it has the last word on that view's visibility.
                        if(Integer.parseInt(thunpUp.getData().getTp_nub())>0){
                            count.setVisibility(View.VISIBLE);
                        }else{
                            count.setVisibility(View.GONE);
                        }
                    }else{
                        onThunpUpListener.isThunpUpResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onThunpUpListener.isThunpUpResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            onThunpUpListener.isNoLogin();
        }
    }

    /**
     * 文章子评论 回复
     * @param cid 文章id
     * @param content 回复内容
     * @param pid 父数据-最开始的数据
     * @param pcid 父节点-如果是回复子评论则是被回复子评论的id
     * @param tid 回复人-如果是回复子评论则是被回复人id
     * @param onPublishListener 回调
     */
    @Override
    public void revertChildComment(String cid, String content, String pid, String pcid, String tid, final OnPublishListener onPublishListener) {
        // Uses the same login-then-content order as revertComment.
        if(LoginStateUtils.getInstance().getLoginState() != null){
            String uid = LoginStateUtils.getInstance().getLoginState().getId();
            if("".equals(content)){
                onPublishListener.msg("评论不能为空");
                return;
            }
            // A child reply carries pcid and tid, which name the comment and the person being
            // replied to.
            NetWorks.revertChildComment(cid, content, uid, pcid, tid, new Observer<Comment>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Comment comment) {
                    if(comment.getState() == 200){
                        // The value from getRep is copied into count before the listener sees it,
                        // so the listener reads that figure through getCount.
                        comment.setCount(comment.getRep());
                        onPublishListener.isPublishResponseSucceed(comment);
                    }else{
                        onPublishListener.isPublishResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    onPublishListener.isPublishResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });

        }else{
            onPublishListener.isNoLogin();
        }
    }


}
