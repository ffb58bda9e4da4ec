/*
 * One entry parsed from a push message's text, which is a JSON array of these entries. Each entry
 * carries id, issue, uid and title, all as strings.
 */
package com.welneria.yungan.model.bean;

/**
 * One entry of a push message's text (a JSON array of these).
 */
public class UmengBean {
    private String id;
    private String issue;
    private String uid;
    private String title;

    public String getId() {
        return id;
    }

    public String getIssue() {
        return issue;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }
}
