/*
 * Carries just a response code and message, with no data part.
 */
package com.quadetix.xj.bean;

public class PaymentBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
