package com.huawei.netopen.mobile.sdk.network;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

/**
 * The trust manager of the SDK's HTTPS connections to the cloud: BaseHTTPSTrustManager's
 * certificate and revocation checks.
 */
public class HTTPSTrustManager extends BaseHTTPSTrustManager {
    public HTTPSTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        super();
    }
}
