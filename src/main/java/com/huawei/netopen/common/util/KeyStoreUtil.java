/*
 * Keeps one process-wide handle to the Android key store and makes sure an RSA key pair exists
 * there under a given alias. initKeyStore must run before getKeyStore returns anything but null.
 * It loads the store and creates a key pair only when the alias is absent: systems at API 23 and
 * above use the newer key spec, and older ones use the older generator spec, which needs the SDK's
 * stored context. Failures are only logged, so a caller cannot tell from the call whether a key
 * exists.
 */
package com.huawei.netopen.common.util;

import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

/**
 * 密钥生成
 */
public final class KeyStoreUtil {
    private static final String logTag = KeyStoreUtil.class.getName();

    /**
     * Created lazily under the class lock in getInstance; every later call returns the same
     * object.
     */
    private static KeyStoreUtil instance;
    /**
     * Null until initKeyStore gets the store instance; all callers share it through the singleton.
     */
    private KeyStore keyStore;

    private KeyStoreUtil() {
    }

    public static KeyStoreUtil getInstance() {
        synchronized (KeyStoreUtil.class) {
            if (instance == null) {
                instance = new KeyStoreUtil();
            }
            return instance;
        }
    }

    public final KeyStore getKeyStore() {
        return keyStore;
    }

    public final void initKeyStore(String alias) {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android key store takes no input stream, and load(null) must run before aliases
            // can be read or keys added.
            keyStore.load(null);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            Logger.info(logTag, "initKeyStore error", e);
            return;
        }

        //need system version >= Android 4.3
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !"".equals(alias)) {
            try {
                // Keys stay in the store across runs, so a pair is made only the first time an
                // alias is seen and later calls reuse it.
                if (!keyStore.containsAlias(alias)) {
                    KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // At API 23 and above the pair is limited to encrypt and decrypt with OAEP
                        // padding, with SHA-256 or SHA-512 as the OAEP digest.
                        kpg.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                                .build());
                    } else {
                        KeyPairGeneratorSpec keyPairGeneratorSpec = null;
                        Calendar start = Calendar.getInstance();
                        Calendar end = Calendar.getInstance();
                        // The pair's self-signed certificate is valid from now until one year
                        // later.
                        end.add(Calendar.YEAR, 1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            keyPairGeneratorSpec = new KeyPairGeneratorSpec.Builder(MobileSDKInitalCache.getInstance().getCtx())
                                    .setAlias(alias)
                                    .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                                    .setSerialNumber(BigInteger.ONE)
                                    .setStartDate(start.getTime())
                                    .setEndDate(end.getTime())
                                    .build();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            kpg.initialize(keyPairGeneratorSpec);
                        }
                    }
                    // Generation stores the new pair in the Android key store under the alias; the
                    // returned pair is not kept here.
                    kpg.generateKeyPair();
                }
            } catch (NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
                Logger.error(logTag, "createNewKeys error");
            }
        }
    }
}
