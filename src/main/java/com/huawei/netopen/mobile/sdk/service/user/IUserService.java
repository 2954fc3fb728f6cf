package com.huawei.netopen.mobile.sdk.service.user;

/**
 * The user service that getService hands out: every call of the base user service.
 */
public interface IUserService extends IBaseUserService {
}
