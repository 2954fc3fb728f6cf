package com.huawei.netopen.mobile.sdk.network.http;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class BaseRequest {
}
