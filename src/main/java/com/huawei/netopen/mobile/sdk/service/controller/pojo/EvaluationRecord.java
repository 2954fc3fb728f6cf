package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * One stored Wi-Fi test report.
 */
public class EvaluationRecord {
}
