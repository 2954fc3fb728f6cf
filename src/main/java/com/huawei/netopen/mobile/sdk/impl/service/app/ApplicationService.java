/*
 * Manages the apps (bundles) of a joined family: it lists them, installs, uninstalls and upgrades
 * them, fetches their images, and forwards custom actions. Each public method first checks that
 * the SDK is initialised and that the input is valid, then either works locally on the plugin
 * directory or sends a gateway Request tagged with a service number. processResult dispatches each
 * reply by that number. For install, uninstall and upgrade, processResult reads the module
 * remembered in installModule, uninstallModule or upgradeModule, so it acts on the module set by
 * the latest matching call. File work ends on background callbacks or threads, and those results
 * are posted back to the main looper.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app;

import android.os.Handler;
import android.os.Looper;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.BitmapUtil;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.common.util.ZipUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.app.IApplicationService;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppImageInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionParam;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the implementation of {@link IApplicationService}
 *
 */
public class ApplicationService extends BaseService implements IApplicationService {

    /**
     * log
     */
    private static final String TAG = ApplicationService.class.getName();

    /**
     * Relative path of the app list query, sent by queryAllAppList under service number
     * OSGI_QUERY_BUNDLE_LIST.
     */
    private static final String queryBundlesV110 = "rest/queryApp?";

    /**
     * Relative path shared by the install, uninstall and upgrade requests; the action name in the
     * packet ("install", "uninstall", "update") tells them apart, and the service number decides
     * how processResult treats the reply.
     */
    private static final String operateBundlesV110 = "rest/AppOperation?";

    /**
     * Service numbers tag each Request so processResult can pick the handler for the reply; the
     * values must stay distinct.
     */
    protected static final int OSGI_QUERY_BUNDLE_LIST = 3001;

    protected static final int OSGI_INSTALL_UPDATE_BUNDLE = 3002;

    protected static final int OSGI_OPREATE_BUNDLE_EX = 3003;

    protected static final int OSGI_OPREATE_BUNDLE = 3004;

    protected static final int OSGI_GET_APP_IMAGE = 3006;

    /**
     * Used only by doAction; processResult passes its reply through as raw JSON text.
     */
    private static final int OSGI_DO_ACTION = 3007;

    /**
     * Module matched in the cache by the latest installApp call, or null when nothing matched;
     * processResult reads it when the install reply arrives to decide whether a local download
     * follows.
     */
    private AppModule installModule = null;
    /**
     * Same role for unInstallApp, read by processResult under OSGI_OPREATE_BUNDLE.
     */
    private AppModule uninstallModule = null;
    /**
     * Same role for upgradeApp, read by processResult under OSGI_OPREATE_BUNDLE_EX.
     */
    private AppModule upgradeModule = null;

    /**
     * Moves a freshly unpacked temp directory into place as the plugin directory and returns true
     * only when that rename succeeds. When a plugin directory already exists, it is deleted only
     * if the temp path is a non-empty directory, so an empty or failed unpack leaves the working
     * plugin alone; the temp path is then removed and false is returned.
     */
    private static boolean replacePluginDir(String pluginPath, String tempPath) {
        File pluginDir = new File(pluginPath);
        File tempDir = new File(tempPath);
        if (pluginDir.exists()) {
            if (tempDir.exists() && tempDir.isDirectory()) {
                File[] files = tempDir.listFiles();
                if (files != null && files.length > 0) {
                    // The old directory is removed first so that its name is free for the rename.
                    FileUtil.deleteFile(pluginDir);
                    boolean reanmeFolder = tempDir.renameTo(pluginDir);
                    if (!reanmeFolder) {
                        Logger.error(TAG, "rename file error, filePath = " + tempDir.getPath());
                        return false;
                    }
                } else {
                    // An empty temp directory means the unpack produced nothing; it is discarded
                    // and the existing plugin is kept.
                    FileUtil.deleteFile(tempDir);
                    return false;
                }
            } else {
                // The temp path is missing or is a plain file, so there is nothing to install.
                FileUtil.deleteFile(tempDir);
                return false;
            }
        } else {
            // No previous plugin exists, so a single rename is enough.
            boolean reanmeFolder = tempDir.renameTo(pluginDir);
            if (!reanmeFolder) {
                Logger.error(TAG, "rename file error, filePath = " + tempDir.getPath());
                return false;
            }
        }
        return true;
    }

