package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SetGatewayConfigStatusParam {
    private GatewayConfigStatus configStatus;

    public GatewayConfigStatus getConfigStatus() {
        return configStatus;
    }

    public void setConfigStatus(GatewayConfigStatus configStatus) {
        this.configStatus = configStatus;
    }
}
