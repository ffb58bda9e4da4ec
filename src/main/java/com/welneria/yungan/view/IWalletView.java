/*
 * Delivers a loaded UserGoldBean, or signals failure with no data.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.UserGoldBean;

public interface IWalletView {

    void loadDataSucceed(UserGoldBean userGoldBean);

    void loadDataFailed();

}
