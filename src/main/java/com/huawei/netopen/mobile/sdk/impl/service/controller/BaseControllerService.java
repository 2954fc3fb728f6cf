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
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.impl.service.message.BaseMessageService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base controller service
 * 
 */
public class BaseControllerService extends BaseService implements IBaseControllerService {

    /**
     * 5 × 60 × 1000 = 300000 ms, five minutes.
     */
    private static final Long TIMEOUT_MS = 5 * 60 * 1000L;

    protected static final int SERVICE_NUMBER = 7126;
    
    /**
     * add OKC whitelist
     */
    public static final int ADD_OKC_WHITELIST = 7107;
    public static final int GET_WLAN_RADIO_INFO = 7114;

    /**
     * del OKC whitelist
     */
    public static final int DEL_OKC_WHITELIST = 7110;

    public static final int GET_OKC_LIST = 7106;

    public static final int GET_OKC_WHITELIST = 7109;

    public static final int SET_WIFI_HARDWARESWITCH = 7105;

    public static final int SET_OKC_WHITELIST = 7108;
    
    public static final int GET_EXTAP_WIFI_INFO_ALL = 7079;

    public static final int GET_WLAN_HARDWARE_SWITCH = 7111;
    
    public static final int QUERY_MANUFACTURING_INFO = 7113;

    public static final int SET_WLAN_HARDWARE_SWITCH = 7112;

    public static final int SET_WLAN_RADIO_INFO = 7115;

    public static final int GET_HG_CONFIG_STATUS = 7116;

    public static final int SET_HG_CONFIG_STATUS = 7117;

    public static final int GET_INTERNET_WAN_INFO = 7118;

    public static final int SET_INTERNET_WAN_INFO = 7119;

    public static final int SET_WEB_PASSWD = 7120;

    static final String logTag = BaseControllerService.class.getCanonicalName();

    /**
     * Services whose response is used directly, with no Status or return_Parameter.
     */
    private static final int[] DIRECT_RESULT_SERVICE_NUMBERS = {7072, 7073, 7080, 7081, 7097};

    /**
     * Set when an upgrade starts (7003) and cleared when polling times out.
     */
    private boolean upgrading = false;

    private int progressPollCount;

    // 升级请求发起时间，用于计算超时
    private Long requestId;

    private Timer pollTimer;

    private Callback<GatewayUpgradeProgressInfo> progressCallback;

    private String cachedValue;

    /**
     * Runs on the main thread. Message 1 is a poll tick that either ends the upgrade on timeout or
     * queries progress again with cachedValue.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public final void handleMessage(Message msg) {
            if (1 == msg.what) {
                // The poll times out once 300000 ms have passed since requestId, and the failure
                // is reported at 0.99 progress. requestId must be set before a poll message
                // arrives, since unboxing a null Long throws.
                if (TIMEOUT_MS <= (System.currentTimeMillis() - requestId)) {
                    upgrading = false;
                    reportUpgradeProgress(0.99, GatewayUpgradeProgressInfo.UpgradeStatus.FAILED, progressCallback);
                } else {
                    queryUpgradeProgress(cachedValue, progressCallback);
                }
            }
        }
    };

    int retryCount = 0;

    private SetWifiInfoListResult wifiInfo = new SetWifiInfoListResult();
    
    boolean isOpen =  true;
    
    /**
     * A cancelled Timer cannot schedule again, so the field is cleared and the next retry creates
     * a fresh one.
     */
    private void stopRetryTimer() {
        if (null != pollTimer) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
    }

