/*
 * Provides the app-management calls for the XC platform on top of ApplicationService. Every
 * Request built here goes to XCAdapter first and falls back to the inherited sendRequest only when
 * the adapter declines it. The app list and icon list are fetched straight from XC REST paths with
 * anonymous listeners. Two instance fields, appListState and imageListState, record each query's
 * outcome so that onAppListLoaded and onAppImageListLoaded know whether to stay silent, report an
 * error or deliver results. Install, uninstall and upgrade each post an action string to the same
 * manual-operate path under their own service number.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.app;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.BitmapUtil;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppImageInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XCApplicationService extends ApplicationService {
    static final String TAG2 = XCApplicationService.class.getSimpleName();
    /**
     * These two fields are shared by every query on this instance: each new query resets its field
     * to LOADING before the response arrives.
     */
    int appListState = LoadState.LOADING;
    int imageListState = LoadState.LOADING;

    @Override
    public void sendRequest(Request<?> request) {
        // XCAdapter returns true only when it has queued the request itself.
        boolean isOK = XCAdapter.getInstance().sendRequest(request);
        if (isOK) {
            return;
        }
        super.sendRequest(request);
    }

    /**
     * Queries the list of all apps.
     */
    @Override
    public void queryAllAppList(Callback<List<AppInfo>> callback) {
        // Reports ActionException "-9" when the SDK init method has not been called, before any
        // request is built.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // The listener captures these lists, and only onSuccess fills them; onError passes them on
        // empty.
        final List<AppInfo> allAppList = new ArrayList<>();
        final List<AppModule> allImgList = new ArrayList<>();
        appListState = LoadState.LOADING;

        JSONObject content = AppWrapper.createQueryAllAppListPacket(true);
        Map<String, String> headerMap = new HashMap<>();
        // Headers come from the stored XC clientId and token and the logged-in family ID, passed
        // through the header-last overload instead of the basic header map.
        headerMap.put("clientId", BaseSharedPreferences.getString("xc_clientId"));
        headerMap.put("token", BaseSharedPreferences.getString("xc_token"));
        headerMap.put("familyID", LoginBeanUtil.getLoginBean().getFamilyId());

        XCAdapter.getInstance().sendXCRequest("rest/app/plugin/v1/app-list", HttpMethod.GET, content,
                new Response.Listener() {

                    @Override
                    public void onSuccess(Object jsonObject) {
                        JSONObject allAppObject = (JSONObject) jsonObject;
                        // The state is set to SUCCESS before parsing, so a parse failure below
                        // goes straight to callback.exception and never reaches onAppListLoaded.
                        appListState = LoadState.SUCCESS;
                        List<AppInfo> allApps = null;
                        try {
                            allApps = getAppList(allAppObject, true);
                        } catch (ActionException e) {
                            Logger.error(TAG2, "callbackQueryXcAllAppList", e);
                            callback.exception(e);
                            return;
                        }

                        // An app is kept only when its ID matches a module, in module order, and
                        // an app matching two modules is added twice. Example: modules [B, A] and
                        // apps [A, C] give allAppTmp [A].
                        List<AppModule> allImg = AppWrapper.getAppList(allAppObject, true);
                        List<AppInfo> allAppTmp = new ArrayList<>();
                        List<AppModule> allImgTmp = new ArrayList<>();
                        for (AppModule m : allImg) {
                            allImgTmp.add(m);
                            for (AppInfo app : allApps) {
                                if (m.getAppId().equals(app.getAppId())) {
                                    allAppTmp.add(app);
                                }
                            }
                        }

                        allImgList.addAll(allImgTmp);
                        allAppList.addAll(allAppTmp);
                        // Copies the install and upgrade flags from the first app with the same ID
                        // onto each module, so the cache refreshed in onAppListLoaded carries
                        // them.
                        for (AppModule m : allImgList) {
                            for (AppInfo app : allAppList) {
                                if (app.getAppId().equals(m.getAppId())) {
                                    m.setInstallStatus(app.isInstallStatus());
                                    m.setNeedUpgrade(app.isNeedUpgrade());
                                    break;
                                }
                            }
                        }

                        onAppListLoaded(callback, allAppList, allImgList);
                    }

                    @Override
                    public void onError(ActionException exception) {
                        // With FAILED set, onAppListLoaded reports "-6" and ignores the empty
                        // lists.
                        appListState = LoadState.FAILED;
                        onAppListLoaded(callback, allAppList, allImgList);
                    }

                }, headerMap);
    }

    /**
     * Image information interface: obtains the image information list according to the APP ID list
     *
     * @param appIds   请求图标APP的ID列表
     */
    @Override
    public void queryAppImageList(List<String> appIds, Callback<List<AppImageInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // A null or empty ID list is rejected with "-5" and no request is sent.
        if (null == appIds || appIds.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }

        final List<AppImageInfo> allImgList = new ArrayList<AppImageInfo>();
        if (appIds.isEmpty()) {
            imageListState = LoadState.IDLE;
            return;
        }
        imageListState = LoadState.LOADING;

        JSONObject content = AppWrapper.createQueryAppImageListPacket(appIds, true);
        XCAdapter.getInstance().sendXCRequest("rest/app/plugin/v1/app-icon-list/action/query", HttpMethod.POST,
                content, new Response.Listener() {
                    @Override
                    public void onSuccess(Object jsonObject) {
                        JSONObject response = (JSONObject) jsonObject;
                        imageListState = LoadState.SUCCESS;
                        // parseAppImageList never returns null, so a response without appList
                        // delivers an empty list.
                        allImgList.addAll(parseAppImageList(response));
                        onAppImageListLoaded(allImgList, callback);
                    }

                    @Override
                    public void onError(ActionException exception) {
                        imageListState = LoadState.FAILED;
                        onAppImageListLoaded(allImgList, callback);
                    }
                });
    }

    /**
     * In the LOADING state this method returns without calling the callback; FAILED reports "-6".
     * Any other state refreshes the module cache, sorts the apps by app ID and hands them to the
     * callback.
     */
    final void onAppListLoaded(Callback<List<AppInfo>> callback, List<AppInfo> allAppList,
            List<AppModule> allImgList) {
        if (LoadState.LOADING == appListState) {
            return;
        }

        if (LoadState.FAILED == appListState) {
            callback.exception(new ActionException("-6"));
            return;
        }

        Logger.info(TAG2, "allAppList--size:" + allAppList.size());
        AppWrapper.refreshAllAppCache(allImgList);
        // When isParamsEmpty reports an empty ID in a pair, the two apps compare as equal instead
        // of by ID.
        Collections.sort(allAppList, (lhs, rhs) -> {
            boolean isEmpty = CommonUtil.isParamsEmpty(lhs.getAppId(), rhs.getAppId());
            if (isEmpty) {
                return 0;
            } else {
                return lhs.getAppId().compareTo(rhs.getAppId());
            }
        });
        callback.handle(allAppList);
    }

    /**
     * Works like onAppListLoaded; both IDLE and SUCCESS deliver the list.
     */
    final void onAppImageListLoaded(List<AppImageInfo> allImgList, Callback<List<AppImageInfo>> callback) {
        if (LoadState.LOADING == imageListState) {
            return;
        }

        if (LoadState.FAILED == imageListState) {
            callback.exception(new ActionException("-6"));
            return;
        }

        Logger.error(TAG2, "allImgList--size:" + allImgList.size());
        callback.handle(allImgList);
    }

    /**
     * Reads appList as a JSON array string and turns each object element into an AppImageInfo
     * holding its ID, icon digest and the bitmap BitmapUtil builds from its icon field. Non-object
     * elements are skipped with a warning. A JSONException is logged and returns the entries
     * collected so far, and a missing or empty appList gives an empty list.
     */
    static List<AppImageInfo> parseAppImageList(JSONObject jsonObject) {
        List<AppImageInfo> plugins = new ArrayList<>();
        String pluginsObject = JsonUtil.getParameter(jsonObject, "appList");
        if (StringUtils.isEmpty(pluginsObject)) {
            return plugins;
        }
        try {
            JSONArray array = new JSONArray(pluginsObject);
            int len = array.length();
            for (int i = 0; i < len; i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    AppImageInfo appImageInfo = new AppImageInfo();
                    appImageInfo.setAppId(JsonUtil.getParameter(json, "appId"));
                    appImageInfo.setImageString(JsonUtil.getParameter(json, "iconDigest"));
                    appImageInfo.setImage(BitmapUtil.getImage(JsonUtil.getParameter(json, "icon")));
                    plugins.add(appImageInfo);
                } else {
                    Logger.warn(TAG2, "queryAppImageList--appList has null element");
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG2, "JSONException:" + e);
        }
        return plugins;
    }

    @Override
    public void installApp(String appId, String appVersion, Callback<InstallAppResult> callback) {
        super.installApp(appId, appVersion, callback);
    }

    @Override
    protected void sendInstallAppReq(String appId, String appVersion, Callback<InstallAppResult> callback) {
        // Posts action "install" under OSGI_INSTALL_UPDATE_BUNDLE. Uninstall and upgrade use the
        // same path with their own service number and action, and XCAdapter looks up each one by
        // that number.
        JSONObject content = AppWrapper.createOperateAppPacketSafe(appId, appVersion, "install");
        Request<InstallAppResult> request = new Request<>(this, OSGI_INSTALL_UPDATE_BUNDLE, Request.Method.POST,
                "rest/app/plugin/v1/manuallyoperateplugin", content, callback);
        sendRequest(request);
    }

    @Override
    protected void sendUninstallAppReq(String appId, String appVersion, Callback<UnInstallAppResult> callback) {
        JSONObject content = AppWrapper.createOperateAppPacketSafe(appId, appVersion, "uninstall");
        Request<UnInstallAppResult> delAppRequest = new Request<>(this, OSGI_OPREATE_BUNDLE,
                Request.Method.POST, "rest/app/plugin/v1/manuallyoperateplugin", content, callback);
        sendRequest(delAppRequest);
    }

    @Override
    protected void sendUpgradeAppReq(String appId, String appVersion, Callback<UpgradeAppResult> callback) {
        JSONObject content = AppWrapper.createOperateAppPacketSafe(appId, appVersion, "update");
        Request<UpgradeAppResult> updateAppReq = new Request<>(this, OSGI_OPREATE_BUNDLE_EX, Request.Method.POST,
                "rest/app/plugin/v1/manuallyoperateplugin", content, callback);
        sendRequest(updateAppReq);
    }

    /**
     * These integer states drive appListState and imageListState: the two loaded handlers treat
     * LOADING as "do nothing", FAILED as an error and any other value as success.
     */
    static final class LoadState {
        /**
         * 加载失败
         */
        public final static int FAILED = 1;

        /**
         * 加载空闲，用于列表为空
         */
        public final static int IDLE = 2;

        /**
         * 正在加载
         */
        public final static int LOADING = 3;

        /**
         * 加载成功
         */
        public final static int SUCCESS = 4;

        private static final int[] STATES = new int[] {FAILED, IDLE, LOADING, SUCCESS};

        protected LoadState() {
        }
    }

}
