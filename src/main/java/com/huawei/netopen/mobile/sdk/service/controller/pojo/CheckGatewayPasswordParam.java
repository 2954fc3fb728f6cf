package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class CheckGatewayPasswordParam {
    private String gatewayAdminAccount;
    private String gatewayAdminPassword;

    public String getGatewayAdminAccount() {
        return gatewayAdminAccount;
    }

    public String getGatewayAdminPassword() {
        return gatewayAdminPassword;
    }

    public void setGatewayAdminAccount(String gatewayAdminAccount) {
        this.gatewayAdminAccount = gatewayAdminAccount;
    }

    public void setGatewayAdminPassword(String gatewayAdminPassword) {
        this.gatewayAdminPassword = gatewayAdminPassword;
    }
}
