/*
 * Callbacks for a Search result, a failure or an empty result, plus progress dialog and messages.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Search;

public interface ISearchView {

    void searchSucceed(Search search);

    void searchFailed();

    void searchNull();

    void showProgressDialog();

    void hideProgressDialog(String msg);

    void msg(String msg);
}