    private static boolean isDirectResultService(int serviceNumber) {
        for (int number : DIRECT_RESULT_SERVICE_NUMBERS) {
            if (serviceNumber == number) {
                return true;
            }
        }
        return false;
    }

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
        // An ActionException is passed to the caller unchanged; any other exception falls through
        // to the body checks.
        if (e instanceof ActionException) {
            ActionException actionException = (ActionException)e;
            callback.exception(actionException);
            return;
        }
        // An empty body or an empty JSON object is reported as -6 before any parsing.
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
            // TCP bodies are the result object itself and skip the error-code and Base64 steps.
            // Services 7062 and 7063 skip the Status check as well.
            if (Request.Method.TCP == request.getMethod()) {
                resultObj = new JSONObject(resultStr);
                if (7062 ==request.getServiceNumber() || 7063 ==request.getServiceNumber()) {
                    processResult(request, resultObj, callback);
                    return;
                }
            } else {
                errorCode = RestUtil.getErrorCode(obj);
                if (!"0".equals(errorCode)) {
                    // For error 167, the Status decoded from return_Parameter becomes the error
                    // code. An empty Status or "1" is reported as -1 with the FailReason.
                    if ("167".equals(errorCode) && obj.has("return_Parameter")) {
                        result = obj.optString("return_Parameter");
                        if (StringUtils.isEmpty(result)) {
                            callback.exception(new ActionException("-4"));
                            return;
                        }
                        resultObj = new JSONObject(Base64Util.decodeToString(result));
                        result = resultObj.optString("Status");
                        failReason = resultObj.optString("FailReason");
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
                    // Starting an upgrade sets the flag and reports 0 progress at once.
                    upgrading = true;
                    reportUpgradeProgress(0D, GatewayUpgradeProgressInfo.UpgradeStatus.PROCESSING, callback);
                    return;
                }
                
                // 特殊处理，获取设备类型
                if (request.getServiceNumber() == 7113) {
                    parseDeviceTypeList(obj, callback);
                    return;
                }

                // These services carry no Status, so the outer object goes to processResult as is.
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

                // return_Parameter holds Base64-encoded JSON; malformed content ends in the -7
                // branch.
                resultObj = new JSONObject(Base64Util.decodeToString(result));
            }

            result = JsonUtil.getParameter(resultObj, "Status");
            if ("0".equals(result)) {
                processResult(request, resultObj, callback);
                return;
            }
            
            failReason = JsonUtil.getParameter(resultObj, "FailReason");
            
            // An auth failure goes to the registered error-message handler as "403" and the
            // request callback is not called. Service 7084 is excluded, and without a registered
            // handler the failure falls through to the generic exception.
            if ("1".equals(result) && "AUTH_FAILED".equals(failReason)
                    && request.getServiceNumber() != 7084) {
                BaseMessageService messageService = HwNetopenMobileSDK.getService(BaseMessageService.class);
                if (messageService.isErrorMessageRegistered()) {
                    messageService.callbackHandleNotificationMessage("403");
                    return;
                }
            }
            
            // Service 7058 is retried by a new applyBlockRule request 2 s later, with the same
            // deviceId, apMac and original callback. Retries run only while retryCount is at most
            // 3; past that the timer is stopped and the caller gets -1.
            if (7058 == request.getServiceNumber() && failReason.equalsIgnoreCase("ERR_Wait_For_Calculating")) {
                Callback cbCopy = request.getCallback();
                if (retryCount <= 3) {
                    Map params = request.getTourParams();
                    String deviceId = (String) params.get("deviceId");
                    String apMac = (String) params.get("apMac");
                    if (null == pollTimer) {
                        pollTimer = new Timer();
                    }
                    pollTimer.schedule(new TimerTask() {
                        
                        @Override
                        public void run() {
                            doRequest(new SmartController().applyBlockRule(deviceId, apMac, cbCopy));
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
                int second = 0;
                try {
                    // Divides by 1000 and rounds up, so 1500 gives 2, 1000 gives 1 and 0 gives 0.
                    // A FailReason that is not an integer leaves 0 as the value reported with -97.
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

            callback.exception(new ActionException(result, failReason));
        } catch (JSONException ex) {
            Logger.error(logTag, "", ex);
            callback.exception(new ActionException("-7", ex.getMessage()));
            return;
        }
    }
    

}
