/*
 * Holds overall asset totals and withdrawable amounts as strings, plus a list of per-wallet
 * entries, each with assets, a CNY conversion and an int type.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class WalletAssetsBean {
    public String totalAvailable;
    public String totalFrozen;
    public String totalOther;
    public String totalAssets;
    public String availableWithdraws;
    public String availableNonWithdraws;


    public List<UserWalletInfoVOListDTO> userWalletInfoVOList;

    public static class UserWalletInfoVOListDTO {

        public String assets;
        public String assetsConvertCNY;
        public int type;
    }
}
