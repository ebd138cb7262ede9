/*
 * Response holder whose data lists income records. Each record exposes pjName, money and
 * createdDate as strings through getters.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class IncomeRecordBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String pjName;
            private String money;
            private String createdDate;
            /**
             * issue and settleAt are public with no getters, so they are read as fields directly,
             * unlike the private fields above.
             */
            public String issue;
            public String settleAt;

            public String getPjName() {
                return pjName;
            }

            public String getMoney() {
                return money;
            }

            public String getCreatedDate() {
                return createdDate;
            }
        }
    }
}
