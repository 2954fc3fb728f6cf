package com.huawei.netopen.mobile.sdk.service.auto.pojo;

/**
 * One URL entry of a URL configuration.
 */
public class SingleUrlConfig {
}
