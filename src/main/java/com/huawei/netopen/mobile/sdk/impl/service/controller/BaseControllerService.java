/*
 * Handles gateway controller replies and sends Wi‑Fi settings, with an upgrade-progress poll that
 * runs on the main thread. doResponse screens transport errors and empty bodies. For non-TCP
 * replies it checks the outer error code, routes a few service numbers to dedicated parsers, and
 * otherwise Base64-decodes return_Parameter and acts on its Status. setWifiInfo builds command
 * 7045 in one of two packet forms, chosen either from the cached local token type or, when no
 * valid local token exists, from a feature-list query made first. The progress handler and
 * scheduleNextProgressCheck share progressCallback and cachedValue, so each delayed tick either
 * queries the upgrade version again or ends the upgrade as failed.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayUpgradeProgressInfo;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import java.util.ArrayList;
import java.util.List;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.LocalTokenManager.LocalTokenType;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.GetFeatureListResult;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

/**
 * Base controller service
 * 
 * 网关控制业务基类
 * <p>
 * 基础控制服务类
 * <p>
 * Each public operation checks SDK init, validates its arguments, and then sends one command as a
 * GET to "rest/TransmissionOnt?" under its own request code. All failures are delivered through
 * the callback and are never thrown.
 * <p>
 * Sends gateway commands through rest/TransmissionOnt and turns responses into model objects.
 * Failures go to callback.exception: -5 for invalid parameters, -9 when the SDK init method has
 * not been called, -7 for JSON parse errors.
 * <p>
 * Controller-side SDK service. Every public operation checks initialisation and arguments first
 * and reports a failure through the callback instead of throwing. Only after both checks pass does
 * it build a JSON command and hand it to sendRequest, so the reply arrives asynchronously on the
 * same callback.
 * <p>
 * Controller service for gateway settings. Each public method first checks that the SDK has been
 * initialised, then validates its arguments, then sends a command packet to
 * "rest/TransmissionOnt?". The static parsers turn JSON replies into result objects. Each
 * parser ends in a single call to the callback, either handle() or exception().
 * <p>
 * Turns gateway controller responses into typed results, choosing the parsing by the request's
 * service number and passing the result to the caller's callback.
 * <p>
 * 单gateway服务
 */
public class BaseControllerService extends ResponseParsingControllerService implements IBaseControllerService {

    /**
     * Read by the handler on every tick and passed both to the failure report and to the version
     * query, so every progress report from the poll goes to this one callback.
     */
    private Callback<GatewayUpgradeProgressInfo> progressCallback;

    /**
     * Passed unchanged to queryUpgradeVersion on each tick that has not timed out.
     */
    private String cachedValue;

