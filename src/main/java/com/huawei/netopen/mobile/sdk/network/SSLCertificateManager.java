/*
 * Holds the process-wide TLS state as static fields: the two trust managers, the last time the
 * untrusted-server callback ran, and a lazily built TLS 1.2 context. NearHTTPSTrustManager reads
 * and updates the callback time to throttle notices. getSslContext builds the context from the
 * base trust manager only, so that manager must be set first, and resetSslContext must follow a
 * change for the change to take effect.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.util.Logger;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * certificate manager
 * 
 */
public final class SSLCertificateManager {
    
    private static BaseHTTPSTrustManager trustManager;
    
    private static NearHTTPSTrustManager nearTrustManager;
    
    /**
     * 上一次回调信任的时候
     */
    static long callTrustCallBackTime;
    
    /**
     * Cached after the first successful build and reused until resetSslContext clears it.
     */
    private static SSLContext sslContext;
    
    public static BaseHTTPSTrustManager getTrustManager() {
        return trustManager;
    }
    
    public static NearHTTPSTrustManager getNearTrustManager() {
    	return nearTrustManager;
    }
    
    public static void setTrustManager(BaseHTTPSTrustManager trustManager) {
    	SSLCertificateManager.trustManager = trustManager;
    }
    
    public static void setNearTrustManager(NearHTTPSTrustManager nearTrustManager) {
    	SSLCertificateManager.nearTrustManager = nearTrustManager;
    }
    
    private SSLCertificateManager() {
        
    }
    
    public static SSLContext getSslContext() {
        if (SSLCertificateManager.sslContext == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLSv1.2");
                // No key managers are given, so the context presents no client certificate; trust
                // decisions come only from the base trust manager.
                context.init(null, new TrustManager[] {SSLCertificateManager.trustManager}, new SecureRandom());
                SSLCertificateManager.sslContext = context;
            } catch (KeyManagementException e) {
                Logger.error("SSLCertificateManager", "KeyManagementException", e);
            } catch (NoSuchAlgorithmException e) {
                Logger.error("SSLCertificateManager", "NoSuchAlgorithmException", e);
            }
        }
        
        // Returns null if building failed; the next call then tries again.
        return SSLCertificateManager.sslContext;
    }
    
    public static void resetSslContext() {
        SSLCertificateManager.sslContext = null;
    }
    
    public static void setCallTrustCallBackTime(long time) {
        callTrustCallBackTime = time;
    }
}
