/*
 * Builds gateway commands for Wi-Fi, WPS, web password, LAN edge and AP queries, and holds static
 * helpers that parse radio and device-type replies or send requests for a BaseControllerService.
 * Each implemented public operation first fails the callback with -9 when MobileSDKInitalCache
 * reports no init call, then with -5 on a blank device id or a missing parameter. It then packs a
 * command JSON through CmdWrapper or OntWrapper into a Request and hands it to sendRequest. The
 * calls named without login, and those given isHttpMode false, go over TCP to port 27998 with the
 * SSL flag set. SetWifiInfoTask runs one setWifiInfo call per SSID, sharing a counter and a result
 * object held on the service, and reports once the counter reaches its total.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import com.alibaba.fastjson.JSON;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.APSystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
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
 * Part of BaseControllerService: Wi-Fi and web password settings sent without login, WPS, WLAN
 * radio and device type parsing, the shared static request helpers and the unsupported operations.
 */
abstract class LocalWifiControllerService extends ServiceNumberControllerService {

    /**
     * Uses BaseControllerService's name rather than this class's, so log lines from these helpers
     * carry the same tag as the rest of the assembled service.
     */
    static final String logTag = BaseControllerService.class.getCanonicalName();

    /**
     * Counts setWifiInfo replies, success or failure, across every SetWifiInfoTask started from
     * this service instance; a batch reports when this count equals the task's total.
     */
    private int progressPollCount;
    /**
     * Result handed to the batch callback; each task appends its success or fail entry to the
     * lists on this one shared object.
     */
    private SetWifiInfoListResult wifiInfoListResult = new SetWifiInfoListResult();

    /**
     * Hook for the password sent with a near-way Wi-Fi setting; here it returns pwd as given and
     * does not read wifiInfo.
     */
    protected String wifiInfoOntNearGetPwd(String pwd, WifiInfo wifiInfo) {
        return pwd;
    }

    /**
     * Packs passwordParam under the SET_WEB_PASSWD command, then lets sendWithTransport choose
     * plain GET or TCP on 27998 with SSL according to isHttpMode.
     */
    @Override
    public void setWebUserPassword(String deviceId, boolean isHttpMode, SetWebUserPasswordParam passwordParam,
            Callback<SetWebUserPasswordResult> callback) {
        // The init check runs before the parameter checks, so a call made before SDK init reports
        // -9 even when its arguments are also bad.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId) || passwordParam == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject passwordParamJson = CmdWrapper.setInternetWanInfo("SET_WEB_PASSWD", deviceId, passwordParam);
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

        JSONObject wifiInfoData = CmdWrapper.getGetCommond("GET_WIFI_INFO_ALL", deviceId);
        // Unlike the sendWithTransport callers, this query offers no HTTP choice and is always
        // built as TCP.
        Request<WiFiInfoAll> request =
                new Request<>(this, 7099, Request.Method.TCP, "rest/TransmissionOnt?", wifiInfoData, callback, deviceId);
        //获取Wi-Fi信息是在未登陆状态下，GW的端口为27998
        request.setPort(27998);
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

        // Rejects a null WifiInfo, a missing encrypt mode, a blank SSID or a negative power level;
        // a power level of exactly 0.0 passes.
        boolean isSetParamInvalid =
                (wifiInfo == null || wifiInfo.getEncrypt() == null || StringUtils.isEmpty(wifiInfo.getSsid()) || wifiInfo.getPowerLevel() < 0.0);
        if (isSetParamInvalid) {
            callback.exception(new ActionException("-5"));
            return;
        }

        String password = wifiInfo.getPassword();
        // An open network always sends an empty password, whatever the caller put in wifiInfo:
        // OPEN with password "abc" sends "".
        if (EncryptMode.OPEN == wifiInfo.getEncrypt()) {
            password = "";
        }

        // The false flag matches what sendSetWifiInfoRequest passes for plugin gateways and for
        // gateways with a matching spec value.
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
        // The SSID index goes as the command's string argument, so index 2 becomes "2"; no range
        // check is made here.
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
        // Same shape as disableWifiWps, but with the status command and its own request id; both
        // stay plain GET and skip the transport switch.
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

        // The web password and the Wi-Fi settings travel together in one command, so both go out
        // in a single request.
        JSONObject passwordParamJson =
                CmdWrapper.setWebpwdAndWifiInfo("SET_WEBPWD_WIFI_INFO", deviceId, webpwdAndWifiInfo);
        Request<WebPwdAndWifiInfoResult> request =
                new Request<>(this, 7123, Request.Method.GET, "rest/TransmissionOnt?", passwordParamJson, callback,
                        deviceId);
        sendWithTransport(isHttpMode, request);
    }

