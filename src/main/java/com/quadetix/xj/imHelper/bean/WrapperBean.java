/*
 * Generic response envelope that pairs a status code and a message with one payload of type T.
 */
package com.quadetix.xj.imHelper.bean;

public class WrapperBean<T> {
    public int code;

    public T data;

    public String msg;
}
