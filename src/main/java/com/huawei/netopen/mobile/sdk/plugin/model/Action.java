package com.huawei.netopen.mobile.sdk.plugin.model;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class Action {
}
