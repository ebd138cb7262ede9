/*
 * Holds one withdrawal record's amount, poundage, settlement time, status and reason, and order
 * number, all as strings.
 */
package com.quadetix.xj.bean;

public class WithdrawRecordBean {

    public String walletTypeTitle;
    public String amount;
    public String poundage;
    public String settleAt;
    public String settleStatus;
    public String createdAt;
    public String orderNo;
    public String settleReason;

}
