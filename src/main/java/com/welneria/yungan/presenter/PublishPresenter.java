/*
 * Sits between a publish screen and PublishModelImpl: the view's calls go to the model with this
 * presenter as listener, and the model's callbacks are routed back to IPublishView. It also loads
 * a video list for the play activity through the same model. Each of the three publish calls opens
 * a progress dialog first. The success, failure and msg callbacks close it, with a string resource
 * or with the message text.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.R;
import com.welneria.yungan.model.PublishModelImpl;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.VideoList;
import com.welneria.yungan.model.listener.OnPublishListener;
import com.welneria.yungan.model.listener.OnVideoListListener;
import com.welneria.yungan.ui.activity.PublishVideoPlayActivity;
import com.welneria.yungan.view.IPublishView;
import com.nanchen.compresshelper.CompressHelper;

import java.util.List;

public class PublishPresenter implements OnPublishListener, OnVideoListListener {
    private final IPublishView mIPublishView;
    private final PublishModelImpl mPublishModel;

    public PublishPresenter(IPublishView mIPublishView) {
        this.mIPublishView = mIPublishView;
        mPublishModel = new PublishModelImpl();
    }

    /**
     * The activity is handed to the model as is, and no dialog is shown. The result comes back
     * through isResponseSucceed or isResponseFailed below.
     */
    public void getVideoList(PublishVideoPlayActivity mPublishVideoPlayActivity) {
        mPublishModel.getVideoList(mPublishVideoPlayActivity, this);
    }

    @Override
    public void isResponseSucceed(List<VideoList> model) {
        mIPublishView.isResponseSucceed(model);
    }

    @Override
    public void isResponseFailed() {
        mIPublishView.isResponseFailed();
    }

    /**
     * The model takes lid before the picture list, so the arguments are reordered here. Keep
     * that order if either signature changes.
     */
    public void publish(CompressHelper.Builder builder, String title, List<String> pictureList, String lid, String text) {
        mIPublishView.showProgressDialog();
        mPublishModel.publish(builder, title, lid, pictureList, text, this);
    }

    /**
     * These two overloads publish from a single path, with or without lid. They use the same
     * dialog and the same callbacks as the picture overload.
     */
    public void publish(String title, String path) {
        mIPublishView.showProgressDialog();
        mPublishModel.publish(title, path, this);

    }

    public void publish(String title, String lid, String path) {
        mIPublishView.showProgressDialog();
        mPublishModel.publish(title, lid, path, this);
    }

    @Override
    public void isPublishResponseSucceed(Comment comment) {
        mIPublishView.hideProgressDialog(R.string.load_publish_succeed);
        mIPublishView.publishSucceed();
    }

    @Override
    public void isPublishResponseFailed() {
        mIPublishView.hideProgressDialog(R.string.load_publish_failure);
        mIPublishView.publishFailed();
    }

    /**
     * A message from the model also ends the request. The dialog is closed with that text, and
     * then the view gets the same text again for its own display.
     */
    @Override
    public void msg(String msg) {
        mIPublishView.hideProgressDialog(msg);
        mIPublishView.msg(msg);
    }

    @Override
    public void isNoLogin() {
        mIPublishView.isNoLogin();
    }
}
