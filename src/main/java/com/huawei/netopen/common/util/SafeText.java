package com.huawei.netopen.common.util;

import org.json.JSONException;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SafeText {

    public static String safeExceptionLog(JSONException jSONException) {
        // GEN
        return null;
    }

    public static String safePath(String string) {
        // GEN
        return null;
    }
}
