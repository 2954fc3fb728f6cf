/*
 * Sends access-point, Wi-Fi, gateway-speed, LAN-device, password and self-check commands for a
 * gateway, and turns the colon-separated "ExternAPList" reply into WirelessAccessPoint objects.
 * Most public methods follow one order: fail with "-9" when the SDK init method has not been
 * called, fail with "-5" on bad arguments, build a JSON command with CmdWrapper, CommonWrapper or
 * OntWrapper, then hand a Request to sendRequest with a numeric id, an HTTP method or TCP, a path,
 * the body, the caller's callback and the device id or a TCP port. Results and errors go to the
 * caller only through that callback. logoutGateway and checkGatewayPassword are the exceptions:
 * one clears the local token, the other reuses the gateway login flow.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.TCPQueue;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcknowledgeSelfCheckResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewaySpeed;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiHideStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiAdvancedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiHideInfo;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import java.util.HashMap;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;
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

/**
 * Part of BaseControllerService: access points and their upgrade, gateway speed, hidden Wi-Fi, WPS,
 * gateway password and self-check.
 */
abstract class AccessPointControllerService extends GatewayLoginControllerService {

    /**
     * GET_EXTAP_INFO 消息体中apList的条数
     */
    private static final int GET_EXTAP_RESP_APLIST_LENGTH = 12;

    /**
     * The GET_EXTAP_LEN_* values are field positions and lengths within one colon-separated AP
     * entry. An entry of 25 or more fields carries the PLC and parent AP MACs at positions 23 and
     * 24, positions 25 and 26 hold the uplink and downlink negotiation rates, and position 28
     * holds the done flag.
     */
    private static final int GET_EXTAP_LEN_25 = 25;

    /**
     * GET_EXTAP_INFO 消息体中apList的条数的最大值，新增done值
     */
    private static final int GET_EXTAP_LEN_29 = 29;

    /**
     * No request is sent and the init check is not applied. The method clears the stored local
     * token and then reports success to the callback straight away, so it succeeds even when no
     * gateway session exists.
     */
    @Override
    public void logoutGateway(final Callback<LogoutGatewayResult> callback)
    {
        Logger.info(logTag, "logoutGateway begin");

        LocalTokenManager.clear();

        LogoutGatewayResult result = new LogoutGatewayResult();
        result.setSuccess(true);
        callback.handle(result);
    }

