/*
 * Holds a code and a page of records, each with an id, title, image and creation time. Records
 * sits in the outer class, not in DataBean, so it is named AstralCollegeBean.Records.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class AstralCollegeBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }
    }

    public static class Records {
        private int id;
        private String title;
        private String image;
        /**
         * A plain string; no date parsing happens here.
         */
        private String createdAt;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
