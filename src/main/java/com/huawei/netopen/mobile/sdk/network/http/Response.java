package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.mobile.sdk.ActionException;

/**
 * The parsed outcome of one HTTP exchange, and the listener that receives it.
 *
 * @param <T> type of the parsed result
 */
public class Response<T> {
    public final T result;

    private Response(T result) {
        this.result = result;
    }

    public static <T> Response<T> success(T result) {
        return new Response<>(result);
    }

    /**
     * Receives a request's parsed result, or its failure.
     *
     * @param <T> type of the parsed result
     */
    public interface Listener<T> {
        void onSuccess(T result);

        void onError(ActionException exception);
    }
}
