/*
 * The outer class has no members; its nested Data holds a code and url string and implements
 * Serializable.
 */
package com.quadetix.xj.bean;

import java.io.Serializable;

public class InviteFriendBean {

    public static class Data implements Serializable {
        private String code;
        private String url;

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }
    }
}
