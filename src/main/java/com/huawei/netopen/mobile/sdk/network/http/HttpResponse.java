/*
 * Holds what the HTTP layer read from one exchange: the status code, the headers and the body
 * text, each set through its setter.
 */
package com.huawei.netopen.mobile.sdk.network.http;

import java.util.List;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class HttpResponse {
    private String httpContent;
    /**
     * Stays 0 until set, and 0 is no real HTTP status.
     */
    private int statusCode;
    /**
     * Each header name maps to a list, because a header can repeat.
     */
    private Map<String,List<String>> headers;

    public String getHttpContent() {
        return httpContent;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setHeaders(Map<String,List<String>> headers) {
        this.headers = headers;
    }

    public void setHttpContent(String httpContent) {
        this.httpContent = httpContent;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String,List<String>> getHeaders() {
        return headers;
    }
}
