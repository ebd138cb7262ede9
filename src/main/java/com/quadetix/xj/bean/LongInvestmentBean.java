/*
 * Response holder whose data is a flat list of DataBean.RecordsBean entries. The outer DataBean
 * has no members of its own and only serves as the namespace for the record type.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class LongInvestmentBean {
    private int code;
    private List<DataBean.RecordsBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean.RecordsBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each record has an int id, string title, rulerate and ruleminmoney, and ints
         * ruleperiodtype and ruleperiodlen; this class gives no meaning to the type codes.
         */
        public static class RecordsBean {
            private int id;
            private String title;
            private String rulerate;
            private int ruleperiodtype;
            private int ruleperiodlen;
            private String ruleminmoney;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getRulerate() {
                return rulerate;
            }

            public int getRuleperiodtype() {
                return ruleperiodtype;
            }

            public int getRuleperiodlen() {
                return ruleperiodlen;
            }

            public String getRuleminmoney() {
                return ruleminmoney;
            }
        }
    }
}
