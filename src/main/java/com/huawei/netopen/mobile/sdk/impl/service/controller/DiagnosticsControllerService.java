/*
 * Sends channel-selection, topology, ping-diagnostic, port-mapping, DHCP static IP, traffic, AP
 * reboot, Wi-Fi and parental-control commands for a session, and parses several JSON replies into
 * result objects for callbacks. The send methods mostly share one order: fail with "-9" when the
 * SDK init method has not been called, fail with "-5" on a missing session id or argument, build a
 * JSON command with CmdWrapper, then give sendRequest a Request with a numeric id, GET, a path,
 * the body, the callback and the session id. getOntSecurityCode differs: it builds a
 * Base64-wrapped plug-in packet and sends it over TCP to the kernel plugin port. The static parse
 * methods take a reply object and a callback. Each either hands over the parsed value or reports
 * "-7" with the JSON error message, never both.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.TCPQueue;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddPortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletePortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootApResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RefreshTopoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPortMappingSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.StartIpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerWholeNetWifiChannelAutoSelectResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import java.util.HashMap;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SuspectedRubbingLanDevice;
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

/**
 * Part of BaseControllerService: channel selection, topology refresh, IP ping diagnostics, port
 * mapping, DHCP static IPs and home network traffic.
 */
abstract class DiagnosticsControllerService extends AccessPointControllerService {

    /**
     * "upgradeInfo" is read as text and then parsed as a JSON array, with one ApUpgradeInfo per
     * element. A missing or empty value gives an empty list.
     */
    static void parseApUpgradeInfoList(final JSONObject result, final Callback<List<ApUpgradeInfo>> callback) {
        final List<ApUpgradeInfo> apUpgradeInfos = new ArrayList<>();
        final String upgradeInfos = JsonUtil.getParameter(result, "upgradeInfo");
        if (!StringUtils.isEmpty(upgradeInfos)) {
            try {
                final JSONArray array = new JSONArray(upgradeInfos);
                for (int i = 0; i < array.length(); i++) {
                    apUpgradeInfos.add(new ApUpgradeInfo(array.getJSONObject(i)));
                }
            } catch (final JSONException e) {
                Logger.error(logTag, "callbackApVersion " + e);
                // A malformed array, or an element that is not an object, stops parsing with "-7".
                // Items parsed before the error are dropped and not handed over.
                callback.exception(new ActionException("-7", e.getMessage()));
                return;
            }
        }
        callback.handle(apUpgradeInfos);
    }

