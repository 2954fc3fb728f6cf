package com.huawei.netopen.mobile.sdk;

/**
 * Receives the outcome of an asynchronous SDK call: the result, or the failure.
 *
 * @param <T> type of the result
 */
public interface Callback<T> {
    void handle(T result);

    void exception(ActionException exception);
}
