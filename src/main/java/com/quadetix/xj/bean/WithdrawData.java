/*
 * Holds a nested WithdrawBean, a different class from the top-level WithdrawBean, with
 * getter-backed minMoney and public rate and availableAmount.
 */
package com.quadetix.xj.bean;

public class WithdrawData {
    private WithdrawBean data;

    public WithdrawBean getData() {
        return data;
    }

    public static class WithdrawBean {
        private String minMoney;
        public String rate;
        public String availableAmount;

        public String getMinMoney() {
            return minMoney;
        }
    }
}
