/*
 * An empty class with no fields, so an instance conveys nothing beyond its type.
 */
package com.quadetix.xj.imHelper.event;

public class RefreshUserInfoEvent {
}
