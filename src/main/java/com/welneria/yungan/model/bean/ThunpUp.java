/*
 * Holds the result of toggling a like: the inner state string gives the new state, where "0" means
 * not liked, and tp_nub gives the new like count as text ready to show.
 */
package com.welneria.yungan.model.bean;

/**
 * Reply of thunp_up.php: the new like state ("0" = not liked) and the new like count.
 */
public class ThunpUp {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String state;
        private String tp_nub;

        public String getState() {
            return state;
        }

        public String getTp_nub() {
            return tp_nub;
        }
    }
}
