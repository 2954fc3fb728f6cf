package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Registration state of the gateway on the cloud.
 */
public enum UdpStatus {
    NORMAL("NORMAL"),
    NOT_EXIST("NOT_EXIST");

    private final String value;

    UdpStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
