package com.huawei.netopen.common.util;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SecurityUtils {

    public static String getSequenceId() {
        // GEN
        return null;
    }
}
