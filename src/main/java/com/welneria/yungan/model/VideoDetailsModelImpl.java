/*
 * Sends and loads video-page data through NetWorks: comment pages, likes, new comments, banner
 * ads, gold rewards and video lists. Each method builds its request arguments, often from the user
 * id in the LoginStateUtils singleton, and hands NetWorks an anonymous RxJava Observer. That
 * Observer turns the response's state field into one listener callback. State 200 means success,
 * and a stream error goes to the same failure callback as a rejected state. The class keeps no
 * fields, so the methods share no state and can be called in any order.
 */
package com.welneria.yungan.model;

import android.view.View;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.NewContentBean;
import com.welneria.yungan.model.bean.ThunpUp;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.model.listener.OnLoadBannerAdListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.model.listener.OnVideoDetailsListener;
import com.welneria.yungan.model.listener.model.OnGetVideosListener;
import com.welneria.yungan.model.listener.model.VideoDetailsModel;
import com.welneria.yungan.network.NetWorks;
import com.welneria.yungan.utils.LoginStateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoDetailsModelImpl implements VideoDetailsModel {

    /**
     * Loads one page of comments for videoId. When logged out, the user id is sent as an empty
     * string and the request still goes out. State 200 hands the Comment to
     * isCommentResponseSucceed and state 201 calls isResponseNull. Any other state, or a stream
     * error, calls isCommentResponseFailed.
     */
    @Override
    public void videoDetailsData(String videoId, int page, int type, OnVideoDetailsListener listener) {
        NetWorks.commentAllList(LoginStateUtils.getInstance().getLoginState() != null ? LoginStateUtils.getInstance().getLoginState().getId() : "",
                videoId, page, type, new Observer<Comment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Comment comment) {
                        if (comment.getState() == 200) {
                            listener.isCommentResponseSucceed(comment);
                        } else if (comment.getState() == 201) {
                            listener.isResponseNull();
                        } else {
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
     * Sends a like request for currentId on behalf of the logged-in user. A null login state calls
     * isNoLogin and an empty id gets a prompt, and neither sends a request. The two views are
     * passed through untouched to the listener so it can redraw them with the new count.
     */
    @Override
    public void thunpUp(String currentId, int type, View thunpUpImg, View thunpUpCountText, OnThunpUpListener listener) {
        String id;
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            id = LoginStateUtils.getInstance().getLoginState().getId();
        } else {
            listener.isNoLogin();
            return;
        }

        if ("".equals(id)) {
            listener.msg("请登陆");
            return;
        }

        NetWorks.thunpUp(id, currentId, type, new Observer<ThunpUp>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ThunpUp thunpUp) {
                if (thunpUp.getState() == 200) {
                    // "0" is compared on the left, so a null data state takes the else branch
                    // instead of throwing; both branches receive the count string tp_nub.
                    if ("0".equals(thunpUp.getData().getState())) {
                        listener.isThunpUpResponseSucceed(thunpUp.getData().getTp_nub(), thunpUpImg, thunpUpCountText);
                    } else {
                        listener.isNoThunpUpResponseSucceed(thunpUp.getData().getTp_nub(), thunpUpImg, thunpUpCountText);
                    }

                    // This runs after the listener call, so it decides the count view's final
                    // visibility. tp_nub must parse as an int: "3" shows the view, while "0" or
                    // "-1" sets it to GONE, so it takes no layout space.
                    if (Integer.parseInt(thunpUp.getData().getTp_nub()) > 0) {
                        thunpUpCountText.setVisibility(View.VISIBLE);
                    } else {
                        thunpUpCountText.setVisibility(View.GONE);
                    }
                } else {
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
    }

    /**
     * Posts a comment. A null login reports isNoLogin. An empty content is answered with a prompt
     * and no request.
     */
    @Override
    public void publish(String content, String videoId, int type, OnPublishListener listener) {
        String id;
        if (LoginStateUtils.getInstance().getLoginState() != null) {
            id = LoginStateUtils.getInstance().getLoginState().getId();
        } else {
            listener.isNoLogin();
            return;
        }
        // Only the exact empty string is caught here. A null content fails equals and goes on to
        // the request, and whitespace such as " " is sent as typed.
        if ("".equals(content)) {
            listener.msg("评论不能为空");
            return;
        }
        // An empty videoId ends here silently, and no listener method is called.
        if ("".equals(videoId)) {
            return;
        }
        // The fixed Constants.VIDEO_COMMENT_TYPE is what separates this call from
        // WuliPlayModelImpl.publish, which makes the same NetWorks.comment call with
        // WULI_COMMENT_TYPE.
        NetWorks.comment(id, content, videoId, type, Constants.VIDEO_COMMENT_TYPE, new Observer<Comment>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Comment comment) {
                // Unlike videoDetailsData, state 201 gets no case of its own here and counts as a
                // failure.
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
    }

    /**
     * Needs no login and sends no user data. State 200 delivers the Banner, and any other state or
     * a stream error reports failure.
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

    /**
     * Requests a reward of gold coins. When logged in, the stored user id is parsed as an int,
     * so it must be numeric or parseInt throws before any request; an empty id sends user 0. When
     * logged out, it sends user 0 and an empty device token.
     */
    @Override
    public void addGold(int gold, OnAddGoldListener listener) {
        // The login state is read afresh for each check. For example, id "1024" sends 1024 and id
        // "" sends 0. The device token comes from the CacheUtils key "deviceToken", the same key
        // WithdrawalsModelImpl.sure reads.
        NetWorks.getObtainMoneyApi(LoginStateUtils.getInstance().getLoginState() != null && !"".equals(LoginStateUtils.getInstance().getLoginState().getId()) ? Integer.parseInt(LoginStateUtils.getInstance().getLoginState().getId()) : 0,
                LoginStateUtils.getInstance().getLoginState() != null ? CacheUtils.getInstance().getString("deviceToken") : "",
                gold, new Observer<NewContentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewContentBean bean) {
                        // Success carries no payload: the NewContentBean is only checked for state
                        // 200.
                        if (bean.getState() == 200) {
                            listener.isAddGoldResponseSucceed();
                        } else {
                            listener.isAddGoldResponseFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.isAddGoldResponseFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads one page of videos for tag. The cached IMEI under Constants.IMEI_CACHE is passed as
     * read, without the null-to-empty fallback that WuliPlayModelImpl.loadDataWuli applies.
     */
    @Override
    public void getVideosList(String tag, int page, OnGetVideosListener listener) {
        NetWorks.videoList(tag, page, CacheUtils.getInstance().getString(Constants.IMEI_CACHE), new Observer<VideoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VideoBean videoBean) {
                if (videoBean.getState() == 200) {
                    listener.isGetVideosResponseSucceed(videoBean);
                } else {
                    listener.isGetVideosResponseFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.isGetVideosResponseFailed();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
