package com.huawei.netopen.mobile.sdk.exception;

import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.mobile.sdk.ActionException;

/**
 * The server did not answer in time (error code -2).
 */
public class ConnectTimeoutException extends ActionException {
    public ConnectTimeoutException() {
        super(ErrorCode.ERROR_CONNECT_TIMEOUT);
    }
}
