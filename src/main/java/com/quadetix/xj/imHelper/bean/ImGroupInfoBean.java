/*
 * Serializable profile of one group: its id, owner id, name, portrait, notice, creation data,
 * nicknames, and the all-mute and manager flags.
 */
package com.quadetix.xj.imHelper.bean;

import java.io.Serializable;

public class ImGroupInfoBean implements Serializable {

    public Long uuid;
    public int user_uuid;
    public String name;
    public String portrait;
    public String notice;
    public String createAt;
    public String createNickName;
    public String userNickname;

    public boolean isAllMute;

    public int isManager;
}
