package com.huawei.netopen.mobile.sdk.network.security;

import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface UntrustServerNotifyCallback {

    String untrustServerNotify(HwCertificate hwCertificate);

    String registerRevokedServerCallback(HwCertificate hwCertificate);
}
