/*
 * Turns each gateway response into the typed result its caller expects, and picks the conversion
 * by the request's service number. processResult either hands the raw JSON to a request's own
 * response listener or runs the switch. Each case reads keys with JsonUtil.getParameter or the
 * org.json opt methods, builds a result object, and then calls callback.handle, or calls
 * callback.exception with an ActionException. Many setting-style numbers report success without
 * reading the body, and several reading-style numbers hand the JSON to a parse helper. Some cases
 * share state with the rest of the class: the upgrading flag and requestId drive the 7003 and 7047
 * upgrade progress, active decides whether login results are persisted, and several cases read or
 * clear shared-preference keys such as local_token, TEMP_MAC and TEMP_SN.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayUpgradeProgressInfo;
import java.util.Map;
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

/**
 * Part of BaseControllerService: processResult, which turns each gateway response into its typed
 * result by service number.
 */
abstract class ResponseParsingControllerService extends WlanRadioControllerService {

    /**
     * 5 × 60 × 1000 = 300000 ms, five minutes.
     */
    static final Long TIMEOUT_MS = 5 * 60 * 1000L;

    // 升级请求发起时间，用于计算超时
    Long requestId;

    /**
     * Dispatches one response by its service number. Which result type the callback receives,
     * which keys are read and whether an exception can be reported all depend on the case taken,
     * so callers must know which number their request used.
     */
    @Override
    public void processResult(Request request, JSONObject result,
                              com.huawei.netopen.mobile.sdk.Callback callback) {


        // When the request carries its own response listener, the raw JSON goes to that listener
        // on the main thread and the switch below is skipped, so the typed callback is never
        // called for such requests.
        if (request.getResponseListener() != null) {
            // Returning here also skips the default branch, so a request with a listener and an
            // unknown service number is not reported as "-7".
            request.postMainThreadSuccess(request.getResponseListener(), result);
            return;
        }

        // These locals are declared before the switch because all cases share one scope. info and
        // enable are assigned only in 7002, and wifiWpsStateResult only in 7022.
        WifiInfo info;
        WifiWpsStateResult wifiWpsStateResult;
        boolean enable;
        // The service number is compared against the literal case labels. Any number without a
        // label falls through to default and is reported as an exception.
        switch (request.getServiceNumber()) {
            case 7001:// 获取网关版本信息
                // The whole response is mapped to SystemInfo by field name, unlike 7063, which
                // copies selected keys one by one.
                callback.handle(com.alibaba.fastjson.JSONObject.parseObject(result.toString(), SystemInfo.class));
                break;
            case 7002:// 获取无线网络（对应 wifi）信息
                request.getDeviceId();
                // The encryption mode is computed before the enable check, so createEncryptMode
                // runs even for a disabled service, whose WifiInfo then never receives it.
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
                    // Enable is a separate flag from serviceEnable. It is true only for exactly
                    // "1" and has no empty-means-on default, so a missing Enable gives false here
                    // even when the service itself counts as enabled.
                    info.setEnable("1".equals(JsonUtil.getParameter(result, "Enable")));
                    info.setEncrypt(encryptMode);
                    // SSIDAdvertisementEnabled and AutoChannelEnable are compared to "TRUE"
                    // ignoring case, so "true" and "True" count as on, while "1" counts as off.
                    info.setSsidAdvertisementEnabled(("TRUE"
                            .equalsIgnoreCase(JsonUtil.getParameter(result, "SSIDAdvertisementEnabled"))));
                    info.setStandard(JsonUtil.getParameter(result, "Standard"));
                    info.setAutoChannelEnable("TRUE"
                            .equalsIgnoreCase(JsonUtil.getParameter(result, "AutoChannelEnable")));

                    // FrequencyWidth is stored as the raw text here, whereas 7082 converts the
                    // same key through FrequencyWidth.createFrequencyWidth.
                    info.setFrequencyWidth(JsonUtil.getParameter(result, "FrequencyWidth"));
                    // optInt also converts a numeric string such as "2" and gives 0 when SSIDIndex
                    // is absent or not numeric, so index 0 cannot be told apart from a missing
                    // value.
                    info.setSsidIndex(result.optInt("SSIDIndex"));

                    info.setRadioType(RadioType.createRadioType(JsonUtil.getParameter(result, "RadioType")));
                    info.setAcsMode(AcsMode.createAcsMode(JsonUtil.getParameter(result, "AcsMode")));
                }
                // This is set after the branch so that serviceEnable is present in both the
                // enabled and the disabled result.
                info.setServiceEnable(enable);
                callback.handle(info);
                break;
            case 7003: // 升级网关
                // Starting an upgrade reports PROCESSING at progress 0 right away. Later progress
                // comes from 7047 responses.
                upgrading = true;
                // requestId is not assigned in this case, so the elapsed-time progress that 7047
                // computes later is measured from whatever requestId holds when those responses
                // arrive.
                reportUpgradeProgress(0.00, GatewayUpgradeProgressInfo.UpgradeStatus.PROCESSING, callback);
                break;
            case 7004: // 获取网关可升级版本
                // Like the other cases that only call a parse helper, this passes on the raw
                // result and the callback, so the helper decides what reaches callback.handle and
                // whether callback.exception is used.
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
                // The DialMode text is converted by DialMode.createDialMode, and IdleTime falls
                // back to 0 through optInt when absent.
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
                // The plain keys fill the first set of status fields, and the keys ending in "1"
                // fill a second, parallel set on the same PPPoEDialStatus, with the same
                // conversions for each.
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
                // This starts empty and is overwritten by one of the two branches below before it
                // is checked.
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
                // The list is handed to the callback even when no entry parses, so the caller
                // receives an empty list rather than an exception.
                List<LanDevice> deviceList = new ArrayList<LanDevice>();
                if (!StringUtils.isEmpty(listStr)) {
                    // Device entries are separated by "/". Entries that parseLanDevice returns
                    // null for are dropped, and an empty list string gives an empty list rather
                    // than null.
                    String[] temp = listStr.split("/");

                    // For example, "a/b/c" yields three entries. A trailing "/" adds no entry,
                    // because String.split drops trailing empty strings, but "a//b" yields an
                    // empty middle entry that is still passed to parseLanDevice.
                    for (String oneDeviceStr : temp) {
                        // The service number is passed with each entry, so parseLanDevice receives
                        // 7009 or 7078 according to which key the list came from.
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
                // Num is converted by Util.stringToInt, and the count holds whatever that
                // conversion returns for empty or non-numeric text.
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
                    // For example, a response with Name "Kids" and no AliasName key gives the
                    // alias "Kids", while an AliasName of "" stays empty.
                    attachParentControlTemplate.setAliasName(templateName);
                }
                // parse duration

                JSONArray durationArray = JsonUtil.getArrayParameter(result, "Duration");
                // The Duration array returned by JsonUtil.getArrayParameter is converted by
                // parseControlSegmentList into the template's control list.
                attachParentControlTemplate.setControlList(parseControlSegmentList(durationArray));


                // The policy text is mapped through UrlFilterPolicy.createUrlFilterPolicy whatever
                // the UrlFilterEnable value is, so a disabled filter still carries its policy.
                attachParentControlTemplate.setUrlFilterPolicy(UrlFilterPolicy
                        .createUrlFilterPolicy(JsonUtil.getParameter(result, "UrlFilterPolicy")));
                // The URL filter is on only for exactly "1".
                if ("1".equals(JsonUtil.getParameter(result, "UrlFilterEnable"))) {
                    attachParentControlTemplate.setUrlFilterEnable(true);
                } else {
                    attachParentControlTemplate.setUrlFilterEnable(false);
                }
                // UrlFilterList is read as an array and turned into strings by parseStringList.
                // The list is stored even when the URL filter is disabled.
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
                // The number is kept because 7019 and 7070 share this case and differ only in the
                // token type stored when active is true.
                int callBackCounter = request.getServiceNumber();
                String token = JsonUtil.getParameter(result, "Token");
                // The active flag only controls whether the login is saved to shared preferences.
                // The callback below still receives the token and success even when active is
                // false.
                if (active) {
                    // 本地登录成功
                    LocalTokenManager.setLocalLoginStatus(true);
                    // The raw token goes under local_token, the same key that a failed 7062 check
                    // and a 7069 password change remove.
                    BaseSharedPreferences.setString("local_token", token);
                    // The MAC read here is used only as the key for the login time at the end of
                    // this block. saveLocalInfo below reads the same preference again on its own.
                    String mac = BaseSharedPreferences.getString("mac");
                    // The token type follows the service number: 7070 stores a KERNAL token and
                    // 7019 stores an ONT token.
                    LocalTokenEntity localTokenEntity = new LocalTokenEntity(token, ((callBackCounter == 7070 ? LocalTokenManager.LocalTokenType.KERNAL
                            : LocalTokenManager.LocalTokenType.ONT)));
                    // The stored user name and password are saved together with the token as they
                    // stand in shared preferences when this response arrives.
                    String temLocalUserName = BaseSharedPreferences.getString("LOCAL_USER_NAME");
                    String temLocalUserPwd = BaseSharedPreferences.getString("LOCAL_USER_PWD");

                    // 缓存本地登录信息
                    LocalTokenManager.saveLocalInfo(BaseSharedPreferences.getString("mac"), localTokenEntity,
                            temLocalUserName, temLocalUserPwd);
                    // Stores the current time in milliseconds under a key equal to the gateway MAC
                    // read from shared preferences, not under a fixed key.
                    BaseSharedPreferences.setString(mac, String.valueOf(System.currentTimeMillis()));
                }
                // The result object is built after the preferences step, so when active is true
                // the token is already stored by the time callback.handle runs.
                CheckGatewayPwdResultInnner innner = new CheckGatewayPwdResultInnner();
                innner.setLocalToken(token);
                innner.setSuccess(true);
                callback.handle(innner);

                break;
            case 7020: // 获取dhcp信息
                DhcpPoolSetting dhcpPoolSetting = new DhcpPoolSetting();
                dhcpPoolSetting.setLocalIp(JsonUtil.getParameter(result, "LocalIP"));
                dhcpPoolSetting.setSubmask(JsonUtil.getParameter(result, "Submask"));
                // The DHCP server counts as enabled only for exactly "1". The start and end
                // addresses that follow are copied as raw text.
                dhcpPoolSetting.setEnableDHCPServer("1".equals(JsonUtil.getParameter(result, "EnableDHCPServer")));
                dhcpPoolSetting.setDhcpStartIp(JsonUtil.getParameter(result, "DHCPStartIP"));
                dhcpPoolSetting.setDhcpEndIp(JsonUtil.getParameter(result, "DHCPEndIP"));
                // DHCPDuration uses optInt, so a missing or non-numeric value gives 0.
                dhcpPoolSetting.setDhcpDuration(result.optInt("DHCPDuration"));

                callback.handle(dhcpPoolSetting);
                break;
            case 7021: // 关闭无线网络WPS功能
                DisableWifiWpsResult disableWifiWpsResult = new DisableWifiWpsResult();
                disableWifiWpsResult.setSuccess(true);
                callback.handle(disableWifiWpsResult);
                break;
            case 7022: // 获取wps

                // fastjson maps the whole response onto WifiWpsStateResult by field name, and keys
                // with no matching field are ignored.
                wifiWpsStateResult = JSON.parseObject(result.toString(), WifiWpsStateResult.class);
                callback.handle(wifiWpsStateResult);
                break;
            case 7023: // 获取wan简短信息

                parseWanBasicInfoList(result, callback);
                break;
            case 7024: // 获取wan详细信息
                // Each WAN field is copied from its upper-case key. String fields take the value
                // from JsonUtil.getParameter, and VLANID and 8021P use optInt, so absent values
                // give 0.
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
                // Both bandwidth values are read as text first, so the empty checks below can
                // decide whether each one is parsed at all.
                String usBandwidth = JsonUtil.getParameter(result, "UsBandwidth");
                String dsBandwidth = JsonUtil.getParameter(result, "DsBandwidth");
                // The MAC is not in the response. It is read from the "TEMP_MAC" shared
                // preference, so it reflects whatever was stored there when this response arrived.
                lanDeviceBandWidth.setMac(BaseSharedPreferences.getString("TEMP_MAC"));

                // An empty bandwidth value leaves that field unset. A non-empty value that is not
                // numeric makes Integer.parseInt throw NumberFormatException out of processResult.
                if (!StringUtils.isEmpty(dsBandwidth)) {
                    // Downstream is parsed before upstream, so a non-numeric DsBandwidth throws
                    // before UsBandwidth is looked at.
                    lanDeviceBandWidth.setDsBandwidth(Integer.parseInt(dsBandwidth));
                }
                if (!StringUtils.isEmpty(usBandwidth)) {
                    lanDeviceBandWidth.setUsBandwidth(Integer.parseInt(usBandwidth));
                }
                callback.handle(lanDeviceBandWidth);
                break;
            case 7036: // 获取访客wifi状态
                WifiInfo guestWifiInfo = new WifiInfo();
                // Only Enable is filled, so the guest Wi-Fi status arrives as a WifiInfo whose
                // other fields keep their defaults. Enable is true only for exactly "1".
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
                // wifiEnable is true only for exactly "1". The start and end times are passed on
                // as the raw strings from the response, without any format check.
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
                // The TransmitPowerLevel text is converted by PowerLevel.createPowerLevel, and the
                // wrapper carries only that level.
                powerLevel.setPowerLevel(PowerLevel.createPowerLevel(powerLevelStr));
                callback.handle(powerLevel);
                break;
            case 7047: // 获取升级进度

                // This object only carries the chosen progress and status to the single
                // reportUpgradeProgress call at the end of the case.
                GatewayUpgradeProgressInfo gatewayUpgradeProgressInfo = new GatewayUpgradeProgressInfo();
                String upgradeState = JsonUtil.getParameter(result, "UpgradeState");
                // Cleared before the state checks so that every finished outcome (success,
                // failure, out of date, timeout) leaves upgrading false; only the still-running
                // branch below sets it back to true.
                this.upgrading = false;

                // State names are compared ignoring case, so "success" and "Success" both match
                // here. A finished upgrade reports progress 1 with status SUCCESSED.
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
                    // OUT_OF_DATE is reported exactly like SUCCESS, with progress 1 and status
                    // SUCCESSED, and upgrading stays false.
                    gatewayUpgradeProgressInfo.setProcess(1);
                    gatewayUpgradeProgressInfo.setUpgradeStatus(GatewayUpgradeProgressInfo.UpgradeStatus.SUCCESSED);
                } else {
                    // 仍在升级中：超时则视为失败
                    long cost = System.currentTimeMillis() - requestId;
                    // For example, 90000 ms after requestId the progress is 90000 / 300000 = 0.3
                    // and the status stays PROCESSING. At 300000 ms or more the same state is
                    // reported as 0.99 with FAILED.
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
                // The object is built before the length check, so a GatewayTraffic is returned
                // even when Traffic is missing or malformed, with only the speeds filled.
                GatewayTraffic gatewayTraffic = new GatewayTraffic();
                // An empty Traffic string splits into one empty element, so its length is 1 and
                // this empty branch is taken.
                if (tempFtrafficRate.length < 2) {
                    // 如果Traffic没有值,就不封装Traffic这个字段
                } else {
                    // The safety version parses the counters as long. Otherwise they are parsed as
                    // int.
                    if (RequestUrlUtil.isSafeteyVersion()) {
                        // Only the first two parts are used, so for "120/340/5" the third part is
                        // ignored.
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
                // Percent is kept as the raw string with no numeric conversion, and 7056 does the
                // same for memory usage.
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
                // Each duration uses optInt, so a missing key gives 0 rather than an error.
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
                    // optString gives an empty string for a missing SN, so StringUtils.isEmpty
                    // treats a missing SN and an empty SN alike.
                    if (!StringUtils.isEmpty(result.optString("SN"))) {
                        if (active) {

                            // TEMP_SN is written only on this success path. A failed check removes
                            // local_token but leaves any earlier TEMP_SN in place.
                            BaseSharedPreferences.setString("TEMP_SN", result.optString("SN"));
                        }
                    }

                    // This success result carries no token, unlike 7019 and 7070, which put the
                    // received token into the same result type.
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
                        // The match is exact and case-sensitive, so a FailReason of
                        // "local_auth_fail" lands here and is reported as "-1" with that text as
                        // the message.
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
                // The tour parameters are the values that travelled with the request. This case
                // uses them to report an SSID index that the response does not contain.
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
                // Setting-style cases from here on log the raw response through Logger.info with
                // logTag before reporting success. None of them reads any field of it.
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
                // The keys are the same as in 7051, but 7051 reads them with optLong, while this
                // case uses optInt and gives 0 when a key is absent.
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
                // optString gives an empty string when SecurityCode is missing, so the callback
                // receives "" rather than null.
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
                // Each counter and response time uses optInt, so absent keys give 0 whether or not
                // PingStatus was mapped above.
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
                // fastjson maps the full response onto GetGatewayConfigStatusResult by field name,
                // and 7118 does the same for InternetWanInfo.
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
                // Like 7120, this reports only success. The WebPwdAndWifiInfoResult is returned
                // without any password or Wi-Fi field read from the response.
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
                // The org.json array is turned back into text and parsed again by fastjson, so
                // each element becomes a LanEdgeOntInfo matched by field name.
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
                    // "-7" is also the code the default branch uses for an unknown service number,
                    // so callers see the same code for both cases and must use the message to tell
                    // them apart.
                    callback.exception(new ActionException("-7"));
                    return;
                }
                // parseArray turns each element of List into an APSystemInfo by field name. An
                // empty List gives an empty list here rather than an exception.
                callback.handle(com.alibaba.fastjson.JSONArray.parseArray(
                        apSystemInfoListTemp.toString(), APSystemInfo.class));
                break;
            default: // 未知
                // An unknown service number is reported as "-7", with the number in the message.
                callback.exception(new ActionException("-7", "Unknown service number : " + request.getServiceNumber()));
                break;
        }
    }
}
