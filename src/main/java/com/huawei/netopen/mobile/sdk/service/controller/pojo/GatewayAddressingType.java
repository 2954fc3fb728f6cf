package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Addressing type of a WAN, carried as the text that the gateway reports.
 */
public final class GatewayAddressingType {
    private final String value;

    private GatewayAddressingType(String value) {
        this.value = value;
    }

    /**
     * The GatewayAddressingType for the value that the gateway reports.
     */
    public static GatewayAddressingType createAddressingType(String value) {
        return new GatewayAddressingType(value);
    }

    public String getValue() {
        return value;
    }
}
