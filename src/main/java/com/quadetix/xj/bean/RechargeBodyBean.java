/*
 * Write-only request holder for amount, photos, remark, a public linkName and a numeric type taken
 * from a CoinType.
 */
package com.quadetix.xj.bean;

import com.quadetix.xj.enumtype.CoinType;

public class RechargeBodyBean {
    private String amount;
    private String photos;
    private String remark;
    private int type;
    public String linkName;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores type.type(), the int, not the enum itself; a null CoinType throws
     * NullPointerException here.
     */
    public void setType(CoinType type) {
        this.type = type.type();
    }
}
