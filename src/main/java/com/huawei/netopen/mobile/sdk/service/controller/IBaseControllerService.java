/*
 * Declares the gateway operations of the SDK as one interface without state or bodies. Every
 * method returns void and takes a Callback as its last parameter, typed with the value it reads, a
 * per-operation result object or, for setApStbPort and setPortProperty, plain BaseResult. Most
 * methods first take a string naming the target, under varying names such as deviceId, bssid,
 * domain, sessionId or deviceSn; loginGateway, checkGatewayPassword and logoutGateway take none.
 * Reads and writes often come in pairs that share a model type, such as getLedStatus and
 * setLedStatus with LedInfo. No order of calls is declared here.
 */
package com.huawei.netopen.mobile.sdk.service.controller;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.BaseInternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeleteInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceOnlineTimeInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.DeviceTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.InternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetInternetControlConfigResult;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.SetVipSTAResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.APSystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcknowledgeSelfCheckParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcknowledgeSelfCheckResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddLanDeviceToBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AddPortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApLanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApUpgradeResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CpuInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DHCPIpInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletParentControlTemplateListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeleteLanDeviceFromBlackListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletePortMappingResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DisableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EaiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.FactoryResetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewaySpeed;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTimeDurationInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGuestWifiInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetHomeNetworkTrafficInfoListConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.HomeNetworkDayTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IsApNeededUpgradeParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceCount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanEdgeOntInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LogoutGatewayResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.MemoryInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ModifyGatewayPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEDialStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootApResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RefreshTopoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SelfCheckResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetApChannelAutoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetAttachParentControlTemplateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayAcsStartResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetOrAddDHCPStaticIPResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPPPoEAccountResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetPortMappingSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWebUserPasswordResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWiFiRadioSwtichResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiHideStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTimerResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiTransmitPowerLevelResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SinglePortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.StartIpPingDiagnosticsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SuspectedRubbingLanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TriggerWholeNetWifiChannelAutoSelectResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanBasicInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiAdvancedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiHideInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTransmitPowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WirelessAccessPoint;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanRadioInfo;
import java.util.List;
import java.util.Map;

/**
 * Gateway control calls of the SDK (Wi-Fi, devices, parental control, diagnostics, ...).
 */
public interface IBaseControllerService {

    /**
     * Needs only the target id; rebootAp further down is the variant that also names an apId.
     */
    void reboot(String deviceId, Callback<RebootResult> callback);

    /**
     * The new name travels as a plain string; renameLanDevice is the variant that carries the name
     * inside a LanDevice.
     */
    void rename(String deviceId, String newName, Callback<RenameResult> callback);

    /**
     * Writes a GuestWifiInfo; both getGuestWifiInfo overloads read the same type back.
     */
    void setGuestWifiInfo(String deviceId, GuestWifiInfo guestWifiInfo, Callback<SetGuestWifiInfoResult> callback);

    /**
     * Selects one SSID by the int ssidIndex, the index that getWifiInfo, getWifiStatus, enableWifi
     * and disableWifi also take; setWifiInfoList instead passes several WifiInfo values with no
     * separate index.
     */
    void setWifiInfo(String deviceId, int ssidIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback);

    void setWifiInfoList(String deviceId, List<WifiInfo> wifiInfoList, Callback<SetWifiInfoListResult> callback);

    /**
     * Read and write share WifiTransmitPowerLevel, so a value obtained here fits the
     * setWifiTransmitPowerLevel parameter.
     */
    void getWifiTransmitPowerLevel(String deviceId, Callback<WifiTransmitPowerLevel> callback);

    void setWifiTransmitPowerLevel(String deviceId, WifiTransmitPowerLevel transmitPoweLevel, Callback<SetWifiTransmitPowerLevelResult> callback);

    /**
     * Paired with setLedStatus through the shared LedInfo type.
     */
    void getLedStatus(String deviceId, Callback<LedInfo> callback);

    void setLedStatus(String deviceId, LedInfo ledInfo, Callback<SetLedStatusResult> callback);

    /**
     * Paired with getWifiTimer through WifiTimer; the declaration order implies no call order.
     */
    void setWifiTimer(String deviceId, WifiTimer wifiTimer, Callback<SetWifiTimerResult> callback);

