package com.huawei.netopen.mobile.sdk.impl.service.dpi;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DPIService {
}
