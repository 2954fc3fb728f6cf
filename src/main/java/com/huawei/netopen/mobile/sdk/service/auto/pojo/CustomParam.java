package com.huawei.netopen.mobile.sdk.service.auto.pojo;

/**
 * Custom settings of an internet control configuration.
 */
public class CustomParam {
}
