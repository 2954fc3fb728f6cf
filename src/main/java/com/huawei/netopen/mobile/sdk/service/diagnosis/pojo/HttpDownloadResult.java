package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns (those of {@link HttpResult}).
 */
public class HttpDownloadResult extends HttpResult {
}
