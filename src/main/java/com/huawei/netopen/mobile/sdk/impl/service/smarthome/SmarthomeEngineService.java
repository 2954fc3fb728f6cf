/*
 * Checks whether the gateway (ONT) plug-ins and the phone plug-ins need upgrading, then drives
 * that upgrade, and it also builds WebViews that host channel apps, widgets and URLs through a
 * JavaScript bridge. isNeededUpgrade sends two REST queries whose responses meet in doResponse.
 * Each response sets a status field, and dealQueryResult answers the caller once, after both
 * statuses have left NULL. upgrade runs the gateway stage first: a platform-state poll, then a
 * pre-plugin update order, then progress polls carried by PluginUpdateHandler messages 3 and 2,
 * each sent ten seconds apart and capped at 30 tries. After that stage it downloads phone plug-ins
 * in parallel and market plug-ins one at a time. Progress moves between these asynchronous
 * callbacks through pluginCounter, pluginTotal, the two market indices and the failure lists, and
 * upgrade relies on an UpgradeModel that isNeededUpgrade filled for the same device, running it
 * first when there is none.
 */
package com.huawei.netopen.mobile.sdk.impl.service.smarthome;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.common.webviewbridge.AppViewInterface;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.IService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.plugin.Plugin;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppItem;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeatures;
import com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginListItem;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UpgradeModel;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;
import com.huawei.netopen.mobile.sdk.view.HwWebView;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request built here names this object as its service, so all responses return through
 * doResponse keyed by service number. The fields hold the state of one check-and-upgrade run, so
 * overlapping runs on one instance would share counters, indices and statuses.
 */
public class SmarthomeEngineService implements IService, ISmarthomeEngineService {

    static final String TAG = SmarthomeEngineService.class.getName();

    /**
     * 判断ONT插件是否需要升级。
     *
     */
    protected static final int IS_ONT_NEED_UPDATE_PLUGIN = 11001;

    /**
     * Service number for the operatePrePluginUpdate request, which orders the gateway to start its
     * plug-in update. Its response either ends the gateway stage or starts progress polling.
     */
    protected static final int ONT_UPDATE_PRE_PLUGIN = 11006;

    /**
     * Service number for the update_progress poll. PluginUpdateHandler message 2 sends it, and
     * handleUpdateProgressResponse handles the reply.
     */
    protected static final int QUEYR_PREPLUGIN_UPDATE_STATUS = 11005;

    /**
     * Service number for the isNeedUpdate call made at the start of upgrade and re-sent by
     * PluginUpdateHandler message 3. It uses the same URL as the gateway check, but its reply is
     * turned into progress reports rather than an upgrade type.
     */
    protected static final int GET_PLUGIN_PLATFORM_STATE = 11004;

    /**
     * Result of the gateway plug-in check. NULL means no answer yet, and dealQueryResult waits
     * until both this and checkPhoneAS are set.
     */
    private ActionStatus ontPluginStatus = ActionStatus.NULL;

    /**
     * Result of the phone plug-in list check, set in doResponse case 11002 or at the end of
     * parsePhonePluginList.
     */
    protected ActionStatus checkPhoneAS = ActionStatus.NULL;

    /**
     * True when the last successful gateway check said optional "YES". dealQueryResult turns it
     * into a gateway upgrade that is not forced.
     */
    private boolean ontOptional;

    /**
     * isNeededUpgrade 是否已回调
     */
    private boolean upgradeCallbackDone = false;

    /**
     * android端插件Map,需要下载更新的添加进去，判断是否升级使用。
     */
    protected List<Map<String, String>> downloadPlugins = new ArrayList<>();

    /**
     * 用户需要下载的插件
     */
    private List<Map<String, String>> pendingPlugins = new ArrayList<>();
    /**
     * 内置对象，保存用户是否需要升级和需要升级的资源。
     *
     **/
    UpgradeModel upgradeModel = null;

    /**
     * 升级状态查询回调。
     */
    private Callback<PluginUpgradeProgressInfo> progressCallback;

    /**
     * Set once the gateway stage reaches a final answer, so that both poll schedulers stop posting
     * messages. resetUpgradeState clears it.
     */
    private boolean stopPolling = false;

    /**
     * Number of platform-state re-polls sent in this upgrade. scheduleNextPluginPlatformCheck
     * gives up at 30, which is roughly five minutes at ten seconds each.
     */
    private int ontPollCount = 0;

    /**
     * Plug-in list from the operatePrePluginUpdate response. Every update_progress request sends
     * it back to the gateway.
     */
    protected JSONArray jsonArr = null;

    /**
     * Number of update_progress re-polls sent in this upgrade. scheduleOntProgressCheck gives up
     * at 30.
     */
    private int ontPollCountRetry;

    /**
     * Count of finished app-stage items, phone and market together. Every finished or failed item
     * increments it, and its value is reported as current progress.
     */
    volatile AtomicInteger pluginCounter = new AtomicInteger(0);

    /**
     * Expected number of app-stage items. startPhoneOrMarketUpdate sets it from the model's total
     * plugin size, and reportUpgradeProgress raises it when the counter overshoots it.
     */
    int pluginTotal = 0;

    /**
     * 当前下载的Market应用序号，从0开始
     */
    private int marketAppIndex = 0;

    /**
     * 记录下载出现异常的插件
     **/
    List<HashMap<String, String>> failedPlugins = new ArrayList<>();

    /**
     * 记录Market插件下载到哪一个，从0开始
     */
    int marketPluginIndex = 0;


    /**
     * 记录安装失败的应用信息
     **/
    List<AppItem> installedAppItems = new ArrayList<>();

    /**
     * JSON of the last gateway check that returned a non-zero code. createErrorException copies
     * its errCode and errDesc into the offline and failure exceptions.
     */
    private JSONObject errorResponse;

    /**
     * Widget descriptions handed to the bridge by the createWidgetView overloads that take no
     * list.
     */
    private List<WidgetMeta> widgetMetas;

    /**
     * Handler created for each upgrade. It carries the delayed poll messages and runs the posted
     * download results on its thread.
     */
    PluginUpdateHandler pollHandler;

    /**
     * Starts the upgrade check. It makes the device's family current in the login bean, the
     * preferences and PluginManager, resets the check state, decides whether the gateway supports
     * channel plug-ins, and then sends the queries. The answer arrives later from dealQueryResult,
     * either as UPGRADE or NOTNEED or as an exception.
     */
    @Override
    public void isNeededUpgrade(String deviceId, Callback<UpgradeType> callback) {

        // Error "-9" comes back synchronously when the SDK has not been initialised, and "-5" when
        // no device id is given; neither case touches any state.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The family that owns this device becomes the current family everywhere, because plug-in
        // versions and the is_sync_plugins flag are stored per family id.
        final String family_id = MobileSDKInitalCache.getInstance()
                .getLoginBean()
                .getFamilyIdByDeviceId(deviceId);
        MobileSDKInitalCache.getInstance()
                .getLoginBean()
                .setFamilyId(family_id);
        BaseSharedPreferences.setString("familyID", family_id);
        PluginManager.getInstance().setFamilyId(family_id);
        BaseSharedPreferences.setBoolean("is_auth", true);
        //记录设备为当前网关ID
        BaseSharedPreferences.setString("mac", deviceId);
        // Resetting both statuses to NULL and the done flag makes dealQueryResult wait for fresh
        // answers to both new queries before it calls back.
        upgradeCallbackDone = false;
        ontPluginStatus = ActionStatus.NULL;
        checkPhoneAS = ActionStatus.NULL;
        pluginCounter.set(0);
        pluginTotal = 0;
        marketAppIndex = 0;
        marketPluginIndex = 0;
        // Asks PluginManager to refresh its plug-in list after the family switch and before the
        // check runs.
        PluginManager.getInstance().refreshPluginList();
        // A fresh model for each check. upgrade later compares its device id, and startUpgrade
        // reads the flags that dealQueryResult sets on it.
        upgradeModel = new UpgradeModel();
        upgradeModel.setDeviceId(deviceId);
        // A SUPPORT_CHANNEL_PLUGIN value stored for this device skips the feature lookup. The
        // value is saved the first time the feature service reports the feature.
        String storedValue = getStoredChannelPlugin(deviceId);
        if (StringUtils.isEmpty(storedValue)) {
            final String featureName = DeviceFeatures.SUPPORT_CHANNEL_PLUGIN.name();
            IDeviceFeatureService deviceFeatureService = HwNetopenMobileSDK.getService(IDeviceFeatureService.class);
            List<String> list = new ArrayList<>(1);
            list.add(featureName);
            deviceFeatureService.getFeatureList(deviceId, list, new com.huawei.netopen.mobile.sdk.Callback() {
                @Override
                public void handle(Object result) {
                    boolean found = false;
                    Map<String, DeviceFeature> featureMap = (Map<String, DeviceFeature>) result;
                    // Only the entry whose feature name matches is used. Its value is cached under
                    // the device id plus "_SUPPORT_CHANNEL_PLUGIN", and its hasFeature result
                    // decides whether the gateway is queried.
                    for (Map.Entry<String, DeviceFeature> entry : featureMap.entrySet()) {
                        DeviceFeature value = entry.getValue();
                        if (featureName.equals(value.getFeatureName())) {

                            found = true;
                            BaseSharedPreferences.setString(deviceId + "_" + DeviceFeatures.SUPPORT_CHANNEL_PLUGIN.name(), value.getFeatureValue());
                            queryUpgradeStatus(deviceId, callback, value.hasFeature());
                            break;
                        }
                    }
                    // A device that does not report the feature at all is treated as supporting
                    // it. Nothing is cached in that case, so the lookup runs again on the next
                    // check.
                    if (!found) {
                        queryUpgradeStatus(deviceId, callback, true);
                    }
                }

                @Override
                public void exception(ActionException ex) {
                    // A 404, either as the error code or inside the message text, lets the check
                    // go ahead as if the feature were supported. Any other error ends the check
                    // through the caller's exception callback.
                    if ("404".equals(ex.getErrorCode()) || !StringUtils.isEmpty(ex.getErrorMessage()) && ex.getErrorMessage().contains("404")) {
                        queryUpgradeStatus(deviceId, callback, true);
                    } else {
                        callback.exception(ex);
                    }
                }
            });
        } else {
            // A stored value of "true", in any letter case, means supported; any other stored
            // value skips the gateway query.
            queryUpgradeStatus(deviceId, callback, "TRUE".equalsIgnoreCase(storedValue));
        }
    }

