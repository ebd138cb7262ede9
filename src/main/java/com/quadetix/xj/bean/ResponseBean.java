/*
 * Generic response wrapper: code and msg plus a data field of whatever type T the caller names.
 */
package com.quadetix.xj.bean;

public class ResponseBean<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
