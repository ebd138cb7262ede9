/*
 * Holds two strings, mark and type, both set by the constructor.
 */
package com.quadetix.xj.imHelper.event;

public class ImRefreshUserInfo {
    public String mark;
    public String type;
    public ImRefreshUserInfo(String mark, String type){
        this.mark=mark;
        this.type=type;
    }
}
