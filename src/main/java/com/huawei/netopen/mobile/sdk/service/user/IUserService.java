package com.huawei.netopen.mobile.sdk.service.user;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface IUserService {
}
