package com.huawei.netopen.mobile.sdk.service.dpi.pojo;

/**
 * What a terminal traffic query shows.
 */
public class TerminalNetShowOption {
}
