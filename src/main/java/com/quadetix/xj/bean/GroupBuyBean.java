/*
 * Exposes everything as public fields without getters: a code and a page of records with project,
 * order, price, rate, period, VIP, count and left values, where prices and rates are strings.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class GroupBuyBean {
    public int code;
    public DataBean data;

    public static class DataBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public int pjId;
            public String pjName;
            public String orderNo;
            public int orderType;
            public String price;
            public String ruleRate;
            public String additionRate;
            public int ruleperiodtype;
            public int rulePeriodLen;
            public String founderVip;
            public String buyVip;
            public int count;
            public int left;
        }
    }
}
