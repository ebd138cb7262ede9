/*
 * Read-only holder for a paged list of records, each with an id, title, description, image and
 * creation time, reached through getData().getRecords(). No setters or constructors exist, so
 * fields keep their defaults (0 or null) unless set by reflection.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class HotListPagBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null unless assigned, so callers need a null check before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int id;
            private String title;
            private String description;
            private String image;
            private String createdAt;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getImage() {
                return image;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
