/*
 * An empty class whose only meaning is its type, since instances carry no data.
 */
package com.quadetix.xj.imHelper.event;

public class ImRefreshFriend {
}
