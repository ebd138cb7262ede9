/*
 * One-method callback that hands an asynchronous result of type T to its caller.
 */
package com.quadetix.xj.interfaces;

/**
 * 异步结果回调
 */
public interface ResultListener<T> {
    void onResult(T result);
}
