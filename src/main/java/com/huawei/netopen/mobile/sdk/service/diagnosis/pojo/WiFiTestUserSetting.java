/*
 * Serialises to a new, empty JSON object on each call, because the class holds no fields.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONObject;

/**
 * User settings of a Wi-Fi test.
 */
public class WiFiTestUserSetting implements IJSONObject {
    @Override
    public JSONObject toJSONObject() {
        return new JSONObject();
    }
}