    void getWifiTimer(String deviceId, Callback<WifiTimer> callback);

    /**
     * enableWifi and disableWifi take the same arguments but report through separate result types.
     */
    void enableWifi(String deviceId, int ssidIndex, Callback<EnableWifiResult> callback);

    void disableWifi(String deviceId, int ssidIndex, Callback<DisableWifiResult> callback);

    /**
     * Narrows the query to one AP by apMac and still answers with a list of ApTrafficInfo.
     */
    void getApTrafficInfo(String deviceId, String apMac, Callback<List<ApTrafficInfo>> callback);

    /**
     * ApChannelInfo is also the argument of getApWlanNeighborInfo.
     */
    void setApChannelAuto(String deviceId, ApChannelInfo apChannelInfo, Callback<SetApChannelAutoResult> callback);

    /**
     * Answers with WifiInfo, the same type that getWifiInfo returns and setWifiInfo accepts.
     */
    void getWifiStatus(String deviceId, int ssidIndex, Callback<WifiInfo> callback);

    /**
     * The list, set and delete calls for AttachParentControl all exchange whole
     * AttachParentControl objects, with no separate key argument.
     */
    void getAttachParentControlList(String deviceId, Callback<List<AttachParentControl>> callback);

    void setAttachParentControl(String deviceId, AttachParentControl attachParentControl, Callback<SetAttachParentControlResult> callback);

    void deleteAttachParentControl(String deviceId, AttachParentControl attachParentControl, Callback<DeleteAttachParentControlResult> callback);

    /**
     * Answers with List<LanDevice>, the shape also used by queryLanDeviceList and
     * queryLanDeviceListEx.
     */
    void getLanDeviceBlackList(String deviceId, Callback<List<LanDevice>> callback);

    void deleteLanDeviceFromBlackList(String deviceId, LanDevice lanDevice, Callback<DeleteLanDeviceFromBlackListResult> callback);

    /**
     * From here through getWlanHardwareSwitch, Callback is written with its full package name; it
     * is the same type as the imported Callback.
     */
    void addLanDeviceToBlackList(String bssid, LanDevice lanDevice, com.huawei.netopen.mobile.sdk.Callback<AddLanDeviceToBlackListResult> callback);

    /**
     * Takes a LanDevice and answers with a LanDeviceBandWidth, the type that
     * setLanDeviceBandWidthLimit accepts.
     */
    void getLanDeviceBandWidthLimit(String bssid, LanDevice lanDevice, com.huawei.netopen.mobile.sdk.Callback<LanDeviceBandWidth> callback);

    void setLanDeviceBandWidthLimit(String bssid, LanDeviceBandWidth lanDeviceBandWidth, com.huawei.netopen.mobile.sdk.Callback<SetLanDeviceBandWidthLimitResult> callback);

    void getSystemInfo(String bssid, com.huawei.netopen.mobile.sdk.Callback<SystemInfo> callback);

    void factoryReset(String bssid, com.huawei.netopen.mobile.sdk.Callback<FactoryResetResult> callback);

    /**
     * This and the CPU, memory and traffic getters below take only bssid and return one model
     * object each.
     */
    void getGatewayTimeDuration(String bssid, com.huawei.netopen.mobile.sdk.Callback<GatewayTimeDurationInfo> callback);

    void getCpuPercent(String bssid, com.huawei.netopen.mobile.sdk.Callback<CpuInfo> callback);

    void getMemoryPercent(String bssid, com.huawei.netopen.mobile.sdk.Callback<MemoryInfo> callback);

    void getGatewayTraffic(String bssid, com.huawei.netopen.mobile.sdk.Callback<GatewayTraffic> callback);

    /**
     * queryLanDeviceListEx takes the same arguments and answers with the same List<LanDevice>
     * type.
     */
    void queryLanDeviceList(String bssid, com.huawei.netopen.mobile.sdk.Callback<List<LanDevice>> callback);

    void queryLanDeviceCount(String bssid, com.huawei.netopen.mobile.sdk.Callback<LanDeviceCount> callback);

    void getWifiInfo(String bssid, int ssidIndex, com.huawei.netopen.mobile.sdk.Callback<WifiInfo> callback);

