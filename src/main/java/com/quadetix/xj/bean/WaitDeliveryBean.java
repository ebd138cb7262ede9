/*
 * Response holder whose data lists records, each exposing giftName, image, integral, address and
 * createdAt strings through getters.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class WaitDeliveryBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null unless assigned, so check before iterating; every record field is a string, so
         * integral needs parsing before arithmetic.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String giftName;
            private String image;
            private String integral;
            private String address;
            private String createdAt;

            public String getGiftName() {
                return giftName;
            }

            public String getImage() {
                return image;
            }

            public String getIntegral() {
                return integral;
            }

            public String getAddress() {
                return address;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
