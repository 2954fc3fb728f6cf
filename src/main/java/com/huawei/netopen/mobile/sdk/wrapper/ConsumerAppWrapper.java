/*
 * Builds the small bodies of the privacy-statement calls, each a new JSONObject filled through
 * UserWrapper.with, with no credential fields.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import org.json.JSONObject;

/**
 * Builds the packets of the privacy-statement calls.
 */
public final class ConsumerAppWrapper {
    private ConsumerAppWrapper() {
    }

    public static JSONObject createGetSignPrivacyStatementPacket(String accountId) {
        return UserWrapper.with(new JSONObject(), "accountID", accountId);
    }

    public static JSONObject getSignPrivacyCommonStatementPack(String operator) {
        return UserWrapper.with(new JSONObject(), "operator", operator);
    }

    public static JSONObject signPrivacyStatement(String accountId) {
        // The agree field is always sent as the string "1".
        return UserWrapper.with(new JSONObject(), "accountID", accountId, "agree", "1");
    }
}
