/*
 * Response holder for a user profile: data carries an int id, string code, nickname, userName,
 * mobile, avatar and money, public levelName and superiorId, and three booleans.
 */
package com.quadetix.xj.bean;

public class UserInfoBean {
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
        private int id;
        /**
         * A string code inside data, separate from the int response code on the outer class.
         */
        private String code;
        private String nickname;
        private String userName;
        private String mobile;
        private String avatar;
        private String money;
        public String levelName;
        public String superiorId;
        /**
         * sex, insider and realName are booleans that default to false when unassigned, so a
         * missing value reads the same as false.
         */
        private boolean sex;
        private boolean insider;
        private boolean realName;

        public int getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMoney() {
            return money;
        }

        public boolean isSex() {
            return sex;
        }

        public boolean isInsider() {
            return insider;
        }

        public boolean isRealName() {
            return realName;
        }
    }
}
