/*
 * Write-only holder of username, mobile, mobileCaptcha and newpassword. It has setters but no
 * getters, so the values can be read back out only by reflection.
 */
package com.quadetix.xj.bean;

public class LoginPwdBodyBean {
    private String username;
    private String mobile;
    private String mobileCaptcha;
    private String newpassword;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCaptcha(String mobileCaptcha) {
        this.mobileCaptcha = mobileCaptcha;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
