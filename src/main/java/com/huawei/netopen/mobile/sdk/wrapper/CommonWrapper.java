package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.BaseSharedPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共报文头工具类
 * <p>
 * The credential heads that the cloud requests start from: the netopen pair (token, clientId)
 * or the xconnect pair (xc_token, xc_clientId), with the gateway MAC where one is named.
 */
public final class CommonWrapper {
    private CommonWrapper() {
    }

    public static JSONObject getBasicHead() {
        return UserWrapper.creatBasicData();
    }

    public static JSONObject getExJsonHead(String mac) {
        return UserWrapper.with(getBasicHead(), "MAC", mac);
    }

    public static JSONObject getBasicXcHead() {
        return UserWrapper.with(new JSONObject(), "clientId", BaseSharedPreferences.getString("xc_clientId"),
                "token", BaseSharedPreferences.getString("xc_token"));
    }

    public static Map<String, String> getBasicXcMap() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", BaseSharedPreferences.getString("xc_clientId"));
        map.put("token", BaseSharedPreferences.getString("xc_token"));
        return map;
    }
}
