package com.huawei.netopen.common.util;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ZipUtil {

    public static String unzip(String string, String string1, boolean flag) {
        // GEN
        return null;
    }
}
