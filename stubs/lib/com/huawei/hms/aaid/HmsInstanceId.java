// Stand-in for com.huawei.hms.aaid.HmsInstanceId (Huawei Push Kit, not served): one random push
// token per process.
package com.huawei.hms.aaid;

import android.content.Context;

import java.util.UUID;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) {
        return token;
    }
}
