package com.huawei.netopen.mobile.sdk.network.socket;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SocketClientUtil {

    public static String getResult(String string, byte[] arg) {
        // GEN
        return null;
    }

    public static byte[] getByteResult(String string, String string1) {
        // GEN
        return null;
    }
}
