/*
 * Extends the stored local token with a local account name and password. They go into the same
 * JSON object as the token fields, so toJSONObject and the JSON constructor round-trip all of them
 * together.
 */
package com.huawei.netopen.common.entity;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalInfoEntity extends LocalTokenEntity {
    /**
     * Shares the tag used by LocalTokenEntity, so serialization errors from both classes are
     * logged under one tag.
     */
    private static final String logTag = "LocalTokenManager";

    private String localAccount;

    private String localPwd;

    public LocalInfoEntity() {
    }

    public LocalInfoEntity(String localToken, LocalTokenManager.LocalTokenType localTokenType, String localAccount, String localPwd) {
        super(localToken, localTokenType);
        this.localAccount = localAccount;
        this.localPwd = localPwd;
    }

    /**
     * Missing keys give empty strings through optString, so an object written by the parent class
     * alone still loads, with a blank account and password.
     */
    public LocalInfoEntity(JSONObject json) {
        super(json);
        this.localAccount = json.optString("localAccount");
        this.localPwd = json.optString("localPwd");
    }

    @Override
    public JSONObject toJSONObject() {
        // Starts from the parent's object so the token, type and timestamp keys stay alongside the
        // two added ones.
        JSONObject json = super.toJSONObject();
        try {
            json.put("localAccount", localAccount);
            json.put("localPwd", localPwd);
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
        return json;
    }

    public String getLocalAccount() {
        return localAccount;
    }

    public String getLocalPwd() {
        return localPwd;
    }
}
