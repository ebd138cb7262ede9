/*
 * Wraps any object with an integer code. The constructor is private, so outside this class
 * getInstance is the only way to create a message.
 */
package com.quadetix.xj.bean;

public class EventBusMessage {
    public Object object;
    public int code;

    public static EventBusMessage getInstance(Object object, int code) {
        return new EventBusMessage(object, code);
    }

    private EventBusMessage(Object object, int code) {
        this.object = object;
        this.code = code;
    }
}
