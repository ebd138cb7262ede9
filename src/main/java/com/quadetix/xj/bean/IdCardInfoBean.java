/*
 * Response holder with a code, a message and a data part giving a userName and idCardNo. Only
 * getters exist, so data is null unless filled by reflection.
 */
package com.quadetix.xj.bean;

public class IdCardInfoBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String idCardNo;

        public String getUserName() {
            return userName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }
    }
}
