/*
 * Wraps a code and message around a list of notices. Both the outer bean and each notice implement
 * Serializable, so every nested field type must stay serializable for the whole object to
 * serialize.
 */
package com.quadetix.xj.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String title;
        public String createdat;
        public String updatedat;
        public int priority;
        public boolean status;
        public String url;
        public String description;
        public String image;
        public String content;
        public boolean alert;
    }
}
