/*
 * One keyword search whose results arrive through OnSearchListener.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnSearchListener;

public interface SearchModel {
    void search(String keyword,OnSearchListener listener);
}
