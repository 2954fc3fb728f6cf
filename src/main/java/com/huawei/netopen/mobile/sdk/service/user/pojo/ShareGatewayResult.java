package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayAccountResult;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ShareGatewayResult {
    private boolean success;
    private List<ShareGatewayAccountResult> successList;
    private List<ShareGatewayAccountResult> failList;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSuccessList(List<ShareGatewayAccountResult> successList) {
        this.successList = successList;
    }

    public void setFailList(List<ShareGatewayAccountResult> failList) {
        this.failList = failList;
    }
}
