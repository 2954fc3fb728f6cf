package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import org.json.JSONObject;

/**
 * One entry of the gateway's reply, kept as the gateway sent it.
 */
public class WLANNeighborInfo {
    private final JSONObject info;

    public WLANNeighborInfo(JSONObject info) {
        this.info = info == null ? new JSONObject() : info;
    }

    public JSONObject toJSONObject() {
        return info;
    }
}
