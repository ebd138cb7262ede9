/*
 * Carries a secondary password and its confirmation as strings through getters and setters, and
 * never compares the two itself.
 */
package com.quadetix.xj.bean;

public class AddSecPwdParam {

    private String confirmSecpwd;
    private String secpwd;



    public String getConfirmSecpwd() {
        return confirmSecpwd;
    }

    public void setConfirmSecpwd(String confirmSecpwd) {
        this.confirmSecpwd = confirmSecpwd;
    }

    public String getSecpwd() {
        return secpwd;
    }

    public void setSecpwd(String secpwd) {
        this.secpwd = secpwd;
    }
}
