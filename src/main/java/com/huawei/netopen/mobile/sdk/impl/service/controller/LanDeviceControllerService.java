/*
 * Turns SDK calls about a gateway into gateway commands and sends them asynchronously. The calls
 * cover attached LAN devices, bandwidth limits, blacklists, system and traffic figures, PPPoE,
 * uplink, Wi-Fi radio switches and OKC lists. Most methods follow the same steps: check that SDK
 * initialization ran (failing with "-9"), check the arguments (failing with "-5"), build a
 * JSONObject through a CmdWrapper helper, then pass a GET Request for "rest/TransmissionOnt?" to
 * the inherited sendRequest. Each public method uses its own request id. A failed check is
 * reported only through callback.exception, and the method then returns without sending anything.
 * The bssid goes both into the command and to the Request as its last argument.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.Request;
import java.util.Map;
import org.json.JSONObject;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CpuInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.FactoryResetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTimeDurationInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceCount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.MemoryInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEDialStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWiFiRadioSwtichResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import java.util.List;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import java.util.HashMap;
import android.text.TextUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;

/**
 * Part of BaseControllerService: LAN devices and their blacklist and bandwidth, gateway system
 * state, PPPoE, uplink and OKC lists.
 */
abstract class LanDeviceControllerService extends WifiSettingsControllerService {
    /**
     * Sends SET_ATTACH_DEVICE_RIGHT with the device MAC and the fixed value "OFF"; this
     * single-device form offers no way to send another value, while setLanDeviceToBlackList below
     * takes a flag instead.
     */
    @Override
    public void addLanDeviceToBlackList(String bssid, LanDevice lanDevice,
            com.huawei.netopen.mobile.sdk.Callback<AddLanDeviceToBlackListResult> callback) {
        // The init check comes first, so calling before SDK initialization yields "-9" even when
        // the arguments are also bad.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // The device must carry a non-empty MAC, since the MAC is the only device field placed in
        // the command; a null device is caught here before getMac is called on it.
        if (StringUtils.isEmpty(bssid) || lanDevice == null || StringUtils.isEmpty(lanDevice.getMac())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        JSONObject command = CmdWrapper.getGetCommond("SET_ATTACH_DEVICE_RIGHT", bssid, lanDevice.getMac(), "OFF");

        // Every method here uses the same "rest/TransmissionOnt?" path and GET method; the command
        // name inside the JSON and the id, 7031 here, are what set this call apart.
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

        if (StringUtils.isEmpty(bssid) || lanDevice == null || StringUtils.isEmpty(lanDevice.getMac())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        // The MAC is saved under "TEMP_MAC" in shared preferences before the request goes out, so
        // it outlives this method call; a second call made before the first reply arrives replaces
        // the stored value with its own MAC.
        BaseSharedPreferences.setString("TEMP_MAC", lanDevice.getMac());

        JSONObject command = CmdWrapper.getGetCommond("GET_ATTACH_DEVICE_BANDWIDTH", bssid, lanDevice.getMac());

        this.sendRequest(new Request<>(this, 7033, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));

    }

    /**
     * Sets upstream and downstream limits for one device MAC; both numbers are sent as decimal
     * strings in that order, so 512 up and 2048 down become "512" then "2048" after the MAC.
     */
    @Override
    public void setLanDeviceBandWidthLimit(String bssid, LanDeviceBandWidth lanDeviceBandWidth,
            com.huawei.netopen.mobile.sdk.Callback<SetLanDeviceBandWidthLimitResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Only negative limits are rejected; zero passes and is sent as "0". Unlike the two
        // single-device calls above, this "-5" carries no message text.
        if (StringUtils.isEmpty(bssid) || lanDeviceBandWidth == null || StringUtils
                .isEmpty(lanDeviceBandWidth.getMac()) || lanDeviceBandWidth.getUsBandwidth() < 0 || lanDeviceBandWidth
                .getDsBandwidth() < 0) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject getCommond = CmdWrapper
                .getGetCommond("SET_ATTACH_DEVICE_BANDWIDTH", bssid, lanDeviceBandWidth.getMac(),
                        String.valueOf(lanDeviceBandWidth.getUsBandwidth()),
                        String.valueOf(lanDeviceBandWidth.getDsBandwidth()));

        this.sendRequest(
                new Request<>(this, 7028, Request.Method.GET, "rest/TransmissionOnt?",
                        getCommond, callback, bssid));
    }

    /**
     * Asks for system information with QUERY_SYSTEM_INFO; the bssid is the only input, so an empty
     * one is the only argument failure.
     */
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
     * Deprecated but still live: it sends HG_LOCAL_RECOVERY under id 7050 with no confirmation
     * step, so one call with a non-empty bssid after init is enough to issue the command.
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

        JSONObject getCommond = CmdWrapper.getGetCommond("HG_LOCAL_RECOVERY", bssid);
        this.sendRequest(
                new Request<>(this, 7050, Request.Method.GET, "rest/TransmissionOnt?", getCommond,
                        callback, bssid));

    }

    /**
     * Reads the time duration via GET_TIME_DURATION; same shape as getSystemInfo, with only the
     * command name and id 7057 changed.
     */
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

    /**
     * CPU figures come from QUERY_CPU_INFO under id 7055; this method and getMemoryPercent differ
     * only in command name and id.
     */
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

    /**
     * Memory counterpart of getCpuPercent, sending QUERY_MEM_INFO with id 7056.
     */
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

    /**
     * Traffic is read with GET_PON_TRAFFIC under id 7051; no time range or interface is passed,
     * only the bssid.
     */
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

    /**
     * The list and count queries both go through queryLanNetInfo; 7009 marks the request whose
     * callback expects a List of LanDevice.
     */
    @Override
    public void queryLanDeviceList(String bssid, com.huawei.netopen.mobile.sdk.Callback<List<LanDevice>> callback) {
        queryLanNetInfo(bssid, callback, 7009);
    }

    /**
     * 7010 marks the count variant; the command sent is identical to the list query's.
     */
    @Override
    public void queryLanDeviceCount(String bssid, com.huawei.netopen.mobile.sdk.Callback<LanDeviceCount> callback) {
        queryLanNetInfo(bssid, callback, 7010);
    }

    /**
     * Both the device list and the device count are answered by the same gateway command;
     * only the request id differs.
     */
    private void queryLanNetInfo(String bssid, com.huawei.netopen.mobile.sdk.Callback callback, int requestId) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject commond = CmdWrapper.getGetCommond("GET_LAN_NET_INFO_EX", bssid);
        // The helper serves callbacks of two result types, so it takes a raw Callback and builds a
        // raw Request; keeping each id paired with the matching callback type is left to the two
        // callers.
        Request request = new Request<>(this, requestId, Request.Method.GET, "rest/TransmissionOnt?", commond,
                callback, bssid);
        sendRequest(request);
    }

