package com.huawei.netopen.mobile.sdk.impl.xcservice.adapter;

import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import java.util.Map;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AdapterEntity {
    private int serviceNumber;
    private JSONObject destJson;
    private Map<String,String> fieldMap;
    private String srcMethod;
    private String jsonBuilder;
    private Listener<JSONObject> responseListener;
    private String destPath;
    private HttpMethod destMethod;

    public void setDestJson(JSONObject destJson) {
        this.destJson = destJson;
    }

    public String getSrcMethod() {
        return srcMethod;
    }

    public String getJsonBuilder() {
        return jsonBuilder;
    }

    public String getDestPath() {
        return destPath;
    }

    public JSONObject getDestJson() {
        return destJson;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public Map<String,String> getFieldMap() {
        return fieldMap;
    }

    public HttpMethod getDestMethod() {
        return destMethod;
    }

    public Listener<JSONObject> getResponseListener() {
        return responseListener;
    }

    public void setResponseListener(Listener<JSONObject> responseListener) {
        this.responseListener = responseListener;
    }

    public static interface Listener {
    }
}
