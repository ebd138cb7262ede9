/*
 * Empty event class that signals by its type, with no data.
 */
package com.quadetix.xj.eventBus;

public class NoticeEvent {
    public NoticeEvent(){

    }
}
