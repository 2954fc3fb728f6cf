package com.huawei.netopen.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of the command Parameters exchanged with the gateway. The switch (on by default) lets
 * the messages travel as plain text instead.
 */
public final class Base64Util {
    private static volatile boolean base64Enable = true;

    private Base64Util() {
    }

    public static void setBase64Enable(boolean enable) {
        base64Enable = enable;
    }

    public static String encode(String text) {
        if (text == null || !base64Enable) {
            return text;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The decoded text; text that is not Base64 comes back unchanged.
     */
    public static String decodeToString(String text) {
        if (text == null || !base64Enable) {
            return text;
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
