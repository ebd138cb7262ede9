/*
 * The outer class and DataBean have no members and only nest ContentBean, which gives title, url
 * and image strings through getters.
 */
package com.quadetix.xj.bean;

public class UserCenterAdvertisingBean {
    public static class DataBean {
        public static class ContentBean {
            private String title;
            private String url;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
