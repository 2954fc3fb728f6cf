package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ShareGatewayAccountResult;
import java.util.List;

/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class ShareGatewayResult extends BaseResult {
    private List<ShareGatewayAccountResult> successList;
    private List<ShareGatewayAccountResult> failList;

    public void setSuccessList(List<ShareGatewayAccountResult> successList) {
        this.successList = successList;
    }

    public void setFailList(List<ShareGatewayAccountResult> failList) {
        this.failList = failList;
    }

    public List<ShareGatewayAccountResult> getSuccessList() {
        return successList;
    }

    public List<ShareGatewayAccountResult> getFailList() {
        return failList;
    }
}
