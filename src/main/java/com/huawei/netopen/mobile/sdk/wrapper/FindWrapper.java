package com.huawei.netopen.mobile.sdk.wrapper;

import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class FindWrapper {

    public static JSONObject createFindPacket(String string, String string1, String string2) {
        // GEN
        return null;
    }
}
