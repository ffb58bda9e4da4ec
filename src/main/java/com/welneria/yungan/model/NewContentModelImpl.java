/*
 * Wraps the server calls for a piece of content and the news list: loading the content URL with
 * its comments and banner, loading the list titles, toggling a like, posting and paging comments,
 * and claiming gold. Each method hands an RxJava Observer to a NetWorks call and turns the reply
 * into calls on the listener it was given, mostly success on state 200 and failure on any other
 * state or a request error. The user is read from LoginStateUtils on every call. Likes and posting
 * stop with isNoLogin for guests, while reads send an empty uid. The class has no fields, so
 * nothing is shared between calls.
 */
package com.welneria.yungan.model;

import android.view.View;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.bean.NewContentBean;
import com.welneria.yungan.model.bean.NewsContentUrlBean;
import com.welneria.yungan.model.bean.ThunpUp;
import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.model.listener.OnLoadCommentListener;
import com.welneria.yungan.model.listener.OnNewContentListener;
import com.welneria.yungan.model.listener.OnNewsListLintener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.model.listener.model.NewContentModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewContentModelImpl implements NewContentModel {
    /**
     * Starts three independent requests, for the content URL, the comment list and the banner, one
     * after another without waiting on any reply. Each reports to its own pair of listener
     * methods, and nothing here orders their replies, so the listener must accept them in any
     * order.
     */
    @Override
    public void newContentData(String nid, int page, int type, final OnNewContentListener onNewContentListener) {
        // A guest sends an empty uid and the comment request still goes out.
        String uid = LoginStateUtils.getInstance().getLoginState()!=null?LoginStateUtils.getInstance().getLoginState().getId():"";
        NetWorks.getNewsUrlApi(nid, new Observer<NewsContentUrlBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(NewsContentUrlBean value) {
                // The URL reply is forwarded without checking its state, unlike the comment and
                // banner replies below.
                onNewContentListener.isResponseSucceed(value);
            }
            @Override
            public void onError(Throwable e) {
                onNewContentListener.isResponseFailed();
            }
            @Override
            public void onComplete() {
            }
        });
        // The page and type given to this method apply only to the comment request.
        NetWorks.commentAllList(uid, nid, page, type, new Observer<Comment>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Comment value) {
                // Any state other than 200 is reported as a comment failure here, whereas
                // loadComment gives 201 its own callback.
                if (value.getState()==200){
                    onNewContentListener.isCommentResponseSucceed(value);
                }else {
                    onNewContentListener.isCommentResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onNewContentListener.isCommentResponseFailed();
            }

            @Override
            public void onComplete() {
            }
        });
        NetWorks.banner(new Observer<Banner>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Banner value) {
                // Same rule as the comment reply: a non-200 state and a request error both end in
                // isBannerResponseFailed.
                if (value.getState()==200){
                    onNewContentListener.isBannerResponseSucceed(value);
                }else {
                    onNewContentListener.isBannerResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onNewContentListener.isBannerResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getNewsList(String lid, int page, final OnNewsListLintener newsListLintener) {
        // The value cached under Constants.IMEI_CACHE is sent with the list id and page.
        NetWorks.homeListTitle(lid, page, CacheUtils.getInstance().getString(Constants.IMEI_CACHE), new Observer<ListTitleBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ListTitleBean value) {
                if (value.getState() == 200) {
                    // Drops items whose type is "3" or "4" in place before the list is handed on.
                    // After a removal the next item moves into slot i, so i steps back to test it:
                    // for types [1,3,4,2], i=1 removes 3 giving [1,4,2], i returns to 1 and
                    // removes 4 giving [1,2], then i=1 keeps 2.
                    for (int i = 0; i < value.getData().getTitle().size(); i++) {
                        if ("3".equals(value.getData().getTitle().get(i).getType()) || "4".equals(value.getData().getTitle().get(i).getType())) {
                            value.getData().getTitle().remove(i);
                            i--;
                        }
                    }
                    newsListLintener.isNewsListResponseSucceed(value);
                } else {
                    newsListLintener.isNewsListResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                newsListLintener.isNewsListResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Likes or unlikes item id for the logged-in user. Both views go to the listener so it can
     * update the icon and counter of the row that was acted on.
     */
    @Override
    public void thunpUp(String id, int type, final View img, final View count, final OnThunpUpListener onThunpUpListener) {
        // A guest gets isNoLogin and no request is made.
        if (LoginStateUtils.getInstance().getLoginState()==null){
            onThunpUpListener.isNoLogin();
            return;
        }
        String uid = LoginStateUtils.getInstance().getLoginState().getId();
        NetWorks.thunpUp(uid, id, type, new Observer<ThunpUp>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ThunpUp value) {
                if (value.getState()==200){
                    // Data state "0" goes to isThunpUpResponseSucceed and any other value to
                    // isNoThunpUpResponseSucceed. Both receive the new count tp_nub.
                    if ("0".equals(value.getData().getState())){
                        onThunpUpListener.isThunpUpResponseSucceed(value.getData().getTp_nub(),img,count);
                    }else {
                        onThunpUpListener.isNoThunpUpResponseSucceed(value.getData().getTp_nub(),img,count);
                    }
                    // Runs after the listener, so this visibility replaces any the listener set on
                    // count: tp_nub "5" shows the counter and "0" hides it. tp_nub has to parse as
                    // an int.
                    if (Integer.parseInt(value.getData().getTp_nub())>0){
                        count.setVisibility(View.VISIBLE);
                    }else {
                        count.setVisibility(View.GONE);
                    }
                }else {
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
    }

    /**
     * Login is checked before content, so a guest with an empty comment gets isNoLogin, not the
     * empty-comment message.
     */
    @Override
    public void publish(String contentMsg, String nid, int type, final OnPublishListener onPublishListener) {
        if (LoginStateUtils.getInstance().getLoginState()==null){
            onPublishListener.isNoLogin();
            return;
        }
        String uid = LoginStateUtils.getInstance().getLoginState().getId();
        // Only the empty string is caught, and the message tells the user a comment must not be
        // empty.
        if ("".equals(contentMsg)){
            onPublishListener.msg("评论不能为空");
            return;
        }
        // Constants.NEW_COMMENT_TYPE is sent as an extra field next to the caller's type.
        NetWorks.comment(uid, contentMsg, nid, type, Constants.NEW_COMMENT_TYPE, new Observer<Comment>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Comment value) {
                if (value.getState()==200){
                    onPublishListener.isPublishResponseSucceed(value);
                }else {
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
    }

    /**
     * Fetches one page of comments with the same request newContentData makes, but with three
     * outcomes: 200 succeeds, 201 goes to isNoCommentResponseFailed, and any other state or a
     * request error goes to isCommentResponseFailed.
     */
    @Override
    public void loadComment(String nid, int page, int type, final OnLoadCommentListener onLoadCommentListener) {
        String uid = LoginStateUtils.getInstance().getLoginState()!= null?LoginStateUtils.getInstance().getLoginState().getId():"";
        NetWorks.commentAllList(uid, nid, page, type, new Observer<Comment>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Comment value) {
                if (value.getState()==200){
                    onLoadCommentListener.isCommentResponseSucceed(value);
                }else if (value.getState()==201){
                    onLoadCommentListener.isNoCommentResponseFailed();
                }else {
                    onLoadCommentListener.isCommentResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                onLoadCommentListener.isCommentResponseFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void addGold(int gold, final OnAddGoldListener onAddGoldListener) {
        // The login id is parsed as an int before the request is built, so a non-numeric id throws
        // here. A guest sends uid 0 and an empty device token; an empty login id sends uid 0 too.
        NetWorks.getObtainMoneyApi(LoginStateUtils.getInstance().getLoginState()!=null&&!"".equals(LoginStateUtils.getInstance().getLoginState().getId())?Integer.parseInt(LoginStateUtils.getInstance().getLoginState().getId()):0,
                LoginStateUtils.getInstance().getLoginState()!=null?CacheUtils.getInstance().getString("deviceToken"):"",gold, new Observer<NewContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NewContentBean value) {
                        // Only state 200 counts. The body isn't passed on, so the listener learns
                        // only success or failure.
                        if (value.getState()==200){
                            onAddGoldListener.isAddGoldResponseSucceed();
                        }else {
                            onAddGoldListener.isAddGoldResponseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAddGoldListener.isAddGoldResponseFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
