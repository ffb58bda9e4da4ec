/*
 * Loads and removes blacklist entries through a model owned by this presenter, and wraps each
 * request in the view's progress dialog. Both public calls show the dialog first and pass this
 * presenter as the listener. Each of the five callbacks hides the dialog before it hands the
 * result to the view, so every outcome closes it.
 */
package com.welneria.yungan.presenter;

import com.welneria.yungan.model.BlacklistModelImpl;
import com.welneria.yungan.model.bean.Blacklist;
import com.welneria.yungan.model.listener.OnBlacklistDataListener;
import com.welneria.yungan.model.listener.OnBlacklistRemoveListener;
import com.welneria.yungan.view.IBlacklistView;

/**
 * 黑名单的 Presenter
 *
 */
public class BlacklistPresenter implements OnBlacklistDataListener, OnBlacklistRemoveListener {

    private final IBlacklistView mIBlacklistView;
    private final BlacklistModelImpl mBlacklistModel;

    public BlacklistPresenter(IBlacklistView IBlacklistView) {
        this.mIBlacklistView = IBlacklistView;
        mBlacklistModel = new BlacklistModelImpl();
    }

    public void blacklistData() {
        // Shown before loadData, because the model answers through the callbacks below and each of
        // them hides the dialog.
        mIBlacklistView.showProgressDialog();
        mBlacklistModel.loadData(this);
    }

    @Override
    public void isBlacklistResponseSucceed(Blacklist blacklist) {
        mIBlacklistView.hideProgressDialog();
        mIBlacklistView.isBlacklistResponseSucceed(blacklist);
    }

    @Override
    public void isNoListResponseSucceed() {
        // An empty blacklist arrives here instead of in isBlacklistResponseSucceed, and it still
        // closes the dialog like the other outcomes.
        mIBlacklistView.hideProgressDialog();
        mIBlacklistView.isNoListResponseSucceed();
    }

    @Override
    public void isBlacklistResponseFailed() {
        mIBlacklistView.hideProgressDialog();
        mIBlacklistView.isBlacklistResponseFailed();
    }

    public void removeBlacklist(String id){
        mIBlacklistView.showProgressDialog();
        mBlacklistModel.RemoveBlacklist(id,this);
    }

    @Override
    public void upDataRemoveSucceed() {
        mIBlacklistView.hideProgressDialog();
        mIBlacklistView.upDataRemoveBlacklistSucceed();
    }

    @Override
    public void upDataRemoveFailed() {
        mIBlacklistView.hideProgressDialog();
        mIBlacklistView.upDataRemoveBlacklistFailed();
    }
}
