/*
 * Collects a bank name, remark, card number, full name and ID card number through setters; with no
 * getters, nothing in this class reads them back.
 */
package com.quadetix.xj.bean;

public class BankBodyBean {
    private String bankName;
    private String remark;
    private String cardNo;
    private String fullname;
    private String idCardNo;

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
