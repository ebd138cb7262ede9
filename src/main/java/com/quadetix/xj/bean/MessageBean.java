/*
 * Response holder whose data lists message records, each exposing title, money and createdAt
 * through getters.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class MessageBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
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
            private String title;
            /**
             * content has no getter and is read as a public field.
             */
            public String content;
            private String money;
            private String createdAt;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
