package com.huawei.netopen.mobile.sdk;

import org.json.JSONObject;

/**
 * An object written to JSON both for local use and for the cloud.
 */
public interface ICloudJSONObject {

    JSONObject toJSONObject();

    JSONObject toCloudJSONObject();
}
