/*
 * Carries a username with the current and new secondary passwords through getters and setters, and
 * performs no checks of its own on any of them.
 */
package com.quadetix.xj.bean;

public class TransactionBodyBean {

    private String newSecpwd;
    private String secpwd;
    private String username;

    public String getNewSecpwd() {
        return newSecpwd;
    }

    public void setNewSecpwd(String newSecpwd) {
        this.newSecpwd = newSecpwd;
    }



    public String getSecpwd() {
        return secpwd;
    }

    public void setSecpwd(String secpwd) {
        this.secpwd = secpwd;
    }



    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
