/*
 * Response holder with public code and msg and a DTData part listing records; each record exposes
 * an id, pjName and money through getters.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class PDRecordBean {
    public int code;
    public String msg;
    private DTData data;

    public DTData getData() {
        return data;
    }

    public static class DTData {
        private List<RecordBean> records;

        public List<RecordBean> getRecords() {
            return records;
        }

        public static class RecordBean {
            private int id;
            private String pjName;
            private String money;
            /**
             * orderType and status are public strings with no getters.
             */
            public String orderType;
            public String status;

            public int getId() {
                return id;
            }

            public String getPjName() {
                return pjName;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
