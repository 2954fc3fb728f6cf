package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class ShareGatewayAccountResult extends BaseResult {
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

    public String getAccount() {
        return account;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public String getAddtionalInfo() {
        return addtionalInfo;
    }
}
