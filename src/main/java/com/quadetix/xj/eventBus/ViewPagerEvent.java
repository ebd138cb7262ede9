/*
 * Event object pairing a height with a position, both set in the constructor.
 */
package com.quadetix.xj.eventBus;

public class ViewPagerEvent {
    public int height;
    public int position;

    public ViewPagerEvent(int height,int position) {
        this.height = height;
        this.position = position;
    }
}
