package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SetGatewayConfigStatusParam {
    private List<Object> configStatus;

    public List<Object> getConfigStatus() {
        return configStatus;
    }
}
