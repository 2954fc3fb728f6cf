package com.huawei.netopen.mobile.sdk.wrapper;

import org.json.JSONException;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import org.json.JSONObject;

/**
 * Builds the packets of calls to plugin services on the gateway.
 */
public class DeviceWrapper {

    /**
     * Packet that calls a plugin service on the gateway: the cloud credentials and the gateway
     * MAC as header, and as Parameter the Base64 of {SequenceId, CmdType (the method),
     * ApplicationName, ServiceName, Action, ActionParameter}.
     */
    public static JSONObject getCommond(String methodName, String gatewaySn, String applicationName,
            String serviceName, String action, String actionParam) {
        JSONObject root = new JSONObject();
        try {
            root.put("clientId", BaseSharedPreferences.getString("clientId"));
            root.put("token", BaseSharedPreferences.getString("token"));
            root.put("MAC", gatewaySn);
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", methodName);
            value.put("ApplicationName", applicationName);
            value.put("ServiceName", serviceName);
            value.put("Action", action);
            value.put("ActionParameter", actionParam);
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error("DeviceWrapper", "JSONException", e);
        }
        return root;
    }
}
