package com.huawei.netopen.mobile.sdk.network.security;

import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;

/**
 * Told when a server presents a certificate that the SDK does not trust, or one that is revoked.
 */
public interface UntrustServerNotifyCallback {

    String untrustServerNotify(HwCertificate hwCertificate);

    String registerRevokedServerCallback(HwCertificate hwCertificate);
}
