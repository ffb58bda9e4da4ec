/*
 * Sends price and name, both as Strings, and reports through OnSureListener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnSureListener;

public interface WithdrawalsModel {
    void sure(String price,String name,OnSureListener listener);
}
