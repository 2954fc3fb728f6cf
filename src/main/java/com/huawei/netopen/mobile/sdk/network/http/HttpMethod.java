package com.huawei.netopen.mobile.sdk.network.http;

/**
 * HTTP method of a request that HttpNetwork runs.
 */
public enum HttpMethod {
    GET,
    DELETE,
    POST,
    PUT;
}
