/*
 * Holds only a data object, without a code field, that carries three strings: totalSend, power and
 * newPrice.
 */
package com.quadetix.xj.bean;

public class CoinInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totalSend;
        private String power;
        private String newPrice;

        public String getTotalSend() {
            return totalSend;
        }

        public String getPower() {
            return power;
        }

        public String getNewPrice() {
            return newPrice;
        }
    }
}
