package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * One channel entry of a radio band.
 */
public class ChannelInfo {
}
