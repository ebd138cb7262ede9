/*
 * Wraps a code and message around one page of per-member performance records. The page part
 * mirrors a paging response, including optimizeCountSql, maxLimit and countId. Each record holds
 * amounts as strings, and depth and contract total as ints.
 */
package com.quadetix.xj.bean;

import java.util.ArrayList;
import java.util.List;

public class TeamPerformanceListBean {

    public int code;
    /**
     * Typed as Object, unlike the String msg in sibling beans, so callers must convert it before
     * using it as text.
     */
    public Object msg;
    public DataBean data;

    public static class DataBean {

        public int total;
        public int size;
        public int current;
        public boolean hitCount;
        public boolean searchCount;
        public int pages;
        public Object maxLimit;
        public boolean optimizeCountSql;
        public Object countId;
        public ArrayList<RecordsBean> records;
        public List<?> orders;

        public static class RecordsBean {

            public String inputs;   // USDT额度显示 团队总业绩
            public String recharge; // 充币
            public String withdraw; // 提币
            public String rewards;

            public String userName;
            public int depth;
            public int contractTotal;
        }
    }
}
