/*
 * Two static converters between message text and bytes. A null dataType, like any type other than
 * "hex", takes the UTF-8 path, and null data gives an empty result.
 */
package com.huawei.netopen.mobile.sdk.network.socket;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Converts the data of a page's socket messages: type "hex" travels as hexadecimal text, any
 * other type as UTF-8 text.
 */
public final class SocketClientUtil {
    private SocketClientUtil() {
    }

    public static byte[] getByteResult(String dataType, String msg) {
        if (msg == null) {
            return new byte[0];
        }
        if ("hex".equalsIgnoreCase(dataType)) {
            // For example, "0a ff" becomes "0aff" and then the bytes 0x0a and 0xff. An odd
            // trailing digit is dropped by length / 2, and a pair that is not hex throws
            // NumberFormatException.
            String hex = msg.replaceAll("\\s", "");
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return bytes;
        }
        return msg.getBytes(StandardCharsets.UTF_8);
    }

    public static String getResult(String dataType, byte[] data) {
        if (data == null) {
            return "";
        }
        if ("hex".equalsIgnoreCase(dataType)) {
            StringBuilder sb = new StringBuilder();
            for (byte b : data) {
                // %02x writes two lowercase digits per byte, and a negative byte such as -1 prints
                // as ff.
                sb.append(String.format(Locale.ENGLISH, "%02x", b));
            }
            return sb.toString();
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
