/*
 * Holds today's gold records, each with title, price and time as strings. Callers compare state
 * with 100 before they read the list, because 100 means there is no record.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of select_gold.php: today's gold records (state 100 = none).
 */
public class ProfitRule {
    private int state;
    private List<ListBean> list;

    public int getState() {
        return state;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String price;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }
    }
}
