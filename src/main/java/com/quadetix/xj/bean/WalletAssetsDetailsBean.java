/*
 * Holds one wallet's asset figures, pool profits and withdrawable splits as strings, with an int
 * type.
 */
package com.quadetix.xj.bean;

public class WalletAssetsDetailsBean {

    public String poolTotalProfits;
    public String available;
    public String assets;
    public String other;
    public String frozen;
    public int type;
    public String assetsConvertCNY;

    public String availableWithdraws;//可提现
    public String availableNonWithdraws;//不可提现

}
