/*
 * Backs the complaint screen, with four toggle options and a submission, through a model created
 * in the constructor. Each complainN call hands its isSelect flag to the model. The model reports
 * back through the matching selected or not-selected callback, which this presenter passes on to
 * the view unchanged. The presenter keeps no selection state of its own. Only presentComplain
 * shows the progress dialog, and both its succeed and failed callbacks hide it.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.ComplainModelImpl;
import com.welneria.yungan.model.listener.OnComplain1Listener;
import com.welneria.yungan.model.listener.OnComplain2Listener;
import com.welneria.yungan.model.listener.OnComplain3Listener;
import com.welneria.yungan.model.listener.OnComplain4Listener;
import com.welneria.yungan.model.listener.OnPresentComplainListener;
import com.welneria.yungan.view.IComplainView;

/**
 * 投诉的 Presenter
 *
 */
public class Complainpresenter implements OnComplain1Listener, OnComplain2Listener, OnComplain3Listener, OnComplain4Listener, OnPresentComplainListener {
    private final IComplainView mIComplainView;
    private final ComplainModelImpl mComplainModel;

    public Complainpresenter(IComplainView IComplainView) {
        this.mIComplainView = IComplainView;
        mComplainModel = new ComplainModelImpl();
    }

    public void complain1(boolean isSelect) {
        // The model picks whether complain1Selected or complain1NotSelected follows; options 2 to
        // 4 work the same way through their own callbacks.
        mComplainModel.complain1(isSelect,this);
    }

    public void complain2(boolean isSelect) {
        mComplainModel.complain2(isSelect,this);
    }

    public void complain3(boolean isSelect) {
        mComplainModel.complain3(isSelect,this);
    }

    public void complain4(boolean isSelect) {
        mComplainModel.complain4(isSelect,this);
    }

    public void presentComplain(String targetId, String type, String content ) {
        mIComplainView.showProgressDialog();
        // targetId, type and content go to the model as given.
        mComplainModel.presentComplain(targetId,type,content,this);
    }

    @Override
    public void complain1Selected() {
        mIComplainView.complain1Selected();
    }

    @Override
    public void complain1NotSelected() {
        mIComplainView.complain1NotSelected();
    }

    @Override
    public void complain2Selected() {
        mIComplainView.complain2Selected();
    }

    @Override
    public void complain2NotSelected() {
        mIComplainView.complain2NotSelected();
    }

    @Override
    public void complain3Selected() {
        mIComplainView.complain3Selected();
    }

    @Override
    public void complain3NotSelected() {
        mIComplainView.complain3NotSelected();
    }

    @Override
    public void complain4Selected() {
        mIComplainView.complain4Selected();
    }

    @Override
    public void complain4NotSelected() {
        mIComplainView.complain4NotSelected();
    }

    @Override
    public void presentComplainSucceed() {
        mIComplainView.hideProgressDialog();
        mIComplainView.presentComplainSucceed();
    }

    @Override
    public void presentComplainFailed() {
        mIComplainView.hideProgressDialog();
        mIComplainView.presentComplainFailed();
    }

    @Override
    public void msg(String msg) {
        // Text messages from the model reach the view here without touching the dialog.
        mIComplainView.msg(msg);
    }
}
