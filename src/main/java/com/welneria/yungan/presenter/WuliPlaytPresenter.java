/*
 * Mediates between the Wuli play screen and WuliPlayModelImpl. Each public request method forwards
 * its arguments to the model together with this presenter as the listener. The model reports back
 * through the implemented callbacks, which pass their data unchanged to IWuliPlayView. The work
 * covers loading Wuli data, comments and replies, posting comments and replies, two separate
 * thumbs-up paths with their own callbacks, and a banner ad. The presenter holds no state apart
 * from the view and the model it creates.
 */
package com.welneria.yungan.presenter;

import android.view.View;

import com.welneria.yungan.model.WuliPlayModelImpl;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.model.listener.OnChildCommentListener;
import com.welneria.yungan.model.listener.OnChildPublishListener;
import com.welneria.yungan.model.listener.OnCommentListener;
import com.welneria.yungan.model.listener.OnLoadBannerAdListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.model.listener.OnWuliListener;
import com.welneria.yungan.model.listener.OnWuliThunpUpListener;
import com.welneria.yungan.view.IWuliPlayView;

public class WuliPlaytPresenter implements OnCommentListener,OnThunpUpListener,OnPublishListener,OnChildCommentListener,OnWuliThunpUpListener,OnChildPublishListener ,OnLoadBannerAdListener ,OnWuliListener {

    private final IWuliPlayView mIWuliPlayView;
    private final WuliPlayModelImpl mWuliPlayModel;

    public WuliPlaytPresenter(IWuliPlayView mIWuliPlayView) {
        this.mIWuliPlayView = mIWuliPlayView;
        mWuliPlayModel = new WuliPlayModelImpl();
    }

    @Override
    public void isThunpUpResponseSucceed(String tpNub, View likeView, View countView) {
        // These plain thumbs-up callbacks are kept apart from the isWuli ones below, and each set
        // is forwarded to its own view methods, so the two paths never share a view handler.
        mIWuliPlayView.thunpUpSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isNoThunpUpResponseSucceed(String tpNub, View likeView, View countView) {
        mIWuliPlayView.noThunpUpSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isThunpUpResponseFailed() {
        mIWuliPlayView.thunpUpFailed();
    }

    @Override
    public void isWuliThunpUpResponseSucceed(String tpNub, View likeView, View countView) {
        mIWuliPlayView.isWuliThunpUpResponseSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isWuliNoThunpUpResponseSucceed(String tpNub, View likeView, View countView) {
        mIWuliPlayView.isWuliNoThunpUpResponseSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isWuliThunpUpResponseFailed() {
        mIWuliPlayView.isWuliThunpUpResponseFailed();
    }

    /**
     * The type is handed back with the result so the view can tell a reply to a top-level comment
     * (0) from a reply to a reply (1).
     */
    @Override
    public void isChildPublishResponseSucceed(Comment commentData, int type) {
        mIWuliPlayView.isChildPublishResponseSucceed(commentData,type);
    }

    @Override
    public void isChildPublishResponseFailed() {
        mIWuliPlayView.isChildPublishResponseFailed();
    }

    @Override
    public void msg(String msg) {
        mIWuliPlayView.msg(msg);
    }

    @Override
    public void isNoLogin() {
        mIWuliPlayView.isNoLogin();
    }

    @Override
    public void isPublishResponseSucceed(Comment publishCommentData) {
        mIWuliPlayView.publishSucceed(publishCommentData);
    }

    @Override
    public void isPublishResponseFailed() {
        mIWuliPlayView.publishFailed();
    }



    @Override
    public void isCommentResponseSucceed(Comment commentBeen) {
        mIWuliPlayView.loadDataSucceed(commentBeen);
    }

    @Override
    public void isCommentResponseFailed() {
        // The two comment failure kinds reach the view through different methods,
        // loadCommentFailed and loadNoCommentFailed, so it can react to each differently.
        mIWuliPlayView.loadCommentFailed();
    }

    @Override
    public void isNoCommentResponseFailed() {
        mIWuliPlayView.loadNoCommentFailed();
    }

    public void loadComment(String wuliId, int page, int type) {
        // No page counter is kept here, so the caller must track and advance page itself; wuliId
        // and type pass through unchanged.
        mWuliPlayModel.commentData(wuliId,page,type,this);
    }

    public void thunpUp(String currentId, View likeView, View countView, int type) {
        // The views travel with the request so the thumbs-up result can update exactly the widgets
        // that were tapped.
        mWuliPlayModel.thunpUp(currentId,likeView,countView,type,this);
    }

    public void publish(String content, String wuliId) {
        // Unlike loadComment and thunpUp, this method does not take the type as a parameter; the
        // model always receives the fixed value 1.
        mWuliPlayModel.publish(content,wuliId,1,this);
    }

    public void childComment(String wuliId, String commentId, int page) {
        // Sends both the wuliId and the commentId with the page, and the result is forwarded
        // through the child comment callbacks, which include a separate empty-result failure.
        mWuliPlayModel.currentCommentAll(wuliId,commentId, page,this);
    }

    @Override
    public void isChildCommentResponseSucceed(Comment commentBeen) {
        mIWuliPlayView.isChildCommentResponseSucceed(commentBeen);
    }

    @Override
    public void isChildCommentResponseFailed() {
        mIWuliPlayView.isChildCommentResponseFailed();
    }

    @Override
    public void isNoChildCommentResponseFailed() {
        mIWuliPlayView.isNoChildCommentResponseFailed();
    }

    /**
     * The argument order differs from the model call: here the views come first, while the model
     * takes the id first.
     */
    public void wuliThunpUp(View likeView, View countView, String currentId, int type) {
        mWuliPlayModel.wuliThunpUp(currentId,likeView,countView,type,this);
    }

    public void revertChildComment(String commentId, String content, String cid, String commentChildId) {
        // Compared with revertComment, the only extra argument is commentChildId; both methods
        // hand this presenter to the model as the listener for the answer.
        mWuliPlayModel.revertChildComment(commentId,content,cid,commentChildId,this);
    }

    public void revertComment(String commentId, String content, String cid) {
        mWuliPlayModel.revertComment(commentId,content,cid,this);
    }

    public void getBanberAd() {
        // The model method is loadBannerAd; the Banner or a failure comes back through the two
        // banner callbacks below.
        mWuliPlayModel.loadBannerAd(this);
    }

    @Override
    public void isLoadBannerAdResponseSucceed(Banner bannerBean) {
        mIWuliPlayView.isLoadBannerAdResponseSucceed(bannerBean);
    }

    @Override
    public void isLoadBannerAdResponseFailed() {
        mIWuliPlayView.isLoadBannerAdResponseFailed();
    }

    public void loadData(final int page) {
        // The final modifier does not change the call; a success forwards the whole Wuli object to
        // the view, while a failure forwards the model's message text.
        mWuliPlayModel.loadDataWuli(page,this);
    }


    @Override
    public void isResponseSucceed(Wuli wuli) {
        mIWuliPlayView.getWuliDataSucceed(wuli);

    }

    @Override
    public void isResponseFailed(String message) {
        mIWuliPlayView.getWuliDataFailed(message);
    }


}
