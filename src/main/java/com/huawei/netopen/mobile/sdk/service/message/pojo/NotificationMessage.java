package com.huawei.netopen.mobile.sdk.service.message.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class NotificationMessage {
    private String errorCode;
    private String errorMessage;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
