/*
 * Holds a code and a page of fund records. Each record carries id, title, rate, period, minimum
 * amount, progress and end date with getters only, plus countdown fields (remainSeconds, day,
 * hour, minute, second) that alone have setters, so a record's remaining time can be updated in
 * place without rebuilding it.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class FundListBean {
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
         * Null until filled; there is no empty-list default.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int id;
            private String title;
            private String rulerate;
            private int ruleperiodtype;
            private int ruleperiodlen;
            private String ruleminmoney;
            /**
             * A float, unlike the String progress in FundDetailBean.
             */
            private float progress;
            /**
             * End date kept as a string; nothing here turns it into remainSeconds.
             */
            private String recenddate_x;
            /**
             * Independent of day, hour, minute and second: setRemainSeconds(3661) stores 3661 but
             * leaves hour, minute and second as they were instead of 1, 1 and 1.
             */
            private long remainSeconds;
            private int day;
            private int hour;
            private int minute;
            private int second;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getRulerate() {
                return rulerate;
            }

            public int getRuleperiodtype() {
                return ruleperiodtype;
            }

            public int getRuleperiodlen() {
                return ruleperiodlen;
            }

            public String getRuleminmoney() {
                return ruleminmoney;
            }

            public float getProgress() {
                return progress;
            }

            public String getRecenddate_x() {
                return recenddate_x;
            }

            public long getRemainSeconds() {
                return remainSeconds;
            }

            public void setRemainSeconds(long remainSeconds) {
                this.remainSeconds = remainSeconds;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getHour() {
                return hour;
            }

            public void setHour(int hour) {
                this.hour = hour;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }
        }
    }
}
