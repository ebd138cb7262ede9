/*
 * Holds a code, a message and a single HotMillBean.Data as its payload.
 */
package com.quadetix.xj.bean;

public class AstralMillBuyDetailBean {
    private int code;
    private String msg;
    private HotMillBean.Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public HotMillBean.Data getData() {
        return data;
    }
}
