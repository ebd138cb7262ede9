/*
 * Collects an address id, a count, a gift id and a remark through setters; no getters exist.
 */
package com.quadetix.xj.bean;

public class ExchangeBodyBean {
    private int addressId;
    private int cnt;
    private int giftId;
    private String remark;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
