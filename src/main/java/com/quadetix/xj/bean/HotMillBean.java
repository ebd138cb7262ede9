/*
 * Response holder with an int code and a list of Data items. Each item carries a title, power,
 * copy prices in USDT and CNY, copiesLeft and copiesRight, output figures in FIL and CNY, a period
 * rule, a buyAgreement and a list of Content entries. Every figure except id and rulePeriodUnit is
 * a string. Only getters exist, so fields stay null or 0 unless set by reflection.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class HotMillBean {
    private int code;
    /**
     * Null unless assigned, which is a different case from an empty list, so check both before
     * reading items.
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        private String title;
        private String power;
        /**
         * Money and output values are strings; converting null or non-numeric text with a number
         * parser throws, so check them before any arithmetic.
         */
        private String copiesPriceUSDT;
        private String copiesPriceCNY;
        private String copiesLeft;
        private String copiesRight;
        private String availableUSDT;
        private String dayOutPutFIL;
        private String dayOutPutCNY;
        private String singleOutPutFIL;
        private String allOutPutFIL;
        private String allOutPutCNY;
        private String rulePeriodSize;
        /**
         * The only int in the period rule; this class gives no meaning to its values, so read it
         * together with the string rulePeriodSize.
         */
        private int rulePeriodUnit;
        private String buyAgreement;
        /**
         * Nested entries, each an int id with a title and a content string.
         */
        private List<Content> contents;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPower() {
            return power;
        }

        public String getCopiesPriceUSDT() {
            return copiesPriceUSDT;
        }

        public String getCopiesPriceCNY() {
            return copiesPriceCNY;
        }

        public String getCopiesLeft() {
            return copiesLeft;
        }

        public String getCopiesRight() {
            return copiesRight;
        }

        public String getAvailableUSDT() {
            return availableUSDT;
        }

        public String getDayOutPutFIL() {
            return dayOutPutFIL;
        }

        public String getDayOutPutCNY() {
            return dayOutPutCNY;
        }

        public String getSingleOutPutFIL() {
            return singleOutPutFIL;
        }

        public String getAllOutPutFIL() {
            return allOutPutFIL;
        }

        public String getAllOutPutCNY() {
            return allOutPutCNY;
        }

        public String getRulePeriodSize() {
            return rulePeriodSize;
        }

        public int getRulePeriodUnit() {
            return rulePeriodUnit;
        }

        public String getBuyAgreement() {
            return buyAgreement;
        }

        public List<Content> getContents() {
            return contents;
        }

        public static class Content {
            private int id;
            private String title;
            private String content;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