    /**
     * Answers with a map keyed by RadioType, holding one RadioWifiInfo per key.
     */
    void getApWifiInfo(String bssid, String apId, com.huawei.netopen.mobile.sdk.Callback<Map<RadioType, RadioWifiInfo>> callback);

    /**
     * The PPPoE account and dial-status reads are selected by wanName, while setPPPoEAccount takes
     * only a PPPoEAccount.
     */
    void getPPPoEAccount(String bssid, String wanName, com.huawei.netopen.mobile.sdk.Callback<PPPoEAccount> callback);

    void getPPPoEDialStatus(String bssid, String wanName, com.huawei.netopen.mobile.sdk.Callback<PPPoEDialStatus> callback);

    /**
     * isBlackList is a boxed Boolean, so null is a legal argument; the result type is shared with
     * addLanDeviceToBlackList.
     */
    void setLanDeviceToBlackList(String bssid, List<LanDevice> lanDeviceList, Boolean isBlackList, com.huawei.netopen.mobile.sdk.Callback<AddLanDeviceToBlackListResult> callback);

    /**
     * Reports through SetAttachParentControlResult rather than a type of its own.
     */
    void removeOfflineDevList(String bssid, List<LanDevice> lanDeviceList, com.huawei.netopen.mobile.sdk.Callback<SetAttachParentControlResult> callback);

    void getUplinkInfo(String bssid, com.huawei.netopen.mobile.sdk.Callback<UpLinkInfo> callback);

    /**
     * Takes a list of strings under the name lanDeviceList and answers with a list of
     * AttachParentControlTemplate.
     */
    void getParentControlTemplateDetailList(String bssid, List<String> lanDeviceList, com.huawei.netopen.mobile.sdk.Callback<List<AttachParentControlTemplate>> callback);

    /**
     * Passes the radio as a String plus a boolean, whereas setWlanHardwareSwitch takes a
     * SetWlanHardwareSwitchParam object.
     */
    void setWifiHardwareSwitch(String bssid, String radioType, boolean isOpen, com.huawei.netopen.mobile.sdk.Callback<SetWiFiRadioSwtichResult> callback);

    void getOKCList(String bssid, com.huawei.netopen.mobile.sdk.Callback<List<OKCDevInfo>> callback);

    /**
     * addOKCWhiteList, setOKCWhiteList and deleteOKCList all report through OKCWhiteListResult;
     * the delete call takes an array of ids rather than OKCWhiteInfo objects.
     */
    void addOKCWhiteList(String bssid, List<OKCWhiteInfo> okcWhiteList, com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback);

    void setOKCWhiteList(String bssid, List<OKCWhiteInfo> okcWhiteList, com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback);

    void getOKCWhiteList(String bssid, com.huawei.netopen.mobile.sdk.Callback<List<OKCWhiteInfo>> callback);

    void deleteOKCList(String bssid, String[] okcDeviceIds, com.huawei.netopen.mobile.sdk.Callback<OKCWhiteListResult> callback);

    /**
     * Answers with a list of WlanHardwareSwitchInfo, one object per entry.
     */
    void getWlanHardwareSwitch(String bssid, GetWlanHardwareSwitchParam getWlanHardwareSwitchParam, com.huawei.netopen.mobile.sdk.Callback<List<WlanHardwareSwitchInfo>> callback);

    void setWlanHardwareSwitch(String domain, SetWlanHardwareSwitchParam param, Callback<SetWlanHardwareSwitchResult> callback);

    /**
     * queryWanDetailInfoByName then selects one entry by the ins string.
     */
    void queryAllWanBasicInfo(String domain, Callback<List<WanBasicInfo>> callback);

    void queryWanDetailInfoByName(String domain, String ins, Callback<WanDetailInfo> callback);

    void renameLanDevice(String domain, LanDevice device, Callback<RenameLanDeviceResult> callback);

    /**
     * Overload without a parameter object; the one at getGuestWifiInfo with GetGuestWifiInfoParam
     * answers with the same type.
     */
    void getGuestWifiInfo(String domain, Callback<GuestWifiInfo> callback);

    /**
     * Takes a list of MAC strings and answers with a map keyed by string; getDeviceTraffic has the
     * same shape.
     */
    void getLanDeviceName(String deviceId, List<String> macList, Callback<Map<String, LanDeviceName>> callback);

