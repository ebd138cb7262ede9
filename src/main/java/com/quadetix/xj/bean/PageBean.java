/*
 * Generic page of records with total, size, current page and page count; getRecords returns the
 * list field itself, which stays null until assigned.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class PageBean<Item> {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public boolean hitCount;
    public List<Item> records;

    public List<Item> getRecords() {
        return records;
    }
}
