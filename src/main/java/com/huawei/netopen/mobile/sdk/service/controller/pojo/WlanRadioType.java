/*
 * Lists the three WLAN band choices with their wire strings and looks up the constant for a given
 * string.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * WLAN射频类型：2.4G/5G/all
 *
 */
public enum WlanRadioType {
    G2P4("2.4G"),
    G5("5G"),
    ALL("all");
    private String value;

    WlanRadioType(String type) {
        this.value = type;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Scans every constant and compares values ignoring case, e.g. "ALL" gives ALL; returns null
     * for unmatched or null input.
     */
    public static WlanRadioType createRadioType(String type) {
        WlanRadioType result = null;
        //遍历枚举类
        for (WlanRadioType radioType : WlanRadioType.values()) {
            //比较value，忽略大小写
            if (radioType.getValue().equalsIgnoreCase(type)) {
                result = radioType;
                break;
            }
        }
        return result;
    }
}
