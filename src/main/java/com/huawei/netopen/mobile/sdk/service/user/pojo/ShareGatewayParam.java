package com.huawei.netopen.mobile.sdk.service.user.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ShareGatewayParam {
    private List<Object> accountInfoList;
    private boolean accountType;
    private boolean sendType;

    public List<Object> getAccountInfoList() {
        return accountInfoList;
    }

    public boolean getAccountType() {
        return accountType;
    }

    public boolean getSendType() {
        return sendType;
    }
}
