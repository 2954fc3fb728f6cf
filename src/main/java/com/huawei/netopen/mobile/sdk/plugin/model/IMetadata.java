package com.huawei.netopen.mobile.sdk.plugin.model;

import org.json.JSONObject;

/**
 * A plug-in model object that describes itself as JSON metadata.
 */
public interface IMetadata {

    JSONObject getMetadata();
}
