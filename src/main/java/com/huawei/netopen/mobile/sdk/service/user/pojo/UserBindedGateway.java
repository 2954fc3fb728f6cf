/*
 * A gateway bound to the user: the fields inherited from GatewayInfo plus a device id, tenant
 * data, nickname, manager account and service state, each with a plain setter and getter.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayInfo.ServiceState;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TenantInfo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class UserBindedGateway extends GatewayInfo {
    private String deviceId;
    /**
     * This field has no default, unlike the empty JSONObject that TenantInfo's own constructors
     * fall back to. It stays null until setTenantInfo runs, so callers of getTenantInfo must
     * handle null.
     */
    private TenantInfo tenantInfo;
    private String gatewayNickname;
    private String managerAccount;
    /**
     * ServiceState is the type nested in GatewayInfo, imported by its inner name; this subclass
     * holds the value in its own field.
     */
    private ServiceState serviceState;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTenantInfo(TenantInfo tenantInfo) {
        this.tenantInfo = tenantInfo;
    }

    public void setGatewayNickname(String gatewayNickname) {
        this.gatewayNickname = gatewayNickname;
    }

    public void setManagerAccount(String managerAccount) {
        this.managerAccount = managerAccount;
    }

    public void setServiceState(ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public TenantInfo getTenantInfo() {
        return tenantInfo;
    }

    public String getGatewayNickname() {
        return gatewayNickname;
    }

    public String getManagerAccount() {
        return managerAccount;
    }

    public ServiceState getServiceState() {
        return serviceState;
    }
}
