/*
 * Reports whether a user is logged in by reading the Login record stored in CacheUtils under
 * Constants.LOGIN_CACHE and unparcelling it with Login.CREATOR.
 */
package com.welneria.yungan.utils;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Login;

/**
 * Tells whether a user is logged in, from the Login cached under Constants.LOGIN_CACHE.
 */
public class LoginStateUtils {
    private static final LoginStateUtils INSTANCE = new LoginStateUtils();

    private LoginStateUtils() {
    }

    public static LoginStateUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Read from the cache on every call, so a login or logout shows at once. Null when logged
     * out.
     */
    public Login.DataBean getLoginState() {
        Login login = CacheUtils.getInstance().getParcelable(Constants.LOGIN_CACHE, Login.CREATOR);
        // A cached Login whose data is null also counts as logged out.
        return login == null ? null : login.getData();
    }
}