    /**
     * Sends the gateway query when the device supports it or RequestUrlUtil reports the safety
     * version, and always sends the phone list query. Without gateway support, ontPluginStatus
     * becomes NEWLY at once, so dealQueryResult waits only for the phone answer.
     */
    private void queryUpgradeStatus(String deviceId, Callback<UpgradeType> callback, boolean support) {
        //查询ONT插件是否需要升级
        if (support || RequestUrlUtil.isSafeteyVersion()) {
            queryOntPlugin(deviceId, callback);
        } else {
            ontPluginStatus = ActionStatus.NEWLY;
        }
        //查询手机插件列表
        queryPhonePluginList(callback);
    }

    /**
     * The key is the device id plus "_SUPPORT_CHANNEL_PLUGIN". downloadMarketPlugins reads the
     * same key to choose between the app-operation path and a plain download.
     */
    private static String getStoredChannelPlugin(String deviceId) {
        return BaseSharedPreferences.getString(deviceId + "_" + DeviceFeatures.SUPPORT_CHANNEL_PLUGIN.name());
    }

    /**
     * Sends isNeedUpdate under GET_PLUGIN_PLATFORM_STATE. The device id travels in the tour params
     * because doResponse needs it to send the follow-up operatePrePluginUpdate for the same
     * device.
     */
    protected void getPluginPlatformState(String deviceId, Callback<PluginUpgradeProgressInfo> callback) {
        Request<PluginUpgradeProgressInfo> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(GET_PLUGIN_PLATFORM_STATE);
        JSONObject postData = UserWrapper.createIsOntPluginNeedUpgradPacket(deviceId);
        request.setUrl(RestUtil.getUrl("rest/isNeedUpdate?", postData));
        request.setBody(postData.toString());
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("deviceId", deviceId);
        request.setTourParams(tourParams);

        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(request);
        requestQueue.start();
        Logger.info(TAG, "[Request]::" + request.getUrl());
    }

    /**
     * Gateway check for isNeededUpgrade. Its response sets ontPluginStatus in doResponse case
     * 11001.
     */
    protected void queryOntPlugin(String deviceId, Callback<UpgradeType> callback) {
        Request<UpgradeType> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(IS_ONT_NEED_UPDATE_PLUGIN);
        JSONObject postData = UserWrapper.createIsOntPluginNeedUpgradPacket(deviceId);
        request.setUrl(RestUtil.getUrl("rest/isNeedUpdate?", postData));
        request.setBody(postData.toString());
        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(request);
        requestQueue.start();
        Logger.info(TAG, "[Request]::" + request.getUrl());
    }

    /**
     * Phone plug-in list query under service number 11002. When the error code is 0,
     * parsePhonePluginList parses the response.
     */
    protected void queryPhonePluginList(Callback<UpgradeType> callback) {
        Request<UpgradeType> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(11002);
        JSONObject postData = UserWrapper.createQueryPluginPacket();
        request.setUrl(RestUtil.getUrl("rest/queryPlugin?", postData));
        request.setBody(postData.toString());

        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(request);
        requestQueue.start();
        Logger.info(TAG, "[Request]::" + request.getUrl());
    }


    /**
     * Runs the upgrade for deviceId and reports progress through callback. Without a model for
     * this device it first runs isNeededUpgrade. If that check says NOTNEED, the caller gets
     * SUCCESSED at 0 of 0, and check errors go straight to callback.exception.
     */
    @Override
    public void upgrade(String deviceId, final Callback<PluginUpgradeProgressInfo> callback) {
        // Device ids are compared without regard to case, so "AA:BB" and "aa:bb" reuse the same
        // model.
        if (upgradeModel == null || !upgradeModel.getDeviceId()
                .equalsIgnoreCase(deviceId)) {
            isNeededUpgrade(deviceId, new Callback<UpgradeType>() {
                @Override
                public void handle(UpgradeType isNeedUpdate) {
                    if (UpgradeType.NOTNEED == isNeedUpdate) {
                        PluginUpgradeProgressInfo info = new PluginUpgradeProgressInfo();
                        info.setCurrent(0);
                        info.setTotal(0);
                        info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                        callback.handle(info);
                    } else {
                        startUpgrade(deviceId, callback);
                    }
                }

                @Override
                public void exception(ActionException ex) {
                    callback.exception(ex);
                }
            });
        } else {
            startUpgrade(deviceId, callback);
        }
    }

    /**
     * Clears counters and failure lists and creates a handler bound to this device and callback.
     * It then starts the gateway stage when the model asks for it; otherwise it goes straight to
     * phone or market downloads.
     */
    private void startUpgrade(String deviceId, Callback<PluginUpgradeProgressInfo> callback) {
        resetUpgradeState();
        // A Handler built with the no-argument constructor binds to the Looper of the calling
        // thread, so upgrade has to be called on a thread that has one. All poll messages and
        // posted download results are processed there.
        pollHandler = new PluginUpdateHandler(deviceId, callback);
        progressCallback = callback;
        // In the gateway stage the platform state is queried under 11004. Phone or market
        // downloads start only after that stage reports that no update is needed or that the
        // mission succeeded.
        if (upgradeModel.isOntPluginUpdate()) {
            getPluginPlatformState(deviceId, callback);
        } else {
            if (upgradeModel.isPhoneUpdate() || upgradeModel.isMarketPluginUpdate()) {
                startPhoneOrMarketUpdate();
            } else {
                // Reached when upgrade is called with a model whose flags ask for nothing; the
                // caller still receives a SUCCESSED report.
                Logger.error(TAG, "error logic, please check");
                PluginUpgradeProgressInfo info = new PluginUpgradeProgressInfo();
                info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                callback.handle(info);
            }
        }
    }

    /**
     * Builds a web view with an AppJSBridge for channelId and loads url in it. The SDK must
     * already hold a context, although the view itself uses the context passed in. After logging,
     * it returns null when that context is missing or when url or appViewInterface is empty.
     */
    @Override
    public View createUrlWebView(Context context, String channelId, String url, AppViewInterface appViewInterface) {
        if (MobileSDKInitalCache.getInstance()
                .getCtx() == null) {
            Logger.error(TAG, "android context is null", new ActionException("-9"));
            return null;
        }
        if (StringUtils.isEmpty(url) || appViewInterface == null) {
            Logger.error(TAG, "parameter has empty", new ActionException("-5"));
            return null;
        }

        // The view and the bridge are created on the passed context, and the bridge is tied to
        // channelId and to the caller's interface.
        HwWebView mWebView = new HwWebView(context);
        mWebView.init();
        mWebView.setJavascriptInterface(new AppJSBridge(context, mWebView, channelId, appViewInterface));

        // loadUrl is posted to the view's queue, so it runs on the UI thread after this method has
        // returned the view.
        mWebView.post(() -> {
            mWebView.loadUrl(url);
        });
        return mWebView;
    }

    /**
     * Uses the stored widgetMetas with the SDK's own context.
     */
    @Override
    public View createWidgetView(String channelId, AppViewInterface appViewInterface) {
        return createWidgetView(channelId, widgetMetas, appViewInterface);
    }

    /**
     * Uses the stored widgetMetas with the caller's context.
     */
    @Override
    public View createWidgetView(Context context, String channelId, AppViewInterface appViewInterface) {
        return createWidgetView(context, channelId, widgetMetas, appViewInterface);
    }

    /**
     * Builds a widget host view on the SDK context. The bridge receives the widget list, and the
     * view loads the bundled widget_fragment page. Returns null when the SDK context is missing or
     * when channelId or appViewInterface is empty.
     */
    @Override
    public View createWidgetView(String channelId, List<WidgetMeta> widgetMetas, AppViewInterface appViewInterface) {
        if (MobileSDKInitalCache.getInstance()
                .getCtx() == null) {
            Logger.error(TAG, "android context is null", new ActionException("-9"));
            return null;
        }
        if (StringUtils.isEmpty(channelId) || appViewInterface == null) {
            Logger.error(TAG, "parameter has empty", new ActionException("-5"));
            return null;
        }

        HwWebView mWebView = new HwWebView(MobileSDKInitalCache.getInstance()
                .getCtx());
        mWebView.init();
        mWebView.setJavascriptInterface(new AppJSBridge(MobileSDKInitalCache.getInstance()
                .getCtx(), mWebView, channelId, widgetMetas, appViewInterface, null));

        // The widget page is a bundled asset; the widget list reaches the page through the bridge.
        String url = "file:///android_asset/www/widget_fragment/index.html";
        mWebView.post(() -> {
            mWebView.loadUrl(url);
        });
        return mWebView;
    }

