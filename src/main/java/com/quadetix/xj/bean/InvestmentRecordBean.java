/*
 * Response holder whose data lists investment records. Each record exposes an int id, pjName,
 * amount and closeStatus through getters.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class InvestmentRecordBean {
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
            private int id;
            private String pjName;
            private String amount;
            private String closeStatus;
            /**
             * closeStatusTitle, copiesTotal and type have no getters and are read as public
             * fields, null unless assigned.
             */
            public String closeStatusTitle;
            public String copiesTotal;
            public String type;

            public int getId() {
                return id;
            }

            public String getPjName() {
                return pjName;
            }

            public String getAmount() {
                return amount;
            }

            public String getCloseStatus() {
                return closeStatus;
            }
        }
    }
}
