package com.huawei.netopen.mobile.sdk;

import com.alibaba.fastjson.JSON;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object written to JSON both for local use and for the cloud; by default its bean properties, the same for both.
 */
public interface ICloudJSONObject {

    default JSONObject toJSONObject() {
        try {
            return new JSONObject(JSON.toJSONString(this));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    default JSONObject toCloudJSONObject() {
        return toJSONObject();
    }
}
