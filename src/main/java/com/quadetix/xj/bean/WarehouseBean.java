/*
 * Response holder whose data gives amount, investmentInfo, ruleMoneyExtent, settlementInfo and
 * remainingCapacity as strings through getters.
 */
package com.quadetix.xj.bean;

public class WarehouseBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String investmentInfo;
        private String ruleMoneyExtent;
        private String settlementInfo;
        private String remainingCapacity;
        /**
         * rulelimit has no getter and is read as a public field; like the others it is a string
         * and null unless assigned.
         */
        public String rulelimit;

        public String getAmount() {
            return amount;
        }

        public String getInvestmentInfo() {
            return investmentInfo;
        }

        public String getRuleMoneyExtent() {
            return ruleMoneyExtent;
        }

        public String getSettlementInfo() {
            return settlementInfo;
        }

        public String getRemainingCapacity() {
            return remainingCapacity;
        }
    }
}
