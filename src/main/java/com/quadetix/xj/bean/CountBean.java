/*
 * Pairs an integer code and message with a list of strings.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class CountBean {
    public int code;
    public String msg;
    public List<String> data;

}
