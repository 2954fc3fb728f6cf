package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

/**
 * What a home-network traffic query shows.
 */
public class HomeNetWorkShowOption {
}
