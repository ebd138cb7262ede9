/*
 * Payload-free event class whose type alone acts as the signal.
 */
package com.quadetix.xj.eventBus;

public class EnterMessageEvent {
}
