/*
 * Holds a list position and an extra string, both set by the constructor.
 */
package com.quadetix.xj.imHelper.event;

/**
 * Im领取红包
 */

public class ImRedPackEvent {
    public String extra;
    public int position;
    public ImRedPackEvent(int position,String extra){
        this.position=position;
        this.extra=extra;
    }
}
