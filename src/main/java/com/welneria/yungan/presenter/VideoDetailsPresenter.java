/*
 * Connects the video details screen to VideoDetailsModelImpl. The screen calls a request method.
 * The presenter hands that call to the model with itself as the listener. The model's answer comes
 * back through one of the implemented callbacks, and each callback forwards its data unchanged to
 * the matching IVideoDetailsView method. The presenter holds no state besides the view it is given
 * and the model it creates.
 */
package com.welneria.yungan.presenter;

import android.view.View;

import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.VideoDetailsModelImpl;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.model.listener.OnAddGoldListener;
import com.welneria.yungan.model.listener.OnLoadBannerAdListener;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnThunpUpListener;
import com.welneria.yungan.model.listener.OnVideoDetailsListener;
import com.welneria.yungan.model.listener.model.OnGetVideosListener;
import com.welneria.yungan.view.IVideoDetailsView;

/**
 * Implementing all six listener interfaces lets this one instance be passed as the callback target
 * for every kind of request the screen makes.
 */
public class VideoDetailsPresenter implements OnVideoDetailsListener, OnPublishListener, OnThunpUpListener , OnLoadBannerAdListener , OnAddGoldListener , OnGetVideosListener {

    private final IVideoDetailsView mIVideoDetailsView;
    /**
     * Created in the constructor and never replaced, so each presenter owns its own model
     * instance.
     */
    private final VideoDetailsModelImpl mVideoDetailsModel;

    public VideoDetailsPresenter(IVideoDetailsView mIVideoDetailsView) {
        this.mIVideoDetailsView = mIVideoDetailsView;
        mVideoDetailsModel = new VideoDetailsModelImpl();
    }


    @Override
    public void isCommentResponseSucceed(Comment comment) {
        mIVideoDetailsView.loadDataSucceed(comment);
    }

    @Override
    public void isCommentResponseFailed() {
        mIVideoDetailsView.loadDataFailed();
    }

    /**
     * An empty comment result reaches the view under its own name, isCommentResponseNull, separate
     * from loadDataFailed, so the view can tell an empty result from a failed one.
     */
    @Override
    public void isResponseNull() {
        mIVideoDetailsView.isCommentResponseNull();
    }

    @Override
    public void isPublishResponseSucceed(Comment comment) {
        mIVideoDetailsView.publishSucceed(comment);
    }

    @Override
    public void isPublishResponseFailed() {
        mIVideoDetailsView.publishFailed();
    }

    @Override
    public void isThunpUpResponseSucceed(String tpNub, View likeView, View countView) {
        // tpNub and both widgets are passed straight through; the presenter neither changes the
        // count nor touches the views itself.
        mIVideoDetailsView.thunpUpSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isNoThunpUpResponseSucceed(String tpNub, View likeView, View countView) {
        mIVideoDetailsView.noThunpUpSucceed(tpNub,likeView,countView);
    }

    @Override
    public void isThunpUpResponseFailed() {
        mIVideoDetailsView.thunpUpFailed();
    }

    @Override
    public void msg(String msg) {
        mIVideoDetailsView.msg(msg);
    }

    @Override
    public void isNoLogin() {
        mIVideoDetailsView.isNoLogin();
    }



    public void loadData(String videoId, int page, int type) {
        // page and type go to the model as given, with no range check here, and no page counter is
        // kept, so the caller must track which page comes next.
        mVideoDetailsModel.videoDetailsData(videoId,page,type,this);
    }

    public void publish(String content, String videoId, int type) {
        mVideoDetailsModel.publish(content,videoId,type,this);
    }

    public void thunpUp(String userId, String commendId, View likeView, View countView) {
        // The comment type sent is always Constants.NEW_COMMENT_TYPE. likeView and countView travel
        // with the request and come back in the thumbs-up callbacks, so the view can update those
        // same widgets.
        mVideoDetailsModel.thunpUp(commendId, Constants.NEW_COMMENT_TYPE,likeView,countView,this);
    }

    public void loadBannerAd() {
        mVideoDetailsModel.loadBannerAd(this);
    }

    @Override
    public void isLoadBannerAdResponseSucceed(Banner bannerBean) {
        mIVideoDetailsView.isLoadBannerAdResponseSucceed(bannerBean);
    }

    @Override
    public void isLoadBannerAdResponseFailed() {
        mIVideoDetailsView.isLoadBannerAdResponseFailed();
    }

    /**
     *   添加赚币
     */
    public void addGold(int gold){
        // gold is forwarded as given, including zero or negative values; the outcome returns with
        // no payload, only as success or failure.
        mVideoDetailsModel.addGold(gold,this);
    }


    @Override
    public void isAddGoldResponseSucceed() {
        mIVideoDetailsView.isAddGoldResponseSucceed();
    }

    @Override
    public void isAddGoldResponseFailed() {
        mIVideoDetailsView.isAddGoldResponseFailed();
    }

    /**
     *  获取当前详情界面的视频数据
     */
    public void getVideosList(String tag, int page) {
        // tag and page are passed unchanged, and the resulting VideoBean is forwarded whole to the
        // view without filtering.
        mVideoDetailsModel.getVideosList(tag,page,this);
    }

    @Override
    public void isGetVideosResponseSucceed(VideoBean videoBean) {
        mIVideoDetailsView.isGetVideosResponseSucceed(videoBean);
    }

    @Override
    public void isGetVideosResponseFailed() {
        mIVideoDetailsView.isGetVideosResponseFailed();
    }
}
