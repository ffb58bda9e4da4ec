/*
 * A logged-in result delivers Login.DataBean, a type nested in Login, rather than the whole Login.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Login;

/**
 * 检验登录状态回调
 */

public interface OnUserLoginStateListener {
    void isLogin(Login.DataBean dataBean);

    void isNoLogin();
}