    @Override
    public void querySuspectedRubbingLanDeviceList(final String deviceId,
        final Callback<List<SuspectedRubbingLanDevice>> callback) {
        // A missing init call is reported as "-9" before any argument is looked at, so an empty
        // device id gets "-9" in that state rather than "-5".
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

    /**
     * The reply to GET_EXTAP_INFO has the ExternAPList layout that parseExternApList reads, so it
     * yields the same WirelessAccessPoint list shape.
     */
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
        // With no pattern given, the full-information mode (true) is used.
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

        // A null list passes and asks for every AP. A list with exactly one MAC asks for that AP.
        // Two or more MACs are refused with "-5".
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
    static void parseExternApList(final JSONObject entity,
                                          final Callback<List<WirelessAccessPoint>> callback) {
        // Entries in ExternAPList are separated by "/", and the fields within an entry by ":".
        // Empty entries are skipped, and so are entries with fewer than 12 fields, which are
        // logged. A missing or empty ExternAPList gives the callback an empty list rather than an
        // error. Each remaining entry becomes one WirelessAccessPoint, and the list is handed over
        // once, after the loop.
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

            // The -1 limit keeps trailing empty fields. An entry such as "u:t:...:" therefore
            // keeps its full field count, and the length checks below see the real layout.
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
            // This first status comes from field 6, where "OK" means online. A done flag at
            // position 28, when present, overrides it.
            wap.setDeviceStatus("OK".equals(apInfos[6]) ? "online" : "offline");
            wap.setUpTime(apInfos[7]);
            wap.setSignalIntensity(SignalIntensity.createSignalIntensity(apInfos[8]));
            wap.setCurrentChannel(apInfos[9]);
            wap.setMac(StringUtils.formatMac(apInfos[10]));
            wap.setApType(ApType.createApType(apInfos[11]));
            if (len >= GET_EXTAP_LEN_25) {
                wap.setPlcApMac(StringUtils.formatMac(apInfos[23]));
                wap.setParentApMac(StringUtils.formatMac(apInfos[24]));
            }

            // 获取2.4G的信息
            String boolValue = "";
            // 当前2.4G的信道
            String p24gCurChannelStr = "";
            // The band blocks are found by searching for the literal "2.4G" or "5G" field, not by
            // fixed position. The switch flag sits one field after the marker and the current
            // channel three fields after it. For example, with "2.4G" at index 29, the switch is
            // read from 30 and the channel from 32. Any of these fields past the end of the entry
            // becomes "".
            int p24gIndex = indexOfString(apInfos, "2.4G");
            if (-1 == p24gIndex) {
                // When there is no "2.4G" marker, p24gIndex is set to len. The later rate and done
                // checks then depend on the entry length alone: a 30-field entry with no 2.4G
                // block still reads the rates from 25 and 26 and the done flag from 28.
                wap.setP24GCurrentChannel("");

                // 置上一个点位，这样后面的不用处理下标
                p24gIndex = len;
            }
            else {
                p24gCurChannelStr = apInfos.length > p24gIndex + 3 ? apInfos[p24gIndex + 3] : "";
                wap.setP24GCurrentChannel(p24gCurChannelStr);
                boolValue = apInfos.length > p24gIndex + 1 ? apInfos[p24gIndex + 1] : "";
                // "true" in any letter case or "1" turns the switch on. Anything else, including a
                // missing field read as "", turns it off.
                if (boolValue.equalsIgnoreCase("true") || boolValue.equalsIgnoreCase("1")) {
                    wap.setRadioType24gSwitch(true);
                }
                else {
                    wap.setRadioType24gSwitch(false);
                }
            }

            // 获取5G的信息
            String p5gCurChannelStr = "";
            // The 5G marker only sets the 5G channel and switch. It plays no part in the rate and
            // done checks below, which rely on p24gIndex alone.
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
                // The rates are read only when 2.4G starts at position 27 or later, which
                // guarantees that positions 25 and 26 exist. A non-numeric rate becomes 0. A
                // numeric value too large for an int makes parseInt throw, which is logged, and
                // any rate already set is kept.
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
                // This check needs p24gIndex of at least 29. If "2.4G" sits at 27 or 28, the rates
                // are read but the done flag is not. A value of "1" means online; anything else
                // means offline.
                String doneStr = apInfos[GET_EXTAP_LEN_28];
                wap.setDeviceStatus("1".equals(doneStr) ? "online" : "offline");
            }
            waps.add(wap);
        }
        callback.handle(waps);
    }

    /**
     * Returns the first index whose field equals the value exactly, with case mattering. Returns
     * -1 for a null or empty array or when there is no match.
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

    /**
     * Only the device id is checked. The speed command carries nothing but the command name and
     * the device id.
     */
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

    /**
     * The SSID index from param goes into the GET_GUEST_SSID command as a string. param itself is
     * not checked here, only the device id.
     */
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
        // The device id, the param and its AP MAC list must all be present, and the list must not
        // be empty.
        if (StringUtils.isEmpty(deviceId) || null == param || null == param.getApMacList()
            || param.getApMacList().isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // This request goes to a REST service path instead of TransmissionOnt. Its body is the
        // basic head plus "Mac" set to the device id and "apInfo" as an array of objects. For
        // example, MACs ["AA","BB"] become [{"mac":"AA"},{"mac":"BB"}].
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
            Logger.error(logTag, "isApNeededUpgrade JSONException" + e, e);
            callback.exception(new ActionException("-5"));
            return;
        }
        // No device id is passed to this Request, unlike the TransmissionOnt calls.
        sendRequest(new Request<>(this,
            7072,
            Request.Method.GET,
            "rest/hgservice/app/v1/device-management/ap-version/query",
            data,
            callback));
    }

    /**
     * Upgrades one AP, named by param.getApMac(). The body carries both the gateway MAC and the AP
     * MAC, and it is sent as a POST. A JSON build error is reported as "-5".
     */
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

    /**
     * The password is checked by running a gateway login with the given account and password. The
     * first argument is an empty string and the flag is false. No init check is applied, and an
     * empty password is refused with "-5" before any login is tried.
     */
    @Override
    public void checkGatewayPassword(CheckGatewayPasswordParam param,
        final Callback<CheckGatewayPasswordResult> callback) {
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
                    // Success is copied from the login result, so a completed login that reports
                    // failure gives success=false here. Login errors are passed to the caller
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

    /**
     * The AP MAC and the radio type are both required. The radio type's value and the AP MAC are
     * passed to the GET_WLAN_NEIGHBOR command in that order.
     */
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

    /**
     * Only the radio type of wifiAdvanceInfo is used to build the query. The callback receives a
     * new WifiAdvancedInfo built from the reply.
     */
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
        // The SSID index is also attached to the Request as a tour parameter, alongside its place
        // in the command itself.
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

    /**
     * The device id is checked before wifiHideInfo, so an empty id with a null info reports the
     * same "-5 invalid parameter" from the first check.
     */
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

        // The status is sent as "1" for ON and "0" for any other non-null status.
        String hideStatus = wifiHideInfo.getWifiHideStatus() == WifiHideInfo.WifiHideStatus.ON ? "1" : "0";
        JSONObject command =
            CmdWrapper.getGetCommond("SET_WIFI_HIDE", deviceId, String.valueOf(wifiHideInfo.getSsidIndex()), hideStatus);
        sendRequest(new Request<>(this,
            7068,
            Request.Method.GET,
            "rest/TransmissionOnt?",
            command, callback, deviceId));
    }

    /**
     * Starts WPS on the given SSID index. The index is sent as a string and is not range-checked
     * here.
     */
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

    /**
     * The old and new passwords must both be non-empty. The change is allowed only when the
     * device's local token type is KERNAL; any other type fails with "-8 not support".
     */
    @Override
    public void modifyGatewayPassword(String deviceId, ModifyGatewayPasswordParam param,
        final Callback<ModifyGatewayPasswordResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(param.getOldPassword()) || StringUtils.isEmpty(param.getNewPassword())) {
            callback.exception(new ActionException("-5",
                "invalid parameter"));
            return;
        }

        if (LocalTokenManager.getLocalInfoEntity(deviceId).getLocalTokenType()
            != LocalTokenManager.LocalTokenType.KERNAL) {
            callback.exception(new ActionException("-8", "not support"));
            return;
        }
        JSONObject command = OntWrapper.modifyPwdPacketKernel(param.getOldPassword(), param.getNewPassword());

        // The request goes over TCP to the kernel plugin port, and the port replaces the device id
        // in the Request. The packet carries only the old and new passwords.
        sendRequest(new Request<>(this,
            7069,
            Request.Method.TCP,
            "rest/TransmissionOnt?",
            command, callback, TCPQueue.KERNAL_PLUGIN_PORT));
    }

    /**
     * This uses the GET_LAN_NET_INFO_EX2 command, with only the device id as its argument.
     */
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
        // The device id goes into the URL path through String.format, and the body is just the
        // basic head.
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

        // resultId must be present and numeric. It is still sent as a string field, and the device
        // id goes into the POST path.
        if (StringUtils.isEmpty(deviceId) || null == param || StringUtils.isEmpty(param.getResultId())
            || (!StringUtils.isNumeric(param.getResultId()))) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CommonWrapper.getBasicHead();
        // A JSON error here is only logged, and the acknowledge request is still sent without
        // resultId.
        try {
            command.put("resultId", param.getResultId());
        }
        catch (JSONException e) {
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
     * This constant and the two after it are the remaining positions used by parseExternApList: 27
     * is the smallest 2.4G index for which rates are read, 26 is the downlink rate field, and 28
     * is the done flag.
     */
    private static final int GET_EXTAP_LEN_27 = 27;

    private static final int GET_EXTAP_LEN_26 = 26;

    private static final int GET_EXTAP_LEN_28 = 28;
}
