/*
 * Has getters only, so nothing in the app changes the version code or the address once they are
 * filled.
 */
package com.welneria.yungan.model.bean;

/**
 * Reply of install.php: the newest version code (banben) and the APK address.
 */
public class AppUpDate {
    private int banben;
    private String url;

    public int getBanben() {
        return banben;
    }

    public String getUrl() {
        return url;
    }
}
