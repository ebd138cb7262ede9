/*
 * Holds a type code set by the constructor, where add_black is 1 and remove_black is 2.
 */
package com.quadetix.xj.imHelper.event;

public class ImUpdateFriendEvent {
    public  static final int add_black = 1;
    public  static final int remove_black = 2;
    public int type;

    public ImUpdateFriendEvent(int type){
        this.type=type;
    }
}
