/*
 * Same fields and setters as ModifyCodeBean: mobile, mobileCaptcha and newSecpwd, write-only with
 * no getters.
 */
package com.quadetix.xj.bean;

public class PhoneCodeUpdateBean {
    private String mobile;
    private String mobileCaptcha;
    private String newSecpwd;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCaptcha(String mobileCaptcha) {
        this.mobileCaptcha = mobileCaptcha;
    }

    public void setNewSecpwd(String newSecpwd) {
        this.newSecpwd = newSecpwd;
    }
}
