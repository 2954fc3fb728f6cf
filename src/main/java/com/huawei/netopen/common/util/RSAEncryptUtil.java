/*
 * Encrypts strings with the public key from the certificate stored in the platform KeyStore under
 * a given alias, either for one string or for every value of a JSON object. Output is Base64
 * without line breaks. It is meant for RSADecryptUtil, which uses the same OAEP parameters and the
 * matching private key. The class is a lazily created singleton, and each caught failure in
 * encryptString yields an empty string instead of an exception.
 */
package com.huawei.netopen.common.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.spec.MGF1ParameterSpec;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RSA加密工具类
 *
 */
public final class RSAEncryptUtil {

    private static final String encryptLogTag = RSAEncryptUtil.class.getName();
    private static RSAEncryptUtil instance = null;

    private RSAEncryptUtil() {

    }

    // 单例模式
    public static RSAEncryptUtil getInstance() {
        // Created under the class lock, so concurrent first calls share one instance.
        synchronized (RSAEncryptUtil.class) {
            if (instance == null) {
                instance = new RSAEncryptUtil();
            }
        }
        return instance;
    }

    public final String encryptString(final String inputString, final String alias) {
        // An empty alias or input gives "" straight away.
        if (!"".equals(alias) && !"".equals(inputString)) {
            @SuppressLint("ObsoleteSdkInt")
            int intint = Build.VERSION.SDK_INT;
            if (intint >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                KeyStoreUtil.getInstance().initKeyStore(alias);
            }
            if (KeyStoreUtil.getInstance().getKeyStore() == null) {
                return "";
            }
            // 用字节流存放密文
            byte[] cipherText = null; //存放密文
            Cipher inCipher; //Cipher加密对象
            CipherOutputStream cipherOut = null;
            try {
                // Only the private key entry is looked up, and the encryption key comes from its
                // certificate, so encryption and decryption must use the same alias.
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) KeyStoreUtil.getInstance()
                        .getKeyStore().getEntry(alias, null);
                if (inputString.isEmpty() || privateKeyEntry == null) {
                    return "";
                }
                inCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256",
                        "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);
                // A single RSA/ECB block holds the whole UTF-8 input, so it must fit within one
                // OAEP block: for a 2048-bit key that is 256 - 2*32 - 2 = 190 bytes.
                inCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey(), spec);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                cipherOut = new CipherOutputStream(outputStream, inCipher);
                cipherOut.write(inputString.getBytes("UTF-8"));
                // close() runs the cipher's final step and flushes it into outputStream; reading
                // the bytes before closing would give nothing, because RSA emits its block only at
                // the end.
                cipherOut.close();
                cipherText = outputStream.toByteArray();
            } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | UnrecoverableEntryException
                    | NoSuchPaddingException | KeyStoreException | InvalidAlgorithmParameterException e) {
                Logger.error(encryptLogTag, "encryptString error", e);
            }
            // cipherText stays null when an exception was caught, giving "".
            if (cipherText == null) {
                return "";
            }
            // NO_WRAP keeps the result on one line, matching the NO_WRAP decode in RSADecryptUtil.
            return Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
        return "";
    }

    /**
     * Encrypts each top-level value under its key with the same alias, and a value that cannot be
     * encrypted becomes "". On a JSON error the object built so far is returned.
     */
    public final String encryptLocalTokenMapString(final String jsonString, final String alias) {
        JSONObject jsonObject = new JSONObject();
        JSONObject originJson;
        try {
            originJson = new JSONObject(jsonString);
            Iterator<String> it = originJson.keys();
            while (it.hasNext()) {
                String key = it.next();
                jsonObject.put(key, encryptString(originJson.getString(key), alias));
            }
        } catch (JSONException e) {
            Logger.error(encryptLogTag, "JSONException", e);
        }

        return jsonObject.toString();
    }
}
