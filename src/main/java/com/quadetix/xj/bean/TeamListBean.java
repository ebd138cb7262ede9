/*
 * Combines a page of team member items with team-wide totals kept as strings.
 */
package com.quadetix.xj.bean;

public class TeamListBean {

    public PageBean<ItemBean> data;
    public String totalResultsWithUSDT;
    public String totalMemberSize;
    public String totalBuyWithUSDT;
    public String totalRechargeWithUSDT;
    public String totalWithdrawWithUSDT;


    /**
     * Not static, so each ItemBean holds a reference to an enclosing TeamListBean and can only be
     * created through an instance of it.
     */
    public class ItemBean {

        public String userId;
        public String id;
        public String level;
        public String updateAt;
        public String totalInput;
        public String totalInputs;
        public String totalRecharge;
        public String totalWithdraws;
        public String username;
    }
}
