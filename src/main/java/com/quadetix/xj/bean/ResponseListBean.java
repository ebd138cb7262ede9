/*
 * Extends ResponseBean so that its data is a DataBean of items. This binds the paging shape
 * (total, size, current, pages and records) to the response type.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class ResponseListBean<Item, Data extends ResponseListBean.DataBean<Item>> extends ResponseBean<Data> {


    public static class DataBean<Item> {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public boolean hitCount;
        public List<Item> records;
    }
}
