/*
 * Holds recharge details; rate, minimum and time start with string defaults, while code, url and
 * linkName start null.
 */
package com.quadetix.xj.bean;

import java.util.List;

public class CoinRechargeBean {
    public String code;
    public String url;
    public String cnyRate = "0";//汇率
    public String minMoney = "0.0000";//最小额度
    public String time = "";//时间
    public List<String> linkName;



}