    /**
     * Requests arrive built as GET; when isHttpMode is false this switches them to TCP on port
     * 27998 with the SSL flag before sending, and when true it leaves the method and port as
     * built.
     */
    void sendWithTransport(boolean isHttpMode, Request<?> request) {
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

        // lanList is passed on as given, including null or empty; only the device id is validated
        // here.
        JSONObject md5DataJson = CmdWrapper.getLanInfo("GET_LAN_EDGE_ONT_INFO", deviceId, lanList);
        Request<List<LanEdgeOntInfo>> request =
                new Request<>(this, 7124, Request.Method.GET, "rest/TransmissionOnt?", md5DataJson, callback, deviceId);
        sendRequest(request);
    }

    /**
     * Answers only through callback.handle and never through callback.exception: a missing or
     * empty radioInfo array, or a null parse result, gives an empty list.
     */
    static void parseWlanRadioInfoList(JSONObject resultJso, Callback<List<WlanRadioInfo>> callback) {
        List<WlanRadioInfo> wlanRadioInfoList = new ArrayList<>();
        JSONArray radioInfoarray = resultJso.optJSONArray("radioInfo");
        if (radioInfoarray == null || radioInfoarray.length() == 0) {
            callback.handle(wlanRadioInfoList);
            return;
        }
        // fastjson maps each array element onto WlanRadioInfo by property name.
        wlanRadioInfoList = JSON.parseArray(radioInfoarray.toString(), WlanRadioInfo.class);
        if (wlanRadioInfoList == null) {
            wlanRadioInfoList = new ArrayList<>();
        }
        for (WlanRadioInfo wlanRadioInfo : wlanRadioInfoList) {
            String channelsInUse = wlanRadioInfo.getChannelsInUse();
            if (!StringUtils.isEmpty(channelsInUse)) {
                // channelsInUse "1,6,11" becomes ["1","6","11"]; copying into an ArrayList makes
                // the list resizable, unlike the fixed-size Arrays.asList view. Spaces are not
                // trimmed, so "1, 6" gives "1" and " 6".
                wlanRadioInfo.setChannelsInUseList(new ArrayList<>(Arrays.asList(channelsInUse.split(","))));
            }
        }
        callback.handle(wlanRadioInfoList);
    }

