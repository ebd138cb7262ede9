/*
 * Response holder with a code, a message and a data part carrying one certifyId string; data stays
 * null unless filled.
 */
package com.quadetix.xj.bean;

public class InitiateBean {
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
        private String certifyId;

        public String getCertifyId() {
            return certifyId;
        }
    }
}
