/*
 * Submits user feedback and loads the list of past submissions, both through a model made in the
 * constructor. Only submission opens the progress dialog. Its two callbacks close the dialog with
 * a success or failure text, then call the view's presentSucceed: with the Code on success and
 * with no arguments on failure. The list callbacks likewise use the presentListSucceed overloads,
 * with the list or without it.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.FeedbackModelImpl;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.PresentList;
import com.welneria.yungan.model.listener.OnFeedbackListener;
import com.welneria.yungan.view.IFeedbackView;

public class FeedbackPresenter implements OnFeedbackListener {

    private final IFeedbackView mIFeedbackView;
    private final FeedbackModelImpl mFeedbackModel;

    public FeedbackPresenter(IFeedbackView IFeedbackView) {

        this.mIFeedbackView = IFeedbackView;
        mFeedbackModel = new FeedbackModelImpl();
    }

    public void present(String content, String contact, String pic) {
        mIFeedbackView.showProgressDialog();
        mFeedbackModel.present(content,contact,pic,this);
    }

    @Override
    public void isPresentResponseSucceed(Code code) {
        mIFeedbackView.hideProgressDialog("提交成功");
        mIFeedbackView.presentSucceed(code);
    }

    @Override
    public void isPresentResponseFailed() {
        mIFeedbackView.hideProgressDialog("提交失败");
        mIFeedbackView.presentSucceed();
    }

    @Override
    public void isPresentListResponseSucceed(PresentList list) {
        mIFeedbackView.presentListSucceed(list);
    }

    @Override
    public void isPresentListResponseFailed() {
        mIFeedbackView.presentListSucceed();
    }

    @Override
    public void msg(String msg) {
        mIFeedbackView.msg(msg);
    }

    @Override
    public void isNoLogin() {
        mIFeedbackView.isNoLogin();
    }

    public void presentList() {
        // No progress dialog is shown for the list request.
        mFeedbackModel.presentList(this);
    }
}
