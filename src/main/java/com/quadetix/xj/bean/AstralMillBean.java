/*
 * Holds a code and a list of records that reuse HotMillBean.Data as their element type.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class AstralMillBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HotMillBean.Data> records;

        public List<HotMillBean.Data> getRecords() {
            return records;
        }
    }
}
