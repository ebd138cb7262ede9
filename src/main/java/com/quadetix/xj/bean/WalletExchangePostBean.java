/*
 * Carries an exchange request amount as a double and an int type.
 */
package com.quadetix.xj.bean;

public class WalletExchangePostBean {

    public double amount;
    public int type;
}
