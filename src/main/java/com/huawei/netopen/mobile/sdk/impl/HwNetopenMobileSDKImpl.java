/*
 * Creates SDK service objects by interface name and runs SDK initialization, login, logout, login
 * checks, account closing and the force-update check against the consumer REST endpoints. Both
 * init methods cache the server, port, locale and context in MobileSDKInitalCache, set up trust
 * managers, clear per-session preferences and load the phone MAC before any request. Login, logout
 * and isLogined answer "-9" until MobileSDKInitalCache.hasCalledInitMethod() is true. Requests go
 * out through sendRequest with the stored xc_token and xc_clientId as headers. Login replies pass
 * through response2Bean and initXcVariable, which write the token, client id and family id to
 * BaseSharedPreferences and the cache.
 */
package com.huawei.netopen.mobile.sdk.impl;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.ForwardRouteBean;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.entity.MultiFactorAuthentication;
import com.huawei.netopen.common.entity.ONTBean;
import com.huawei.netopen.common.entity.PPPoEBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.GetTokenHandle;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.IService;
import com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService;
import com.huawei.netopen.mobile.sdk.impl.service.consumerapp.ConsumerAppService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.controller.ControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.devicefeature.DeviceFeatureService;
import com.huawei.netopen.mobile.sdk.impl.service.diagnosis.NativeNetworkService;
import com.huawei.netopen.mobile.sdk.impl.service.dpi.DPIService;
import com.huawei.netopen.mobile.sdk.impl.service.gateway.FindService;
import com.huawei.netopen.mobile.sdk.impl.service.message.MessageService;
import com.huawei.netopen.mobile.sdk.impl.service.segment.SegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.DeviceMetaService;
import com.huawei.netopen.mobile.sdk.impl.service.smarthome.SmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.impl.service.system.SystemService;
import com.huawei.netopen.mobile.sdk.impl.service.user.UserService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.app.XCApplicationService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.devicefeature.XCDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.message.XCMessageService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.smarthome.XCSmarthomeEngineService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.system.XCSystemService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.user.XCUserService;
import com.huawei.netopen.mobile.sdk.network.HTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.NearHTTPSTrustManager;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.SSLCertificateManager;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.http.request.XCHttpJsonRequest;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ClosingResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TenantInfo;
import com.huawei.netopen.mobile.sdk.wrapper.LoginWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static methods, apart from doResponse, which implements IService;
 * the private constructor means instances can only come from code inside this class.
 */
public final class HwNetopenMobileSDKImpl implements IService {

    /**
     * Tag passed to every Logger call in this class; it is the class's fully qualified name.
     */
    static final String logTag = HwNetopenMobileSDKImpl.class.getName();

    // 服务接口名 -> 实现类构造器
    private static final Map<String, Constructor<?>> serviceConstructors = new HashMap<String, Constructor<?>>();

    /**
     * MAC sent in the login, login-check and SDK-init packets; it is set by loadPhoneMac during
     * either init method and stays null until then.
     */
    private static String phoneMac;

    // private constructor for util class
    private HwNetopenMobileSDKImpl() {

    }

