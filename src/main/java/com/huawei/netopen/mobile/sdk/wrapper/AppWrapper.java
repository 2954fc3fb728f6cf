/*
 * Static helpers that build JSON request bodies for plug-in app calls and keep the app list as a
 * fastjson string in BaseSharedPreferences. getAppList turns a reply into AppModule objects and
 * refreshAllAppCache writes such a list. queryAllAppListFromCache reads it back, and updateCache
 * does a read-modify-write of one entry. Packet builders start from an empty object for xconnect
 * or from UserWrapper.creatBasicData otherwise, then add fields through UserWrapper.with.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用报文工具类
 * <p>
 * Builds the packets of the plug-in application calls and keeps the last app list from the
 * cloud in the SDK's preferences (key CLOUD_APP_DATA, cleared at log-out).
 */
public final class AppWrapper {
    private static final String logTag = AppWrapper.class.getName();
    private static final String CACHE_KEY = "CLOUD_APP_DATA";

    private AppWrapper() {
    }

    public static void refreshAllAppCache(List<AppModule> appList) {
        // A null list is stored as "[]", so a later read parses to an empty list.
        BaseSharedPreferences.setString(CACHE_KEY, JSON.toJSONString(appList == null ? new ArrayList<>() : appList));
    }

    public static List<AppModule> queryAllAppListFromCache() {
        String cached = BaseSharedPreferences.getString(CACHE_KEY);
        // When nothing is cached, a new mutable empty list is returned, so callers such as
        // updateCache may add to it.
        if (StringUtils.isEmpty(cached)) {
            return new ArrayList<>();
        }
        List<AppModule> list = JSON.parseArray(cached, AppModule.class);
        // A null parse result is also replaced by an empty list.
        return list == null ? new ArrayList<AppModule>() : list;
    }

    /**
     * Replaces the cached entry with the module's app id by the module after an install,
     * upgrade or uninstall (operation, logged only).
     */
    public static void updateCache(AppModule module, String operation) {
        List<AppModule> list = queryAllAppListFromCache();
        boolean found = false;
        // The loop does not stop at the first match, so every cached entry with the module's app
        // id is replaced. Entries with a null app id never match. Example: a cache of [A, B] with
        // module B' becomes [A, B'], and with module C it becomes [A, B, C].
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAppId() != null && list.get(i).getAppId().equals(module.getAppId())) {
                list.set(i, module);
                found = true;
            }
        }
        // Without a match the module is appended at the end; a module whose app id is null is
        // always appended.
        if (!found) {
            list.add(module);
        }
        Logger.info(logTag, "updateCache " + operation + " " + module.getAppId());
        // The whole list is written back and replaces the previous cache string.
        refreshAllAppCache(list);
    }

    /**
     * The apps in the reply's "appList" array, mapped onto AppModule by field name; the cloud
     * (xconnect) reply carries them under "data".
     */
    public static List<AppModule> getAppList(JSONObject response, boolean fromXconnect) {
        JSONArray array = response.optJSONArray(fromXconnect ? "data" : "appList");
        List<AppModule> list = new ArrayList<>();
        // A missing array ends the loop at once, because optJSONArray gives null, and an empty
        // list is returned; null items are skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                // Each item is turned into text and re-parsed by fastjson, so fields map by name.
                // setXconnect then records which reply the module came from.
                AppModule module = JSON.parseObject(item.toString(), AppModule.class);
                module.setXconnect(fromXconnect);
                list.add(module);
            }
        }
        return list;
    }

    public static JSONObject createQueryAllAppListPacket(boolean fromXconnect) {
        // The other builders here that take fromXconnect start from this result: an empty object
        // for xconnect, or the credential fields from creatBasicData.
        return fromXconnect ? new JSONObject() : UserWrapper.creatBasicData();
    }

    public static JSONObject createQueryAppImageListPacket(List<String> appIds, boolean fromXconnect) {
        // The ids are wrapped in a JSONArray in the order given.
        return UserWrapper.with(createQueryAllAppListPacket(fromXconnect), "appIdList", new JSONArray(appIds));
    }

    public static JSONObject createOperateAppPacket(String appId, String familyId, String operation,
            boolean fromXconnect) {
        return UserWrapper.with(createQueryAllAppListPacket(fromXconnect), "appId", appId, "familyID", familyId,
                "operateType", operation);
    }

    public static JSONObject createOperateAppPacket(String appId, String operation, boolean fromXconnect) {
        return UserWrapper.with(createQueryAllAppListPacket(fromXconnect), "appId", appId, "operateType",
                operation);
    }

    /**
     * Unlike the other operate packets, this one starts from an empty object with no credential
     * fields and carries appVersion instead of a family id.
     */
    public static JSONObject createOperateAppPacketSafe(String appId, String appVersion, String operation) {
        return UserWrapper.with(new JSONObject(), "appId", appId, "appVersion", appVersion, "operateType",
                operation);
    }

    public static JSONObject createTransmissionAppPacket(String appId, ApplicationDoActionParam param) {
        JSONObject packet = UserWrapper.with(UserWrapper.creatBasicData(), "appId", appId);
        try {
            // fastjson serializes the param and org.json re-parses it, so it nests as an object
            // rather than a string. On a JSONException the error is logged and the packet is
            // returned without param.
            packet.put("param", new JSONObject(JSON.toJSONString(param)));
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
        return packet;
    }

    public static JSONObject createRedirectAuthURL(String url) {
        return UserWrapper.with(UserWrapper.creatBasicData(), "url", url);
    }

    public static JSONObject createGetPerDataListPacket(JSONObject param) {
        // The given object itself is nested under "param" beside the credential fields.
        return UserWrapper.with(UserWrapper.creatBasicData(), "param", param);
    }
}
