/*
 * Carries a local token, its LocalTokenManager type and a timestamp, and converts them to and from
 * a JSON object. toJSONObject writes the type by constant name, and the JSON constructor maps it
 * back through parseTokenType, so both must use the same key names. LocalInfoEntity builds on both
 * to add its own keys.
 */
package com.huawei.netopen.common.entity;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalTokenEntity implements IJSONObject {

    private static final String logTag = "LocalTokenManager";

    protected String localToken;

    protected LocalTokenManager.LocalTokenType localTokenType;

    /**
     * Stays 0 unless it is set through setTimeStamp or read from JSON; the other two constructors
     * leave it untouched.
     */
    protected long timeStamp;

    public LocalTokenEntity() {
    }

    public LocalTokenEntity(String localToken, LocalTokenManager.LocalTokenType localTokenType) {
        this.localToken = localToken;
        this.localTokenType = localTokenType;
    }

    /**
     * Absent keys give an empty token and a timestamp of 0 through optString and optLong.
     */
    public LocalTokenEntity(JSONObject json) {
        this.localToken = json.optString("localToken");
        this.localTokenType = parseTokenType(json.optString("localTokenType"));
        this.timeStamp = json.optLong("timeStamp");
    }

    public String getLocalToken() {
        return localToken;
    }

    public LocalTokenManager.LocalTokenType getLocalTokenType() {
        return localTokenType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("localToken", localToken);
            json.put("localTokenType", localTokenType.name());
            json.put("timeStamp", timeStamp);
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
        return json;
    }

    /**
     * Returns the first constant, in declaration order, whose name ends with the given text. A
     * full name written by toJSONObject maps back to itself unless an earlier constant's name also
     * ends with it. With no match at all it falls back to ONT.
     */
    private static LocalTokenManager.LocalTokenType parseTokenType(String type) {
        for (LocalTokenManager.LocalTokenType value : LocalTokenManager.LocalTokenType.values()) {
            if (value.name().endsWith(type)) {
                return value;
            }
        }
        return LocalTokenManager.LocalTokenType.ONT;
    }

}
