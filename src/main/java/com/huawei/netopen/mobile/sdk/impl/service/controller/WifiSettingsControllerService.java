/*
 * Implements the gateway's Wi-Fi, guest Wi-Fi, LED, Wi-Fi timer, AP channel and traffic,
 * parental-control and LAN blacklist operations. Each public operation first checks that SDK
 * initialisation has run and reports "-9" if not, then validates its arguments and reports "-5" on
 * bad input. It then builds a command object with CmdWrapper from a command name, the device id
 * and string arguments, and wraps it in a Request with its own numeric code aimed at
 * "rest/TransmissionOnt?". It hands that Request to the inherited sendRequest, and the caller's
 * Callback travels with it. handleApTrafficInfo turns an AP traffic reply into ApTrafficInfo
 * objects after clearing the inherited retry state (stopRetryTimer, retryCount). setWifiInfoList
 * instead fans out one background task per entry.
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
import org.json.JSONObject;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteLanDeviceFromBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetApChannelAutoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTimerResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTransmitPowerLevelResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTransmitPowerLevel;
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
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import java.util.HashMap;

/**
 * Part of BaseControllerService: Wi-Fi settings, guest Wi-Fi, LED, Wi-Fi timer, AP traffic and
 * channel, parental control and the LAN device blacklist.
 */
abstract class WifiSettingsControllerService extends LocalWifiControllerService {

    /**
     * 解析AP各频段的流量信息并回调
     */
    void handleApTrafficInfo(JSONObject jsonObject, Callback<List<ApTrafficInfo>> callback) {
        // Clears the inherited retry timer and counter before parsing, so retry state shared with
        // other requests starts from zero once this reply is handled.
        stopRetryTimer();
        retryCount = 0;
        // Each element of this array describes one radio band of the AP, and each parsed element
        // adds one ApTrafficInfo to the result.
        JSONArray rfBandInfoArray = JsonUtil.getArrayParameter(jsonObject, "RFBandInfoList");
        List<ApTrafficInfo> apTrafficInfoList = new ArrayList<>();
        for (int i = 0; i < rfBandInfoArray.length(); i++) {
            JSONObject apObject = rfBandInfoArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped silently, so the result list can be
            // shorter than the array.
            if (null != apObject) {
                ApTrafficInfo apTrafficInfo = new ApTrafficInfo();
                String autoChannelEnable = apObject.optString("AutoChannelEnable");
                RadioType radioType = RadioType.createRadioType(apObject.optString("RFBandType"));
                String enable = apObject.optString("Enable");
                String currentChannel = apObject.optString("CurrentChannel");
                // The key is read exactly as "TraffincInfo". The value holds ';'-separated records
                // of the form channel,traffic[,apCount]. For example, "1,30,4;6,12" gives two
                // entries: channel "1" with traffic "30" and apCount 4, and channel "6" with
                // traffic "12" and no apCount. A missing key yields "", which splits into one
                // empty record that the length check below drops, leaving an empty list.
                String[] trafficInfos = apObject.optString("TraffincInfo").split(";");
                List<TrafficInfo> trafficInfoList = new ArrayList<>();
                for (int trafficIndex = 0; trafficIndex < trafficInfos.length; trafficIndex++) {
                    String[] trafficFields = trafficInfos[trafficIndex].split(",");
                    // Records with fewer than two comma-separated fields cannot supply both
                    // channel and traffic, so they are logged and skipped rather than failing the
                    // whole band.
                    if (trafficFields.length < 2) {
                        Logger.debug(logTag, "The traffic info array retruned by Ont is less than 2");
                        continue;
                    }
                    TrafficInfo trafficInfo = new TrafficInfo();
                    trafficInfo.setChannel(trafficFields[0]);
                    trafficInfo.setTraffic(trafficFields[1]);
                    // The optional third field is used as the AP count only when it is numeric; a
                    // non-numeric third field is ignored and the count stays unset.
                    if (trafficFields.length > 2 && StringUtils.isNumeric(trafficFields[2])) {
                        trafficInfo.setApCount(Integer.parseInt(trafficFields[2]));
                    }
                    trafficInfoList.add(trafficInfo);
                }
                // Only the exact string "1" turns auto channel on. Any other value, including an
                // empty or missing field, gives false.
                apTrafficInfo.setAutoChannelEnable("1".equals(autoChannelEnable));
                apTrafficInfo.setCurrentChannel(currentChannel);
                apTrafficInfo.setRadioTypeStatus(RadioTypeStatus.createRadioTypeStatus(enable));
                apTrafficInfo.setRadioType(radioType);
                apTrafficInfo.setTrafficInfoList(trafficInfoList);
                apTrafficInfoList.add(apTrafficInfo);
            }
        }
        // The callback is invoked once with every parsed band, even when the list is empty. This
        // path never reports an exception through the callback.
        callback.handle(apTrafficInfoList);
    }

