package com.huawei.netopen.mobile.sdk.plugin.model;

import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface IModelData {

    JSONObject getModelData();
}