    /**
     * Collects the "List" array into WLAN neighbour entries and the "RFBandInfoList" array into
     * per-band traffic entries. Either array may be missing and then yields an empty list. An
     * element of "RFBandInfoList" that is not an object raises a JSONException and leads to "-7".
     */
    static void parseApWlanNeighborInfo(final JSONObject result, final Callback<ApWlanNeighborInfo> callback) {
        final ApWlanNeighborInfo apWlanNeighborList = new ApWlanNeighborInfo();
        final List<WLANNeighborInfo> wlanNeighborList = new ArrayList<>();
        final List<ApTrafficInfo> apTrafficInfoList = new ArrayList<>();
        try {
            final JSONArray listArray = result.optJSONArray("List");
            if (listArray != null) {
                for (int i = 0; i < listArray.length(); i++) {
                    // optJSONObject is used here, so an element that is not an object does not
                    // stop parsing. The neighbour constructor receives whatever optJSONObject
                    // returns for it.
                    final JSONObject node = listArray.optJSONObject(i);
                    final WLANNeighborInfo info = new WLANNeighborInfo(node);
                    wlanNeighborList.add(info);
                }
            }
            final JSONArray bandJsArray = result.optJSONArray("RFBandInfoList");
            if (bandJsArray != null) {
                for (int i = 0; i < bandJsArray.length(); i++) {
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
        apWlanNeighborList.setApWlanNeighborList(wlanNeighborList);
        apWlanNeighborList.setApTrafficInfoList(apTrafficInfoList);
        callback.handle(apWlanNeighborList);
    }

    /**
     * Each object in "List" becomes one suspected rubbing device. A missing "List" gives an empty
     * list, and an element that is not an object gives "-7".
     */
    static void parseSuspectedRubbingLanDeviceList(final JSONObject result,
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
     * Builds at most two map entries, one for 2.4G and one for 5G. A band gets an entry only when
     * its "HardwareSwitch" key is present, and its enable flag is true only for "TRUE" in any
     * letter case. SSID rows are still collected for a band without that key, but they do not
     * reach the map.
     */
    static void parseRadioWifiInfoMap(final JSONObject result,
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
        final String key2P4 = "2.4G";
        final String key5G = "5G";

        try {
            hasSwitch2P4 = result.has("HardwareSwitch2.4G");
            hasSwitch5G = result.has("HardwareSwitch5G");

            if (hasSwitch2P4) {
                radioWifiInfo2P4.setEnable("TRUE".equalsIgnoreCase(result.optString("HardwareSwitch2.4G")));
                radioWifiInfoMap.put(RadioType.G2P4, radioWifiInfo2P4);
            }
            if (hasSwitch5G) {
                radioWifiInfo5G.setEnable("TRUE".equalsIgnoreCase(result.optString("HardwareSwitch5G")));
                radioWifiInfoMap.put(RadioType.G5, radioWifiInfo5G);
            }

            // 获取当前信道
            final JSONArray radioArray = result.getJSONArray("Radios");
            // The channels stay 0 unless "Radios" names the band. If several radios share a band,
            // the last one wins. For example, Radios
            // [{"RadioType":"2.4G","Channel":6},{"RadioType":"5G","Channel":36}] gives every 2.4G
            // SSID channel 6 and every 5G SSID channel 36.
            int channel2P4 = 0;
            int channel5G = 0;
            if (radioArray != null) {
                // "Radios" is read with getJSONArray, so a missing "Radios" throws and the whole
                // parse ends with "-7". A radio object without "RadioType" or a numeric "Channel"
                // does the same.
                for (int i = 0; i < radioArray.length(); i++) {
                    final JSONObject object = radioArray.getJSONObject(i);
                    if (key2P4.equals(object.getString("RadioType"))) {
                        channel2P4 = object.getInt("Channel");
                    }
                    else if (key5G.equals(object.getString("RadioType"))) {
                        channel5G = object.getInt("Channel");
                    }
                }
            }

            // Each row in "Lists" becomes a WifiInfo. The enable flag is true only for "1". The
            // advertisement flag is true for "TRUE" in any letter case.
            final JSONArray listArray = result.optJSONArray("Lists");
            if (listArray != null) {
                for (int i = 0; i < listArray.length(); i++) {
                    final JSONObject object = listArray.getJSONObject(i);
                    final WifiInfo wifiInfo = new WifiInfo();
                    wifiInfo.setEnable("1".equals(object.optString("Enable")));
                    wifiInfo.setSsid(object.optString("SSID"));
                    wifiInfo.setSsidIndex(object.optInt("SSIDIndex"));
                    wifiInfo.setSsidAdvertisementEnabled(
                        "TRUE".equalsIgnoreCase(object.optString("SSIDAdvertisementEnabled")));
                    wifiInfo.setStandard(object.optString("Standard"));
                    wifiInfo.setEncrypt(EncryptMode.createEncryptMode(object.optString("ENCRYPT")));
                    // The band is matched exactly against "2.4G" or "5G". A row with any other
                    // RadioType, or with none, is built but not added to either list.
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
            // The map is only delivered when parsing finishes. A JSON error after the switch keys
            // were read discards the partly filled map and reports "-7" instead.
            Logger.error(logTag, String.valueOf(e), e);
            callback.exception(new ActionException("-7", e.getMessage()));
            return;
        }
        callback.handle(radioWifiInfoMap);
    }

    /**
     * The argument named sessionId is passed both into the command and as the Request's last
     * argument, the same place other methods pass a device id.
     */
    @Override
    public void triggerWholeNetWifiChannelAutoSelect(final String sessionId,
        final Callback<TriggerWholeNetWifiChannelAutoSelectResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(sessionId)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .getGetCommond("TRIGGER_WHOLE_NET_WIFI_CHANNEL_AUTO_SELECT", sessionId);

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

    /**
     * The radio type is required, and its value is the only command argument besides the session
     * id.
     */
    @Override
    public void setGatewayAcsStart(final String sessionId, final SetGatewayAcsStartParam setGatewayAcsStartParam,
        final Callback<SetGatewayAcsStartResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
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

    /**
     * Sends REFRESH_TOPO with the session id alone and does nothing more.
     */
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
     * The Token field carries the session id, and the plug-in parameters are Base64-encoded JSON.
     * The cmd argument is not used in the packet. Nothing is checked before sending, and the reply
     * type is a String.
     */
    public void getOntSecurityCode(final String sessionId, final String cmd, final Callback<String> callback) {
        final JSONObject rootObj = OntWrapper.jsonHeadExKernel();
        try {
            final JSONObject paramObj = new JSONObject();
            // Each packet gets a new sequence id from SecurityUtils, along with the fixed CmdType
            // that the kernel plug-in is asked to run.
            paramObj.put("SequenceId", SecurityUtils.getSequenceId());
            paramObj.put("CmdType", "gatewayManager.getOntSecurityCode");
            // The parameter object is serialised to a string and then Base64-encoded, so the outer
            // packet carries it as text rather than as nested JSON.
            rootObj.put("Parameter", Base64Util.encode(paramObj.toString()));
            rootObj.put("Token", sessionId);
            rootObj.put("RpcMethod", "SetPlug-inParameterValues");
        } catch (final JSONException e) {
            // A JSON error is logged with an empty message, and the request is still sent with
            // whatever fields were set before the error.
            Logger.error(logTag, "", e);
        }

        // Like modifyGatewayPassword, this goes over TCP to the kernel plugin port, and no session
        // id is passed to the Request.
        final Request<String> request = new Request<>(
            this,
            7084,
            Request.Method.TCP,
            "rest/TransmissionOnt?",
            rootObj,
            callback,
            TCPQueue.KERNAL_PLUGIN_PORT);
        sendRequest(request);
    }

    /**
     * Only the session id and a non-null info object are checked. The fields of the diagnostics
     * info are packed by CmdWrapper.setIpPingDiagnosticsPacket.
     */
    @Override
    public void startIpPingDiagnostics(final String sessionId, final IpPingDiagnosticsInfo ipPingDiagnosticsInfo,
        final Callback<StartIpPingDiagnosticsResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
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

    /**
     * This reads back the result of a ping started by startIpPingDiagnostics. The command carries
     * only the session id, so the result is tied to the session and not to a particular start
     * call.
     */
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

    /**
     * Asks for every port mapping in the session. The reply type is a list of PortMappingInfo.
     */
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

    /**
     * The whole SinglePortMapping is packed into the command by CmdWrapper.setPortMappingPacket,
     * and none of its fields are checked here.
     */
    @Override
    public void addPortMapping(final String sessionId, final SinglePortMapping singlePortMapping,
        final Callback<AddPortMappingResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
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
        // A mapping is identified by its WAN name together with its index, and the index is sent
        // as a string. The enable flag of PortMappingSwitchInfo is not used in this delete
        // command.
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
        // true is sent as "1" and false as "0", after the WAN name and the mapping index.
        final String isEnable = portMappingSwitchInfo.isEnable() ? "1" : "0";
        final JSONObject jsonObject = CmdWrapper.getGetCommond("SET_PORT_MAPPING_SWITCH", sessionId,
                portMappingSwitchInfo.getWanName(), String.valueOf(portMappingSwitchInfo.getPortMappingIndex()),
                isEnable);
        final Request<SetPortMappingSwitchResult> request = new Request<SetPortMappingSwitchResult>(this,
                7093, Request.Method.GET, "rest/TransmissionOnt?",
                jsonObject, callback, sessionId);
        sendRequest(request);
    }

    /**
     * ontIdList is not checked and goes straight to CmdWrapper.setDHCPStaticIPPacket, the same
     * packing that deleteDHCPStaticIp uses.
     */
    @Override
    public void getDHCPStaticIPList(final String sessionId, final List<String> ontIdList,
        final Callback<List<DHCPIpInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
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

    /**
     * The entry is identified by its MAC, and the IP address to bind comes second. The same
     * SET_DHCP_STATIC_IP command serves for both adding and changing an entry.
     */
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
        final JSONObject jsonObject = CmdWrapper.getGetCommond("SET_DHCP_STATIC_IP", sessionId,
                dhcpIpInfo.getMac(), dhcpIpInfo.getIpAddr());
        final Request<SetOrAddDHCPStaticIPResult> request = new Request<>(this, 7095,
                Request.Method.GET, "rest/TransmissionOnt?", jsonObject, callback, sessionId);
        sendRequest(request);
    }

    /**
     * Packs the ID list with the same helper that getDHCPStaticIPList uses, but under the
     * DELETE_DHCP_STATIC_IP command name.
     */
    @Override
    public void deleteDHCPStaticIp(final String sessionId, final List<String> ontIdList,
        final Callback<DeleteDHCPStaticIPResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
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
        // The config must carry both a start and an end time. Their order and range are not
        // checked here.
        if (StringUtils.isEmpty(sessionId) || getHomeNetworkTrafficInfoListConfig == null
            || getHomeNetworkTrafficInfoListConfig.getStartTime() == null
            || getHomeNetworkTrafficInfoListConfig.getEndTime() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final JSONObject jsonObject = CmdWrapper
            .setHomeNetworkTrafficPacket(sessionId, getHomeNetworkTrafficInfoListConfig);
        // Unlike the TransmissionOnt calls, this goes to a statistics REST path, and the whole
        // config is packed by CmdWrapper.setHomeNetworkTrafficPacket.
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
        // A null apId is refused, but an empty one is passed to SET_EXTAP_REBOOT as it is.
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

    /**
     * Fetches the Wi-Fi settings with a single GET_WIFI_INFO_ALL command that carries only the
     * session id.
     */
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
        // A null list is refused, but an empty one is sent. The list entries are packed by
        // CmdWrapper.setDeleteParentPacket under DEL_PARENTAL_CTRL_TEMPLATE_LIST.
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
}
