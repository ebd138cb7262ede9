/*
 * Wraps a code and message around one data record with identifiers, counts, dates, prices, order
 * fields, and VIP and rate values. Counters such as count, allCount, left and version are ints,
 * while money, rates and dates are strings, so callers must parse those strings before doing
 * arithmetic.
 */
package com.quadetix.xj.bean;

public class GroupInfoBean {

    public int code;
    public String msg;
    public DataDTO data;

    public static class DataDTO {

        public int id;
        public int userid;
        public int projectId;
        public int type;
        public String status;
        public String note;
        public String enddate;
        public String isGx;
        public String createdAt;
        public int count;
        public int version;
        public int allCount;
        public int left;
        public String faqiren;
        public String pjName;
        public String price;
        public String money;
        public String orderNo;
        public String orderType;
        public String orderCreatedAt;
        public int rulePeriodType;
        public int ruleperiodlen;
        public String maxVip;
        public String ruleRate;
        public String additionRate;
        public String buyVip;
        public String founderVip;
    }
}