    /**
     * Bound to the main looper, so progress ticks and the callbacks they trigger run on the UI
     * thread whichever thread called scheduleNextProgressCheck.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message msg) {
            // Only messages with what == 1 are acted on; scheduleNextProgressCheck is what posts
            // that code.
            if (1 == msg.what) {
                // Elapsed time is measured from requestId as a millisecond timestamp; once it
                // reaches TIMEOUT_MS the poll stops and reports failure at 0.99 instead of
                // querying again.
                if (TIMEOUT_MS <= (System.currentTimeMillis() - requestId)) {
                    upgrading = false;
                    reportUpgradeProgress(0.99, GatewayUpgradeProgressInfo.UpgradeStatus.FAILED, progressCallback);
                } else {
                    queryUpgradeVersion(BaseControllerService.this, cachedValue, progressCallback);
                }
            }
        }
    };

    /**
     * Runs for each reply to a request sent by this service and ends in at most one callback call.
     * The checks are ordered: transport exception, then an empty or "{}" body (-6), then the "911"
     * body, then JSON parsing. Any other non-JSON body therefore reaches the catch block.
     */
    @Override
    public void doResponse(Request request, Response response) {
        String resultStr = response.getResponseStr();
        Logger.info(logTag, "[Response]::[" + request.getServiceNumber() + "]::");
        Exception e = response.getException();
        Callback callback = request.getCallback();
        String errorCode;
        String errDesc;
        String result;
        String failReason;
        // A transport-level ActionException is forwarded as is, before the body is looked at.
        if (e instanceof ActionException) {
            ActionException actionException = (ActionException)e;
            callback.exception(actionException);
            return;
        }
        if (StringUtils.isEmpty(resultStr) || "{}".equals(resultStr)) {
            callback.exception(new ActionException("-6"));
            return;
        } else if ("911".equals(resultStr)) {
            callback.exception(new ActionException("911", "This ONT not support SSL"));
            return;
        }

        try {
            JSONObject obj = new JSONObject(resultStr);
            JSONObject resultObj = null;
            // TCP replies carry the status object directly, without the outer errorCode wrapper or
            // Base64 layer; service numbers other than 7062 and 7063 fall through to the Status
            // check below.
            if (Request.Method.TCP == request.getMethod()) {
                resultObj = new JSONObject(resultStr);
                if (7062 ==request.getServiceNumber() || 7063 ==request.getServiceNumber()) {
                    processResult(request, resultObj, callback);
                    return;
                }
            } else {
                // A non-zero outer error code ends here: 167 with return_Parameter is unwrapped
                // for its inner Status, and any other code is reported with errDesc.
                errorCode = RestUtil.getErrorCode(obj);
                if (!"0".equals(errorCode)) {
                    if ("167".equals(errorCode) && obj.has("return_Parameter")) {
                        result = obj.optString("return_Parameter");
                        if (StringUtils.isEmpty(result)) {
                            callback.exception(new ActionException("-4"));
                            return;
                        }
                        resultObj = new JSONObject(Base64Util.decodeToString(result));
                        result = resultObj.optString("Status");
                        failReason = resultObj.optString("FailReason");
                        // An inner Status that is empty or "1" becomes -1 with the FailReason; any
                        // other Status is reported as the code itself, with -5 given a fixed
                        // message.
                        if (!StringUtils.isEmpty(result) && !"1".equals(result)) {
                            if ("-5".equals(result)) {
                                Logger.error(logTag, "BLACKLIST_UPPER_LIMIT");
                                callback.exception(new ActionException("-5", "BLACKLIST_UPPER_LIMIT"));
                                return;
                            }
                            callback.exception(new ActionException(result, failReason));
                            return;
                        }
                        callback.exception(new ActionException("-1", failReason));
                        return;
                    }

                    errDesc = JsonUtil.getParameter(obj, "errDesc");
                    callback.exception(new ActionException(errorCode, errDesc));
                    return;
                }

                // 特殊处理，获取升级状态和步骤
                if (7004 == request.getServiceNumber()) {
                    parseUpgradeInfo(obj, callback);
                    return;
                }

                // 特殊处理，开始升级并上报升级进度
                if (7003 == request.getServiceNumber()) {
                    // Marks the upgrade as running and reports 0 progress; the 7003 reply body
                    // itself is not parsed.
                    upgrading = true;
                    reportUpgradeProgress(0D, GatewayUpgradeProgressInfo.UpgradeStatus.PROCESSING, callback);
                    return;
                }
                
                // 特殊处理，获取设备类型
                if (request.getServiceNumber() == 7113) {
                    parseDeviceTypeInfoList(obj, callback);
                    return;
                }

                // Every service not in this set needs a non-empty return_Parameter, or it fails
                // with -4.
                if (isDirectResultService(request.getServiceNumber())) {
                    // 服务没有返回status，直接返回结果
                    processResult(request, obj, callback);
                    return;
                } else {
                    result = JsonUtil.getParameter(obj, "return_Parameter");
                    if (StringUtils.isEmpty(result)) {
                        callback.exception(new ActionException("-4"));
                        return;
                    }
                }

                // return_Parameter holds Base64-encoded JSON; the decoded object is where Status
                // and FailReason are read, just as the raw object is on the TCP path.
                resultObj = new JSONObject(Base64Util.decodeToString(result));
            }

            result = JsonUtil.getParameter(resultObj, "Status");
            // "0" is the only success Status; every other value goes through the cases below.
            if ("0".equals(result)) {
                processResult(request, resultObj, callback);
                return;
            }
            
            failReason = JsonUtil.getParameter(resultObj, "FailReason");
            
            // An AUTH_FAILED reply to any service except 7084 becomes a "403" notification when an
            // error-message listener is registered; in that case the request's own callback is not
            // called at all.
            if ("1".equals(result) && "AUTH_FAILED".equals(failReason)
                    && request.getServiceNumber() != 7084) {
                BaseMessageService messageService = HwNetopenMobileSDK.getService(BaseMessageService.class);
                if (messageService.isErrorMessageRegistered()) {
                    messageService.callbackHandleNotificationMessage("403");
                    return;
                }
            }
            
            // Service 7058 answers ERR_Wait_For_Calculating while its data is not ready. While
            // retryCount is at most 3, an ApTrafficRetryTask runs after 2 seconds, using the
            // deviceId and apMac stored in the request's tour params. After that the timer is
            // stopped and the caller gets -1. This method does not change retryCount itself.
            if (7058 == request.getServiceNumber() && failReason.equalsIgnoreCase("ERR_Wait_For_Calculating")) {
                Callback cbCopy = request.getCallback();
                if (retryCount <= 3) {
                    Map params = request.getTourParams();
                    String deviceId = (String) params.get("deviceId");
                    String apMac = (String) params.get("apMac");
                    // The Timer is created on first use and then reused by later retries.
                    if (null == pollTimer) {
                        pollTimer = new Timer();
                    }
                    // java.util.Timer runs this task on its own background thread, not on the main
                    // looper.
                    pollTimer.schedule(new TimerTask() {
                        
                        @Override
                        public void run() {
                            new ApTrafficRetryTask(BaseControllerService.this, deviceId, apMac, cbCopy).run();
                        }
                    }, 2 * 1000L);
                } else {
                    stopRetryTimer();
                    cbCopy.exception(new ActionException("-1", "error after 3 times"));
                }
                return;
            }
            else if ("-160".equals(result)) {
                callback.exception(new ActionException("-160", failReason));
                return;
            }
            else if ("-97".equals(result)) {
                // For -97, FailReason holds a number that is rounded up to whole thousands and
                // passed on as seconds. "1500" gives 2, "1000" gives 1 and "1" gives 1; a
                // non-numeric value leaves 0.
                int second = 0;
                try {
                    second = (Integer.parseInt(failReason) + 999) / 1000;
                } catch (NumberFormatException ne) {
                    Logger.error(logTag, "checkPasswdKernel NumberFormatException", ne);
                }
                callback.exception(new ActionException("-97", String.valueOf(second)));
                return;
            }
            else if ("-5".equals(result)) {
                callback.exception(new ActionException("-5", "BLACKLIST_UPPER_LIMIT"));
                return;
            }

            // Any other Status, including a "1" not caught by the AUTH_FAILED case, is passed on
            // as the error code with FailReason as the message.
            callback.exception(new ActionException(result, failReason));
        } catch (JSONException ex) {
            Logger.error(logTag, "", ex);
            callback.exception(new ActionException("-7", ex.getMessage()));
            return;
        }
    }

