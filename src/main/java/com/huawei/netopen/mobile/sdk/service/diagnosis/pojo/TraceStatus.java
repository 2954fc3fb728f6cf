package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * State of a traceroute.
 */
public class TraceStatus {
}
