package com.huawei.netopen.mobile.sdk.wrapper;

import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class OntWrapper {

    public static String kernel2OntJson(JSONObject jSONObject) {
        // GEN
        return null;
    }

    public static JSONObject getBindSearchPacket() {
        // GEN
        return null;
    }

    public static JSONObject checkPasswdMoblePacket(String string, String string1) {
        // GEN
        return null;
    }

    public static JSONObject checkPasswdParamPacket(String string, String string1) {
        // GEN
        return null;
    }

    public static JSONObject checkPasswdParamPacket(String string) {
        // GEN
        return null;
    }

    public static JSONObject jsonHeadExKernel() {
        // GEN
        return null;
    }

    public static JSONObject modifyPwdPacketKernel(String string, String string1) {
        // GEN
        return null;
    }

    public static JSONObject checkPasswdParamPacketKernel(String string, String string1) {
        // GEN
        return null;
    }
}
