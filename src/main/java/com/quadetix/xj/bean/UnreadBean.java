/*
 * Pairs a code and message with an integer data value.
 */
package com.quadetix.xj.bean;

public class UnreadBean {

    public int code;
    public String msg;
    public int data;
}