    @Override
    public void processResult(Request request, JSONObject response, Callback callback) {
        int serviceNumber = request.getServiceNumber();
        switch (serviceNumber) {
            case OSGI_QUERY_BUNDLE_LIST:
                callbackQueryAllAppList(response, callback);
                break;
            case OSGI_DO_ACTION:
                // The reply is not interpreted; its whole JSON text becomes the result, which is
                // always marked successful.
                ApplicationDoActionResult doActionResult = new ApplicationDoActionResult();
                doActionResult.setResult(response.toString());
                doActionResult.setSuccess(true);
                callback.handle(doActionResult);
                break;
            case OSGI_INSTALL_UPDATE_BUNDLE:
                // A null module or a native type other than "1" leaves nothing to do locally, so
                // success is reported straight away.
                if (installModule != null && "1".equals(installModule.getNativeType())) {
                    downloadApp(callback, installModule);
                } else {
                    InstallAppResult result = new InstallAppResult();
                    result.setSuccess(true);
                    callback.handle(result);
                }
                break;
            case OSGI_OPREATE_BUNDLE_EX:
                if (upgradeModule != null && "1".equals(upgradeModule.getNativeType())) {
                    startUpgrade(callback, upgradeModule);
                } else {
                    UpgradeAppResult result = new UpgradeAppResult();
                    result.setSuccess(true);
                    callback.handle(result);
                }
                break;
            case OSGI_OPREATE_BUNDLE:
                if (uninstallModule != null && "1".equals(uninstallModule.getNativeType())) {
                    // Deleting files runs off the calling thread; UninstallTask posts its result
                    // to the main looper.
                    UninstallTask unInstall = new UninstallTask(callback, uninstallModule);
                    ThreadUtils.execute(unInstall);
                } else {
                    UnInstallAppResult result = new UnInstallAppResult();
                    result.setSuccess(true);
                    callback.handle(result);
                }
                break;
            case OSGI_GET_APP_IMAGE:
                callbackQueryAppImageList(response, callback);
                break;
            default:
                break;
        }
    }

    /**
     * This method is used to send request and receive response when query all applications.
     *
     * @param response response
     * @param callback callback
     */
    @SuppressWarnings("unchecked")
    protected void callbackQueryAllAppList(JSONObject response, Callback<List<AppInfo>> callback) {
        List<AppInfo> allPlatformList;
        try {
            allPlatformList = getAppList(response, false);
        } catch (ActionException e) {
            Logger.error(TAG, "callbackQueryAllAppList", e);
            callback.exception(e);
            return;
        }
        List<AppModule> appList = AppWrapper.getAppList(response, false);
        for (AppModule newestModule : appList) {
            for (AppInfo oldestModule : allPlatformList) {
                // The appId match here is case-sensitive, while the lookups in installApp,
                // unInstallApp and upgradeApp ignore case.
                if (oldestModule.getAppId().equals(newestModule.getAppId())) {
                    newestModule.setInstallStatus(oldestModule.isInstallStatus());
                    newestModule.setNeedUpgrade(oldestModule.isNeedUpgrade());
                    // With duplicate appIds in the list, the first matching AppInfo wins.
                    break;
                }
            }
        }
        // A module with no matching AppInfo keeps the flags AppWrapper parsed for it.
        AppWrapper.refreshAllAppCache(appList);
        callback.handle(allPlatformList);
    }

