/*
 * Success hands over the Banner; failure takes no argument and carries no reason.
 */
package com.welneria.yungan.model.listener;

import com.welneria.yungan.model.bean.Banner;

/**
 * 加载广告接口回调
 */

public interface OnLoadBannerAdListener {
    void isLoadBannerAdResponseSucceed(Banner banner);

    void isLoadBannerAdResponseFailed();
}
