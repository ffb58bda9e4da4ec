/*
 * Callbacks for loading a Blacklist or an empty list and for the remove-blacklist update, plus
 * showing and hiding a progress dialog.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Blacklist;

public interface IBlacklistView {

    void isBlacklistResponseSucceed(Blacklist blacklist);

    void isBlacklistResponseFailed();

    void isNoListResponseSucceed();

    void upDataRemoveBlacklistSucceed();

    void upDataRemoveBlacklistFailed();

    void showProgressDialog();

    void hideProgressDialog();
}
