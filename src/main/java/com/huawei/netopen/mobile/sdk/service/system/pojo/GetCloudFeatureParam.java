package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GetCloudFeatureParam {
    private String mac;
    private String tenantId;
    private String account;

    public String getMac() {
        return mac;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getAccount() {
        return account;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
