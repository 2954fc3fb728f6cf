package com.huawei.netopen.mobile.sdk.exception;

import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.mobile.sdk.ActionException;

/**
 * The server could not be reached or gave an unreadable reply (error code -3).
 */
public class ConnectFailedException extends ActionException {
    public ConnectFailedException() {
        super(ErrorCode.ERROR_CONNECT_FAILED);
    }
}
