package com.huawei.netopen.mobile.sdk.service.user.pojo;

import org.json.JSONObject;

/**
 * The tenant (operator) data that the cloud attaches to a gateway, kept as the cloud sent it.
 */
public class TenantInfo {
    private final JSONObject info;

    public TenantInfo() {
        this.info = new JSONObject();
    }

    public TenantInfo(JSONObject info) {
        this.info = info == null ? new JSONObject() : info;
    }

    public JSONObject toJSONObject() {
        return info;
    }
}
