/*
 * Delivers a loaded Classify on success, or signals failure with no data.
 */
package com.welneria.yungan.view;

import com.welneria.yungan.model.bean.Classify;

public interface IPublishCLassifyView {

    void isResponseSucceed(Classify classify);

    void isResponseFailed();

}
