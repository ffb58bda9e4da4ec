/*
 * Serves the Wuli play page: it loads Wuli items, top-level comments and replies, sends likes,
 * posts comments and replies, and loads banner ads. Every call goes through NetWorks with its own
 * anonymous RxJava Observer. Reads need no login, and those that send a user id use an empty
 * string when logged out. Every write checks LoginStateUtils first and calls isNoLogin instead of
 * sending anything. Responses are judged by their state field, with 200 as success and 201 as a
 * separate case for comment reads. OnChildPublishListener serves both reply methods, which are
 * told apart by a flag.
 */
package com.welneria.yungan.model;

import android.view.View;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.ThunpUp;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.model.listener.OnChildCommentListener;
import com.welneria.yungan.model.listener.OnChildPublishListener;
import com.welneria.yungan.model.listener.OnCommentListener;
import com.welneria.yungan.model.listener.OnLoadBannerAdListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.model.listener.OnWuliListener;
import com.welneria.yungan.model.listener.OnWuliThunpUpListener;
import com.welneria.yungan.model.listener.model.WuliPlayModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WuliPlayModelImpl implements WuliPlayModel {

    /**
     * Makes the same request as WuliModelImpl.getWuliData, except that the token is the cached
     * IMEI under Constants.IMEI_CACHE, replaced by "" when nothing is cached. It uses the same two
     * failure strings.
     */
    @Override
    public void loadDataWuli(int page, OnWuliListener listener) {
        NetWorks.getWuliData(LoginStateUtils.getInstance().getLoginState() != null?LoginStateUtils.getInstance().getLoginState().getId():"", page, CacheUtils.getInstance().getString(Constants.IMEI_CACHE)!= null?CacheUtils.getInstance().getString(Constants.IMEI_CACHE):"", new Observer<Wuli>(){
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Wuli wuli) {
                if(wuli.getState() == 200){
                    listener.isResponseSucceed(wuli);
                }else{
                    listener.isResponseFailed("获取失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isResponseFailed("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one page of replies under commentId within wuliId. State 201 gets its own callback,
     * isNoChildCommentResponseFailed, apart from the generic failure used for other states and
     * stream errors.
     */
    @Override
    public void currentCommentAll(String wuliId, String commentId, int page,  OnChildCommentListener listener) {
        NetWorks.currentComment(LoginStateUtils.getInstance().getLoginState() != null?LoginStateUtils.getInstance().getLoginState().getId():"", wuliId, commentId, page, new Observer<Comment>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Comment comment) {
                if(comment.getState() == 200){
                    listener.isChildCommentResponseSucceed(comment);
                }else if(comment.getState() == 201){
                    listener.isNoChildCommentResponseFailed();
                }else{
                    listener.isChildCommentResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isChildCommentResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Makes the same NetWorks.commentAllList call as VideoDetailsModelImpl.videoDetailsData, with
     * wuliId in place of the video id. Here 201 maps to isNoCommentResponseFailed.
     */
    @Override
    public void commentData(String wuliId, int page, int type,  OnCommentListener listener) {
        NetWorks.commentAllList(LoginStateUtils.getInstance().getLoginState() != null?LoginStateUtils.getInstance().getLoginState().getId():"", wuliId, page, type, new Observer<Comment>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Comment comment) {
                if(comment.getState() == 200){
                    listener.isCommentResponseSucceed(comment);
                }else if(comment.getState() == 201){
                    listener.isNoCommentResponseFailed();
                }else{
                    listener.isCommentResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isCommentResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes type after the two views, unlike VideoDetailsModelImpl.thunpUp, which takes it second.
     * Once the login state is non-null, whatever id it holds is sent, including an empty one.
     */
    @Override
    public void thunpUp(String currentId, View thunpUpImg, View thunpUpCountText, int type, OnThunpUpListener listener) {
        if(LoginStateUtils.getInstance().getLoginState() != null) {
            String id = LoginStateUtils.getInstance().getLoginState().getId();
            NetWorks.thunpUp(id, currentId, type, new Observer<ThunpUp>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ThunpUp thunpUp) {
                    if (thunpUp.getState() == 200) {
                        // A data state of "0" picks isThunpUpResponseSucceed, and any other value,
                        // null included, picks isNoThunpUpResponseSucceed. Both receive the new
                        // count and the views.
                        if("0".equals(thunpUp.getData().getState())){
                            listener.isThunpUpResponseSucceed(thunpUp.getData().getTp_nub(), thunpUpImg, thunpUpCountText);
                        }else {
                            listener.isNoThunpUpResponseSucceed(thunpUp.getData().getTp_nub(), thunpUpImg, thunpUpCountText);
                        }

                        // This runs after the listener, so it has the last word on the count view.
                        // tp_nub must be an int string, and only a positive count keeps the view
                        // VISIBLE.
                        if (Integer.parseInt(thunpUp.getData().getTp_nub()) > 0) {
                            thunpUpCountText.setVisibility(View.VISIBLE);
                        } else {
                            thunpUpCountText.setVisibility(View.GONE);
                        }
                    }else{
                        listener.isThunpUpResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    listener.isThunpUpResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            listener.isNoLogin();
        }
    }

    /**
     * Uses the same NetWorks.thunpUp request and the same branching as thunpUp. It reports to
     * OnWuliThunpUpListener's Wuli-prefixed callbacks, so a screen can route these answers apart
     * from thunpUp's.
     */
    @Override
    public void wuliThunpUp(String currentId, View thunpUpImg, View thunpUpCountText, int type, OnWuliThunpUpListener listener) {
        if(LoginStateUtils.getInstance().getLoginState() != null) {
            String id = LoginStateUtils.getInstance().getLoginState().getId();
            NetWorks.thunpUp(id, currentId, type, new Observer<ThunpUp>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ThunpUp thunpUp) {
                    if (thunpUp.getState() == 200) {
                        if("0".equals(thunpUp.getData().getState())){
                            listener.isWuliThunpUpResponseSucceed(thunpUp.getData().getTp_nub(), thunpUpImg, thunpUpCountText);
                        }else {
                            listener.isWuliNoThunpUpResponseSucceed(thunpUp.getData().getTp_nub(), thunpUpImg, thunpUpCountText);
                        }

                        // As in thunpUp, this runs after the listener and sets the count view to
                        // VISIBLE for a positive count, GONE otherwise.
                        if (Integer.parseInt(thunpUp.getData().getTp_nub()) > 0) {
                            thunpUpCountText.setVisibility(View.VISIBLE);
                        } else {
                            thunpUpCountText.setVisibility(View.GONE);
                        }
                    }else{
                        listener.isWuliThunpUpResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    listener.isWuliThunpUpResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            listener.isNoLogin();
        }
    }

    /**
     * Posts a top-level comment with content kind 3. An empty content is answered with a prompt.
     * An empty wuliId returns with no callback at all.
     */
    @Override
    public void publish(String content, String wuliId, int type,  OnPublishListener listener) {
        if(LoginStateUtils.getInstance().getLoginState() != null) {
            // Login is checked before content, so a logged-out user with empty content gets
            // isNoLogin, not the prompt.
            String id = LoginStateUtils.getInstance().getLoginState().getId();
            if ("".equals(content)) {
                listener.msg("评论不能为空");
                return;
            }
            if ("".equals(wuliId)) {
                return;
            }
            // The caller's type and the fixed WULI_COMMENT_TYPE are separate arguments.
            // VideoDetailsModelImpl.publish makes this call with VIDEO_COMMENT_TYPE.
            NetWorks.comment(id, content, wuliId, type, Constants.WULI_COMMENT_TYPE, new Observer<Comment>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Comment comment) {
                    if (comment.getState() == 200) {
                        listener.isPublishResponseSucceed(comment);
                    } else {
                        listener.isPublishResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    listener.isPublishResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            listener.isNoLogin();
        }
    }

    /**
     * Replies to a reply. Only content is checked for emptiness, and commentChildId is passed
     * on unchecked. On success it reports flag 1, against 0 from
     * revertComment, so one listener can tell the two apart.
     */
    @Override
    public void revertChildComment(String commentId, String content, String cid, String commentChildId,  OnChildPublishListener listener) {
        if(LoginStateUtils.getInstance().getLoginState() != null) {
            String id = LoginStateUtils.getInstance().getLoginState().getId();
            // Only the exact empty string is caught, so null or whitespace-only content is sent.
            if ("".equals(content)) {
                listener.msg("评论不能为空");
                return;
            }
            // The user id is the third argument here, not the first as in NetWorks.comment,
            // followed by cid and commentChildId.
            NetWorks.revertChildComment(commentId, content, id, cid, commentChildId, new Observer<Comment>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Comment comment) {
                    if (comment.getState() == 200) {
                        listener.isChildPublishResponseSucceed(comment, 1);
                    } else {
                        listener.isChildPublishResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    listener.isChildPublishResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            listener.isNoLogin();
        }
    }

    /**
     * Replies to a top-level comment. It passes a fixed 1 to NetWorks.revertComment and reports
     * flag 0 on success. An empty content gets a prompt and no request.
     */
    @Override
    public void revertComment(String commentId, String content, String cid,  OnChildPublishListener listener) {
        if(LoginStateUtils.getInstance().getLoginState() != null) {
            String id = LoginStateUtils.getInstance().getLoginState().getId();
            if ("".equals(content)) {
                listener.msg("评论不能为空");
                return;
            }
            // The user id is again third. The fixed 1 sits in the fifth slot, where
            // revertChildComment passes commentChildId.
            NetWorks.revertComment(commentId, content, id, cid, 1, new Observer<Comment>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Comment comment) {
                    if (comment.getState() == 200) {
                        listener.isChildPublishResponseSucceed(comment, 0);
                    } else {
                        listener.isChildPublishResponseFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    listener.isChildPublishResponseFailed();
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            listener.isNoLogin();
        }
    }

    /**
     * Same as VideoDetailsModelImpl.loadBannerAd: no login or user data, and state 200 delivers
     * the Banner. Any other state or a stream error calls isLoadBannerAdResponseFailed.
     */
    @Override
    public void loadBannerAd(OnLoadBannerAdListener listener) {
        NetWorks.banner(new Observer<Banner>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Banner banner) {
                if (banner.getState() == 200) {
                    listener.isLoadBannerAdResponseSucceed(banner);
                } else {
                    listener.isLoadBannerAdResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isLoadBannerAdResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