    /**
     * ssidIndex is not range-checked; any int, negatives included, is sent as its decimal string,
     * so 1 becomes "1".
     */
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

    /**
     * Both bssid and apId must be non-empty; the reply goes to a callback expecting a map keyed by
     * RadioType, one RadioWifiInfo per radio.
     */
    @Override
    public void getApWifiInfo(String bssid, String apId,
            com.huawei.netopen.mobile.sdk.Callback<Map<RadioType, RadioWifiInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid) || StringUtils.isEmpty(apId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject commond = CmdWrapper.getGetCommond("GET_EXTAP_WIFI_INFO_ALL", bssid, apId);

        Request request = new Request<>(this, 7079, Request.Method.GET,
                "rest/TransmissionOnt?", commond, callback, bssid);
        this.sendRequest(request);
    }

    /**
     * Unlike most methods, this one has no init or token check; only an empty bssid or wanName is
     * rejected. The command is built with getCommondOnt rather than getGetCommond.
     */
    @Override
    public void getPPPoEAccount(String bssid, String wanName,
            com.huawei.netopen.mobile.sdk.Callback<PPPoEAccount> callback) {
        if (StringUtils.isEmpty(bssid) || StringUtils.isEmpty(wanName)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject command = CmdWrapper.getCommondOnt("GET_PPPOE_ACCOUNT", bssid, wanName);

        Request request = new Request<>(this, 7006, Request.Method.GET, "rest/TransmissionOnt?",
                command, callback, bssid);
        // Besides being inside the command, the WAN name is attached to the Request itself as a
        // tour parameter under the key "WANName".
        Map<Object, Object> tourParams = new HashMap<>();
        tourParams.put("WANName", wanName);
        request.setTourParams(tourParams);
        this.sendRequest(request);
    }

    @Override
    public void getPPPoEDialStatus(String bssid, String wanName,
            com.huawei.netopen.mobile.sdk.Callback<PPPoEDialStatus> callback) {
        // This call checks for a stored local gateway token instead of SDK initialization and
        // fails with "-10" when none is present, so it needs a prior gateway login rather than
        // init alone.
        if (!MobileSDKInitalCache.hasLocalToken()) {
            callback.exception(
                    new ActionException("-10", "Please call method loginGateway() first"));
            return;
        }
        if (StringUtils.isEmpty(bssid) || StringUtils.isEmpty(wanName)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CmdWrapper.getCommondOnt("PPPOE_DIAG_REQ_BY_WAN", bssid, wanName);

        this.sendRequest(
                new Request<>(this, 7008, Request.Method.GET,
                        "rest/TransmissionOnt?", command, callback, bssid));

    }

    /**
     * Sets access for a whole list of devices in one command; isBlackList is passed unchanged,
     * with the list and bssid, to setLanDeviceToBlackPacket, which builds the per-device entries.
     */
    @Override
    public void setLanDeviceToBlackList(String bssid, List<LanDevice> lanDeviceList, Boolean isBlackList,
            com.huawei.netopen.mobile.sdk.Callback<AddLanDeviceToBlackListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Only a null list is rejected; an empty list passes and is handed to the packet builder
        // as is.
        if (lanDeviceList == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject command = CmdWrapper
                .setLanDeviceToBlackPacket("SET_ATTACH_DEVICE_RIGHT_LIST", lanDeviceList, isBlackList, bssid);
        sendRequest(new Request<>(this, 7102, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));

    }

    /**
     * Sends REMOVE_OFFLINE_DEVICE for the listed devices and reports through a
     * SetAttachParentControlResult callback. The CmdWrapper builder takes the bssid last, unlike
     * getGetCommond.
     */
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
        // As with the blacklist list call, null fails but an empty list is sent.
        if (lanDeviceList == null) {

            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject command = CmdWrapper.setRemoveOfflineDevList("REMOVE_OFFLINE_DEVICE", lanDeviceList, bssid);
        sendRequest(new Request<>(this, 7103, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));

    }

    /**
     * Uplink details come from GET_UPLINK_INFO under id 7100.
     */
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

        // Here bssid is checked before initialization, so an empty bssid yields "-5" even when
        // init never ran.
        if (StringUtils.isEmpty(bssid)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }

        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // lanDeviceList is not validated at all and may reach the builder null or empty.
        JSONObject getCommond = CmdWrapper.setParentControlTemplateDetailListHead(bssid, lanDeviceList);
        sendRequest(
                new Request<>(this, 7104, Request.Method.GET,
                        "rest/TransmissionOnt?", getCommond, callback, bssid));
    }

    /**
     * radioType must be exactly "5G" or "2.4G"; TextUtils.equals compares case-sensitively, so
     * "5g" fails with "-5". isOpen is sent as "1" for true and "0" for false.
     */
    @Override
    public void setWifiHardwareSwitch(String bssid, String radioType, boolean isOpen,
            com.huawei.netopen.mobile.sdk.Callback<SetWiFiRadioSwtichResult> callback) {
        // The empty check runs before the init check, so an empty radioType reports "-5" rather
        // than "-9"; bssid itself is never checked in this method.
        if (StringUtils.isEmpty(radioType)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (!TextUtils.equals(radioType, "5G") && !TextUtils
                .equals(radioType, "2.4G")) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        // Built with CmdWrapper.getCommond, a different builder from the getGetCommond used by
        // most reads here.
        JSONObject commond = CmdWrapper.getCommond("SET_WIFI_HARDWARESWITCH", bssid, radioType,
                isOpen ? "1" : "0");
        sendRequest(new Request<>(this, 7105, Request.Method.GET,
                "rest/TransmissionOnt?", commond, callback, bssid));
    }

    /**
     * The OKC device and whitelist reads both use getOkcPacket and differ only in command name
     * (GET_OKC_LIST here, GET_OKC_WHITELIST below) and id.
     */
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

        JSONObject command = CmdWrapper.getOkcPacket("GET_OKC_LIST", bssid);

        this.sendRequest(new Request<>(this, 7106, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));
    }

    /**
     * Add and set both build with addOkcWhitePacket from the same kind of list; only the command
     * name, ADD_OKC_WHITELIST versus SET_OKC_WHITELIST, and the ids 7107 and 7108 differ.
     */
    @Override
    public void addOKCWhiteList(String bssid, List<OKCWhiteInfo> okcWhiteList,
            com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // An empty whitelist is rejected, unlike the LAN device list calls above, which send empty
        // lists through.
        if (StringUtils.isEmpty(bssid) || okcWhiteList == null || okcWhiteList.isEmpty()) {
            callback.exception(
                    new ActionException("-5", "invalid parameter"));
            return;
        }

        JSONObject command = CmdWrapper
                .addOkcWhitePacket("ADD_OKC_WHITELIST", bssid, okcWhiteList);

        this.sendRequest(new Request<>(this, 7107, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));
    }

    /**
     * Same checks as addOKCWhiteList, including the rejection of an empty list.
     */
    @Override
    public void setOKCWhiteList(String bssid, List<OKCWhiteInfo> okcWhiteList,
            com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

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

    /**
     * Delivers whitelist entries as a List of OKCWhiteInfo, the same element type that the add and
     * set calls send.
     */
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

        JSONObject command = CmdWrapper.getOkcPacket("GET_OKC_WHITELIST", bssid);

        this.sendRequest(new Request<>(this, 7109, Request.Method.GET,
                "rest/TransmissionOnt?", command, callback, bssid));
    }

    /**
     * Deletes by device id with DEL_OKC_WHITELIST; a null or zero-length array fails with "-5",
     * while the individual ids are not checked.
     */
    @Override
    public void deleteOKCList(String bssid, String[] okcDeviceIds,
            com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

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

    /**
     * Needs a param object with a non-null radio type; the whole object goes to
     * getWlanHardwareSwitchPacket, so its other fields are used as given, and the reply is a list
     * of WlanHardwareSwitchInfo.
     */
    @Override
    public void getWlanHardwareSwitch(String bssid, GetWlanHardwareSwitchParam getWlanHardwareSwitchParam,
            com.huawei.netopen.mobile.sdk.Callback<List<WlanHardwareSwitchInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(bssid) || getWlanHardwareSwitchParam == null || getWlanHardwareSwitchParam.getRadioType() == null) {
            callback.exception(
                    new ActionException("-5", "invalid parameter"));
            return;
        }
        JSONObject getCommond = CmdWrapper.getWlanHardwareSwitchPacket("GET_WLAN_HARDWARE_SWITCH", bssid, getWlanHardwareSwitchParam);
        sendRequest(new Request<>(this, 7111, Request.Method.GET,
                        "rest/TransmissionOnt?", getCommond, callback, bssid));
    }
}
