/*
 * Decrypts Base64 RSA ciphertext with a private key held in the platform KeyStore under a given
 * alias, either for one string or for every value of a JSON object. The instance is a lazily
 * created singleton, and each call first has KeyStoreUtil initialise the store for the alias. The
 * cipher is RSA/ECB with OAEP padding, SHA-256 as the digest and SHA-1 for MGF1. RSAEncryptUtil
 * uses the same parameters, and decryption succeeds only when both sides match.
 */
package com.huawei.netopen.common.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RSA解密工具类
 *
 */
public final class RSADecryptUtil {
    private static final String decryptLogTag = RSADecryptUtil.class.getName();
    private static RSADecryptUtil instance = null;

    private RSADecryptUtil() {

    }

    // 单例模式
    public static RSADecryptUtil getInstance() {
        // Creation runs under the class lock, so concurrent first calls share one instance.
        synchronized (RSADecryptUtil.class) {
            if (instance == null) {
                instance = new RSADecryptUtil();
            }
        }
        return instance;
    }

    public final String decryptString(final String inputString, final String alias) {
        String outputString = "";
        // An empty alias or input returns "" without touching the KeyStore.
        if (!"".equals(alias) && !"".equals(inputString)) {
            @SuppressLint("ObsoleteSdkInt")
            int intint = Build.VERSION.SDK_INT;
            // initKeyStore is called only on API 18 and later; on older releases the store is used
            // as KeyStoreUtil already holds it, and a null store gives "".
            if (intint >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                KeyStoreUtil.getInstance().initKeyStore(alias);
            }
            if (KeyStoreUtil.getInstance().getKeyStore() == null) {
                return outputString;
            }
            // 用字节流存放解密结果
            Cipher outCipher = null;    //Cipher解密对象
            byte[] cipherText = null;   //存放明文
            CipherInputStream cipherIn = null;
            try {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) KeyStoreUtil.getInstance()
                        .getKeyStore().getEntry(alias, null);
                if (privateKeyEntry == null) {
                    // Without a key entry for the alias the input is returned unchanged, unlike
                    // the caught failures below, which return "".
                    return inputString;
                }
                outCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256",
                        "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);
                outCipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey(), spec);
                cipherIn = new CipherInputStream(new ByteArrayInputStream(
                        Base64.decode(inputString, Base64.NO_WRAP)), outCipher);

                // The stream is read one byte at a time into a list, copied to an array, then
                // decoded as UTF-8.
                List<Byte> values = new ArrayList<>();
                int nextByte;
                while ((nextByte = cipherIn.read()) != -1) {
                    values.add((byte) nextByte);
                }
                cipherText = new byte[values.size()];
                for (int i = 0; i < cipherText.length; i++) {
                    cipherText[i] = values.get(i);
                }
                outputString = new String(cipherText, 0, cipherText.length, "UTF-8");
            } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | UnrecoverableEntryException
                    | NoSuchPaddingException | KeyStoreException | InvalidAlgorithmParameterException e) {
                // outputString is set only after the whole stream is read, so any caught failure
                // returns "".
                Logger.error(decryptLogTag, "decryptString error", e);
            }
        }
        return outputString;
    }

    /**
     * Each top-level value is decrypted with the same alias and stored under its original key, and
     * a value that fails to decrypt becomes "". If parsing or reading fails, the object built so
     * far is returned, which is "{}" when the input is not JSON at all.
     */
    public final String decryptLocalTokenMapString(final String jsonString, final String alias) {
        JSONObject jsonObject = new JSONObject();
        JSONObject originJson;
        try {
            originJson = new JSONObject(jsonString);
            Iterator<String> it = originJson.keys();
            while (it.hasNext()) {
                String key = it.next();
                jsonObject.put(key, decryptString(originJson.getString(key), alias));
            }
        } catch (JSONException e) {
            Logger.error(decryptLogTag, "JSONException", e);
        }

        return jsonObject.toString();
    }
}
