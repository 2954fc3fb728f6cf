/*
 * Builds an X509 trust manager for HTTPS whose trust anchors are a certificate bundled in the app
 * assets plus any backup certificates stored in shared preferences. It can also screen server
 * chains against a revocation list read from assets. The constructor loads the key store and the
 * CRL once. checkServerTrusted runs the platform's chain validation first and the revocation test
 * second, inside one try, so either failure reaches the same notification path. The static CRL
 * switch is shared by every instance and read on each server check.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.IOUtils;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.netopen.mobile.sdk.network.security.UntrustServerNotifyCallback;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class BaseHTTPSTrustManager implements X509TrustManager {
    private static final String className = BaseHTTPSTrustManager.class.getName();

    /**
     * Shared by all instances: when true, checkServerTrusted skips the revocation pass even if a
     * CRL was loaded.
     */
    private static boolean crlCheckStatus = false;

    /**
     * Set by the constructor to the first X509TrustManager the factory yields; all three interface
     * methods delegate to it.
     */
    private X509TrustManager defaultTrustManager = null;

    /**
     * Stays null when the CRL asset cannot be read or parsed, which turns revocation checking off
     * for this instance.
     */
    private X509CRL intermediateCrl = null;

    public BaseHTTPSTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(loadHttpsKeyStore());
        final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }
        InputStream fis = null;
        try {
            // A missing or malformed CRL is only logged, so construction still succeeds.
            fis = MobileSDKInitalCache.getInstance().getCtx().getAssets().open("intermediateCA.crl");
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            intermediateCrl = (X509CRL) certificateFactory.generateCRL(fis);
        } catch (IOException e) {
            Logger.error(className, "read crl file error", e);
        } catch (CertificateException e) {
            Logger.error(className, "get cert error", e);
        } catch (CRLException e) {
            Logger.error(className, "generate crl error", e);
        } finally {
            IOUtils.close(fis);
        }

        // Only the first X509TrustManager is kept; if there is none the constructor throws,
        // because every check delegates to it.
        for (int i = 0; i < trustManagers.length; i++) {
            TrustManager tm = trustManagers[i];
            if (tm instanceof X509TrustManager) {
                defaultTrustManager = (X509TrustManager) tm;
                return;
            }
        }
        throw new KeyStoreException("Couldn't initialize");
    }

    public static boolean isCrlCheckStatus() {
        return crlCheckStatus;
    }

    public static void setCrlCheckStatus(boolean crlCheckStatus) {
        BaseHTTPSTrustManager.crlCheckStatus = crlCheckStatus;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    /**
     * Validates the given certificate chain with the default trust manager and
     * checks each certificate against the CRL. On failure, notifies the
     * registered callback to warn the upper layer.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            defaultTrustManager.checkServerTrusted(chain, authType);
            // Runs only after the chain validates, and only when a CRL was loaded and the switch
            // is false. Certificates are tested in array order, and the first revoked one throws.
            if (intermediateCrl != null && !crlCheckStatus) {
                for (X509Certificate cert : chain) {
                    checkCertRevoked(intermediateCrl, cert);
                }
            }
        } catch (CertificateException ce) {
            // Throttles the warning to one per 10000 ms window, shared through
            // SSLCertificateManager. Example: a failure at t=0 notifies and stores 0, one at
            // t=4000 is silent, and one at t=10001 notifies again. The time is stored only when a
            // callback is registered.
            if (System.currentTimeMillis() - SSLCertificateManager.callTrustCallBackTime > 10000) {
                UntrustServerNotifyCallback untrustServerNotifyCallback = HwNetopenMobileSDK.getUntrustServerNotifyCallback();
                if (untrustServerNotifyCallback != null) {
                    SSLCertificateManager.setCallTrustCallBackTime(System.currentTimeMillis());
                    untrustServerNotifyCallback.untrustServerNotify(new HwCertificate(chain));
                }
            }
            // Always rethrows, so the handshake fails whether or not the listener was told. A
            // revocation from checkCertRevoked also lands here, so the listener gets both the
            // revoked notice and the untrusted notice.
            throw new CertificateException("Untrusted Certificates",ce);
        }
    }

    /**
     * Tests one certificate against the given CRL. A revoked certificate is reported to the
     * registered callback as a one-element chain before the exception is thrown.
     */
    public static void checkCertRevoked(X509CRL crl, X509Certificate cert) throws CertificateException {
        if (crl.isRevoked(cert)) {
            Logger.error(className, "certificates Revoked");
            UntrustServerNotifyCallback untrustServerNotifyCallback = HwNetopenMobileSDK.getUntrustServerNotifyCallback();
            if (untrustServerNotifyCallback != null) {
                untrustServerNotifyCallback.registerRevokedServerCallback(new HwCertificate(new Certificate[]{cert}));
            }
            throw new CertificateException("certificates Revoked");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }

    /**
     * Loads the server certificate from assets and the backup
     * certificates in SharedPreferences.
     */
    private static KeyStore loadHttpsKeyStore() {
        InputStream certStream = null;
        try {
            certStream = MobileSDKInitalCache.getInstance().getCtx().getAssets().open("hwnetopen.cer");
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate ca = certificateFactory.generateCertificate(certStream);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Null stream and password create an empty in-memory key store for the entries below.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("https", ca);

            // Adds the backup certificates as separate entries.
            String certificates = BaseSharedPreferences.getString("https_certificate");
            if (!StringUtils.isEmpty(certificates)) {
                // The preference value holds a serialized Certificate array. Its entries are named
                // https0, https1 and so on, so they never overwrite the bundled https entry.
                Certificate[] certs = (Certificate[]) Util.string2SerializeObject(certificates);
                if (certs != null) {
                    for (int i = 0; i < certs.length; i++) {
                        try {
                            keyStore.setCertificateEntry("https" + i, certs[i]);
                        } catch (KeyStoreException ke) {
                            // A bad backup entry is logged and skipped, and the rest are still
                            // added.
                            Logger.error(className, "setCertificateEntry KeyStoreException", ke);
                        }
                    }
                }
            }
            return keyStore;
        } catch (CertificateException e) {
            Logger.error(className, "getHttpsKeyStore CertificateException", e);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(className, "getHttpsKeyStore NoSuchAlgorithmException", e);
        } catch (KeyStoreException e) {
            Logger.error(className, "getHttpsKeyStore KeyStoreException", e);
        } catch (IOException e) {
            Logger.error(className, "getHttpsKeyStore IOException", e);
        } finally {
            IOUtils.close(certStream);
        }
        // Reached only after a logged exception, so the constructor then initializes the factory
        // with null.
        return null;
    }
}
