package com.huawei.netopen.mobile.sdk.exception;

import com.huawei.netopen.mobile.sdk.ActionException;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ConnectFailedException extends ActionException {
}
