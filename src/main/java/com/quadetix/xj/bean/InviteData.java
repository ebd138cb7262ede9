/*
 * Response holder for invite details: code and msg are public fields, while the data part gives
 * username, downurl and rule strings through getters.
 */
package com.quadetix.xj.bean;

public class InviteData {
    public int code;
    public String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String downurl;
        private String rule;

        public String getUsername() {
            return username;
        }

        public String getDownurl() {
            return downurl;
        }

        public String getRule() {
            return rule;
        }
    }
}
