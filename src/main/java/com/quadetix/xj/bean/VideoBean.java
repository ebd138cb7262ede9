/*
 * Wraps a code and message around a data part that has its own string code, type, description, url
 * and title, plus a list of content entries. Each entry holds a sort order, ids, title, url and
 * image.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class VideoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String code;
        public int type;
        public String description;
        public String url;
        public String title;
        public List<ContentBean> content;

        public static class ContentBean {

            public int sort;
            public int id;
            public int campaignid;
            public String title;
            public String url;
            public String image;
        }
    }
}
