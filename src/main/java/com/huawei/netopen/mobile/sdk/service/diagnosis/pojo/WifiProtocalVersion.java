package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum WifiProtocalVersion {
    VER802_11N,
    VER802_11AC,
    VER802_11G,
    VER802_11A,
    VER802_11B;
    private String value;

    public String getValue() {
        return value;
    }
}
