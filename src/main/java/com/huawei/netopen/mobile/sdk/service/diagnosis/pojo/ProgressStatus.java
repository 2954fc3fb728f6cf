package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Progress of a single-point Wi-Fi test.
 */
public enum ProgressStatus {
}
