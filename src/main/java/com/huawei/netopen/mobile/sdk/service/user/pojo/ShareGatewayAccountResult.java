package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ShareGatewayAccountResult {
    private String account;
    private String failedReason;
    private String addtionalInfo;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public void setAddtionalInfo(String addtionalInfo) {
        this.addtionalInfo = addtionalInfo;
    }
}
