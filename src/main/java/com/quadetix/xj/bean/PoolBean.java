/*
 * Holds one pool entry's creation time, rewards and type title as strings.
 */
package com.quadetix.xj.bean;

public class PoolBean {

    public String createdAt;
    public String rewards;
    public String typeTitle;
}
