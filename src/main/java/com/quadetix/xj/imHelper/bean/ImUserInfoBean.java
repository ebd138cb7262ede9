/*
 * Serializable user or group entry shared by contact lists and search results. It holds identity,
 * token and chat id, timestamps, and front-end flags for online, group, selection and membership,
 * plus a member count for groups.
 */
package com.quadetix.xj.imHelper.bean;

import java.io.Serializable;

public class ImUserInfoBean implements Serializable {

    public String nickname;
    public String name;

    public String portrait;

    public String token;

    public String chatId;

    public String mark;

    /**
     * An entry whose status is never filled in stays at -1, which is distinct from a set status of
     * 0.
     */
    public int status = -1;

    public int id;
    public long uuid;
    public int role;


    public String createAt;
    public String updateAt;

    /**
     * 是否在线
     */
    public boolean isOnline;

    /**
     * 是否是群（前端统一标志）
     */
    public boolean isGroup;

    /**
     * 是否已选中群成员
     */
    public boolean isSelect;


    /**
     * 是否是群成员 如果是群成员将不隐藏
     */
    public boolean isGroupMember;

    /**
     * 群人数
     */
    public int userCnt;
}
