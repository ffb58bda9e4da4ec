/*
 * A minimal status reply; code is a String, so a value like 200 arrives as the text "200".
 */
package com.welneria.yungan.model.bean;

/**
 * Generic reply: a state and a code (the SMS code, or "200" for report.php).
 */
public class Code {
    private int state;
    private String code;

    public int getState() {
        return state;
    }

    public String getCode() {
        return code;
    }
}