    /**
     * The template calls exchange AttachParentControlTemplate objects, while delete and get select
     * one template by the TemplateName string; deleteParentControlTemplateList takes several
     * names.
     */
    void getAttachParentControlTemplateList(String deviceId, Callback<List<AttachParentControlTemplate>> callback);

    void setAttachParentControlTemplate(String deviceId, AttachParentControlTemplate template, Callback<SetAttachParentControlTemplateResult> callback);

    void deleteAttachParentControlTemplate(String deviceId, String TemplateName, Callback<DeleteAttachParentControlTemplateResult> callback);

    void getAttachParentControlTemplate(String deviceId, String TemplateName, Callback<AttachParentControlTemplate> callback);

    void getDeviceTraffic(String deviceId, List<String> macList, Callback<Map<String, LanDeviceTraffic>> callback);

    /**
     * Takes only the parameter object, with no device id; isLocalLogin answers with the same
     * LoginGatewayResult type.
     */
    void loginGateway(LoginGatewayParam loginGatewayParam, Callback<LoginGatewayResult> callback);

    void isLocalLogin(String deviceId, Callback<LoginGatewayResult> callback);

    void setPPPoEAccount(String deviceId, PPPoEAccount pppoeAccount, Callback<SetPPPoEAccountResult> callback);

    /**
     * Answers with a bare String rather than a model object.
     */
    void getGatewayName(String deviceId, Callback<String> callback);

    void judgeLocalNetwork(String deviceId, Callback<LocalNetworkInfo> callback);

    void queryWifiDeviceList(String deviceId, Callback<List<WifiDevice>> callback);

    /**
     * The only method here whose sole parameter is the callback.
     */
    void logoutGateway(Callback<LogoutGatewayResult> callback);

    void querySuspectedRubbingLanDeviceList(String deviceId, Callback<List<SuspectedRubbingLanDevice>> callback);

    void getWirelessAccessPointList(String deviceId, Callback<List<WirelessAccessPoint>> callback);

    /**
     * The two getSpecifiedAPList overloads differ only by the boolean pattern and return the same
     * list type as getWirelessAccessPointList.
     */
    void getSpecifiedAPList(String deviceId, List<String> apMacList, Callback<List<WirelessAccessPoint>> callback);

    void getSpecifiedAPList(String deviceId, boolean pattern , List<String> apMacList , Callback<List<WirelessAccessPoint>> callback);

    void getGatewaySpeed(String deviceId, Callback<GatewaySpeed> callback);

    void getGuestWifiInfo(String deviceId, GetGuestWifiInfoParam param, Callback<GuestWifiInfo> callback);

    /**
     * Answers with a list of ApUpgradeInfo, while apUpgrade takes a single ApUpgradeParam.
     */
    void isApNeededUpgrade(String deviceId, IsApNeededUpgradeParam param, Callback<List<ApUpgradeInfo>> callback);

    void apUpgrade(String deviceId, ApUpgradeParam param, Callback<ApUpgradeResult> callback);

    /**
     * Like loginGateway, takes no device id, only the parameter object.
     */
    void checkGatewayPassword(CheckGatewayPasswordParam param, Callback<CheckGatewayPasswordResult> callback);

    void getApWlanNeighborInfo(String deviceId, ApChannelInfo apChannelInfo, Callback<ApWlanNeighborInfo> callback);

    /**
     * WifiAdvancedInfo is both the argument and the answered type.
     */
    void getWifiAdvInfo(String deviceId, WifiAdvancedInfo wifiAdvanceInfo, Callback<WifiAdvancedInfo> callback);

    /**
     * The getter selects by ssidIndex, while setWifiHideStatus has no separate index and passes a
     * WifiHideInfo.
     */
    void getWifiHideStatus(String deviceId, int ssidIndex, Callback<WifiHideInfo> callback);

    void setWifiHideStatus(String deviceId, WifiHideInfo wifiHideInfo, Callback<SetWifiHideStatusResult> callback);

    /**
     * enableWifiWps, disableWifiWps and getWifiWpsStatus each select the SSID by the int
     * ssidIndex.
     */
    void enableWifiWps(String deviceId, int ssidIndex, Callback<EnableWifiWpsResult> callback);