    /**
     * Unlike parseWlanRadioInfoList, builds each entry through the WlanHardwareSwitchInfo
     * constructor from the raw element, one entry per array position; a missing array yields an
     * empty list.
     */
    static void parseWlanHardwareSwitchList(JSONObject resultJso, Callback<List<WlanHardwareSwitchInfo>> callback) {

        List<WlanHardwareSwitchInfo> switchInfoList = new ArrayList<>();
        JSONArray radioInfoarray = resultJso.optJSONArray("radioInfo");
        if (radioInfoarray != null) {
            for (int i = 0; i < radioInfoarray.length(); i++) {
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
        // An empty mac list is refused with -5 before any request is built, the same as in
        // getAPSystemInfo.
        if (StringUtils.isEmpty(deviceId) || macs == null || macs.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject body = CmdWrapper.queryLanDeviceInfoPacket(deviceId, macs);
        // Unlike the TransmissionOnt commands, this goes as a POST to a REST path.
        Request<List<DeviceTypeInfo>> request =
                new Request<>(this, 7113, Request.Method.POST,
                        "rest/app/consumer/v1/smartgateway/deviceManufacturingInfo", body, callback, deviceId);
        sendRequest(request);
    }

    /**
     * Fails as a whole: the first element that is not a JSON object raises JSONException, which is
     * logged and reported as -7 with its message, and the entries already built are dropped.
     */
    static void parseDeviceTypeInfoList(JSONObject resultJso, Callback<List<DeviceTypeInfo>> callback) {
        JSONArray infosArray = JsonUtil.getArrayParameter(resultJso, "DeviceInfoList");
        List<DeviceTypeInfo> deviceTypeInfos = new ArrayList<>();
        for (int i = 0; i < infosArray.length(); i++) {
            DeviceTypeInfo deviceTypeInfo = new DeviceTypeInfo();
            try {
                deviceTypeInfo.setMac(JsonUtil.getParameter(infosArray.getJSONObject(i), "mac"));
                deviceTypeInfo.setBrand(JsonUtil.getParameter(infosArray.getJSONObject(i), "brand"));
                deviceTypeInfo.setDeviceType(JsonUtil.getParameter(infosArray.getJSONObject(i), "deviceType"));
                deviceTypeInfo.setOperatingSystem(JsonUtil.getParameter(infosArray.getJSONObject(i), "operatingSystem"));
                // optBoolean gives false when isAp is missing or cannot be read as a boolean, so
                // such devices count as non-AP.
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
        if (StringUtils.isEmpty(deviceId) || macs == null || macs.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The mac list travels with the QUERY_AP_SYSTEM_INFO command, and the reply is typed as a
        // list of APSystemInfo.
        JSONObject sendDataJson = CmdWrapper.getApSystemPacket("QUERY_AP_SYSTEM_INFO", deviceId, macs);
        Request<List<APSystemInfo>> request =
                new Request<>(this, 7125, Request.Method.GET, "rest/TransmissionOnt?", sendDataJson, callback, deviceId);
        sendRequest(request);
    }

    /**
     * Chooses the packet flag from featureMap: false when the plugin feature is present and
     * enabled, false when the spec value contains either listed name, and true otherwise. Example:
     * with no plugin entry and a spec value "OTHER", or no spec entry at all, the flag is true.
     */
    static void sendSetWifiInfoRequest(BaseControllerService service, String deviceId, int ssidIndex, String password,
            WifiInfo wifiInfo, Callback callback, Map featureMap) {
        DeviceFeature pluginFeature = (DeviceFeature) featureMap.get("SUPPORT_PLUGIN_IMPLEMENT_SERVICE");
        JSONObject wifiSetData;
        if (pluginFeature != null && pluginFeature.hasFeature()) {
            wifiSetData = CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, password, wifiInfo, false);
        } else {
            // CHINA_UNICOM and CHINA_MOBILE specs take the same packet as plugin gateways
            DeviceFeature specFeature = (DeviceFeature) featureMap.get("SUPPORT_SPEC");
            // contains is a substring test, so a spec value holding either name anywhere in it
            // matches.
            wifiSetData = specFeature != null && (specFeature.getFeatureValue().contains("CHINA_UNICOM")
                    || specFeature.getFeatureValue().contains("CHINA_MOBILE"))
                    ? CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, password, wifiInfo, false)
                    : CmdWrapper.setWifiPacketNearWay(deviceId, ssidIndex, password, wifiInfo, true);
        }
        // Always sent as GET, with the same request id that setWifiInfoWithoutLogin sends over
        // TCP.
        service.sendRequest(new Request<>(service, 7045, Request.Method.GET, "rest/TransmissionOnt?", wifiSetData,
                callback, deviceId));
    }

    /**
     * Built without the device id argument, unlike the other requests here, and sent to the
     * queryOntSWVersion path.
     */
    static void queryUpgradeVersion(BaseControllerService service, String deviceId, Callback callback) {
        JSONObject body = CmdWrapper.getGetCommond("GET_UPGRADE_VERSION", deviceId);
        service.sendRequest(new Request<>(service, 7047, Request.Method.GET, "rest/queryOntSWVersion?", body,
                callback));
    }

    /**
     * The wrapper forwards handle and exception to callback unchanged. The request goes over TCP
     * with an empty path, and the last argument is 27998 where other requests pass a device id.
     */
    static void checkPasswordKernel(BaseControllerService service, CheckGatewayPasswordParam param,
            Callback callback) {
        Logger.info(logTag, "begin checkPasswdKernel");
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
        // Takes the first map value that is a RadioWifiInfo with a non-null radio type whose value
        // equals radioId; other values are skipped, and the map's iteration order decides between
        // duplicates.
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
            // Index and name are tested together for each candidate in list order, so an earlier
            // name match beats a later index match. With [index 1 "A", index 2 "B"], ssidIndex 2
            // and ssidName "A", the entry with index 1 is chosen. A null ssidName matches by index
            // only.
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
        // Overwrites the caller's wifiInfo in place with the found SSID's fields, taking the radio
        // type from the matched radio rather than from the SSID entry; that same object then goes
        // to callback.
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
        // Sent over TCP to the TransmissionOnt path without setting a port or the SSL flag here.
        JSONObject body = CmdWrapper.getCommondOnt("QUERY_SYSTEM_INFO", deviceId);
        service.sendRequest(new Request<>(service, 7063, Request.Method.TCP, "rest/TransmissionOnt?", body,
                callback, deviceId));
    }

    /**
     * One SSID's share of a batch set: it makes one setWifiInfo call and records the outcome in
     * the service's shared wifiInfoListResult. A batch creates total tasks, and the batch callback
     * fires on whichever reply brings progressPollCount to total.
     */
    final class SetWifiInfoTask implements Runnable {

        private int total;

        private String deviceId;

        private WifiInfo info;

        private Callback<SetWifiInfoListResult> callback;

        /**
         * Each task holds its own success and fail entries and fills only the one matching its
         * reply path, so each reply adds one entry to the shared result.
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
            setWifiInfo(deviceId, info.getSsidIndex(), info, new Callback<SetWifiInfoResult>() {
                @Override
                public final void exception(final ActionException e) {
                    // Failures count toward total too, so one failed SSID does not hold back the
                    // batch report; e.toString() becomes the recorded reason.
                    progressPollCount++;
                    failInfo.setSsidindex(String.valueOf(info.getSsidIndex()));
                    failInfo.setFailedReason(e.toString());
                    wifiInfoListResult.getFailList().add(failInfo);
                    wifiInfoListResult.setSuccess(true);
                    // Equality rather than >=, so only the reply that reaches total reports; with
                    // total 3, the third reply triggers it whichever path it takes.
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

    /**
     * This override and each one after it up to setVipSta returns at once without calling its
     * callback, so no result or error ever arrives for these operations.
     */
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
     * Guest Wi-Fi counterpart of wifiInfoOntNearGetPwd: it returns password unchanged and does not
     * read guestWifiInfo.
     */
    protected String guestWifiGetOntnearPwd(GuestWifiInfo guestWifiInfo, String password) {
        return password;
    }
}
