/*
 * Holds a code, a message and a page of records, each with an amount, wallet type title and audit
 * status as public strings, and a creation time behind a getter.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class FundsRecorBean {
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
            public String amount;
            public String walletTypeTitle;
            public String auditStatus;
            private String createdAt;

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
