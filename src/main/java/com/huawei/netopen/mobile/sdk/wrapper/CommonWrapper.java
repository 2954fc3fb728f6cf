package com.huawei.netopen.mobile.sdk.wrapper;

import java.util.Map;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class CommonWrapper {

    public static JSONObject getExJsonHead(String string) {
        // GEN
        return null;
    }

    public static JSONObject getBasicHead() {
        // GEN
        return null;
    }

    public static JSONObject getBasicXcHead() {
        // GEN
        return null;
    }

    public static Map<String,String> getBasicXcMap() {
        // GEN
        return null;
    }
}
