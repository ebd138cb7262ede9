/*
 * Collects an amount, a project id and a secpwd value through setters only; the amount is a
 * double.
 */
package com.quadetix.xj.bean;

public class BuyFundBodyBean {
    private double amount;
    private int projectid;
    private String secpwd;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public void setSecpwd(String secpwd) {
        this.secpwd = secpwd;
    }
}
