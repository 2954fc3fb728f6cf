package com.huawei.netopen.mobile.sdk.wrapper;

import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class CommonWrapper {

    public static String getBasicXcMap() {
        // GEN
        return null;
    }

    public static String getBasicHead() {
        // GEN
        return null;
    }

    public static String getBasicXcHead() {
        // GEN
        return null;
    }

    public static JSONObject getExJsonHead(String string) {
        // GEN
        return null;
    }
}
