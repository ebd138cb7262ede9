/*
 * Holds a code and a list of id and name entries; unlike AstralMillTabBean's entries, these have
 * setters, so id and name can be changed after filling.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class FundTitleBean {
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
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
