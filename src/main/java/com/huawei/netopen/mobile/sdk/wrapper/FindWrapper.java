package com.huawei.netopen.mobile.sdk.wrapper;

import org.json.JSONObject;

/**
 * Builds the packet that looks a gateway up by its MAC, serial number or PPPoE account.
 */
public final class FindWrapper {
    private FindWrapper() {
    }

    public static JSONObject createFindPacket(String mac, String sn, String pppoeAccount) {
        return UserWrapper.with(UserWrapper.creatBasicData(), "MAC", mac, "SN", sn, "PPPOE_ACCOUNT", pppoeAccount);
    }
}
