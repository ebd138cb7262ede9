/*
 * A generic holder of a status code and a data payload of type T.
 */
package com.quadetix.xj.bean;

public class BaseBean<T> {
    public int code;
    public T data;
}
