/*
 * Loads the blacklist and removes a user from it, each reporting back through its own listener
 * type.
 */
package com.welneria.yungan.model.listener.model;

import com.welneria.yungan.model.listener.OnBlacklistDataListener;
import com.welneria.yungan.model.listener.OnBlacklistRemoveListener;

public interface BlacklistModel {
    void loadData(OnBlacklistDataListener listener);
    void RemoveBlacklist(String userId,OnBlacklistRemoveListener listener);
}
