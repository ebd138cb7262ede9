/*
 * Holds sign-in state as a boolean beside count, profit and reward strings.
 */
package com.quadetix.xj.bean;

public class PoolSignInfoBean {

    public String totalCount;
    public boolean sign;
    public String totalProfits;
    public String rewards;
    public String totalRewards;
}
