/*
 * Turns gateway JSON replies into result objects for callbacks, and builds and sends WLAN radio,
 * gateway configuration status and internet WAN requests. Each static parser reads fields from a
 * JSONObject, fills result objects, and passes the result to Callback.handle. Several parsers
 * instead report ActionException "-7" through Callback.exception when a JSONException or
 * ParseException occurs. The six request methods share one order: check that the SDK was
 * initialised ("-9"), check the arguments ("-5"), build a command packet with CmdWrapper, and wrap
 * it in a GET Request to "rest/TransmissionOnt?" with its own numeric code. That Request is then
 * sent with sendRequest or sendWithTransport.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AcsMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGatewayConfigStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UrlFilterPolicy;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SelfCheckResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DHCPIpInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeletParentControlTemplateListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.HomeNetworkDayTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortMappingInfo;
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

/**
 * Part of BaseControllerService: WLAN radio information, gateway configuration status, internet WAN
 * information and their parsers.
 */
abstract class WlanRadioControllerService extends DiagnosticsControllerService {

    /**
     * Builds a SelfCheckResult from the first entry of "selfCheckResults" only. This parser never
     * reports an exception: a JSONException is logged and whatever was parsed up to that point is
     * still passed to callback.handle.
     */
    static void parseSelfCheckResult(JSONObject json, Callback<SelfCheckResult> callback)
    {
        SelfCheckResult selfCheckResult = new SelfCheckResult();
        JSONArray jsay = json.optJSONArray("selfCheckResults");
        List<SelfCheckItem> selfCheckItemList = new ArrayList<SelfCheckItem>();
        // The item list is attached before the empty-array check, so even the early return hands
        // the callback a result with an empty, non-null list rather than null.
        selfCheckResult.setSelfCheckItemList(selfCheckItemList);
        // A missing key, a value that is not an array, and an empty array are all treated the same
        // way: an empty result is delivered at once.
        if (jsay == null || jsay.length() <= 0)
        {
            callback.handle(selfCheckResult);
            return;
        }
        try
        {
            // getJSONObject, unlike optJSONObject, throws when the first element is not an object;
            // that drops straight to the catch with no fields set.
            JSONObject jo = jsay.getJSONObject(0);
            selfCheckResult.setResultId(jo.optString("id"));
            selfCheckResult.setAcknowledge("true".equalsIgnoreCase(jo.optString("acknowledged")));
            // "dataTime" is read as seconds and scaled to the milliseconds that Date expects; for
            // example, 1500 becomes 1500000 ms. A missing key gives 0 and so the epoch.
            Date date = new Date(jo.optLong("dataTime") * 1000);
            selfCheckResult.setDateTime(date);
            // This re-attaches the same list instance set earlier; items added in the loop below
            // appear in the result through that shared reference.
            selfCheckResult.setSelfCheckItemList(selfCheckItemList);
            JSONArray results = jo.optJSONArray("results");
            if (results != null)
            {
                for (int i = 0; i < results.length(); i++)
                {
                    JSONObject resultobj = results.optJSONObject(i);
                    // Entries that are not JSON objects are skipped, so the item list can be
                    // shorter than "results".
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
            Logger.error(logTag, String.valueOf(e));
        }
        callback.handle(selfCheckResult);
    }

    /**
     * Builds one PortMappingInfo per entry of "List", each holding its WAN name and the
     * PortMapping objects built from that entry's "MapList". The outcome is all or nothing: any
     * JSON error discards the whole list and reports "-7".
     */
    static void parsePortMappingInfo(final JSONObject json, final Callback<List<PortMappingInfo>> callback)
    {
        Logger.info(logTag, json.toString());
        List<PortMappingInfo> portMappingInfoList = new ArrayList<PortMappingInfo>();
        JSONArray ruleList = json.optJSONArray("List");
        if (ruleList != null)
        {
            try
            {
                // getJSONObject is called twice per entry; either call throws if the entry is not
                // an object, which aborts the whole parse.
                for (int i = 0; i < ruleList.length(); ++i)
                {
                    PortMappingInfo portMappingInfo = new PortMappingInfo();
                    portMappingInfo.setWanName(JsonUtil.getParameter(ruleList.getJSONObject(i), "WANName"));
                    List<PortMapping> portMappingList = new ArrayList<PortMapping>();
                    // A missing "MapList" leaves an empty mapping list for that WAN instead of
                    // skipping the WAN.
                    JSONArray mapList = ruleList.getJSONObject(i).optJSONArray("MapList");
                    if (mapList != null)
                    {
                        for (int j = 0; j < mapList.length(); ++j)
                        {
                            // Each map entry must be a JSON object; a non-object entry throws and
                            // is caught below.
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
        // When "List" is absent, the callback receives an empty list, not an exception.
        callback.handle(portMappingInfoList);
    }

    /**
     * Maps each "List" entry to a DHCPIpInfo holding its MAC and IP address. A non-object entry
     * aborts the parse with "-7"; a missing "List" yields an empty list.
     */
    static void parseDhcpIpInfoList(final JSONObject json, final Callback<List<DHCPIpInfo>> callback)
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
     * Builds one HomeNetworkDayTrafficInfo per entry of "homeNetworkTrafficInfoList": the "day"
     * string becomes a Date, and "trafficInfoList" becomes HomeNetworkTrafficInfo objects. Both
     * JSON errors and day strings that do not parse end the whole call with "-7".
     */
    static void parseHomeNetworkDayTrafficList(final JSONObject json,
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

                    // The pattern expects the year, month and day digits in that order with no
                    // separators. A new formatter is made for each entry, so no SimpleDateFormat
                    // instance is shared between entries or calls.
                    trafficInfo.setDate((new SimpleDateFormat("yyyyMMdd")).parse(JsonUtil.getParameter(ruleList.getJSONObject(i),
                        "day")));
                    List<HomeNetworkTrafficInfo> trafficlist = new ArrayList<HomeNetworkTrafficInfo>();
                    JSONArray trafficArray = ruleList.getJSONObject(i).optJSONArray("trafficInfoList");

                    // A day without "trafficInfoList" is still kept, with an empty traffic list.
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
     * Fills a WiFiInfoAll from the top-level hardware switch and dual-band fields, then one
     * WifiInfo per "Lists" entry and one WifiTimer per "WiFiTimer" entry. A non-object entry in
     * either array discards the whole result and reports "-7".
     */
    static void parseWifiInfoAll(final JSONObject json, final Callback<WiFiInfoAll> callback)
    {
        Logger.info(logTag, json.toString());
        WiFiInfoAll wiFiInfoAll = new WiFiInfoAll();
        wiFiInfoAll.setGet2P4GHardwareSwitch(json.optString("HardwareSwitch2.4G"));
        wiFiInfoAll.setGet5GHardwareSwitch(json.optString("HardwareSwitch5G"));
        // optBoolean yields false when the key is missing, so the flag alone cannot tell "off"
        // from "absent"; the has check below records which case applies.
        wiFiInfoAll.setSetDualbandCombine(json.optBoolean("DualbandCombine"));
        // Dual-band support is inferred purely from the key's presence, whatever its value.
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
        // The empty lists are attached first and filled in place, so an absent "Lists" or
        // "WiFiTimer" still leaves non-null empty lists in the result.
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
                    // Enable flags here count as true only for the exact string "1", while the
                    // advertisement and timer flags accept "TRUE" in any letter case. The two
                    // encodings are kept apart on purpose.
                    wifiInfo.setEnable("1".equals(JsonUtil.getParameter(list, "Enable")));
                    wifiInfo.setRadioType(RadioType.createRadioType(list.optString("RadioType")));
                    wifiInfo.setChannel(list.optInt("Channel"));
                    wifiInfo.setSsidAdvertisementEnabled("TRUE".equalsIgnoreCase(list.optString("SSIDAdvertisementEnabled")));
                    wifiInfo.setStandard(list.optString("Standard"));
                    wifiInfo.setServiceEnable("1".equals(JsonUtil.getParameter(list, "serviceEnable")));
                    wifiInfo.setFrequencyWidth(list.optString("FrequencyWidth"));
                    wifiInfo.setTransmitPower(list.optString("TransmitPower"));
                    // optBoolean accepts a JSON boolean or the strings "true"/"false"; anything
                    // else or a missing key gives false.
                    wifiInfo.setAutoChannelEnable(list.optBoolean("AutoChannelEnable"));
                    wifiInfo.setChannelsInUse(list.optString("ChannelsInUse"));
                    wifiInfo.setAcsMode(AcsMode.createAcsMode(list.optString("AcsMode")));
                    // The password is copied as received from "PWD" into the WifiInfo.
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
                    // A timer counts as enabled only when "Enable" equals "TRUE" ignoring case; a
                    // missing key gives an empty string and therefore false.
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
     * Collects the "SuccessList" array into strings. No exception can arise here, so the callback
     * always receives a result, with an empty list when the key is absent.
     */
    static void parseDeleteParentControlTemplateResult(final JSONObject json,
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
                // optString converts each element to its string form, so numeric IDs arrive as
                // their decimal text.
                successStrings.add(successList.optString(i));
            }
        }
        ParentControlTemplateResult.setSuccessList(successStrings);

        callback.handle(ParentControlTemplateResult);
    }

    /**
     * Builds an UpLinkInfo from the LED state, the optional optical module readings and the "WAN"
     * array. A missing or non-boolean "Led" ends the call with "-7" before anything else is read.
     */
    static void parseUpLinkInfo(final JSONObject json, final Callback<UpLinkInfo> callback)
    {
        Logger.info(logTag, json.toString());
        UpLinkInfo upLinkInfo = new UpLinkInfo();
        try
        {
            // getBoolean is strict and throws when the key is missing, unlike the opt* reads used
            // elsewhere in this parser.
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
                // The readings are written into the object returned by getOpticalModule rather
                // than into a newly built one; when "OpticalModule" is absent, that object keeps
                // whatever UpLinkInfo gave it.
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
                    // Each WAN entry must be an object; WANInfo builds itself from it, and the
                    // result is appended to the list returned by getwANStatusList.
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
     * Builds AttachParentControlTemplate objects from "List". Entries that are not objects are
     * skipped, and no error path exists, so the callback is always handed a list.
     */
    static void parseAttachParentControlTemplates(final JSONObject json, final Callback<List<AttachParentControlTemplate>> callback)
    {

        List<AttachParentControlTemplate> templateList = new ArrayList<AttachParentControlTemplate>();
        // JsonUtil.getArrayParameter is used here instead of optJSONArray; a null or empty array
        // short-circuits to an empty list.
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
            // The alias defaults to the template name and is replaced only when the "AliasName"
            // key exists. For example, {"Name":"kids"} yields alias "kids".
            String aliasName = templateName;
            if (template.has("AliasName"))
            {
                aliasName = JsonUtil.getParameter(template, "AliasName");
            }
            attachParentControlTemplate.setAliasName(aliasName);
            // parseControlSegmentList calls jsay.length() with no null check, so this line depends
            // on getArrayParameter returning an array for "Duration".
            attachParentControlTemplate.setControlList(parseControlSegmentList(JsonUtil.getArrayParameter(template, "Duration")));
            // URL filtering counts as on only for the exact string "1".
            if ("1".equals(JsonUtil.getParameter(template, "UrlFilterEnable")))
                attachParentControlTemplate.setUrlFilterEnable(true);
            else
                attachParentControlTemplate.setUrlFilterEnable(false);
            attachParentControlTemplate.setUrlFilterPolicy(UrlFilterPolicy.createUrlFilterPolicy(JsonUtil.getParameter(template,
                "UrlFilterPolicy")));
            attachParentControlTemplate.setUrlFilterList(parseStringList(JsonUtil.getArrayParameter(template, "UrlFilterList")));
            // The template counts as enabled unless "Enabled" reads "FALSE" in any letter case, so
            // values like "1" or "TRUE" both enable it.
            attachParentControlTemplate.setEnable(!"FALSE".equalsIgnoreCase(JsonUtil.getParameter(template, "Enabled")));
            // MAC addresses go through parseStringList2, while the URL filter list above goes
            // through parseStringList.
            attachParentControlTemplate.setMacList(parseStringList2(JsonUtil.getArrayParameter(template, "MACList")));
            templateList.add(attachParentControlTemplate);
        }

        callback.handle(templateList);
        return;
    }

    /**
     * Copies each array element's string form into a new list; null or empty input gives a new
     * empty list, never null.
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
     * Converts each element of a non-null array into a ControlSegment; the caller must not pass
     * null, because length() is called at once.
     */
    static List<ControlSegment> parseControlSegmentList(final JSONArray jsay)
    {
        List<ControlSegment> controlList = new ArrayList<ControlSegment>();

        for (int i = 0; i < jsay.length(); i++)
        {
            JSONObject jo = jsay.optJSONObject(i);
            ControlSegment controlSegment = new ControlSegment();
            controlSegment.setStartTime(JsonUtil.getParameter(jo, "StartTime"));
            controlSegment.setEndTime(JsonUtil.getParameter(jo, "EndTime"));
            // "RepeatDay" is passed as a string to parseWeekDays, which turns it into the
            // segment's day-of-week value.
            controlSegment.setDayOfWeeks(parseWeekDays(JsonUtil.getParameter(jo, "RepeatDay")));
            // "RepeatMode" must match an enum constant name exactly, case included. If nothing
            // matches, the segment's repeat mode is left at its default; for example, "daily" does
            // not match a constant named "DAILY".
            for (RepeatMode mode : RepeatMode.values())
            {
                if (mode.name().equals(JsonUtil.getParameter(jo, "RepeatMode")))
                {
                    controlSegment.setRepeatMode(mode);
                    break;
                }
            }
            // A segment counts as enabled unless "Enabled" reads "false" in any letter case, so a
            // missing flag still enables it.
            controlSegment.setEnable(!"false".equalsIgnoreCase(JsonUtil.getParameter(jo, "Enabled")));
            controlList.add(controlSegment);
        }
        return controlList;
    }

    /**
     * Wraps each "List" element in an OKCDevInfo built from the element's JSON object; a missing
     * "List" yields an empty list.
     */
    static void parseOkcDevInfoList(JSONObject json, Callback<List<OKCDevInfo>> cp)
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
     * Same shape as the OKC device list parser, but each element becomes an OKCWhiteInfo.
     */
    static void parseOkcWhiteInfoList(JSONObject json, Callback<List<OKCWhiteInfo>> cp)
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

    /**
     * Requests the radio information for the radio type in param; the response is parsed elsewhere
     * into a list of WlanRadioInfo.
     */
    @Override
    public void getWlanRadioInfo(String deviceSn, GetWlanRadioInfoParam param, Callback<List<WlanRadioInfo>> callback)
    {
        // The init check comes before argument validation, so an uninitialised SDK reports "-9"
        // even when the arguments are also invalid.
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }

        // A radio type is required, in addition to a non-empty serial and a non-null param, before
        // any packet is built.
        if (StringUtils.isEmpty(deviceSn) || param == null || param.getWlanRadioType() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        // CmdWrapper turns the command name, serial and param into the JSON sent as request
        // parameters.
        JSONObject params = CmdWrapper.getWlanRadioInfoPacket("GET_WLAN_RADIO_INFO", deviceSn, param);
        Request<List<WlanRadioInfo>> request = new Request<List<WlanRadioInfo>>(this,
            7114, Method.GET,
            "rest/TransmissionOnt?", params, callback, deviceSn);

        // This request goes through sendRequest directly, with no isFromACS choice, unlike the
        // gateway status and WAN methods below.
        this.sendRequest(request);
    }

    /**
     * Pushes new radio settings with the same checks as getWlanRadioInfo, but with its own command
     * name and request code 7115.
     */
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

    /**
     * Reads the gateway configuration status with request code 7116; only the serial is validated,
     * because the command carries no extra parameters.
     */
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

        // getGetCommond with just a command name and serial builds a packet without a value
        // argument.
        JSONObject params = CmdWrapper.getGetCommond("GET_HG_CONFIG_STATUS", deviceSn);
        Request<GetGatewayConfigStatusResult> request = new Request<GetGatewayConfigStatusResult>(this,
            7116, Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceSn);
        // The isFromACS flag is handed to sendWithTransport, which decides how the request is sent.
        sendWithTransport(isFromACS, request);

    }

    /**
     * Writes a gateway configuration status; the status value taken from param is added to the
     * command packet.
     */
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

        // The config status is turned into its wire value with getValue before packing, using the
        // three-argument getGetCommond form.
        JSONObject params = CmdWrapper.getGetCommond("SET_HG_CONFIG_STATUS", deviceSn, param.getConfigStatus().getValue());
        Request<SetGatewayConfigStatusResult> request = new Request<SetGatewayConfigStatusResult>(this,
            7117, Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceSn);
        sendWithTransport(isFromACS, request);

    }

    /**
     * Reads internet WAN settings with request code 7118, checking only that the SDK is
     * initialised and the serial is non-empty.
     */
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

    /**
     * Writes internet WAN settings; the whole InternetWanInfo is handed to
     * CmdWrapper.setInternetWanInfo to build the packet, and sending then depends on isFromACS
     * through sendWithTransport.
     */
    @Override
    public void setInternetWanInfo(final String deviceSn, final boolean isFromACS, final InternetWanInfo param,
        final Callback<SetInternetWanInfoResult> callback)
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

        JSONObject params = CmdWrapper.setInternetWanInfo("SET_INTERNET_WAN_INFO", deviceSn, param);
        Request<SetInternetWanInfoResult> request = new Request<SetInternetWanInfoResult>(this,
            7119, Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceSn);
        sendWithTransport(isFromACS, request);

    }
}
