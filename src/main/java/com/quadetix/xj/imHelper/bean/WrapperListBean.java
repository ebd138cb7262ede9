/*
 * Same envelope as WrapperBean, but data is an ArrayList of T instead of a single value.
 */
package com.quadetix.xj.imHelper.bean;

import java.util.ArrayList;

public class WrapperListBean<T> {
    public int code;

    public ArrayList<T> data;

    public String msg;
}
