/*
 * Wraps a code and message around a data part with two strings.
 */
package com.quadetix.xj.bean;

public class GroupBuyLimitBean {

    public int code;
    public String msg;
    public DataDTO data;

    public static class DataDTO {

        public String tuan;
        public String he;
    }
}
