package com.huawei.netopen.mobile.sdk.wrapper;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ConsumerAppWrapper {

    public static String createGetSignPrivacyStatementPacket(String string) {
        // GEN
        return null;
    }

    public static String getSignPrivacyCommonStatementPack(String string) {
        // GEN
        return null;
    }

    public static String signPrivacyStatement(String string) {
        // GEN
        return null;
    }
}