    void modifyGatewayPassword(String deviceId, ModifyGatewayPasswordParam param, Callback<ModifyGatewayPasswordResult> callback);

    void queryLanDeviceListEx(String deviceId, Callback<List<LanDevice>> callback);

    /**
     * Paired with acknowledgeSelfCheckResult, which adds an AcknowledgeSelfCheckParam.
     */
    void getSelfCheckResult(String deviceId, Callback<SelfCheckResult> callback);

    void acknowledgeSelfCheckResult(String deviceId, AcknowledgeSelfCheckParam param, Callback<AcknowledgeSelfCheckResult> callback);

    /**
     * From here through deleteParentControlTemplateList the first parameter is named sessionId.
     */
    void triggerWholeNetWifiChannelAutoSelect(String sessionId, Callback<TriggerWholeNetWifiChannelAutoSelectResult> callback);

    void setGatewayAcsStart(String sessionId, SetGatewayAcsStartParam setGatewayAcsStartParam, Callback<SetGatewayAcsStartResult> callback);

    void refreshTopo(String sessionId, Callback<RefreshTopoResult> callback);

    /**
     * getIpPingDiagnosticsResult takes only sessionId, so nothing returned by this start call is
     * passed to it.
     */
    void startIpPingDiagnostics(String sessionId, IpPingDiagnosticsInfo ipPingDiagnosticsInfo, Callback<StartIpPingDiagnosticsResult> callback);

    void getIpPingDiagnosticsResult(String sessionId, Callback<IpPingDiagnosticsResult> callback);

    void getPortMappingInfo(String sessionId, Callback<List<PortMappingInfo>> callback);

    /**
     * Adding takes a SinglePortMapping, while deletePortMapping and setPortMappingSwitch both take
     * PortMappingSwitchInfo.
     */
    void addPortMapping(String sessionId, SinglePortMapping singlePortMapping, Callback<AddPortMappingResult> callback);

    void deletePortMapping(String sessionId, PortMappingSwitchInfo portMappingSwitchInfo, Callback<DeletePortMappingResult> callback);

    void setPortMappingSwitch(String sessionId, PortMappingSwitchInfo portMappingSwitchInfo, Callback<SetPortMappingSwitchResult> callback);

    /**
     * Reading and deleting select entries by a list of ids named ontIdList; setOrAddDHCPStaticIp
     * handles one DHCPIpInfo.
     */
    void getDHCPStaticIPList(String sessionId, List<String> ontIdList, Callback<List<DHCPIpInfo>> callback);

    void setOrAddDHCPStaticIp(String sessionId, DHCPIpInfo dhcpIpInfo, Callback<SetOrAddDHCPStaticIPResult> callback);

    void deleteDHCPStaticIp(String sessionId, List<String> ontIdList, Callback<DeleteDHCPStaticIPResult> callback);

    void getHomeNetworkTrafficInfoList(String sessionId, GetHomeNetworkTrafficInfoListConfig getHomeNetworkTrafficInfoListConfig, Callback<List<HomeNetworkDayTrafficInfo>> callback);

    void rebootAp(String sessionId, String apId, Callback<RebootApResult> callback);

    void getWiFiInfoAll(String sessionId, Callback<WiFiInfoAll> callback);

    void deleteParentControlTemplateList(String sessionId, List<String> list, Callback<DeletParentControlTemplateListResult> callback);

    /**
     * From here through setInternetWanInfo the first parameter is named deviceSn.
     */
    void getWlanRadioInfo(String deviceSn, GetWlanRadioInfoParam param, Callback<List<WlanRadioInfo>> callback);

    void setWlanRadioInfo(String deviceSn, SetWlanRadioInfoParam param, Callback<SetWlanRadioInfoResult> callback);

    /**
     * The get and set calls for config status and internet WAN info each take an isFromACS flag
     * before their other arguments.
     */
    void getGatewayConfigStatus(String deviceSn, boolean isFromACS, Callback<GetGatewayConfigStatusResult> callback);

    void setGatewayConfigStatus(String deviceSn, boolean isFromACS, SetGatewayConfigStatusParam param, Callback<SetGatewayConfigStatusResult> callback);

    void getInternetWanInfo(String deviceSn, boolean isFromACS, Callback<InternetWanInfo> callback);

