/*
 * Input for a simple gateway bind: the device MAC and the gateway admin account and password,
 * stored as given.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SimpleBindGatewayParam {
    private String deviceMac;
    private String gatewayAdminAccount;
    /**
     * The password is held as a plain String and returned unchanged by its getter; nothing here
     * masks or checks it.
     */
    private String gatewayAdminPassword;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getGatewayAdminAccount() {
        return gatewayAdminAccount;
    }

    public String getGatewayAdminPassword() {
        return gatewayAdminPassword;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setGatewayAdminAccount(String gatewayAdminAccount) {
        this.gatewayAdminAccount = gatewayAdminAccount;
    }

    public void setGatewayAdminPassword(String gatewayAdminPassword) {
        this.gatewayAdminPassword = gatewayAdminPassword;
    }
}
