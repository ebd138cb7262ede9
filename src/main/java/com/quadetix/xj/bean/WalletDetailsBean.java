/*
 * Holds one wallet detail record; type is a string while walletType is an int.
 */
package com.quadetix.xj.bean;

public class WalletDetailsBean {

    public String createdAt;
    public String type;
    public String typeTitle;
    public int walletType;
    public String happen;
    public String walletTypeTitle;

}
