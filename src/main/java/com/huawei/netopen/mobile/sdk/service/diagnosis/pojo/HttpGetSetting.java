package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONObject;

/**
 * HTTP GET settings of a Wi-Fi test.
 */
public class HttpGetSetting implements IJSONObject {
    @Override
    public JSONObject toJSONObject() {
        return new JSONObject();
    }
}
