/*
 * Empty marker class with no fields; an instance carries only its type.
 */
package com.quadetix.xj.eventBus;

public class TeamCountEvent {
    public TeamCountEvent() {

    }
}