    /**
     * parse JSONObject
     *
     * @param response response
     * @param callback callback
     */
    protected void callbackQueryAppImageList(JSONObject response, Callback<List<AppImageInfo>> callback) {
        String temp = JsonUtil.getParameter(response, "appList");
        if (StringUtils.isEmpty(temp)) {
            callback.exception(new ActionException("-6", "no appList"));
            return;
        }
        try {
            List<AppImageInfo> resultList = new ArrayList<>();
            JSONArray appListJson = new JSONArray(temp);
            for (int i = 0; i < appListJson.length(); i++) {
                JSONObject element = appListJson.optJSONObject(i);
                if (element == null) {
                    Logger.warn(TAG, "queryAppImageList--appList has null element");
                    continue;
                }
                AppImageInfo appImageInfo = new AppImageInfo();
                appImageInfo.setAppId(JsonUtil.getParameter(element, "appID"));// appId
                // The raw "image" string is converted by BitmapUtil.getImage before it is stored.
                appImageInfo.setImage(BitmapUtil.getImage(JsonUtil.getParameter(element, "image")));// image
                resultList.add(appImageInfo);
            }
            callback.handle(resultList);
        } catch (JSONException e) {
            callback.exception(new ActionException("-6", e.getMessage()));
        }
    }

    @Override
    public void queryAllAppList(Callback<List<AppInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        JSONObject params = AppWrapper.createQueryAllAppListPacket(false);
        sendRequest(new Request<>(this, OSGI_QUERY_BUNDLE_LIST, Request.Method.GET, queryBundlesV110, params, callback));
    }

