/*
 * Response holder with totalAsset, availableAmount and investmentAmount, all kept as strings, so
 * any sum or comparison needs parsing first; data is null unless filled.
 */
package com.quadetix.xj.bean;

public class WalletBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalAsset;
        private String availableAmount;
        private String investmentAmount;

        public String getTotalAsset() {
            return totalAsset;
        }

        public String getAvailableAmount() {
            return availableAmount;
        }

        public String getInvestmentAmount() {
            return investmentAmount;
        }
    }
}
