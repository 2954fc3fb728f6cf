package com.huawei.netopen.mobile.sdk.wrapper;

import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeviceWrapper {

    public JSONObject getCommond(String string, String string1, String string2, String string3, String string4, String string5) {
        // GEN
        return null;
    }
}
