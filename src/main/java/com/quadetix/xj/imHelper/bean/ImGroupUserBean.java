/*
 * Serializable record of one member within a group, built from its numeric uuid, carrying role,
 * relation, mute state and a selection flag used by the UI.
 */
package com.quadetix.xj.imHelper.bean;

import java.io.Serializable;

public class ImGroupUserBean implements Serializable {

    public ImGroupUserBean(int uuid) {
        this.uuid = uuid;
    }

    public String nickname;
    public String name;

    public String portrait;

    public String mark;
    /**
     * 角色，0群员；1：群主  2：管理员
     */
    public int role;
    public int uuid;
    public int relation;
    public boolean mute;
    public boolean isSelect;

}
