package com.huawei.netopen.mobile.sdk.impl.xcservice.adapter;

import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AdapterEntity {
    private String serviceNumber;
    private String destJson;
    private String fieldMap;
    private String srcMethod;
    private String jsonBuilder;
    private String responseListener;
    private String destPath;
    private String destMethod;

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getDestJson() {
        return destJson;
    }

    public void setDestJson(JSONObject destJson) {
        this.destJson = destJson;
    }

    public String getFieldMap() {
        return fieldMap;
    }

    public String getSrcMethod() {
        return srcMethod;
    }

    public String getJsonBuilder() {
        return jsonBuilder;
    }

    public String getResponseListener() {
        return responseListener;
    }

    public void setResponseListener(Object responseListener) {
        this.responseListener = responseListener;
    }

    public String getDestPath() {
        return destPath;
    }

    public String getDestMethod() {
        return destMethod;
    }
}
