/*
 * Response shape of a friend search: status code, matching users and message.
 */
package com.quadetix.xj.imHelper.bean;

import java.util.List;

public class ImSearchFriendBean {
    public int code;
    public List<ImUserInfoBean> data;
    public String msg;
}
