/*
 * Unlike most replies here, it carries a code field instead of state and names its records list.
 * Each record keeps price and res as strings, so a result must be compared as text, for example
 * res "3" for a record still under review.
 */
package com.welneria.yungan.model.bean;

import java.util.List;

/**
 * Reply of cash_report.php: withdrawal records of a period (res 1 成功, 2 失败, 3 审核中).
 */
public class CashReportBean {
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
        private String msg;
        private String price;
        private String res;

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getPrice() {
            return price;
        }

        public String getRes() {
            return res;
        }
    }
}
