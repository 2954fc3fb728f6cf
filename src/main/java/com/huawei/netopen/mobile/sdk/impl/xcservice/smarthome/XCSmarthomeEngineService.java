/*
 * Extends the smart-home engine service with XC-specific plugin handling for the phone and the ONT
 * gateway. queryPhonePluginList seeds an upgrade flag, either false or from the inherited query.
 * resolvePhonePluginUpgrade then fetches the server's preload list, deletes local plugins that the
 * server marks with status "2" or no longer lists, queues downloads in the inherited
 * downloadPlugins list and reports the result. In safety-version mode that result is written to
 * checkPhoneAS and passed to dealQueryResult rather than straight to the callback. The ONT methods
 * each build a Request tagged with a service number, add it to the shared RequestQueue and then
 * start the queue.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.smarthome;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.SmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.plugin.Plugin;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XCSmarthomeEngineService extends SmarthomeEngineService {
    private static final String LOG_TAG = "XCSmarthomeEngineService";


    /**
     * Deletes the named plugin's file, but only when its canonical path lies inside the plugin
     * directory; a symbolicName such as "../x" resolves outside and is only logged. The stored
     * version for the name is cleared in either case, so the next check compares against an empty
     * local version.
     */
    static void getStoredChannelPlugin(String symbolicName) {
        File pluginDir = new File(String.valueOf(PluginManager.getPluginDir()));
        File pluginFile = new File(PluginManager.getPluginDir() + File.separator + symbolicName);
        if (isInsideDir(pluginDir, pluginFile)) {
            FileUtil.deleteFile(pluginFile);
        } else {
            Logger.error(LOG_TAG, "plugin path is outside the plugin directory");
        }
        BaseSharedPreferences.setStringByName(PluginManager.getInstance().getFamilyId(), symbolicName, "");
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The separator is appended so that a sibling sharing the prefix is not accepted. With
            // dir /d/plugins and file /d/plugins2/a, "/d/plugins2/a" would otherwise start with
            // "/d/plugins". The directory itself also fails, as its own path lacks the trailing
            // separator.
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            Logger.error(LOG_TAG, "IOException");
            return false;
        }
    }

    @Override
    protected void queryPhonePluginList(
            final com.huawei.netopen.mobile.sdk.Callback<ISmarthomeEngineService.UpgradeType> callback) {
        // In safety-version mode the inherited query is skipped, and the check starts from no
        // upgrade needed.
        if (RequestUrlUtil.isSafeteyVersion()) {
            resolvePhonePluginUpgrade(false,callback);
            return;
        }
        // Otherwise the inherited query's answer seeds the flag: only UPGRADE sets it, and an
        // error falls back to false.
        super.queryPhonePluginList(new com.huawei.netopen.mobile.sdk.Callback<ISmarthomeEngineService.UpgradeType>() {
            @Override
            public void handle(ISmarthomeEngineService.UpgradeType upgradeType) {
                boolean needUpgrade = ISmarthomeEngineService.UpgradeType.UPGRADE.equals(upgradeType);
                resolvePhonePluginUpgrade(needUpgrade,callback);
            }

            @Override
            public void exception(ActionException error) {
                // 捕获异常时，默认无需升级
                resolvePhonePluginUpgrade(false,callback);
            }
        });
    }

    private void resolvePhonePluginUpgrade(final boolean upgradeNeeded,
            final com.huawei.netopen.mobile.sdk.Callback<ISmarthomeEngineService.UpgradeType> callback) {
        // The request carries the login's PPPoE account and family id; a failed put only logs, and
        // the request goes out without that field.
        JSONObject packet = new JSONObject();
        try {
            packet.put("Account", MobileSDKInitalCache.getInstance().getLoginBean().getPppoeAccount());
            packet.put("familyID", MobileSDKInitalCache.getInstance().getLoginBean().getFamilyId());
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException");
        }
        XCAdapter.getInstance().sendXCRequest("rest/app/plugin/v1/preload-plugin-list", HttpMethod.GET, packet,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        boolean needUpgrade = upgradeNeeded;

                        try {
                            // If pluginList cannot be parsed, the JSONException skips all cleanup
                            // and queueing below, and the seed flag is reported as it is.
                            JSONArray pluginArray =
                                    new JSONArray(JsonUtil.getParameter(response, "pluginList"));

                            List<Plugin> phonePlugin = PluginManager.getInstance().getNcePlugins();
                            List<String> filePlugins = new ArrayList<String>();
                            // Collects the names of locally installed plugins, and sets the
                            // family's sync flag once any local plugin exists. Names still in this
                            // list after the server loop are ones the server did not return.
                            for (Plugin plugin : phonePlugin) {
                                BaseSharedPreferences.setBoolean(PluginManager.getInstance().getFamilyId(),
                                        "is_sync_plugins", true);
                                filePlugins.add(plugin.getSymbolicName());
                            }

                            int pluginArrayLength = pluginArray.length();

                            for (int i = 0; i < pluginArrayLength; i++) {
                                JSONObject plugin = pluginArray.getJSONObject(i);
                                if (plugin != null) {
                                    String nativeType = JsonUtil.getParameter(plugin, "nativeType");
                                    String pluginStatus = JsonUtil.getParameter(plugin, "pluginStatus");
                                    String symbolicName = JsonUtil.getParameter(plugin, "symbolicName");

                                    // A server entry with status "2" that is installed locally has
                                    // its file and stored version removed.
                                    if ("2".equals(pluginStatus) && filePlugins.contains(symbolicName)) {
                                        getStoredChannelPlugin(symbolicName);
                                        filePlugins.remove(symbolicName);
                                    }

                                    // Every name the server returns is crossed off, whatever its
                                    // status, so only unlisted local plugins reach the deletion
                                    // loop below.
                                    if (filePlugins.contains(symbolicName)) {
                                        filePlugins.remove(symbolicName);
                                    }

                                    // Only entries with nativeType "1" or "2" and a status other
                                    // than "2" are checked for a version change; the rest are
                                    // skipped.
                                    if (!("2".equals(nativeType) || "1".equals(nativeType))
                                            || "2".equals(pluginStatus)) {
                                        continue;
                                    }

                                    String pluginType = JsonUtil.getParameter(plugin, "pluginType");
                                    String newVersion = JsonUtil.getParameter(plugin, "pluginVersion");
                                    String localVersion = BaseSharedPreferences
                                            .getStringByName(PluginManager.getInstance().getFamilyId(), symbolicName);
                                    // The stored version is kept per family under the symbolic
                                    // name; pluginNeedUpdate decides from it and the server's
                                    // version.
                                    boolean pluginUpgradeNeeded = pluginNeedUpdate(localVersion, newVersion);

                                    if (pluginUpgradeNeeded) {
                                        // The download details are appended to the inherited
                                        // downloadPlugins list; nothing in this method downloads
                                        // them.
                                        HashMap<String, String> downloadPlugin = new HashMap<String, String>();

                                        downloadPlugin.put("url",
                                                JsonUtil.getParameter(plugin, "downLoadUrl"));
                                        downloadPlugin.put("symbolicName", symbolicName);
                                        downloadPlugin.put("pluginType", pluginType);
                                        downloadPlugin.put("version", newVersion);
                                        downloadPlugin.put("pluginName", JsonUtil.getParameter(plugin, "pluginName"));

                                        downloadPlugins.add(downloadPlugin);
                                    }

                                    // The overall flag is an OR: the seed, or any single plugin
                                    // needing an update, yields UPGRADE.
                                    needUpgrade = needUpgrade || pluginUpgradeNeeded;
                                }
                            }

                            // Local plugins absent from the server list are deleted here; this
                            // runs only if the whole list parsed without a JSONException.
                            for (String name : filePlugins) {
                                getStoredChannelPlugin(name);
                            }

                        } catch (JSONException e) {
                            Logger.error(LOG_TAG, "", e);
                        }

                        // In safety-version mode the outcome goes through checkPhoneAS and
                        // dealQueryResult, which receives the callback, instead of calling handle
                        // here.
                        if (RequestUrlUtil.isSafeteyVersion()) {
                            checkPhoneAS = needUpgrade ? SmarthomeEngineService.ActionStatus.NEEDUPDATE : SmarthomeEngineService.ActionStatus.NEWLY;
                            dealQueryResult(callback);
                            return;
                        }
                        callback.handle(needUpgrade ? ISmarthomeEngineService.UpgradeType.UPGRADE
                                : ISmarthomeEngineService.UpgradeType.NOTNEED);
                    }

                    @Override
                    public void onError(ActionException error) {
                        Logger.error(LOG_TAG, "", error);
                        // On a request error, safety-version mode records FAILURE and still goes
                        // through dealQueryResult; otherwise the error passes to the callback.
                        if (RequestUrlUtil.isSafeteyVersion()) {
                            checkPhoneAS = SmarthomeEngineService.ActionStatus.FAILURE;
                            dealQueryResult(callback);
                            return;
                        }
                        callback.exception(error);
                    }

                });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void getPluginPlatformState(String symbolicName,
                                          com.huawei.netopen.mobile.sdk.Callback<PluginUpgradeProgressInfo> callBack) {
        // GET to the isNeedUpdate endpoint, with the packet both encoded into the URL and set as
        // the body. The request is tagged GET_PLUGIN_PLATFORM_STATE, and tourParams carries the
        // symbolic name under the deviceId key.
        Request<PluginUpgradeProgressInfo> requestGetPrePluginUpgradeState = new Request<PluginUpgradeProgressInfo>();
        requestGetPrePluginUpgradeState.setMethod(Request.Method.GET);
        requestGetPrePluginUpgradeState.setCallback(callBack);
        requestGetPrePluginUpgradeState.setService(this);
        requestGetPrePluginUpgradeState.setServiceNumber(GET_PLUGIN_PLATFORM_STATE);
        JSONObject jsonObject = UserWrapper.createIsOntPluginNeedUpgradPacketSafe(symbolicName);
        requestGetPrePluginUpgradeState.setUrl(RestUtil.getUrl("rest/gatewayplugin/consumer/app/v1/plugin/isNeedUpdate", jsonObject));
        requestGetPrePluginUpgradeState.setBody(jsonObject.toString());
        Map<Object, Object> tourParams = new HashMap<Object, Object>();
        tourParams.put("deviceId", symbolicName);
        requestGetPrePluginUpgradeState.setTourParams(tourParams);
        RequestQueue requestQueue = RequestQueue.getInstance();
        // The request is added before start is called on the shared queue; each ONT method in this
        // class uses the same add-then-start order.
        requestQueue.add(requestGetPrePluginUpgradeState);
        requestQueue.start();

        Logger.info(LOG_TAG, "[Request]::" + requestGetPrePluginUpgradeState.getUrl());

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void queryOntPlugin(String symbolicName,
            com.huawei.netopen.mobile.sdk.Callback<ISmarthomeEngineService.UpgradeType> upgradeCallback) {
        // Same endpoint and packet as getPluginPlatformState, but tagged
        // IS_ONT_NEED_UPDATE_PLUGIN, with an UpgradeType callback and no tourParams.
        Request<ISmarthomeEngineService.UpgradeType> request = new Request<ISmarthomeEngineService.UpgradeType>();
        request.setMethod(Request.Method.GET);
        request.setCallback(upgradeCallback);
        request.setService(this);
        request.setServiceNumber(IS_ONT_NEED_UPDATE_PLUGIN);
        JSONObject jsonObject = UserWrapper.createIsOntPluginNeedUpgradPacketSafe(symbolicName);
        request.setUrl(RestUtil.getUrl("rest/gatewayplugin/consumer/app/v1/plugin/isNeedUpdate", jsonObject));
        request.setBody(jsonObject.toString());
        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(request);
        requestQueue.start();

        Logger.info(LOG_TAG, "[Request]::" + request.getUrl());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void notifyOntUpdatePrePlugin(String deviceId,
            com.huawei.netopen.mobile.sdk.Callback<PluginUpgradeProgressInfo> callback) {
        Request<PluginUpgradeProgressInfo> requestGetPrePluginUpgradeState = new Request<PluginUpgradeProgressInfo>();
        requestGetPrePluginUpgradeState.setMethod(Request.Method.POST);
        requestGetPrePluginUpgradeState.setCallback(callback);
        requestGetPrePluginUpgradeState.setService(this);
        requestGetPrePluginUpgradeState.setServiceNumber(ONT_UPDATE_PRE_PLUGIN);
        // POST to the pre-plugin update endpoint; unlike the GET calls, the URL comes from
        // RestUtil.postUrl and the packet travels only in the body.
        JSONObject jsonObject = UserWrapper.createOntPluginUpgradPacketSafe(deviceId);
        requestGetPrePluginUpgradeState.setUrl(RestUtil.postUrl("rest/gatewayplugin/consumer/app/v1/plugin/operatePrePluginUpdate"));
        requestGetPrePluginUpgradeState.setBody(jsonObject.toString());
        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(requestGetPrePluginUpgradeState);
        requestQueue.start();

        Logger.info(LOG_TAG, "[Request]::" + requestGetPrePluginUpgradeState.getUrl());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void checkOntPluginUpdateGet(String deviceId,
            com.huawei.netopen.mobile.sdk.Callback<PluginUpgradeProgressInfo> callback) {
        Request<PluginUpgradeProgressInfo> requestGetPrePluginUpgradeState = new Request<PluginUpgradeProgressInfo>();
        requestGetPrePluginUpgradeState.setMethod(Request.Method.POST);
        requestGetPrePluginUpgradeState.setCallback(callback);
        requestGetPrePluginUpgradeState.setService(this);
        requestGetPrePluginUpgradeState.setServiceNumber(QUEYR_PREPLUGIN_UPDATE_STATUS);
        // The packet combines the device id with whatever the inherited jsonArr holds at call
        // time; the POST is tagged QUEYR_PREPLUGIN_UPDATE_STATUS, with deviceId in tourParams.
        JSONObject jsonObject = UserWrapper.createQueryPrePluginUpgradeStatePacketSafe(deviceId, jsonArr);
        requestGetPrePluginUpgradeState.setUrl(RestUtil.postUrl("rest/gatewayplugin/consumer/app/v1/plugin/update-progress"));
        requestGetPrePluginUpgradeState.setBody(jsonObject.toString());
        Map<Object, Object> tourParams = new HashMap<Object, Object>();
        tourParams.put("deviceId", deviceId);
        requestGetPrePluginUpgradeState.setTourParams(tourParams);
        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(requestGetPrePluginUpgradeState);
        requestQueue.start();

        Logger.info(LOG_TAG, "[Request]::" + requestGetPrePluginUpgradeState.getUrl());
    }


}
