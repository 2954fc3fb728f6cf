package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Whether the 2.4G and 5G SSIDs are combined.
 */
public enum DualbandCombineStatus {
    DUALBAND_COMBINE_OFF("0"),
    DUALBAND_COMBINE_ON("1");

    private final String value;

    DualbandCombineStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
