/*
 * Gson target for a red packet message's JSON content: the packet uuid plus its greeting text.
 */
package com.quadetix.xj.imHelper.bean;

public class RedContentBean {
    public String uuid;
    public String content;
}
