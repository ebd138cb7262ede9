/*
 * Holds a response code and a data part carrying one url string; data is null unless filled.
 */
package com.quadetix.xj.bean;

public class UploadBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
