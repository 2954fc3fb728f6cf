package com.huawei.netopen.mobile.sdk.plugin.model;

import org.json.JSONObject;

/**
 * A plug-in model object that carries data for its page.
 */
public interface IModelData {

    JSONObject getModelData();
}
