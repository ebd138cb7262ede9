/*
 * Carries a withdrawal request's amount, wallet type, pwd, link name and coin url.
 */
package com.quadetix.xj.bean;

public class WithdrawReqBean {
    public String amount;
    public int walletType;
    public String pwd;
    public String linkName;
    public String coinUrl;
}
