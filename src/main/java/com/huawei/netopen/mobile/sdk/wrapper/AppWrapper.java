package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionParam;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.AppList;
import java.util.List;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppWrapper {

    public static String refreshAllAppCache(List<AppModule> list) {
        // GEN
        return null;
    }

    public static String updateCache(AppModule appModule, String string) {
        // GEN
        return null;
    }

    public static JSONObject createRedirectAuthURL(String string) {
        // GEN
        return null;
    }

    public static JSONObject createGetPerDataListPacket(JSONObject jSONObject) {
        // GEN
        return null;
    }

    public static List<AppModule> getAppList(JSONObject jSONObject, boolean flag) {
        // GEN
        return null;
    }

    public static JSONObject createQueryAllAppListPacket(boolean flag) {
        // GEN
        return null;
    }

    public static List<AppModule> queryAllAppListFromCache() {
        // GEN
        return null;
    }

    public static JSONObject createOperateAppPacket(String string, String string1, String string2, boolean flag) {
        // GEN
        return null;
    }

    public static JSONObject createOperateAppPacket(String string, String string1, boolean flag) {
        // GEN
        return null;
    }

    public static JSONObject createQueryAppImageListPacket(List<String> list, boolean flag) {
        // GEN
        return null;
    }

    public static JSONObject createTransmissionAppPacket(String string, ApplicationDoActionParam applicationDoActionParam) {
        // GEN
        return null;
    }

    public static JSONObject createOperateAppPacketSafe(String string, String string1, String string2) {
        // GEN
        return null;
    }
}
