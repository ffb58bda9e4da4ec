/*
 * Holds the list of ways to earn gold, each with a title, a text and a gold amount kept as a
 * string. This reply carries an int code where most replies here carry state.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of rule.php: the ways to earn gold.
 */
public class ProfitBean {
    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String text;
        private String gold;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getGold() {
            return gold;
        }
    }
}