    /**
     * Variant that takes the caller's context and also rejects a null one. Unlike the other
     * builders, it calls loadUrl directly on the calling thread instead of posting it.
     */
    @Override
    public View createWidgetView(Context context, String channelId, List<WidgetMeta> widgetMetas, AppViewInterface appViewInterface) {
        if (MobileSDKInitalCache.getInstance()
                .getCtx() == null) {
            Logger.error(TAG, "android context is null", new ActionException("-9"));
            return null;
        }
        if (StringUtils.isEmpty(channelId) || appViewInterface == null || context == null) {
            Logger.error(TAG, "parameter has empty", new ActionException("-5"));
            return null;
        }

        HwWebView mWebView = new HwWebView(context);
        mWebView.init();
        mWebView.setJavascriptInterface(new AppJSBridge(context, mWebView, channelId, widgetMetas, appViewInterface, null));

        String url = "file:///android_asset/www/widget_fragment/index.html";
        mWebView.loadUrl(url);
        return mWebView;
    }

    /**
     * Delegates to the overload that takes a context, passing the SDK context, and returns null
     * when the SDK has none.
     */
    @Override
    public View createAppView(String channelId, String appSymName, AppViewInterface appViewInterface) {
        if (MobileSDKInitalCache.getInstance()
                .getCtx() == null) {
            Logger.error(TAG, "android context is null", new ActionException("-9"));
            return null;
        }
        return createAppView(MobileSDKInitalCache.getInstance()
                .getCtx(), channelId, appSymName, appViewInterface);
    }

    /**
     * Looks up a downloaded smart app by name, ignoring case, and loads its entry HTML file
     * through a bridge. Returns null when the arguments are missing, the app is unknown, its entry
     * is empty or the entry file does not exist.
     */
    @Override
    public View createAppView(Context context, String channelId, String appSymName, AppViewInterface appViewInterface) {
        if (context == null) {
            Logger.error(TAG, "android context is null", new ActionException("-5"));
            return null;
        }
        // isOk is true when any argument is missing, and a true value rejects the call.
        boolean isOk = StringUtils.isEmpty(channelId) || StringUtils.isEmpty(appSymName) || appViewInterface == null;
        if (isOk) {
            Logger.error(TAG, "parameter has empty", new ActionException("-5"));
            return null;
        }

        List<App> appList = PluginManager.getInstance()
                .getSmartApps();
        String entryString = "";

        // The first name match supplies the entry path and ends the loop.
        for (App app : appList) {
            if (appSymName.equalsIgnoreCase(app.getName())) {
                if (StringUtils.isEmpty(entryString)) {
                    entryString = app.getEntry();
                    break;
                }
            }
        }
        if (StringUtils.isEmpty(entryString)) {
            Logger.error(TAG, "no such App[name=" + appSymName + "], maybe it is not download");
            return null;
        }
        // When the entry file does not exist, the method returns null without logging, unlike the
        // other failure paths.
        File entryFile = new File(entryString);
        HwWebView mWebView = null;
        if (entryFile.exists()) {
            mWebView = new HwWebView(context);
            mWebView.init();
            mWebView.setJavascriptInterface(new AppJSBridge(context, mWebView, channelId, appViewInterface));
            mWebView.loadUrl("file://" + entryString);
        }
        return mWebView;
    }

