/*
 * Pairs a code and message with a single string data value.
 */
package com.quadetix.xj.bean;

public class ZZSYBean {

    public int code;
    public String msg;
    public String data;
}
