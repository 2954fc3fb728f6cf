package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Connection type of a WAN, carried as the text that the gateway reports.
 */
public final class GatewayConnectionType {
    private final String value;

    private GatewayConnectionType(String value) {
        this.value = value;
    }

    /**
     * The GatewayConnectionType for the value that the gateway reports.
     */
    public static GatewayConnectionType createConnectionType(String value) {
        return new GatewayConnectionType(value);
    }

    public String getValue() {
        return value;
    }
}
