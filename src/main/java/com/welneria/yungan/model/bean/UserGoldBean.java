/*
 * Holds the user's gold and money balances as strings. Code 106 means the account is frozen, so
 * check code before using either balance.
 */
package com.welneria.yungan.model.bean;

/**
 * Reply of user_gold.php and cash.php (code 106 = account frozen).
 */
public class UserGoldBean {
    private int code;
    private String gold;
    private String money;

    public int getCode() {
        return code;
    }

    public String getGold() {
        return gold;
    }

    public String getMoney() {
        return money;
    }
}
