/*
 * Holds the detail of one red packet as plain public fields: the sender's record, the list of
 * receivers, an expiry flag and the current user's own entry. The receivers and the current user
 * share the CurrentUserBean shape, with money and dates kept as strings.
 */
package com.quadetix.xj.imHelper.bean;

import java.util.ArrayList;

public class IMRedDetailBean {

    public SendUserBean sendUser;

    /**
     * 发送者用户信息
     */
    public static class SendUserBean {
        public int status;
        public String nickname;
        public String head;
        public String totalMoney;
        public int totalCount;
        public String receiveDate;
        public String sendDate;
    }

    /**
     * 接收用户信息
     */
    public ArrayList<CurrentUserBean> receiveUser;

    public static class CurrentUserBean {

        public String money;

        public int userid;

        public String nickname;

        public String receiveDate;

        public String head;
    }

    /**
     * 是否过期
     */
    public boolean isExpiration;

    /**
     * 当前用户信息
     */
    public CurrentUserBean currentUser;
}
