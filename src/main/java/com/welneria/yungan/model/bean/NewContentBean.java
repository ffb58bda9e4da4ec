/*
 * Exposes only state through a getter, so callers of both endpoints decide success from that
 * number alone.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of content.php and gold.php.
 */
public class NewContentBean {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public static class DataBean {
        private List<ActitceBean> actitce;

        /**
         * An article block of content.php; no screen reads its fields yet.
         */
        public static class ActitceBean {
        }
    }
}
