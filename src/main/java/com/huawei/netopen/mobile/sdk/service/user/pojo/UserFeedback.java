package com.huawei.netopen.mobile.sdk.service.user.pojo;

import org.json.JSONObject;

/**
 * One feedback entry of the user, kept as the cloud sent it.
 */
public class UserFeedback {
    private final JSONObject feedback;

    public UserFeedback() {
        this(null);
    }

    public UserFeedback(JSONObject feedback) {
        this.feedback = feedback == null ? new JSONObject() : feedback;
    }

    public JSONObject toJSONObject() {
        return feedback;
    }
}
