package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Up-link of the gateway (GPON, LAN, ...), carried as the text that the gateway reports.
 */
public final class UpLinkMode {
    private final String value;

    private UpLinkMode(String value) {
        this.value = value;
    }

    public static UpLinkMode createUpLinkMode(String value) {
        return new UpLinkMode(value);
    }

    public String getValue() {
        return value;
    }
}
