/*
 * Response holder for one investment: amount, expected profit, created and end times, period and
 * profit descriptions, a contract address and a list of CpBean entries.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class InvestmentBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Fields mix private ones behind getters with public ones that have no getters and are
         * read directly.
         */
        public String projectTitle;
        private String amount;
        private String expectProfit;
        public String periodDesc;
        public String profitMethod;
        private String createdAt;
        public String endAt;
        public String everyDayProfit;
        public String contractAddress;
        public List<CpBean> profitsList;

        public String getAmount() {
            return amount;
        }

        public String getExpectProfit() {
            return expectProfit;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * One CpBean entry: numbers is an int, while principal, profits and settlementAt are
         * strings; all are public with no getters.
         */
        public static class CpBean {
            public int numbers;
            public String principal;
            public String profits;
            public String settlementAt;
        }
    }
}
