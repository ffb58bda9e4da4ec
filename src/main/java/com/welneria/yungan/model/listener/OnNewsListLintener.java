/*
 * Success carries the ListTitleBean; failure takes no argument.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.ListTitleBean;

/**
 * 新闻列表结果回调接口
 */

public interface OnNewsListLintener {
    void isNewsListResponseSucceed(ListTitleBean listTitleBean);

    void isNewsListResponseFailed();
}
