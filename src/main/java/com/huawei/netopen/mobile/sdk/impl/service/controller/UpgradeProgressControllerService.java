/*
 * Validates arguments for several gateway controller calls and, when they pass, wraps a command
 * packet in a Request with a fixed action number sent to the transmission endpoint. Bad input goes
 * to the callback as an ActionException instead. Static parsers turn reply JSON, or colon- and
 * slash-delimited strings inside it, into result objects and pass them to callback.handle; JSON
 * errors go to callback.exception with code -7. Progress reporting runs as a loop:
 * reportUpgradeProgress notifies the caller, then asks the subclass for another check while the
 * upgrading flag stays true.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayUpgradeProgressInfo;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailInfo;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import java.util.HashMap;
import android.text.TextUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.BlackCauseType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayUpgradeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SpeedupState;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Part of BaseControllerService: upgrade progress reports and the LAN device, WAN and guest Wi-Fi
 * parsers.
 */
abstract class UpgradeProgressControllerService extends LanDeviceControllerService {

    /**
     * Gates the progress loop in reportUpgradeProgress; once it is false, the current report is
     * the last one.
     */
    boolean upgrading = false;

    /**
     * Checks parameters (-5) before the init check (-9), so an uninitialised SDK with bad
     * parameters reports -5.
     */
    @Override
    public void setWlanHardwareSwitch(String domain, final SetWlanHardwareSwitchParam param,
            final Callback<SetWlanHardwareSwitchResult> callback) {
        if (param == null || param.getRadioType() == null || StringUtils.isEmpty(domain)) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        } else {
            if (!MobileSDKInitalCache.hasCalledInitMethod()) {
                callback.exception(new ActionException("-9"));
                return;
            }
            // Only the exact strings "5G" and "2.4G" pass, compared case-sensitively; any other
            // radio value is rejected with -5.
            if (!TextUtils.equals(param.getRadioType().getValue(), "5G")
                    && !TextUtils.equals(param.getRadioType().getValue(), "2.4G")) {
                callback.exception(new ActionException("-5", "invalid parameter"));
                return;
            }
            JSONObject subPkt = CmdWrapper.setWlanHardwareSwitchPacket("SET_WLAN_HARDWARE_SWITCH", domain, param);
            // Uses action 7112, the same value as SET_WLAN_HARDWARE_SWITCH.
            sendRequest(new Request<>(this, 7112,
                    Request.Method.GET, "rest/TransmissionOnt?", subPkt, callback, domain));

        }
    }


    /**
     * The callback receives the status and progress before the next check is queued, so a caller
     * that clears upgrading inside handle stops the loop right away.
     */
    void reportUpgradeProgress(double progress, GatewayUpgradeProgressInfo.UpgradeStatus upgradeStatus,
            Callback<GatewayUpgradeProgressInfo> callback) {
        GatewayUpgradeProgressInfo progressInfo = new GatewayUpgradeProgressInfo();
        progressInfo.setUpgradeStatus(upgradeStatus);
        progressInfo.setProcess(progress);
        callback.handle(progressInfo);
        if (upgrading) {
            scheduleNextProgressCheck();
        }

    }

    /**
     * Queues the next upgrade progress check (the handler lives in BaseControllerService).
     */
    abstract void scheduleNextProgressCheck();

    /**
     * State names are matched ignoring case. Any other value, including an empty one, leaves the
     * upgrade state unset while the version fields are still filled.
     */
    static void parseUpgradeInfo(JSONObject result, Callback<GatewayUpgradeInfo> callback) {
        GatewayUpgradeInfo m = new GatewayUpgradeInfo();
        m.setTargetVersion(JsonUtil.getParameter(result, "TargetVersion"));
        m.setUpgradeDesc(JsonUtil.getParameter(result, "UpgradeDesc"));
        m.setCurrentVersion(JsonUtil.getParameter(result, "CurrentVersion"));
        String state = JsonUtil.getParameter(result, "UpgradeState");
        if ("SUCCESS".equalsIgnoreCase(state)) {
            m.setUpgradeState(GatewayUpgradeInfo.UpgradeState.SUCCESS);
        } else if ("FAILURE".equalsIgnoreCase(state)) {
            m.setUpgradeState(GatewayUpgradeInfo.UpgradeState.FAILED);
        } else if ("OUT_OF_DATE".equalsIgnoreCase(state)) {
            m.setUpgradeState(GatewayUpgradeInfo.UpgradeState.OUT_OF_DATE);
        }

        callback.handle(m);
    }

    /**
     * Rounds half-up on the exact binary value of the double. For example, 0.125 is exact and
     * gives 0.13, while 1.005 is stored slightly below 1.005 and gives 1.0.
     */
    static double roundToTwoDecimals(double value) {
        // 创建BigDecimal对象，设置精度为两位小数
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        // 返回处理后的double值
        return bd.doubleValue();
    }

    /**
     * Reads a colon-separated record in a fixed field order. Fields 0 to 6 are name, MAC, IP,
     * interface, speed-up flag, power and online time. Action 7078 adds an online flag at 7. The
     * next eight fields run from AP MAC to down link rate, so 15 fields are needed, or 16 for
     * 7078. Records with fewer than 8 fields give null. Records between 8 and the full length give
     * a partly filled device, because the index exception is caught below.
     */
    static LanDevice parseLanDevice(String deviceStr, int actionNumber) {
        // A limit of -1 keeps trailing empty fields, so positions after empty values stay aligned.
        String[] deviceInfo = deviceStr.split(":", -1);
        int index = 0;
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
            // An empty or non-numeric power leaves the power level unset. index - 1 is the power
            // field just read.
            String power = deviceInfo[index++];
            if (!StringUtils.isEmpty(power) && StringUtils.isNumeric(power)) {
                device.setPowerLevel(Long.parseLong(deviceInfo[index - 1]));
            }
            device.setOnlineTime(Util.stringToInt(deviceInfo[index++]));
            // For 7078 this slot is the online flag, which shifts every later field one position
            // right.
            if (7078 == actionNumber) {
                device.setOnline("1".equals(deviceInfo[index++]));
            }
            device.setApMac(StringUtils.formatMac(deviceInfo[index++]));
            String upSpeed = deviceInfo[index++];
            // Non-numeric speeds fall back to 0. A digit string too large for int throws
            // NumberFormatException, which is caught below and leaves the later fields unset.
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
                // In the 7078 layout these are fields 16, 17 and 18.
                device.setLastOnlineTime(Util.stringToInt(deviceInfo[index++]));
                device.setLastOfflineTime(Util.stringToInt(deviceInfo[index++]));
                device.setAntennaNumber(deviceInfo[index++]);
                // The fixed index 19 is the AP flag in the 7078 layout; field 20 is not read.
                device.setAp("1".equals(deviceInfo[19]));
                // Fields 21 to 23 are optional and checked against the length one by one. A
                // black-cause value other than "0" or "1" leaves the cause unset.
                if (22 <= deviceInfo.length) {
                    device.setLanMac(deviceInfo[21]);
                }
                if (22 < deviceInfo.length
                        && !StringUtils.isEmpty(deviceInfo[22])) {
                    device.setApDeviceType(deviceInfo[22]);
                }
                if (23 < deviceInfo.length) {
                    BlackCauseType blackCauseType = null;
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
            // The logged index is the position reached, which shows which field was missing.
            Logger.error(logTag,
                    "ArrayIndexOutOfBoundsException deviceStr=" + deviceStr + ",index =" + index, e);
        } catch (NumberFormatException e) {
            Logger.error(logTag, "NumberFormatException deviceStr=" + deviceStr + ",index =" + index, e);
        }
        return device;
    }

    /**
     * Description holds slash-separated entries. Each non-empty entry takes the text before its
     * first underscore as its index; for example, "3_ABC" gives index 3. Empty pieces, such as the
     * one made by a leading slash, are skipped.
     */
    static void parseWanBasicInfoList(JSONObject result, Callback<List<WanBasicInfo>> callback) {
        List<WanBasicInfo> list = new ArrayList<>();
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

    /**
     * Builds a map keyed by MAC. A MAC that appears twice keeps the name from the later array
     * entry.
     */
    static void parseLanDeviceNames(JSONObject result, Callback<Map<String, LanDeviceName>> callback) {
        Map<String, LanDeviceName> list = new HashMap<>();
        JSONArray jsonArray = JsonUtil.getArrayParameter(result, "NameList");

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String mac = JsonUtil.getParameter(jsonObject, "MAC");
                String deviceName = JsonUtil.getParameter(jsonObject, "Name");
                LanDeviceName lanDeviceName = new LanDeviceName();
                lanDeviceName.setName(deviceName);
                list.put(mac, lanDeviceName);
            }
        } catch (JSONException e) {
            Logger.error(logTag, "", e);

            // On a JSON error, handle is never called; the caller gets only the -7 exception.
            callback.exception(new ActionException("-7", e.getMessage()));
            return;
        }
        callback.handle(list);
    }

    /**
     * When a BlackList array is present, only the blacklisted devices are returned, all offline,
     * and MACList is ignored. Otherwise MACList is split on slashes and each entry keeps only its
     * first colon-separated piece as the MAC.
     */
    static void parseLanDeviceList(JSONObject result, Callback<List<LanDevice>> callback) {
        List<LanDevice> list = new ArrayList<>();
        String macList = JsonUtil.getParameter(result, "MACList");
        JSONArray blackList = result.optJSONArray("BlackList");
        if (blackList != null) {
            try {
                for (int i = 0; i < blackList.length(); i++) {
                    LanDevice device = new LanDevice();
                    device.setOnline(false);
                    device.setBlackList(true);
                    device.setName(blackList.getJSONObject(i).optString("DeviceName"));
                    device.setMac(blackList.getJSONObject(i).optString("MAC"));
                    BlackCauseType blackCauseType = null;
                    String blackListReason = blackList.getJSONObject(i).optString("StaBlackListCause");
                    // "0" maps to a manual block and "1" to parental control; any other reason
                    // leaves the cause unset.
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
                    String[] mac = macStr.split(":");
                    // The array is empty only for an entry made up entirely of colons. An empty
                    // entry still gives one empty string and so yields a device with an empty MAC.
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

    static void parseGuestWifiInfo(JSONObject resultData, Callback<GuestWifiInfo> callback) {
        GuestWifiInfo guestWifiInfo = new GuestWifiInfo();
        final String str1 = "1";
        String serviceEnable = JsonUtil.getParameter(resultData, "serviceEnable");
        // An empty serviceEnable counts as enabled, so only a non-empty value other than "1"
        // disables the SSID, password and timing fields.
        serviceEnable = "".equals(serviceEnable) ? str1 : serviceEnable;
        boolean enable = str1.equals(serviceEnable);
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
                // A non-empty RemainSec is parsed with Integer.parseInt directly, with no numeric
                // check like the one used for the other counters.
                guestWifiInfo.setRemainSec(Integer.parseInt(remainSec));
            }
            // The first EncryptMode whose index equals ENCRYPT wins; if none matches, the
            // encryption stays unset.
            for (EncryptMode em : EncryptMode.values()) {
                if (em.getIndex().equals(JsonUtil.getParameter(resultData, "ENCRYPT"))) {
                    guestWifiInfo.setEncrypt(em);
                    break;
                }
            }
        }

        // The service flag, 5G SSID index and radio type are set whether or not the service is
        // enabled. The radio type is matched ignoring case.
        guestWifiInfo.setServiceEnable(enable);
        guestWifiInfo.setSsidIndex5G(Util.stringToInt(JsonUtil.getParameter(resultData, "5GSSIDIndex")));
        String radioType = JsonUtil.getParameter(resultData, "RadioType");
        for (RadioType type : RadioType.values()) {
            if (type.getValue().equalsIgnoreCase(radioType)) {
                guestWifiInfo.setRadioType(type);
                break;
            }
        }

        // optBoolean gives false when the key is absent.
        guestWifiInfo.setRaidoTypeEnable(resultData.optBoolean("RaidoTypeEnable"));

        // Support for deleting guest Wi-Fi is inferred from RaidoTypeEnable being present and
        // non-empty, whatever its value.
        if (!StringUtils.isEmpty(JsonUtil.getParameter(resultData, "RaidoTypeEnable"))) {
            guestWifiInfo.setSupportDelGuestWiFi(true);
        }
        callback.handle(guestWifiInfo);
    }

    /**
     * Rejects an empty domain with -5 before sending action 7023.
     */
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

    /**
     * Both domain and the instance name must be non-empty, or the call fails with -5. The instance
     * name is passed unchanged in the packet for action 7024.
     */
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
        // The init check runs first here (-9), then the domain, device, MAC and name checks (-5).
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(domain) || device == null || StringUtils.isEmpty(device.getMac()) || StringUtils.isEmpty(device.getName())) {
            callback.exception(new ActionException("-5", "invalid parameter"));
            return;
        }
        String name = device.getName();
        JSONObject subPkt = CmdWrapper.getGetCommond("SET_ATTCH_NAME", domain, device.getMac(), name);
        sendRequest(new Request<>(this,
                7027, Request.Method.GET, "rest/TransmissionOnt?", subPkt, callback, domain));


    }

    /**
     * Fails with -9 before init and with -5 for an empty domain; otherwise it sends action 7037.
     */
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

    /**
     * Builds one entry per TemplateNameList element, in array order.
     */
    static void parseAttachParentControls(JSONObject resultData, Callback<List<AttachParentControl>> callBack) {
        JSONArray array = JsonUtil.getArrayParameter(resultData, "TemplateNameList");

        List<AttachParentControl> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            AttachParentControl control = new AttachParentControl();
            // Only the part of MAC before the first slash is kept; for example, "aa/bb" gives
            // "aa".
            control.setMac(JsonUtil.getParameter(array.optJSONObject(i), "MAC").split("/")[0]);
            control.setTemplateName(JsonUtil.getParameter(array.optJSONObject(i), "TemplateName"));
            list.add(control);
        }
        callBack.handle(list);
    }
}
