package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GatewayInfo {
    private ServiceState serviceState;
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

    public enum ServiceState {
        ACTIVE;

        /**
         * The state whose name matches the cloud's text, whatever its case; null for any other
         * text.
         */
        public static ServiceState createServiceState(String value) {
            for (ServiceState state : values()) {
                if (state.name().equalsIgnoreCase(value)) {
                    return state;
                }
            }
            return null;
        }
    }

    public void setServiceState(ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    public ServiceState getServiceState() {
        return serviceState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGatewayNickname() {
        return gatewayNickname;
    }

    public String getManagerAccount() {
        return managerAccount;
    }

    public Object getTenantInfo() {
        return tenantInfo;
    }
}
