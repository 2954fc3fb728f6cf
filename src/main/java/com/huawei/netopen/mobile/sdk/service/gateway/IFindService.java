package com.huawei.netopen.mobile.sdk.service.gateway;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface IFindService {
}
