package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.mobile.sdk.service.user.IUserService;

/**
 * The user service registered for IUserService: BaseUserService's work behind the IUserService
 * interface.
 */
public class UserService extends BaseUserService implements IUserService {
}
