/*
 * Response holder for a mall listing: data pairs a campaign, whose content is a list of url and
 * image entries, with a list of item records. Each record exposes id, title, image, integral and
 * price through getters, plus a public changeCnt int read directly.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class MallBean {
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
        /**
         * campaign and records are independent, so either can be null while the other is set;
         * check each one separately.
         */
        private CampaignBean campaign;
        private List<RecordsBean> records;

        public CampaignBean getCampaign() {
            return campaign;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class CampaignBean {
            private List<ContentBean> content;

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {
                private String url;
                private String image;

                public String getUrl() {
                    return url;
                }

                public String getImage() {
                    return image;
                }
            }
        }

        public static class RecordsBean {
            private int id;
            private String title;
            private String image;
            private String integral;
            private String price;
            /**
             * Public int with no getter; it reads as 0 when never assigned.
             */
            public int changeCnt;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getIntegral() {
                return integral;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
