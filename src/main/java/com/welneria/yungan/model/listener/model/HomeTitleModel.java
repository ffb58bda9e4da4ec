/*
 * One void call that delivers the home title list through its listener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnHomeTitleListener;

public interface HomeTitleModel {
    void homeTitleList(OnHomeTitleListener listener);
}
