/*
 * Groups contact data into six lists of ImUserInfoBean, so groups, friends, accepted friends,
 * friend requests, groups the user owns and blocked users all share one record type.
 */
package com.quadetix.xj.imHelper.bean;

import java.util.ArrayList;

public class ImFriendListBean {

    /**
     * 组列表
     */
    public ArrayList<ImUserInfoBean> group;

    public ArrayList<ImUserInfoBean> friend;

    /**
     * 同意添加好友
     */
    public ArrayList<ImUserInfoBean> friendList;
    /**
     * 好友申请
     */
    public ArrayList<ImUserInfoBean> friendReqList;
    /**
     * 我群主的群
     */
    public ArrayList<ImUserInfoBean> meGroupList;
    /**
     * 我屏蔽
     */
    public ArrayList<ImUserInfoBean> blockList;
}
