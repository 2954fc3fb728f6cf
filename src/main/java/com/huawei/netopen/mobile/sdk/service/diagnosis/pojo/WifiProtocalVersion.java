package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum WifiProtocalVersion {
    VER802_11N("802.11n"),
    VER802_11AC("802.11ac"),
    VER802_11G("802.11g"),
    VER802_11A("802.11a"),
    VER802_11B("802.11b");
    private String value;

    WifiProtocalVersion(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
