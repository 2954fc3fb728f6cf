/*
 * Builds the X.509 trust check for server TLS handshakes from two app assets: a certificate file
 * that fills a fresh in-memory trust store, and a revocation list. The constructor loads both and
 * keeps the first X.509 manager the platform factory returns, and checkServerTrusted delegates to
 * it. After that check passes, it tests each chain certificate against the revocation list, but
 * only while the static crlCheckStatus flag is false. Any rejection notifies the SDK's
 * untrusted-server callback at most once every ten seconds, using a timestamp shared through
 * SSLCertificateManager, and then rethrows so the handshake fails.
 */
package com.huawei.netopen.mobile.sdk.network;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.IOUtils;
import com.huawei.netopen.common.util.Logger;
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
import java.util.Collection;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * NearHTTPSTrustManager
 */
public class NearHTTPSTrustManager implements X509TrustManager {

    private static final String className = NearHTTPSTrustManager.class.getCanonicalName();

    /**
     * Static, so one value covers every instance; checkServerTrusted runs its revocation pass only
     * while this is false.
     */
    private static boolean crlCheckStatus = false;

    public static boolean isCrlCheckStatus() {
        return crlCheckStatus;
    }

    public static void setCrlCheckStatus(boolean crlCheckStatus) {
        NearHTTPSTrustManager.crlCheckStatus = crlCheckStatus;
    }

    private X509TrustManager trustManager = null;
    /**
     * Revocation list read by the constructor; it stays null if the asset cannot be read or
     * parsed, and checkServerTrusted then skips revocation checks.
     */
    private X509CRL crl = null;

    public NearHTTPSTrustManager()
            throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());

        try {
            // Loading with a null stream and password creates an empty store; a KeyStore must be
            // loaded before setCertificateEntry will accept entries.
            trustStore.load(null, null);
            X509Certificate[] certificates = loadTrustCertificates();
            int index = 0;
            // Aliases follow file order, e.g. trustcert_0 then trustcert_1, so no entry overwrites
            // another; an empty array leaves the store with no anchors.
            for (X509Certificate certificate : certificates) {
                String alias = "trustcert_" + index;
                trustStore.setCertificateEntry(alias, certificate);
                index++;
            }

            factory.init(trustStore);
        } catch (IOException e) {
            Logger.error(className, "getHttpsKeyStore IOException", e);
        } catch (CertificateException e) {
            Logger.error(className, "setCertificateEntry KeyStoreException", e);
        }

        TrustManager[] trustManagers = factory.getTrustManagers();

        if (trustManagers.length == 0) {
            throw new NoSuchAlgorithmException("no trust manager found");
        }

        InputStream crlInputStream = null;
        if (crl == null) {
            try {
                // The revocation list is read from the app assets through the cached context, so
                // the SDK context must be initialised before this constructor runs.
                crlInputStream = MobileSDKInitalCache.getInstance().getCtx().getAssets().open("intermediateCA.crl");
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                crl = (X509CRL) certificateFactory.generateCRL(crlInputStream);
            } catch (IOException e) {
                Logger.error(className, "error read crl file", e);
            } catch (CertificateException e) {
                Logger.error(className, "error get cert", e);
            } catch (CRLException e) {
                Logger.error(className, "error generate crl", e);
            } finally {
                IOUtils.close(crlInputStream);
            }
        }

        // The first X509TrustManager found wins and the constructor returns at once, so the throw
        // below is reached only when none of the returned managers is X.509.
        for (int i = 0; i < trustManagers.length; i++) {
            TrustManager trustManager = trustManagers[i];
            if (trustManager instanceof X509TrustManager) {
                this.trustManager = (X509TrustManager) trustManager;
                return;
            }
        }

        throw new KeyStoreException("Couldn't initialize");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        this.trustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        try {
            // Standard chain validation runs first, so the revocation pass only sees chains that
            // already passed it.
            this.trustManager.checkServerTrusted(chain, authType);

            if (!crlCheckStatus && crl != null) {
                for (X509Certificate cert : chain) {
                    // A revoked certificate throws from checkCertRevoked, which lands in the catch
                    // below, so revocation also triggers the untrusted-server notice and the
                    // rethrow.
                    checkCertRevoked(crl, cert);
                }
            }
        } catch (CertificateException e) {
            // Throttles notices through the shared timestamp, e.g. a failure at 0 s notifies, one
            // at 4 s does not, one at 11 s does; the time is only updated when a callback exists.
            if (System.currentTimeMillis() - SSLCertificateManager.callTrustCallBackTime > 10000) {

                UntrustServerNotifyCallback untrustServerNotifyCallback =
                        HwNetopenMobileSDK.getUntrustServerNotifyCallback();
                // 回调提示信任证书给rest层告知上层，传入证书
                if (untrustServerNotifyCallback != null) {
                    SSLCertificateManager.setCallTrustCallBackTime(System.currentTimeMillis());
                    untrustServerNotifyCallback.untrustServerNotify(new HwCertificate(chain));
                }
            }

            Logger.error(className, "CertificateException", e);

            // Rethrown after notifying, so the connection is still refused.
            throw e;
        }
    }

    /**
     * Reports a revoked certificate to the registered callback before throwing; a certificate not
     * on the list returns without any effect.
     */
    public static void checkCertRevoked(X509CRL crl, X509Certificate cert) throws CertificateException {
        if (crl.isRevoked(cert)) {
            Logger.error(className, "certificates Revoked");

            UntrustServerNotifyCallback untrustServerNotifyCallback =
                    HwNetopenMobileSDK.getUntrustServerNotifyCallback();
            if (untrustServerNotifyCallback != null) {
                untrustServerNotifyCallback.registerRevokedServerCallback(new HwCertificate(new Certificate[] {cert}));
            }

            throw new CertificateException("certification revoked");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The accepted-issuer list is always empty, whatever the trust store holds.
        return new X509Certificate[0];
    }

    /**
     * Reads every certificate in the trust.cer asset; any exception returns an empty array, so the
     * constructor then builds the factory from an empty store.
     */
    private static X509Certificate[] loadTrustCertificates() {
        X509Certificate[] tmp = new X509Certificate[0];
        InputStream crlInputStream = null;
        try {
            crlInputStream =
                    MobileSDKInitalCache.getInstance().getCtx().getAssets().open("trust.cer");
            final CertificateFactory factory = CertificateFactory.getInstance("X.509");
            final Collection<? extends java.security.cert.Certificate> list = factory.generateCertificates(crlInputStream);
            tmp = new X509Certificate[list.size()];
            return list.toArray(tmp);
        } catch (Exception e) {
            Logger.error(className, "getHttpsKeyStore", e);
            return tmp;
        } finally {
            IOUtils.close(crlInputStream);
        }
    }
}
