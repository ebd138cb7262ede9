/*
 * Holds pool totals, calPool, receive, rewards, level, user id and level name, all kept as
 * strings.
 */
package com.quadetix.xj.bean;

public class PoolInfoBean {

    public String totalProfits;
    public String calPool;
    public String receive;
    public String rewards;
    public String level;
    public String userId;
    public String levelName;
}