    /**
     * Single entry point for all responses, dispatched on the request's service number. The check
     * cases 11001 and 11002 only set status fields and defer to dealQueryResult. The gateway
     * upgrade cases 11004, 11005 and 11006 report progress and decide whether to poll again. Other
     * numbers, such as the 11007 app operation from downloadMarketPlugins, are mapped to a success
     * call or an ActionException.
     */
    @Override
    public void doResponse(Request<?> request, Response<?> response) {
        Logger.info(TAG, "[Response][" + request.getServiceNumber() + "]::" + response.getResponseStr());

        Callback<?> callback = request.getCallback();
        String responseStr = response.getResponseStr();
        Exception exception = response.getException();

        JSONObject json;
        String errorCode;
        switch (request.getServiceNumber()) {
            // In the gateway check, a transport exception counts as TIMEOUT. An empty body, "{}"
            // or unparseable JSON counts as NOREADY, which dealQueryResult reports as
            // CHECK_UPGRADE_NO_READY.
            case IS_ONT_NEED_UPDATE_PLUGIN:// 11001
                if (exception != null) {
                    Logger.error(TAG, "checkOntPluginNeedUpdate--Exception--", exception);
                    ontPluginStatus = ActionStatus.TIMEOUT;
                    dealQueryResult((Callback<UpgradeType>) callback);
                    return;
                }
                if (StringUtils.isEmpty(responseStr)) {
                    Logger.warn(TAG, "responseStr is empty");
                    ontPluginStatus = ActionStatus.NOREADY;
                    dealQueryResult((Callback<UpgradeType>) callback);
                    return;
                }
                try {
                    json = new JSONObject(responseStr);
                    if (json.length() == 0) {
                        Logger.warn(TAG, "Rest isNeedUpdate receive a {}.");
                        ontPluginStatus = ActionStatus.NOREADY;
                        dealQueryResult((Callback<UpgradeType>) callback);
                        return;
                    }
                    errorCode = RestUtil.getErrorCode(json);
                    // Code "0" gives NEEDUPDATE or NEWLY depending on isNeedUpdate. "999" means
                    // the gateway is not ready, "30000118" and "020" mean it is offline, and any
                    // other code is a failure. For every non-zero code the JSON is kept in
                    // errorResponse, so the exception can carry the server's own code and text.
                    switch (errorCode) {
                        case "0":
                            if ("true".equalsIgnoreCase(JsonUtil.getParameter(json, "isNeedUpdate"))) {
                                ontPluginStatus = ActionStatus.NEEDUPDATE;
                                // Only the exact string "YES" makes the gateway upgrade optional;
                                // a missing or different value makes it forced.
                                ontOptional = "YES".equals(JsonUtil.getParameter(json, "optional"));
                                Logger.debug(TAG, "Ont plug-ins optional is " + ontOptional);
                            } else {
                                Logger.debug(TAG, "Ont plug-ins is newly.");
                                ontPluginStatus = ActionStatus.NEWLY;

                            }
                            break;
                        case "999":
                            Logger.debug(TAG, "ont is not ready.");
                            ontPluginStatus = ActionStatus.NOREADY;
                            errorResponse = json;
                            break;
                        case "30000118":
                        case "020":
                            Logger.debug(TAG, "ont is offline." + errorCode);
                            ontPluginStatus = ActionStatus.OFFLINE;
                            errorResponse = json;
                            break;

                        default:
                            Logger.debug(TAG, "check plugin update response a code:" + errorCode);
                            ontPluginStatus = ActionStatus.FAILURE;
                            errorResponse = json;
                    }
                    dealQueryResult((Callback<UpgradeType>) callback);

                } catch (JSONException e) {
                    Logger.error(TAG, "checkOntPluginNeedUpdate--new JSONObject(" + responseStr + ")--", e);
                    ontPluginStatus = ActionStatus.NOREADY;
                    dealQueryResult((Callback<UpgradeType>) callback);
                }
                break;
            // In the phone list query, an exception gives TIMEOUT, while an empty body, "{}", a
            // non-zero code or bad JSON gives FAILURE.
            case 11002:
                if (exception != null) {
                    Logger.error(TAG, "getPluginListData--Exception--", exception);
                    checkPhoneAS = ActionStatus.TIMEOUT;
                    dealQueryResult((Callback<UpgradeType>) callback);
                    return;
                }
                if (StringUtils.isEmpty(responseStr)) {
                    Logger.warn(TAG, "responseStr is empty");
                    checkPhoneAS = ActionStatus.FAILURE;
                    dealQueryResult((Callback<UpgradeType>) callback);
                    return;
                }
                try {
                    json = new JSONObject(responseStr);
                    if (json.length() == 0) {
                        Logger.warn(TAG, "Check phone plugins receive a {}.");
                        checkPhoneAS = ActionStatus.FAILURE;
                        dealQueryResult((Callback<UpgradeType>) callback);
                        return;
                    }
                    if ("0".equals(RestUtil.getErrorCode(json))) {
                        // The list from the previous run is dropped before parsing, so the model
                        // receives only the plug-ins from this response.
                        downloadPlugins.clear();
                        Logger.debug(TAG, "Check phone plugins receive a normal result.");
                        // pluginList is a JSON string that is parsed again as an array. A
                        // malformed value throws into the catch below and marks FAILURE.
                        parsePhonePluginList(new JSONArray(JsonUtil.getParameter(json, "pluginList")), (Callback<UpgradeType>) callback);
                    } else {
                        Logger.info(TAG, "Check phone plugins receive a errorCode.");
                        checkPhoneAS = ActionStatus.FAILURE;
                        dealQueryResult((Callback<UpgradeType>) callback);
                    }
                } catch (JSONException e) {
                    Logger.error(TAG, "getPluginListData--new JSONObject(" + responseStr + ")--", e);
                    checkPhoneAS = ActionStatus.FAILURE;
                    dealQueryResult((Callback<UpgradeType>) callback);
                }
                break;
            // Platform state during upgrade. Every outcome except code 0 reports GATEWAY
            // PROCESSING at 0 and schedules another poll ten seconds later, up to 30 polls.
            case GET_PLUGIN_PLATFORM_STATE:// 11004
                // String.valueOf turns a missing id into the text "null" instead of throwing.
                String deviceId = String.valueOf(request.getTourParams()
                        .get("deviceId"));
                PluginUpgradeProgressInfo info = new PluginUpgradeProgressInfo();
                info.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.GATEWAY);

                // Every report from this branch starts as a GATEWAY report marked PROCESSING, even
                // when the poll failed. Only the timeout after 30 polls reaches the caller as an
                // error.
                info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
                if (exception != null) {//timeout
                    Logger.error(TAG, "checkOntPluginNeedUpdate--Exception--", exception);
                    info.setCurrent(0);
                    ((Callback<PluginUpgradeProgressInfo>) callback).handle(info);
                    scheduleNextPluginPlatformCheck((Callback<PluginUpgradeProgressInfo>) callback);
                } else {
                    if (StringUtils.isEmpty(responseStr)) {
                        Logger.warn(TAG, "responseStr is empty");
                        info.setCurrent(0);
                        ((Callback<PluginUpgradeProgressInfo>) callback).handle(info);
                        scheduleNextPluginPlatformCheck((Callback<PluginUpgradeProgressInfo>) callback);
                        return;
                    }
                    try {
                        json = new JSONObject(responseStr);
                        if (json.length() == 0) {
                            Logger.debug(TAG, "Is need update with a response is empty.");
                            info.setCurrent(0);
                            ((Callback<PluginUpgradeProgressInfo>) callback).handle(info);
                            scheduleNextPluginPlatformCheck((Callback<PluginUpgradeProgressInfo>) callback);
                            return;
                        }

                        errorCode = RestUtil.getErrorCode(json);
                        if ("0".equals(errorCode)) {
                            // An update is needed: the caller sees progress 0, and the service
                            // orders the gateway to start its plug-in update under 11006.
                            if ("true".equalsIgnoreCase(JsonUtil.getParameter(json, "isNeedUpdate"))) {
                                Logger.debug(TAG, "Ont Plugins need update.");
                                info.setCurrent(0);
                                ((Callback<PluginUpgradeProgressInfo>) callback).handle(info);
                                notifyOntUpdatePrePlugin(deviceId, (Callback<PluginUpgradeProgressInfo>) callback);
                            } else {
                                Logger.debug(TAG, "Ont Plugins do not need upate with a status [false].");
                                // The gateway no longer needs an update, so polling stops and the
                                // report switches to the APP stage before phone or market
                                // downloads start.
                                stopPolling = true;

                                info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
                                info.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.APP);
                                info.setTotal(0);
                                info.setCurrent(0);
                                ((Callback<PluginUpgradeProgressInfo>) callback).handle(info);

                                // Same hand-over as in startUpgrade when no gateway update was
                                // needed from the start.
                                if (upgradeModel.isPhoneUpdate() || upgradeModel.isMarketPluginUpdate()) {
                                    startPhoneOrMarketUpdate();
                                } else {
                                    Logger.warn(TAG, "NO phone plugin need update");
                                    info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                                    ((Callback<PluginUpgradeProgressInfo>) callback).handle(info);
                                }
                            }
                        } else { // error
                            info.setCurrent(0);
                            ((Callback<PluginUpgradeProgressInfo>) callback).handle(info);
                            scheduleNextPluginPlatformCheck((Callback<PluginUpgradeProgressInfo>) callback);
                        }
                    } catch (JSONException e) {
                        Logger.error(TAG, "checkOntPluginNeedUpdate--new JSONObject(" + responseStr + ")--", e);
                        info.setCurrent(0);
                        ((Callback<PluginUpgradeProgressInfo>) callback).handle(info);
                        scheduleNextPluginPlatformCheck((Callback<PluginUpgradeProgressInfo>) callback);
                    }
                }
                break;
            case QUEYR_PREPLUGIN_UPDATE_STATUS:// 11005
                handleUpdateProgressResponse(responseStr, exception, (Callback<PluginUpgradeProgressInfo>) callback);
                break;
            // Pre-plugin update order. Transport errors, empty bodies, "{}" and error codes each
            // produce a final FAILED report with polling stopped. Code 0 with an empty plug-in
            // list gives SUCCESSED; a non-empty list is kept and progress polling begins.
            case ONT_UPDATE_PRE_PLUGIN:// 11006
                PluginUpgradeProgressInfo preUpdateInfo = new PluginUpgradeProgressInfo();
                preUpdateInfo.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.GATEWAY);
                if (exception != null) {// timeout
                    Logger.error(TAG, "check Ont Plugin Update state --VolleyError--", exception);
                    stopPolling = true;
                    preUpdateInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.FAILED);
                    ((Callback<PluginUpgradeProgressInfo>) callback).handle(preUpdateInfo);
                } else {
                    if (StringUtils.isEmpty(responseStr)) {
                        Logger.warn(TAG, "responseStr is empty");
                        stopPolling = true;
                        preUpdateInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.FAILED);
                        ((Callback<PluginUpgradeProgressInfo>) callback).handle(preUpdateInfo);
                        return;
                    }
                    try {
                        json = new JSONObject(responseStr);
                        if (json.length() == 0) {
                            Logger.warn(TAG, "checkOntPluginNeedUpdate response is {}.");
                            stopPolling = true;
                            preUpdateInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.FAILED);
                            ((Callback<PluginUpgradeProgressInfo>) callback).handle(preUpdateInfo);
                            return;
                        }
                        errorCode = RestUtil.getErrorCode(json);
                        if ("0".equals(errorCode)) {// OK
                            Logger.debug(TAG, "Begin to downlaod ont plugin.");
                            String pluginStr = JsonUtil.getParameter(json, "pluginList");
                            try {
                                // The list is kept in jsonArr because every later progress poll
                                // sends it back to the gateway.
                                jsonArr = new JSONArray(pluginStr);
                                if (jsonArr.length() == 0) {
                                    preUpdateInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                                    ((Callback<PluginUpgradeProgressInfo>) callback).handle(preUpdateInfo);
                                } else {
                                    preUpdateInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
                                    ((Callback<PluginUpgradeProgressInfo>) callback).handle(preUpdateInfo);
                                    scheduleOntProgressCheck((Callback<PluginUpgradeProgressInfo>) callback);
                                }
                            } catch (JSONException e) {
                                Logger.error(TAG, "", e);
                                stopPolling = true;
                                preUpdateInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.FAILED);
                                ((Callback<PluginUpgradeProgressInfo>) callback).handle(preUpdateInfo);
                            }
                        } else {// error
                            stopPolling = true;
                            preUpdateInfo.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.FAILED);
                            ((Callback<PluginUpgradeProgressInfo>) callback).handle(preUpdateInfo);
                            Logger.warn(TAG, "plugin update code=" + errorCode);
                        }
                    } catch (JSONException e) {
                        Logger.error(TAG, "checkOntPluginUpdateGet--new JSONObject(" + responseStr + ")--", e);
                        // When the outer JSON cannot be parsed, the method starts progress polling
                        // instead of reporting a failure.
                        scheduleOntProgressCheck((Callback<PluginUpgradeProgressInfo>) callback);
                    }
                }
                break;
            // Other requests. A null exception with an empty or "{}" body gives "-6", bad JSON
            // gives "-7", and a non-zero code gives that code with errDesc. Code "0" calls
            // handle(true) for service number 11007.
            default:
                if (exception == null || exception instanceof ActionException) {
                    if (exception != null) {
                        callback.exception((ActionException) exception);
                        return;
                    }
                    if (StringUtils.isEmpty(responseStr) || "{}".equals(responseStr)) {
                        callback.exception(new ActionException("-6"));
                        return;
                    }
                    try {
                        json = new JSONObject(responseStr);
                        errorCode = RestUtil.getErrorCode(json);
                        if ("0".equals(errorCode)) {
                            if (11007 == request.getServiceNumber()) {
                                ((Callback<Boolean>) callback).handle(true);
                            }
                        } else {
                            callback.exception(new ActionException(errorCode, JsonUtil.getParameter(json, "errDesc")));
                        }
                    } catch (JSONException e) {
                        Logger.error(TAG, "", e);
                        callback.exception(new ActionException("-7", e.getMessage()));
                    }
                }
                break;
        }
    }

    /**
     * Combines the two check statuses into one answer. It does nothing until both are non-NULL,
     * and nothing after the first answer has been given. Failures rank NOREADY first, then gateway
     * OFFLINE, then FAILURE, then TIMEOUT; for example, a gateway TIMEOUT together with a phone
     * FAILURE is reported as CHECK_UPGRADE_FAILED.
     */
    protected void dealQueryResult(Callback<UpgradeType> callback) {
        if (upgradeCallbackDone) {
            Logger.warn(TAG, "****** method isNeededUpgrade has callback ******");
            return;
        }
        boolean hasNeedUpdate = false;
        // Nothing is decided until both queries have answered.
        if ((ActionStatus.NULL != ontPluginStatus) && (ActionStatus.NULL != checkPhoneAS)) {
            if ((ActionStatus.NOREADY == ontPluginStatus) || (ActionStatus.NOREADY == checkPhoneAS)) {// ont is not ready.
                upgradeCallbackDone = true;
                Logger.warn(TAG, "plugin query NOREADY.");
                callback.exception(new ActionException("-6", "CHECK_UPGRADE_NO_READY"));
            } else if (ActionStatus.OFFLINE == ontPluginStatus) {
                upgradeCallbackDone = true;
                Logger.warn(TAG, "ont plugin query OFFLINE.");
                callback.exception(createErrorException("-6", "CHECK_UPGRADE_OFFLINE"));
            } else if ((ActionStatus.FAILURE == ontPluginStatus) || (ActionStatus.FAILURE == checkPhoneAS)) {
                upgradeCallbackDone = true;
                Logger.warn(TAG, "plugin query fail.");
                callback.exception(createErrorException("-6", "CHECK_UPGRADE_FAILED"));
            } else if ((ActionStatus.TIMEOUT == ontPluginStatus) || (ActionStatus.TIMEOUT == checkPhoneAS)) {
                upgradeCallbackDone = true;
                Logger.warn(TAG, "plugin query timeout.");
                callback.exception(new ActionException("-6", "CHECK_UPGRADE_TIMEOUT"));
            } else {
                if (ActionStatus.NEEDUPDATE == ontPluginStatus) {
                    upgradeModel.setOntPluginUpdate(true);
                    // The gateway upgrade is forced exactly when the check response did not mark
                    // it optional.
                    upgradeModel.setOntForceUpdrade(!ontOptional);
                    hasNeedUpdate = true;
                }
                if (ActionStatus.NEEDUPDATE == checkPhoneAS) {
                    upgradeModel.setPhoneUpdate(true);
                    upgradeModel.setPhonePluginList(downloadPlugins);
                    for (Map<String, String> plugin : downloadPlugins) {
                        if ("core".equals(plugin.get("type"))) {
                            upgradeModel.setPhoneForceUpgrade(true);
                            break;
                        }
                    }
                    hasNeedUpdate = true;
                }
                upgradeModel.setMarketPluginUpdate(false);
                // When nothing needs updating, the family's is_sync_plugins flag is set to true,
                // as it also is after each successful phone download.
                if (!hasNeedUpdate) {
                    BaseSharedPreferences.setBoolean(PluginManager.getInstance()
                            .getFamilyId(), "is_sync_plugins", true);
                }
                callback.handle(hasNeedUpdate ? UpgradeType.UPGRADE : UpgradeType.NOTNEED);
                upgradeCallbackDone = true;
            }
        }
    }

    /**
     * Starts from the given defaults and replaces each one with the stored gateway response's
     * errCode (read through RestUtil) or errDesc when that key is present. A missing or empty
     * response leaves both defaults.
     */
    private ActionException createErrorException(String errCode, String errDesc) {
        if (errorResponse != null && errorResponse.length() != 0) {
            if (errorResponse.has("errCode")) {
                errCode = RestUtil.getErrorCode(errorResponse);
            }
            if (errorResponse.has("errDesc")) {
                errDesc = errorResponse.optString("errDesc");
            }
        }
        return new ActionException(errCode, errDesc);
    }

    /**
     * Compares the platform's plug-in list with the plug-in directories on the phone. Entries
     * without a name or download URL, with preload "no", or with status "2" are skipped, and names
     * with status "2" are queued for deletion. Plug-ins of pluginType "3" or nativeType "1" or "2"
     * are downloaded when they are not installed or their stored version differs, and the results
     * go into downloadPlugins in the order core, drive, others.
     */
    private void parsePhonePluginList(JSONArray arr, Callback<UpgradeType> callback) {
        JSONObject mark;

        List<HashMap<String, String>> androidDriveMaps = new ArrayList<>();
        List<HashMap<String, String>> androidCoreMaps = new ArrayList<>();
        List<HashMap<String, String>> androidOtherMaps = new ArrayList<>();

        List<String> needDeletePlugins = new ArrayList<>();

        List<HashMap<String, String>> androidMaps = null;
        List<Plugin> phonePlugins = new ArrayList<>();
        int pluginsSize;
        String statusStr;
        try {
            // Installed plug-ins are read from the plug-in directory, not from PluginManager's
            // list.
            phonePlugins.addAll(listInstalledPlugins());
            pluginsSize = arr.length();
            for (int i = 0; i < pluginsSize; i++) {
                mark = arr.getJSONObject(i);
                if (mark != null) {
                    String symbolicName = JsonUtil.getParameter(mark, "symbolicName");
                    String status = JsonUtil.getParameter(mark, "pluginStatus");
                    statusStr = JsonUtil.getParameter(mark, "symbolicName");
                    boolean flag = StringUtils.isEmpty(statusStr)
                            || StringUtils.isEmpty(JsonUtil.getParameter(mark, "downLoadUrl"))
                            || "no".equalsIgnoreCase(JsonUtil.getParameter(mark, "preload")) || "2".equals(
                            JsonUtil.getParameter(mark, "pluginStatus"));
                    if (flag) {
                        if ("2".equals(status)) {
                            needDeletePlugins.add(symbolicName);
                        }
                        continue;
                    }
                    boolean needUpdate = false;
                    boolean needAdd = false;
                    String pluginType = JsonUtil.getParameter(mark, "pluginType");
                    String nativeType = JsonUtil.getParameter(mark, "nativeType");
                    String newVersion = JsonUtil.getParameter(mark, "version");
                    // Plug-ins of any other type never enter the download list, whatever their
                    // version.
                    if ("3".equals(pluginType) || "2".equals(nativeType) || "1".equals(nativeType)) {
                        // 本地未安装的插件需要新增下载
                        needAdd = true;
                        // A match removes the plug-in from phonePlugins, so after the loop that
                        // list holds only installed plug-ins that no server entry claimed. The
                        // loop breaks right after the removal, before the iterator advances.
                        for (Plugin plugin : phonePlugins) {
                            if (symbolicName.equalsIgnoreCase(plugin.getSymbolicName())) {
                                // The installed version comes from the family preferences, not
                                // from the plug-in files. A plug-in with no stored version
                                // therefore counts as outdated whenever the server gives a
                                // version.
                                final String currentVersion = BaseSharedPreferences.getStringByName(PluginManager.getInstance()
                                        .getFamilyId(), symbolicName);
                                needUpdate = pluginNeedUpdate(currentVersion, newVersion);
                                phonePlugins.remove(plugin);
                                needAdd = false;
                                break;
                            }
                        }
                    }
                    if (needAdd || needUpdate) { // 需要下载
                        HashMap<String, String> thisMap = new HashMap<>();
                        String url = JsonUtil.getParameter(mark, "downLoadUrl");
                        thisMap.put("url", url);
                        RestUtil.addTrustedUrl(url);
                        thisMap.put("symbolicName", symbolicName);

                        thisMap.put("pluginType", pluginType);
                        thisMap.put("version", newVersion);
                        thisMap.put("pluginName", JsonUtil.getParameter(mark, "pluginName"));
                        thisMap.put("Type", JsonUtil.getParameter(mark, "type"));
                        // The raw "type" field chooses the bucket: "core", "drive", or everything
                        // else, including an empty value.
                        switch (JsonUtil.getParameter(mark, "type")) {
                            case "core":
                                androidMaps = androidCoreMaps;
                                break;
                            case "drive":
                                androidMaps = androidDriveMaps;
                                break;
                            default:
                                androidMaps = androidOtherMaps;
                                break;
                        }
                        // Server entries that repeat a symbolicName within one bucket are kept
                        // once, and the first one wins.
                        if (!containsSymbolicName(androidMaps, symbolicName)) {
                            androidMaps.add(thisMap);
                        }

                    }
                }

            }
            // Installed plug-in directories named in the status "2" list are deleted. For example,
            // if the platform lists plug-in X with pluginStatus "2" and the folder X exists, X is
            // never matched above and is removed here.
            if (!phonePlugins.isEmpty()) {
                for (Plugin plugin : phonePlugins) {
                    if (needDeletePlugins.contains(plugin.getSymbolicName())) {
                        String sb = PluginManager.getPluginDir() + File.separator + plugin.getSymbolicName();
                        FileUtil.deleteFile(new File(sb));
                    }
                }
            }

            if (!androidCoreMaps.isEmpty()) {
                downloadPlugins.addAll(androidCoreMaps);
            }
            if (!androidDriveMaps.isEmpty()) {
                downloadPlugins.addAll(androidDriveMaps);
            }
            if (!androidOtherMaps.isEmpty()) {
                downloadPlugins.addAll(androidOtherMaps);
            }

        } catch (NumberFormatException e) {
            Logger.error(TAG, "", e);
        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        } finally {
            if (downloadPlugins.size() > 0) {
                checkPhoneAS = ActionStatus.NEEDUPDATE;
            } else {
                checkPhoneAS = ActionStatus.NEWLY;
            }
            dealQueryResult(callback);
        }
    }

    /**
     * Exact, case-sensitive comparison on the symbolicName key.
     */
    private static boolean containsSymbolicName(List<HashMap<String, String>> maps, String symbolicName) {
        for (HashMap<String, String> map : maps) {
            if (symbolicName.equals(map.get("symbolicName"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares strings, not version order. "1.2" against "1.10" counts as an update, and so does a
     * downgrade from "2.0" to "1.0", while a difference only in case, such as "V1" and "v1", does
     * not. No server version means no update, and no local version means an update.
     */
    protected boolean pluginNeedUpdate(String oldVersion, String newVersion) {
        if (StringUtils.isEmpty(newVersion)) {
            return false;
        }
        if (StringUtils.isEmpty(oldVersion)) {
            return true;
        }
        return !oldVersion.equalsIgnoreCase(newVersion);
    }

    /**
     * Re-sends the platform-state query through handler message 3 after ten seconds, at most 30
     * times per upgrade. When the count is used up, the caller gets a "-6" "time out" exception.
     * Whenever polling ends here, whether because of the count or because stopPolling is set, the
     * upgrade state is reset.
     */
    private void scheduleNextPluginPlatformCheck(final Callback<PluginUpgradeProgressInfo> callback) {
        if (!stopPolling && 30 > ontPollCount) {
            Logger.debug(TAG, "Checking ont plugins update..." + ontPollCount);
            ontPollCount++;
            Message message = new Message();
            message.what = 3;
            pollHandler.sendMessageDelayed(message, 10000L);
        } else {
            if (30 <= ontPollCount) {
                callback.exception(new ActionException("-6", "time out"));
                Logger.debug(TAG, "Checking ont plugins update time out.");
            }
            Logger.debug(TAG, "Stop the query of Plugin Platform checking.");
            resetUpgradeState();
        }
    }

    /**
     * Clears the progress of one upgrade: both failure lists, both market indices, the shared
     * counter, the stop flag and both poll counts. pluginTotal and the model keep their values.
     */
    private void resetUpgradeState() {
        failedPlugins.clear();
        installedAppItems.clear();
        marketAppIndex = 0;
        marketPluginIndex = 0;
        pluginCounter.set(0);
        stopPolling = false;
        ontPollCount = 0;
        ontPollCountRetry = 0;
    }

    /**
     * Polls the gateway's update progress under QUEYR_PREPLUGIN_UPDATE_STATUS. Handler message 2
     * sends it, and handleUpdateProgressResponse handles the reply.
     */
    protected void checkOntPluginUpdateGet(String deviceId, Callback<PluginUpgradeProgressInfo> callback) {
        Request<PluginUpgradeProgressInfo> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(QUEYR_PREPLUGIN_UPDATE_STATUS);
        // Every poll includes jsonArr from the pre-plugin update response.
        JSONObject postData = UserWrapper.createQueryPrePluginUpgradeStatePacket(deviceId, jsonArr);
        request.setUrl(RestUtil.getUrl("rest/app/smartgateway/plugin/update_progress?", postData));
        request.setBody(postData.toString());
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("deviceId", deviceId);
        request.setTourParams(tourParams);

        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(request);
        requestQueue.start();
        Logger.info(TAG, "[Request]::" + request.getUrl());
    }

    /**
     * Transport errors, empty or "{}" bodies, bad JSON and non-zero codes only schedule another
     * poll; the caller hears nothing from them. With code 0 it counts the plug-ins whose status is
     * SUCCESS or INSTALL_SUCCESS, so a list of 4 with 3 done reports 3 of 4, and then it reads
     * missionResult.
     */
    private void handleUpdateProgressResponse(String responseStr, Exception ex, Callback<PluginUpgradeProgressInfo> callback) {
        JSONObject json;
        PluginUpgradeProgressInfo info = new PluginUpgradeProgressInfo();
        info.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.GATEWAY);
        if (ex != null) {
            Logger.error(TAG, "check Ont Plugin Update state --VolleyError--", ex);
            scheduleOntProgressCheck(callback);
        } else {
            if (StringUtils.isEmpty(responseStr)) {
                Logger.warn(TAG, "responseStr is empty");
                scheduleOntProgressCheck(callback);
                return;
            }
            try {
                json = new JSONObject(responseStr);
                if (json.length() == 0) {
                    Logger.warn(TAG, "checkOntPluginNeedUpdate response is {}.");
                    scheduleOntProgressCheck(callback);
                    return;
                }
                String errorCode = RestUtil.getErrorCode(json);
                if ("0".equals(errorCode)) {// OK
                    JSONArray arr = null;
                    try {
                        arr = new JSONArray(JsonUtil.getParameter(json, "pluginList"));
                        JSONObject temp;
                        int succeed = 0;
                        int number = arr.length();
                        for (int i = 0; i < number; i++) {
                            temp = arr.getJSONObject(i);
                            if (temp != null) {
                                String status = JsonUtil.getParameter(temp, "status");
                                if ("SUCCESS".equalsIgnoreCase(status) || "INSTALL_SUCCESS".equalsIgnoreCase(status)) {
                                    succeed++;
                                }
                                String failedReason = JsonUtil.getParameter(temp, "failedReason");
                                if (!StringUtils.isEmpty(failedReason)) {
                                    String symbolicName = JsonUtil.getParameter(temp, "symbolicName");
                                    Logger.debug(TAG, symbolicName + " failed reason::" + failedReason);
                                }
                            }
                        }
                        Logger.debug(TAG, ontPollCountRetry + " times result is " + JsonUtil.getParameter(json, "missionResult"));
                        info.setTotal(number);
                        info.setCurrent(succeed);
                        info.setCurrentName("");
                        // missionResult SUCCESS ends gateway polling and hands over to phone or
                        // market downloads, reporting APP PROCESSING at 0 of 0, or SUCCESSED when
                        // nothing else is needed. FAILED ends polling with a failure report. Any
                        // other value reports progress and polls again.
                        switch (JsonUtil.getParameter(json, "missionResult")) {
                            case "SUCCESS":
                                stopPolling = true;
                                info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
                                info.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.APP);
                                info.setTotal(0);
                                info.setCurrent(0);

                                // Downloads are started before the report below is delivered to
                                // the caller.
                                if (upgradeModel.isPhoneUpdate() || upgradeModel.isMarketPluginUpdate()) {
                                    startPhoneOrMarketUpdate();
                                } else {
                                    info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                                }
                                break;
                            case "FAILED":
                                info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.FAILED);
                                stopPolling = true;
                                break;
                            default:
                                info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
                                scheduleOntProgressCheck(callback);
                                break;
                        }
                        callback.handle(info);
                    } catch (JSONException e) {
                        Logger.error(TAG, "", e);
                        scheduleOntProgressCheck(callback);
                    }
                } else {// error
                    Logger.debug(TAG, "checkOntPluginUpdateGet response is a code:" + errorCode);
                    scheduleOntProgressCheck(callback);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "checkOntPluginUpdateGet--new JSONObject(" + responseStr + ")--", e);
                scheduleOntProgressCheck(callback);
            }
        }
    }

    /**
     * Sends handler message 2 after ten seconds, at most 30 times per upgrade. After that the
     * caller gets "-6" ONT_PLUGIN_UPGRADE_TIMEOUT, and when polling has been stopped it does
     * nothing. Unlike the platform-state scheduler, it does not reset the upgrade state.
     */
    private void scheduleOntProgressCheck(final Callback<PluginUpgradeProgressInfo> callback) {
        if (!stopPolling && 30 > ontPollCountRetry) {
            Logger.debug(TAG, "Checking ont plugins update..." + ontPollCountRetry);
            ontPollCountRetry++;
            Message message = new Message();
            message.what = 2;
            pollHandler.sendMessageDelayed(message, 10000L);
        } else {
            if (ontPollCountRetry >= 30) {
                Logger.debug(TAG, "Checking ont plugins update time out.");
                callback.exception(new ActionException("-6", "ONT_PLUGIN_UPGRADE_TIMEOUT"));
            }
        }
    }

    /**
     * Orders the gateway, through operatePrePluginUpdate, to start its plug-in update. The plug-in
     * list in the 11006 response is what later progress polls track.
     */
    protected void notifyOntUpdatePrePlugin(String deviceId, Callback<PluginUpgradeProgressInfo> callback) {
        Request<PluginUpgradeProgressInfo> request = new Request<>();
        request.setMethod(Request.Method.GET);
        request.setCallback(callback);
        request.setService(this);
        request.setServiceNumber(ONT_UPDATE_PRE_PLUGIN);
        JSONObject postData = UserWrapper.createIsOntPluginNeedUpgradPacket(deviceId);
        request.setUrl(RestUtil.getUrl("rest/operatePrePluginUpdate?",
                postData));
        request.setBody(postData.toString());
        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(request);
        requestQueue.start();
        Logger.info(TAG, "[Request]::" + request.getUrl());
    }

    /**
     * Starts every phone plug-in download at once rather than one after another. Each finished
     * item, whether it succeeded or finally failed, posts a state-3 progress report to the handler
     * thread. Nothing starts when the counter has passed the total or the list is empty, and an
     * entry with an empty URL ends the loop, so later entries are not started.
     */
    @SuppressWarnings("unchecked")
    private void downloadPhonePlugins() {
        if (pluginCounter.get() > pluginTotal) {
            return;
        }
        List<Map<String, String>> phonePluginLst = upgradeModel.getPhonePluginList();
        if (phonePluginLst != null && !phonePluginLst.isEmpty()) {
            if (pluginCounter.get() < phonePluginLst.size()) {
                for (Map<String, String> map : phonePluginLst) {
                    final String url = map.get("url");
                    final String symbolicName = map.get("symbolicName");
                    final String version = map.get("version");
                    if (StringUtils.isEmpty(url)) {
                        Logger.warn(TAG, "Url is null or empty, download phone plug-ins failure.");
                        return;
                    }
                    final String downloadDir = PluginManager.getInstance()
                            .getDownloadDir(symbolicName);
                    FileUtil.downLoadFile(url, downloadDir, 30000,
                            new com.huawei.netopen.mobile.sdk.Callback() {
                                final boolean familyScoped = true;

                                // The retry count lives in this callback object, which is passed
                                // again as the callback for each retry, so the count spans every
                                // attempt for one plug-in.
                                int retryCount = 0;

                                @Override
                                public void handle(Object result) {
                                    boolean downFlag = (Boolean) result;
                                    // After a successful download, the family is marked as synced,
                                    // the archive is unpacked into "<name>_temp", and that
                                    // directory is swapped into place. The new version is recorded
                                    // only when the swap succeeds.
                                    if (downFlag) {
                                        BaseSharedPreferences.setBoolean(PluginManager.getInstance()
                                                .getFamilyId(), "is_sync_plugins", true);
                                        //最终解压保存路径
                                        final String homeName = PluginManager.getPluginDir() + File.separator + symbolicName;
                                        //下载的压缩文件
                                        File tempFile = new File(downloadDir);
                                        if (tempFile.exists()) {
                                            // Any leftover temp directory is removed first, so
                                            // stale files from an earlier unpack do not mix with
                                            // the new ones.
                                            final String targetPath = homeName + "_temp" + File.separator;
                                            File targetFile = new File(targetPath);
                                            if (targetFile.exists()) {
                                                FileUtil.deleteFile(targetFile);
                                            }
                                            // replaceDirectory judges the unpacked directory: if
                                            // it is missing or empty, an existing install stays in
                                            // place.
                                            ZipUtil.unzip(downloadDir, targetPath, false);
                                            //文件重命名
                                            boolean renameSuccess = replaceDirectory(targetPath, homeName);
                                            //修改shareperference
                                            if (renameSuccess) {
                                                if (familyScoped) {
                                                    BaseSharedPreferences.setStringByName(PluginManager.getInstance()
                                                            .getFamilyId(), symbolicName, version);
                                                } else {
                                                    BaseSharedPreferences.setStringByName(PluginManager.getInstance()
                                                            .getDeFault(), symbolicName, version);
                                                }
                                            } else {
                                                // A failed swap records the plug-in in failedPlugins
                                                // once per name, which makes the final report
                                                // FAILED.
                                                boolean nameFound = false;
                                                for (HashMap<String, String> failedMap : failedPlugins) {
                                                    if (symbolicName.equals(failedMap.get("symbolicName"))) {
                                                        nameFound = true;
                                                        break;
                                                    }
                                                }
                                                if (!nameFound) {
                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("symbolicName", symbolicName);
                                                    failedPlugins.add(map);
                                                }
                                            }
                                        } else {
                                            Logger.error(TAG, "download file is empty, delete tmpFile " + FileUtil.deleteFile(downloadDir));
                                        }
                                    } else {
                                        Logger.error(TAG, "download failure, delete tmpFile " + FileUtil.deleteFile(downloadDir));
                                        // At most two retries. The first attempt fails with count
                                        // 0 and retries, the second fails with count 1 and
                                        // retries, and the third fails with count 2 and is
                                        // recorded as failed. The return skips the progress
                                        // report, so each plug-in is counted only once.
                                        if (retryCount < 2) {
                                            FileUtil.downLoadFile(url, downloadDir, 30000, this);
                                            retryCount++;
                                            return;
                                        }
                                        boolean nameFound = false;
                                        for (HashMap<String, String> failedMap : failedPlugins) {
                                            if (symbolicName.equals(failedMap.get("symbolicName"))) {
                                                nameFound = true;
                                                break;
                                            }
                                        }
                                        if (!nameFound) {
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("symbolicName", symbolicName);
                                            failedPlugins.add(map);
                                        }
                                    }
                                    // Progress is posted to the handler, so the reports from
                                    // parallel downloads run one at a time on the handler's
                                    // thread.
                                    pollHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            reportUpgradeProgress(3,
                                                    pluginCounter.incrementAndGet(), pluginTotal);
                                        }
                                    });
                                }

                                @Override
                                public void exception(ActionException ex) {
                                    Logger.error(TAG, "downLoadFile exception", ex);
                                }
                            });
                }
            } else {
                Logger.debug(TAG, "NO plugin list need download");
            }
        } else {
            Logger.debug(TAG, "NO plugin list need download");
        }

    }

    /**
     * Moves the unpacked temp directory onto the plug-in's home path. An existing home is replaced
     * only when the temp directory holds files; a missing or empty unpack is deleted instead, the
     * old install is kept, and the result is false. It also returns false when the rename fails.
     */
    static boolean replaceDirectory(String targetPath, String homeName) {
        File targetFile = new File(targetPath);
        File homeFile = new File(homeName);
        if (homeFile.exists()) {
            if (targetFile.isDirectory() && FileUtil.hasFiles(targetFile)) {
                FileUtil.deleteFile(homeFile);
                if (targetFile.renameTo(homeFile)) {
                    return true;
                } else {
                    Logger.error(TAG, "rename file error, filePath = " + targetFile.getPath());
                    return false;
                }
            } else {
                FileUtil.deleteFile(targetFile);
                return false;
            }
        } else {
            if (targetFile.renameTo(homeFile)) {
                return true;
            } else {
                Logger.error(TAG, "rename file error, filePath = " + targetFile.getPath());
                return false;
            }
        }
    }

    /**
     * Handles one market plug-in per call. The chain continues through advanceMarketPlugin or the
     * failure branches, which call back into this method. marketAppIndex and marketPluginIndex
     * locate the next item: with packages of 2 and 1 plug-ins the order is (0,0), then (0,1), and
     * then index 2 rolls over to (1,0). The chain stops when the counter passes the total, the
     * list ends, or a package is null or has an unknown status.
     */
    @SuppressWarnings("unchecked")
    final void downloadMarketPlugins() {//downlaod market plugins recursive
        if (pluginCounter.get() > pluginTotal) {
            return;
        }
        List<AppItem> marketAppLst = upgradeModel.getMarketPluginList();
        if (marketAppLst == null) {
            Logger.debug(TAG, "download market plugin fail(3).");
            return;
        }
        if (marketAppIndex >= marketAppLst.size()) {
            Logger.debug(TAG, "Download market plugin complete(3).");
            return;
        }
        AppItem marketAppItem = marketAppLst.get(marketAppIndex);
        if (marketAppItem == null) {
            Logger.error(TAG, "market package is null.");
            return;
        }
        List<PluginListItem> pluginList = marketAppItem.getPluginList();
        // Rolls over only when the index sits exactly at the end of the current package's list. A
        // null list does not roll over, and the check below then stops the chain.
        if (pluginList != null && marketPluginIndex == pluginList.size()) {
            //advance to the next market package
            marketAppIndex++;
            marketPluginIndex = 0;
        }
        if (marketAppIndex >= marketAppLst.size()) {
            Logger.error(TAG, "Already last market package.");
            return;
        }

        AppItem currentAppItem = marketAppLst.get(marketAppIndex);
        if (currentAppItem == null || currentAppItem.getPluginList() == null || marketPluginIndex >= currentAppItem.getPluginList()
                .size()) {
            Logger.error(TAG, "nothing update=" + marketAppIndex);
            return;
        }

        // Status 2 downloads the plug-in directly, without an app operation.
        if (2 == currentAppItem.getAppStatus()) {
            final PluginListItem pluginItem = currentAppItem.getPluginList()
                    .get(marketPluginIndex);
            downloadMarketPlugin(pluginItem);
        } else {
            // Statuses 1, 4 and -1 may need an app operation first. Plug-ins whose nativeType is
            // neither "0" nor "1" are simply downloaded.
            if (1 == currentAppItem.getAppStatus() || 4 == currentAppItem.getAppStatus() || -1 == currentAppItem.getAppStatus()) {
                final String deviceId = upgradeModel.getDeviceId();
                final int newStatus = currentAppItem.getAppStatus();
                final PluginListItem pluginItem = currentAppItem.getPluginList()
                        .get(marketPluginIndex);
                final String marketAppId = currentAppItem.getAppId();
                if (!"0".equals(pluginItem.getNativeType()) && !"1".equals(pluginItem.getNativeType())) {
                    downloadMarketPlugin(pluginItem);
                } else {
                    // Status 4 sends "update"; statuses 1 and -1 send "install".
                    final String operation = 4 == newStatus ? "update" : "install";
                    String matchedChannel = getStoredChannelPlugin(deviceId);
                    // Only devices cached as supporting channel plug-ins get the AppOperation
                    // request. For other devices, nativeType "0" items are skipped and "1" items
                    // are downloaded.
                    if ("TRUE".equalsIgnoreCase(matchedChannel)) {
                        com.huawei.netopen.mobile.sdk.Callback createApp = new com.huawei.netopen.mobile.sdk.Callback() {
                            @Override
                            public void handle(Object o) {
                                // After the app operation succeeds, a nativeType "1" item still
                                // needs its package downloaded, while a "0" item needs nothing
                                // more.
                                if ("1".equals(pluginItem.getNativeType())) {
                                    downloadMarketPlugin(pluginItem);
                                } else {
                                    advanceMarketPlugin();
                                }
                            }

                            @Override
                            public void exception(ActionException ex) {
                                // A failed operation creates a failure record, counts as a
                                // finished item, and continues the chain, so later market items
                                // are still processed.
                                Logger.error(TAG, "", ex);
                                //not exception ,do something like handle function
                                marketPluginIndex++;
                                String appName = pluginItem.getSymbolicName();
                                // Finds the package that owns this plug-in and adds a one-plugin
                                // copy of it to installedAppItems, unless an existing record
                                // already names the plug-in. Any record in that list makes the
                                // last report FAILED.
                                for (AppItem appItem : upgradeModel.getMarketPluginList()) {
                                    List<PluginListItem> pluginLst = appItem.getPluginList();
                                    for (PluginListItem item : pluginLst) {
                                        if (appName.equals(item.getSymbolicName())) {
                                            boolean appFlag = false;
                                            for (AppItem installAppItem : installedAppItems) {
                                                boolean flag = false;
                                                List<PluginListItem> itemList = installAppItem.getPluginList();
                                                for (PluginListItem subItem : itemList) {
                                                    //app
                                                    final String subName = subItem.getSymbolicName();
                                                    if (appName.equals(subName)) {
                                                        flag = true;
                                                        break;
                                                    }
                                                }
                                                if (flag) {
                                                    appFlag = true;
                                                    break;
                                                }
                                            }
                                            if (!appFlag) {
                                                //install
                                                PluginListItem installPlugin = new PluginListItem();
                                                installPlugin.setSymbolicName(item.getSymbolicName());
                                                installPlugin.setNativeType(item.getNativeType());
                                                installPlugin.setNewVersion(item.getNewVersion());
                                                installPlugin.setDownloadURL(item.getDownloadURL());
                                                List<PluginListItem> plugins = new ArrayList<>();
                                                plugins.add(installPlugin);
                                                AppItem installApp = new AppItem();
                                                installApp.setAppId(appItem.getAppId());
                                                installApp.setPluginList(plugins);
                                                installApp.setAppStatus(appItem.getAppStatus());
                                                installedAppItems.add(installApp);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The failure still counts as one finished item in the state-4
                                // report.
                                reportUpgradeProgress(4, pluginCounter.incrementAndGet(),
                                        pluginTotal);
                                downloadMarketPlugins();
                            }
                        };
                        Request<Boolean> request = new Request<>();
                        request.setMethod(Request.Method.GET);
                        request.setCallback(createApp);
                        request.setService(this);
                        // 11007 falls to the default branch of doResponse, which calls
                        // createApp.handle(true) on code "0" and createApp.exception otherwise.
                        request.setServiceNumber(11007);
                        JSONObject postData = AppWrapper.createOperateAppPacket(marketAppId, operation, false);
                        request.setUrl(RestUtil.getUrl("rest/AppOperation?", postData));
                        request.setBody(postData.toString());

                        RequestQueue requestQueue = RequestQueue.getInstance();
                        requestQueue.add(request);
                        requestQueue.start();
                        Logger.info(TAG, "[operateApp][Request]::" + request.getUrl());
                    } else {
                        if ("0".equals(pluginItem.getNativeType())) {
                            advanceMarketPlugin();
                        } else {
                            downloadMarketPlugin(pluginItem);
                        }
                    }
                }
            } else {//unknown status
                // For any other status nothing further is called, so no more market items are
                // processed in this run.
                Logger.error(TAG, "nothing need=" + marketPluginIndex);
            }
        }
    }

    /**
     * Downloads one market plug-in, then on the handler thread either installs it or records a
     * failure, and continues the chain. An empty URL skips the item without recording a failure.
     */
    private void downloadMarketPlugin(final PluginListItem element) {
        final String url = element.getDownloadURL();
        if (StringUtils.isEmpty(url)) {
            Logger.error(TAG, "Download url is null.");
            advanceMarketPlugin();
            return;
        }
        final String symbolicName = element.getSymbolicName();
        final String dst = PluginManager.getInstance()
                .getDownloadDir(symbolicName);
        FileUtil.downLoadFile(url, dst, 30000,
                new com.huawei.netopen.mobile.sdk.Callback() {
                    @Override
                    public void handle(Object result) {
                        final boolean downFlag = (Boolean) result;
                        // Results are posted to the handler, so the index updates and the next
                        // step of the chain run on its thread.
                        pollHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A failed download is recorded the same way as a failed app
                                // operation, counted, and the chain continues. Unlike phone
                                // downloads, market downloads are not retried.
                                if (!downFlag) {
                                    marketPluginIndex++;
                                    String appName = symbolicName;
                                    //not exception ,do something like handle function
                                    for (AppItem appItem : upgradeModel.getMarketPluginList()) {
                                        List<PluginListItem> pluginLst = appItem.getPluginList();
                                        for (PluginListItem item : pluginLst) {
                                            if (appName.equals(item.getSymbolicName())) {
                                                boolean appFlag = false;
                                                for (AppItem installAppItem : installedAppItems) {
                                                    boolean flag = false;
                                                    List<PluginListItem> itemList = installAppItem.getPluginList();
                                                    for (PluginListItem subItem : itemList) {
                                                        //app
                                                        final String subName = subItem.getSymbolicName();
                                                        if (appName.equals(subName)) {
                                                            flag = true;
                                                            break;
                                                        }
                                                    }
                                                    if (flag) {
                                                        appFlag = true;
                                                        break;
                                                    }
                                                }
                                                if (!appFlag) {
                                                    //install
                                                    PluginListItem installPlugin = new PluginListItem();
                                                    installPlugin.setSymbolicName(item.getSymbolicName());
                                                    installPlugin.setNativeType(item.getNativeType());
                                                    installPlugin.setNewVersion(item.getNewVersion());
                                                    installPlugin.setDownloadURL(item.getDownloadURL());
                                                    List<PluginListItem> plugins = new ArrayList<>();
                                                    plugins.add(installPlugin);
                                                    AppItem installApp = new AppItem();
                                                    installApp.setAppId(appItem.getAppId());
                                                    installApp.setPluginList(plugins);
                                                    installApp.setAppStatus(appItem.getAppStatus());
                                                    installedAppItems.add(installApp);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    reportUpgradeProgress(4,
                                            pluginCounter.incrementAndGet(), pluginTotal);
                                    downloadMarketPlugins();
                                } else {
                                    final String homeName = PluginManager.getPluginDir() + File.separator + symbolicName;
                                    final String targetPath = homeName + "_temp" + File.separator;
                                    File targetFile = new File(targetPath);
                                    if (targetFile.exists()) {
                                        FileUtil.deleteFile(targetFile);
                                    }
                                    ZipUtil.unzip(dst, targetPath, false);
                                    boolean renameSuccess = replaceDirectory(targetPath, homeName);
                                    // The new version is stored under the current family only when
                                    // the directory swap succeeds.
                                    if (renameSuccess) {
                                        BaseSharedPreferences.setStringByName(PluginManager.getInstance()
                                                .getFamilyId(), symbolicName, element.getNewVersion());
                                    }

                                    advanceMarketPlugin();
                                }
                            }
                        });
                    }

                    @Override
                    public void exception(ActionException ex) {
                        Logger.error(TAG, "downLoadFile exception", ex);
                    }
                });

    }

    /**
     * Moves to the next plug-in slot, reports one more finished item in state 4, and continues the
     * chain.
     */
    final void advanceMarketPlugin() {
        marketPluginIndex++;
        reportUpgradeProgress(4, pluginCounter.incrementAndGet(), pluginTotal);
        downloadMarketPlugins();
    }

    /**
     * Builds and delivers one APP-stage progress report. State 3 means a phone item finished and
     * state 4 a market item; when the phone count reaches the model's phone plugin size, market
     * downloads start and continue the shared counter. With 3 phone and 2 market plug-ins and a
     * total of 5, reports go 1, 2, 3 (market starts), 4, 5. At 5 the status is SUCCESSED, or
     * FAILED if any failure was recorded.
     */
    private void reportUpgradeProgress(int state, int curNo, int allNum) {

        Logger.debug(TAG, "state:0");

        PluginUpgradeProgressInfo info = new PluginUpgradeProgressInfo();

        // 开始下载市场plug-in
        if ((null != upgradeModel) && (3 == state)
                && (curNo == upgradeModel.getPhonePluginSize()) && upgradeModel.isMarketPluginUpdate()) {
            downloadMarketPlugins();
        }

        // When more items finish than expected, the total is raised to the counter and the report
        // treats curNo as the total, so current never shows above total; for example, 6 against 5
        // becomes 6 of 6.
        if (curNo > allNum) {
            Logger.debug(TAG, "curNo is bigger than allNum." + curNo + ":" + allNum);
            // 重置offline app的总量
            pluginTotal = pluginCounter.get();
            allNum = curNo;
        }
        // 上报升级进度
        if (curNo == allNum) {
            // Any phone failure or market failure record makes the final report FAILED, even
            // though every item was counted.
            if (failedPlugins.isEmpty() && installedAppItems.isEmpty()) {
                info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
            } else {
                info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.FAILED);
            }
        } else {
            info.setUpgradeStatus(PluginUpgradeProgressInfo.UpgradeStatus.PROCESSING);
        }
        info.setUpgradeType(PluginUpgradeProgressInfo.UpgradeType.APP);

        info.setCurrent(curNo);
        info.setTotal(allNum);
        info.setCurrentName("");

        progressCallback.handle(info);

    }

    /**
     * Outcome of one check query. NULL marks a query that has not answered yet, and
     * dealQueryResult waits while either status holds it.
     */
    public enum ActionStatus {

        FAILURE, TIMEOUT, NULL, NEEDUPDATE, NEWLY, NOREADY, OFFLINE
    }

    /**
     * Sets the expected total from the model and starts phone downloads when any are needed.
     * Market downloads start here only when there are no phone plug-ins; otherwise
     * reportUpgradeProgress starts them after the last phone item.
     */
    private void startPhoneOrMarketUpdate() {
        if (upgradeModel.isPhoneUpdate() || upgradeModel.isMarketPluginUpdate()) {
            Logger.warn(TAG, "startUpdatePhonePlugin ...");
            // The total covers phone and market items together, because both kinds increment the
            // same counter.
            pluginTotal = upgradeModel.getTotalPluginSize();

            if (upgradeModel.isPhoneUpdate()) {
                downloadPhonePlugins();
            } else {
                if (upgradeModel.isMarketPluginUpdate()) {
                    downloadMarketPlugins();
                }
            }
        }
    }

    /**
     * Treats each entry of the plug-in directory that contains a META-INF entry, in any letter
     * case, as an installed plug-in named after that entry, with its version read from the current
     * family's preferences. File.listFiles returns null for a missing or unreadable directory, and
     * that gives an empty list.
     */
    private static List<Plugin> listInstalledPlugins() {
        List<Plugin> list = new ArrayList<>();
        File dir = new File(PluginManager.getPluginDir());
        File[] files = dir.listFiles();
        if (files != null) {
            for (File metaFlie : files) {
                String[] metaFlieList = metaFlie.list();
                if (metaFlieList != null) {
                    for (String name : metaFlieList) {
                        if ("META-INF".equalsIgnoreCase(name)) {
                            Plugin plugin = new Plugin();
                            plugin.setSymbolicName(metaFlie.getName());
                            plugin.setPluginPath(metaFlie.getPath());
                            plugin.setPluginVersion(BaseSharedPreferences.getStringByName(PluginManager.getInstance()
                                    .getFamilyId(), plugin.getSymbolicName()));
                            list.add(plugin);
                            break;
                        }
                    }
                }
            }
        }
        return list;
    }

    //处理可能存在的升级任务
    private final class PluginUpdateHandler extends Handler {
        private String deviceId;

        private com.huawei.netopen.mobile.sdk.Callback<PluginUpgradeProgressInfo> callback;


        /**
         * super() binds the handler to the Looper of the thread that creates it, which is the
         * thread that called upgrade.
         */
        public PluginUpdateHandler(String deviceId, com.huawei.netopen.mobile.sdk.Callback<PluginUpgradeProgressInfo> callback) {
            super();
            this.deviceId = deviceId;
            this.callback = callback;
        }

        /**
         * Message 2 polls the gateway's update progress and message 3 re-queries the platform
         * state, both with the device and callback given to startUpgrade. Other message codes are
         * ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    checkOntPluginUpdateGet(deviceId, callback);
                    break;
                case 3:
                    getPluginPlatformState(deviceId, callback);
                    break;
                default:
                    break;

            }
        }
    }

}
