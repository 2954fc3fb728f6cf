package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Initial configuration status of the gateway, carried as the text that the gateway reports.
 */
public final class GatewayConfigStatus {
    private final String value;

    private GatewayConfigStatus(String value) {
        this.value = value;
    }

    /**
     * The GatewayConfigStatus for the value that the gateway reports.
     */
    public static GatewayConfigStatus createGatewayConfigStatus(String value) {
        return new GatewayConfigStatus(value);
    }

    public String getValue() {
        return value;
    }
}
