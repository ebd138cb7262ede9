/*
 * Holds a single integer count that the constructor sets.
 */
package com.quadetix.xj.imHelper.event;

public class ImCountEvent {
    public  int count;
    public ImCountEvent(int count){
        this.count=count;
    }
}