    @Override
    public void installApp(String appId, String familyId, Callback<InstallAppResult> callback) {
        Logger.info(TAG, "begin install " + appId + " " + familyId);
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (!MobileSDKInitalCache.hasJoinedFamily(familyId)) {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        if (StringUtils.isEmpty(appId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        List<AppModule> oldList = AppWrapper.queryAllAppListFromCache();
        // Reset so that a module left over from an earlier call cannot make processResult download
        // the wrong app when this appId is not cached.
        installModule = null;
        for (AppModule oldModule : oldList) {
            Logger.info(TAG, "AppModule: " + oldModule.toJSON());
            // The loop only stops on a "2" match; for other native types a later matching entry
            // overwrites installModule, so the last match is remembered.
            if (oldModule.getAppId().equalsIgnoreCase(appId)) {
                installModule = oldModule;
                if ("2".equals(oldModule.getNativeType())) {
                    if (oldModule.isInstallStatus() && !oldModule.isNeedUpgrade()) {
                        InstallAppResult result = new InstallAppResult();
                        result.setSuccess(true);
                        callback.handle(result);
                    } else {
                        downloadApp(callback, oldModule);
                    }
                    return;
                }
            }
        }
        sendInstallAppReq(appId, familyId, callback);
    }

    /**
     * Install request for the gateway; processResult handles the reply under
     * OSGI_INSTALL_UPDATE_BUNDLE.
     */
    protected void sendInstallAppReq(String appId, String familyId, Callback<InstallAppResult> callback) {
        JSONObject params = AppWrapper.createOperateAppPacket(appId, familyId, "install", false);
        sendRequest(new Request<>(this, OSGI_INSTALL_UPDATE_BUNDLE, Request.Method.GET, operateBundlesV110, params, callback));
    }

    /**
     * Downloads the module's archive to <pluginDir>/<symbolicName>.zip. InstallTask receives the
     * Boolean outcome, unpacks the archive and answers the caller. The target path must match the
     * one InstallTask rebuilds from the symbolic name, otherwise the unzip reads a file that is
     * not there.
     */
    protected void downloadApp(final Callback<InstallAppResult> callback, final AppModule module) {
        Logger.info(TAG, "downloadApp" + module.toJSON());
        final Callback<Boolean> callbackTask = new InstallTask(callback, module);
        String url = module.getDownloadUrl();
        FileUtil.downLoadFile(url, module.isXconnect(),
                PluginManager.getPluginDir() + File.separator + module.getSymbolicName() + ".zip", 30000, callbackTask, null);
    }

    /**
     * upgrade a bundle: remove the local copy, then download and install it again
     */
    private void startUpgrade(final Callback<UpgradeAppResult> callback, final AppModule module) {
        Logger.info(TAG, "upgradeApp " + module.toJSON());
        // Chains two stages. UninstallTask deletes the plugin on a worker thread and marks the
        // module uninstalled. Its success starts downloadApp, whose InstallAppResult is turned
        // into an UpgradeAppResult. Exceptions from either stage go straight to the caller.
        Callback<UnInstallAppResult> callbackUninstall = new Callback<UnInstallAppResult>() {
            @Override
            public void handle(UnInstallAppResult unInstallResult) {
                downloadApp(new Callback<InstallAppResult>() {
                    @Override
                    public void handle(InstallAppResult result) {
                        UpgradeAppResult upgradeResult = new UpgradeAppResult();
                        // The success flag is copied as is, so a download that reports false gives
                        // an UpgradeAppResult with success false, not an exception.
                        upgradeResult.setSuccess(result.isSuccess());
                        callback.handle(upgradeResult);
                    }

                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }
                }, module);
            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        };
        UninstallTask uninstall = new UninstallTask(callbackUninstall, module);
        ThreadUtils.execute(uninstall);
    }

    /**
     * Callback for FileUtil.downLoadFile. It does its file work on whatever thread calls it and
     * posts every outcome to the main looper through a Handler, so the caller is always notified
     * on the main thread and exactly once per call.
     */
    private static final class InstallTask implements Callback<Boolean> {
        Callback<InstallAppResult> callback;

        private AppModule module;

        public InstallTask(Callback<InstallAppResult> callback, AppModule module) {
            this.callback = callback;
            this.module = module;
        }

        @Override
        public final void handle(Boolean result) {
            // The Boolean is unboxed here, so a null result throws NullPointerException.
            if (result) {
                // The module is marked installed and current, and written to the cache under
                // "install", before the archive is unpacked.
                module.setInstallStatus(true);
                module.setNeedUpgrade(false);
                AppWrapper.updateCache(module, "install");

                // zipPath is the plugin directory without an extension. Example: symbolicName
                // "foo" gives archive <pluginDir>/foo.zip, which is unpacked into
                // <pluginDir>/foo_temp/ and then renamed to <pluginDir>/foo.
                String zipPath = PluginManager.getPluginDir() + File.separator + module.getSymbolicName();
                String tempDir = zipPath + "_temp" + File.separator;
                File tmepFile = new File(tempDir);
                // Leftovers from an earlier unpack are cleared so that the temp directory holds
                // only this archive's files.
                if (tmepFile.exists()) {
                    FileUtil.deleteFile(tmepFile);
                }
                // The return value of unzip is not checked; replacePluginDir rejects a missing or
                // empty temp directory instead.
                ZipUtil.unzip(zipPath + ".zip", tempDir, true);

                boolean replaced = ApplicationService.replacePluginDir(zipPath, tempDir);
                if (!replaced) {
                    // The failure is posted and the method returns before the success path, so the
                    // callback never receives both.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.exception(new ActionException("HomeGatewayService.sdk.unzipFailed"));
                        }
                    });
                    return;
                }
                // drop cached plugin classes so the new version is loaded
                PluginManager.getInstance().clearCatchedPlugin();
                // Stores the installed version per family under the symbolic name; getAppList
                // compares the version reported by the server against this value to set
                // needUpgrade.
                BaseSharedPreferences.setStringByName(PluginManager.getInstance().getFamilyId(), module.getSymbolicName(),
                        module.getPluginVersion());
            }
            // Also reached when the download reports false; that yields a result with success
            // false and no file changes.
            final InstallAppResult installResult = new InstallAppResult();
            installResult.setSuccess(result);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.handle(installResult);
                }
            });
        }

        @Override
        public final void exception(final ActionException exception) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.exception(exception);
                }
            });
        }
    }

    @Override
    public void unInstallApp(String appId, String familyId, Callback<UnInstallAppResult> callback) {
        Logger.info(TAG, "unInstallApp " + appId + " " + familyId);
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (!MobileSDKInitalCache.hasJoinedFamily(familyId)) {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        if (StringUtils.isEmpty(appId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        List<AppModule> oldList = AppWrapper.queryAllAppListFromCache();
        // Reset for the same reason as in installApp.
        uninstallModule = null;
        for (AppModule oldModule : oldList) {
            Logger.info(TAG, "queryLocalAppListFromCache appModule: " + oldModule.toJSON());
            if (oldModule.getAppId().equalsIgnoreCase(appId)) {
                uninstallModule = oldModule;
                if ("2".equals(oldModule.getNativeType())) {
                    UninstallTask unInstall = new UninstallTask(callback, oldModule);
                    ThreadUtils.execute(unInstall);
                    return;
                }
            }
        }
        sendUninstallAppReq(appId, familyId, callback);
    }

    /**
     * Uninstall request for the gateway; the reply is handled under OSGI_OPREATE_BUNDLE.
     */
    protected void sendUninstallAppReq(String appId, String familyId, Callback<UnInstallAppResult> callback) {
        JSONObject params = AppWrapper.createOperateAppPacket(appId, familyId, "uninstall", false);

        sendRequest(new Request<>(this, OSGI_OPREATE_BUNDLE, Request.Method.GET, operateBundlesV110, params, callback));
    }

    /**
     * Worker-thread job that removes <pluginDir>/<symbolicName>, clears the cached plugin classes
     * and writes the module to the cache as not installed under "uninstall". It then posts a
     * result to the main looper. The result is always success because the outcome of the delete is
     * not inspected.
     */
    private static final class UninstallTask implements Runnable {
        private Callback<UnInstallAppResult> callback;

        private AppModule module;

        public UninstallTask(Callback<UnInstallAppResult> callback, AppModule module) {
            this.callback = callback;
            this.module = module;
        }

        @Override
        public final void run() {
            Logger.info(TAG, "UnInstallAppTask " + module.toJSON());
            FileUtil.deleteFile(new File(PluginManager.getPluginDir() + File.separator + module.getSymbolicName()));
            // drop cached plugin classes of the removed app
            PluginManager.getInstance().clearCatchedPlugin();
            // Only the install flag changes; needUpgrade keeps its cached value.
            module.setInstallStatus(false);
            AppWrapper.updateCache(module, "uninstall");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    UnInstallAppResult uninstallResult = new UnInstallAppResult();
                    uninstallResult.setSuccess(true);
                    // A null callback is allowed; the files and the cache are still updated.
                    if (callback != null) {
                        callback.handle(uninstallResult);
                    }
                }
            });
        }
    }

    @Override
    public void upgradeApp(String appId, String familyId, Callback<UpgradeAppResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (!MobileSDKInitalCache.hasJoinedFamily(familyId)) {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        if (StringUtils.isEmpty(appId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        List<AppModule> oldList = AppWrapper.queryAllAppListFromCache();
        upgradeModule = null;
        for (AppModule oldModule : oldList) {
            Logger.info(TAG, "AppModule: " + oldModule.toJSON());
            if (oldModule.getAppId().equalsIgnoreCase(appId)) {
                upgradeModule = oldModule;
                if ("2".equals(oldModule.getNativeType())) {
                    startUpgrade(callback, oldModule);
                    return;
                }
            }
        }
        sendUpgradeAppReq(appId, familyId, callback);
    }

    /**
     * The gateway action name is "update"; the reply is handled under OSGI_OPREATE_BUNDLE_EX.
     */
    protected void sendUpgradeAppReq(String appId, String familyId, Callback<UpgradeAppResult> callback) {
        JSONObject params = AppWrapper.createOperateAppPacket(appId, familyId, "update", false);

        sendRequest(new Request<>(this, OSGI_OPREATE_BUNDLE_EX, Request.Method.GET, operateBundlesV110, params, callback));
    }

    @Override
    public void queryAppImageList(List<String> appIdList, Callback<List<AppImageInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (appIdList == null || appIdList.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject params = AppWrapper.createQueryAppImageListPacket(appIdList, false);
        sendRequest(new Request<>(this, OSGI_GET_APP_IMAGE, Request.Method.GET, "rest/getAppImage?", params, callback));
    }

    @Override
    public void doAction(String appId, ApplicationDoActionParam param, Callback<ApplicationDoActionResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (param == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject params = AppWrapper.createTransmissionAppPacket(appId, param);
        sendRequest(
                new Request<>(this, OSGI_DO_ACTION, Request.Method.GET, "rest/deviceChannel", params, callback, appId));
    }

    /**
     * Get application list from json array
     *
     * @param response A JSONObject contains application list
     * @return list of applications
     * @throws ActionException exception
     */
    public List<AppInfo> getAppList(JSONObject response, boolean _1911) throws ActionException {
        List<AppInfo> platformList = new ArrayList<>();

        String temp = JsonUtil.getParameter(response, "appList");
        if (StringUtils.isEmpty(temp)) {
            throw new ActionException("-7");
        }
        try {
            JSONArray appList = new JSONArray(temp);
            // flags derived from appStatus for nativeType "1" apps; they are reset per element
            boolean statusInstall = false;
            boolean statusUpgrade = false;
            for (int i = 0; i < appList.length(); i++) {
                AppInfo appInfo = new AppInfo();
                JSONObject object = appList.optJSONObject(i);
                appInfo.setName(JsonUtil.getParameter(object, "appName"));
                appInfo.setAppId(JsonUtil.getParameter(object, _1911 ? "appId" : "appID"));
                appInfo.setImage(JsonUtil.getParameter(object, _1911 ? "iconDigest" : "imageAbstract"));
                appInfo.setTitle(JsonUtil.getParameter(object, "appBrief"));
                appInfo.setInstallStatus(false);
                appInfo.setNeedUpgrade(false);
                appInfo.setBuyStatus(false);
                appInfo.setFree(false);
                boolean installStatus = false;
                boolean needUpgrade = false;
                statusInstall = false;
                statusUpgrade = false;
                // When lstSymbolicName has entries, its first entry overrides the symbolic name,
                // version and native type; appStatus always comes from the element itself.
                JSONArray symbolicNameList = object.optJSONArray("lstSymbolicName");
                String symbolicName = JsonUtil.getParameter(object, "symbolicName");// 如果lstSymbolicName不存在取symbolicName
                String bundleVersion = object.optString(_1911 ? "pluginVersion" : "version");
                String nativeType = object.optString("nativeType");
                String appStatus = object.optString("appStatus");
                if (symbolicNameList != null && symbolicNameList.length() > 0) {
                    symbolicName = JsonUtil.getParameter(symbolicNameList.optJSONObject(0), "symbolicName");
                    bundleVersion = JsonUtil.getParameter(symbolicNameList.optJSONObject(0), _1911 ? "pluginVersion" : "version");
                    nativeType = JsonUtil.getParameter(symbolicNameList.optJSONObject(0), "nativeType");
                }
                /*
                 * APP上架状态 取值范围如下： -1：APP不存在 1：APP已下架 2：APP上架-购买 3：APP上架-免费 4：APP免费升级
                 */
                if ("3".equals(appStatus)) {
                    appInfo.setBuyStatus(false);
                    statusInstall = false;
                    statusUpgrade = false;
                } else {
                    appInfo.setBuyStatus(true);
                }
                // A null or empty local name list means nothing is installed locally, and both
                // local flags stay false.
                String[] all = PluginManager.getInstance().getLocalSymbolicNameList();
                if (all != null && all.length != 0) {
                    for (String item : all) {
                        if (symbolicName.equalsIgnoreCase(item)) {
                            installStatus = true;
                            // With no reported version, needUpgrade stays false even when the app
                            // is installed.
                            if (!StringUtils.isEmpty(bundleVersion)) {
                                String oldSymbolicName = BaseSharedPreferences
                                        .getStringByName(PluginManager.getInstance().getFamilyId(), symbolicName);
                                // Example: stored "1.0.2" and reported "1.0.3" give true; stored
                                // "1.0.3" and reported "1.0.3" give false (case is ignored);
                                // nothing stored gives true.
                                needUpgrade = StringUtils.isEmpty(oldSymbolicName) || !oldSymbolicName.equalsIgnoreCase(bundleVersion);
                            }
                            break;
                        }
                    }
                }

                // When isSafeteyVersion is true and the native type is not "2", the reply's own
                // installStatus and needUpgrade win over the local checks; optBoolean yields false
                // when a key is missing.
                boolean getStatus = RequestUrlUtil.isSafeteyVersion() && !"2".equals(nativeType);
                if (getStatus) {
                    installStatus = object.optBoolean("installStatus");
                    needUpgrade = object.optBoolean("needUpgrade");
                    appInfo.setInstallStatus(installStatus);
                    appInfo.setNeedUpgrade(needUpgrade);
                } else if ("1".equals(nativeType)) {
                    if ("-1".equals(appStatus)) {
                        appInfo.setInstallStatus(installStatus);// 根据本地是否安装是否为最新版本
                        appInfo.setNeedUpgrade(needUpgrade);// 根据本地是否安装是否为最新版本
                        if ("1".equals(nativeType)) {
                            Logger.error(TAG, "can NOT query MIX APP[" + symbolicName + "]'s appStatus = " + appStatus);
                        }
                        statusInstall = false;
                        statusUpgrade = false;
                    } else if ("1".equals(appStatus)) {
                        appInfo.setInstallStatus(false);// 判断是否安装
                        appInfo.setNeedUpgrade(false);// 判断是否需要升级
                        statusInstall = false;
                        statusUpgrade = false;
                    } else if ("2".equals(appStatus)) {
                        appInfo.setInstallStatus(installStatus);// 根据本地是否安装是否为最新版本
                        appInfo.setNeedUpgrade(needUpgrade);// 根据本地是否安装是否为最新版本
                        statusInstall = true;
                        statusUpgrade = false;
                    } else if ("3".equals(appStatus)) {
                        statusInstall = false;
                        statusUpgrade = false;
                    } else if ("4".equals(appStatus)) {
                        if (installStatus) {
                            appInfo.setInstallStatus(true);// 已安装直接显示新版本
                            appInfo.setNeedUpgrade(true);// 已安装直接显示新版本
                        } else {
                            appInfo.setInstallStatus(false);// 判断是否安装
                            appInfo.setNeedUpgrade(false);// 判断是否需要升级
                        }
                        statusInstall = true;
                        statusUpgrade = true;
                    } else {
                        Logger.error(TAG, "undefined APP[" + symbolicName + "]'s appStatus = " + appStatus);
                    }
                    // Final values for nativeType "1". Example: status "2", installed, stored
                    // version differs gives installed true and upgrade true. Status "4",
                    // installed, same version gives true and true. Statuses "1", "3", "-1" or
                    // unknown give installed false and upgrade equal to the local needUpgrade.
                    appInfo.setInstallStatus(statusInstall && installStatus);
                    appInfo.setNeedUpgrade(statusUpgrade || needUpgrade);
                } else if ("2".equals(nativeType)) {
                    // nativeType "2" uses only local state: installed plugin and stored version.
                    appInfo.setInstallStatus(installStatus);// 根据本地是否安装是否为最新版本
                    appInfo.setNeedUpgrade(needUpgrade);// 根据本地是否安装是否为最新版本
                } else if ("-1".equals(appStatus)) {
                    Logger.error(TAG, "can NOT query only ONT APP[" + symbolicName + "]'s appStatus = " + appStatus);
                } else if ("1".equals(appStatus)) {
                    appInfo.setBuyStatus(true);
                } else if ("2".equals(appStatus)) {
                    appInfo.setBuyStatus(true);
                    appInfo.setInstallStatus(true);
                } else if ("4".equals(appStatus)) {
                    appInfo.setBuyStatus(true);
                    appInfo.setInstallStatus(true);
                    appInfo.setNeedUpgrade(true);
                } else {
                    Logger.error(TAG, "undefined APP[" + symbolicName + "]'s appStatus = " + appStatus);
                }
                platformList.add(appInfo);
            }

        } catch (JSONException e) {
            // Only the message is logged; the list built before the error is still returned.
            Logger.error(TAG, e.getMessage());
        }
        return platformList;
    }
}
