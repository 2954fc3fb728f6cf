package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public enum VerifyCodeType {
    REGISTER_BY_ACCOUNT,
    REGISTER_BY_PHONE,
    REGISTER_BY_EMAIL,
    FIND_PASSWORD_BY_PHONE,
    FIND_PASSWORD_BY_EMAIL,
    FIND_PASSWORD_BY_ACCOUNT,
    CHECK_USER_BIND_PHONE,
    CHECK_USER_BIND_EMAIL,
    TRANSFER_ADMIN_RIGHTS;
}
