/*
 * Delivers a loaded HomeTitleBean, or signals that loading failed.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.HomeTitleBean;

public interface IHomeTitleView {

    void loadDataSucceed(HomeTitleBean homeTitleBean);

    void loadDataFailed();
}
