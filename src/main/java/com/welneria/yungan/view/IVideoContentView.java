/*
 * Delivers a VideoBean, or a failure, no-more or null outcome, plus progress dialog control.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.VideoBean;

public interface IVideoContentView {

    void loadDataSucceed(VideoBean videoBean);

    void loadDataFailed();

    void loadDataNoMore();

    void loadDataNull();

    void showProgressDialog();

    void hideProgressDialog();
}
