/*
 * Write-only holder of amount, an int bankId and pwd; bankId stays 0 if its setter is never
 * called.
 */
package com.quadetix.xj.bean;

public class WithdrawBoyBean {
    private String amount;
    private int bankId;
    private String pwd;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
