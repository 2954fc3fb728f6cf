package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GatewayInfo {
    public static final int ServiceState = 0;
    private String deviceId;
    private String gatewayNickname;
    private String managerAccount;
    private Object tenantInfo;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGatewayNickname(String gatewayNickname) {
        this.gatewayNickname = gatewayNickname;
    }

    public void setManagerAccount(String managerAccount) {
        this.managerAccount = managerAccount;
    }

    public void setTenantInfo(Object tenantInfo) {
        this.tenantInfo = tenantInfo;
    }

    public static class ServiceState {

        public static String createServiceState(String string) {
            // GEN
            return null;
        }
    }
}