    /**
     * Checks run in order: init (-9), then an empty deviceId (-5 with a message), then a missing
     * WifiInfo, encrypt mode or SSID, or a negative power level (-5 without a message). Nothing is
     * sent unless all pass.
     */
    @Override
    public void setWifiInfo(String deviceId, int ssidIndex, WifiInfo wifiInfo,
                            Callback<SetWifiInfoResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        boolean validationFlag =
                wifiInfo == null || wifiInfo.getEncrypt() == null || StringUtils.isEmpty(wifiInfo.getSsid())
                        || wifiInfo.getPowerLevel() < 0;
        if (validationFlag) {
            callback.exception(new ActionException("-5"));
            return;
        }

        Request<SetWifiInfoResult> request;
        // The password is sent only when the encrypt mode is not OPEN; for OPEN an empty string is
        // used in both packet forms.
        String passwordValue = EncryptMode.OPEN != wifiInfo.getEncrypt() ? wifiInfo.getPassword() : "";
        // Without a valid local token the packet form is not known yet, so the two features are
        // fetched first. The request is built and sent inside that callback, after this method has
        // already returned.
        if (!isLocalTokenValid(deviceId)) {
            // 先查询超级终端version支持情况
            List<String> list = new ArrayList<>();
            list.add("SUPPORT_SPEC");
            list.add("SUPPORT_PLUGIN_IMPLEMENT_SERVICE");
            Callback<GetFeatureListResult> setWifiInfoResultCallback =
                    new Callback<GetFeatureListResult>() {

                        @Override
                        public void handle(GetFeatureListResult obj) {
                            JSONObject jsonObj = null;
                            Request<SetWifiInfoResult> request = null;
                            String plugin_Implement_Service =
                                    obj.getFeatureByIdFromCache("SUPPORT_PLUGIN_IMPLEMENT_SERVICE");
                            String spec = obj.getFeatureByIdFromCache("SUPPORT_SPEC");
                            // Either the value "false" for the plugin-service feature or "-5000"
                            // for the spec feature selects the form that passes the password
                            // through wifiInfoOntNearGetPwd with the last flag true; otherwise the
                            // plain password is sent with false.
                            if ("false".equals(plugin_Implement_Service) || "-5000".equals(spec)) {
                                jsonObj = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex,
                                        wifiInfoOntNearGetPwd(passwordValue, wifiInfo), wifiInfo,
                                        true);
                            } else {
                                jsonObj = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex,
                                        passwordValue, wifiInfo, false);
                            }
                            request =
                                    new Request<>(BaseControllerService.this, 7045, Request.Method.GET,
                                            "rest/TransmissionOnt?", jsonObj, callback, deviceId);
                            sendRequest(request);
                        }

                        // A feature-list failure is passed straight to the caller, and no 7045
                        // request is sent.
                        @Override
                        public void exception(ActionException ae) {
                            callback.exception(ae);
                        }
                    };
            HwNetopenMobileSDK.getService(IDeviceFeatureService.class)
                    .getFeatureList(deviceId, list, setWifiInfoResultCallback);


        } else {
            // With a valid local token, the stored token type decides the form directly: KERNAL
            // sends the plain password with false, and any other type uses wifiInfoOntNearGetPwd
            // with true.
            LocalTokenType type = LocalTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();
            JSONObject jsonObj = null;
            if (LocalTokenType.KERNAL != type) {
                jsonObj = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex,
                        wifiInfoOntNearGetPwd(passwordValue, wifiInfo), wifiInfo, true);
            } else {
                jsonObj = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, passwordValue,
                        wifiInfo, false);
            }
            request = new Request<>(this, 7045, Request.Method.GET,
                    "rest/TransmissionOnt?", jsonObj, callback, deviceId);
            sendRequest(request);
        }
    }

    /**
     * Posts one what == 1 message 30 seconds ahead. Earlier pending messages are not removed, so
     * two calls before a tick fires lead to two separate ticks.
     */
    void scheduleNextProgressCheck() {
        Message msg = progressHandler.obtainMessage();
        msg.what = 1;
        progressHandler.sendMessageDelayed(msg, 30 * 1000);
    }
}
