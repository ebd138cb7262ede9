/*
 * Holds a group event type code, where DEL_GROUP is 1 and LOGOUT_GROUP is 2.
 */
package com.quadetix.xj.imHelper.event;

public class GroupEvent {
    public  static final int DEL_GROUP = 1;
    public  static final int LOGOUT_GROUP = 2;
    public int type;

    public GroupEvent(int type){
        this.type=type;
    }
}
