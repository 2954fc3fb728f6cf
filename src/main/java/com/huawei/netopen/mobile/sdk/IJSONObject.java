package com.huawei.netopen.mobile.sdk;

import org.json.JSONObject;

/**
 * An object that writes itself to JSON.
 */
public interface IJSONObject {

    JSONObject toJSONObject();
}
