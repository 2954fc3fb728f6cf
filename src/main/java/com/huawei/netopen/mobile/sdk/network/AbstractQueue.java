package com.huawei.netopen.mobile.sdk.network;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AbstractQueue {
}
