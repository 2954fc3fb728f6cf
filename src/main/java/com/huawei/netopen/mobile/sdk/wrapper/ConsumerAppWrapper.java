package com.huawei.netopen.mobile.sdk.wrapper;

import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ConsumerAppWrapper {

    public static JSONObject createGetSignPrivacyStatementPacket(String string) {
        // GEN
        return null;
    }

    public static JSONObject getSignPrivacyCommonStatementPack(String string) {
        // GEN
        return null;
    }

    public static JSONObject signPrivacyStatement(String string) {
        // GEN
        return null;
    }
}
