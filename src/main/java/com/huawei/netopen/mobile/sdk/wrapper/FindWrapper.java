package com.huawei.netopen.mobile.sdk.wrapper;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class FindWrapper {

    public static String createFindPacket(String string, String string1, String string2) {
        // GEN
        return null;
    }
}