    void setInternetWanInfo(String deviceSn, boolean isFromACS, InternetWanInfo param, Callback<SetInternetWanInfoResult> callback);

    /**
     * setWebpwdAndWifiInfo takes the same isHttpMode flag.
     */
    void setWebUserPassword(String deviceId, boolean isHttpMode, SetWebUserPasswordParam passwordParam, Callback<SetWebUserPasswordResult> callback);

    /**
     * Takes the same arguments and answers with the same WiFiInfoAll type as getWiFiInfoAll.
     */
    void getWiFiInfoAllWithoutLogin(String deviceId, Callback<WiFiInfoAll> callback);

    /**
     * Mirrors setWifiInfo in arguments and result type.
     */
    void setWifiInfoWithoutLogin(String deviceId, int ssidIndex, WifiInfo wifiInfo, Callback<SetWifiInfoResult> callback);

    void disableWifiWps(String deviceId, int ssidIndex, Callback<DisableWifiWpsResult> callback);

    void getWifiWpsStatus(String deviceId, int ssidIndex, Callback<WifiWpsStateResult> callback);

    void setWebpwdAndWifiInfo(String deviceId, boolean isHttpMode, WebPwdAndWifiInfo webpwdAndWifiInfo, Callback<WebPwdAndWifiInfoResult> callback);

    /**
     * Selects LAN entries by a list of Integer values named lanList.
     */
    void getLanEdgeOntInfo(String deviceId, List<Integer> lanList, Callback<List<LanEdgeOntInfo>> callback);

    /**
     * This and getAPSystemInfo take a list of MAC strings and answer with one list each.
     */
    void queryLanDeviceManufacturingInfoList(String deviceId, List<String> macs, Callback<List<DeviceTypeInfo>> callback);

    void getAPSystemInfo(String deviceId, List<String> macs, Callback<List<APSystemInfo>> callback);

    /**
     * Answers with an InternetControlConfig rather than a result object, the same type that
     * getInternetControlConfig returns and setInternetControlConfig accepts.
     */
    void addDeviceToInternetControl(String deviceId, String mac, Callback<InternetControlConfig> callback);

    void deleteInternetControlConfig(String deviceId, String mac, Callback<DeleteInternetControlConfigResult> callback);

    /**
     * getAllApStbPort and getValidApStbPort both answer with List<ApStbModel>, the type that
     * setApStbPort takes as apStbsSelect.
     */
    void getAllApStbPort(String deviceId, Callback<List<ApStbModel>> callback);

    void getApLanInfo(String deviceId, Callback<List<ApLanInfo>> callback);

    /**
     * The online-time and traffic statistics are selected per device by a mac string.
     */
    void getDeviceOnlineTimeStatistics(String deviceId, String mac, Callback<DeviceOnlineTimeInfo> callback);

    void getDeviceTrafficStatistics(String deviceId, String mac, Callback<DeviceTrafficInfo> callback);

    void getEaiInfo(String deviceId, Callback<EaiInfo> callback);

    void getGatewayLanInfo(String deviceId, Callback<List<LanInfo>> callback);

    void getInternetControlConfig(String deviceId, String mac, Callback<InternetControlConfig> callback);

    /**
     * Answers with BaseInternetControlConfig entries, while the per-mac calls use
     * InternetControlConfig.
     */
    void getInternetControlDeviceList(String deviceId, Callback<List<BaseInternetControlConfig>> callback);

    /**
     * Paired with setPortProperty through PortProperty; the setter reports through plain
     * BaseResult.
     */
    void getPortProperty(String deviceId, Callback<PortProperty> callback);

    void getValidApStbPort(String deviceId, Callback<List<ApStbModel>> callback);

    /**
     * Answers with List<String>, the same shape that setVipSta takes as vipStaList.
     */
    void getVipSta(String deviceId, Callback<List<String>> callback);

    void setApStbPort(String deviceId, List<ApStbModel> apStbsSelect, Callback<BaseResult> callback);

    void setInternetControlConfig(String deviceId, InternetControlConfig internetControlConfig, Callback<SetInternetControlConfigResult> callback);

    void setPortProperty(String deviceId, PortProperty portProperty, Callback<BaseResult> callback);

    void setVipSta(String deviceId, List<String> vipStaList, Callback<SetVipSTAResult> callback);
}
