/*
 * Holds an integer event type, with IM_FRAGMENT as one value, plus a result string.
 */
package com.quadetix.xj.imHelper.event;

public class CodeEvent {
    public static final int IM_FRAGMENT = 1;
    public int type;
    public String result;

    public CodeEvent(int type, String result) {
        this.type = type;
        this.result = result;
    }
}
