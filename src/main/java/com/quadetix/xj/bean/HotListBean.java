/*
 * Holds a code and a list of entries with an id, title and creation time string, exposed through
 * getters only; the time is not parsed here.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class HotListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String createdAt;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
