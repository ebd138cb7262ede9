/*
 * Holds a data part with a single subCode string; there is no code or message field.
 */
package com.quadetix.xj.bean;

public class InquireBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String subCode;

        public String getSubCode() {
            return subCode;
        }
    }
}
