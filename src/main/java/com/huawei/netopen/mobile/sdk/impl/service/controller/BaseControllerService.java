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
import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.entity.LocalTokenEntity;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.APSystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcknowledgeSelfCheckResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcsMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddPortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPwdResultInnner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CpuInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteLanDeviceFromBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletePortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DhcpPoolSetting;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DialMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DialReason;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.FactoryResetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.FrequencyWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewaySpeed;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTimeDurationInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceCount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.MemoryInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEDialStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootApResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RefreshTopoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetApChannelAutoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPPPoEAccountResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPortMappingSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWiFiRadioSwtichResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiHideStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTimerResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTransmitPowerLevelResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.StartIpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerWholeNetWifiChannelAutoSelectResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UrlFilterPolicy;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WANStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiAdvancedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiHideInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTransmitPowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.PingStatus;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.LocalTokenManager.LocalTokenType;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioTypeStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;
import com.huawei.netopen.mobile.sdk.service.devicefeature.IDeviceFeatureService;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.GetFeatureListResult;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import java.util.HashMap;
import android.text.TextUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.BlackCauseType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayUpgradeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SpeedupState;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import java.math.BigDecimal;
import java.math.RoundingMode;
import com.huawei.netopen.common.entity.ONTBean;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.mobile.sdk.impl.service.user.BaseUserService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice;
import com.huawei.netopen.mobile.sdk.wrapper.ControllerWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcknowledgeSelfCheckParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGuestWifiInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IsApNeededUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SelfCheckResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SignalIntensity;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SuspectedRubbingLanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DHCPIpInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletParentControlTemplateListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetHomeNetworkTrafficInfoListConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.HomeNetworkDayTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SinglePortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WLANNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.network.Request.Method;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.HomeNetworkTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SelfCheckItem;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WANInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.BaseInternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeleteInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceOnlineTimeInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.InternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetVipSTAResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EaiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoFailInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoSuccessInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfo;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.DeviceFeature;
import java.util.Arrays;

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
 * "rest/TransmissionOnt?". The private static parsers turn JSON replies into result objects. Each
 * parser ends in a single call to the callback, either handle() or exception().
 * <p>
 * Turns gateway controller responses into typed results, choosing the parsing by the request's
 * service number and passing the result to the caller's callback.
 * <p>
 * 单gateway服务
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
                    queryUpgradeVersion(BaseControllerService.this, cachedValue, progressCallback);
                }
            }
        }
    };

    int retryCount = 0;
    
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
                    parseDeviceTypeInfoList(obj, callback);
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
    /**
     * Controls whether login results (token, login info, serial number) are written to shared
     * preferences.
     */
    boolean active = true;
    private SetWifiInfoListResult wifiInfoListResult = new SetWifiInfoListResult();

    @Override
    public void processResult(Request request, JSONObject result,
                              com.huawei.netopen.mobile.sdk.Callback callback) {


        // When the request carries its own response listener, the raw JSON goes to that listener
        // on the main thread and the switch below is skipped, so the typed callback is never
        // called for such requests.
        if (request.getResponseListener() != null) {
            request.postMainThreadSuccess(request.getResponseListener(), result);
            return;
        }

        WifiInfo info;
        WifiWpsStateResult wifiWpsStateResult;
        boolean enable;
        switch (request.getServiceNumber()) {
            case 7001:// 获取网关版本信息
                // The whole response is mapped to SystemInfo by field name, unlike 7063, which
                // copies selected keys one by one.
                callback.handle(com.alibaba.fastjson.JSONObject.parseObject(result.toString(), SystemInfo.class));
                break;
            case 7002:// 获取无线网络（对应 wifi）信息
                request.getDeviceId();
                EncryptMode encryptMode = EncryptMode.createEncryptMode(JsonUtil.getParameter(result, "ENCRYPT"));
                info = new WifiInfo();
                String serviceEnable = JsonUtil.getParameter(result, "serviceEnable");
                // A missing or empty serviceEnable counts as enabled. Any non-empty value other
                // than "1" counts as disabled.
                enable = "1".equals("".equals(serviceEnable) ? "1" : serviceEnable);
                // The detail fields are filled only for an enabled service. A disabled one returns
                // a WifiInfo where only serviceEnable (false) is set.
                if (enable) {
                    info.setSsid(JsonUtil.getParameter(result, "SSID"));
                    info.setPassword(JsonUtil.getParameter(result, "PWD"));
                    // optInt gives 0 and optDouble gives NaN when the key is absent, so a missing
                    // Channel reads as 0 and a missing PowerLevel as NaN.
                    info.setChannel(result.optInt("Channel"));
                    info.setPowerLevel(result.optDouble("PowerLevel"));
                    info.setEnable("1".equals(JsonUtil.getParameter(result, "Enable")));
                    info.setEncrypt(encryptMode);
                    info.setSsidAdvertisementEnabled(("TRUE"
                            .equalsIgnoreCase(JsonUtil.getParameter(result, "SSIDAdvertisementEnabled"))));
                    info.setStandard(JsonUtil.getParameter(result, "Standard"));
                    info.setAutoChannelEnable("TRUE"
                            .equalsIgnoreCase(JsonUtil.getParameter(result, "AutoChannelEnable")));

                    info.setFrequencyWidth(JsonUtil.getParameter(result, "FrequencyWidth"));
                    info.setSsidIndex(result.optInt("SSIDIndex"));

                    info.setRadioType(RadioType.createRadioType(JsonUtil.getParameter(result, "RadioType")));
                    info.setAcsMode(AcsMode.createAcsMode(JsonUtil.getParameter(result, "AcsMode")));
                }
                info.setServiceEnable(enable);
                callback.handle(info);
                break;
            case 7003: // 升级网关
                // Starting an upgrade reports PROCESSING at progress 0 right away. Later progress
                // comes from 7047 responses.
                upgrading = true;
                reportUpgradeProgress(0.00, GatewayUpgradeProgressInfo.UpgradeStatus.PROCESSING, callback);
                break;
            case 7004: // 获取网关可升级版本
                parseUpgradeInfo(result, callback);
                break;

            case 7006: // 获取pppoe 账号信息
                Map map = request.getTourParams();
                PPPoEAccount pppoeAccount = new PPPoEAccount();
                // The WAN name comes from the request's tour parameters, not the response.
                // String.valueOf turns a missing entry into the text "null".
                pppoeAccount.setWanName(String.valueOf(map.get("WANName")));// wan name
                pppoeAccount.setAccount(JsonUtil.getParameter(result, "Account"));
                // The password is always returned masked, whatever the response holds.
                pppoeAccount.setPassword("******");
                pppoeAccount.setDialMode(DialMode.createDialMode(JsonUtil.getParameter(result, "DialMode")));
                pppoeAccount.setIdleTime(result.optInt("IdleTime"));
                callback.handle(pppoeAccount);
                break;
            case 7007: // 设置pppoe 账号信息
                // Set-style cases like this one report success without reading the response. This
                // method never raises an exception for them.
                SetPPPoEAccountResult setPPPoEAccountRet = new SetPPPoEAccountResult();
                setPPPoEAccountRet.setSuccess(true);
                callback.handle(setPPPoEAccountRet);
                break;
            case 7008: // 获取pppoe 拨号状态信息
                PPPoEDialStatus pppoeDialStatus = new PPPoEDialStatus();
                // ConnectionStatus "0" maps to true. Any other value, including empty, maps to
                // false. The same rule applies to ConnectionStatus1.
                pppoeDialStatus.setConnectionStatus("0".equals(JsonUtil.getParameter(result,
                        "ConnectionStatus")));
                pppoeDialStatus.setWanStatus(WANStatus.createWANStatus(JsonUtil.getParameter(result, "WANStatus")));
                pppoeDialStatus.setDialReason(DialReason.createDialReason(JsonUtil.getParameter(result, "DialReason")));
                pppoeDialStatus.setConnectionStatus1("0".equals(JsonUtil.getParameter(result,
                        "ConnectionStatus1")));
                pppoeDialStatus.setWanStatus1(WANStatus.createWANStatus(JsonUtil.getParameter(result, "WANStatus1")));
                pppoeDialStatus.setDialReason1(DialReason.createDialReason(JsonUtil.getParameter(result, "DialReason1")));
                callback.handle(pppoeDialStatus);
                break;
            case 7009: // 获取已接入设备信息
            case 7078: // 获取所有已接入设备信息
                String listStr = "";
                // The service number selects the key holding the device list: "Info" for 7009 and
                // "AttachDevInfo" for 7078.
                int censusResponseCounter = request.getServiceNumber();
                if (censusResponseCounter == 7009) {
                    listStr = JsonUtil.getParameter(result, "Info");
                } else if (censusResponseCounter == 7078) {
                    listStr = JsonUtil.getParameter(result, "AttachDevInfo");
                } else {
                    return;
                }
                List<LanDevice> deviceList = new ArrayList<LanDevice>();
                if (!StringUtils.isEmpty(listStr)) {
                    // Device entries are separated by "/". Entries that parseLanDevice returns
                    // null for are dropped, and an empty list string gives an empty list rather
                    // than null.
                    String[] temp = listStr.split("/");

                    for (String oneDeviceStr : temp) {
                        LanDevice oneDevice = parseLanDevice(oneDeviceStr, censusResponseCounter);
                        if (oneDevice != null) {
                            deviceList.add(oneDevice);
                        }
                    }
                }
                callback.handle(deviceList);
                break;
            case 7010: // 获取接入网络的设备数量
                String value = JsonUtil.getParameter(result, "Num");
                LanDeviceCount lanDeviceCount = new LanDeviceCount();
                lanDeviceCount.setCount(Util.stringToInt(value));
                callback.handle(lanDeviceCount);
                break;
            case 7011: // 获取预设模版信息
                parseTemplateList(result, callback);
                break;
            case 7012: // 获取设备的家长控制状态和当前模版数据
                parseAttachParentControls(result, callback);
                break;
            case 7013: // 设置家长控制规则模板

                SetAttachParentControlTemplateResult setAttachParentControlTemplateResult = new SetAttachParentControlTemplateResult();
                setAttachParentControlTemplateResult.setSuccess(true);
                callback.handle(setAttachParentControlTemplateResult);

                break;
            case 7014: // 删除家长控制模版
                DeleteAttachParentControlTemplateResult deleteAttachParentControlTemplateResult = new DeleteAttachParentControlTemplateResult();
                deleteAttachParentControlTemplateResult.setSuccess(true);
                callback.handle(deleteAttachParentControlTemplateResult);

                break;
            case 7015: // 设置家长控制
                SetAttachParentControlResult setAttachParentControlResult = new SetAttachParentControlResult();
                setAttachParentControlResult.setSuccess(true);
                callback.handle(setAttachParentControlResult);
                break;
            case 7016: // 获取单个家长控制模版

                AttachParentControlTemplate attachParentControlTemplate = new AttachParentControlTemplate();
                String templateName = JsonUtil.getParameter(result, "Name");
                attachParentControlTemplate.setTemplateName(templateName);
                // The template name is used as the alias only when the AliasName key is absent. A
                // present but empty AliasName is kept as is.
                if (result.has("AliasName")) {
                    attachParentControlTemplate.setAliasName(JsonUtil.getParameter(result, "AliasName"));
                } else {
                    attachParentControlTemplate.setAliasName(templateName);
                }
                // parse duration

                JSONArray durationArray = JsonUtil.getArrayParameter(result, "Duration");
                attachParentControlTemplate.setControlList(parseControlSegmentList(durationArray));


                attachParentControlTemplate.setUrlFilterPolicy(UrlFilterPolicy
                        .createUrlFilterPolicy(JsonUtil.getParameter(result, "UrlFilterPolicy")));
                // The URL filter is on only for exactly "1".
                if ("1".equals(JsonUtil.getParameter(result, "UrlFilterEnable"))) {
                    attachParentControlTemplate.setUrlFilterEnable(true);
                } else {
                    attachParentControlTemplate.setUrlFilterEnable(false);
                }
                List<String> urllist = parseStringList(JsonUtil.getArrayParameter(result, "UrlFilterList"));
                attachParentControlTemplate.setUrlFilterList(urllist);
                // Unlike the URL filter flag, the template counts as enabled unless Enabled is
                // "FALSE" (any case). A missing or empty value counts as enabled.
                attachParentControlTemplate.setEnable(!"FALSE"
                        .equalsIgnoreCase(JsonUtil.getParameter(result, "Enabled")));
                callback.handle(attachParentControlTemplate);
                break;
            case 7019: // 校验web登录密码
            case 7070: // 内核对接 校验web登录密码
                int callBackCounter = request.getServiceNumber();
                String token = JsonUtil.getParameter(result, "Token");
                // The active flag only controls whether the login is saved to shared preferences.
                // The callback below still receives the token and success even when active is
                // false.
                if (active) {
                    // 本地登录成功
                    LocalTokenManager.setLocalLoginStatus(true);
                    BaseSharedPreferences.setString("local_token", token);
                    String mac = BaseSharedPreferences.getString("mac");
                    // The token type follows the service number: 7070 stores a KERNAL token and
                    // 7019 stores an ONT token.
                    LocalTokenEntity localTokenEntity = new LocalTokenEntity(token, ((callBackCounter == 7070 ? LocalTokenManager.LocalTokenType.KERNAL
                            : LocalTokenManager.LocalTokenType.ONT)));
                    String temLocalUserName = BaseSharedPreferences.getString("LOCAL_USER_NAME");
                    String temLocalUserPwd = BaseSharedPreferences.getString("LOCAL_USER_PWD");

                    // 缓存本地登录信息
                    LocalTokenManager.saveLocalInfo(BaseSharedPreferences.getString("mac"), localTokenEntity,
                            temLocalUserName, temLocalUserPwd);
                    // Stores the current time in milliseconds under a key equal to the gateway MAC
                    // read from shared preferences, not under a fixed key.
                    BaseSharedPreferences.setString(mac, String.valueOf(System.currentTimeMillis()));
                }
                CheckGatewayPwdResultInnner innner = new CheckGatewayPwdResultInnner();
                innner.setLocalToken(token);
                innner.setSuccess(true);
                callback.handle(innner);

                break;
            case 7020: // 获取dhcp信息
                DhcpPoolSetting dhcpPoolSetting = new DhcpPoolSetting();
                dhcpPoolSetting.setLocalIp(JsonUtil.getParameter(result, "LocalIP"));
                dhcpPoolSetting.setSubmask(JsonUtil.getParameter(result, "Submask"));
                dhcpPoolSetting.setEnableDHCPServer("1".equals(JsonUtil.getParameter(result, "EnableDHCPServer")));
                dhcpPoolSetting.setDhcpStartIp(JsonUtil.getParameter(result, "DHCPStartIP"));
                dhcpPoolSetting.setDhcpEndIp(JsonUtil.getParameter(result, "DHCPEndIP"));
                dhcpPoolSetting.setDhcpDuration(result.optInt("DHCPDuration"));

                callback.handle(dhcpPoolSetting);
                break;
            case 7021: // 关闭无线网络WPS功能
                DisableWifiWpsResult disableWifiWpsResult = new DisableWifiWpsResult();
                disableWifiWpsResult.setSuccess(true);
                callback.handle(disableWifiWpsResult);
                break;
            case 7022: // 获取wps

                wifiWpsStateResult = JSON.parseObject(result.toString(), WifiWpsStateResult.class);
                callback.handle(wifiWpsStateResult);
                break;
            case 7023: // 获取wan简短信息

                parseWanBasicInfoList(result, callback);
                break;
            case 7024: // 获取wan详细信息
                WanDetailInfo wanDetailInfo = new WanDetailInfo();
                wanDetailInfo.setIndex(JsonUtil.getParameter(result, "INDEX"));
                wanDetailInfo.setIfName(JsonUtil.getParameter(result, "IFNAME"));
                wanDetailInfo.setServiceList(JsonUtil.getParameter(result, "SERVICELIST"));
                wanDetailInfo.setConnectionType(JsonUtil.getParameter(result, "CONNECTIONTYPE"));
                wanDetailInfo.setVlanId(result.optInt("VLANID"));
                wanDetailInfo.setIeee8021p(result.optInt("8021P"));
                wanDetailInfo.setConnectionStatus(JsonUtil.getParameter(result, "CONNECTIONSTATUS"));
                // The IPv4 address, IPv4 gateway, DNS1, DNS2 and the IPv6 address go through
                // checkAndParseFullIpv6WithoutZero. The IPv6 gateway and IPv6 DNS values below are
                // passed on as received.
                wanDetailInfo.setIpAddress(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(result, "IPADDRESS")));
                wanDetailInfo.setSubNetMask(JsonUtil.getParameter(result, "SUBNETMASK"));
                wanDetailInfo.setGateway(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(result, "GATEWAY")));
                wanDetailInfo.setDns1(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(result, "DNS1")));
                wanDetailInfo.setDns2(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(result, "DNS2")));
                wanDetailInfo.setIpv6ConnectionStatus(JsonUtil.getParameter(result, "IPV6_CONNECTIONSTATUS"));
                wanDetailInfo.setIpv6IpAddress(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(result, "IPV6_IPADDRESS")));
                wanDetailInfo.setIpv6PrefixLength(JsonUtil.getParameter(result, "IPV6_PREFIXLENGTH"));
                wanDetailInfo.setIpv6Gateway(JsonUtil.getParameter(result, "IPV6_GATEWAY"));
                wanDetailInfo.setIpv6Dns1(JsonUtil.getParameter(result, "IPV6_DNS1"));
                wanDetailInfo.setIpv6Dns2(JsonUtil.getParameter(result, "IPV6_DNS2"));
                String protocol = JsonUtil.getParameter(result, "PROTOCOL");
                // Protocol text is turned into codes: "ipv4" becomes "1", "ipv6" becomes "2",
                // "ipv4/ipv6" becomes "3" (any case). Any other value is passed on unchanged.
                if ("ipv4".equalsIgnoreCase(protocol)) {
                    protocol = "1";
                } else if ("ipv6".equalsIgnoreCase(protocol)) {
                    protocol = "2";
                } else if ("ipv4/ipv6".equalsIgnoreCase(protocol)) {
                    protocol = "3";
                }
                wanDetailInfo.setIpProtocol(protocol);

                // The IPV6_PRIFIX key takes precedence. IPV6_PREFIX is read only when IPV6_PRIFIX
                // is absent.
                if (result.has("IPV6_PRIFIX")) {
                    wanDetailInfo.setIpv6Prifix(JsonUtil.getParameter(result, "IPV6_PRIFIX"));
                } else {
                    wanDetailInfo.setIpv6Prifix(JsonUtil.getParameter(result, "IPV6_PREFIX"));
                }

                callback.handle(wanDetailInfo);

                break;
            case 7026: // 重命名
                RenameResult renameResult = new RenameResult();
                renameResult.setSuccess(true);
                callback.handle(renameResult);
                break;
            case 7027: // 修改终端名
                RenameLanDeviceResult renameLanDeviceResult = new RenameLanDeviceResult();
                renameLanDeviceResult.setSuccess(true);
                callback.handle(renameLanDeviceResult);
                break;
            case 7028: // 设置lan设备带宽限制
                SetLanDeviceBandWidthLimitResult setLanDeviceBandWidthLimitResult = new SetLanDeviceBandWidthLimitResult();
                setLanDeviceBandWidthLimitResult.setSuccess(true);
                callback.handle(setLanDeviceBandWidthLimitResult);
                break;
            case 7029: // 配置访客wifi
                SetGuestWifiInfoResult guestWifiInfoResult = new SetGuestWifiInfoResult();
                guestWifiInfoResult.setSuccess(true);
                callback.handle(guestWifiInfoResult);
                break;
            case 7030: // 获取lan设备列表带带宽信息

                parseLanDeviceList(result, callback);
                break;
            case 7031: // 拉黑终端

                AddLanDeviceToBlackListResult addResult = new AddLanDeviceToBlackListResult();
                addResult.setSuccess(true);
                callback.handle(addResult);
                break;
            case 7032: // 移除黑名单终端
                DeleteLanDeviceFromBlackListResult deleteResult = new DeleteLanDeviceFromBlackListResult();
                deleteResult.setSuccess(true);
                callback.handle(deleteResult);
                break;
            case 7033: // 获取终端带宽

                LanDeviceBandWidth lanDeviceBandWidth = new LanDeviceBandWidth();
                String usBandwidth = JsonUtil.getParameter(result, "UsBandwidth");
                String dsBandwidth = JsonUtil.getParameter(result, "DsBandwidth");
                // The MAC is not in the response. It is read from the "TEMP_MAC" shared
                // preference, so it reflects whatever was stored there when this response arrived.
                lanDeviceBandWidth.setMac(BaseSharedPreferences.getString("TEMP_MAC"));

                // An empty bandwidth value leaves that field unset. A non-empty value that is not
                // numeric makes Integer.parseInt throw NumberFormatException out of processResult.
                if (!StringUtils.isEmpty(dsBandwidth)) {
                    lanDeviceBandWidth.setDsBandwidth(Integer.parseInt(dsBandwidth));
                }
                if (!StringUtils.isEmpty(usBandwidth)) {
                    lanDeviceBandWidth.setUsBandwidth(Integer.parseInt(usBandwidth));
                }
                callback.handle(lanDeviceBandWidth);
                break;
            case 7036: // 获取访客wifi状态
                WifiInfo guestWifiInfo = new WifiInfo();
                guestWifiInfo.setEnable("1".equals(JsonUtil.getParameter(result, "Enable")));

                callback.handle(guestWifiInfo);
                break;
            case 7037: // 获取访客wifi信息
                request.getDeviceId();
                parseGuestWifiInfo(result, callback);
                break;
            case 7038: // 重启网关
                RebootResult rebootGatewayResult = new RebootResult();
                rebootGatewayResult.setSuccess(true);
                callback.handle(rebootGatewayResult);
                break;
            case 7039: // 设置无线发射功率
                SetWifiTransmitPowerLevelResult transmitPowerLevelResult = new SetWifiTransmitPowerLevelResult();
                transmitPowerLevelResult.setSuccess(true);
                callback.handle(transmitPowerLevelResult);
                break;
            case 7040: // 获取已接入设备的名字

                parseLanDeviceNames(result, callback);
                break;
            case 7041: // 获取无线网络开启时间

                WifiTimer wifiTimer = new WifiTimer();
                String wifiStartTime = JsonUtil.getParameter(result, "wifiStartTime");
                String wifiEndTime = JsonUtil.getParameter(result, "wifiEndTime");
                String wifiEnable = JsonUtil.getParameter(result, "wifiEnable");
                wifiTimer.setStartTime(wifiStartTime);
                wifiTimer.setEndTime(wifiEndTime);
                wifiTimer.setEnabled("1".equals(wifiEnable));
                callback.handle(wifiTimer);
                break;
            case 7042: // 设置无线网络开启时间

                SetWifiTimerResult setWifiTimerResult = new SetWifiTimerResult();
                setWifiTimerResult.setSuccess(true);
                callback.handle(setWifiTimerResult);
                break;
            case 7043: // 开启无线网络
                EnableWifiResult enableWifiResult = new EnableWifiResult();
                enableWifiResult.setSuccess(true);
                callback.handle(enableWifiResult);
                break;
            case 7044: // 关闭无线网络
                DisableWifiResult disableWifiResult = new DisableWifiResult();
                disableWifiResult.setSuccess(true);
                callback.handle(disableWifiResult);
                break;
            case 7045: // 设置wifi 基本信息
                SetWifiInfoResult setWifiInfoResult = new SetWifiInfoResult();
                setWifiInfoResult.setSuccess(true);
                callback.handle(setWifiInfoResult);
                break;
            case 7046: // 获取无线网络发射功率
                String powerLevelStr = JsonUtil.getParameter(result, "TransmitPowerLevel");
                WifiTransmitPowerLevel powerLevel = new WifiTransmitPowerLevel();
                powerLevel.setPowerLevel(PowerLevel.createPowerLevel(powerLevelStr));
                callback.handle(powerLevel);
                break;
            case 7047: // 获取升级进度

                GatewayUpgradeProgressInfo gatewayUpgradeProgressInfo = new GatewayUpgradeProgressInfo();
                String upgradeState = JsonUtil.getParameter(result, "UpgradeState");
                // Cleared before the state checks so that every finished outcome (success,
                // failure, out of date, timeout) leaves upgrading false; only the still-running
                // branch below sets it back to true.
                this.upgrading = false;

                if ("SUCCESS".equalsIgnoreCase(upgradeState)) {
                    gatewayUpgradeProgressInfo.setProcess(1);
                    gatewayUpgradeProgressInfo.setUpgradeStatus(GatewayUpgradeProgressInfo.UpgradeStatus.SUCCESSED);

                } else if ("FAILURE".equalsIgnoreCase(upgradeState)) {
                    // requestId is used as the upgrade start time in epoch milliseconds. Progress
                    // is elapsed time over TIMEOUT_MS, passed through roundToTwoDecimals; for
                    // example, a quarter of TIMEOUT_MS elapsed gives 0.25. Once TIMEOUT_MS has
                    // passed, progress is held at 0.99 so a failure never shows as complete.
                    long cost = System.currentTimeMillis() - requestId;
                    if (TIMEOUT_MS <= cost) {
                        gatewayUpgradeProgressInfo.setProcess(0.99);
                    } else {
                        double process = (double) cost / (double) TIMEOUT_MS;
                        double roudedProcess = roundToTwoDecimals(process);
                        gatewayUpgradeProgressInfo.setProcess(roudedProcess);
                    }
                    gatewayUpgradeProgressInfo.setUpgradeStatus(GatewayUpgradeProgressInfo.UpgradeStatus.FAILED);
                } else if ("OUT_OF_DATE".equalsIgnoreCase(upgradeState)) {
                    gatewayUpgradeProgressInfo.setProcess(1);
                    gatewayUpgradeProgressInfo.setUpgradeStatus(GatewayUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                } else {
                    // 仍在升级中：超时则视为失败
                    long cost = System.currentTimeMillis() - requestId;
                    if (TIMEOUT_MS <= cost) {
                        gatewayUpgradeProgressInfo.setProcess(0.99);
                        gatewayUpgradeProgressInfo.setUpgradeStatus(GatewayUpgradeProgressInfo.UpgradeStatus.FAILED);
                    } else {
                        double process = (double) cost / (double) TIMEOUT_MS;
                        double roudedProcess = roundToTwoDecimals(process);
                        gatewayUpgradeProgressInfo.setProcess(roudedProcess);
                        gatewayUpgradeProgressInfo.setUpgradeStatus(GatewayUpgradeProgressInfo.UpgradeStatus.PROCESSING);
                        // This is the only branch that re-arms upgrading, so the upgrade counts as
                        // running only while the gateway still reports it in progress and
                        // TIMEOUT_MS has not passed.
                        this.upgrading = true;
                    }
                }
                // Every outcome is reported from this single call, using the progress and status
                // chosen above.
                reportUpgradeProgress(gatewayUpgradeProgressInfo.getProcess(), gatewayUpgradeProgressInfo
                        .getUpgradeStatus(), callback);
                break;

            case 7048: // 设置LED状态
                SetLedStatusResult setLedStatusResult = new SetLedStatusResult();
                setLedStatusResult.setSuccess(true);
                callback.handle(setLedStatusResult);
                break;
            case 7049: // 获取网络状态灯的状态

                LedInfo ledInfo = new LedInfo();
                String status = JsonUtil.getParameter(result, "LEDStatus");
                ledInfo.setLedStatus(LedStatus.getLedStatus(status));
                callback.handle(ledInfo);
                break;
            case 7050: // 恢复出厂设置
                FactoryResetResult gatewayFactoryRestoreResult = new FactoryResetResult();
                gatewayFactoryRestoreResult.setSuccess(true);
                callback.handle(gatewayFactoryRestoreResult);
                break;
            case 7051: // 获取网关实时速率信息

                // Traffic is expected as "up/down". For example, "120/340" gives upstream 120 and
                // downstream 340. With fewer than two parts, both traffic fields stay unset.
                String[] tempFtrafficRate = JsonUtil.getParameter(result, "Traffic").split("/");
                GatewayTraffic gatewayTraffic = new GatewayTraffic();
                if (tempFtrafficRate.length < 2) {
                    // 如果Traffic没有值,就不封装Traffic这个字段
                } else {
                    // The safety version parses the counters as long. Otherwise they are parsed as
                    // int.
                    if (RequestUrlUtil.isSafeteyVersion()) {
                        gatewayTraffic.setUsTraffic(Util.stringToLong(tempFtrafficRate[0]));
                        gatewayTraffic.setDsTraffic(Util.stringToLong(tempFtrafficRate[1]));
                    } else {
                        gatewayTraffic.setUsTraffic(Util.stringToInt(tempFtrafficRate[0]));
                        gatewayTraffic.setDsTraffic(Util.stringToInt(tempFtrafficRate[1]));
                    }
                }
                // optLong gives 0 when UpSpeed or DownSpeed is absent.
                gatewayTraffic.setUpSpeed(result.optLong("UpSpeed"));
                gatewayTraffic.setDownSpeed(result.optLong("DownSpeed"));
                callback.handle(gatewayTraffic);
                break;
            case 7052: // 获取终端流量

                parseDeviceTraffic(result, callback);
                break;
            case 7053: // 删除家长控制
                DeleteAttachParentControlResult delResult = new DeleteAttachParentControlResult();
                delResult.setSuccess(true);
                callback.handle(delResult);
                break;
            case 7054: // 返回名称
                // The callback receives a bare String here, not a result object. The same applies
                // to 7084.
                callback.handle(JsonUtil.getParameter(result, "Name"));
                break;
            case 7055: // 获取cpu信息

                CpuInfo cpuInfo = new CpuInfo();
                cpuInfo.setPercent(JsonUtil.getParameter(result, "Percent"));
                callback.handle(cpuInfo);
                break;
            case 7056: // 获取内存信息
                MemoryInfo memoryInfo = new MemoryInfo();
                memoryInfo.setPercent(JsonUtil.getParameter(result, "Percent"));
                callback.handle(memoryInfo);
                break;
            case 7057: // 获取系统在线时长
                GatewayTimeDurationInfo gatewayTimeDurationInfo = new GatewayTimeDurationInfo();
                gatewayTimeDurationInfo.setSysDuration(result.optInt("SYSDuration"));
                gatewayTimeDurationInfo.setPPPoEDuration(result.optInt("PPPoEDuration"));
                gatewayTimeDurationInfo.setPonDuration(result.optInt("PONDuration"));
                callback.handle(gatewayTimeDurationInfo);
                break;
            case 7058: // 获取mesh设备流量信息
                handleApTrafficInfo(result, callback);
                break;
            case 7060: // mesh信道优化
                SetApChannelAutoResult setApChannelAutoResult = new SetApChannelAutoResult();
                setApChannelAutoResult.setSuccess(true);
                callback.handle(setApChannelAutoResult);
                break;
            case 7061: // 获取已接入网络的wifi设备(含AP) 信息

                parseWifiDeviceList(result, callback);
                break;
            case 7062: // 校验网关登录密码
                // Status "0" means success. The serial number is kept in "TEMP_SN" only when it is
                // non-empty and active is true.
                if ("0".equals(JsonUtil.getParameter(result, "Status"))) {
                    if (!StringUtils.isEmpty(result.optString("SN"))) {
                        if (active) {

                            BaseSharedPreferences.setString("TEMP_SN", result.optString("SN"));
                        }
                    }

                    CheckGatewayPwdResultInnner innner2 = new CheckGatewayPwdResultInnner();
                    innner2.setSuccess(true);
                    callback.handle(innner2);
                } else {
                    // Any failed check drops the stored local token. An exact LOCAL_AUTH_FAIL maps
                    // to code "-5"; any other reason maps to "-1" with the reason text as the
                    // message.
                    BaseSharedPreferences.remove("local_token");
                    if ("LOCAL_AUTH_FAIL".equals(JsonUtil.getParameter(result, "FailReason"))) {
                        callback.exception(new ActionException("-5", "ONT account or password is wrong"));
                    } else {
                        callback.exception(new ActionException("-1", JsonUtil.getParameter(result, "FailReason")));
                    }

                }

                break;
            case 7063: // 获取网关系统信息
                String error = JsonUtil.getParameter(result, "FailReason");
                // Here LOCAL_AUTH_FAIL is matched in any case, and the error code is "-1", not the
                // "-5" used by 7062.
                if ("LOCAL_AUTH_FAIL".equalsIgnoreCase(error)) {
                    callback.exception(new ActionException("-1", error));
                } else {
                    SystemInfo systemInfo = new SystemInfo();
                    systemInfo.setSwVersion(JsonUtil.getParameter(result, "SWVersion"));
                    systemInfo.setHdVersion(JsonUtil.getParameter(result, "HDVersion"));
                    systemInfo.setProductClass(JsonUtil.getParameter(result, "ProductClass"));
                    systemInfo.setMAC(JsonUtil.getParameter(result, "MAC"));
                    systemInfo.setGponSn(JsonUtil.getParameter(result, "GPONSN"));
                    systemInfo.setUpLinkMode((UpLinkMode.createUpLinkMode(JsonUtil.getParameter(result, "UPLink"))));
                    callback.handle(systemInfo);
                }
                break;
            case 7066: // 开启WPS
                EnableWifiWpsResult enableWifiWpsResult = new EnableWifiWpsResult();
                enableWifiWpsResult.setSuccess(true);
                callback.handle(enableWifiWpsResult);
                break;
            case 7067: // 获取wifi 隐藏状态
                Map tourParam = request.getTourParams();
                String status1 = JsonUtil.getParameter(result, "HideSSID");
                WifiHideInfo wifiHideInfo = new WifiHideInfo();
                // ssidIndex is read back from the request's tour parameters and cast to Integer,
                // so it must have been stored as an Integer or the cast throws ClassCastException.
                wifiHideInfo.setSsidIndex((Integer) tourParam.get("ssidIndex"));
                // Only "1" means hidden. Any other value, including empty, maps to OFF.
                wifiHideInfo.setWifiHideStatus("1".equals(status1) ? WifiHideInfo.WifiHideStatus.ON
                        : WifiHideInfo.WifiHideStatus.OFF);
                callback.handle(wifiHideInfo);
                break;
            case 7068: // 设置wifi 隐藏状态
                Logger.info(logTag, result.toString());
                SetWifiHideStatusResult setResult = new SetWifiHideStatusResult();
                setResult.setSuccess(true);
                callback.handle(setResult);
                break;
            case 7069: // 修改网关登录密码

                Logger.info(logTag, result.toString());
                // Changing the gateway password drops the cached local token, so a later local
                // call has to log in again.
                BaseSharedPreferences.remove("local_token");
                ModifyGatewayPasswordResult modifyResult = new ModifyGatewayPasswordResult();
                modifyResult.setSuccess(true);
                callback.handle(modifyResult);
                break;
            case 7071: // 获取mesh设备列表信息
            // 7087 shares the mesh device list parsing with 7071.
            case 7087:
                parseExternApList(result, callback);
                break;
            case 7072: // 获取mesh设备软件版本信息
                parseApUpgradeInfoList(result, callback);
                break;
            case 7073: // mesh升级
                Logger.info(logTag, result.toString());
                ApUpgradeResult apResult = new ApUpgradeResult();
                apResult.setSuccess(true);
                callback.handle(apResult);
                break;
            case 7075: // 获取网关上下行速率
                GatewaySpeed gatewaySpeed = new GatewaySpeed();
                gatewaySpeed.setUsSpeed(result.optInt("UpSpeed"));
                gatewaySpeed.setDsSpeed(result.optInt("DownSpeed"));
                callback.handle(gatewaySpeed);
                break;
            case 7076: // 获取所有mesh邻居信息
                parseApWlanNeighborInfo(result, callback);
                break;
            case 7077: // 获取疑似蹭网终端列表
                parseSuspectedRubbingLanDeviceList(result, callback);
                break;
            case 7079: // 获取wifi设备列表信息
                parseRadioWifiInfoMap(result, callback);
                break;
            case 7080: // 获取网关自检结果
                parseSelfCheckResult(result, callback);
                break;
            case 7081: // 确认网关自检结果
                Logger.info(logTag, result.toString());
                AcknowledgeSelfCheckResult checkResult = new AcknowledgeSelfCheckResult();
                checkResult.setSuccess(true);
                callback.handle(checkResult);
                break;
            case 7082: // 获取高级设置信息
                WifiAdvancedInfo wifiAdvancedInfo = new WifiAdvancedInfo();
                wifiAdvancedInfo.setFrequencyWidth(FrequencyWidth.createFrequencyWidth(JsonUtil.getParameter(result,
                        "FrequencyWidth")));
                callback.handle(wifiAdvancedInfo);
                break;
            case 7083: // 设置整网信道自优化
                TriggerWholeNetWifiChannelAutoSelectResult triggerResult = new TriggerWholeNetWifiChannelAutoSelectResult();
                triggerResult.setSuccess(true);
                callback.handle(triggerResult);
                break;
            case 7084: // 获取安全码
                callback.handle((result.optString("SecurityCode")));
                break;
            case 7085: // 设置启动和重启acs通信
                Logger.info(logTag, result.toString());
                SetGatewayAcsStartResult acsStartResult = new SetGatewayAcsStartResult();
                acsStartResult.setSuccess(true);
                callback.handle(acsStartResult);
                break;
            case 7086: // 刷新拓扑
                RefreshTopoResult refreshResult = new RefreshTopoResult();
                refreshResult.setSuccess(true);
                callback.handle(refreshResult);
                break;
            case 7088: // PING诊断下发
                Logger.info(logTag, result.toString());
                StartIpPingDiagnosticsResult startIpPingResult = new StartIpPingDiagnosticsResult();
                startIpPingResult.setSuccess(true);
                callback.handle(startIpPingResult);
                break;
            case 7089: // 获取Ping结果
                Logger.info(logTag, result.toString());
                IpPingDiagnosticsResult ipPingResult = new IpPingDiagnosticsResult();
                String pingStatus = result.optString("PingStatus");
                // Only "0", "-1" and "-2" are mapped. Any other PingStatus leaves the status
                // unset, while the counters below default to 0 when absent.
                if ("0".equals(pingStatus)) {
                    ipPingResult.setPingStatus(PingStatus.COMPLETE);
                } else if ("-1".equals(pingStatus)) {
                    ipPingResult.setPingStatus(PingStatus.UNREACH);
                } else if ("-2".equals(pingStatus)) {
                    ipPingResult.setPingStatus(PingStatus.REQUEST);
                }
                ipPingResult.setSuccessCount(result.optInt("SuccessCount"));
                ipPingResult.setFailureCount(result.optInt("FailureCount"));
                ipPingResult.setAverageResponseTime(result.optInt("AverageResponseTime"));
                ipPingResult.setMinimumResponseTime(result.optInt("MinimumResponseTime"));
                ipPingResult.setMaximumResponseTime(result.optInt("MaximumResponseTime"));
                callback.handle(ipPingResult);
                break;
            case 7090: // 获取端口映射信息
                parsePortMappingInfo(result, callback);
                break;
            case 7091: // 添加端口映射
                Logger.info(logTag, result.toString());
                AddPortMappingResult addPortMappingResult = new AddPortMappingResult();
                addPortMappingResult.setSuccess(true);
                callback.handle(addPortMappingResult);
                break;
            case 7092: //删除端口映射
                Logger.info(logTag, result.toString());
                DeletePortMappingResult deletePortMappingResult = new DeletePortMappingResult();
                deletePortMappingResult.setSuccess(true);
                callback.handle(deletePortMappingResult);
                break;
            case 7093: //端口映射开关
                Logger.info(logTag, result.toString());
                SetPortMappingSwitchResult setPortMappingResult = new SetPortMappingSwitchResult();
                setPortMappingResult.setSuccess(true);
                callback.handle(setPortMappingResult);
                break;
            case 7094: //获取DHCP静态IP列表
                parseDhcpIpInfoList(result, callback);
                break;
            case 7095: //设置或添加DHCP静态IP
                Logger.info(logTag, result.toString());
                SetOrAddDHCPStaticIPResult setOrAddDHCPStaticIPResult = new SetOrAddDHCPStaticIPResult();
                setOrAddDHCPStaticIPResult.setSuccess(true);
                callback.handle(setOrAddDHCPStaticIPResult);
                break;
            case 7096: //删除DHCP静态IP
                Logger.info(logTag, result.toString());
                DeleteDHCPStaticIPResult deleteDHCPStaticIPResult = new DeleteDHCPStaticIPResult();
                deleteDHCPStaticIPResult.setSuccess(true);
                callback.handle(deleteDHCPStaticIPResult);
                break;
            case 7097://获取日度流量统计
                parseHomeNetworkDayTrafficList(result, callback);
                break;
            case 7098://mesh重启
                Logger.info(logTag, result.toString());
                RebootApResult rebootApResult = new RebootApResult();
                rebootApResult.setSuccess(true);
                callback.handle(rebootApResult);
                break;
            case 7099: //获取WIFI信息
                parseWifiInfoAll(result, callback);
                break;
            case 7100://获取上联方式
                parseUpLinkInfo(result, callback);
                break;
            case 7101: // 删除单个控制模版
                parseDeleteParentControlTemplateResult(result, callback);
                break;
            case 7102: // 将终端加入黑名单
                Logger.info(logTag, result.toString());
                AddLanDeviceToBlackListResult addLanDeviceToBlackResult = new AddLanDeviceToBlackListResult();
                addLanDeviceToBlackResult.setSuccess(true);
                callback.handle(addLanDeviceToBlackResult);
                break;
            case 7103: // 设置家长控制
                Logger.info(logTag, result.toString());
                SetAttachParentControlResult setAttachParentControlResult2 = new SetAttachParentControlResult();
                setAttachParentControlResult2.setSuccess(true);
                callback.handle(setAttachParentControlResult2);
                break;
            case 7104: // 批量获取控制模版
                parseAttachParentControlTemplates(result, callback);
                break;
            case 7105: // 设置无线电开关
                Logger.info(logTag, result.toString());
                SetWiFiRadioSwtichResult setWiFiRadioSwtichResult = new SetWiFiRadioSwtichResult();
                setWiFiRadioSwtichResult.setSuccess(true);
                callback.handle(setWiFiRadioSwtichResult);
                break;
            case 7106: //获取设备白名单
                parseOkcDevInfoList(result, callback);
                break;
            case 7107: //添加设备到白名单
            case 7108: //删除白名单设备
            // 7110 returns the same OKC white list result as add and delete.
            case 7110:
                Logger.info(logTag, result.toString());
                OKCWhiteListResult setokcresult = new OKCWhiteListResult();
                setokcresult.setSuccess(true);
                callback.handle(setokcresult);
                break;
            case 7109: //获取OKC白名单及其作用域
                parseOkcWhiteInfoList(result, callback);
                break;
            case 7111: //获取无线硬件开关状态
                parseWlanHardwareSwitchList(result, callback);
                break;
            case 7112: //设置无线硬件开关
                Logger.info(logTag, result.toString());
                SetWlanHardwareSwitchResult setWlanHardwareSwitchResult = new SetWlanHardwareSwitchResult();
                setWlanHardwareSwitchResult.setSuccess(true);
                callback.handle(setWlanHardwareSwitchResult);
                break;
            case 7114: //获取无线全部信息
                parseWlanRadioInfoList(result, callback);
                break;
            case 7115: //设置无线射频信息
                // Only the Status field is logged for this response, not the full JSON.
                Logger.info(logTag, "status " + result.optString("Status"));
                SetWlanRadioInfoResult setWlanRadioInfoResult = new SetWlanRadioInfoResult();
                setWlanRadioInfoResult.setSuccess(true);
                callback.handle(setWlanRadioInfoResult);
                break;
            case 7116://获取上网方式
                callback.handle(JSON.parseObject(result.toString(), GetGatewayConfigStatusResult.class));
                break;
            case 7117: //设置上网方式
                Logger.info(logTag, result.toString());
                SetGatewayConfigStatusResult setGatewayConfigStatusResult = new SetGatewayConfigStatusResult();
                setGatewayConfigStatusResult.setSuccess(true);
                callback.handle(setGatewayConfigStatusResult);

                break;
            case 7118: // 获取上网信息
                callback.handle(JSON.parseObject(result.toString(), InternetWanInfo.class));
                break;
            case 7119://设置上网信息
                Logger.info(logTag, result.toString());
                SetInternetWanInfoResult setInternetWanInfoResult = new SetInternetWanInfoResult();
                setInternetWanInfoResult.setSuccess(true);
                callback.handle(setInternetWanInfoResult);
                break;
            case 7120://设置Web密码
                SetWebUserPasswordResult setWebUserPasswordResult = new SetWebUserPasswordResult();
                setWebUserPasswordResult.setSuccess(true);
                callback.handle(setWebUserPasswordResult);
                break;
            case 7123://获取web密码信息及WiFi信息
                WebPwdAndWifiInfoResult setinfo = new WebPwdAndWifiInfoResult();
                setinfo.setSuccess(true);
                callback.handle(setinfo);
                break;
            case 7124://边缘终端ONT的信息
                List<LanEdgeOntInfo> lanEdgeOntInfoList = new ArrayList<>();
                JSONArray edgeOnts = result.optJSONArray("List");
                // A missing or empty List gives an empty list, never null.
                if (edgeOnts == null || edgeOnts.length() == 0) {
                    callback.handle(lanEdgeOntInfoList);
                    break;
                }
                lanEdgeOntInfoList = com.alibaba.fastjson.JSONObject.parseArray(edgeOnts.toString(),
                        LanEdgeOntInfo.class);
                callback.handle(lanEdgeOntInfoList);

                break;
            case 7125://获取mesh设备信息
                JSONArray apSystemInfoListTemp;
                try {
                    // getJSONArray throws when List is missing or is not an array. That case is
                    // reported as "-7" with no message, and no list is returned.
                    apSystemInfoListTemp = result.getJSONArray("List");
                } catch (JSONException e) {
                    callback.exception(new ActionException("-7"));
                    return;
                }
                callback.handle(com.alibaba.fastjson.JSONArray.parseArray(
                        apSystemInfoListTemp.toString(), APSystemInfo.class));
                break;
            default: // 未知
                // An unknown service number is reported as "-7", with the number in the message.
                callback.exception(new ActionException("-7", "Unknown service number : " + request.getServiceNumber()));
                break;
        }
    }

    /**
     * 解析AP各频段的流量信息并回调
     */
    private void handleApTrafficInfo(JSONObject jsonObject, Callback<List<ApTrafficInfo>> callback) {
        // A response has arrived, so retrying stops and the counter goes back to 0. The next
        // request then starts counting from zero.
        stopRetryTimer();
        retryCount = 0;
        JSONArray rfBandInfoArray = JsonUtil.getArrayParameter(jsonObject, "RFBandInfoList");
        List<ApTrafficInfo> apTrafficInfoList = new ArrayList<>();
        for (int i = 0; i < rfBandInfoArray.length(); i++) {
            JSONObject apObject = rfBandInfoArray.optJSONObject(i);
            // Array elements that are not JSON objects are skipped without a log.
            if (null != apObject) {
                ApTrafficInfo apTrafficInfo = new ApTrafficInfo();
                String autoChannelEnable = apObject.optString("AutoChannelEnable");
                RadioType radioType = RadioType.createRadioType(apObject.optString("RFBandType"));
                String enable = apObject.optString("Enable");
                String currentChannel = apObject.optString("CurrentChannel");
                // The value under the key "TraffincInfo" is a ";"-separated list of entries, each
                // "channel,traffic[,apCount]". For example, "1,30,5;6,12" gives two entries:
                // channel 1 with traffic 30 and apCount 5, and channel 6 with traffic 12 and no
                // apCount. An empty or missing value splits to one empty entry, which the length
                // check below drops, so the band ends up with an empty list.
                String[] trafficInfos = apObject.optString("TraffincInfo").split(";");
                List<TrafficInfo> trafficInfoList = new ArrayList<>();
                for (int trafficIndex = 0; trafficIndex < trafficInfos.length; trafficIndex++) {
                    String[] trafficFields = trafficInfos[trafficIndex].split(",");
                    // Malformed entries are logged and skipped rather than failing the whole
                    // response, so the resulting list can be shorter than the number of entries.
                    if (trafficFields.length < 2) {
                        Logger.debug(logTag, "The traffic info array retruned by Ont is less than 2");
                        continue;
                    }
                    TrafficInfo trafficInfo = new TrafficInfo();
                    trafficInfo.setChannel(trafficFields[0]);
                    trafficInfo.setTraffic(trafficFields[1]);
                    // The AP count is optional. A missing or non-numeric third field leaves it
                    // unset on the TrafficInfo.
                    if (trafficFields.length > 2 && StringUtils.isNumeric(trafficFields[2])) {
                        trafficInfo.setApCount(Integer.parseInt(trafficFields[2]));
                    }
                    trafficInfoList.add(trafficInfo);
                }
                // Only the exact string "1" means auto channel is on. A missing or any other value
                // reads as off.
                apTrafficInfo.setAutoChannelEnable("1".equals(autoChannelEnable));
                apTrafficInfo.setCurrentChannel(currentChannel);
                apTrafficInfo.setRadioTypeStatus(RadioTypeStatus.createRadioTypeStatus(enable));
                apTrafficInfo.setRadioType(radioType);
                apTrafficInfo.setTrafficInfoList(trafficInfoList);
                apTrafficInfoList.add(apTrafficInfo);
            }
        }
        // The callback always receives a list, which may be empty, and never an exception from
        // this method.
        callback.handle(apTrafficInfoList);
    }

    @Override
    public void reboot(String deviceId, Callback<RebootResult> callback) {
        // Every public method reports "-9" for a missing SDK init before it checks any argument,
        // so an uninitialised SDK never yields "-5".
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object =
                CmdWrapper.getGetCommond("HG_COMMAND_REBOOT", deviceId);

        Request<RebootResult> request = new Request<>(this, 7038,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void rename(String deviceId, String newName, Callback<RenameResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(newName)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object =
                CmdWrapper.getGetCommond("SET_ONT_NAME", deviceId, newName);

        Request<RenameResult> request = new Request<>(this, 7026,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void setGuestWifiInfo(String deviceId, GuestWifiInfo guestWifiInfo,
                                 Callback<SetGuestWifiInfoResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A negative duration is rejected; zero is accepted.
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(guestWifiInfo.getSsid())
                || guestWifiInfo.getDuration() < 0) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        int ssidIndex = guestWifiInfo.getSsidIndex();
        Request<SetGuestWifiInfoResult> request;
        // The empty string is the starting value handed to guestWifiGetOntnearPwd.
        String passwordValue = "";
        // The stored password is passed through guestWifiGetOntnearPwd only when a local session
        // exists and its token type is not KERNAL. Every other case sends the caller's password as
        // given.
        if (isLocalTokenValid(deviceId)) {
            LocalTokenType type = LocalTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();
            if (LocalTokenType.KERNAL != type) {
                passwordValue = guestWifiGetOntnearPwd(guestWifiInfo, passwordValue);
            } else {
                passwordValue = guestWifiInfo.getPassword();
            }
        } else {
            passwordValue = guestWifiInfo.getPassword();
        }
        JSONObject jsonObj = CmdWrapper.setGuestWifiPacket(deviceId,
                ssidIndex, passwordValue, guestWifiInfo);
        request = new Request<>(this, 7029, Request.Method.GET,
                "rest/TransmissionOnt?", jsonObj, callback, deviceId);
        sendRequest(request);
    }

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
        // Missing wifiInfo, missing encryption, an empty SSID or a negative power level all fail
        // with "-5", without the "invalid parameter" message the deviceId check uses.
        boolean validationFlag =
                wifiInfo == null || wifiInfo.getEncrypt() == null || StringUtils.isEmpty(wifiInfo.getSsid())
                        || wifiInfo.getPowerLevel() < 0;
        if (validationFlag) {
            callback.exception(new ActionException("-5"));
            return;
        }

        Request<SetWifiInfoResult> request;
        // Open encryption always sends an empty password, whatever the caller put in wifiInfo.
        String passwordValue = EncryptMode.OPEN != wifiInfo.getEncrypt() ? wifiInfo.getPassword() : "";
        // Without a valid local session, the packet form depends on device features that must be
        // fetched first. The request is then built and sent from inside the feature callback, so
        // this method returns before anything is sent.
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
                            // Only the exact strings "false" and "-5000" select the near-way
                            // password form. Any other value, including null from the cache, takes
                            // the plain-password branch.
                            if ("false".equals(plugin_Implement_Service) || "-5000".equals(spec)) {
                                jsonObj = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex,
                                        wifiInfoOntNearGetPwd(passwordValue, wifiInfo), wifiInfo,
                                        true);
                            } else {
                                jsonObj = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex,
                                        passwordValue, wifiInfo, false);
                            }
                            // BaseControllerService.this is required here, because inside the
                            // anonymous callback plain "this" is the callback and not the service.
                            request =
                                    new Request<>(BaseControllerService.this, 7045, Request.Method.GET,
                                            "rest/TransmissionOnt?", jsonObj, callback, deviceId);
                            sendRequest(request);
                        }

                        @Override
                        public void exception(ActionException ae) {
                            // A failed feature lookup is passed straight to the caller's callback,
                            // and no Wi-Fi request is sent.
                            callback.exception(ae);
                        }
                    };
            HwNetopenMobileSDK.getService(IDeviceFeatureService.class)
                    .getFeatureList(deviceId, list, setWifiInfoResultCallback);


        } else {
            LocalTokenType type = LocalTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();
            JSONObject jsonObj = null;
            // With a local session, the token type takes the place of the feature lookup. Every
            // type other than KERNAL gets the near-way password with flag true, matching the
            // branch above.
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

    @Override
    public void setWifiInfoList(String deviceId, List<WifiInfo> wifiInfoList,
                                Callback<SetWifiInfoListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        // A null or empty list is rejected before any task is created.
        if (wifiInfoList == null || wifiInfoList.isEmpty()) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // Each entry becomes its own task sharing the caller's callback. Every task is given the
        // total count, so all of them know how many entries belong to this call.
        for (int i = 0; i < wifiInfoList.size(); i++) {
            SetWifiInfoTask task = new SetWifiInfoTask(wifiInfoList.size(), deviceId, wifiInfoList.get(i), callback);
            ThreadUtils.execute(task);
        }
    }

    /**
     * Both conditions must hold: a non-empty stored token for this device and the global
     * local-login flag. A token on its own does not count as a local session.
     */
    private static boolean isLocalTokenValid(String deviceId) {
        return  !StringUtils.isEmpty(LocalTokenManager.getLocalToken(deviceId)) && LocalTokenManager.isLocalLogin();
    }

    @Override
    public void getWifiTransmitPowerLevel(String deviceId,
                                          Callback<WifiTransmitPowerLevel> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object = CmdWrapper.getGetCommond("GET_WIFI_TRANSMITPOWER_LEVEL",
                deviceId);

        Request<WifiTransmitPowerLevel> request = new Request<>(this,
                7046, Request.Method.GET, "rest/TransmissionOnt?",
                object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void setWifiTransmitPowerLevel(String deviceId, WifiTransmitPowerLevel transmitPoweLevel,
                                          Callback<SetWifiTransmitPowerLevelResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || transmitPoweLevel == null) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object =
                CmdWrapper.getGetCommond("SET_WIFI_TRANSMITPOWER_LEVEL",
                        deviceId, transmitPoweLevel.getPowerLevel().getValue());

        Request<SetWifiTransmitPowerLevelResult> request = new Request<>(
                this, 7039, Request.Method.GET,
                "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void getLedStatus(String deviceId, Callback<LedInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // getWifiTimer sends this same GET_SERVICE command. Only the request code (7049 here, 7041
        // there) tells the two responses apart.
        JSONObject object =
                CmdWrapper.getGetCommond("GET_SERVICE", deviceId);
        Request<LedInfo> request = new Request<LedInfo>(this, 7049,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);

        sendRequest(request);
    }

    @Override
    public void setLedStatus(String deviceId, LedInfo ledInfo,
                             Callback<SetLedStatusResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Both ledInfo and its status must be present, because the status value is encoded into
        // the command.
        if (StringUtils.isEmpty(deviceId) || ledInfo == null || ledInfo.getLedStatus() == null) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object =
                CmdWrapper.getGetCommond("SET_LED_STATUS",
                        deviceId, ledInfo.getLedStatus().getValue());

        Request<SetLedStatusResult> request = new Request<>(this, 7048,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void setWifiTimer(String deviceId, WifiTimer wifiTimer,
                             Callback<SetWifiTimerResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId) || wifiTimer == null
                || StringUtils.isEmpty(wifiTimer.getStartTime())
                || StringUtils.isEmpty(wifiTimer.getEndTime())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The enabled flag is sent as "1" or "0". The start and end times are passed through as
        // given, and only emptiness is checked.
        JSONObject object = CmdWrapper.getGetCommond("SET_HG_WIFI_TIMER",
                deviceId, wifiTimer.isEnabled() ? "1" : "0", wifiTimer.getStartTime(),
                        wifiTimer.getEndTime());

        Request<SetWifiTimerResult> request = new Request<>(this, 7042,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void getWifiTimer(String deviceId, Callback<WifiTimer> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object =
                CmdWrapper.getGetCommond("GET_SERVICE", deviceId);
        Request<WifiTimer> request = new Request<>(this, 7041,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);

    }

    @Override
    public void enableWifi(String deviceId, int ssidIndex, Callback<EnableWifiResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // ssidIndex is sent as text without any range check here. The same holds for disableWifi
        // and getWifiStatus.
        JSONObject object = CmdWrapper.getGetCommond("SET_WLAN_SSID_ENABLE",
                deviceId, String.valueOf(ssidIndex));
        Request<EnableWifiResult> request = new Request<>(this, 7043,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void disableWifi(String deviceId, int ssidIndex, Callback<DisableWifiResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object = CmdWrapper.getGetCommond("SET_WLAN_SSID_DISABLE",
                deviceId, String.valueOf(ssidIndex));
        Request<DisableWifiResult> request = new Request<>(this, 7044,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void getApTrafficInfo(String deviceId, String apMac,
                                 Callback<List<ApTrafficInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // The AP MAC is only checked for null, so an empty string is still sent.
        if (StringUtils.isEmpty(deviceId) || apMac == null) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object = CmdWrapper.getGetCommond("GET_AP_TRAFFIC_INFO",
                deviceId, apMac);
        Request<List<ApTrafficInfo>> request = new Request<>(this,
                7058, Request.Method.GET, "rest/TransmissionOnt?", object,
                callback, deviceId);
        // The device and AP MAC are attached to the request as well as being encoded in the
        // command.
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put("deviceId", deviceId);
        map.put("apMac", apMac);
        request.setTourParams(map);
        sendRequest(request);
    }

    @Override
    public void setApChannelAuto(String deviceId, ApChannelInfo apChannelInfo,
                                 Callback<SetApChannelAutoResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // The radio type must be present, because its value is encoded into the command.
        if (StringUtils.isEmpty(deviceId) || apChannelInfo == null
                || apChannelInfo.getRadioType() == null) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object =
                CmdWrapper.getGetCommond("SET_AP_AUTO_CHANNEL",
                        deviceId, apChannelInfo.getApMac(),
                                apChannelInfo.getRadioType().getValue(),
                                apChannelInfo.getMode().getValue());
        Request<SetApChannelAutoResult> request =
                new Request<SetApChannelAutoResult>(this, 7060,
                        Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    @Deprecated
    public void getWifiStatus(String deviceId, int ssidIndex, Callback<WifiInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }


        JSONObject object = CmdWrapper.getGetCommond("GET_WIFI_INFO",
                deviceId, String.valueOf(ssidIndex));

        Request<WifiInfo> request = new Request<WifiInfo>(this, 7036,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);

        sendRequest(request);
    }

    @Override
    public void getAttachParentControlList(String deviceId,
                                           Callback<List<AttachParentControl>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // This method and the two parental-control setters below report "-5" without the "invalid
        // parameter" message.
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject object =
                CmdWrapper.getGetCommond("GET_ATTCH_PARENTAL_CTRL",
                        deviceId);

        Request<List<AttachParentControl>> request =
                new Request<>(this, 7012, Request.Method.GET,
                        "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void setAttachParentControl(String deviceId, AttachParentControl attachParentControl,
                                       Callback<SetAttachParentControlResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Only the MAC is required. The template name is sent as given.
        if (StringUtils.isEmpty(deviceId) || attachParentControl == null
                || StringUtils.isEmpty(attachParentControl.getMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject object =
                CmdWrapper.getGetCommond("SET_ATTCH_PARENTAL_CTRL",
                        deviceId, attachParentControl.getMac(),
                                attachParentControl.getTemplateName());
        Request<SetAttachParentControlResult> request =
                new Request<SetAttachParentControlResult>(this, 7015,
                        Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void deleteAttachParentControl(String deviceId, AttachParentControl attachParentControl,
                                          Callback<DeleteAttachParentControlResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId) || attachParentControl == null
                || StringUtils.isEmpty(attachParentControl.getMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Delete reuses the set command with an empty template name. Only request code 7053,
        // against 7015 for set, separates the two operations.
        JSONObject object = CmdWrapper.getGetCommond("SET_ATTCH_PARENTAL_CTRL",
                deviceId, attachParentControl.getMac(), "");
        Request<DeleteAttachParentControlResult> request =
                new Request<DeleteAttachParentControlResult>(this, 7053,
                        Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void getLanDeviceBlackList(String deviceId, Callback<List<LanDevice>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The blacklist is read through the attached-device right command and not through a
        // dedicated list command.
        JSONObject object =
                CmdWrapper.getGetCommond("GET_ATTACH_DEVICE_RIGHT", deviceId);

        Request<List<LanDevice>> request = new Request<>(this, 7030,
                Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);

    }

    @Override
    public void deleteLanDeviceFromBlackList(String deviceId, LanDevice lanDevice,
                                             Callback<DeleteLanDeviceFromBlackListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId) || lanDevice == null
                || StringUtils.isEmpty(lanDevice.getMac())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        // Removal from the blacklist is done by setting the device's right to "ON" for this MAC.
        JSONObject object =
                CmdWrapper.getGetCommond("SET_ATTACH_DEVICE_RIGHT",
                        deviceId, lanDevice.getMac(), "ON");
        Request<DeleteLanDeviceFromBlackListResult> request =
                new Request<>(this, 7032, Request.Method.GET,
                        "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }
    /**
     * Every method here follows one pattern. It reports problems through callback.exception and
     * returns without sending anything: "-9" means init was not called and "-5" means a bad
     * parameter. Each method then sends a GET to "rest/TransmissionOnt?" carrying the command JSON
     * and the bssid. The callback is used without a null check, so it must not be null.
     */
    @Override
    public void addLanDeviceToBlackList(String bssid, LanDevice lanDevice,
            com.huawei.netopen.mobile.sdk.Callback<AddLanDeviceToBlackListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Both the gateway bssid and the device MAC must be non-empty. A null LanDevice is caught
        // before getMac() is called.
        if (StringUtils.isEmpty(bssid) || lanDevice == null || StringUtils.isEmpty(lanDevice.getMac())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        // Sends "OFF" for a single device by its MAC. The list-based setLanDeviceToBlackList uses
        // a different command.
        JSONObject command = CmdWrapper.getGetCommond("SET_ATTACH_DEVICE_RIGHT", bssid, lanDevice.getMac(), "OFF");

        this.sendRequest(
                new Request<>(this, 7031, Request.Method.GET, "rest/TransmissionOnt?",
                        command, callback, bssid));
    }

    @Override
    public void getLanDeviceBandWidthLimit(String bssid, LanDevice lanDevice,
            com.huawei.netopen.mobile.sdk.Callback<LanDeviceBandWidth> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Same checks as the blacklist call: a null LanDevice is rejected before its MAC is read.
        if (StringUtils.isEmpty(bssid) || lanDevice == null || StringUtils.isEmpty(lanDevice.getMac())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The MAC is written to the shared "TEMP_MAC" key before the request goes out. There is
        // only one key, so a second call made before the first one is answered overwrites it with
        // the second device's MAC.
        BaseSharedPreferences.setString("TEMP_MAC", lanDevice.getMac());

        JSONObject command = CmdWrapper.getGetCommond("GET_ATTACH_DEVICE_BANDWIDTH", bssid, lanDevice.getMac());

        this.sendRequest(new Request<>(this, 7033, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));

    }

    @Override
    public void setLanDeviceBandWidthLimit(String bssid, LanDeviceBandWidth lanDeviceBandWidth,
            com.huawei.netopen.mobile.sdk.Callback<SetLanDeviceBandWidthLimitResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Negative bandwidths are rejected, but zero passes. This check returns "-5" without the
        // "invalid parameter" message that the other checks add.
        if (StringUtils.isEmpty(bssid) || lanDeviceBandWidth == null || StringUtils
                .isEmpty(lanDeviceBandWidth.getMac()) || lanDeviceBandWidth.getUsBandwidth() < 0 || lanDeviceBandWidth
                .getDsBandwidth() < 0) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Both limits are sent as decimal strings, upstream first and then downstream. For
        // example, us=2048 and ds=10240 become "2048" and "10240".
        JSONObject getCommond = CmdWrapper
                .getGetCommond("SET_ATTACH_DEVICE_BANDWIDTH", bssid, lanDeviceBandWidth.getMac(),
                        String.valueOf(lanDeviceBandWidth.getUsBandwidth()),
                        String.valueOf(lanDeviceBandWidth.getDsBandwidth()));

        this.sendRequest(
                new Request<>(this, 7028, Request.Method.GET, "rest/TransmissionOnt?",
                        getCommond, callback, bssid));
    }

    @Override
    public void getSystemInfo(String bssid, com.huawei.netopen.mobile.sdk.Callback<SystemInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject getCommond = CmdWrapper.getGetCommond("QUERY_SYSTEM_INFO", bssid);

        this.sendRequest(
                new Request<>(this, 7001, Request.Method.GET, "rest/TransmissionOnt?", getCommond,
                        callback, bssid));
    }

    /**
     * The method is deprecated but still sends "HG_LOCAL_RECOVERY" to the gateway when called.
     */
    @Override
    @Deprecated
    public void factoryReset(String bssid, com.huawei.netopen.mobile.sdk.Callback<FactoryResetResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The command carries only the bssid, so no further confirmation is passed with it.
        JSONObject getCommond = CmdWrapper.getGetCommond("HG_LOCAL_RECOVERY", bssid);
        this.sendRequest(
                new Request<>(this, 7050, Request.Method.GET, "rest/TransmissionOnt?", getCommond,
                        callback, bssid));

    }

    @Override
    public void getGatewayTimeDuration(String bssid,
            com.huawei.netopen.mobile.sdk.Callback<GatewayTimeDurationInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject getCommond = CmdWrapper.getGetCommond("GET_TIME_DURATION", bssid);

        this.sendRequest(
                new Request<>(this, 7057, Request.Method.GET, "rest/TransmissionOnt?", getCommond,
                        callback, bssid));
    }

    @Override
    public void getCpuPercent(String bssid, com.huawei.netopen.mobile.sdk.Callback<CpuInfo> callback) {

        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject getCommond = CmdWrapper.getGetCommond("QUERY_CPU_INFO", bssid);

        this.sendRequest(
                new Request<>(this, 7055, Request.Method.GET, "rest/TransmissionOnt?",
                        getCommond, callback, bssid));
    }

    @Override
    public void getMemoryPercent(String bssid, com.huawei.netopen.mobile.sdk.Callback<MemoryInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject getCommond = CmdWrapper.getGetCommond("QUERY_MEM_INFO", bssid);

        this.sendRequest(
                new Request<>(this, 7056, Request.Method.GET, "rest/TransmissionOnt?",
                        getCommond, callback, bssid));
    }

    @Override
    public void getGatewayTraffic(String bssid, com.huawei.netopen.mobile.sdk.Callback<GatewayTraffic> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject getCommond = CmdWrapper.getGetCommond("GET_PON_TRAFFIC", bssid);

        this.sendRequest(
                new Request<>(this, 7051, Request.Method.GET, "rest/TransmissionOnt?",
                        getCommond, callback, bssid));
    }

    @Override
    public void queryLanDeviceList(String bssid, com.huawei.netopen.mobile.sdk.Callback<List<LanDevice>> callback) {
        // The result type of the callback decides how the answer is read. The list and the count
        // share one command and differ only in 7009 versus 7010.
        queryLanNetInfo(bssid, callback, 7009);
    }

    @Override
    public void queryLanDeviceCount(String bssid, com.huawei.netopen.mobile.sdk.Callback<LanDeviceCount> callback) {
        queryLanNetInfo(bssid, callback, 7010);
    }

    /**
     * Both the device list and the device count are answered by the same gateway command;
     * only the request id differs.
     */
    private void queryLanNetInfo(String bssid, com.huawei.netopen.mobile.sdk.Callback callback, int requestId) {
        // The raw Callback type lets both the list and the count callbacks share this path. The
        // caller must pair each callback with its matching request id.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject commond = CmdWrapper.getGetCommond("GET_LAN_NET_INFO_EX", bssid);
        // Same command for both callers, so a change to this command affects both
        // queryLanDeviceList and queryLanDeviceCount.
        Request request = new Request<>(this, requestId, Request.Method.GET, "rest/TransmissionOnt?", commond,
                callback, bssid);
        sendRequest(request);
    }

    @Override
    public void getWifiInfo(String bssid, int ssidIndex, com.huawei.netopen.mobile.sdk.Callback<WifiInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        JSONObject commond = CmdWrapper.getGetCommond("GET_WIFI_INFO", bssid, String.valueOf(ssidIndex));
        this.sendRequest(new Request<>(this, 7002, Request.Method.GET, "rest/TransmissionOnt?",
                commond, callback, bssid));
    }

    @Override
    public void getApWifiInfo(String bssid, String apId,
            com.huawei.netopen.mobile.sdk.Callback<Map<RadioType, RadioWifiInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Both the gateway bssid and the AP id are required. The AP id is passed to the command
        // unchanged.
        if (StringUtils.isEmpty(bssid) || StringUtils.isEmpty(apId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject commond = CmdWrapper.getGetCommond("GET_EXTAP_WIFI_INFO_ALL", bssid, apId);

        Request request = new Request<>(this, 7079, Request.Method.GET,
                "rest/TransmissionOnt?", commond, callback, bssid);
        this.sendRequest(request);
    }

    @Override
    public void getPPPoEAccount(String bssid, String wanName,
            com.huawei.netopen.mobile.sdk.Callback<PPPoEAccount> callback) {
        // This method checks only the parameters and skips the init check the other methods make.
        // Empty input is reported as "-5" whether or not init has been called.
        if (StringUtils.isEmpty(bssid) || StringUtils.isEmpty(wanName)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The command is built with getCommondOnt, not getGetCommond. The PPPoE dial-status query
        // below builds its command the same way.
        JSONObject command = CmdWrapper.getCommondOnt("GET_PPPOE_ACCOUNT", bssid, wanName);

        Request request = new Request<>(this, 7006, Request.Method.GET, "rest/TransmissionOnt?",
                command, callback, bssid);
        // The WAN name goes into the command and is also attached to the request as a tour
        // parameter under the key "WANName".
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("WANName", wanName);
        request.setTourParams(tourParams);
        this.sendRequest(request);
    }

    @Override
    public void getPPPoEDialStatus(String bssid, String wanName,
            com.huawei.netopen.mobile.sdk.Callback<PPPoEDialStatus> callback) {
        // This method checks for a local token rather than for the init call. It reports "-10" and
        // asks for loginGateway() first, so an initialised SDK without a gateway login still fails
        // here.
        if (!MobileSDKInitalCache.hasLocalToken()) {
            callback.exception(
                    new ActionException("-10", "Please call method loginGateway() first"));
            return;
        }
        // Both bssid and wanName must be non-empty. The token check above runs first.
        if (StringUtils.isEmpty(bssid) || StringUtils.isEmpty(wanName)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CmdWrapper.getCommondOnt("PPPOE_DIAG_REQ_BY_WAN", bssid, wanName);

        this.sendRequest(
                new Request<>(this, 7008, Request.Method.GET,
                        "rest/TransmissionOnt?", command, callback, bssid));

    }

    @Override
    public void setLanDeviceToBlackList(String bssid, List<LanDevice> lanDeviceList, Boolean isBlackList,
            com.huawei.netopen.mobile.sdk.Callback<AddLanDeviceToBlackListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // bssid is checked before the list, so a call with both missing reports the bssid case.
        // Both cases share the same code "-5".
        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Only a null list is rejected. An empty list passes and is still sent to the gateway.
        // isBlackList is passed through without a null check.
        if (lanDeviceList == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CmdWrapper
                .setLanDeviceToBlackPacket("SET_ATTACH_DEVICE_RIGHT_LIST", lanDeviceList, isBlackList, bssid);
        sendRequest(new Request<>(this, 7102, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));

    }

    @Override
    public void removeOfflineDevList(String bssid, List<LanDevice> lanDeviceList,
            com.huawei.netopen.mobile.sdk.Callback<SetAttachParentControlResult> callback) {

        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // As with the blacklist call, an empty list is not rejected here, only a null one.
        if (lanDeviceList == null) {

            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject command = CmdWrapper.setRemoveOfflineDevList("REMOVE_OFFLINE_DEVICE", lanDeviceList, bssid);
        sendRequest(new Request<>(this, 7103, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));

    }

    @Override
    public void getUplinkInfo(String bssid, com.huawei.netopen.mobile.sdk.Callback<UpLinkInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject getCommond = CmdWrapper.getGetCommond("GET_UPLINK_INFO", bssid);

        this.sendRequest(
                new Request<>(this, 7100, Request.Method.GET,
                        "rest/TransmissionOnt?", getCommond, callback, bssid));
    }

    @Override
    public void getParentControlTemplateDetailList(String bssid, List<String> lanDeviceList,
            com.huawei.netopen.mobile.sdk.Callback<List<AttachParentControlTemplate>> callback) {

        // The bssid check runs before the init check. An empty bssid is reported as "-5" even when
        // init has not been called, which is the reverse of most methods here.
        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // lanDeviceList is not checked here. It is handed to CmdWrapper as given, whether null or
        // empty.
        JSONObject getCommond = CmdWrapper.setParentControlTemplateDetailListHead(bssid, lanDeviceList);
        sendRequest(
                new Request<>(this, 7104, Request.Method.GET,
                        "rest/TransmissionOnt?", getCommond, callback, bssid));
    }

    @Override
    public void setWifiHardwareSwitch(String bssid, String radioType, boolean isOpen,
            com.huawei.netopen.mobile.sdk.Callback<SetWiFiRadioSwtichResult> callback) {
        // radioType is checked before init, so a missing radio type yields "-5" ahead of "-9".
        // bssid is never checked in this method.
        if (StringUtils.isEmpty(radioType)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Only the exact strings "5G" and "2.4G" are accepted. TextUtils.equals is case-sensitive,
        // so "5g" is rejected with "-5".
        if (!TextUtils.equals(radioType, "5G") && !TextUtils
                .equals(radioType, "2.4G")) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        JSONObject commond = CmdWrapper.getCommond("SET_WIFI_HARDWARESWITCH", bssid, radioType,
                isOpen ? "1" : "0");
        sendRequest(new Request<>(this, 7105, Request.Method.GET,
                "rest/TransmissionOnt?", commond, callback, bssid));
    }

    @Override
    public void getOKCList(String bssid, com.huawei.netopen.mobile.sdk.Callback<List<OKCDevInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(
                    new ActionException("-5", "invalid parameter"));
            return;
        }

        // The OKC list and the OKC whitelist queries both build their command through
        // getOkcPacket, differing only in the command name.
        JSONObject command = CmdWrapper.getOkcPacket("GET_OKC_LIST", bssid);

        this.sendRequest(new Request<>(this, 7106, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));
    }

    @Override
    public void addOKCWhiteList(String bssid, List<OKCWhiteInfo> okcWhiteList,
            com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Unlike the LAN device list calls, an empty whitelist is rejected here as well as a null
        // one.
        if (StringUtils.isEmpty(bssid) || okcWhiteList == null || okcWhiteList.isEmpty()) {
            callback.exception(
                    new ActionException("-5", "invalid parameter"));
            return;
        }

        // The add and set calls build the same packet shape from the list and differ only by
        // command name.
        JSONObject command = CmdWrapper
                .addOkcWhitePacket("ADD_OKC_WHITELIST", bssid, okcWhiteList);

        this.sendRequest(new Request<>(this, 7107, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));
    }

    @Override
    public void setOKCWhiteList(String bssid, List<OKCWhiteInfo> okcWhiteList,
            com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Same checks as addOKCWhiteList. Only the command name and the number passed to Request
        // differ.
        if (StringUtils.isEmpty(bssid) || okcWhiteList == null || okcWhiteList.isEmpty()) {
            callback.exception(
                    new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject command = CmdWrapper
                .addOkcWhitePacket("SET_OKC_WHITELIST", bssid, okcWhiteList);

        this.sendRequest(new Request<>(this, 7108, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));
    }

    @Override
    public void getOKCWhiteList(String bssid, com.huawei.netopen.mobile.sdk.Callback<List<OKCWhiteInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(
                    new ActionException("-5", "invalid parameter"));
            return;
        }

        // Reads the whitelist with the same packet builder as getOKCList.
        JSONObject command = CmdWrapper.getOkcPacket("GET_OKC_WHITELIST", bssid);

        this.sendRequest(new Request<>(this, 7109, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));
    }

    @Override
    public void deleteOKCList(String bssid, String[] okcDeviceIds,
            com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // A null or zero-length id array is rejected. The ids themselves are not checked for empty
        // entries or duplicates.
        if (StringUtils.isEmpty(bssid) || okcDeviceIds == null || okcDeviceIds.length == 0) {
            callback.exception(
                    new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject command = CmdWrapper
                .deleteOkcWhitePacket("DEL_OKC_WHITELIST", bssid, okcDeviceIds);

        this.sendRequest(
                new Request<>(this, 7110, Request.Method.GET,
                        "rest/TransmissionOnt?", command, callback, bssid));
    }

    @Override
    public void getWlanHardwareSwitch(String bssid, GetWlanHardwareSwitchParam getWlanHardwareSwitchParam,
            com.huawei.netopen.mobile.sdk.Callback<List<WlanHardwareSwitchInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Only a null radio type inside the parameter object is rejected here. Any other fields
        // are passed to CmdWrapper unchecked.
        if (StringUtils.isEmpty(bssid) || getWlanHardwareSwitchParam == null || getWlanHardwareSwitchParam.getRadioType() == null) {
            callback.exception(
                    new ActionException("-5", "invalid parameter"));
            return;
        }
        JSONObject getCommond = CmdWrapper.getWlanHardwareSwitchPacket("GET_WLAN_HARDWARE_SWITCH", bssid, getWlanHardwareSwitchParam);
        sendRequest(new Request<>(this, 7111, Request.Method.GET,
                        "rest/TransmissionOnt?", getCommond, callback, bssid));
    }

    @Override
    public void setWlanHardwareSwitch(String domain, final SetWlanHardwareSwitchParam param,
            final Callback<SetWlanHardwareSwitchResult> callback) {
        // Parameters are checked before initialisation here. renameLanDevice and getGuestWifiInfo
        // check in the opposite order, so the reported code differs when both fail.
        if (param == null || param.getRadioType() == null || StringUtils.isEmpty(domain)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        } else {
            if (!MobileSDKInitalCache.hasCalledInitMethod()) {
                callback.exception(new ActionException("-9"));
                return;
            }
            // Only the exact values "5G" and "2.4G" are accepted. The comparison is
            // case-sensitive.
            if (!TextUtils.equals(param.getRadioType().getValue(), "5G")
                    && !TextUtils.equals(param.getRadioType().getValue(), "2.4G")) {
                callback.exception(new ActionException("-5", "invalid parameter"));
                return;
            }
            JSONObject subPkt = CmdWrapper.setWlanHardwareSwitchPacket("SET_WLAN_HARDWARE_SWITCH", domain, param);
            sendRequest(new Request<>(this, 7112,
                    Request.Method.GET, "rest/TransmissionOnt?", subPkt, callback, domain));

        }
    }


    private void reportUpgradeProgress(double progress, GatewayUpgradeProgressInfo.UpgradeStatus upgradeStatus,
            Callback<GatewayUpgradeProgressInfo> callback) {
        GatewayUpgradeProgressInfo progressInfo = new GatewayUpgradeProgressInfo();
        progressInfo.setUpgradeStatus(upgradeStatus);
        progressInfo.setProcess(progress);
        callback.handle(progressInfo);
        // The callback sees each progress value first. A new check is queued only while upgrading
        // is set, so clearing it stops the cycle after the current report.
        if (upgrading) {
            scheduleNextProgressCheck();
        }

    }

    private void scheduleNextProgressCheck() {
        Message msg = progressHandler.obtainMessage();
        // what = 1 tags the message as a progress check for progressHandler.
        msg.what = 1;
        // 30 * 1000 ms, so the next poll comes 30 s after each report.
        progressHandler.sendMessageDelayed(msg, 30 * 1000);
    }

    private static void parseUpgradeInfo(JSONObject result, Callback<GatewayUpgradeInfo> callback) {
        GatewayUpgradeInfo m = new GatewayUpgradeInfo();
        m.setTargetVersion(JsonUtil.getParameter(result, "TargetVersion"));
        m.setUpgradeDesc(JsonUtil.getParameter(result, "UpgradeDesc"));
        m.setCurrentVersion(JsonUtil.getParameter(result, "CurrentVersion"));
        String state = JsonUtil.getParameter(result, "UpgradeState");
        // States compare case-insensitively. An unknown or empty state leaves the upgrade state
        // unset, yet the result is still delivered.
        if ("SUCCESS".equalsIgnoreCase(state)) {
            m.setUpgradeState(GatewayUpgradeInfo.UpgradeState.SUCCESS);
        } else if ("FAILURE".equalsIgnoreCase(state)) {
            m.setUpgradeState(GatewayUpgradeInfo.UpgradeState.FAILED);
        } else if ("OUT_OF_DATE".equalsIgnoreCase(state)) {
            m.setUpgradeState(GatewayUpgradeInfo.UpgradeState.OUT_OF_DATE);
        }

        callback.handle(m);
    }

    private static double roundToTwoDecimals(double value) {
        // 创建BigDecimal对象，设置精度为两位小数
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        // 返回处理后的double值
        return bd.doubleValue();
    }

    private static LanDevice parseLanDevice(String deviceStr, int actionNumber) {
        // The limit of -1 keeps trailing empty fields, so an empty last field still counts and
        // every later position stays aligned.
        String[] deviceInfo = deviceStr.split(":", -1);
        int index = 0;
        // At least 8 fields are required. Fields past that are read unchecked, so a short line
        // hits the ArrayIndexOutOfBounds catch and returns a partly filled device, never null.
        if (8 > deviceInfo.length) {
            Logger.error(logTag, "callbackGetLanNetInfoEx, deviceInfo.length=:" + deviceInfo.length);
            return null;
        }
        LanDevice device = new LanDevice();
        try {
            device.setName(deviceInfo[index++]);

            device.setMac(StringUtils.formatMac(deviceInfo[index++]));
            device.setIp(CommonUtil.checkAndParseFullIpv6WithoutZero(deviceInfo[index++]));
            device.setConnectInterface(deviceInfo[index++]);
            device.setSpeedupState("1".equals(deviceInfo[index++]) ? SpeedupState.ON : SpeedupState.OFF);
            String power = deviceInfo[index++];
            if (!StringUtils.isEmpty(power) && StringUtils.isNumeric(power)) {
                // index - 1 is the power field just read. A numeric string too long for a long
                // throws NumberFormatException, which the catch below handles.
                device.setPowerLevel(Long.parseLong(deviceInfo[index - 1]));
            }
            device.setOnlineTime(Util.stringToInt(deviceInfo[index++]));
            // Only action 7078 carries the online flag at position 7, which moves every later
            // field one place right: 15 fields for other actions, 16 for 7078.
            if (7078 == actionNumber) {
                device.setOnline("1".equals(deviceInfo[index++]));
            }
            device.setApMac(StringUtils.formatMac(deviceInfo[index++]));
            String upSpeed = deviceInfo[index++];
            device.setUpSpeed(StringUtils.isNumeric(upSpeed) ? Integer.parseInt(upSpeed) : 0);

            String downSpeed = deviceInfo[index++];
            device.setDownSpeed(StringUtils.isNumeric(downSpeed) ? Integer.parseInt(downSpeed) : 0);
            device.setBlackList("1".equals(deviceInfo[index++]));
            String upLimitSpeed = deviceInfo[index++];
            device.setUpLimitSpeed(StringUtils.isNumeric(upLimitSpeed) ? Integer.parseInt(upLimitSpeed) : 0);

            String downLimitSpeed = deviceInfo[index++];
            device.setDownLimitSpeed(StringUtils.isNumeric(downLimitSpeed) ? Integer.parseInt(downLimitSpeed) : 0);
            String upLinkRate = deviceInfo[index++];
            device.setUpLinkNegotiationRate(StringUtils.isNumeric(upLinkRate) ? Integer.parseInt(upLinkRate) : 0);
            String downLinkRate = deviceInfo[index++];
            device.setDownLinkNegotiationRate(
                    StringUtils.isNumeric(downLinkRate) ? Integer.parseInt(downLinkRate) : 0);
            // the remaining fields are only present in the extended format of action 7078
            if (7078 == actionNumber
                    && RequestUrlUtil.isSafeteyVersion()) {
                device.setLastOnlineTime(Util.stringToInt(deviceInfo[index++]));
                device.setLastOfflineTime(Util.stringToInt(deviceInfo[index++]));
                device.setAntennaNumber(deviceInfo[index++]);
                device.setAp("1".equals(deviceInfo[19]));
                if (22 <= deviceInfo.length) {
                    device.setLanMac(deviceInfo[21]);
                }
                if (22 < deviceInfo.length
                        && !StringUtils.isEmpty(deviceInfo[22])) {
                    device.setApDeviceType(deviceInfo[22]);
                }
                if (23 < deviceInfo.length) {
                    BlackCauseType blackCauseType = null;
                    // Cause "0" is manual and "1" is parental control. Any other value leaves the
                    // black cause unset.
                    if ("0".equals(deviceInfo[23])) {
                        blackCauseType = BlackCauseType.MANUAL;
                    } else if ("1".equals(deviceInfo[23])) {
                        blackCauseType = BlackCauseType.PARENTCONTROL;
                    }
                    if (blackCauseType != null) {
                        device.setBlackCause(blackCauseType);
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger.error(logTag,
                    "ArrayIndexOutOfBoundsException deviceStr=" + deviceStr + ",index =" + index, e);
        } catch (NumberFormatException e) {
            Logger.error(logTag, "NumberFormatException deviceStr=" + deviceStr + ",index =" + index, e);
        }
        return device;
    }

    private static void parseWanBasicInfoList(JSONObject result, Callback<List<WanBasicInfo>> callback) {
        List<WanBasicInfo> list = new ArrayList<>();
        // Description is a "/"-separated list such as "1_INTERNET/2_VOIP", giving indexes 1 and 2.
        // Each non-empty token must contain "_", or substring(0, -1) throws.
        String ins = JsonUtil.getParameter(result, "Description");
        String[] inss = ins.split("/");
        for (int i = 0; i < inss.length; i++) {
            String s = inss[i];
            if (!StringUtils.isEmpty(s)) {
                String index = s.substring(0, s.indexOf("_"));
                WanBasicInfo wan = new WanBasicInfo();
                wan.setIndex(Util.stringToInt(index));
                wan.setWanDescription(s);
                list.add(wan);
            }
        }
        callback.handle(list);
    }

    private static void parseLanDeviceNames(JSONObject result, Callback<Map<String, LanDeviceName>> callback) {
        Map<String, LanDeviceName> list = new HashMap<>();
        JSONArray jsonArray = JsonUtil.getArrayParameter(result, "NameList");

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mac = JsonUtil.getParameter(jsonObject, "MAC");
                String deviceName = JsonUtil.getParameter(jsonObject, "Name");
                LanDeviceName lanDeviceName = new LanDeviceName();
                lanDeviceName.setName(deviceName);
                // Keyed by MAC, so a duplicate MAC keeps the name of its last entry.
                list.put(mac, lanDeviceName);
            }
        } catch (JSONException e) {
            Logger.error(logTag, "", e);

            // A parse error reports -7 and drops the names collected so far.
            callback.exception(new ActionException("-7", e.getMessage()));
            return;
        }
        callback.handle(list);
    }

    private static void parseLanDeviceList(JSONObject result, Callback<List<LanDevice>> callback) {
        List<LanDevice> list = new ArrayList<>();
        String macList = JsonUtil.getParameter(result, "MACList");
        // When a BlackList array is present it takes precedence and MACList is ignored entirely.
        JSONArray blackList = result.optJSONArray("BlackList");
        if (blackList != null) {
            try {
                for (int i = 0; i < blackList.length(); i++) {
                    LanDevice device = new LanDevice();
                    // Entries from BlackList are always reported offline and blacklisted.
                    device.setOnline(false);
                    device.setBlackList(true);
                    device.setName(blackList.getJSONObject(i).optString("DeviceName"));
                    device.setMac(blackList.getJSONObject(i).optString("MAC"));
                    BlackCauseType blackCauseType = null;
                    String blackListReason = blackList.getJSONObject(i).optString("StaBlackListCause");
                    if ("0".equals(blackListReason)) {
                        blackCauseType = BlackCauseType.MANUAL;
                    } else if ("1".equals(blackListReason)) {
                        blackCauseType = BlackCauseType.PARENTCONTROL;
                    }
                    if (blackCauseType != null) {
                        device.setBlackCause(blackCauseType);
                    }
                    list.add(device);
                }
            } catch (JSONException e) {
                Logger.error(logTag, String.valueOf(e));

                callback.exception(new ActionException("-7", e.getMessage()));
                return;
            }
        } else {
            if (!StringUtils.isEmpty(macList)) {
                String[] macStrs = macList.split("/");
                for (String macStr : macStrs) {
                    // Only the first ":"-separated field of each entry becomes the MAC.
                    String[] mac = macStr.split(":");
                    if (mac.length > 0) {
                        LanDevice device = new LanDevice();
                        device.setMac(mac[0]);
                        list.add(device);
                    }
                }
            }
        }
        callback.handle(list);
    }

    private static void parseGuestWifiInfo(JSONObject resultData, Callback<GuestWifiInfo> callback) {
        GuestWifiInfo guestWifiInfo = new GuestWifiInfo();
        final String str1 = "1";
        String serviceEnable = JsonUtil.getParameter(resultData, "serviceEnable");
        // A missing or empty serviceEnable counts as "1", so the service is treated as enabled.
        serviceEnable = "".equals(serviceEnable) ? str1 : serviceEnable;
        boolean enable = str1.equals(serviceEnable);
        // SSID, password, timers and encryption are filled only when the service is enabled. The
        // fields below are set either way.
        if (enable) {

            String ssid = JsonUtil.getParameter(resultData, "SSID");
            String password = JsonUtil.getParameter(resultData, "PWD");
            String remaining = JsonUtil.getParameter(resultData, "Remaining");
            String duration = JsonUtil.getParameter(resultData, "Duration");
            guestWifiInfo.setSsid(ssid);
            guestWifiInfo.setPassword(password != null ? password.trim() : "");
            guestWifiInfo.setEnabled("1".equals(JsonUtil.getParameter(resultData, "Enable")));
            guestWifiInfo.setRemaining(Util.stringToInt(remaining));
            guestWifiInfo.setDuration(Util.stringToInt(duration));
            guestWifiInfo.setSsidIndex(Util.stringToInt(JsonUtil.getParameter(resultData, "SSIDIndex")));
            String remainSec = JsonUtil.getParameter(resultData, "RemainSec");
            if (!StringUtils.isEmpty(remainSec)) {
                // Unlike the other numeric fields, RemainSec is parsed directly, so a non-numeric
                // value throws NumberFormatException out of this method.
                guestWifiInfo.setRemainSec(Integer.parseInt(remainSec));
            }
            // Encryption mode is matched by its index string. No match leaves it unset.
            for (EncryptMode em : EncryptMode.values()) {
                if (em.getIndex().equals(JsonUtil.getParameter(resultData, "ENCRYPT"))) {
                    guestWifiInfo.setEncrypt(em);
                    break;
                }
            }
        }

        guestWifiInfo.setServiceEnable(enable);
        guestWifiInfo.setSsidIndex5G(Util.stringToInt(JsonUtil.getParameter(resultData, "5GSSIDIndex")));
        String radioType = JsonUtil.getParameter(resultData, "RadioType");
        for (RadioType type : RadioType.values()) {
            if (type.getValue().equalsIgnoreCase(radioType)) {
                guestWifiInfo.setRadioType(type);
                break;
            }
        }

        // optBoolean gives false when the key is missing or is not a boolean.
        guestWifiInfo.setRaidoTypeEnable(resultData.optBoolean("RaidoTypeEnable"));

        // Support for deleting guest Wi-Fi depends only on the key being present, not on its
        // value.
        if (!StringUtils.isEmpty(JsonUtil.getParameter(resultData, "RaidoTypeEnable"))) {
            guestWifiInfo.setSupportDelGuestWiFi(true);
        }
        callback.handle(guestWifiInfo);
    }

    @Override
    public void queryAllWanBasicInfo(String domain, Callback<List<WanBasicInfo>> callback) {
        if (StringUtils.isEmpty(domain)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject subPkt = CmdWrapper.getCommondOnt("QUERY_WAN_NUM", domain);
        sendRequest(new Request<>(this,
                7023, Request.Method.GET, "rest/TransmissionOnt?", subPkt, callback, domain));
    }

    @Override
    public void queryWanDetailInfoByName(String domain, String ins, Callback<WanDetailInfo> callback) {
        if (StringUtils.isEmpty(domain) || StringUtils.isEmpty(ins)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject subPkt = CmdWrapper.getCommondOnt("QUERY_WAN_INFO", domain, ins);
        sendRequest(new Request<>(this, 7024,
                Request.Method.GET, "rest/TransmissionOnt?", subPkt, callback, domain));

    }

    @Override
    public void renameLanDevice(String domain, LanDevice device, Callback<RenameLanDeviceResult> callback) {
        // Initialisation is checked before the parameters.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Both the MAC and the new name must be non-empty.
        if (StringUtils.isEmpty(domain) || device == null || StringUtils.isEmpty(device.getMac()) || StringUtils.isEmpty(device.getName())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        String name = device.getName();
        JSONObject subPkt = CmdWrapper.getGetCommond("SET_ATTCH_NAME", domain, device.getMac(), name);
        sendRequest(new Request<>(this,
                7027, Request.Method.GET, "rest/TransmissionOnt?", subPkt, callback, domain));


    }

    @Override
    public void getGuestWifiInfo(String domain, final Callback<GuestWifiInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(domain)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        JSONObject subPkt = CmdWrapper.getGetCommond("GET_GUEST_SSID", domain);
        sendRequest(new Request<>(this, 7037,
                Request.Method.GET, "rest/TransmissionOnt?", subPkt, callback, domain));

    }

    private static void parseAttachParentControls(JSONObject resultData, Callback<List<AttachParentControl>> callBack) {
        JSONArray array = JsonUtil.getArrayParameter(resultData, "TemplateNameList");

        List<AttachParentControl> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            AttachParentControl control = new AttachParentControl();
            // The MAC field may hold several "/"-separated values; only the first is kept, so
            // "aa/bb" becomes "aa".
            control.setMac(JsonUtil.getParameter(array.optJSONObject(i), "MAC").split("/")[0]);
            control.setTemplateName(JsonUtil.getParameter(array.optJSONObject(i), "TemplateName"));
            list.add(control);
        }
        callBack.handle(list);
    }

    @Override
    public void getLanDeviceName(String deviceId, List<String> macList, Callback<Map<String, LanDeviceName>> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject controller = CmdWrapper.getAttchName(deviceId,macList);
       sendRequest(new Request<>(this, 7040, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    @Override
    public void getAttachParentControlTemplateList(String deviceId, Callback<List<AttachParentControlTemplate>> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject getTemPlateList = CmdWrapper.getGetCommond("GET_PARENTAL_CTRL_TEMPLATES_LIST", deviceId);
        sendRequest(new Request<>(this, 7011, Request.Method.GET, "rest/TransmissionOnt?", getTemPlateList, callback, deviceId));
    }

    private static void parseTemplateList(JSONObject object, Callback<List<AttachParentControlTemplate>> callback){
        JSONArray arryTemPlateList = JsonUtil.getArrayParameter(object, "Name");
        List<AttachParentControlTemplate> templateList = new ArrayList<>();
        for (int i = 0; i < arryTemPlateList.length(); i++) {
           AttachParentControlTemplate template = new AttachParentControlTemplate();
           template.setTemplateName(arryTemPlateList.optString(i) );
            templateList.add(template);

        }
        callback.handle(templateList);
    }

    @Override
    public void setAttachParentControlTemplate(String deviceId, AttachParentControlTemplate template, Callback<SetAttachParentControlTemplateResult> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId) || null == template ||StringUtils.isEmpty(template.getTemplateName()) || null == template.getUrlFilterPolicy()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject object = ControllerWrapper.createSetAttachParentControlTemplatePacket(deviceId,template);
        sendRequest(new Request<>(this, 7013, Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId));
    }

    @Override
    public void deleteAttachParentControlTemplate(String deviceId, String TemplateName, Callback<DeleteAttachParentControlTemplateResult> callback){
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)|| StringUtils.isEmpty(TemplateName)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject object = CmdWrapper.getGetCommond("DEL_PARENTAL_CTRL_TEMPLATE", deviceId, TemplateName);
        sendRequest(new Request<>(this, 7014, Request.Method.GET, "rest/TransmissionOnt?", object, callback, deviceId));

    }

    @Override
    public void getAttachParentControlTemplate(String deviceId, String TemplateName, final Callback<AttachParentControlTemplate> callback){
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)|| StringUtils.isEmpty(TemplateName)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject getTemPlate = CmdWrapper.getGetCommond("GET_PARENTAL_CTRL_TEMPLATE", deviceId, TemplateName);
        sendRequest(new Request<>(this, 7016, Request.Method.GET, "rest/TransmissionOnt?", getTemPlate, callback, deviceId));
    }

    private static List<String> parseStringList(JSONArray array){
        List<String> stringList = new ArrayList<>();
        for(int index = 0; index < array.length(); index++){
            stringList.add(array.optString(index));
        }
        return stringList;
    }

    // Day numbers 1..6 map to the enum by index, 7 maps to DAY_OF_WEEK_0
    private static Set<ControlSegment.DAY_OF_WEEK> parseWeekDays(String weekDays){
        if(null == weekDays){
            return null;
        }

        String[] days = weekDays.split(",");
        Set<ControlSegment.DAY_OF_WEEK> weekSet = new HashSet<>();
        ControlSegment.DAY_OF_WEEK[] allDays = ControlSegment.DAY_OF_WEEK.values();

        for(String day : days){
            int dayNum = Util.stringToInt(day);
            if(7 == dayNum){
                weekSet.add(ControlSegment.DAY_OF_WEEK.DAY_OF_WEEK_0);
            }else if(dayNum > 0 && 6 >= dayNum){
                weekSet.add(allDays[dayNum]);
            }
        }
        return weekSet;
    }

    @Override
    public void getDeviceTraffic(String deviceId, List<String> macList, Callback<Map<String, LanDeviceTraffic>> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject controller = CmdWrapper.getStaTraffic(deviceId, macList);
        sendRequest(new Request<>(this, 7052, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    private static void parseDeviceTraffic(JSONObject object, Callback<Map<String, LanDeviceTraffic>> callback) {
        Map<String, LanDeviceTraffic> lanDeviceTrafficMap = new HashMap<>();
        String deviceTraffic = JsonUtil.getParameter(object, "TrafficList");
        if (!StringUtils.isEmpty(deviceTraffic)) {
            String[] deviceTrafficArray = deviceTraffic.split("/");
            String macAddr;
            String send, recv,curSendSpeed,curRecvSpeed;


            for (String deviceTrafficItem : deviceTrafficArray) {
                String[] deviceTrafficItemArray = deviceTrafficItem.split(":");
                if (deviceTrafficItemArray.length >= 3) {
                    macAddr = deviceTrafficItemArray[0];
                    send = deviceTrafficItemArray[1];
                    recv = deviceTrafficItemArray[2];

                    LanDeviceTraffic lanDeviceTraffic = new LanDeviceTraffic();
                    if(RequestUrlUtil.isSafeteyVersion()){
                        lanDeviceTraffic.setSendKBytes(Util.stringToLong(send.trim()));
                        lanDeviceTraffic.setRecvKBytes(Util.stringToLong(recv.trim()));
                    }else{
                        lanDeviceTraffic.setSendKBytes(Util.stringToInt(send.trim()));
                        lanDeviceTraffic.setRecvKBytes(Util.stringToInt(recv.trim()));
                    }

                    if(deviceTrafficItemArray.length >= 5){
                        curSendSpeed = deviceTrafficItemArray[3];
                        curRecvSpeed = deviceTrafficItemArray[4];
                        lanDeviceTraffic.setUpSpeed(Util.stringToLong(curSendSpeed.trim()));
                        lanDeviceTraffic.setDownSpeed(Util.stringToLong(curRecvSpeed.trim()));
                    }

                    lanDeviceTrafficMap.put(macAddr, lanDeviceTraffic);
                }
            }
        }
        callback.handle(lanDeviceTrafficMap);
    }

    @Override
    public void loginGateway(LoginGatewayParam loginGatewayParam, final Callback<LoginGatewayResult> callback) {
        if (null == loginGatewayParam || StringUtils.isEmpty(loginGatewayParam.getGatewayAdminPassword())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        BaseSharedPreferences.setString("LOCAL_USER_NAME",loginGatewayParam.getGatewayAdminAccount()==null ? "":loginGatewayParam.getGatewayAdminAccount());
        BaseSharedPreferences.setString("LOCAL_USER_PWD",loginGatewayParam.getGatewayAdminPassword()==null ? "":loginGatewayParam.getGatewayAdminPassword());

        loginAssignedGateway("", loginGatewayParam, true, new Callback<LoginGatewayResultInner>() {
            @Override
            public void handle(LoginGatewayResultInner loginGatewayResultInner) {
                LoginGatewayResult loginGatewayResult = new LoginGatewayResult();
                loginGatewayResult.setSuccess(loginGatewayResultInner.isSuccess());
                callback.handle(loginGatewayResult);
            }

            @Override
            public void exception(ActionException actionException) {
                callback.exception(actionException);
            }
        });
    }

    @Override
    public void isLocalLogin(String deviceId, Callback<LoginGatewayResult> callback) {
        callback.exception(new ActionException("-8"));
        return;
    }

    public void loginAssignedGateway(final String deviceId, final LoginGatewayParam loginGatewayParam, final boolean needSaveLocalLoginInfo, final Callback<LoginGatewayResultInner> callback) {
        if (null == loginGatewayParam) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Logger.info(logTag, "saveLocal: " +needSaveLocalLoginInfo);
        active = needSaveLocalLoginInfo;
        MobileSDKInitalCache.getInstance().setGatewayAdminPassword(loginGatewayParam.getGatewayAdminPassword());
        LocalTokenManager.setLocalLoginStatus(false);
        BaseSharedPreferences.remove("BIND_SEARCH_PORT");

        // Detect whether this call comes from UserService.bindGateway or replaceGateway
        boolean isCallFromBindGateway = false;
        for (StackTraceElement stackTraceElement : Thread.currentThread().getStackTrace()) {
            if (stackTraceElement.getClassName().contains("UserService")
                    && (stackTraceElement.getMethodName().contains("bindGateway")
                    || stackTraceElement.getMethodName().contains("replaceGateway"))) {
                Logger.info(logTag, "loginAssignedGateway is called by UserService.bindGateway");
                isCallFromBindGateway = true;
                break;
            }
        }

        BaseUserService userService = new BaseUserService();
        userService.bindSearchOriginal(new Callback() {

            @Override
            public void handle(Object searchRecordList) {
                Logger.info(logTag, "loginAssignedGateway bindSearch success");
                checkPasswdByGateWay(loginGatewayParam, new Callback<CheckGatewayPwdResultInnner>() {
                    @Override
                    public void handle(CheckGatewayPwdResultInnner checkGatewayPwdResult) {
                        Logger.info(logTag, "Login: loginGateway succeed");
                        callback.handle(checkGatewayPwdResult.getLoginGatewayResultInnner());
                    }

                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }
                });
            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        });
    }


    protected void checkPasswdByGateWay(final CheckGatewayPasswordParam checkParam,
                                        final Callback<CheckGatewayPwdResultInnner> callback) {
        Logger.info(logTag, "checkPasswdByGateWay begin");

        final Callback<CheckGatewayPwdResultInnner> innerCallback = new Callback<CheckGatewayPwdResultInnner>() {
            @Override
            public void handle(CheckGatewayPwdResultInnner checkGatewayPwdResultInnner) {
                Logger.info(logTag, "checkPasswdByGateWay succeed! needSaveLocalLoginInfo:"+active);
                String localToken =BaseSharedPreferences.getString("local_token");

                if(active){
                    LocalTokenManager.setLocalLoginStatus(true);
                    String mac = BaseSharedPreferences.getString("mac");
                    if(!StringUtils.isEmpty(localToken)){
                        LocalTokenEntity entity = new LocalTokenEntity(localToken, LocalTokenManager.LocalTokenType.ONT);
                        LocalTokenManager.saveLocalInfo(mac, entity, checkParam.getGatewayAdminAccount(), checkParam.getGatewayAdminPassword());
                    }
                }
                BaseSharedPreferences.setString("LOCAL_USER_PWD",checkParam.getGatewayAdminPassword());
                checkGatewayPwdResultInnner.setLocalToken(localToken);
                callback.handle(checkGatewayPwdResultInnner);

            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        };
        Logger.info(logTag, "begin sendCheckPwdRequest");
        // The request format depends on the kind of ONT
        if(Util.isOntSupportSSL()) {
            Logger.info(logTag,"checkPasswd OntSupportSSL");
            if(StringUtils.isEmpty(checkParam.getGatewayAdminAccount())) {
                innerCallback.exception(new ActionException("-5"));
                return;
            }
            JSONObject controller = OntWrapper.checkPasswdParamPacket(checkParam.getGatewayAdminAccount(),checkParam.getGatewayAdminPassword());
            sendRequest(new Request<>(this, 7019, Request.Method.TCP, "", controller, innerCallback, 17998));
        }else {
            if (Util.isMobileOnt()) {
                Logger.info(logTag, "checkPasswd isMobileOnt");
                JSONObject controller = OntWrapper.checkPasswdMoblePacket(checkParam.getGatewayAdminAccount(), checkParam.getGatewayAdminPassword());
                sendRequest(new Request<>(this, 7019, Request.Method.TCP, "", controller, innerCallback, 17998));
            } else {
                String wanChallengeCode = BaseSharedPreferences.getString("ChallengeCode");
                if (StringUtils.isEmpty(wanChallengeCode)) {
                    innerCallback.exception(new ActionException("-6", "This gateway not support loginGateway"));
                    return;
                }
                try {
                    String encryptPassword = getEncodeGatewayAdminPassword(checkParam) + wanChallengeCode;
                    if (active) {
                        LocalTokenEntity entity = new LocalTokenEntity(encryptPassword, LocalTokenManager.LocalTokenType.ONT);
                        String mac = BaseSharedPreferences.getString("mac");
                        LocalTokenManager.saveLocalInfo(mac, entity, checkParam.getGatewayAdminAccount(), checkParam.getGatewayAdminPassword());
                    }
                    JSONObject controller = OntWrapper.checkPasswdParamPacket(encryptPassword);
                    sendRequest(new Request<>(this, 7062, Request.Method.TCP, "", controller, innerCallback, 17998));
                } catch (UnsupportedEncodingException e) {
                    Logger.error(logTag, "", e);
                    innerCallback.exception(new ActionException("-7", e.getMessage()));
                }
            }
        }

    }

    protected String getEncodeGatewayAdminPassword(CheckGatewayPasswordParam checkParam) throws UnsupportedEncodingException {
        return checkParam.getGatewayAdminPassword();
    }

    @Override
    public void setPPPoEAccount(String deviceId, PPPoEAccount pppoeAccount, Callback<SetPPPoEAccountResult> callback) {
        if (!MobileSDKInitalCache.hasLocalToken()) {
            callback.exception(new ActionException("-10", "Please call method loginGateway() first"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || null == pppoeAccount
                || StringUtils.isEmpty(pppoeAccount.getWanName())
                || StringUtils.isEmpty(pppoeAccount.getAccount()) || StringUtils.isEmpty(pppoeAccount.getPassword())
                || null == pppoeAccount.getDialMode() || pppoeAccount.getIdleTime() < 0) {
            callback.exception(new ActionException("-5"));
            return;
        }
        String newPassword = "";
        if(isLocalTokenValid(deviceId)){
            LocalTokenManager.LocalTokenType localTokenType = LocalTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType();
            if (LocalTokenManager.LocalTokenType.KERNAL != localTokenType) {
                if (!StringUtils.isEmpty("")) {
                    newPassword = pppoeAccount.getPassword();
                }
            } else {
                newPassword = pppoeAccount.getPassword();
            }
        }else{
            newPassword = pppoeAccount.getPassword();
        }

        JSONObject controller = CmdWrapper.createSetPPPoEAccountPacket(deviceId, pppoeAccount, newPassword);
        sendRequest(new Request<>(this, 7007, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    @Override
    public void getGatewayName(String deviceId, Callback<String> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject controller = CmdWrapper.getGetCommond("GET_ONT_NAME", deviceId);
        sendRequest(new Request<>(this, 7054, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    @Override
    public void judgeLocalNetwork(final String deviceId, final Callback<LocalNetworkInfo> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        final LocalNetworkInfo localNetworkInfo = new LocalNetworkInfo();
        LocalTokenManager.setLocalLoginStatus(false);
        if (1 != NetworkUtils.getNetworkState(MobileSDKInitalCache.getInstance().getCtx())) {
            localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
            callback.handle(localNetworkInfo);
            return;
        }
        Map<String,ONTBean> bindONTMap = MobileSDKInitalCache.getInstance().getLoginBean().getBindONTMap();
        boolean hasOnt = false;
        if(null != bindONTMap && !bindONTMap.isEmpty()){
            for(Map.Entry<String, ONTBean> entry: bindONTMap.entrySet()){
                ONTBean ontBean = entry.getValue();
                if(deviceId.equalsIgnoreCase(ontBean.getMac())){
                    hasOnt = true;
                    break;
                }
            }
        }

        if (!hasOnt && !RequestUrlUtil.isSafeteyVersion()) {
            Logger.error(logTag, "judgeLocalNetwork: ont is not bind!");
            callback.exception(new ActionException("-5"));
            return;
        }

        BaseUserService userService = new BaseUserService();
        userService.searchGateway(new Callback() {

            @Override
            public void handle(Object searchRecordList) {
                getGatewayName(deviceId, new Callback<String>() {
                    @Override
                    public void handle(String s) {
                        localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.YES);
                        callback.handle(localNetworkInfo);
                    }

                    @Override
                    public void exception(ActionException actionException) {
                        localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
                        callback.handle(localNetworkInfo);
                    }
                });
            }

            @Override
            public void exception(ActionException e) {
                localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
                callback.handle(localNetworkInfo);
            }
        });
    }

    private static void parseWifiDeviceList(JSONObject object, Callback<List<WifiDevice>> callback) {
        List<WifiDevice> wifiDeviceList = new ArrayList<>();
        WifiDevice wifiDevice;
        JSONArray array = JsonUtil.getArrayParameter(object, "List");
        if (array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                wifiDevice = new WifiDevice();
                JSONObject jsonObject = array.optJSONObject(i);
                wifiDevice.setMac(jsonObject.optString("MAC"));
                wifiDevice.setDownSpeed(jsonObject.optInt("downSpeed"));
                wifiDevice.setIp(jsonObject.optString("IP"));
                wifiDevice.setPowerLevel(jsonObject.optLong("RSSI"));
                wifiDevice.setSsid(jsonObject.optString("SSID"));
                wifiDevice.setUpSpeed(jsonObject.optInt("upSpeed"));
                wifiDeviceList.add(wifiDevice);
            }
        } else if (!JsonUtil.getParameter(object, "Num").equals("0")) {
            String wifiInfo = JsonUtil.getParameter(object, "Info");
            if (!StringUtils.isEmpty(wifiInfo)) {
                String[] wifiArray = wifiInfo.split("/");
                for (String wifiItem : wifiArray) {
                    wifiDevice = new WifiDevice(wifiItem.trim());
                    wifiDeviceList.add(wifiDevice);
                }
            }
        }
        callback.handle(wifiDeviceList);
    }

    @Override
    public void queryWifiDeviceList(String deviceId, Callback<List<WifiDevice>> callback) {
        if(!MobileSDKInitalCache.hasCalledInitMethod()){
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject controller = CmdWrapper.getGetCommond("GET_WLAN_ATTACH_INFO", deviceId);
        sendRequest(new Request<>(this, 7061, Request.Method.GET, "rest/TransmissionOnt?", controller, callback, deviceId));
    }

    /**
     * GET_EXTAP_INFO 消息体中apList的条数
     */
    private static final int GET_EXTAP_RESP_APLIST_LENGTH = 12;

    /**
     * Minimum field count for the PLC and parent AP MACs at indices 23 and 24. It is also the
     * index of the uplink negotiation rate.
     */
    private static final int GET_EXTAP_LEN_25 = 25;

    /**
     * GET_EXTAP_INFO 消息体中apList的条数的最大值，新增done值
     */
    private static final int GET_EXTAP_LEN_29 = 29;

    @Override
    public void logoutGateway(final Callback<LogoutGatewayResult> callback)
    {
        Logger.info(logTag, "logoutGateway begin");

        // Logout is local: it clears the stored token, makes no request of its own, skips the init
        // check and reports success before returning.
        LocalTokenManager.clear();

        LogoutGatewayResult result = new LogoutGatewayResult();
        result.setSuccess(true);
        callback.handle(result);
    }

    @Override
    public void querySuspectedRubbingLanDeviceList(final String deviceId,
        final Callback<List<SuspectedRubbingLanDevice>> callback) {
        // The request methods here check SDK initialisation first and report "-9" before looking
        // at parameters, so a missing init wins over bad input. Parameter errors report "-5".
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CmdWrapper.getCommond("GET_SUSPECTED_RUBBING_DEVICE", deviceId);
        sendRequest(new Request<>(this,
            7077,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command,
            callback,
            deviceId));
    }

    @Override
    public void getWirelessAccessPointList(String deviceId,
        final Callback<List<WirelessAccessPoint>> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CmdWrapper.getCommond("GET_EXTAP_INFO", deviceId);
        sendRequest(new Request<>(this,
            7071,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command,
            callback,
            deviceId));
    }

    /**
     * 获取指定AP信息，默认获取全部
     *
     * @param apMacList        AP MAC列表
     * @param callback
     */
    @Override
    public void getSpecifiedAPList(final String deviceId,
        List<String> apMacList,
        final Callback<List<WirelessAccessPoint>> callback) {
        // The short form always asks for full AP information.
        getSpecifiedAPList(deviceId, true, apMacList, callback);
    }

    /**
     *
     * @param deviceId 设备唯一标识
     * @param pattern true获取指定AP全部信息，false获取指定AP部分信息
     * @param apMacList AP MAC列表
     * @param callback
     */
    @Override
    public void getSpecifiedAPList(final String deviceId, final boolean pattern
        , List<String> apMacList
        , final Callback<List<WirelessAccessPoint>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // A null or empty list is allowed and passed on. Only lists with two or more MACs are
        // rejected.
        if (null != apMacList && apMacList.size() > 1) {
            callback.exception(new ActionException("-5",
                "apMacList.size should not more than 1"));
            return;
        }

        JSONObject command = CmdWrapper.getSpecifiedAPList(deviceId, apMacList, pattern);
        sendRequest(new Request<>(this,
            7087,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command,
            callback,
            deviceId));
    }

    /**
     * 解析响应的externApList消息体
     *
     * @param entity 响应消息体
     * @param callback Callback
     */
    private static void parseExternApList(final JSONObject entity,
                                          final Callback<List<WirelessAccessPoint>> callback) {
        // Parses ExternAPList, a "/"-separated list of AP records whose fields are ":"-separated.
        // An empty or absent list gives an empty result rather than an error. Records with fewer
        // than 12 fields are logged and skipped, so the callback always gets a list, possibly
        // shorter than the record count.
        List<WirelessAccessPoint> waps = new ArrayList<>();
        String externApList = entity.optString("ExternAPList");
        if (StringUtils.isEmpty(externApList)) {
            callback.handle(waps);
            return;
        }

        String[] apLists = externApList.split("/");
        for (int i = 0; i < apLists.length; i++) {
            if (StringUtils.isEmpty(apLists[i])) {
                continue;
            }

            // The -1 limit keeps trailing empty fields, so the length counts every position and
            // the index checks below see empty strings instead of a short array. For "a:b::" it
            // gives 4 fields, not 2.
            String[] apInfos = apLists[i].split(":", -1);
            int len = apInfos.length;
            if (len < GET_EXTAP_RESP_APLIST_LENGTH) {
                Logger.error(logTag, "Ap info's length is less than 12");
                continue;
            }
            WirelessAccessPoint wap = new WirelessAccessPoint();
            wap.setUuid(apInfos[0]);
            wap.setDeviceType(apInfos[1]);
            wap.setManufacturerOUI(apInfos[2]);
            wap.setSerialNumber(apInfos[3]);
            wap.setHardwareVersion(apInfos[4]);
            wap.setSoftwareVersion(apInfos[5]);
            // Status from field 6 ("OK" means online) is provisional; a done value at index 28
            // replaces it below.
            wap.setDeviceStatus("OK".equals(apInfos[6]) ? "online" : "offline");
            wap.setUpTime(apInfos[7]);
            wap.setSignalIntensity(SignalIntensity.createSignalIntensity(apInfos[8]));
            wap.setCurrentChannel(apInfos[9]);
            wap.setMac(StringUtils.formatMac(apInfos[10]));
            wap.setApType(ApType.createApType(apInfos[11]));
            // 25 fields means indices 23 and 24 exist. Shorter records leave the PLC and parent AP
            // MACs unset.
            if (len >= GET_EXTAP_LEN_25) {
                wap.setPlcApMac(StringUtils.formatMac(apInfos[23]));
                wap.setParentApMac(StringUtils.formatMac(apInfos[24]));
            }

            // 获取2.4G的信息
            String boolValue = "";
            // 当前2.4G的信道
            String p24gCurChannelStr = "";
            int p24gIndex = indexOfString(apInfos, "2.4G");
            // Without a 2.4G marker the index is set to the record length, so the thresholds below
            // then test the total field count. With the marker at index 27, fields 25 and 26 just
            // before it are read as rates. A marker at index 20 skips the rates and the done value
            // even in a long record.
            if (-1 == p24gIndex) {
                wap.setP24GCurrentChannel("");

                // 置上一个点位，这样后面的不用处理下标
                p24gIndex = len;
            }
            else {
                // Fields after the marker are read by offset: +1 is the radio switch and +3 the
                // current channel. Each read falls back to "" when the record ends early, so a
                // marker near the end never throws.
                p24gCurChannelStr = apInfos.length > p24gIndex + 3 ? apInfos[p24gIndex + 3] : "";
                wap.setP24GCurrentChannel(p24gCurChannelStr);
                boolValue = apInfos.length > p24gIndex + 1 ? apInfos[p24gIndex + 1] : "";
                // Only "true" or "1", in any case, turns the switch on. An empty or any other
                // value turns it off.
                if (boolValue.equalsIgnoreCase("true") || boolValue.equalsIgnoreCase("1")) {
                    wap.setRadioType24gSwitch(true);
                }
                else {
                    wap.setRadioType24gSwitch(false);
                }
            }

            // 获取5G的信息
            String p5gCurChannelStr = "";
            // The 5G index is not moved to len when absent. It drives only the 5G fields, never
            // the thresholds below, which use the 2.4G index.
            int p5gIndex = indexOfString(apInfos, "5G");
            if (-1 == p5gIndex) {
                wap.setP5GCurrentChannel("");
            }
            else {
                p5gCurChannelStr = apInfos.length > p5gIndex + 3 ? apInfos[p5gIndex + 3] : "";
                wap.setP5GCurrentChannel(p5gCurChannelStr);
                String boolValuem5G = apInfos.length > p5gIndex + 1 ? apInfos[p5gIndex + 1] : "";
                if (boolValuem5G.equalsIgnoreCase("true") || boolValuem5G.equalsIgnoreCase("1")) {
                    wap.setRadioType5gSwitch(true);
                }
                else {
                    wap.setRadioType5gSwitch(false);
                }
            }

            // 设置upLinkNegotiationRate
            if (p24gIndex >= GET_EXTAP_LEN_27) {
                // Runs only when the 2.4G marker, or the record end, is at position 27 or later,
                // which guarantees fields 25 and 26 exist. A non-numeric rate becomes 0. A numeric
                // string too large for an int still throws; it is logged, the AP is still added,
                // and a rate set before the failure stays.
                try {
                    wap.setUpLinkNegotiationRate(
                        StringUtils.isNumeric(apInfos[GET_EXTAP_LEN_25]) ? Integer.parseInt(apInfos[GET_EXTAP_LEN_25])
                            : 0);
                    wap.setDownLinkNegotiationRate(
                        StringUtils.isNumeric(apInfos[GET_EXTAP_LEN_26]) ? Integer.parseInt(apInfos[GET_EXTAP_LEN_26])
                            : 0);
                }
                catch (NumberFormatException e) {
                    Logger.error(logTag, String.valueOf(e));
                }
            }

            // 获取done值，来判断设备是否在线
            if (p24gIndex >= GET_EXTAP_LEN_29) {
                // Requires position 29 or later so that index 28 exists. "1" means online and
                // anything else offline, overriding the status taken from field 6.
                String doneStr = apInfos[GET_EXTAP_LEN_28];
                wap.setDeviceStatus("1".equals(doneStr) ? "online" : "offline");
            }
            waps.add(wap);
        }
        callback.handle(waps);
    }

    /**
     * Returns the first index whose element equals the value exactly, case-sensitive, or -1 for a
     * null or empty array or no match. valueToFind must not be null.
     */
    private static int indexOfString(String[] array, String valueToFind) {
        if (array == null || array.length == 0) {
            return -1;
        }

        for (int i = 0; i < array.length; i++) {
            if (valueToFind.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void getGatewaySpeed(String deviceId, final Callback<GatewaySpeed> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5",
                "invalid parameter"));
            return;
        }
        // 设置指令
        JSONObject command = CmdWrapper.getGetCommond("GET_ONT_INTERNET_SPEED", deviceId);

        sendRequest(new Request<>(this,
            7075,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command,
            callback,
            deviceId));
    }

    @Override
    public void getGuestWifiInfo(String deviceId, GetGuestWifiInfoParam param, final Callback<GuestWifiInfo> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5",
                "invalid parameter"));
            return;
        }
        // 设置指令
        JSONObject command = CmdWrapper.getGetCommond("GET_GUEST_SSID",
            deviceId,
            String.valueOf(param.getSsidIndex()));

        sendRequest(new Request<>(this,
            7037,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command,
            callback,
            deviceId));
    }

    @Override
    public void isApNeededUpgrade(String deviceId, IsApNeededUpgradeParam param,
        final Callback<List<ApUpgradeInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || null == param || null == param.getApMacList()
            || param.getApMacList().isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The body carries the gateway id under "Mac" and one {"mac": ...} object per AP, in list
        // order. Duplicates are sent as given.
        JSONObject data = CommonWrapper.getBasicHead();
        try {
            data.put("Mac", deviceId);
            JSONArray array = new JSONArray();
            for (String apMac : param.getApMacList()) {
                array.put(new JSONObject().put("mac", apMac));
            }
            data.put("apInfo", array);
        }
        catch (JSONException e) {
            // A JSON build failure is reported as "-5" and no request is sent.
            Logger.error(logTag, "isApNeededUpgrade JSONException" + e, e);
            callback.exception(new ActionException("-5"));
            return;
        }
        sendRequest(new Request<>(this,
            7072,
            Request.Method.GET,
            "rest/hgservice/app/v1/device-management/ap-version/query",
            data,
            callback));
    }

    @Override
    public void apUpgrade(String deviceId, ApUpgradeParam param, final Callback<ApUpgradeResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || null == param || StringUtils.isEmpty(param.getApMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        Logger.info(logTag, "apUpgrade: ");
        JSONObject data = CommonWrapper.getBasicHead();
        try {
            data.put("Mac", deviceId);
            data.put("apMac", param.getApMac());
        }
        catch (JSONException e) {
            Logger.error(logTag, "apUpgrade JSONException" + e, e);
            callback.exception(new ActionException("-5"));
            return;
        }

        sendRequest(new Request<>(this,
            7073,
            Request.Method.POST,
            "rest/hgservice/app/v1/device-management/ap-version/upgrade",
            data,
            callback));
    }

    @Override
    public void checkGatewayPassword(CheckGatewayPasswordParam param,
        final Callback<CheckGatewayPasswordResult> callback) {
        // No init check here. The password must be non-empty; the account is copied as given and
        // may be empty.
        LoginGatewayParam loginGatewayParam = new LoginGatewayParam();
        if (null != param && !StringUtils.isEmpty(param.getGatewayAdminPassword())) {
            loginGatewayParam.setGatewayAdminAccount(param.getGatewayAdminAccount());
            loginGatewayParam.setGatewayAdminPassword(param.getGatewayAdminPassword());
        }
        else {
            callback.exception(new ActionException("-5"));
            return;
        }

        loginAssignedGateway("", loginGatewayParam, false,
            new Callback<LoginGatewayResultInner>() {
                @Override
                public void handle(LoginGatewayResultInner loginGatewayResult) {
                    CheckGatewayPasswordResult result = new CheckGatewayPasswordResult();
                    // The result only mirrors the login outcome. Login exceptions reach the caller
                    // unchanged.
                    result.setSuccess(loginGatewayResult.isSuccess());
                    callback.handle(result);
                }

                @Override
                public void exception(ActionException e) {
                    callback.exception(e);
                }
            });
    }

    @Override
    public void getApWlanNeighborInfo(String deviceId, final ApChannelInfo apChannelInfo,
        final Callback<ApWlanNeighborInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || null == apChannelInfo || StringUtils.isEmpty(apChannelInfo.getApMac())
            || null == apChannelInfo.getRadioType()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The radio type value comes before the AP MAC in the command arguments.
        JSONObject command =
            CmdWrapper.getCommond("GET_WLAN_NEIGHBOR", deviceId,
                apChannelInfo.getRadioType().getValue(), apChannelInfo.getApMac());
        sendRequest(new Request<>(this,
            7076,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command,
            callback, deviceId));
    }

    @Override
    public void getWifiAdvInfo(final String deviceId, WifiAdvancedInfo wifiAdvanceInfo, final Callback<WifiAdvancedInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || wifiAdvanceInfo == null || wifiAdvanceInfo.getRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject command = CmdWrapper.getCommond("GET_WIFI_ADV",
            deviceId, wifiAdvanceInfo.getRadioType().getValue());
        sendRequest(new Request<>(this,
            7082,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command,
            callback, deviceId));
    }

    @Override
    public void getWifiHideStatus(final String deviceId, final int ssidIndex,
        final Callback<WifiHideInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(
                new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject command =
            CmdWrapper.getGetCommond("GET_WIFI_HIDE", deviceId, String.valueOf(ssidIndex));
        // The ssid index is also attached to the request as a tour parameter, separately from the
        // command.
        Map<Object, Object> tmp = new HashMap<>();
        tmp.put("ssidIndex", ssidIndex);

        Request<WifiHideInfo> request = new Request<>(this,
            7067,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command, callback, deviceId);
        request.setTourParams(tmp);
        sendRequest(request);
    }

    @Override
    public void setWifiHideStatus(final String deviceId, final WifiHideInfo wifiHideInfo,
        final Callback<SetWifiHideStatusResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(
                new ActionException("-5", "invalid parameter"));
            return;
        }

        if (null == wifiHideInfo || wifiHideInfo.getWifiHideStatus() == null) {
            callback.exception(
                new ActionException("-5", "invalid parameter"));
            return;
        }

        // ON maps to "1" and every other status maps to "0". A null status is rejected above.
        String hideStatus = wifiHideInfo.getWifiHideStatus() == WifiHideInfo.WifiHideStatus.ON ? "1" : "0";
        JSONObject command =
            CmdWrapper.getGetCommond("SET_WIFI_HIDE", deviceId, String.valueOf(wifiHideInfo.getSsidIndex()), hideStatus);
        sendRequest(new Request<>(this,
            7068,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command, callback, deviceId));
    }

    @Override
    public void enableWifiWps(final String deviceId, final int ssidIndex,
        final Callback<EnableWifiWpsResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(
                new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject command =
            CmdWrapper.getGetCommond("SET_WLAN_WPS_START", deviceId, String.valueOf(ssidIndex));
        sendRequest(new Request<>(this,
            7066,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command, callback, deviceId));
    }

    @Override
    public void modifyGatewayPassword(String deviceId, ModifyGatewayPasswordParam param,
        final Callback<ModifyGatewayPasswordResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // The password check runs before the token-type check, so empty passwords report "-5" even
        // when the mode is unsupported.
        if (StringUtils.isEmpty(param.getOldPassword()) || StringUtils.isEmpty(param.getNewPassword())) {
            callback.exception(new ActionException("-5",
                "invalid parameter"));
            return;
        }

        // Only a KERNAL local token for this device supports the change. Any other type gets "-8".
        if (LocalTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType()
            != LocalTokenManager.LocalTokenType.KERNAL) {
            callback.exception(new ActionException("-8", "not support"));
            return;
        }
        // The command holds only the two passwords. The device id is used only to pick the token
        // type above.
        JSONObject command = OntWrapper.modifyPwdPacketKernel(param.getOldPassword(), param.getNewPassword());

        sendRequest(new Request<>(this,
            7069,
            Request.Method.TCP,
            "rest/TransmissionOnt?",
            command, callback, 27998));
    }

    @Override
    public void queryLanDeviceListEx(String deviceId, final Callback<List<LanDevice>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CmdWrapper.getGetCommond("GET_LAN_NET_INFO_EX2", deviceId);

        sendRequest(new Request<>(this,
            7078,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command,
            callback,
            deviceId));
    }

    @Override
    public void getSelfCheckResult(String deviceId, final Callback<SelfCheckResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CommonWrapper.getBasicHead();
        // The device id goes into the URL path; the body is only the basic head.
        sendRequest(new Request<>(this,
            7080,
            Request.Method.GET,
            String.format("rest/app/home-network/v1/self-check/%s/self-check-results", deviceId),
            command,
            callback,
            deviceId));
    }

    @Override
    public void acknowledgeSelfCheckResult(String deviceId, AcknowledgeSelfCheckParam param,
        final Callback<AcknowledgeSelfCheckResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // resultId must be non-empty and numeric. It is still sent as a string.
        if (StringUtils.isEmpty(deviceId) || null == param || StringUtils.isEmpty(param.getResultId())
            || (!StringUtils.isNumeric(param.getResultId()))) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CommonWrapper.getBasicHead();
        try {
            command.put("resultId", param.getResultId());
        }
        catch (JSONException e) {
            // A failure to add resultId is only logged, and the request is still sent.
            Logger.error(logTag, "acknowledgeSelfCheckResult: " + e);
        }
        sendRequest(new Request<>(this,
            7081,
            Request.Method.POST,
            String.format("rest/app/home-network/v1/self-check/%s/self-check-results/actions/acknowledge", deviceId),
            command,
            callback,
            deviceId));
    }

    /**
     * Position the 2.4G marker must reach before the rates at indices 25 and 26 are read.
     */
    private static final int GET_EXTAP_LEN_27 = 27;

    /**
     * Index of the downlink negotiation rate.
     */
    private static final int GET_EXTAP_LEN_26 = 26;

    /**
     * Index of the done value, read only when the 2.4G marker position is at least 29.
     */
    private static final int GET_EXTAP_LEN_28 = 28;

    /**
     * Reads the "upgradeInfo" field as JSON array text. A missing or empty field is not an error:
     * the callback gets an empty list.
     */
    private static void parseApUpgradeInfoList(final JSONObject result, final Callback<List<ApUpgradeInfo>> callback) {
        final List<ApUpgradeInfo> apUpgradeInfos = new ArrayList<>();
        final String upgradeInfos = JsonUtil.getParameter(result, "upgradeInfo");
        // If no upgrade info is present, the loop is skipped and the empty list is still handed to
        // the callback.
        if (!StringUtils.isEmpty(upgradeInfos)) {
            try {
                final JSONArray array = new JSONArray(upgradeInfos);
                for (int i = 0; i < array.length(); i++) {
                    apUpgradeInfos.add(new ApUpgradeInfo(array.getJSONObject(i)));
                }
            } catch (final JSONException e) {
                Logger.error(logTag, "callbackApVersion " + e);
                // On any malformed element the whole reply fails with "-7" and items already
                // parsed are discarded. The return ensures handle is never called after exception.
                callback.exception(new ActionException("-7", e.getMessage()));
                return;
            }
        }
        callback.handle(apUpgradeInfos);
    }

    /**
     * Builds one ApWlanNeighborInfo from the "List" and "RFBandInfoList" arrays. A missing array
     * gives an empty list, not an error.
     */
    private static void parseApWlanNeighborInfo(final JSONObject result, final Callback<ApWlanNeighborInfo> callback) {
        final ApWlanNeighborInfo apWlanNeighborList = new ApWlanNeighborInfo();
        final List<WLANNeighborInfo> wlanNeighborList = new ArrayList<>();
        final List<ApTrafficInfo> apTrafficInfoList = new ArrayList<>();
        try {
            final JSONArray listArray = result.optJSONArray("List");
            if (listArray != null) {
                for (int i = 0; i < listArray.length(); i++) {
                    // optJSONObject returns null for an element that is not an object, and that
                    // null is passed to the constructor as is. The band loop below uses
                    // getJSONObject, which throws instead.
                    final JSONObject node = listArray.optJSONObject(i);
                    final WLANNeighborInfo info = new WLANNeighborInfo(node);
                    wlanNeighborList.add(info);
                }
            }
            final JSONArray bandJsArray = result.optJSONArray("RFBandInfoList");
            if (bandJsArray != null) {
                for (int i = 0; i < bandJsArray.length(); i++) {
                    // A non-object band entry throws JSONException, which fails the whole reply
                    // with "-7", including any neighbour entries already read.
                    final JSONObject object = bandJsArray.getJSONObject(i);
                    final ApTrafficInfo apTrafficInfo = new ApTrafficInfo(object);
                    apTrafficInfoList.add(apTrafficInfo);
                }
            }
        } catch (final JSONException e) {
            Logger.error(logTag, String.valueOf(e), e);
            callback.exception(new ActionException("-7", e.getMessage()));
            return;
        }
        // The lists are attached only after both arrays have parsed, so the callback never sees a
        // half-filled result.
        apWlanNeighborList.setApWlanNeighborList(wlanNeighborList);
        apWlanNeighborList.setApTrafficInfoList(apTrafficInfoList);
        callback.handle(apWlanNeighborList);
    }

    /**
     * Missing "List" yields an empty list. Any element that is not a JSON object fails the whole
     * reply with "-7".
     */
    private static void parseSuspectedRubbingLanDeviceList(final JSONObject result,
        final Callback<List<SuspectedRubbingLanDevice>> callback) {
        final List<SuspectedRubbingLanDevice> suspectedRubbingLanDeviceList = new ArrayList<>();
        try {
            final JSONArray listArray = result.optJSONArray("List");
            if (listArray != null) {
                for (int i = 0; i < listArray.length(); i++) {
                    final JSONObject object = listArray.getJSONObject(i);
                    final SuspectedRubbingLanDevice suspectedRubbingLanDevice = new SuspectedRubbingLanDevice(object);
                    suspectedRubbingLanDeviceList.add(suspectedRubbingLanDevice);
                }
            }
        } catch (final JSONException e) {
            Logger.error(logTag, String.valueOf(e), e);
            callback.exception(new ActionException("-7", e.getMessage()));
            return;
        }
        callback.handle(suspectedRubbingLanDeviceList);
    }

    /**
     * Builds a map from radio type to its Wi-Fi state. A radio appears in the map only if the
     * reply carries its hardware switch key. SSID entries are still sorted per band, but those for
     * an absent radio are dropped with it. Example: a reply with only "HardwareSwitch2.4G" gives a
     * one-entry map even if "Lists" holds 5G SSIDs.
     */
    private static void parseRadioWifiInfoMap(final JSONObject result,
        final Callback<Map<RadioType, RadioWifiInfo>> callback) {
        final Map<RadioType, RadioWifiInfo> radioWifiInfoMap = new HashMap<>();
        final RadioWifiInfo radioWifiInfo2P4 = new RadioWifiInfo();
        radioWifiInfo2P4.setRadioType(RadioType.G2P4);
        final List<WifiInfo> wifiInfoList2P4 = new ArrayList<>();
        radioWifiInfo2P4.setWifiInfoList(wifiInfoList2P4);
        final RadioWifiInfo radioWifiInfo5G = new RadioWifiInfo();
        radioWifiInfo5G.setRadioType(RadioType.G5);
        final List<WifiInfo> wifiInfoList5G = new ArrayList<>();
        radioWifiInfo5G.setWifiInfoList(wifiInfoList5G);

        boolean hasSwitch2P4;
        boolean hasSwitch5G;
        // These band labels must match the "RadioType" strings in both the "Radios" and "Lists"
        // arrays exactly, with case-sensitive comparison.
        final String key2P4 = "2.4G";
        final String key5G = "5G";

        try {
            hasSwitch2P4 = result.has("HardwareSwitch2.4G");
            hasSwitch5G = result.has("HardwareSwitch5G");

            if (hasSwitch2P4) {
                // Any value other than "TRUE" (case-insensitive), including a missing or empty
                // one, means disabled.
                radioWifiInfo2P4.setEnable("TRUE".equalsIgnoreCase(result.optString("HardwareSwitch2.4G")));
                radioWifiInfoMap.put(RadioType.G2P4, radioWifiInfo2P4);
            }
            if (hasSwitch5G) {
                radioWifiInfo5G.setEnable("TRUE".equalsIgnoreCase(result.optString("HardwareSwitch5G")));
                radioWifiInfoMap.put(RadioType.G5, radioWifiInfo5G);
            }

            // 获取当前信道
            final JSONArray radioArray = result.getJSONArray("Radios");
            // Stays 0 if "Radios" has no entry for that band. If a band appears twice, the last
            // entry wins.
            int channel2P4 = 0;
            int channel5G = 0;
            // The channels must be read before "Lists" below, because every SSID entry copies its
            // band's channel.
            if (radioArray != null) {
                for (int i = 0; i < radioArray.length(); i++) {
                    final JSONObject object = radioArray.getJSONObject(i);
                    // getString throws when "RadioType" is missing, and that fails the whole
                    // reply. The "Lists" loop uses optString, so there a missing type only skips
                    // the entry.
                    if (key2P4.equals(object.getString("RadioType"))) {
                        channel2P4 = object.getInt("Channel");
                    }
                    else if (key5G.equals(object.getString("RadioType"))) {
                        channel5G = object.getInt("Channel");
                    }
                }
            }

            final JSONArray listArray = result.optJSONArray("Lists");
            if (listArray != null) {
                for (int i = 0; i < listArray.length(); i++) {
                    final JSONObject object = listArray.getJSONObject(i);
                    final WifiInfo wifiInfo = new WifiInfo();
                    // SSID enable is true only for the exact string "1". This differs from the
                    // "TRUE" convention used for the hardware switch and advertisement flags.
                    wifiInfo.setEnable("1".equals(object.optString("Enable")));
                    wifiInfo.setSsid(object.optString("SSID"));
                    wifiInfo.setSsidIndex(object.optInt("SSIDIndex"));
                    wifiInfo.setSsidAdvertisementEnabled(
                        "TRUE".equalsIgnoreCase(object.optString("SSIDAdvertisementEnabled")));
                    wifiInfo.setStandard(object.optString("Standard"));
                    wifiInfo.setEncrypt(EncryptMode.createEncryptMode(object.optString("ENCRYPT")));
                    // An entry whose radio type is neither "2.4G" nor "5G" is built but then
                    // silently dropped.
                    if (key2P4.equals(object.optString("RadioType"))) {
                        wifiInfo.setChannel(channel2P4);
                        wifiInfo.setRadioType(RadioType.G2P4);
                        wifiInfoList2P4.add(wifiInfo);
                    }
                    else if (key5G.equals(object.optString("RadioType"))) {
                        wifiInfo.setChannel(channel5G);
                        wifiInfo.setRadioType(RadioType.G5);
                        wifiInfoList5G.add(wifiInfo);
                    }

                }
            }

        } catch (final JSONException e) {
            // Any JSON error discards the whole map and reports "-7". handle is not called
            // afterwards.
            Logger.error(logTag, String.valueOf(e), e);
            callback.exception(new ActionException("-7", e.getMessage()));
            return;
        }
        callback.handle(radioWifiInfoMap);
    }

    @Override
    public void triggerWholeNetWifiChannelAutoSelect(final String sessionId,
        final Callback<TriggerWholeNetWifiChannelAutoSelectResult> callback) {
        // The init check comes before argument checks, so an uninitialised SDK always reports "-9"
        // whatever the arguments are.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Only the session id is needed. The command carries no other parameters.
        if (StringUtils.isEmpty(sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .getGetCommond("TRIGGER_WHOLE_NET_WIFI_CHANNEL_AUTO_SELECT", sessionId);

        // The numeric argument differs for each operation in this class. The trailing session id
        // goes with the request.
        final Request<TriggerWholeNetWifiChannelAutoSelectResult> request = new Request<>(
            this,
            7083,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            jsonObject,
            callback,
            sessionId);

        sendRequest(request);
    }

    @Override
    public void setGatewayAcsStart(final String sessionId, final SetGatewayAcsStartParam setGatewayAcsStartParam,
        final Callback<SetGatewayAcsStartResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // The radio type is required because its value is read straight into the command. A null
        // here is rejected with "-5" rather than reaching getValue.
        if (StringUtils.isEmpty(sessionId) || setGatewayAcsStartParam == null
            || setGatewayAcsStartParam.getRadioType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .getGetCommond("SET_ONT_ACS_START", sessionId, setGatewayAcsStartParam.getRadioType().getValue());

        final Request<SetGatewayAcsStartResult> request = new Request<>(
            this,
            7085,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            jsonObject,
            callback,
            sessionId);

        sendRequest(request);
    }

    @Override
    public void refreshTopo(final String sessionId, final Callback<RefreshTopoResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper.getGetCommond("REFRESH_TOPO", sessionId);

        final Request<RefreshTopoResult> request = new Request<>(
            this,
            7086,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            jsonObject,
            callback,
            sessionId);

        sendRequest(request);
    }

    /**
     * Unlike the other operations, this one performs no init or session check and sends over TCP.
     * Its last request argument is a fixed number rather than the session id. The session id
     * travels in the JSON body as "Token".
     */
    public void getOntSecurityCode(final String sessionId, final String cmd, final Callback<String> callback) {
        final JSONObject rootObj = OntWrapper.jsonHeadExKernel();
        try {
            final JSONObject paramObj = new JSONObject();
            // A fresh sequence id is taken on every call, so two calls never share one.
            paramObj.put("SequenceId", SecurityUtils.getSequenceId());
            paramObj.put("CmdType", "gatewayManager.getOntSecurityCode");
            // "Parameter" carries the Base64 encoding of the inner object's JSON text, not a
            // nested JSON object.
            rootObj.put("Parameter", Base64Util.encode(paramObj.toString()));
            rootObj.put("Token", sessionId);
            rootObj.put("RpcMethod", "SetPlug-inParameterValues");
        } catch (final JSONException e) {
            // A JSONException here is only logged. Execution continues to the send below with
            // whatever fields were already set.
            Logger.error(logTag, "", e);
        }

        final Request<String> request = new Request<>(
            this,
            7084,
            Request.Method.TCP,
            "rest/TransmissionOnt?",
            rootObj,
            callback,
            27998);
        sendRequest(request);
    }

    @Override
    public void startIpPingDiagnostics(final String sessionId, final IpPingDiagnosticsInfo ipPingDiagnosticsInfo,
        final Callback<StartIpPingDiagnosticsResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // The diagnostics info object must be non-null. Its fields are not checked here and go to
        // the packet builder as given.
        if (StringUtils.isEmpty(sessionId) || ipPingDiagnosticsInfo == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .setIpPingDiagnosticsPacket("START_IP_PING_DIAGNOSTICS", sessionId, ipPingDiagnosticsInfo);
        final Request<StartIpPingDiagnosticsResult> request = new Request<>(
            this,
            7088,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            jsonObject,
            callback,
            sessionId);
        sendRequest(request);
    }

    @Override
    public void getIpPingDiagnosticsResult(final String sessionId, final Callback<IpPingDiagnosticsResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .getGetCommond("GET_IP_PING_DIAGNOSTICS_RESULT", sessionId);
        final Request<IpPingDiagnosticsResult> request = new Request<>(
            this,
            7089,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            jsonObject,
            callback,
            sessionId);
        sendRequest(request);
    }

    @Override
    public void getPortMappingInfo(final String sessionId, final Callback<List<PortMappingInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper.getGetCommond("GET_PORT_MAPPING_INFO", sessionId);
        final Request<List<PortMappingInfo>> request = new Request<>(
            this,
            7090,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            jsonObject,
            callback,
            sessionId);
        sendRequest(request);
    }

    @Override
    public void addPortMapping(final String sessionId, final SinglePortMapping singlePortMapping,
        final Callback<AddPortMappingResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Only the mapping object's presence is checked. Its contents are passed to the packet
        // builder unchanged.
        if (StringUtils.isEmpty(sessionId) || singlePortMapping == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .setPortMappingPacket("ADD_PORT_MAPPING", sessionId, singlePortMapping);
        final Request<AddPortMappingResult> request = new Request<>(
            this,
            7091,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            jsonObject,
            callback,
            sessionId);
        sendRequest(request);
    }

    @Override
    public void deletePortMapping(final String sessionId, final PortMappingSwitchInfo portMappingSwitchInfo,
        final Callback<DeletePortMappingResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(sessionId) || portMappingSwitchInfo == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The mapping is addressed by WAN name plus index. The index is sent as its decimal
        // string, for example 3 becomes "3". The WAN name is not null-checked.
        final JSONObject jsonObject = CmdWrapper.getGetCommond("DELETE_PORT_MAPPING", sessionId,
                portMappingSwitchInfo.getWanName(), String.valueOf(portMappingSwitchInfo.getPortMappingIndex()));

        final Request<DeletePortMappingResult> request = new Request<DeletePortMappingResult>(this,
            7092, Request.Method.GET, "rest/TransmissionOnt?", jsonObject,
            callback, sessionId);
        sendRequest(request);
    }

    @Override
    public void setPortMappingSwitch(final String sessionId, final PortMappingSwitchInfo portMappingSwitchInfo,
        final Callback<SetPortMappingSwitchResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(sessionId) || portMappingSwitchInfo == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The switch state goes on the wire as "1" or "0", not as "true" or "false".
        final String isEnable = portMappingSwitchInfo.isEnable() ? "1" : "0";
        // The argument order of WAN name, index, then state is positional and must match what the
        // command expects.
        final JSONObject jsonObject = CmdWrapper.getGetCommond("SET_PORT_MAPPING_SWITCH", sessionId,
                portMappingSwitchInfo.getWanName(), String.valueOf(portMappingSwitchInfo.getPortMappingIndex()),
                isEnable);
        final Request<SetPortMappingSwitchResult> request = new Request<SetPortMappingSwitchResult>(this,
                7093, Request.Method.GET, "rest/TransmissionOnt?",
                jsonObject, callback, sessionId);
        sendRequest(request);
    }

    @Override
    public void getDHCPStaticIPList(final String sessionId, final List<String> ontIdList,
        final Callback<List<DHCPIpInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // The ONT id list is not checked, so null or empty goes to the packet builder as given.
        if (StringUtils.isEmpty(sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .setDHCPStaticIPPacket("GET_DHCP_STATIC_IP", sessionId, ontIdList);
        final Request<List<DHCPIpInfo>> request = new Request<List<DHCPIpInfo>>(this, 7094,
                Request.Method.GET, "rest/TransmissionOnt?", jsonObject, callback, sessionId);
        sendRequest(request);
    }

    @Override
    public void setOrAddDHCPStaticIp(final String sessionId, final DHCPIpInfo dhcpIpInfo,
        final Callback<SetOrAddDHCPStaticIPResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(sessionId) || dhcpIpInfo == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The MAC and IP address are sent as given. Neither is checked for null or format here.
        final JSONObject jsonObject = CmdWrapper.getGetCommond("SET_DHCP_STATIC_IP", sessionId,
                dhcpIpInfo.getMac(), dhcpIpInfo.getIpAddr());
        final Request<SetOrAddDHCPStaticIPResult> request = new Request<>(this, 7095,
                Request.Method.GET, "rest/TransmissionOnt?", jsonObject, callback, sessionId);
        sendRequest(request);
    }

    @Override
    public void deleteDHCPStaticIp(final String sessionId, final List<String> ontIdList,
        final Callback<DeleteDHCPStaticIPResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // As with the query above, the id list is not checked before the delete command is built.
        if (StringUtils.isEmpty(sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .setDHCPStaticIPPacket("DELETE_DHCP_STATIC_IP", sessionId, ontIdList);
        final Request<DeleteDHCPStaticIPResult> request = new Request<DeleteDHCPStaticIPResult>(this,
            7096,
            Request.Method.GET, "rest/TransmissionOnt?", jsonObject, callback, sessionId);
        sendRequest(request);
    }

    @Override
    public void getHomeNetworkTrafficInfoList(final String sessionId,
        final GetHomeNetworkTrafficInfoListConfig getHomeNetworkTrafficInfoListConfig,
        final Callback<List<HomeNetworkDayTrafficInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // Both the start and end time must be present. Their order is not checked here.
        if (StringUtils.isEmpty(sessionId) || getHomeNetworkTrafficInfoListConfig == null
            || getHomeNetworkTrafficInfoListConfig.getStartTime() == null
            || getHomeNetworkTrafficInfoListConfig.getEndTime() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .setHomeNetworkTrafficPacket(sessionId, getHomeNetworkTrafficInfoListConfig);
        // This is the only operation in the class that targets the DPI statistics path instead of
        // "rest/TransmissionOnt?".
        final Request<List<HomeNetworkDayTrafficInfo>> request = new Request<>(this,
            7097,
            Request.Method.GET, "/rest/dpi-service/v1/homenetwork-statistics/traffic", jsonObject, callback,
            sessionId);
        sendRequest(request);
    }

    @Override
    public void rebootAp(final String sessionId, final String apId, final Callback<RebootApResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A null apId is rejected, but an empty apId passes, unlike the session id, which must
        // also be non-empty.
        if (StringUtils.isEmpty(sessionId) || apId == null) {
            callback.exception(
                new ActionException("-5", "invalid parameter"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper.getGetCommond("SET_EXTAP_REBOOT", sessionId, apId);
        final Request<RebootApResult> request = new Request<>(this, 7098,
                Request.Method.GET, "rest/TransmissionOnt?", jsonObject, callback, sessionId);
        sendRequest(request);
    }

    @Override
    public void getWiFiInfoAll(final String sessionId, final Callback<WiFiInfoAll> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(sessionId)) {
            callback.exception(
                new ActionException("-5", "invalid parameter"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper.getGetCommond("GET_WIFI_INFO_ALL", sessionId);
        final Request<WiFiInfoAll> request = new Request<>(this, 7099,
                Request.Method.GET, "rest/TransmissionOnt?", jsonObject, callback, sessionId);
        sendRequest(request);
    }

    @Override
    public void deleteParentControlTemplateList(final String sessionId, final List<String> list,
        final Callback<DeletParentControlTemplateListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A null list is rejected, but an empty list passes through and builds a delete command
        // with no templates.
        if (StringUtils.isEmpty(sessionId) || list == null) {
            callback.exception(
                new ActionException("-5", "invalid parameter"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .setDeleteParentPacket("DEL_PARENTAL_CTRL_TEMPLATE_LIST", sessionId, list);
        final Request<DeletParentControlTemplateListResult> request = new Request<>(this,
            7101,
            Request.Method.GET, "rest/TransmissionOnt?", jsonObject, callback, sessionId);
        sendRequest(request);
    }

    /**
     * Builds a SelfCheckResult from the first entry of selfCheckResults. A missing or empty array
     * still calls handle(), with an empty item list and no id or date set.
     */
    private static void parseSelfCheckResult(JSONObject json, Callback<SelfCheckResult> callback)
    {
        SelfCheckResult selfCheckResult = new SelfCheckResult();
        JSONArray jsay = json.optJSONArray("selfCheckResults");
        List<SelfCheckItem> selfCheckItemList = new ArrayList<SelfCheckItem>();
        selfCheckResult.setSelfCheckItemList(selfCheckItemList);
        // An empty array takes the same path as a missing one, so callers never receive a null
        // item list.
        if (jsay == null || jsay.length() <= 0)
        {
            callback.handle(selfCheckResult);
            return;
        }
        try
        {
            // Only the first self-check record is read. Any further entries in selfCheckResults
            // are ignored.
            JSONObject jo = jsay.getJSONObject(0);
            selfCheckResult.setResultId(jo.optString("id"));
            // Only the text "true", ignoring case, counts as acknowledged. A missing field gives
            // false.
            selfCheckResult.setAcknowledge("true".equalsIgnoreCase(jo.optString("acknowledged")));
            // dataTime arrives in seconds while Date takes milliseconds, so 1700 becomes 1,700,000
            // ms. A missing field gives 0, which is the epoch.
            Date date = new Date(jo.optLong("dataTime") * 1000);
            selfCheckResult.setDateTime(date);
            selfCheckResult.setSelfCheckItemList(selfCheckItemList);
            JSONArray results = jo.optJSONArray("results");
            if (results != null)
            {
                for (int i = 0; i < results.length(); i++)
                {
                    // Entries that are not JSON objects are skipped rather than failing the parse.
                    JSONObject resultobj = results.optJSONObject(i);
                    if (resultobj == null)
                    {
                        continue;
                    }
                    SelfCheckItem item = new SelfCheckItem();
                    item.setCheckItemId(resultobj.optString("checkItemId"));
                    item.setOptimizedItemId(resultobj.optString("optimizedItemId"));
                    item.setDescriptionId(resultobj.optString("descriptionId"));
                    selfCheckItemList.add(item);
                }
            }
        }
        catch (JSONException e)
        {
            // Unlike the other parsers, a JSON error here is only logged. The callback still gets
            // handle() with whatever was filled in before the failure, and never gets exception().
            Logger.error(logTag, String.valueOf(e));
        }
        callback.handle(selfCheckResult);
    }

    /**
     * Builds one PortMappingInfo per WAN entry in "List". A missing List gives an empty result.
     * One malformed entry fails the whole call with "-7", and no partial list is delivered.
     */
    private static void parsePortMappingInfo(final JSONObject json, final Callback<List<PortMappingInfo>> callback)
    {
        Logger.info(logTag, json.toString());
        List<PortMappingInfo> portMappingInfoList = new ArrayList<PortMappingInfo>();
        JSONArray ruleList = json.optJSONArray("List");
        if (ruleList != null)
        {
            try
            {
                for (int i = 0; i < ruleList.length(); ++i)
                {
                    PortMappingInfo portMappingInfo = new PortMappingInfo();
                    portMappingInfo.setWanName(JsonUtil.getParameter(ruleList.getJSONObject(i), "WANName"));
                    List<PortMapping> portMappingList = new ArrayList<PortMapping>();
                    // A WAN entry without MapList still appears in the result, with an empty
                    // mapping list.
                    JSONArray mapList = ruleList.getJSONObject(i).optJSONArray("MapList");
                    if (mapList != null)
                    {
                        for (int j = 0; j < mapList.length(); ++j)
                        {
                            portMappingList.add(new PortMapping(mapList.getJSONObject(j)));
                        }
                    }
                    portMappingInfo.setPortMappingList(portMappingList);
                    portMappingInfoList.add(portMappingInfo);
                }
            }
            catch (JSONException e)
            {
                Logger.error(logTag, "callbackGetPortMappingInfo " + e);
                callback.exception(new ActionException("-7", e.getMessage()));
                return;
            }
        }
        callback.handle(portMappingInfoList);
    }

    /**
     * Builds MAC/IP pairs from "List". A missing List gives an empty result. Any malformed entry
     * fails the whole call with "-7".
     */
    private static void parseDhcpIpInfoList(final JSONObject json, final Callback<List<DHCPIpInfo>> callback)
    {
        Logger.info(logTag, json.toString());
        List<DHCPIpInfo> dhcpIpInfoList = new ArrayList<DHCPIpInfo>();
        JSONArray ruleList = json.optJSONArray("List");
        if (ruleList != null)
        {
            try
            {
                for (int i = 0; i < ruleList.length(); ++i)
                {
                    DHCPIpInfo dhcpIpInfo = new DHCPIpInfo();
                    dhcpIpInfo.setMac(JsonUtil.getParameter(ruleList.getJSONObject(i), "Mac"));
                    dhcpIpInfo.setIpAddr(JsonUtil.getParameter(ruleList.getJSONObject(i), "IpAddr"));
                    dhcpIpInfoList.add(dhcpIpInfo);
                }
            }
            catch (JSONException e)
            {
                Logger.error(logTag, "callbackGetDHCPStaticIPList " + e);
                callback.exception(new ActionException("-7", e.getMessage()));
                return;
            }
        }
        callback.handle(dhcpIpInfoList);
    }

    /**
     * Builds per-day traffic records from homeNetworkTrafficInfoList. A JSON error or a bad day
     * string fails the whole call with "-7". A missing list gives an empty result.
     */
    private static void parseHomeNetworkDayTrafficList(final JSONObject json,
        final Callback<List<HomeNetworkDayTrafficInfo>> callback)
    {
        Logger.info(logTag, json.toString());
        List<HomeNetworkDayTrafficInfo> trafficInfoList = new ArrayList<HomeNetworkDayTrafficInfo>();
        JSONArray ruleList = json.optJSONArray("homeNetworkTrafficInfoList");
        if (ruleList != null)
        {
            try
            {
                for (int i = 0; i < ruleList.length(); ++i)
                {
                    HomeNetworkDayTrafficInfo trafficInfo = new HomeNetworkDayTrafficInfo();

                    // A new SimpleDateFormat is built for each entry because the class keeps
                    // mutable parse state and is not thread-safe. The day field is read as eight
                    // digits of year, month and day. Text that cannot be parsed throws
                    // ParseException, which is handled below like a JSON error.
                    trafficInfo.setDate((new SimpleDateFormat("yyyyMMdd")).parse(JsonUtil.getParameter(ruleList.getJSONObject(i),
                        "day")));
                    List<HomeNetworkTrafficInfo> trafficlist = new ArrayList<HomeNetworkTrafficInfo>();
                    JSONArray trafficArray = ruleList.getJSONObject(i).optJSONArray("trafficInfoList");

                    if (trafficArray != null)
                    {
                        for (int j = 0; j < trafficArray.length(); ++j)
                        {
                            trafficlist.add(new HomeNetworkTrafficInfo(trafficArray.getJSONObject(j)));
                        }
                    }
                    trafficInfo.setTrafficInfoList(trafficlist);
                    trafficInfoList.add(trafficInfo);
                }
            }
            catch (JSONException e)
            {
                Logger.error(logTag, "callbackGetHomeNetworkTrafficInfoList " + e);
                callback.exception(new ActionException("-7", e.getMessage()));
                return;
            }
            catch (ParseException e)
            {
                Logger.error(logTag, "callbackGetHomeNetworkTrafficInfoList " + e);
                callback.exception(new ActionException("-7", e.getMessage()));
                return;
            }
        }
        callback.handle(trafficInfoList);
    }

    /**
     * Builds the WiFi overview from SSID entries in "Lists" and timers in "WiFiTimer". Either
     * array may be missing and then yields an empty list. A non-object entry in either one fails
     * the whole call with "-7".
     */
    private static void parseWifiInfoAll(final JSONObject json, final Callback<WiFiInfoAll> callback)
    {
        Logger.info(logTag, json.toString());
        WiFiInfoAll wiFiInfoAll = new WiFiInfoAll();
        wiFiInfoAll.setGet2P4GHardwareSwitch(json.optString("HardwareSwitch2.4G"));
        wiFiInfoAll.setGet5GHardwareSwitch(json.optString("HardwareSwitch5G"));
        wiFiInfoAll.setSetDualbandCombine(json.optBoolean("DualbandCombine"));
        // Whether the key is present and what it holds are kept apart. Presence means the gateway
        // supports band combining, and the boolean is the current setting. A missing key gives
        // unsupported and false.
        if (json.has("DualbandCombine"))
        {
            wiFiInfoAll.setSupportDualbandCombine(true);
        }
        else
        {
            wiFiInfoAll.setSupportDualbandCombine(false);
        }
        List<WifiInfo> wifiInfoList = new ArrayList<WifiInfo>();
        List<WifiTimer> wifiTimerList = new ArrayList<WifiTimer>();
        wiFiInfoAll.setWifiInfoList(wifiInfoList);
        wiFiInfoAll.setWifiTimerList(wifiTimerList);
        JSONArray lists = json.optJSONArray("Lists");
        JSONArray timerlist = json.optJSONArray("WiFiTimer");
        try
        {
            if (lists != null)
            {
                for (int i = 0; i < lists.length(); ++i)
                {
                    JSONObject list = lists.getJSONObject(i);
                    WifiInfo wifiInfo = new WifiInfo();
                    wifiInfo.setSsidIndex(list.optInt("SSIDIndex"));
                    wifiInfo.setSsid(list.optString("SSID"));
                    wifiInfo.setEncrypt(EncryptMode.createEncryptMode(list.optString("ENCRYPT")));
                    // Flags here follow different conventions. Enable and serviceEnable must be
                    // exactly "1". SSIDAdvertisementEnabled is compared with "TRUE" ignoring case.
                    // AutoChannelEnable is read as a JSON boolean. Anything else, including a
                    // missing key, counts as false.
                    wifiInfo.setEnable("1".equals(JsonUtil.getParameter(list, "Enable")));
                    wifiInfo.setRadioType(RadioType.createRadioType(list.optString("RadioType")));
                    wifiInfo.setChannel(list.optInt("Channel"));
                    wifiInfo.setSsidAdvertisementEnabled("TRUE".equalsIgnoreCase(list.optString("SSIDAdvertisementEnabled")));
                    wifiInfo.setStandard(list.optString("Standard"));
                    wifiInfo.setServiceEnable("1".equals(JsonUtil.getParameter(list, "serviceEnable")));
                    wifiInfo.setFrequencyWidth(list.optString("FrequencyWidth"));
                    wifiInfo.setTransmitPower(list.optString("TransmitPower"));
                    wifiInfo.setAutoChannelEnable(list.optBoolean("AutoChannelEnable"));
                    wifiInfo.setChannelsInUse(list.optString("ChannelsInUse"));
                    wifiInfo.setAcsMode(AcsMode.createAcsMode(list.optString("AcsMode")));
                    wifiInfo.setPassword(list.optString("PWD"));
                    wifiInfoList.add(wifiInfo);
                }
            }
            if (timerlist != null)
            {
                for (int i = 0; i < timerlist.length(); ++i)
                {
                    JSONObject timer = timerlist.getJSONObject(i);
                    WifiTimer wifiTimer = new WifiTimer();
                    // Timer Enable uses the "TRUE" text convention, not the "1" used for SSID
                    // Enable.
                    wifiTimer.setEnabled("TRUE".equalsIgnoreCase(timer.optString("Enable")));
                    wifiTimer.setStartTime(timer.optString("StartTime"));
                    wifiTimer.setEndTime(timer.optString("EndTime"));
                    wifiTimerList.add(wifiTimer);
                }
            }
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "callbackGetDHCPStaticIPList " + e);
            callback.exception(new ActionException("-7", e.getMessage()));
            return;
        }
        callback.handle(wiFiInfoAll);
    }

    /**
     * Has no failure path. A missing SuccessList gives an empty list, and each entry is taken as
     * text through optString.
     */
    private static void parseDeleteParentControlTemplateResult(final JSONObject json,
        final Callback<DeletParentControlTemplateListResult> callback)
    {
        Logger.info(logTag, json.toString());
        DeletParentControlTemplateListResult ParentControlTemplateResult = new DeletParentControlTemplateListResult();
        JSONArray successList = json.optJSONArray("SuccessList");
        List<String> successStrings = new ArrayList<String>();
        if (successList != null)
        {
            for (int i = 0; i < successList.length(); i++)
            {
                successStrings.add(successList.optString(i));
            }
        }
        ParentControlTemplateResult.setSuccessList(successStrings);

        callback.handle(ParentControlTemplateResult);
    }

    /**
     * Fills LED state, optional optical module readings and WAN status from the uplink reply.
     */
    private static void parseUpLinkInfo(final JSONObject json, final Callback<UpLinkInfo> callback)
    {
        Logger.info(logTag, json.toString());
        UpLinkInfo upLinkInfo = new UpLinkInfo();
        try
        {
            // Led is the one required field. getBoolean throws if it is missing or not a boolean,
            // and that fails the whole call with "-7". OpticalModule and WAN are both optional.
            if (json.getBoolean("Led"))
            {
                upLinkInfo.setLedStatus(UpLinkInfo.LedStatus.LedStatusON.getValue());
            }
            else
            {
                upLinkInfo.setLedStatus(UpLinkInfo.LedStatus.LedStatusOFF.getValue());
            }

            JSONObject opticalModule = json.optJSONObject("OpticalModule");
            if (opticalModule != null)
            {
                upLinkInfo.getOpticalModule().setCurrent(opticalModule.optString("BiasCurrent"));
                upLinkInfo.getOpticalModule().setRXPower(opticalModule.optString("RXPower"));
                upLinkInfo.getOpticalModule().setTemperature(opticalModule.optString("TransceiverTemperature"));
                upLinkInfo.getOpticalModule().setTXPower(opticalModule.optString("TXPower"));
                upLinkInfo.getOpticalModule().setVottage(opticalModule.optString("SupplyVottage"));
            }
            JSONArray wAN = json.optJSONArray("WAN");

            if (wAN != null)
            {
                for (int i = 0; i < wAN.length(); ++i)
                {
                    // Any non-object WAN entry fails the whole call. Entries already added are
                    // discarded with the result.
                    upLinkInfo.getwANStatusList().add(new WANInfo(wAN.getJSONObject(i)));
                }
            }
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "callbackGetUplinkInfo " + e);
            callback.exception(new ActionException("-7", e.getMessage()));
            return;
        }
        callback.handle(upLinkInfo);
        return;

    }

    /**
     * Builds parent-control templates from "List". A missing or empty list calls handle() with an
     * empty list. Non-object entries are skipped.
     */
    private static void parseAttachParentControlTemplates(final JSONObject json, final Callback<List<AttachParentControlTemplate>> callback)
    {

        List<AttachParentControlTemplate> templateList = new ArrayList<AttachParentControlTemplate>();
        JSONArray templateJsonArray = JsonUtil.getArrayParameter(json, "List");
        if (templateJsonArray == null || templateJsonArray.length() <= 0)
        {
            callback.handle(templateList);
            return;
        }

        for (int i = 0; i < templateJsonArray.length(); i++)
        {
            JSONObject template = templateJsonArray.optJSONObject(i);
            if (template == null)
            {
                continue;
            }
            AttachParentControlTemplate attachParentControlTemplate = new AttachParentControlTemplate();
            String templateName = JsonUtil.getParameter(template, "Name");
            attachParentControlTemplate.setTemplateName(templateName);
            String aliasName = templateName;
            // AliasName falls back to Name when the key is absent. A key that is present but empty
            // keeps the empty value.
            if (template.has("AliasName"))
            {
                aliasName = JsonUtil.getParameter(template, "AliasName");
            }
            attachParentControlTemplate.setAliasName(aliasName);
            attachParentControlTemplate.setControlList(parseControlSegmentList(JsonUtil.getArrayParameter(template, "Duration")));
            if ("1".equals(JsonUtil.getParameter(template, "UrlFilterEnable")))
                attachParentControlTemplate.setUrlFilterEnable(true);
            else
                attachParentControlTemplate.setUrlFilterEnable(false);
            attachParentControlTemplate.setUrlFilterPolicy(UrlFilterPolicy.createUrlFilterPolicy(JsonUtil.getParameter(template,
                "UrlFilterPolicy")));
            attachParentControlTemplate.setUrlFilterList(parseStringList(JsonUtil.getArrayParameter(template, "UrlFilterList")));
            // A template counts as enabled unless Enabled is "FALSE" in any case, so a missing
            // flag means enabled. UrlFilterEnable instead must be exactly "1" to count as on.
            attachParentControlTemplate.setEnable(!"FALSE".equalsIgnoreCase(JsonUtil.getParameter(template, "Enabled")));
            attachParentControlTemplate.setMacList(parseStringList2(JsonUtil.getArrayParameter(template, "MACList")));
            templateList.add(attachParentControlTemplate);
        }

        callback.handle(templateList);
        return;
    }

    /**
     * Returns an empty list for a null or empty array. Non-string entries are taken as text
     * through optString.
     */
    private static List<String> parseStringList2(final JSONArray jsay)
    {
        List<String> stringList = new ArrayList<String>();

        if (jsay == null || jsay.length() <= 0)
        {
            return stringList;
        }
        for (int i = 0; i < jsay.length(); i++)
        {
            stringList.add(jsay.optString(i));
        }
        return stringList;
    }

    /**
     * Builds one ControlSegment per array index, in order.
     */
    private static List<ControlSegment> parseControlSegmentList(final JSONArray jsay)
    {
        List<ControlSegment> controlList = new ArrayList<ControlSegment>();

        for (int i = 0; i < jsay.length(); i++)
        {
            JSONObject jo = jsay.optJSONObject(i);
            ControlSegment controlSegment = new ControlSegment();
            controlSegment.setStartTime(JsonUtil.getParameter(jo, "StartTime"));
            controlSegment.setEndTime(JsonUtil.getParameter(jo, "EndTime"));
            controlSegment.setDayOfWeeks(parseWeekDays(JsonUtil.getParameter(jo, "RepeatDay")));
            for (RepeatMode mode : RepeatMode.values())
            {
                // RepeatMode must match an enum constant name exactly, including case. If nothing
                // matches, the segment's repeat mode is left as the default set by ControlSegment.
                if (mode.name().equals(JsonUtil.getParameter(jo, "RepeatMode")))
                {
                    controlSegment.setRepeatMode(mode);
                    break;
                }
            }
            // A segment is enabled unless Enabled is "false" in any case, so a missing flag means
            // enabled.
            controlSegment.setEnable(!"false".equalsIgnoreCase(JsonUtil.getParameter(jo, "Enabled")));
            controlList.add(controlSegment);
        }
        return controlList;
    }

    /**
     * Produces one entry per index of "List", in order, with nothing skipped. A missing List gives
     * an empty result.
     */
    private static void parseOkcDevInfoList(JSONObject json, Callback<List<OKCDevInfo>> cp)
    {
        List<OKCDevInfo> lst = new ArrayList<OKCDevInfo>();
        JSONArray array = json.optJSONArray("List");
        if (array != null)
        {
            for (int i = 0; i < array.length(); i++)
            {
                lst.add(new OKCDevInfo(array.optJSONObject(i)));
            }
        }
        cp.handle(lst);
    }

    /**
     * Same shape as the device list. A missing List gives an empty result, and order is preserved.
     */
    private static void parseOkcWhiteInfoList(JSONObject json, Callback<List<OKCWhiteInfo>> cp)
    {
        List<OKCWhiteInfo> lst = new ArrayList<OKCWhiteInfo>();
        JSONArray array = json.optJSONArray("List");
        if (array != null)
        {
            for (int i = 0; i < array.length(); i++)
            {
                lst.add(new OKCWhiteInfo(array.optJSONObject(i)));
            }
        }
        cp.handle(lst);
    }

    @Override
    public void getWlanRadioInfo(String deviceSn, GetWlanRadioInfoParam param, Callback<List<WlanRadioInfo>> callback)
    {
        // The init check comes before argument checks. An uninitialised SDK therefore reports "-9"
        // even when the arguments are also invalid.
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        // A radio type is required along with the serial number, since the packet is built from
        // it.
        if (StringUtils.isEmpty(deviceSn) || param == null || param.getWlanRadioType() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject params = CmdWrapper.getWlanRadioInfoPacket("GET_WLAN_RADIO_INFO", deviceSn, param);
        Request<List<WlanRadioInfo>> request = new Request<List<WlanRadioInfo>>(this,
            7114, Method.GET,
            "rest/TransmissionOnt?", params, callback, deviceSn);

        // Sent directly through sendRequest. These radio calls have no isFromACS choice, unlike
        // the gateway config and WAN calls below.
        this.sendRequest(request);
    }

    @Override
    public void setWlanRadioInfo(String deviceSn, SetWlanRadioInfoParam param, Callback<SetWlanRadioInfoResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceSn) || param == null || param.getWlanRadioType() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject params = CmdWrapper.setWlanRadioInfoPacket("SET_WLAN_RADIO_INFO", deviceSn, param);
        Request<SetWlanRadioInfoResult> request = new Request<SetWlanRadioInfoResult>(this,
            7115, Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceSn);

        this.sendRequest(request);
    }

    @Override
    public void getGatewayConfigStatus(final String deviceSn, final boolean isFromACS, final Callback<GetGatewayConfigStatusResult> callback)
    {

        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceSn))
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject params = CmdWrapper.getGetCommond("GET_HG_CONFIG_STATUS", deviceSn);
        Request<GetGatewayConfigStatusResult> request = new Request<GetGatewayConfigStatusResult>(this,
            7116, Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceSn);
        // The isFromACS flag is handed to sendWithTransport, which decides how the request is sent.
        sendWithTransport(isFromACS, request);

    }

    @Override
    public void setGatewayConfigStatus(final String deviceSn, final boolean isFromACS, final SetGatewayConfigStatusParam param,
        final Callback<SetGatewayConfigStatusResult> callback)
    {

        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceSn) || param == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Callers must set a config status on param. The check above covers only param itself.
        JSONObject params = CmdWrapper.getGetCommond("SET_HG_CONFIG_STATUS", deviceSn, param.getConfigStatus().getValue());
        Request<SetGatewayConfigStatusResult> request = new Request<SetGatewayConfigStatusResult>(this,
            7117, Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceSn);
        sendWithTransport(isFromACS, request);

    }

    @Override
    public void getInternetWanInfo(final String deviceSn, final boolean isFromACS, final Callback<InternetWanInfo> callback)
    {

        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(deviceSn))
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject params = CmdWrapper.getGetCommond("GET_INTERNET_WAN_INFO", deviceSn);
        Request<InternetWanInfo> request = new Request<InternetWanInfo>(this,
            7118, Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceSn);
        sendWithTransport(isFromACS, request);

    }

    @Override
    public void setInternetWanInfo(final String deviceSn, final boolean isFromACS, final InternetWanInfo param,
        final Callback<SetInternetWanInfoResult> callback)
    {

        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        // The WAN info object is required, because the whole object is packed into the command.
        if (StringUtils.isEmpty(deviceSn) || param == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject params = CmdWrapper.setInternetWanInfo("SET_INTERNET_WAN_INFO", deviceSn, param);
        Request<SetInternetWanInfoResult> request = new Request<SetInternetWanInfoResult>(this,
            7119, Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceSn);
        sendWithTransport(isFromACS, request);

    }

    /**
     * The default returns pwd unchanged. A subclass may override it to transform the Wi-Fi
     * password.
     */
    protected String wifiInfoOntNearGetPwd(String pwd, WifiInfo wifiInfo) {
        return pwd;
    }

    @Override
    public void setWebUserPassword(String deviceId, boolean isHttpMode, SetWebUserPasswordParam passwordParam,
            Callback<SetWebUserPasswordResult> callback) {
        // The init check runs before argument checks, so an SDK that has not been initialised
        // always reports "-9", even when the arguments are also bad.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A null or empty deviceId, or a null passwordParam, fails here and no request is built.
        if (StringUtils.isEmpty(deviceId) || passwordParam == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject passwordParamJson = CmdWrapper.setInternetWanInfo("SET_WEB_PASSWD", deviceId, passwordParam);
        // GET is only the default. sendWithTransport switches this request to TCP on port 27998
        // unless isHttpMode is true.
        Request<SetWebUserPasswordResult> request =
                new Request<>(this, 7120, Request.Method.GET, "rest/TransmissionOnt?", passwordParamJson, callback, deviceId);
        sendWithTransport(isHttpMode, request);
    }

    @Override
    public void getWiFiInfoAllWithoutLogin(String deviceId, Callback<WiFiInfoAll> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The packet is built for reading all Wi-Fi settings without a web login.
        JSONObject wifiInfoData = CmdWrapper.getGetCommond("GET_WIFI_INFO_ALL", deviceId);
        Request<WiFiInfoAll> request =
                new Request<>(this, 7099, Request.Method.TCP, "rest/TransmissionOnt?", wifiInfoData, callback, deviceId);
        //获取Wi-Fi信息是在未登陆状态下，GW的端口为27998
        request.setPort(27998);
        // SSL is enabled together with the without-login port, matching sendWithTransport's
        // non-HTTP branch.
        request.setSupportSSLFlag(true);
        sendRequest(request);

    }

    @Override
    public void setWifiInfoWithoutLogin(String deviceId, int ssidIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // A null encrypt mode, an empty SSID or a negative power level is rejected. A power level
        // of 0.0 is accepted.
        boolean isSetParamInvalid =
                (wifiInfo == null || wifiInfo.getEncrypt() == null || StringUtils.isEmpty(wifiInfo.getSsid()) || wifiInfo.getPowerLevel() < 0.0);
        if (isSetParamInvalid) {
            callback.exception(new ActionException("-5"));
            return;
        }

        String password = wifiInfo.getPassword();
        // Open encryption always sends an empty password, whatever wifiInfo carries, so a stale
        // password is never forwarded.
        if (EncryptMode.OPEN == wifiInfo.getEncrypt()) {
            password = "";
        }

        // The final argument is false here, the same as plugin gateways get in
        // sendSetWifiInfoRequest.
        JSONObject wifiSetData = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, password, wifiInfo, false);

        Request<SetWifiInfoResult> request =
                new Request<>(this, 7045, Request.Method.TCP, "rest/TransmissionOnt?", wifiSetData, callback, deviceId);

        //设置Wi-Fi信息是在未登陆状态下，GW的端口为27998
        request.setPort(27998);
        request.setSupportSSLFlag(true);
        sendRequest(request);
    }

    @Override
    public void disableWifiWps(String deviceId, int ssidIndex, Callback<DisableWifiWpsResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        // ssidIndex is sent as its decimal string. It is not range-checked here.
        JSONObject body = CmdWrapper.getGetCommond("WPS_OFF", deviceId, String.valueOf(ssidIndex));
        Request<DisableWifiWpsResult> request =
                new Request<>(this, 7021, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void getWifiWpsStatus(String deviceId, int ssidIndex, Callback<WifiWpsStateResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        JSONObject body = CmdWrapper.getGetCommond("GET_WLAN_WPS_STATUS", deviceId, String.valueOf(ssidIndex));
        Request<WifiWpsStateResult> request =
                new Request<>(this, 7022, Request.Method.GET, "rest/TransmissionOnt?", body, callback, deviceId);
        sendRequest(request);
    }

    @Override
    public void setWebpwdAndWifiInfo(String deviceId, boolean isHttpMode, WebPwdAndWifiInfo webpwdAndWifiInfo,
            Callback<WebPwdAndWifiInfoResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || webpwdAndWifiInfo == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject passwordParamJson =
                CmdWrapper.setWebpwdAndWifiInfo("SET_WEBPWD_WIFI_INFO", deviceId, webpwdAndWifiInfo);
        Request<WebPwdAndWifiInfoResult> request =
                new Request<>(this, 7123, Request.Method.GET, "rest/TransmissionOnt?", passwordParamJson, callback,
                        deviceId);
        sendWithTransport(isHttpMode, request);
    }

    /**
     * Non-HTTP mode moves the request to TCP with SSL on port 27998, the same port the
     * without-login calls use. HTTP mode keeps the method and path the request was built with.
     */
    private void sendWithTransport(boolean isHttpMode, Request<?> request) {
        if (!isHttpMode) {
            request.setMethod(Request.Method.TCP);
            request.setPort(27998);
            request.setSupportSSLFlag(true);
        }
        sendRequest(request);
    }

    @Override
    public void getLanEdgeOntInfo(String deviceId, List<Integer> lanList, Callback<List<LanEdgeOntInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // lanList is not validated here and is passed to CmdWrapper as given.
        JSONObject md5DataJson = CmdWrapper.getLanInfo("GET_LAN_EDGE_ONT_INFO", deviceId, lanList);
        Request<List<LanEdgeOntInfo>> request =
                new Request<>(this, 7124, Request.Method.GET, "rest/TransmissionOnt?", md5DataJson, callback, deviceId);
        sendRequest(request);
    }

    /**
     * A missing or empty "radioInfo" array is not an error: the callback receives an empty list.
     */
    private static void parseWlanRadioInfoList(JSONObject resultJso, Callback<List<WlanRadioInfo>> callback) {
        List<WlanRadioInfo> wlanRadioInfoList = new ArrayList<>();
        JSONArray radioInfoarray = resultJso.optJSONArray("radioInfo");
        if (radioInfoarray == null || radioInfoarray.length() == 0) {
            callback.handle(wlanRadioInfoList);
            return;
        }
        wlanRadioInfoList = JSON.parseArray(radioInfoarray.toString(), WlanRadioInfo.class);
        // If parseArray yields null, it is replaced by an empty list so the loop and callback
        // never see null.
        if (wlanRadioInfoList == null) {
            wlanRadioInfoList = new ArrayList<>();
        }
        for (WlanRadioInfo wlanRadioInfo : wlanRadioInfoList) {
            String channelsInUse = wlanRadioInfo.getChannelsInUse();
            if (!StringUtils.isEmpty(channelsInUse)) {
                // Example: channelsInUse "1,6,11" becomes ["1", "6", "11"]. Entries are not
                // trimmed. The ArrayList wrapper makes the list resizable, unlike the fixed-size
                // Arrays.asList view.
                wlanRadioInfo.setChannelsInUseList(new ArrayList<>(Arrays.asList(channelsInUse.split(","))));
            }
        }
        callback.handle(wlanRadioInfoList);
    }

    /**
     * A missing "radioInfo" also yields an empty list.
     */
    private static void parseWlanHardwareSwitchList(JSONObject resultJso, Callback<List<WlanHardwareSwitchInfo>> callback) {

        List<WlanHardwareSwitchInfo> switchInfoList = new ArrayList<>();
        JSONArray radioInfoarray = resultJso.optJSONArray("radioInfo");
        if (radioInfoarray != null) {
            for (int i = 0; i < radioInfoarray.length(); i++) {
                // optJSONObject returns null for an entry that is not an object, and that null is
                // passed to the constructor.
                JSONObject tempJso = radioInfoarray.optJSONObject(i);
                WlanHardwareSwitchInfo wlanHardwareSwitchInfo = new WlanHardwareSwitchInfo(tempJso);
                switchInfoList.add(wlanHardwareSwitchInfo);
            }
        }
        callback.handle(switchInfoList);
    }

    @Override
    public void queryLanDeviceManufacturingInfoList(String deviceId, List<String> macs, Callback<List<DeviceTypeInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A null or empty MAC list is rejected before any request is sent.
        if (StringUtils.isEmpty(deviceId) || macs == null || macs.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Unlike the transmission calls, this one POSTs to a fixed consumer path.
        JSONObject body = CmdWrapper.queryLanDeviceInfoPacket(deviceId, macs);
        Request<List<DeviceTypeInfo>> request =
                new Request<>(this, 7113, Request.Method.POST,
                        "rest/app/consumer/v1/smartgateway/deviceManufacturingInfo", body, callback, deviceId);
        sendRequest(request);
    }

    /**
     * One malformed entry aborts the whole parse with "-7". Entries already parsed are dropped,
     * and handle is not called.
     */
    private static void parseDeviceTypeInfoList(JSONObject resultJso, Callback<List<DeviceTypeInfo>> callback) {
        JSONArray infosArray = JsonUtil.getArrayParameter(resultJso, "DeviceInfoList");
        List<DeviceTypeInfo> deviceTypeInfos = new ArrayList<>();
        for (int i = 0; i < infosArray.length(); i++) {
            DeviceTypeInfo deviceTypeInfo = new DeviceTypeInfo();
            try {
                deviceTypeInfo.setMac(JsonUtil.getParameter(infosArray.getJSONObject(i), "mac"));
                deviceTypeInfo.setBrand(JsonUtil.getParameter(infosArray.getJSONObject(i), "brand"));
                deviceTypeInfo.setDeviceType(JsonUtil.getParameter(infosArray.getJSONObject(i), "deviceType"));
                deviceTypeInfo.setOperatingSystem(JsonUtil.getParameter(infosArray.getJSONObject(i), "operatingSystem"));
                // optBoolean yields false when "isAp" is missing or not a boolean.
                deviceTypeInfo.setAp(infosArray.getJSONObject(i).optBoolean("isAp"));
                deviceTypeInfos.add(deviceTypeInfo);
            } catch (JSONException e) {
                Logger.error(logTag, "Json param error", e);
                callback.exception(new ActionException("-7", e.getMessage()));
                return;
            }

        }
        callback.handle(deviceTypeInfos);
    }

    @Override
    public void getAPSystemInfo(String deviceId, List<String> macs, Callback<List<APSystemInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // As with the manufacturing-info query, at least one MAC is required.
        if (StringUtils.isEmpty(deviceId) || macs == null || macs.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject sendDataJson = CmdWrapper.getApSystemPacket("QUERY_AP_SYSTEM_INFO", deviceId, macs);
        Request<List<APSystemInfo>> request =
                new Request<>(this, 7125, Request.Method.GET, "rest/TransmissionOnt?", sendDataJson, callback, deviceId);
        sendRequest(request);
    }

    /**
     * featureMap must not be null. Both feature lookups read from it directly.
     */
    static void sendSetWifiInfoRequest(BaseControllerService service, String deviceId, int ssidIndex, String password,
            WifiInfo wifiInfo, Callback callback, Map featureMap) {
        DeviceFeature pluginFeature = (DeviceFeature) featureMap.get("SUPPORT_PLUGIN_IMPLEMENT_SERVICE");
        JSONObject wifiSetData;
        // A gateway with the plugin feature, or with a SUPPORT_SPEC value containing either spec
        // name below, gets the packet built with false. Every other gateway gets it built with
        // true.
        if (pluginFeature != null && pluginFeature.hasFeature()) {
            wifiSetData = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, password, wifiInfo, false);
        } else {
            // CHINA_UNICOM and CHINA_MOBILE specs take the same packet as plugin gateways
            DeviceFeature specFeature = (DeviceFeature) featureMap.get("SUPPORT_SPEC");
            // This is a substring match on the feature value, so any value that contains either
            // name qualifies.
            wifiSetData = specFeature != null && (specFeature.getFeatureValue().contains("CHINA_UNICOM")
                    || specFeature.getFeatureValue().contains("CHINA_MOBILE"))
                    ? CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, password, wifiInfo, false)
                    : CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, password, wifiInfo, true);
        }
        service.sendRequest(new Request<>(service, 7045, Request.Method.GET, "rest/TransmissionOnt?", wifiSetData,
                callback, deviceId));
    }

    static void queryUpgradeVersion(BaseControllerService service, String deviceId, Callback callback) {
        JSONObject body = CmdWrapper.getGetCommond("GET_UPGRADE_VERSION", deviceId);
        // This Request is built without a deviceId, unlike the other gateway calls in this class.
        service.sendRequest(new Request<>(service, 7047, Request.Method.GET, "rest/queryOntSWVersion?", body,
                callback));
    }

    static void checkPasswordKernel(BaseControllerService service, CheckGatewayPasswordParam param,
            Callback callback) {
        Logger.info(logTag, "begin checkPasswdKernel");
        // The wrapper forwards both results and exceptions to the caller's callback unchanged.
        Callback checkCallback = new Callback() {
            @Override
            public void handle(Object result) {
                callback.handle(result);
            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        };
        JSONObject body = OntWrapper.checkPasswdParamPacketKernel(param.getGatewayAdminAccount(),
                param.getGatewayAdminPassword());
        // This constructor takes the port 27998 in place of a deviceId, and the path is empty.
        service.sendRequest(new Request<>(service, 7070, Request.Method.TCP, "", body, checkCallback, 27998));
    }

    /**
     * Checks that the local login saved for the gateway still holds (the service's isLocalLogin
     * probe).
     */
    static void checkLocalLoginStatus(BaseControllerService service, Callback callback, String gatewayMac) {
        service.isLocalLogin(gatewayMac, callback);
    }

    /**
     * Fills wifiInfo from the AP's radio map: the radio whose type value is radioId, and on it
     * the SSID with ssidIndex (or, failing that, the name ssidName). A radio or SSID that is not
     * there fails with -6.
     */
    static void applyRadioWifiInfoMap(BaseControllerService service, String radioId, int ssidIndex, String ssidName,
            WifiInfo wifiInfo, Callback callback, Map circleMap) {
        RadioWifiInfo radio = null;
        for (Object value : circleMap.values()) {
            if (value instanceof RadioWifiInfo && ((RadioWifiInfo) value).getRadioType() != null
                    && ((RadioWifiInfo) value).getRadioType().getValue().equals(radioId)) {
                radio = (RadioWifiInfo) value;
                break;
            }
        }
        WifiInfo found = null;
        if (radio != null && radio.getWifiInfoList() != null) {
            for (WifiInfo candidate : radio.getWifiInfoList()) {
                if (candidate.getSsidIndex() == ssidIndex
                        || (ssidName != null && ssidName.equals(candidate.getSsid()))) {
                    found = candidate;
                    break;
                }
            }
        }
        if (found == null) {
            callback.exception(new ActionException("-6"));
            return;
        }
        wifiInfo.setSsid(found.getSsid());
        wifiInfo.setSsidIndex(found.getSsidIndex());
        wifiInfo.setPassword(found.getPassword());
        wifiInfo.setEncrypt(found.getEncrypt());
        wifiInfo.setChannel(found.getChannel());
        wifiInfo.setEnable(found.isEnable());
        wifiInfo.setRadioType(radio.getRadioType());
        wifiInfo.setStandard(found.getStandard());
        wifiInfo.setSsidAdvertisementEnabled(found.isSsidAdvertisementEnabled());
        callback.handle(wifiInfo);
    }

    static void querySystemInfo(BaseControllerService service, Callback callback, String deviceId) {
        JSONObject body = CmdWrapper.getCommondOnt("QUERY_SYSTEM_INFO", deviceId);
        service.sendRequest(new Request<>(service, 7063, Request.Method.TCP, "rest/TransmissionOnt?", body,
                callback, deviceId));
    }

    private final class SetWifiInfoTask implements Runnable {

        private int total;

        private String deviceId;

        private WifiInfo info;

        private Callback<SetWifiInfoListResult> callback;

        /**
         * Each task owns one success object and one fail object, and adds only one of them once
         * per run.
         */
        private SetWifiInfoSuccessInfo successInfo = new SetWifiInfoSuccessInfo();

        private SetWifiInfoFailInfo failInfo = new SetWifiInfoFailInfo();

        public SetWifiInfoTask(int total, String deviceId, WifiInfo info, Callback<SetWifiInfoListResult> callback) {

            this.total = total;
            this.deviceId = deviceId;
            this.info = info;
            this.callback = callback;

        }

        @Override
        public final void run() {
            // Every task shares progressPollCount and wifiInfoListResult with the outer service.
            // The list callback fires once, from whichever task brings the shared count to total.
            setWifiInfo(deviceId, info.getSsidIndex(), info, new Callback<SetWifiInfoResult>() {
                @Override
                public final void exception(final ActionException e) {
                    // The count rises on failure as well as on success, so the final callback
                    // still comes when some SSIDs fail. Callers must read the fail list to see
                    // per-SSID outcomes, because setSuccess(true) is set on both paths.
                    progressPollCount++;
                    failInfo.setSsidindex(String.valueOf(info.getSsidIndex()));
                    failInfo.setFailedReason(e.toString());
                    wifiInfoListResult.getFailList().add(failInfo);
                    wifiInfoListResult.setSuccess(true);
                    // The check uses ==, not >=. If the count is already past total when a batch
                    // starts, this callback never fires.
                    if (progressPollCount == total) {
                        callback.handle(wifiInfoListResult);
                    }
                }

                @Override
                public final void handle(final SetWifiInfoResult result) {

                    progressPollCount++;
                    successInfo.setSsidindex(String.valueOf(info.getSsidIndex()));
                    wifiInfoListResult.getSuccessList().add(successInfo);
                    wifiInfoListResult.setSuccess(true);
                    if (progressPollCount == total) {
                        callback.handle(wifiInfoListResult);
                    }
                }
            });
        }
    }

    @Override
    public void addDeviceToInternetControl(final String deviceId, final String mac, final Callback<InternetControlConfig> callback) {

    }

    @Override
    public void deleteInternetControlConfig(final String deviceId, final String mac,
            final Callback<DeleteInternetControlConfigResult> callback) {

    }

    @Override
    public void getAllApStbPort(final String deviceId, final Callback<List<ApStbModel>> callback) {

    }

    @Override
    public void getApLanInfo(final String deviceId, final Callback<List<ApLanInfo>> callback) {

    }

    @Override
    public void getDeviceOnlineTimeStatistics(final String deviceId, final String mac, final Callback<DeviceOnlineTimeInfo> callback) {

    }

    @Override
    public void getDeviceTrafficStatistics(final String deviceId, final String mac, final Callback<DeviceTrafficInfo> callback) {

    }

    @Override
    public void getEaiInfo(final String deviceId, final Callback<EaiInfo> callback) {

    }

    @Override
    public void getGatewayLanInfo(final String deviceId, final Callback<List<LanInfo>> callback) {

    }

    @Override
    public void getInternetControlConfig(final String deviceId, final String mac, final Callback<InternetControlConfig> callback) {

    }

    @Override
    public void getInternetControlDeviceList(final String deviceId, final Callback<List<BaseInternetControlConfig>> callback) {

    }

    @Override
    public void getPortProperty(final String deviceId, final Callback<PortProperty> callback) {

    }

    @Override
    public void getValidApStbPort(final String deviceId, final Callback<List<ApStbModel>> callback) {

    }

    @Override
    public void getVipSta(final String deviceId, final Callback<List<String>> callback) {

    }

    @Override
    public void setApStbPort(final String deviceId, final List<ApStbModel> apStbsSelect, final Callback<BaseResult> callback) {

    }

    @Override
    public void setInternetControlConfig(final String deviceId, final InternetControlConfig internetControlConfig,
            final Callback<SetInternetControlConfigResult> callback) {

    }

    @Override
    public void setPortProperty(final String deviceId, final PortProperty portProperty, final Callback<BaseResult> callback) {

    }

    @Override
    public void setVipSta(final String deviceId, final List<String> vipStaList, final Callback<SetVipSTAResult> callback) {

    }

    /**
     * The default returns the guest Wi-Fi password unchanged. A subclass may override it.
     */
    protected String guestWifiGetOntnearPwd(GuestWifiInfo guestWifiInfo, String password) {
        return password;
    }
}
