/*
 * Holds a code and a detailed project record: title, tags, flags, rule fields for rate, minimum
 * amount, period type, period length and limit, date, progress and capacity strings, plus a list
 * of title and content sections. Access is mixed: note, isTuan, isHe and shouyiMethod are public
 * fields with no getters, while the rest are private with getters and no setters.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class FundDetailBean {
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
         * This inner code is a String, unlike the int code of the outer class.
         */
        private String code;
        private String title;
        private String tags;
        public String note;
        public boolean isTuan;
        public boolean isHe;
        private boolean isLJTZ;
        private int showStatus;
        private String rulerate;
        private String ruleminmoney;
        private int ruleperiodtype;
        private int ruleperiodlen;
        private String recenddate_x;
        /**
         * recenddate_x and recEndDate are separate fields with their own getters; this class does
         * not relate them.
         */
        private String recEndDate;
        /**
         * A String here, but a float in FundListBean's records.
         */
        private String progress;
        private String capacity;
        private String positions;
        public String shouyiMethod;
        private int rulelimit;
        private String company;
        private String createdat;
        /**
         * Null until filled; there is no empty default.
         */
        private List<ContentsBean> contents;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getTags() {
            return tags;
        }

        public boolean isLJTZ() {
            return isLJTZ;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public String getRulerate() {
            return rulerate;
        }

        public String getRuleminmoney() {
            return ruleminmoney;
        }

        public int getRuleperiodtype() {
            return ruleperiodtype;
        }

        public int getRuleperiodlen() {
            return ruleperiodlen;
        }

        public String getRecenddate_x() {
            return recenddate_x;
        }

        public String getRecEndDate() {
            return recEndDate;
        }

        public String getProgress() {
            return progress;
        }

        public String getCapacity() {
            return capacity;
        }

        public String getPositions() {
            return positions;
        }

        public int getRulelimit() {
            return rulelimit;
        }

        public String getCompany() {
            return company;
        }

        public String getCreatedat() {
            return createdat;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
