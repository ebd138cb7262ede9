/*
 * Login result holding access and refresh token strings and a nested user_info with id, username,
 * phone and avatar. Field names use underscores, so renaming them breaks any mapping that matches
 * by field name.
 */
package com.quadetix.xj.bean;

public class LoginInfoBean {
    private String access_token;
    private String refresh_token;
    private User_infoBean user_info;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public User_infoBean getUser_info() {
        return user_info;
    }

    public static class User_infoBean {
        private int id;
        private String username;
        private String phone;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