    @Override
    public void reboot(String deviceId, Callback<RebootResult> callback) {
        // Every public operation in this class starts with this initialisation check and returns
        // before any request is built if it fails.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // Reboot needs no argument beyond the device id. The command name selects the gateway
        // action, and the device id addresses the target gateway.
        JSONObject object =
                CmdWrapper.getGetCommond("HG_COMMAND_REBOOT", deviceId);

        // All operations here share the same endpoint and GET method. They differ only in the
        // command object, the numeric code and the result type the callback receives.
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
        // Both the device id and the new name must be non-empty; either one empty is rejected with
        // the same "-5" error.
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
        // The SSID must be non-empty and the duration must not be negative. A duration of zero
        // passes this check.
        if (StringUtils.isEmpty(deviceId) || StringUtils.isEmpty(guestWifiInfo.getSsid())
                || guestWifiInfo.getDuration() < 0) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        int ssidIndex = guestWifiInfo.getSsidIndex();
        Request<SetGuestWifiInfoResult> request;
        // The empty string is only a starting value. Every branch below replaces it, and the
        // non-kernel branch also passes it into the helper.
        String passwordValue = "";
        // How the password is prepared depends on the local session. With a valid local token of
        // any type other than KERNAL, it goes through guestWifiGetOntnearPwd. With a KERNAL token,
        // or without a valid local token, the password from guestWifiInfo is used as given.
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
        // The prepared password is passed separately from guestWifiInfo, so the packet builder
        // receives the chosen value rather than reading it from the object.
        JSONObject jsonObj = CmdWrapper.setGuestWifiPacket(deviceId,
                ssidIndex, passwordValue, guestWifiInfo);
        request = new Request<>(this, 7029, Request.Method.GET,
                "rest/TransmissionOnt?", jsonObj, callback, deviceId);
        sendRequest(request);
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
        // A null or empty list is rejected up front, so at least one task is always started once
        // validation passes.
        if (wifiInfoList == null || wifiInfoList.isEmpty()) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // Each WifiInfo gets its own task on the thread pool, so entries are processed
        // concurrently in no fixed order. Every task receives the total list size and the same
        // callback object.
        for (int i = 0; i < wifiInfoList.size(); i++) {
            SetWifiInfoTask task = new SetWifiInfoTask(wifiInfoList.size(), deviceId, wifiInfoList.get(i), callback);
            ThreadUtils.execute(task);
        }
    }

    static boolean isLocalTokenValid(String deviceId) {
        // Both conditions must hold: a non-empty stored token for this device and the local-login
        // flag. A token without local login, or local login without a token, counts as not valid.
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
        // A null power level object is rejected here because its value is read when building the
        // command.
        if (StringUtils.isEmpty(deviceId) || transmitPoweLevel == null) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The power level is sent as its enum value, not as the object.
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

        // The command name is the same GET_SERVICE used by getWifiTimer. The two requests differ
        // only in their numeric code (7049 here, 7041 there) and the result type the reply is
        // turned into.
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
        // The LED status itself must also be non-null, since its value is the only argument of the
        // command.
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

        // A timer needs both a start and an end time. Empty strings are rejected, but their format
        // is not checked here and they are forwarded as given.
        if (StringUtils.isEmpty(deviceId) || wifiTimer == null
                || StringUtils.isEmpty(wifiTimer.getStartTime())
                || StringUtils.isEmpty(wifiTimer.getEndTime())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The enabled flag is encoded as "1" or "0" and followed by the start and end times in
        // that order, so the argument order is significant to the command.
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
        // Same command object as getLedStatus; this request is distinguished only by its numeric
        // code and its WifiTimer result type.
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

        // The SSID index is sent as its decimal string and is not range-checked here, so any int,
        // including a negative one, is forwarded.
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

        // Mirrors enableWifi with the disable command and its own request code; the index is
        // likewise forwarded unchecked.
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
        // apMac is only null-checked, so an empty MAC string passes and is sent as is.
        if (StringUtils.isEmpty(deviceId) || apMac == null) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject object = CmdWrapper.getGetCommond("GET_AP_TRAFFIC_INFO",
                deviceId, apMac);
        Request<List<ApTrafficInfo>> request = new Request<>(this,
                7058, Request.Method.GET, "rest/TransmissionOnt?", object,
                callback, deviceId);
        // The device id and AP MAC are also attached to the request as a separate parameter map,
        // in addition to being inside the command object.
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
        // The radio type must be present because its value is read for the command. The AP MAC is
        // not checked and is forwarded as given.
        if (StringUtils.isEmpty(deviceId) || apChannelInfo == null
                || apChannelInfo.getRadioType() == null) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // Arguments follow a fixed order: AP MAC, radio type value, then mode value.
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


        // Queries a single SSID by index; the index is sent as its decimal string without a range
        // check.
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

        // Unlike most operations here, this failure carries the "-5" code without the "invalid
        // parameter" message, as does the setter below.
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
        // A control entry is addressed by MAC, so a missing or empty MAC is rejected. The template
        // name is not checked and may be empty or null.
        if (StringUtils.isEmpty(deviceId) || attachParentControl == null
                || StringUtils.isEmpty(attachParentControl.getMac())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Binds the device with the given MAC to the named template.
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
        // Deletion reuses the set command with an empty template name for the MAC. Only the
        // request code (7053 versus 7015) and the result type separate it from
        // setAttachParentControl.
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

        // The blacklist is read through the attached-device-rights command, so the reply lists
        // devices by their access rights.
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

        // The MAC identifies which blacklist entry to change, so a null device or an empty MAC is
        // rejected.
        if (StringUtils.isEmpty(deviceId) || lanDevice == null
                || StringUtils.isEmpty(lanDevice.getMac())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        // Removing a device from the blacklist is sent as setting that MAC's access right to "ON".
        JSONObject object =
                CmdWrapper.getGetCommond("SET_ATTACH_DEVICE_RIGHT",
                        deviceId, lanDevice.getMac(), "ON");
        Request<DeleteLanDeviceFromBlackListResult> request =
                new Request<>(this, 7032, Request.Method.GET,
                        "rest/TransmissionOnt?", object, callback, deviceId);
        sendRequest(request);
    }
}
