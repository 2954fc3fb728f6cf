package com.huawei.netopen.mobile.sdk.service.user.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class UnshareGatewayParam {
    private List<Object> accountList;

    public List<Object> getAccountList() {
        return accountList;
    }
}
