package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import org.json.JSONObject;

/**
 * One entry of the gateway's reply, kept as the gateway sent it.
 */
public class ApUpgradeInfo {
    private final JSONObject info;

    public ApUpgradeInfo(JSONObject info) {
        this.info = info == null ? new JSONObject() : info;
    }

    public JSONObject toJSONObject() {
        return info;
    }
}
