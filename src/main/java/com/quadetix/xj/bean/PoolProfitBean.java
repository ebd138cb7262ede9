/*
 * Holds one profit record's type, titles, time, remarks, happen value and wallet type, all as
 * strings.
 */
package com.quadetix.xj.bean;

public class PoolProfitBean {

    public String type;
    public String typeTitle;
    public String createdAt;
    public String remarks;
    public String happen;
    public String walletType;
    public String walletTypeTitle;



}
