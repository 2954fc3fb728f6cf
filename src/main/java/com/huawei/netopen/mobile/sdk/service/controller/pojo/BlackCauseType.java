package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Why a device is on the black list.
 */
public enum BlackCauseType {
    MANUAL,
    PARENTCONTROL;
}
