/*
 * Holds withdrawal details as strings, including the minimum, rate and available amount, plus a
 * list of link names.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class CoinWithdrawInfoBean {
    /**
     * 提币时间
     */
    public String time;
    public String url;
    /**
     * 最低提币数量
     */
    public String minMoney;
    public String rate;
    /**
     * 可用数量
     */
    public String availableAmount;
    public List<String> linkName;
}
