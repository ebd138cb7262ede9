/*
 * Holds a code and a list of gifts, each with an id, title, image, integral and price, read
 * through getters only.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class HomeGiftBean {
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
        private String image;
        /**
         * Integral and price are both strings, so neither can be summed without parsing.
         */
        private String integral;
        private String price;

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