    /**
     * Returns a new instance on every call, never a shared one. The registry maps interface names
     * to no-arg constructors and is filled once, on the first call, while the map is empty.
     * Interfaces not in the registry are built from their own public no-arg constructor, so
     * passing an interface that has none gives null. A null clazz returns null without touching
     * the registry.
     */
    public static <T> T getService(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        // Holding the map's lock while filling it keeps two first callers from registering at the
        // same time; once filled, the map is only read.
        synchronized (serviceConstructors) {
        if (serviceConstructors.isEmpty()) {
            // The inner check repeats the outer one and is true whenever the outer one is, so both
            // registration blocks run together on the first call.
            if (serviceConstructors.isEmpty()) {
                try {
                    // Default registrations: each key is the fully qualified name of a service
                    // interface, matched against clazz.getName() further down.
                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.app.IApplicationService",
                            ApplicationService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.controller.IControllerService",
                            ControllerService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService",
                            BaseControllerService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.gateway.IFindService",
                            FindService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.message.IMessageService",
                            MessageService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.smarthome.IDeviceMetaService",
                            DeviceMetaService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService",
                            SmarthomeEngineService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.user.IUserService",
                            UserService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.system.ISystemService",
                            SystemService.class.getConstructor());

                    serviceConstructors.put(
                            "com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService",
                            DeviceFeatureService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.diagnosis.INativeNetworkService",
                            NativeNetworkService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.dpi.IDPIService",
                            DPIService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.consumerapp.IConsumerAppService",
                            ConsumerAppService.class.getConstructor());

                    serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService",
                            SegmentTestSpeedService.class.getConstructor());
                } catch (NoSuchMethodException e) {
                    // A missing constructor is only logged; whatever was registered before the
                    // failure stays in the map and later entries of this block are skipped.
                    Logger.error(logTag, "", e);
                }
            }

            // Runs after the defaults and puts into the same keys, so for user, system,
            // application, message, smarthome-engine and device-feature the XC implementations
            // replace the defaults; the base-controller entry is put again with the same class.
            try {
                serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService",
                        BaseControllerService.class.getConstructor());
                serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.user.IUserService",
                        XCUserService.class.getConstructor());
                serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.system.ISystemService",
                        XCSystemService.class.getConstructor());
                serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.app.IApplicationService",
                        XCApplicationService.class.getConstructor());
                serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.message.IMessageService",
                        XCMessageService.class.getConstructor());
                serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.smarthome.ISmarthomeEngineService",
                        XCSmarthomeEngineService.class.getConstructor());
                serviceConstructors.put("com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService",
                        XCDeviceFeatureService.class.getConstructor());
            } catch (NoSuchMethodException e) {
                Logger.error(logTag, "", e);
            }
        }
        }
        // The lookup runs outside the lock, reading a map that is only written during the first
        // fill.
        try {
            String serviceName = clazz.getName();
            Constructor<?> constructor = null;
            if (serviceConstructors.containsKey(serviceName)) {
                constructor = serviceConstructors.get(serviceName);
            } else {
                // Fallback for unregistered interfaces: an interface type has no constructor, so
                // this throws NoSuchMethodException and the method returns null.
                constructor = clazz.getConstructor();
            }
            // The cast is unchecked; a registration whose class does not implement T fails only at
            // the caller's assignment.
            return (T) constructor.newInstance();
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException e) {
            // Any reflection failure, including an exception thrown by the service constructor, is
            // logged and turned into a null result.
            Logger.error(logTag, "", e);
            return null;
        }
    }

    /**
     * Returns the live registry map itself, not a copy; it is empty until the first getService
     * call fills it.
     */
    public static Map getAllService() {
        return serviceConstructors;
    }

    /**
     * Initializes the SDK for the HwAuth flow and reports success through callback.handle once
     * local setup is done; no network request is made here. Steps run in a fixed order: cache the
     * init parameters, set the domain id, install trust managers if none exist, clear session
     * preferences and the local token, then load the phone MAC and save device info.
     */
    public static void initWithHwAuth(final HwAuthInitParam hwAuth, final Callback<HwAuthResult> callback) {
        // Rejects a missing param, context, server or locale, and a negative port; a port of 0
        // passes. Any failure gives the single error code "-5" without saying which field was
        // wrong.
        boolean invalidParam = hwAuth == null || hwAuth.getCtx() == null
                || StringUtils.isEmpty(hwAuth.getNetopenServer()) || hwAuth.getPort() < 0
                || hwAuth.getLocale() == null;
        if (invalidParam) {
            callback.exception(new ActionException("-5"));
        } else {

            // Must come before the requests that follow init, because sendRequest and the services
            // read the server, port and context from MobileSDKInitalCache.
            cacheInitParams(hwAuth.getCtx(), hwAuth.getNetopenServer(), hwAuth.getPort(), hwAuth.getLocale());
            MobileSDKInitalCache.getInstance().setDomainId(hwAuth.getDomainId());
            Logger.info(logTag, "cacheInitParam finish");

            // Trust managers are only created when none are set, so calling init again keeps the
            // ones already installed.
            if (SSLCertificateManager.getTrustManager() == null) {
                resetHttpsTrustManager();
            }
            // Clears keys tied to the previous session, such as the ONT probe results and
            // familyID, so values from another account are not reused.
            clearLocalCache();
            LocalTokenManager.clear();

            // Fills phoneMac before any login packet is built; login and isLogined use it as is.
            HwNetopenMobileSDKImpl.loadPhoneMac();
            Logger.info(logTag, "initTelMAC finish");

            HwNetopenMobileSDKImpl.saveDeviceInfo(hwAuth.getCtx());
            Logger.info(logTag, "initTelIMEI finish");
            HwAuthResult AuthRet = new HwAuthResult();
            AuthRet.setSuccess(true);

            // A fresh result with success true is the only outcome of a valid call; setup failures
            // inside the helpers are not reported through the callback.
            callback.handle(AuthRet);
        }
    }

    /**
     * Resolves the phone MAC in order: the value saved under "phoneMac", then Util.getPhoneMac(),
     * then a fixed twelve-character fallback. Only a MAC obtained from Util is saved, so the
     * fallback is never persisted and a later init tries Util again.
     */
    private static void loadPhoneMac() {
        phoneMac = BaseSharedPreferences.getString("phoneMac");
        if (StringUtils.isEmpty(phoneMac)) {
            phoneMac = Util.getPhoneMac();
            if (StringUtils.isEmpty(phoneMac)) {
                phoneMac = "000000000000";
            } else {
                BaseSharedPreferences.setString("phoneMac", phoneMac);
            }
        }
    }

    /**
     * Stores a device UUID under "telIMEI" and the app version name under "ver" in shared
     * preferences, replacing any earlier values on each init.
     */
    private static void saveDeviceInfo(Context ctx) {
        // 设备UUID作为telIMEI值
        String telIMEIStr = Util.getDeviceUUID();
        Logger.info(logTag, telIMEIStr);
        BaseSharedPreferences.setString("telIMEI", telIMEIStr);

        // 手机APP版本号
        String versionNameStr = Util.getVersionName(ctx);
        Logger.info(logTag, versionNameStr);
        BaseSharedPreferences.setString("ver", versionNameStr);
    }

    /**
     * Copies the init parameters into the process-wide MobileSDKInitalCache; the XConnect server
     * and port are given the same values as the main server and port.
     */
    private static void cacheInitParams(Context ctx, String netopenServer, int port, Locale locale) {
        MobileSDKInitalCache.getInstance().setServer(netopenServer);
        MobileSDKInitalCache.getInstance().setPort(port);
        MobileSDKInitalCache.getInstance().setXconnectServer(netopenServer);
        MobileSDKInitalCache.getInstance().setXconnectPort(port);
        MobileSDKInitalCache.getInstance().setCtx(ctx);
        MobileSDKInitalCache.getInstance().setLocale(locale);

        // Backup server addresses are stored in preferences under a map keyed by the server
        // address itself, so each configured server keeps its own backup IPs.
        Map<String, String> serverInfoMap = BaseSharedPreferences.getHashMapData(netopenServer);
        // serverInfoMap is dereferenced without a null check, so this relies on getHashMapData
        // returning a map even when nothing has been saved for this server.
        MobileSDKInitalCache.getInstance().setBackupServerIp(serverInfoMap.get("backupServerIp"));
        MobileSDKInitalCache.getInstance()
                .setXconnectBackupServerIp(serverInfoMap.get("xconnectBackupServerIp"));
    }

    /**
     * Removes only per-session keys; login tokens ("xc_token", "token") are left in place so
     * isLogined can still find them after init.
     */
    private static void clearLocalCache() {
        BaseSharedPreferences.remove("IsOntBindsearch");
        BaseSharedPreferences.remove("OntSupportSSL");
        BaseSharedPreferences.remove("TEMP_SN");
        BaseSharedPreferences.remove("TEMP_MAC");
        BaseSharedPreferences.remove("cs_accessToken");
        BaseSharedPreferences.remove("CLOUD_APP_DATA");
        BaseSharedPreferences.remove("cloudType");
        BaseSharedPreferences.remove("familyID");
        BaseSharedPreferences.remove("cameraSnapshotListData");
    }

    /**
     * Shortcut for the check with no extra parameters; LoginWrapper receives a null
     * isLoginedParam.
     */
    public static void isLogined(Callback<IsLoginedResult> callback) {
        HwNetopenMobileSDKImpl.isLogined(null, callback);
    }

    /**
     * Checks whether the stored XC session is still valid by repeating the login request with the
     * saved token. It answers success false without a request when either the token or the client
     * id is empty, and also when the request fails. When the reply carries a domain, only that
     * domain is returned; otherwise the reply is parsed into a full LoginInfo.
     */
    public static void isLogined(IsLoginedParam isLoginedParam, final Callback<IsLoginedResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
        } else {
            // Token and client id are read here only to decide whether to ask the server;
            // sendRequest reads them again when it builds the headers.
            String token = BaseSharedPreferences.getString("xc_token");
            String clientId = BaseSharedPreferences.getString("xc_clientId");
            if (StringUtils.isEmpty(token) || StringUtils.isEmpty(clientId)) {
                IsLoginedResult isLoginedResult = new IsLoginedResult();
                isLoginedResult.setSuccess(false);
                callback.handle(isLoginedResult);
            } else {
                final JSONObject params = LoginWrapper.createXCCheckLoginedPacket(phoneMac, isLoginedParam);
                sendRequest("rest/app/consumer/v1/user/action/login", HttpMethod.POST, params,
                        new Response.Listener<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject data) {
                        // A non-empty "domain" in the reply returns a LoginInfo holding only the
                        // domain, with no token or family parsing and no change to stored state.
                        if (data.has("domain") && !StringUtils.isEmpty(data.optString("domain"))) {
                            IsLoginedResult isLoginedResult = new IsLoginedResult();
                            isLoginedResult.setSuccess(true);
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setDomain(data.optString("domain"));
                            isLoginedResult.setLoginInfo(loginInfo);
                            callback.handle(isLoginedResult);
                        } else {
                            // Parses the reply, stores the token and client id, and refreshes
                            // family info before answering.
                            handleXcLogin(data, callback);
                        }
                    }

                    // Any request error, whether network or server, is reported as not logged in
                    // instead of as an exception.
                    @Override
                    public void onError(ActionException e) {
                        IsLoginedResult isLoginedResult = new IsLoginedResult();
                        isLoginedResult.setSuccess(false);
                        callback.handle(isLoginedResult);
                    }
                });
            }
        }
    }

    /**
     * Logs in with account and password. The call order of checks is: init done, parameter
     * present, account and password non-empty; each failure answers through callback.exception.
     * The account is saved before the request, so it stays stored even if the login later fails.
     */
    public static void login(LoginParam loginParam, final Callback<LoginInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
        } else if (loginParam == null) {
            callback.exception(new ActionException("-5", "loginParam is empty!"));
        } else {
            String userName = loginParam.getAccount();
            String password = loginParam.getPassword();
            if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(password)) {
                callback.exception(
                        new ActionException("-5", "userName or password is empty!"));
            } else {
                // initWithAppAuth compares this saved account with the next user name to decide
                // whether to drop the stored XC tokens.
                BaseSharedPreferences.setString("account", userName);
                JSONObject params = LoginWrapper.createLoginPacket(loginParam, phoneMac);

                // Uses the same endpoint as isLogined and the SDK-init task; only the packet built
                // by LoginWrapper differs.
                sendRequest("rest/app/consumer/v1/user/action/login", HttpMethod.POST, params,
                        new Response.Listener<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject data) {
                        // A non-empty domain ends the login with a domain-only LoginInfo, without
                        // storing a token or refreshing families.
                        if (data.has("domain") && !StringUtils.isEmpty(data.optString("domain"))) {
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setDomain(data.optString("domain"));
                            callback.handle(loginInfo);
                        } else {
                            // Routed as a password login (HWAUTH_LOGIN), so the reply goes through
                            // handleLoginResponse with the password-expired flag set to false.
                            dispatchResponse(LoginWrapper.HWAUTH_LOGIN, data, callback);
                        }
                    }

                    @Override
                    public void onError(ActionException e) {
                        callback.exception(e);
                    }
                });
            }
        }
    }

    /**
     * Sends the logout request and clears local login state only after the server accepts it; on
     * error the stored tokens are kept and the exception is passed on.
     */
    public static void logout(final Callback<LogoutResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
        } else {
            JSONObject logoutParam = LoginWrapper.createLogoutPacket();
            sendRequest("rest/app/consumer/v1/user/action/logout", HttpMethod.POST, logoutParam,
                    new Response.Listener<JSONObject>() {

                @Override
                public void onError(ActionException e) {
                    callback.exception(e);
                }

                @Override
                public void onSuccess(JSONObject data) {
                    // handleLogout clears both the XC and plain token keys and resets the cached
                    // LoginBean before reporting success.
                    HwNetopenMobileSDKImpl.handleLogout(callback);
                }
            });
        }
    }

    /**
     * Fetches the server's update policy and overwrites its needUpdate field with the local
     * decision from isAppForceUpdateNeeded. Unlike login, it does not check that init has run.
     */
    public static void isNeedAppForceUpdate(final Callback<IsNeedForceUpdateResult> callback) {
        sendRequest("rest/app/app-manager/v2/isNeedUpdate", HttpMethod.GET, new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // fastjson maps the reply fields onto IsNeedForceUpdateResult by name; the
                        // flag and the version are read from there.
                        IsNeedForceUpdateResult isNeedForceUpdateResult = JSON
                                .parseObject(data.toString(), IsNeedForceUpdateResult.class);
                        isNeedForceUpdateResult.setNeedUpdate(isAppForceUpdateNeeded(isNeedForceUpdateResult));
                        callback.handle(isNeedForceUpdateResult);
                    }

                    @Override
                    public void onError(ActionException e) {
                        callback.exception(e);
                    }
                });
    }

    /**
     * Deletes the user account on the server with an empty body; on success the local login state
     * is cleared the same way as on logout, so the app ends up logged out.
     */
    public static void closing(final Callback<ClosingResult> callback) {
        final JSONObject oauthJsonObject = new JSONObject();
        sendRequest("rest/app/consumer/v1/user", HttpMethod.DELETE, oauthJsonObject,
                new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                HwNetopenMobileSDKImpl.clearLoginState();
                ClosingResult closingResult = new ClosingResult();
                closingResult.setSuccess(true);
                callback.handle(closingResult);
            }

            @Override
            public void onError(ActionException e) {
                callback.exception(e);
            }
        });
    }

    /**
     * Runnable run on a single-thread executor by initWithAppAuth. It gets a token from the app's
     * GetTokenHandle and exchanges it at the login endpoint for an XC token and client id.
     */
    private final static class TokenHandleTask implements Runnable {

        private GetTokenHandle tokenHandle;

        private Callback<AppAuthResult> callback;

        public TokenHandleTask(GetTokenHandle tokenHandle, Callback<AppAuthResult> callback) {
            this.tokenHandle = tokenHandle;
            this.callback = callback;
        }

        @Override
        public void run() {

            // The token comes from the app-supplied handle; the packet also carries phoneMac, so
            // loadPhoneMac must run before this task.
            JSONObject params = LoginWrapper
                    .createSDKInitPacket(this.tokenHandle.getToken().getToken(), phoneMac);
            sendRequest("rest/app/consumer/v1/user/action/login", HttpMethod.POST, params,
                    new Response.Listener<JSONObject>() {

                @Override
                public void onSuccess(JSONObject data) {
                    // "thirdToken" and "clientId" in the reply become the session credentials used
                    // in the headers of every later sendRequest.
                    String token = JsonUtil.getParameter(data, "thirdToken");
                    String clientId = JsonUtil.getParameter(data, "clientId");

                    // Written under both the XC keys and the plain keys, which other code reads
                    // separately; clearLoginState clears both pairs.
                    BaseSharedPreferences.setString("xc_token", token);
                    BaseSharedPreferences.setString("xc_clientId", clientId);
                    BaseSharedPreferences.setString("token", token);
                    BaseSharedPreferences.setString("clientId", clientId);
                    // Updates the cached LoginBean in place, so it relies on the cache already
                    // holding a bean; clearLoginState puts in an empty one.
                    MobileSDKInitalCache.getInstance().getLoginBean().setToken(token);
                    MobileSDKInitalCache.getInstance().getLoginBean().setClientId(clientId);

                    AppAuthResult appAuthResult = new AppAuthResult();
                    appAuthResult.setSuccess(true);

                    callback.handle(appAuthResult);
                }

                @Override
                public void onError(ActionException e) {
                    callback.exception(e);
                }
            });
        }
    }

    /**
     * Turns a raw network response into a callback call. A transport ActionException is passed
     * through, an empty or "{}" body gives "-6" and malformed JSON gives "-7". An errCode of "0"
     * goes to dispatchResponse by service number. Login-invalid codes become a successful logout
     * for SDK_LOGOUT and success false for HWAUTH_IS_LOGINED. Code "103" on HWAUTH_LOGIN is
     * treated as a login with an expired password; every other code becomes an exception carrying
     * errCode and errDesc.
     */
    @Override
    public void doResponse(Request request, com.huawei.netopen.mobile.sdk.network.Response response) {
        String dataString = response.getResponseStr();
        Logger.info(logTag, "[Response][" + request.getServiceNumber() + "]");
        Exception e = response.getException();

        // The callback type is raw, so each branch must hand it the result type its request
        // expects; a mismatch only shows up in the caller.
        Callback callback = request.getCallback();
        if (e instanceof ActionException) {
            callback.exception((ActionException) e);
        } else {
            // Both an empty body and a literal "{}" count as no data, so a server that replies
            // with an empty object gets "-6" rather than being parsed.
            if (StringUtils.isEmpty(dataString) || "{}".equals(dataString)) {
                callback.exception(
                        new ActionException("-6"));
            } else {
                try {
                    JSONObject data = new JSONObject(dataString);

                    String errCode = RestUtil.getErrorCode(data);
                    if ("0".equals(errCode)) {
                        // 只要成功返回，就调用回调函数进行处理
                        HwNetopenMobileSDKImpl.dispatchResponse(request.getServiceNumber(), data, callback);
                    } else {
                        int requestType = request.getServiceNumber();

                        // token失效处理
                        if (ErrorCode.getLoginInvalidCodes().contains(errCode)) {
                            // An expired token during logout still counts as a successful logout,
                            // because the goal, no valid session, is already met; local state is
                            // cleared anyway.
                            if (LoginWrapper.SDK_LOGOUT == requestType) {
                                HwNetopenMobileSDKImpl.handleLogout(callback);
                            } else if (LoginWrapper.HWAUTH_IS_LOGINED == requestType) {
                                IsLoginedResult isLoginedResult = new IsLoginedResult();
                                isLoginedResult.setSuccess(false);
                                callback.handle(isLoginedResult);
                            } else {
                                callback.exception(new ActionException(errCode,
                                        JsonUtil.getParameter(data, "errDesc")));
                            }
                        } else {
                            // 登录时密码过期，103密码过期 特殊处理
                            if (LoginWrapper.HWAUTH_LOGIN == requestType && "103"
                                    .equals(errCode)) {
                                // The reply is still treated as a login, but with pwdOverdure set
                                // to true, so the caller receives full LoginInfo and can prompt
                                // for a password change.
                                HwNetopenMobileSDKImpl.handleLoginResponse(data, callback, true);
                            } else {
                                callback.exception(new ActionException(errCode,
                                        JsonUtil.getParameter(data, "errDesc")));
                            }
                        }
                    }
                } catch (JSONException e2) {
                    // JSONException can only come from parsing dataString; it is logged and
                    // reported as "-7" with the parser's message.
                    Logger.error(logTag, "", e2);
                    callback.exception(
                            new ActionException("-7", e2.getMessage()));
                }
            }
        }
    }

    /**
     * Copies the public fields of a LoginBean into a new LoginInfo and builds one GatewayInfo for
     * each bound family that has a non-empty family id. loginBean must be non-null. With no
     * families, the gateway list is empty, not null.
     */
    public static LoginInfo getLoginInfoSafe(LoginBean loginBean) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setEmail(loginBean.getEmail());
        loginInfo.setDefaultAccount(loginBean.isDefaultAccount());
        loginInfo.setDefaultPassword(loginBean.isDefaultPassword());
        loginInfo.setHeadPortraitMd5(loginBean.getPhotoMD5());
        loginInfo.setNickname(loginBean.getNickName());
        loginInfo.setUserAccount(loginBean.getAccount());
        loginInfo.setPhone(loginBean.getPhone());
        loginInfo.setPwdRemainValidDays(loginBean.getPwdRemainValidDays());
        loginInfo.setAccountId(loginBean.getAccountID());
        loginInfo.setDomain(loginBean.getDomain());
        loginInfo.setWarnBeforePwdInvalidDays(loginBean.getWarnBeforePwdInvalidDays());
        loginInfo.setAccountExpiredTime(loginBean.getAccountExpiredTime());
        loginInfo.setAccountRemainTime(loginBean.getAccountRemainTime());
        loginInfo.setBackupServerIp(loginBean.getBackupServerIp());

        // Families are read from the bean's map, so their order follows the HashMap and not the
        // server's list.
        List<GatewayInfo> gatewayInfoList = new ArrayList<>();
        Map<String, FamilyBean> bindFamilyMap = loginBean.getBindFamilyMap();
        if (bindFamilyMap != null && !bindFamilyMap.isEmpty()) {
            for (Map.Entry<String, FamilyBean> entry : bindFamilyMap.entrySet()) {
                FamilyBean familyBean = entry.getValue();
                // Skips null entries and entries with an empty family id; parseBindFamilies can
                // store one under the "" key when the reply lacks "familyID".
                if (familyBean != null && !StringUtils.isEmpty(familyBean.getFamilyId())) {
                    GatewayInfo gatewayInfo = new GatewayInfo();
                    // The family's MAC becomes the gateway's device id; the state is set to ACTIVE
                    // whatever state was parsed for the family.
                    gatewayInfo.setDeviceId(familyBean.getMac());
                    gatewayInfo.setGatewayNickname(familyBean.getFamilyName());
                    gatewayInfo.setServiceState(GatewayInfo.ServiceState.ACTIVE);
                    gatewayInfo.setManagerAccount(familyBean.getAdminAccount());
                    // No tenant info is attached here, even though parseBindOnts parses it into
                    // the ONT beans.
                    gatewayInfo.setTenantInfo(null);
                    gatewayInfoList.add(gatewayInfo);
                }
            }
        }
        loginInfo.setGatewayInfoList(gatewayInfoList);
        return loginInfo;
    }

    /**
     * Routes a successful reply (errCode "0") to the handler for the request that produced it.
     * Each case gives the raw callback the type that request expects: AppAuthResult,
     * IsLoginedResult, LogoutResult, LoginInfo or the reply as a String. An unknown service number
     * falls through to default and the callback is never called.
     */
    private static void dispatchResponse(int serviceNumber, JSONObject data, Callback callback) {
        switch (serviceNumber) {
            // For SDK init the whole reply is parsed, so token, client id, family id and bound
            // devices are stored before success is reported.
            case LoginWrapper.SDK_INIT:
                {
                    initXcVariable(response2Bean(data));
                    AppAuthResult appAuthResult = new AppAuthResult();
                    appAuthResult.setSuccess(true);
                    callback.handle(appAuthResult);
                    break;
                }
            case LoginWrapper.HWAUTH_IS_LOGINED:
                handleXcLogin(data, callback);
                break;
            case LoginWrapper.SDK_LOGOUT:
                handleLogout(callback);
                return;
            // Passes false for the expired-password flag; only the "103" path in doResponse passes
            // true.
            case LoginWrapper.HWAUTH_LOGIN:
                handleLoginResponse(data, callback, false);
                return;
            case LoginWrapper.GET_CLOUD_INFO:
                // Cloud info is returned as the raw JSON text, unparsed.
                callback.handle(data.toString());
                return;
            default:
                break;
        }
    }

    /**
     * Clears all stored login state first and then reports success; it has no failure path, which
     * is why the token-expired logout path in doResponse can reuse it.
     */
    static void handleLogout(Callback<LogoutResult> callback) {
        clearLoginState();
        LogoutResult logoutResult = new LogoutResult();
        logoutResult.setSuccess(true);
        callback.handle(logoutResult);
    }

    private static void clearLoginState() {
        // Each key is removed and then written as an empty string, so later getString calls see ""
        // rather than a missing key; isLogined treats both the same through StringUtils.isEmpty.
        BaseSharedPreferences.remove("token");
        BaseSharedPreferences.remove("clientId");
        BaseSharedPreferences.setString("token", "");
        BaseSharedPreferences.setString("clientId", "");
        // Clears the gateway MAC that parseBindOnts saves under "mac".
        BaseSharedPreferences.setString("mac", "");
        BaseSharedPreferences.remove("xc_token");
        BaseSharedPreferences.remove("xc_clientId");
        BaseSharedPreferences.remove("accessToken");
        BaseSharedPreferences.setString("xc_token", "");
        BaseSharedPreferences.setString("xc_clientId", "");
        BaseSharedPreferences.setString("accessToken", "");
        // An empty login, not none: a later init stores its token and client id in it.
        MobileSDKInitalCache.getInstance().setLoginBean(new LoginBean());
    }

    /**
     * Builds a LoginBean from a login reply, reading each field through JsonUtil.getParameter; the
     * token and client id come from "returnToken" and "returnClientId". Besides filling the bean
     * it has side effects: it may update the cached XConnect backup IP, and parseBindOnts writes
     * "mac" and tenant-info JSON to shared preferences. Flags use "1" for true, except
     * isDeveloper, which is true when the field is "0".
     */
    public static LoginBean response2Bean(final JSONObject jsonObjData) {
        LoginBean bean = new LoginBean();
        bean.setErrCode(JsonUtil.getParameter(jsonObjData, "errCode"));
        bean.setErrDesc(JsonUtil.getParameter(jsonObjData, "errDesc"));
        bean.setClientId(JsonUtil.getParameter(jsonObjData, "returnClientId"));
        bean.setToken(JsonUtil.getParameter(jsonObjData, "returnToken"));
        bean.setNickName(JsonUtil.getParameter(jsonObjData, "nickName"));
        bean.setPhone(JsonUtil.getParameter(jsonObjData, "phone"));
        bean.setEmail(JsonUtil.getParameter(jsonObjData, "email"));
        bean.setPhotoMD5(JsonUtil.getParameter(jsonObjData, "photoMD5"));
        bean.setDefaultAccount("1".equals(JsonUtil.getParameter(jsonObjData, "isDefaultAccount")));
        bean.setDefaultPassword("1".equals(JsonUtil.getParameter(jsonObjData, "isDefaultPwd")));
        bean.setAccountID(JsonUtil.getParameter(jsonObjData, "accountID"));
        bean.setAccount(JsonUtil.getParameter(jsonObjData, "userAccount"));
        bean.setDeveloper("0".equals(JsonUtil.getParameter(jsonObjData, "isDeveloper")));

        // An empty value means no expiry limit and becomes Integer.MAX_VALUE; "30" becomes 30. A
        // non-numeric value throws NumberFormatException, which this method does not catch.
        String pwdRemainValidDays = JsonUtil.getParameter(jsonObjData, "pwdRemainValidDays");
        bean.setPwdRemainValidDays(
                "".equals(pwdRemainValidDays) ? Integer.MAX_VALUE : Integer.parseInt(pwdRemainValidDays));
        bean.setDomain(JsonUtil.getParameter(jsonObjData, "domain"));
        bean.setWarnBeforePwdInvalidDays(JsonUtil.getParameter(jsonObjData, "warnBeforePwdInvalidDays"));
        bean.setAccountExpiredTime(JsonUtil.getParameter(jsonObjData, "accountExpiredTime"));
        bean.setAccountRemainTime(JsonUtil.getParameter(jsonObjData, "accountRemainTime"));

        // Uses equalsIgnoreCase on the returned string, so this relies on getParameter returning a
        // non-null string for a missing key.
        String serverIp = JsonUtil.getParameter(jsonObjData, "backupServerIp");
        bean.setBackupServerIp(serverIp);
        // A backup IP that differs from the server in use replaces the cached XConnect backup IP.
        // When the reply's backup equals the server in use, for example after failing over to it,
        // the cache is left unchanged.
        if (!serverIp.equalsIgnoreCase(HwNetopenMobileSDK.getUsingServerIp())) {
            MobileSDKInitalCache.getInstance().setXconnectBackupServerIp(serverIp);
        }

        // Forward routes are only set when the array is non-empty, so a bean from a reply without
        // routes keeps its default list.
        JSONArray jsonFrtList = JsonUtil.getArrayParameter(jsonObjData, "forwardRouteTable");
        if (jsonFrtList.length() > 0) {
            List<ForwardRouteBean> frtList = new ArrayList<>();
            for (int i = 0; i < jsonFrtList.length(); i++) {
                try {
                    JSONObject jsonObj = jsonFrtList.getJSONObject(i);
                    ForwardRouteBean frtBean = new ForwardRouteBean();
                    frtBean.setType(JsonUtil.getParameter(jsonObj, "type"));
                    frtBean.setAddress(JsonUtil.getParameter(jsonObj, "address"));

                    frtList.add(frtBean);
                } catch (JSONException e) {
                    // A bad element is logged and skipped; the other routes are still kept.
                    Logger.error(logTag, "", e);
                }
            }

            bean.setFrtList(frtList);
        }

        // Must run before parseBindOnts, which looks up each family's PPPoE account in the map
        // filled here.
        parseBindPppoes(jsonObjData, bean);

        // The family map is only set when the list is non-empty, so getLoginInfoSafe must handle a
        // null map, which it does.
        JSONArray jsonBindFamiliyList = JsonUtil.getArrayParameter(jsonObjData, "bindFamilyList");
        if (jsonBindFamiliyList.length() > 0) {
            bean.setBindFamilyMap(parseBindFamilies(jsonBindFamiliyList));
        }

        parseBindOnts(jsonObjData, bean);

        return bean;
    }

    /**
     * Parses "bindONTList" into a map keyed by family id, sets the bean's family id from the first
     * ONT that has one, and takes that family's PPPoE account when one is bound. It also saves the
     * first non-empty MAC under "mac", and each ONT's tenant info under a key built from
     * "TENANTINFO_JSON" plus that ONT's MAC. With an empty list nothing is stored and the bean
     * keeps its defaults.
     */
    private static void parseBindOnts(final JSONObject jsonObjData, LoginBean bean) {
        JSONArray jsonBindOntList = JsonUtil.getArrayParameter(jsonObjData, "bindONTList");
        if (jsonBindOntList.length() > 0) {
            Map<String, ONTBean> Map = new HashMap<>();
            // The map is attached to the bean before it is filled, so entries added below are
            // visible through the bean.
            bean.setBindONTMap(Map);
            // Set once the first ONT with a family id is found, so later ONTs do not override the
            // bean's family id or PPPoE account.
            boolean isSet = false;
            String mac = "";
            for (int i = 0; i < jsonBindOntList.length(); i++) {
                try {
                    JSONObject jsonObj = jsonBindOntList.getJSONObject(i);
                    ONTBean ontBean = new ONTBean();
                    ontBean.setInitialConfig(JsonUtil.getParameter(jsonObj, "initialConfig"));
                    ontBean.setPppoeAccount(JsonUtil.getParameter(jsonObj, "PPPoEAccount"));
                    ontBean.setSn(JsonUtil.getParameter(jsonObj, "sn"));
                    ontBean.setModel(JsonUtil.getParameter(jsonObj, "model"));
                    ontBean.setLoid(JsonUtil.getParameter(jsonObj, "LOID"));
                    ontBean.setPlatformID(JsonUtil.getParameter(jsonObj, "PlatformID"));
                    ontBean.setVendor(JsonUtil.getParameter(jsonObj, "vendor"));
                    ontBean.setDeviceType(JsonUtil.getParameter(jsonObj, "devict_type"));
                    ontBean.setFamilyId(JsonUtil.getParameter(jsonObj, "familyID"));
                    ontBean.setMac(JsonUtil.getParameter(jsonObj, "mac"));
                    ontBean.setOntName(JsonUtil.getParameter(jsonObj, "ontName"));
                    ontBean.setIntellONT("1".equals(JsonUtil.getParameter(jsonObj, "isIntellONT")));	//是否是智能光猫
                    // mac holds the first non-empty MAC in the list. That is the value stored
                    // under "mac"; the tenant-info key uses each ONT's own MAC.
                    if (StringUtils.isEmpty(mac)) {
                        mac = JsonUtil.getParameter(jsonObj, "mac");
                    }
                    // Tenant info is taken from the field's string form and parsed again; if that
                    // string is not a JSON object, the JSONException is caught below and this ONT
                    // is left out of the map.
                    if (jsonObj.has("tenantInfo")) {
                        String tenantInfoObj = JsonUtil.getParameter(jsonObj, "tenantInfo");
                        Logger.info("test---","mac:"+mac);
                        BaseSharedPreferences.setString("TENANTINFO_JSON"+ontBean.getMac(), tenantInfoObj);
                        ontBean.setTenantInfo(new TenantInfo(new JSONObject(tenantInfoObj)));
                    }
                    // ONTs in the same family share a key, so the last one in the list replaces
                    // the earlier ones.
                    Map.put(ontBean.getFamilyId(), ontBean);

                    // The family id set here is what initXcVariable later saves under "familyID".
                    if (!isSet && !StringUtils.isEmpty(ontBean.getFamilyId())) {
                        bean.setFamilyId(ontBean.getFamilyId());
                        isSet = true;
                        Map<String, PPPoEBean> Map2 = bean.getBindPPPoEMap();
                        if (Map2 != null) {
                            PPPoEBean pppoeBean = Map2.get(ontBean.getFamilyId());
                            if (pppoeBean != null && !StringUtils.isEmpty(pppoeBean.getPppoeAccount())) {
                                bean.setPppoeAccount(pppoeBean.getPppoeAccount());
                                isSet = true;
                            }
                        }
                    }

                } catch (JSONException e) {
                    Logger.error(logTag, "", e);
                }
            }
            // Written even when no ONT had a MAC, in which case "mac" becomes empty.
            BaseSharedPreferences.setString("mac", mac);
        }
    }

    /**
     * Builds the family map from "bindFamilyList", keyed by family id, with duplicate ids keeping
     * the last entry. The state string is converted through
     * GatewayInfo.ServiceState.createServiceState; elements that fail to parse are logged and
     * skipped.
     */
    private static Map<String, FamilyBean> parseBindFamilies(final JSONArray jsonBindFamiliyList) {
        Map<String, FamilyBean> Map = new HashMap<>();
        for (int i = 0; i < jsonBindFamiliyList.length(); i++) {
            try {
                JSONObject jsonObj = jsonBindFamiliyList.getJSONObject(i);
                FamilyBean familyBean = new FamilyBean();
                familyBean.setFamilyId(JsonUtil.getParameter(jsonObj, "familyID"));
                familyBean.setFamilyName(JsonUtil.getParameter(jsonObj, "familyName"));
                familyBean.setState(
                        GatewayInfo.ServiceState.createServiceState(JsonUtil.getParameter(jsonObj, "state")));
                familyBean.setAdminAccountId(JsonUtil.getParameter(jsonObj, "adminAccountId"));
                familyBean.setAdminAccount(JsonUtil.getParameter(jsonObj, "adminAccount"));
                Map.put(familyBean.getFamilyId(), familyBean);
            } catch (JSONException e) {
                Logger.error(logTag, "", e);
            }
        }
        return Map;
    }

    /**
     * Builds the family-to-PPPoE-account map from "bindPPPoEList". As with ONTs, the map stays
     * unset when the list is empty and a repeated family id keeps the last account.
     */
    private static void parseBindPppoes(final JSONObject jsonObjData, LoginBean bean) {
        JSONArray jsonBindPPPoEList = JsonUtil.getArrayParameter(jsonObjData, "bindPPPoEList");
        if (jsonBindPPPoEList.length() > 0) {
            Map<String, PPPoEBean> Map = new HashMap<>();
            bean.setBindPPPoEMap(Map);
            for (int i = 0; i < jsonBindPPPoEList.length(); i++) {
                try {
                    JSONObject jsonObj = jsonBindPPPoEList.getJSONObject(i);
                    PPPoEBean pppoeBean = new PPPoEBean();
                    pppoeBean.setFamilyId(JsonUtil.getParameter(jsonObj, "familyID"));
                    pppoeBean.setPppoeAccount(JsonUtil.getParameter(jsonObj, "PPPoEAccount"));
                    Map.put(pppoeBean.getFamilyId(), pppoeBean);
                } catch (JSONException e) {
                    Logger.error(logTag, "", e);
                }
            }
        }
    }

    /**
     * Builds a JSON request for the given path, method and body and adds it to the shared
     * OkHttpQueue; the reply arrives only through the listener. The headers are read from
     * preferences at call time, so a request sent right after a token change carries the new
     * token.
     */
    private static void sendRequest(String path, HttpMethod method, JSONObject body,
            Response.Listener<JSONObject> listener) {
        HttpJsonRequest.HttpJsonRequestBuilder builder = new HttpJsonRequest.HttpJsonRequestBuilder();
        builder.setHttpPath(path);
        builder.setMethod(method);
        builder.setParameters(body);
        builder.setResponseListener(listener);

        Map<String, String> header = new HashMap<>();
        // Before any login these values are whatever getString returns for unset keys, and the
        // request goes out with them.
        String xcToken = BaseSharedPreferences.getString("xc_token");
        String xcClientid = BaseSharedPreferences.getString("xc_clientId");
        header.put("token", xcToken);
        header.put("clientId", xcClientid);
        builder.setHeader(header);
        Logger.info(logTag, "request path: " + builder.getPath());

        // XCHttpJsonRequest wraps the builder; the queue, not this method, decides when the
        // request runs.
        XCHttpJsonRequest request = new XCHttpJsonRequest(builder);
        OkHttpQueue.getQueue().add(request);
    }

    /**
     * Handles a successful password-login reply. When the reply enables multi-factor
     * authentication, the temporary token and client id are saved and a LoginInfo holding only the
     * MFA data is returned, without finishing the login. Otherwise the reply becomes a LoginBean,
     * its token is stored, the family info is refreshed and the resulting LoginInfo is returned.
     */
    private static void handleLoginResponse(final JSONObject jsonObjData, final Callback callback,
            final boolean pwdOverdure) {
        // optString gives "" for a missing field; the null check below covers the case where
        // fastjson returns no object.
        String multiFactorAuthentication = jsonObjData.optString("multiFactorAuthentication");
        final MultiFactorAuthentication multiFactor = JSON
                .parseObject(multiFactorAuthentication, MultiFactorAuthentication.class);
        // The comparison ignores case, so "enable", "Enable" and "ENABLE" all start the second
        // factor.
        if (multiFactor != null && "enable"
                .equalsIgnoreCase(multiFactor.getEnable())) {
            // The temporary credentials are kept apart from xc_token so the pending session does
            // not replace a stored one before the second factor succeeds.
            BaseSharedPreferences.setString("tempToken", multiFactor.getTempToken());
            BaseSharedPreferences.setString("tempClientId", multiFactor.getTempClientId());
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.setMultiFactorAuthentication(multiFactor);
            callback.handle(loginInfo);
        } else {
            final LoginBean LoginBean = HwNetopenMobileSDKImpl.response2Bean(jsonObjData);
            // Only the "103" path sets this; the false case leaves the bean's default unchanged.
            if (pwdOverdure) {
                LoginBean.setPwdOverdure(pwdOverdure);
            }
            // Stores the token, client id and family id before the family refresh, which runs as
            // the new user.
            HwNetopenMobileSDKImpl.initXcVariable(LoginBean);
            HwNetopenMobileSDKImpl.refreshFamilyInfo(LoginBean, new Callback<LoginBean>() {
                @Override
                public void handle(LoginBean arg) {
                    LoginInfo loginInfo = HwNetopenMobileSDKImpl.getLoginInfoSafe(arg);
                    // Runs after getLoginInfoSafe, so the MFA data lands only on the cached bean
                    // and not on the LoginInfo returned to the caller.
                    if (null != multiFactor) {
                        arg.setMultiFactorAuthentication(multiFactor);
                    }
                    // The local login status is reset on both success and failure of the refresh.
                    LocalTokenManager.setLocalLoginStatus(false);
                    callback.handle(loginInfo);
                }

                @Override
                public void exception(ActionException exception) {
                    LocalTokenManager.setLocalLoginStatus(false);
                    callback.exception(exception);
                }
            });
        }
    }

    /**
     * Finishes a login check whose reply has no domain: stores the credentials from the reply,
     * then refreshes family info. Both refresh outcomes answer success true; a failed refresh only
     * means the family data may be out of date, since the session itself was accepted.
     */
    private static void handleXcLogin(JSONObject jsonObjData, final Callback callback) {
        final LoginBean loginBean = response2Bean(jsonObjData);
        initXcVariable(loginBean);

        refreshFamilyInfo(loginBean, new Callback<LoginBean>() {
            @Override
            public void handle(LoginBean arg) {
                IsLoginedResult isLoginedResult = new IsLoginedResult();
                isLoginedResult.setSuccess(true);
                // Built from the bean parsed from the reply, the same object refreshFamilyInfo
                // updated, so any families it added are included.
                isLoginedResult.setLoginInfo(HwNetopenMobileSDKImpl.getLoginInfoSafe(loginBean));
                LocalTokenManager.setLocalLoginStatus(false);
                callback.handle(isLoginedResult);
            }

            @Override
            public void exception(ActionException exception) {
                IsLoginedResult isLoginedResult = new IsLoginedResult();
                isLoginedResult.setSuccess(true);
                isLoginedResult.setLoginInfo(HwNetopenMobileSDKImpl.getLoginInfoSafe(loginBean));
                LocalTokenManager.setLocalLoginStatus(false);
                callback.handle(isLoginedResult);
            }
        });
    }

    /**
     * Asks XCUserService to refresh the bean's family data. On success the bean goes into
     * MobileSDKInitalCache and back to the caller; on failure the error is passed on and the cache
     * keeps the bean stored by the earlier initXcVariable.
     */
    private static void refreshFamilyInfo(final LoginBean loginBean, final Callback<LoginBean> callback) {
        XCUserService xcUserService = new XCUserService();
        xcUserService.refreshFamilyBean(loginBean, new Callback() {
            @Override
            public void handle(Object arg) {
                // Replaces whatever bean was cached before with the refreshed one.
                MobileSDKInitalCache.getInstance().setLoginBean(loginBean);
                callback.handle(loginBean);
            }

            @Override
            public void exception(ActionException exception) {
                callback.exception(exception);
            }
        });
    }

    /**
     * Syncs the bean's credentials with shared preferences: a non-empty token or client id from
     * the bean is written to both the XC key and the plain key. An empty one is filled from
     * preferences instead. The family id is saved when present, and the bean becomes the cached
     * LoginBean.
     */
    public static void initXcVariable(final LoginBean LoginBean) {
        if (!StringUtils.isEmpty(LoginBean.getToken())) {
            BaseSharedPreferences.setString("xc_token", LoginBean.getToken());
            BaseSharedPreferences.setString("token", LoginBean.getToken());
        } else {
            // Two reads into the same setter: the value from "token" is the one that remains, and
            // the same holds for "clientId" below.
            LoginBean.setToken(BaseSharedPreferences.getString("xc_token"));
            LoginBean.setToken(BaseSharedPreferences.getString("token"));
        }
        if (!StringUtils.isEmpty(LoginBean.getClientId())) {
            BaseSharedPreferences.setString("xc_clientId", LoginBean.getClientId());
            BaseSharedPreferences.setString("clientId", LoginBean.getClientId());
        } else {
            LoginBean.setClientId(BaseSharedPreferences.getString("xc_clientId"));
            LoginBean.setClientId(BaseSharedPreferences.getString("clientId"));
        }
        // An empty family id leaves the stored "familyID" as it is; after init it is empty because
        // clearLocalCache removed it.
        if (!StringUtils.isEmpty(LoginBean.getFamilyId())) {
            BaseSharedPreferences.setString("familyID", LoginBean.getFamilyId());
        }

        MobileSDKInitalCache.getInstance().setLoginBean(LoginBean);
    }

    /**
     * Initializes the SDK for an app-supplied token. It does the same local setup as
     * initWithHwAuth, except that it does not set the domain id. It then exchanges the app's token
     * through TokenHandleTask, and the result reaches initCallback from the request listener.
     * Unlike the HwAuth path, the user name is required.
     */
    public static void initWithAppAuth(final AppAuthParam appParam, final GetTokenHandle callback,
            final Callback<AppAuthResult> initCallback) {
        boolean invalidParam = appParam == null || appParam.getCtx() == null
                || StringUtils.isEmpty(appParam.getNetopenServer()) || StringUtils.isEmpty(appParam.getUserName())
                || appParam.getPort() < 0 || appParam.getLocale() == null;
        if (invalidParam) {
            initCallback.exception(new ActionException("-5"));
        } else {

            final Context ctx = appParam.getCtx();
            cacheInitParams(ctx, appParam.getNetopenServer(), appParam.getPort(), appParam.getLocale());

            if (SSLCertificateManager.getTrustManager() == null) {
                resetHttpsTrustManager();
            }
            clearLocalCache();
            LocalTokenManager.clear();

            HwNetopenMobileSDKImpl.loadPhoneMac();

            HwNetopenMobileSDKImpl.saveDeviceInfo(ctx);

            // A different user than the saved account clears the stored XC token and client id, so
            // the exchange does not carry the previous user's session in its headers.
            String userName = appParam.getUserName();
            String lastAccount = BaseSharedPreferences.getString("account");
            if (!lastAccount.equals(userName)) {
                BaseSharedPreferences.setString("xc_token", "");
                BaseSharedPreferences.setString("xc_clientId", "");
            }
            BaseSharedPreferences.setString("account", userName);
            // The GetTokenHandle argument is named callback here but is the token source;
            // initCallback receives the result.
            final TokenHandleTask tokenHandleTask = new HwNetopenMobileSDKImpl.TokenHandleTask(callback, initCallback);
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            try {
                // get() blocks the calling thread until run() returns, which includes the call to
                // the app's GetTokenHandle; the login reply itself comes later on the queue.
                final Future<?> future = executorService.submit(tokenHandleTask);

                Logger.debug(logTag, "[tokenHandleTask]::" + (String) future.get());
            } catch (final InterruptedException e) {
                Logger.debug(logTag, "tokenHandleTask interrupted");
                initCallback.exception(new ActionException("-7", e.getMessage()));
            } catch (final ExecutionException e) {
                Logger.debug(logTag, "tokenHandleTask executionException");
                initCallback.exception(new ActionException("-7", e.getMessage()));
            } finally {
                // The executor is shut down after each init, so each call creates and releases its
                // own thread.
                executorService.shutdown();
            }
        }
    }

    /**
     * Installs new trust managers for the server connections and the near-end connections; on a
     * key-store or algorithm failure the error is only logged and the managers not yet replaced
     * keep their previous values.
     */
    public static void resetHttpsTrustManager() {
        try {
            SSLCertificateManager.setTrustManager(new HTTPSTrustManager());
            // add for near
            SSLCertificateManager.setNearTrustManager(new NearHTTPSTrustManager());
        } catch (NoSuchAlgorithmException e) {
            Logger.error(logTag, "resetHttpsTrustManager NoSuchAlgorithmException: " + e);
        } catch (KeyStoreException e) {
            Logger.error(logTag, "resetHttpsTrustManager KeyStoreException: " + e);
        }
    }

    /**
     * Decides a forced update from the server's flag and target SDK version. "false" or an empty
     * version means no update. "true" forces one whenever the versions differ, even when the local
     * SDK is newer. "auto" defers to Util.isVersionUpdate. Any other flag value means no update.
     * For example, flag "true", latest "2.1", current "2.0" gives true; flag "true" with equal
     * versions gives false.
     */
    static boolean isAppForceUpdateNeeded(final IsNeedForceUpdateResult isNeedForceUpdateResult) {
        final String currentVersion = Util.getSdkVersion();
        final String sdkFlag = isNeedForceUpdateResult.getAppForceUpgradeFlag();
        final String latestVersion = isNeedForceUpdateResult.getAppForceUpgradeAndroidSdkVersion();
        if ("false".equals(sdkFlag) || StringUtils.isEmpty(latestVersion)) {
            return false;
        }
        if (("true".equals(sdkFlag) && !latestVersion.equals(currentVersion))
                || ("auto".equals(sdkFlag) && Util
                .isVersionUpdate(currentVersion, latestVersion))) {
            return true;
        }
        return false;
    }
}
