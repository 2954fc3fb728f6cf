package com.huawei.netopen.common.util;

import com.huawei.netopen.common.util.ErrorCode;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class RestUtil {

    public static String postUrl(String string) {
        // GEN
        return null;
    }

    public static String getUrl(String string, JSONObject jSONObject) {
        // GEN
        return null;
    }

    public static String replaceServerIp(String string) {
        // GEN
        return null;
    }

    public static String getExceptionId(JSONObject jSONObject) {
        // GEN
        return null;
    }

    public static boolean isReplaceHostIp() {
        // GEN
        return false;
    }

    public static String replaceHostIpFromUrl(String string) {
        // GEN
        return null;
    }

    public static String getExceptionInfo(JSONObject jSONObject) {
        // GEN
        return null;
    }

    public static String addTrustedUrl(String string) {
        // GEN
        return null;
    }

    public static String getWebSocketPath() {
        // GEN
        return null;
    }

    public static String getErrorCode(JSONObject jSONObject) {
        // GEN
        return null;
    }
}
