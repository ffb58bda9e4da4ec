/*
 * Delivers a ListTitleBean, or one of three other outcomes: failure, no more data, or null data;
 * plus progress control.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.ListTitleBean;

public interface IRecommendView {


    void loadDataSucceed(ListTitleBean listTitleBean);

    void loadDataFailed();

    void loadDataNoMore();

    void loadDataNull();

    void showProgressDialog();

    void hideProgressDialog();
}
