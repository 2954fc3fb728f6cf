/*
 * Holds one rerouting rule as plain state. The service number, the source and destination methods
 * and the destination path are fixed at construction. The field renaming, JSON builder,
 * destination JSON and reply listener are optional and stay null until set. Nothing here applies
 * them; other code reads them through the getters.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.adapter;

import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;

import org.json.JSONObject;

import java.util.Map;

/**
 * How the request with one service number is rerouted: the destination path and method, how
 * its JSON is built (a builder, or a field renaming), and who receives the reply.
 */
public class AdapterEntity {
    private final int serviceNumber;
    /**
     * The source method is typed as the SDK's Request.Method, while destMethod uses the HTTP
     * layer's HttpMethod, so the two are different enum types.
     */
    private final Request.Method srcMethod;
    private final HttpMethod destMethod;
    private final String destPath;
    /**
     * Renaming as a String-to-String map; the setter keeps the caller's map itself, not a copy.
     */
    private Map<String, String> fieldMap;
    private JsonBuilder jsonBuilder;
    private JSONObject destJson;
    private Response.Listener<JSONObject> responseListener;

    public AdapterEntity(int serviceNumber, Request.Method srcMethod, HttpMethod destMethod, String destPath) {
        this.serviceNumber = serviceNumber;
        this.srcMethod = srcMethod;
        this.destMethod = destMethod;
        this.destPath = destPath;
    }

    public int getServiceNumber() {
        return serviceNumber;
    }

    public Request.Method getSrcMethod() {
        return srcMethod;
    }

    public HttpMethod getDestMethod() {
        return destMethod;
    }

    public String getDestPath() {
        return destPath;
    }

    public Map<String, String> getFieldMap() {
        return fieldMap;
    }

    public void setFieldMap(Map<String, String> fieldMap) {
        this.fieldMap = fieldMap;
    }

    public JsonBuilder getJsonBuilder() {
        return jsonBuilder;
    }

    public void setJsonBuilder(JsonBuilder jsonBuilder) {
        this.jsonBuilder = jsonBuilder;
    }

    public JSONObject getDestJson() {
        return destJson;
    }

    public void setDestJson(JSONObject destJson) {
        this.destJson = destJson;
    }

    public Response.Listener<JSONObject> getResponseListener() {
        return responseListener;
    }

    public void setResponseListener(Response.Listener<JSONObject> responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Builds the destination JSON from the source packet.
     */
    public interface JsonBuilder {
        /**
         * Takes the source packet and returns the JSON to send in its place.
         */
        JSONObject transferJson(JSONObject packet);
    }
}
