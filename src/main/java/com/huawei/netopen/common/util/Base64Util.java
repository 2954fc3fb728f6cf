package com.huawei.netopen.common.util;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class Base64Util {

    public static String decodeToString(String string) {
        // GEN
        return null;
    }

    public static String encode(String string) {
        // GEN
        return null;
    }

    public static void setBase64Enable(boolean flag) {
        // GEN
    }
}
