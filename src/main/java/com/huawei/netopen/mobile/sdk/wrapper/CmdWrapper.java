/*
 * Builds the JSON request packets that the app sends to a home gateway plugin, with one static
 * builder per command or command family. Most packets have two layers. The outer header carries
 * clientId and token from shared preferences plus the gateway MAC. The inner body holds
 * SequenceId, CmdType and the command fields; it is serialized to text, Base64-encoded and stored
 * under the header's Parameter key. Three private header builders differ in what they start from,
 * buildCmdParams maps a positional String argument list onto body fields per command type, and a
 * few builders instead return a flat unencoded object or an RPC-style header. Each public builder
 * catches JSONException, logs it and still returns the object as far as it was filled.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import android.text.TextUtils;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.service.auto.pojo.InternetControlConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApStbModel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetHomeNetworkTrafficInfoListConfig;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.IpPingDiagnosticsInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PPPoEAccount;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PortProperty;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanHardwareSwitchParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWlanRadioInfoParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SinglePortMapping;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WebPwdAndWifiInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构造与插件交互的命令报文
 **/
public final class CmdWrapper {
    /**
     * Value written to InternetAccessRight by setLanDeviceToBlackPacket when isBlackList is true;
     * INTERNET_ACCESS_RIGHT_ON is written when it is false.
     */
    public static final String INTERNET_ACCESS_RIGHT_OFF = "OFF";

    public static final String INTERNET_ACCESS_RIGHT_ON = "ON";

    /**
     * Command type strings sent as CmdType. Many of them are also case labels in the
     * buildCmdParams switch, so two constants sharing one value would be duplicate labels and the
     * class would not compile.
     */
    public static final String SET_AP_CHANNEL = "SET_AP_CHANNEL";
    public static final String SET_AP_AUTO_CHANNEL = "SET_AP_AUTO_CHANNEL";
    public static final String TRIGGER_WHOLE_NET_WIFI_CHANNEL_AUTO_SELECT = "TRIGGER_WHOLE_NET_WIFI_CHANNEL_AUTO_SELECT";
    public static final String SET_WEB_PASSWD = "SET_WEB_PASSWD";

    public static final String SET_ONT_NAME = "SET_ONT_NAME";

    public static final String GET_ONT_NAME = "GET_ONT_NAME";
    public static final String SET_LED_STATUS = "SET_LED_STATUS";

    public static final String GET_LED_STATUS = "GET_LED_STATUS";

    public static final String GET_WIFI_TRANSMITPOWER_LEVEL = "GET_WIFI_TRANSMITPOWER_LEVEL";

    public static final String SET_WIFI_TRANSMITPOWER_LEVEL = "SET_WIFI_TRANSMITPOWER_LEVEL";

    public static final String SET_GUEST_SSID = "SET_GUEST_SSID";

    public static final String GET_HG_SYSTEM_INFO = "GET_HG_SYSTEM_INFO";

    public static final String GET_HG_CONFIG_STATUS = "GET_HG_CONFIG_STATUS";

    public static final String SET_HG_CONFIG_STATUS = "SET_HG_CONFIG_STATUS";

    public static final String GET_GUEST_SSID = "GET_GUEST_SSID";

    public static final String SET_SYNC_WIFISWITCH_TO_EXTAP = "SET_SYNC_WIFISWITCH_TO_EXTAP";

    public static final String SET_ATTCH_NAME = "SET_ATTCH_NAME";

    public static final String SET_ATTACH_SPEEDUP = "SET_ATTACH_SPEEDUP";

    public static final String GET_ATTACH_SPEEDUP = "GET_ATTACH_SPEEDUP";

    public static final String SET_EXTAP_REBOOT = "SET_EXTAP_REBOOT";

    public static final String GET_WIFI_INFO = "GET_WIFI_INFO";
    public static final String GET_WIFI_INFO_ALL = "GET_WIFI_INFO_ALL";

    public static final String SET_WIFI_INFO = "SET_WIFI_INFO";

    public static final String GET_WIFI_HIDE = "GET_WIFI_HIDE";

    public static final String SET_WIFI_HIDE = "SET_WIFI_HIDE";
    public static final String SET_WEBPWD_WIFI_INFO = "SET_WEBPWD_WIFI_INFO";

    public static final String SET_WLAN_WPS_START = "SET_WLAN_WPS_START";

    /**
     * The value is WPS_OFF, not the constant's name. That string is what goes out as CmdType and
     * what the matching case in buildCmdParams compares against.
     */
    public static final String SET_WLAN_WPS_OFF = "WPS_OFF";

    public static final String GET_WLAN_WPS_STATUS = "GET_WLAN_WPS_STATUS";
    public static final String SET_WIFI_HARDWARESWITCH = "SET_WIFI_HARDWARESWITCH";
    public static final String SET_WLAN_SSID_ENABLE = "SET_WLAN_SSID_ENABLE";
    public static final String SET_WLAN_SSID_DISABLE = "SET_WLAN_SSID_DISABLE";

    public static final String QUERY_WAN_NUM = "QUERY_WAN_NUM";
    public static final String QUERY_WAN_INFO = "QUERY_WAN_INFO";

    public static final String GET_UPGRADE_VERSION = "GET_UPGRADE_VERSION";

    public static final String INFORM_UPGRADE = "INFORM_UPGRADE";
    public static final String GET_AP_STB_PORT_INFO = "GET_AP_STB_PORT_INFO";
    public static final String GET_ETHERNET_INFO_LIST = "GET_ETHERNET_INFO_LIST";
    public static final String GET_LAN_PORT_INFO_LIST = "GET_LAN_PORT_INFO_LIST";
    public static final String GET_PORT_PROPERTY = "GET_PORT_PROPERTY";

    public static final String REFRESH_TOPO = "REFRESH_TOPO";

    public static final String SET_ATTACH_DEVICE_RIGHT = "SET_ATTACH_DEVICE_RIGHT";
    public static final String SET_ATTACH_DEVICE_RIGHT_LIST = "SET_ATTACH_DEVICE_RIGHT_LIST";

    public static final String SET_INTERNET_WAN_INFO = "SET_INTERNET_WAN_INFO";

    public static final String GET_INTERNET_WAN_INFO = "GET_INTERNET_WAN_INFO";

    public static final String GET_LAN_PARAMETER = "GET_LAN_PARAMETER";
    public static final String SET_PPPOE_ACCOUNT = "SET_PPPOE_ACCOUNT";
    public static final String GET_PPPOE_ACCOUNT = "GET_PPPOE_ACCOUNT";
    public static final String SET_PPPOE_ACTION = "SET_PPPOE_ACTION";

    public static final String GET_AP_TRAFFIC_INFO = "GET_AP_TRAFFIC_INFO";

    public static final String SET_AP_STB_PORT = "SET_AP_STB_PORT";

    public static final String GET_EXTAP_INFO = "GET_EXTAP_INFO";

    public static final String GET_EXTAP_WIFI_INFO_ALL = "GET_EXTAP_WIFI_INFO_ALL";

    public static final String GET_PON_TRAFFIC = "GET_PON_TRAFFIC";

    public static final String GET_ONT_INTERNET_SPEED = "GET_ONT_INTERNET_SPEED";

    public static final String QUERY_SYSTEM_INFO = "QUERY_SYSTEM_INFO";

    public static final String HG_COMMAND_REBOOT = "HG_COMMAND_REBOOT";

    public static final String QUERY_AP_SYSTEM_INFO = "QUERY_AP_SYSTEM_INFO";

    public static final String HG_LOCAL_RECOVERY = "HG_LOCAL_RECOVERY";

    public static final String GET_TIME_DURATION = "GET_TIME_DURATION";

    public static final String SET_ATTACH_DEVICE_BANDWIDTH = "SET_ATTACH_DEVICE_BANDWIDTH";

    public static final String GET_ATTACH_DEVICE_BANDWIDTH = "GET_ATTACH_DEVICE_BANDWIDTH";

    public static final String GET_WLAN_ATTACH_INFO = "GET_WLAN_ATTACH_INFO";

    public static final String GET_ATTCH_NAME = "GET_ATTCH_NAME";

    public static final String GET_LAN_NET_INFO_EX = "GET_LAN_NET_INFO_EX";

    public static final String REMOVE_OFFLINE_DEVICE = "REMOVE_OFFLINE_DEVICE";
    public static final String GET_ATTACH_DEVICE_RIGHT = "GET_ATTACH_DEVICE_RIGHT";
    public static final String GET_SUSPECTED_RUBBING_DEVICE = "GET_SUSPECTED_RUBBING_DEVICE";
    public static final String ADD_PORT_MAPPING = "ADD_PORT_MAPPING";
    public static final String DELETE_PORT_MAPPING = "DELETE_PORT_MAPPING";
    public static final String SET_PORT_PROPERTY = "SET_PORT_PROPERTY";
    public static final String GET_PORT_MAPPING_INFO = "GET_PORT_MAPPING_INFO";
    public static final String SET_PORT_MAPPING_SWITCH = "SET_PORT_MAPPING_SWITCH";
    public static final String SET_VIP_STA = "SET_VIP_STA";
    public static final String GET_VIP_STA = "GET_VIP_STA";
    /**
     * Unlike most command constants, this value and GET_DEVICE_FEATURES use a dotted
     * service.method form rather than an upper-case command word.
     */
    public static final String GET_ONT_SECURITYCODE = "gatewayManager.getOntSecurityCode";

    public static final String SET_ONT_ACS_START = "SET_ONT_ACS_START";
    public static final String OSGI_QUERY_BUNDLE_STATE = "OSGI_QUERY_BUNDLE_STATE";
    public static final String SET_HG_WIFI_TIMER = "SET_HG_WIFI_TIMER";
    public static final String GET_LAN_EDGE_ONT_INFO = "GET_LAN_EDGE_ONT_INFO";
    public static final String GET_EAI_INFO = "GET_EAI_INFO";
    public static final String GET_WLAN_RADIO_INFO = "GET_WLAN_RADIO_INFO";
    public static final String GET_WLAN_HARDWARE_SWITCH = "GET_WLAN_HARDWARE_SWITCH";
    public static final String SET_WLAN_HARDWARE_SWITCH = "SET_WLAN_HARDWARE_SWITCH";
    public static final String SET_WLAN_RADIO_INFO = "SET_WLAN_RADIO_INFO";
    public static final String PING_DIAG_REQ = "PING_DIAG_REQ";
    public static final String TRACEROUTE_DIAG_REQ = "TRACEROUTE_DIAG_REQ";
    public static final String PPPOE_DIAG_REQ_BY_WAN = "PPPOE_DIAG_REQ_BY_WAN";
    public static final String GET_PING_RESULT = "GET_PING_RESULT";
    public static final String GET_TRACEROUTE_RESULT = "GET_TRACEROUTE_RESULT";
    public static final String START_IP_PING_DIAGNOSTICS = "START_IP_PING_DIAGNOSTICS";
    public static final String GET_IP_PING_DIAGNOSTICS_RESULT = "GET_IP_PING_DIAGNOSTICS_RESULT";
    public static final String GET_DHCP_STATIC_IP = "GET_DHCP_STATIC_IP";
    public static final String SET_DHCP_STATIC_IP = "SET_DHCP_STATIC_IP";
    public static final String DELETE_DHCP_STATIC_IP = "DELETE_DHCP_STATIC_IP";
    public static final String GET_AP_STB_PORT_STATUS = "GET_AP_STB_PORT_STATUS";
    public static final String GET_PARENTAL_CTRL_TEMPLATE = "GET_PARENTAL_CTRL_TEMPLATE";
    public static final String DEL_PARENTAL_CTRL_TEMPLATE = "DEL_PARENTAL_CTRL_TEMPLATE";
    public static final String SET_ATTCH_PARENTAL_CTRL = "SET_ATTCH_PARENTAL_CTRL";
    public static final String GET_ATTCH_PARENTAL_CTRL = "GET_ATTCH_PARENTAL_CTRL";
    public static final String GET_NEWPARENTALCTRL_DEVLIST = "GET_NEWPARENTALCTRL_DEVLIST";
    public static final String ADD_NEWPARENTALCTRL_BY_DEV = "ADD_NEWPARENTALCTRL_BY_DEV";
    public static final String GET_NEWPARENTALCTRL_BY_DEV = "GET_NEWPARENTALCTRL_BY_DEV";
    public static final String SET_NEWPARENTALCTRL_BY_DEV = "SET_NEWPARENTALCTRL_BY_DEV";
    public static final String DELETE_NEWPARENTALCTRL_BY_DEV = "DELETE_NEWPARENTALCTRL_BY_DEV";
    public static final String GET_NEWPARENTALCTRL_ONLINE_TIME_BY_DEV = "GET_NEWPARENTALCTRL_ONLINE_TIME_BY_DEV";
    public static final String GET_NEWPARENTALCTRL_TRAFFIC_BY_DEV = "GET_NEWPARENTALCTRL_TRAFFIC_BY_DEV";

    public static final String HTTP_SPEED_TEST_OVER_TESTSERVER = "HTTP_SPEED_TEST_OVER_TESTSERVER";
    public static final String QUERY_SPEEDTEST_STAT_OVER_TESTSERVER = "QUERY_SPEEDTEST_STAT_OVER_TESTSERVER";
    public static final String ADD_OKC_WHITELIST = "ADD_OKC_WHITELIST";
    public static final String SET_OKC_WHITELIST = "SET_OKC_WHITELIST";
    public static final String GET_OKC_WHITELIST = "GET_OKC_WHITELIST";
    public static final String GET_WIFI_ADV = "GET_WIFI_ADV";
    public static final String GET_SERVICE = "GET_SERVICE";
    public static final String GET_DEVICE_FEATURES = "deviceFeatureService.getFeatureList";
    public static final String GET_WLAN_NEIGHBOR = "GET_WLAN_NEIGHBOR";
    /**
     * The CmdType value sent for this constant is CHECK_PASSWD_PARAM, which differs from the
     * constant's own name.
     */
    public static final String CHECK_ONT_AUTHER_PARAM = "CHECK_PASSWD_PARAM";
    public static final String GET_SYNC_WIFISWITCH_TO_EXTAP = "GET_SYNC_WIFISWITCH_TO_EXTAP";
    public static final String GET_STA_TRAFFIC = "GET_STA_TRAFFIC";
    public static final String GET_LAN_NET_INFO_EX2 = "GET_LAN_NET_INFO_EX2";
    public static final String GET_OKC_LIST = "GET_OKC_LIST";
    public static final String DEL_OKC_WHITELIST = "DEL_OKC_WHITELIST";
    public static final String QUERY_CPU_INFO = "QUERY_CPU_INFO";
    public static final String QUERY_MEM_INFO = "QUERY_MEM_INFO";
    public static final String GET_PARENTAL_CTRL_TEMPLATES_DETAIL_LIST = "GET_PARENTAL_CTRL_TEMPLATES_DETAIL_LIST";
    public static final String DEL_PARENTAL_CTRL_TEMPLATE_LIST = "DEL_PARENTAL_CTRL_TEMPLATE_LIST";
    public static final String GET_PARENTAL_CTRL_TEMPLATES_LIST = "GET_PARENTAL_CTRL_TEMPLATES_LIST";
    public static final String GET_UPLINK_INFO = "GET_UPLINK_INFO";
    public static final String GET_PONINFORM_REQ = "GET_PONINFORM_REQ";
    /**
     * Argument count above which buildCmdParams reads an optional SSIDIndex for GET_GUEST_SSID.
     * args[0] and args[1] are taken by the command type and the gateway MAC, so a third argument
     * is the first command field.
     */
    public static final int PARAMS_NUMBER_TWO = 2;
    private static final String LOG_TAG = CmdWrapper.class.getCanonicalName();

    /**
     * Private constructor: the class only offers static builders and nothing in it creates an
     * instance.
     */
    private CmdWrapper() {
    }

    /**
     * Outer header used by most builders. clientId and token are read from shared preferences on
     * every call, so a changed value shows up in the next packet, MAC is the gateway MAC, and
     * PluginName is fixed. Unlike buildTokenHeader it never looks at the local token, so it always
     * returns the same four keys.
     */
    private static JSONObject buildBaseHeader(String mac) {
        JSONObject header = new JSONObject();
        try {
            header.put("clientId", BaseSharedPreferences.getString("clientId"));
            header.put("token", BaseSharedPreferences.getString("token"));
            header.put("MAC", mac);
            header.put("PluginName", "plugin_manage_huawei_ont");
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return header;
    }

    /**
     * Outer header whose starting object depends on whether a local token is stored for this
     * gateway MAC. With none stored it starts from OntWrapper.jsonHeadExKernel(); otherwise it
     * starts from an empty object. It adds no PluginName key, unlike buildBaseHeader.
     */
    private static JSONObject buildTokenHeader(String mac) {
        JSONObject header = new JSONObject();
        try {
            // The check only chooses the starting object. clientId, token and MAC are written in
            // both branches, replacing any keys of the same name that the kernel header already
            // held.
            if (StringUtils.isEmpty(LocalTokenManager.getLocalToken(mac))) {
                header = OntWrapper.jsonHeadExKernel();
            }
            header.put("clientId", BaseSharedPreferences.getString("clientId"));
            header.put("token", BaseSharedPreferences.getString("token"));
            header.put("MAC", mac);
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return header;
    }

    /**
     * Header for RPC-style packets: fixed method Post1 and version 1.0, a fresh ID from
     * Util.createID() on each call, and the plugin name under Plugin_Name, with an underscore,
     * unlike PluginName in buildBaseHeader. It carries no clientId, token or MAC.
     */
    private static JSONObject buildRpcHeader() {
        JSONObject header = new JSONObject();
        try {
            header.put("RPCMethod", "Post1");
            header.put("ID", Util.createID());
            header.put("Plugin_Name", "plugin_manage_huawei_ont");
            header.put("Version", "1.0");
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return header;
    }

    /**
     * 根据CMD构造公共头
     *
     * @param args args
     * @return JSONObject JSONObject
     */
    public static JSONObject getCommond(String... args) {
        // args is positional. args[0] is the CmdType, args[1] is the gateway MAC and is used only
        // for the header, and args[2] onward are the command fields that buildCmdParams reads.
        // Fewer than two arguments throws ArrayIndexOutOfBoundsException before anything is built.
        String mac = args[1];
        JSONObject root = buildBaseHeader(mac);

        try {
            // The body becomes JSON text and then Base64, so the receiver sees Parameter as one
            // opaque string. For example, getCommond(SET_ATTCH_NAME, gw, dev, "Phone") encodes a
            // body with a SequenceId, CmdType SET_ATTCH_NAME, MAC dev and Name Phone, under a
            // header whose MAC is gw.
            root.put("Parameter", Base64Util.encode(buildCmdParams(args).toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 根据CMD构造公共头
     *
     * @param args args
     * @return JSONObject JSONObject
     */
    public static JSONObject getGetCommond(String... args) {
        // Same argument layout as getCommond. Only the header differs: it comes from
        // buildTokenHeader, so it starts from the kernel header when no local token is stored for
        // this gateway.
        String mac = args[1];
        JSONObject root = buildTokenHeader(mac);

        try {
            root.put("Parameter", Base64Util.encode(buildCmdParams(args).toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造携带本地Token的ONT命令报文
     *
     * @param args args
     * @return JSONObject JSONObject
     */
    public static JSONObject getCommondOnt(String... args) {
        String mac = args[1];
        JSONObject root = buildTokenHeader(mac);

        try {
            JSONObject params = buildCmdParams(args);
            // Adds the gateway's local token to the encoded body as Token, next to the positional
            // fields. The same LocalTokenManager lookup also decided in buildTokenHeader whether
            // the header started from the kernel header, so both layers depend on one stored
            // value.
            params.put("Token", LocalTokenManager.getLocalToken(mac));
            root.put("Parameter", Base64Util.encode(params.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * Turns the positional argument list into the command body. SequenceId and CmdType are written
     * first. Each case then copies args from index 2 into named keys in a fixed order, so callers
     * must pass values in exactly that order. A case that reads past the end of args throws
     * ArrayIndexOutOfBoundsException, which the callers' JSONException handlers do not catch.
     */
    private static JSONObject buildCmdParams(String... args) throws JSONException {
        JSONObject value = new JSONObject();
        String cmdType = args[0];
        value.put("SequenceId", SecurityUtils.getSequenceId());
        value.put("CmdType", cmdType);

        switch (cmdType) {
            // Example: getCommond(SET_AP_CHANNEL, gw, apMac, band, ch) needs five arguments. apMac
            // is the AP being changed and goes into the body; the gateway MAC in args[1] only goes
            // into the header.
            case SET_AP_CHANNEL:
                value.put("MAC", args[2]);
                value.put("RFBand", args[3]);
                value.put("Channel", args[4]);
                break;

            // SET_WIFI_INFO needs nine arguments, args[0] to args[8], and every value is kept as a
            // string. setWifiPacketNearWay builds the same command type from a WifiInfo object and
            // adds more keys.
            case SET_WIFI_INFO:
                value.put("SSIDIndex", args[2]);
                value.put("SSID", args[3]);
                value.put("PWD", args[4]);
                value.put("ENCRYPT", args[5]);
                value.put("PowerLevel", args[6]);
                value.put("Channel", args[7]);
                value.put("Enable", args[8]);
                break;

            case GET_WIFI_HIDE:
                value.put("SSIDIndex", args[2]);
                break;
            case GET_WIFI_INFO:
                value.put("SSIDIndex", args[2]);
                break;
            case SET_WIFI_HIDE:
                value.put("SSIDIndex", args[2]);
                value.put("HideSSID", args[3]);
                break;

            case SET_ONT_NAME:
                value.put("Name", args[2]);
                break;
            case GET_PARENTAL_CTRL_TEMPLATE:
                value.put("Name", args[2]);
                break;
            // These two commands send an empty MAC array and read no arguments beyond the first
            // two.
            case GET_LAN_NET_INFO_EX:
            case GET_ATTCH_PARENTAL_CTRL:
                value.put("MAC", new JSONArray());
                break;

            case GET_GUEST_SSID:
                // SSIDIndex is optional here. With only the command type and gateway MAC the key
                // is left out, and with three or more arguments args[2] is sent.
                if (args.length > PARAMS_NUMBER_TWO) {
                    value.put("SSIDIndex", args[2]);
                }
                break;
            case GET_WLAN_WPS_STATUS:
            case SET_WLAN_WPS_START:
            case SET_WLAN_SSID_DISABLE:
            case SET_WLAN_SSID_ENABLE:
                value.put("SSIDIndex", args[2]);
                break;

            case QUERY_WAN_INFO:
                value.put("WANName", args[2]);
                break;
            // Both result queries take USER and PASSWORD from args[2] and args[3] and put them
            // inside the encoded body.
            case GET_TRACEROUTE_RESULT:
            case GET_PING_RESULT:
                value.put("USER", args[2]);
                value.put("PASSWORD", args[3]);

                break;
            case SET_LED_STATUS:
                value.put("LEDStatus", args[2]);
                break;

            case TRACEROUTE_DIAG_REQ:
                value.put("Dest", args[2]);
                value.put("WANName", args[3]);
                value.put("USER", args[4]);
                value.put("PASSWORD", args[5]);
                break;
            case GET_PPPOE_ACCOUNT:
            case PPPOE_DIAG_REQ_BY_WAN:
                value.put("WANName", args[2]);
                break;
            case SET_PPPOE_ACTION:
                value.put("WANName", args[2]);
                value.put("Action", args[3]);
                break;

            // PING_DIAG_REQ needs eight arguments: destination, WAN name, leng, time, USER and
            // PASSWORD in args[2] to args[7], all written as strings.
            case PING_DIAG_REQ:
                value.put("Dest", args[2]);
                value.put("WANName", args[3]);
                value.put("leng", args[4]);
                value.put("time", args[5]);
                value.put("USER", args[6]);
                value.put("PASSWORD", args[7]);
                break;

            case SET_GUEST_SSID:
                value.put("SSID", args[2]);
                value.put("PWD", args[3]);
                // Duration is the only field in this switch converted to a number. A non-numeric
                // args[4] throws NumberFormatException, which is not a JSONException and so
                // propagates out of the calling builder.
                value.put("Duration", Integer.parseInt(args[4]));
                value.put("Enable", args[5]);
                value.put("SSIDIndex", args[6]);
                value.put("ENCRYPT", args[7]);
                break;
            case SET_SYNC_WIFISWITCH_TO_EXTAP:
                value.put("Enable", args[2]);
                break;
            case SET_ATTACH_DEVICE_RIGHT:
                value.put("MAC", args[2]);
                value.put("InternetAccessRight", args[3]);
                break;
            case SET_EXTAP_REBOOT:
                value.put("MAC", args[2]);
                break;
            case GET_ATTACH_SPEEDUP:
            case GET_ATTACH_DEVICE_BANDWIDTH:
            case GET_AP_TRAFFIC_INFO:
                value.put("MAC", args[2]);
                break;
            case SET_ATTACH_SPEEDUP:
                value.put("MAC", args[2]);
                value.put("Speedup", args[3]);
                break;
            case SET_HG_CONFIG_STATUS:
                value.put("InitConfigStatus", args[2]);
                break;
            case SET_ATTCH_PARENTAL_CTRL:
                value.put("MAC", args[2]);
                value.put("TemplateName", args[3]);
                break;
            case SET_ATTCH_NAME:
                value.put("MAC", args[2]);
                value.put("Name", args[3]);
                break;
            case SET_AP_AUTO_CHANNEL:
                value.put("MAC", args[2]);
                value.put("RFBands", args[3]);
                value.put("Mode", args[4]);
                break;
            case SET_ATTACH_DEVICE_BANDWIDTH:
                value.put("MAC", args[2]);
                value.put("UsBandwidth", args[3]);
                value.put("DsBandwidth", args[4]);
                break;
            case SET_WIFI_HARDWARESWITCH:
                value.put("radioType", args[2]);
                // enableState is sent as a JSON boolean that is true only when args[3] is exactly
                // "1". "0", "true" and null all give false.
                value.put("enableState", TextUtils.equals(args[3], "1"));
                break;
            case SET_HG_WIFI_TIMER:
                value.put("Enable", args[2]);
                value.put("StartTime", args[3]);
                value.put("EndTime", args[4]);
                break;
            case GET_WLAN_NEIGHBOR:
                value.put("radioType", args[2]);
                value.put("MAC", args[3]);
                break;

            case HTTP_SPEED_TEST_OVER_TESTSERVER:
                value.put("testURL", args[2]);
                value.put("reportURL", args[3]);
                value.put("downloadURL", args[4]);
                value.put("testMode", args[5]);
                break;
            case SET_ONT_ACS_START:
                value.put("radioType", args[2]);
                break;
            // The key here is Mac in mixed case, unlike the all-caps MAC key that the other cases
            // use.
            case SET_DHCP_STATIC_IP:
                value.put("Mac", args[2]);
                value.put("IpAddr", args[3]);
                break;
            case SET_WLAN_WPS_OFF:
                value.put("SSID", args[2]);
                value.put("SSIDIndex", args[2]);
                break;
            case DEL_PARENTAL_CTRL_TEMPLATE:
                value.put("Name", args[2]);
                break;
            // Fixed content: QueryType is ALL and MAC is an empty array. No argument after the
            // first two is read.
            case GET_LAN_NET_INFO_EX2:
                value.put("QueryType", "ALL");
                value.put("MAC", new JSONArray());
                break;
            case DELETE_PORT_MAPPING:
                value.put("WANName", args[2]);
                value.put("portMappingIndex", args[3]);
                break;
            case SET_PORT_MAPPING_SWITCH:
                value.put("WANName", args[2]);
                value.put("portMappingIndex", args[3]);
                value.put("enableState", args[4]);
                break;
            // This command uses a lower-case mac key for the AP address in args[2].
            case GET_EXTAP_WIFI_INFO_ALL:
                value.put("mac", args[2]);
                break;
            case SET_WIFI_TRANSMITPOWER_LEVEL:
                value.put("TransmitPowerLevel", args[2]);
                break;
            case GET_WIFI_ADV:
                value.put("RadioType", args[2]);
                break;
            // Command types without a case, GET_LED_STATUS among them, still get a valid body that
            // holds only SequenceId and CmdType.
            default:
                break;
        }
        return value;
    }

    /**
     * 构造查询终端名称报文
     *
     * @param mac     mac
     * @param macList macList
     * @return JSONObject JSONObject
     */
    public static JSONObject getAttchName(String mac, List<String> macList) {
        // Builds the body directly rather than through buildCmdParams, because MAC here is an
        // array of device MACs and not a positional string. A null macList is sent as an empty
        // array; otherwise each entry becomes one element, in list order.
        JSONObject root = buildTokenHeader(mac);
        JSONObject value = new JSONObject();

        try {
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", GET_ATTCH_NAME);
            value.put("MAC", macList != null ? new JSONArray(macList) : new JSONArray());
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造查询终端流量报文
     *
     * @param mac     mac
     * @param macList macList
     * @return JSONObject JSONObject
     */
    public static JSONObject getStaTraffic(String mac, List<String> macList) {
        // Same shape as getAttchName but with CmdType GET_STA_TRAFFIC. A null list gives an empty
        // MAC array, and otherwise the MACs are sent in list order.
        JSONObject root = buildTokenHeader(mac);
        JSONObject value = new JSONObject();

        try {
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", GET_STA_TRAFFIC);
            value.put("MAC", macList != null ? new JSONArray(macList) : new JSONArray());
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回更改PPPoE账号报文。
     *
     * @param gatewayMac 家庭网关设备MAC。
     * @param params     更改PPPoE账号请求实体
     * @param password   密文
     * @return 更改PPPoE账号报文。
     */
    public static JSONObject createSetPPPoEAccountPacket(String gatewayMac, PPPoEAccount params, String password) {
        // Uses the RPC header, so the outer object has no clientId, token or MAC. The token
        // travels inside the encoded body instead, read from the local_token preference rather
        // than from LocalTokenManager.
        JSONObject root = buildRpcHeader();
        JSONObject body = new JSONObject();
        try {
            body.put("Token", BaseSharedPreferences.getString("local_token"));
            body.put("SequenceId", SecurityUtils.getSequenceId());
            body.put("CmdType", SET_PPPOE_ACCOUNT);
            body.put("WANName", params.getWanName());
            body.put("Account", params.getAccount());
            body.put("Password", password);
            // params.getDialMode() must be non-null because getName() is called on it directly.
            // Password is written exactly as the caller passed it, while the other fields come
            // from the PPPoEAccount.
            body.put("DialMode", params.getDialMode().getName());
            body.put("IdleTime", params.getIdleTime());
            root.put("Parameter", Base64Util.encode(body.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 生成设置默认WiFi的报文
     *
     * @param gatewayMac gatewayMac
     * @param ssidIndex  ssidIndex
     * @param password   password
     * @param wifiInfo   wifiInfo
     * @param isDefault  isDefault
     * @return JSONObject JSONObject
     */
    public static JSONObject setWifiPacketNearWay(String gatewayMac, int ssidIndex,
        String password, WifiInfo wifiInfo, boolean isDefault) {
        // Builds SET_WIFI_INFO from a WifiInfo object instead of positional strings.
        // buildWifiInfoJson supplies every WiFi key, and this method only adds SequenceId and
        // CmdType before encoding. isDefault is passed through unchanged and decides how the
        // Enable flag is written.
        JSONObject root = buildTokenHeader(gatewayMac);

        try {
            JSONObject value = buildWifiInfoJson(ssidIndex, password, wifiInfo, isDefault);

            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", SET_WIFI_INFO);

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * Shared by setWifiPacketNearWay and setWebpwdAndWifiInfo. SSIDIndex, PowerLevel, Channel,
     * Enable and the TRUE/FALSE flags are written as strings, while ENCRYPT, Standard and
     * FrequencyWidth keep the types their getters return. wifiInfo and its encrypt mode must be
     * non-null because methods are called on both without a check.
     */
    private static JSONObject buildWifiInfoJson(int ssidIndex, String password, WifiInfo wifiInfo, boolean isDefault)
        throws JSONException {
        JSONObject value = new JSONObject();
        value.put("SSIDIndex", String.valueOf(ssidIndex));
        value.put("SSID", wifiInfo.getSsid());

        // PWD is left out only for a null password. An empty string is still sent as an empty PWD,
        // which is what setWebpwdAndWifiInfo passes for open networks.
        if (password != null) {
            value.put("PWD", password);
        }

        value.put("ENCRYPT", wifiInfo.getEncrypt().getIndex());
        // PowerLevel is sent only when it is positive, so zero or a negative value drops the key.
        // The int cast discards any fractional part before the value is turned into a string.
        if (wifiInfo.getPowerLevel() > 0) {
            value.put("PowerLevel", String.valueOf((int) wifiInfo.getPowerLevel()));
        }

        value.put("Channel", String.valueOf(wifiInfo.getChannel()));

        String wifiEnable;
        // The Enable encoding depends on isDefault. With isDefault false an enabled WiFi is sent
        // as "1" and a disabled one as "0". With isDefault true the mapping is reversed, so the
        // same enabled WifiInfo is sent as "0".
        if (isDefault) {
            wifiEnable = wifiInfo.isEnable() ? "0" : "1";
        } else {
            wifiEnable = !wifiInfo.isEnable() ? "0" : "1";
        }
        value.put("Enable", wifiEnable);
        value.put("SSIDAdvertisementEnabled", wifiInfo.isSsidAdvertisementEnabled() ? "TRUE" : "FALSE");
        value.put("Standard", wifiInfo.getStandard());
        value.put("AutoChannelEnable", !wifiInfo.isAutoChannelEnable() ? "FALSE" : "TRUE");
        value.put("FrequencyWidth", wifiInfo.getFrequencyWidth());

        // DualbandCombine and AcsMode are optional. A null value leaves the key out rather than
        // sending a null value.
        if (wifiInfo.getDualbandCombine() != null) {
            value.put("DualbandCombine", wifiInfo.getDualbandCombine().getValue());
        }

        if (wifiInfo.getAcsMode() != null) {
            value.put("AcsMode", wifiInfo.getAcsMode().getValue());
        }

        return value;
    }

    /**
     * 设置 GUEST SSID
     *
     * @param gatewayMac gatewayMac
     * @param ssidIndex  ssidIndex
     * @param password   password
     * @param wifiInfo   wifiInfo
     * @return JSONObject
     */
    public static JSONObject setGuestWifiPacket(String gatewayMac, int ssidIndex, String password,
        GuestWifiInfo wifiInfo) {
        // Builds the guest WiFi command from a GuestWifiInfo with the base header. Enable is "1"
        // for enabled and "0" for disabled, the same mapping buildWifiInfoJson uses when isDefault
        // is false. The CmdType is a literal equal to the SET_GUEST_SSID constant.
        JSONObject root = buildBaseHeader(gatewayMac);

        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", "SET_GUEST_SSID");

            String wifiEnabled = wifiInfo.isEnabled() ? "1" : "0";
            value.put("SSID", wifiInfo.getSsid());

            // 添加加密密钥
            value.put("PWD", password);
            // Duration is written with whatever type its getter returns, whereas the positional
            // path in buildCmdParams parses it from a string into an int.
            value.put("Duration", wifiInfo.getDuration());
            value.put("Enable", wifiEnabled);

            // 添加加密模式
            value.put("ENCRYPT",
                wifiInfo.getEncrypt() == null ? "" : wifiInfo.getEncrypt().getIndex());

            // 根据是否支持双频指定不同节点
            if (!wifiInfo.isRaidoTypeEnable()) {
                // Single-band case: only SSIDIndex identifies the guest network, and RadioType is
                // absent.
                value.put("SSIDIndex", ssidIndex);
            } else {
                // Dual-band case: RadioType takes the place of SSIDIndex and defaults to
                // RadioType.G2P4 when none is set, so the two keys never appear together.
                String radioType =
                    wifiInfo.getRadioType() == null ? RadioType.G2P4.getValue() : wifiInfo.getRadioType().getValue();
                value.put("RadioType", radioType);
            }

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 获取指定AP上联信息
     *
     * @param gatewayMac       gatewayMac
     * @param apMacList        apMacList
     * @param isQueryRadioInfo isQueryRadioInfo
     * @return JSONObject
     */
    public static JSONObject getSpecifiedAPList(String gatewayMac, List<String> apMacList,
        boolean isQueryRadioInfo) {
        // Only the first MAC in apMacList is sent, and later entries are ignored. A null or empty
        // list sends MAC as an empty string with QuerySystemInfo false, while a list such as [a,
        // b] sends MAC a with QuerySystemInfo true. QueryRadioInfo comes straight from the flag.
        JSONObject root = buildBaseHeader(gatewayMac);

        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", "GET_EXTAP_INFO");
            String mac = "";
            boolean querySystemInfo = false;
            if (apMacList != null && !apMacList.isEmpty()) {
                mac = apMacList.get(0);
                querySystemInfo = true;
            }
            value.put("QueryRadioInfo", isQueryRadioInfo);
            value.put("QuerySystemInfo", querySystemInfo);
            value.put("MAC", mac);

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回设置IpPingDiagnostics开始和停止报文
     *
     * @param cmdType    CN Controller CMD指令名.
     * @param gatewayMac 家庭网关设备MAC。
     * @param ipPingInfo Ip Ping Diagnostics参数
     * @return 设置Ip Ping Diagnostics报文。
     */
    public static JSONObject setIpPingDiagnosticsPacket(String cmdType, String gatewayMac,
        IpPingDiagnosticsInfo ipPingInfo) {
        // cmdType is chosen by the caller, so the same body serves both starting and stopping the
        // diagnostic. The four ping settings go into a nested pingParameter object, not at the top
        // level beside WANName and host, and the nested object is encoded along with the rest.
        JSONObject root = buildBaseHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("WANName", ipPingInfo.getWanName());
            value.put("host", ipPingInfo.getHost());

            JSONObject pingParam = new JSONObject();
            pingParam.put("NumberOfRepetitions", ipPingInfo.getNumberOfRepetitions());
            pingParam.put("Timeout", ipPingInfo.getTimeout());
            pingParam.put("DataBlockSize", ipPingInfo.getDataBlockSize());
            pingParam.put("DSCP", ipPingInfo.getDscp());
            value.put("pingParameter", pingParam);

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回新增或修改端口映射报文
     *
     * @param cmdType     CN Controller CMD指令名.
     * @param gatewayMac  家庭网关设备MAC。
     * @param portMapping 端口映射参数
     * @return 新增或修改端口映射报文。
     */
    public static JSONObject setPortMappingPacket(String cmdType, String gatewayMac,
        SinglePortMapping portMapping) {
        // Serves both adding and modifying a mapping, with the caller choosing cmdType. The five
        // port-mapping fields are copied to the top level of the body with the types their getters
        // return.
        JSONObject root = buildBaseHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("WANName", portMapping.getWanName());
            value.put("externalPort", portMapping.getExternalPort());
            value.put("internalPort", portMapping.getInternalPort());
            value.put("portMappingProtocol", portMapping.getPortMappingProtocol());
            value.put("internalClient", portMapping.getInternalClient());

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 设置DHCP固定ip, 删除DHCP固定ip
     *
     * @param cmdType    CN Controller CMD指令名.
     * @param gatewayMac 家庭网关设备MAC。
     * @param macList    macList
     * @return 设置DHCP固定ip，删除DHCP固定ip
     */
    public static JSONObject setDHCPStaticIPPacket(String cmdType, String gatewayMac, List<String> macList) {
        // The caller's cmdType picks set or delete. In both cases the body carries only a Mac
        // array, which is empty when macList is null.
        JSONObject root = buildBaseHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("Mac", macList != null ? new JSONArray(macList) : new JSONArray());
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 查询HOMENETWORK 流量信息
     *
     * @param gatewayMac gatewayMac
     * @param config          config
     * @return 查询HOMENETWORK流量信息的请求参数
     */
    public static JSONObject setHomeNetworkTrafficPacket(String gatewayMac,
        GetHomeNetworkTrafficInfoListConfig
            config) {
        // Unlike the other builders this returns a flat, unencoded object: clientId, token, a
        // lower-case mac and the time range. It has no Parameter, SequenceId or CmdType.
        JSONObject root = new JSONObject();
        try {
            root.put("clientId", BaseSharedPreferences.getString("clientId"));
            root.put("token", BaseSharedPreferences.getString("token"));
            root.put("mac", gatewayMac);
            // Times are formatted as fourteen digits: year, month, day, 24-hour hour, minute and
            // second. No zone is set on the formatter, so they follow the device's default time
            // zone.
            DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            String startTime = formatter.format(config.getStartTime());
            String endTime = formatter.format(config.getEndTime());
            root.put("startTime", startTime);
            root.put("endTime", endTime);

        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回删除各个参数模板报文
     *
     * @param cmdType    CN Controller CMD指令名.
     * @param gatewayMac 家庭网关设备MAC。
     * @param delParents delParents
     * @return 删除各个参数模板报文。
     */
    public static JSONObject setDeleteParentPacket(String cmdType, String gatewayMac, List<String> delParents) {
        // The templates to delete go into a List array, which is empty when delParents is null.
        // cmdType decides which template command the gateway receives.
        JSONObject root = buildBaseHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("List",
                delParents == null ? new JSONArray() : new JSONArray(delParents));
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回设置黑名单和白名单报文。
     *
     * @param cmdType         CN Controller CMD指令名.
     * @param selectDeviceMac 选中的设备。
     * @param isBlackList     isBlackList
     * @param gatewayMac      家庭网关设备MAC。
     * @return 设置黑名单和白名单报文。
     */
    public static JSONObject setLanDeviceToBlackPacket(String cmdType, List<LanDevice> selectDeviceMac,
        Boolean isBlackList, String gatewayMac) {
        // selectDeviceMac and isBlackList must be non-null: isEmpty() is called on the list
        // directly and the Boolean is unboxed in the ternary. Only each device's MAC is sent, as a
        // flat MACList of strings, and every listed device gets the same access right.
        JSONObject params = new JSONObject();
        JSONObject root = buildBaseHeader(gatewayMac);
        List<String> macList = new ArrayList<>();
        // The isEmpty guard only skips the loop. An empty list still produces a packet, with an
        // empty MACList.
        if (!selectDeviceMac.isEmpty()) {
            for (int i = 0; i < selectDeviceMac.size(); i++) {
                macList.add(selectDeviceMac.get(i).getMac());
            }
        }

        try {
            params.put("CmdType", cmdType);
            params.put("MACList", new JSONArray(macList));
            // true maps to OFF and false maps to ON.
            params.put("InternetAccessRight",
                isBlackList ? INTERNET_ACCESS_RIGHT_OFF : INTERNET_ACCESS_RIGHT_ON);
            params.put("SequenceId", SecurityUtils.getSequenceId());
            root.put("Parameter", Base64Util.encode(params.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回删除脱机设备接口。
     *
     * @param cmdType         CN Controller CMD指令名.
     * @param offLineDeviceList 选中的设备。
     * @param gatewayMac      家庭网关设备MAC。
     * @return 删除脱机设备报文。
     */
    public static JSONObject setRemoveOfflineDevList(String cmdType, List<LanDevice> offLineDeviceList,
        String gatewayMac) {
        // Each device becomes its own object with a single MAC key, so two devices give List
        // [{"MAC": m1}, {"MAC": m2}], unlike the flat string array of setLanDeviceToBlackPacket.
        // offLineDeviceList must be non-null, and an empty one sends an empty List.
        JSONObject params = new JSONObject();
        JSONObject root = buildBaseHeader(gatewayMac);
        List<Map<String, String>> macList = new ArrayList<>();
        if (!offLineDeviceList.isEmpty()) {
            for (int i = 0; i < offLineDeviceList.size(); i++) {
                Map<String, String> devMac = new HashMap<>();
                devMac.put("MAC", offLineDeviceList.get(i).getMac());
                macList.add(devMac);
            }
        }

        try {
            params.put("CmdType", cmdType);
            params.put("SequenceId", SecurityUtils.getSequenceId());
            params.put("List", new JSONArray(macList));
            root.put("Parameter", Base64Util.encode(params.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 终端新版家长模板列表
     *
     * @param gatewayMac   家庭网关设备MAC。
     * @param parentIdList parentIdList
     * @return 终端新版家长模板列表
     */
    public static JSONObject setParentControlTemplateDetailListHead(String gatewayMac, List<String> parentIdList) {
        // Puts both header styles into one object. buildTokenHeader supplies clientId, token and
        // MAC, then the RPC keys are added with method Post, not the Post1 of buildRpcHeader. The
        // body asks for GET_PARENTAL_CTRL_TEMPLATES_DETAIL_LIST for the given ids, and a null or
        // empty list is sent as an empty array.
        JSONObject root = buildTokenHeader(gatewayMac);

        try {
            root.put("RPCMethod", "Post");
            root.put("ID", Util.createID());
            root.put("Plugin_Name", "plugin_manage_huawei_ont");
            root.put("Version", "1.0");

            JSONObject body = new JSONObject();
            body.put("CmdType", GET_PARENTAL_CTRL_TEMPLATES_DETAIL_LIST);
            body.put("SequenceId", SecurityUtils.getSequenceId());
            if (parentIdList == null || parentIdList.isEmpty()) {
                body.put("List", new JSONArray());
            } else {
                body.put("List", new JSONArray(parentIdList));
            }
            root.put("Parameter", Base64Util.encode(body.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 获取okc列表和最大okc个数
     *
     * @param cmdType    cmdType
     * @param gatewayMac 家庭网关设备MAC
     * @return 获取okc列表和最大okc个数
     */
    public static JSONObject getOkcPacket(String cmdType, String gatewayMac) {
        // Minimal body with only SequenceId and the caller's cmdType, for commands that need no
        // further fields.
        JSONObject body = new JSONObject();
        JSONObject root = buildTokenHeader(gatewayMac);

        try {
            body.put("SequenceId", SecurityUtils.getSequenceId());
            body.put("CmdType", cmdType);
            root.put("Parameter", Base64Util.encode(body.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 添加okc白名单, 设置okc白名单(含修改)
     *
     * @param cmdType    cmdType
     * @param gatewayMac gatewayMac 家庭网关设备MAC
     * @param whiteInfo  whiteInfo 白名单信息
     * @return 添加okc白名单, 设置okc白名单(含修改)
     */
    public static JSONObject addOkcWhitePacket(String cmdType, String gatewayMac, List<OKCWhiteInfo> whiteInfo) {
        JSONObject body = new JSONObject();
        JSONObject root = buildTokenHeader(gatewayMac);

        // Each OKCWhiteInfo becomes one object with MacAddr, Type, Band and Kind. Each entry has
        // its own try block, so a JSONException on one entry is logged and leaves only that entry
        // out. A null or empty whiteInfo sends an empty List.
        JSONArray ja = new JSONArray();
        JSONObject jo;
        if (whiteInfo != null && !whiteInfo.isEmpty()) {
            for (OKCWhiteInfo dmi : whiteInfo) {
                jo = new JSONObject();

                try {
                    jo.put("MacAddr", dmi.getMacAddr());
                    jo.put("Type", dmi.getType());
                    jo.put("Band", dmi.getBind());
                    jo.put("Kind", dmi.getKind());

                    ja.put(jo);
                } catch (JSONException e) {
                    Logger.error(LOG_TAG, "JSONException", e);
                }
            }
        }

        try {
            body.put("CmdType", cmdType);
            body.put("List", ja);
            body.put("SequenceId", SecurityUtils.getSequenceId());
            root.put("Parameter", Base64Util.encode(body.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 删除白名单
     *
     * @param cmdType    cmdType
     * @param gatewayMac gatewayMac 家庭网关设备MAC
     * @param delMac     delMac 需要删除的白名单MAC
     * @return 删除白名单
     */
    public static JSONObject deleteOkcWhitePacket(String cmdType, String gatewayMac, String[] delMac) {
        JSONObject body = new JSONObject();
        JSONObject root = buildTokenHeader(gatewayMac);

        // MACs are copied into MACList in array order, with duplicates kept. A null or empty array
        // sends an empty MACList.
        JSONArray ja = new JSONArray();
        if (delMac != null && delMac.length != 0) {
            for (String mac : delMac) {
                ja.put(mac);
            }
        }

        try {
            body.put("MACList", ja);
            body.put("CmdType", cmdType);
            body.put("SequenceId", SecurityUtils.getSequenceId());
            root.put("Parameter", Base64Util.encode(body.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 获取整网SSID硬件开关状态请求报文
     *
     * @param cmdType    CN Controller CMD指令名.
     * @param gatewayMac 家庭网关设备MAC。
     * @param param      整网SSID硬件开关状态请求
     *
     * @return 获取整网SSID硬件开关状态报文。
     */
    public static JSONObject getWlanHardwareSwitchPacket(String cmdType, String gatewayMac,
        GetWlanHardwareSwitchParam param) {
        JSONObject value = new JSONObject();
        JSONObject root = buildBaseHeader(gatewayMac);

        // Without a param or a radio type the method returns the bare header with no Parameter key
        // at all. The return type is the same either way, so callers cannot tell from it that no
        // command body was built.
        if (param == null || param.getRadioType() == null) {
            return root;
        }

        try {
            // MAC is the target taken from param and is separate from the gateway MAC written into
            // the header.
            value.put("MAC", param.getMac());
            value.put("RadioType", param.getRadioType().getValue());
            value.put("CmdType", cmdType);
            value.put("SequenceId", SecurityUtils.getSequenceId());

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 设置整网SSID硬件开关状态请求报文
     *
     * @param cmdType    CN Controller CMD指令名.
     * @param gatewayMac 家庭网关设备MAC。
     * @param param      整网SSID硬件开关状态请求
     * @return 设置整网SSID硬件开关状态报文。
     */
    public static JSONObject setWlanHardwareSwitchPacket(String cmdType, String gatewayMac,
        SetWlanHardwareSwitchParam param) {
        JSONObject value = new JSONObject();
        JSONObject root = buildBaseHeader(gatewayMac);

        // Same early return as getWlanHardwareSwitchPacket: a null param or radio type gives a
        // header with no Parameter.
        if (param == null || param.getRadioType() == null) {
            return root;
        }

        try {
            // Enable is the string TRUE or FALSE. It is neither a JSON boolean nor the "1"/"0"
            // form that other WiFi commands use.
            String enable = param.isEnableState() ? "TRUE" : "FALSE";
            value.put("MAC", param.getMac());
            value.put("RadioType", param.getRadioType().getValue());
            value.put("Enable", enable);
            value.put("CmdType", cmdType);
            value.put("SequenceId", SecurityUtils.getSequenceId());

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 构造并返回查询指定Lan侧设备报文。
     *
     * @param gatewayMac 家庭网关设备MAC。
     * @param macList    指定的lan侧设备列表。
     * @return 查询指定Lan侧设备报文。
     */
    public static JSONObject queryLanDeviceInfoPacket(String gatewayMac, List<String> macList) {
        // Returns a plain object with homeGatewayMac and macList. It has no header, SequenceId,
        // CmdType or Base64 layer.
        JSONObject params = new JSONObject();

        try {
            params.put("homeGatewayMac", gatewayMac);
            params.put("macList", new JSONArray(macList));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return params;
    }

    /**
     * 获取指定SSID频段相关信息
     *
     * @param cmdType    命令字
     * @param gatewayMac 家庭网关设备MAC
     * @param param      GetWlanRadioInfoParam
     * @return 获取指定SSID频段相关信息报文。
     */
    public static JSONObject getWlanRadioInfoPacket(String cmdType, String gatewayMac, GetWlanRadioInfoParam param) {
        JSONObject root = buildBaseHeader(gatewayMac);
        // The request bean is serialized with fastjson and the text parsed back into a fastjson
        // JSONObject, so the bean's properties become body keys. CmdType and SequenceId are then
        // added to that map. fastjson's put declares no checked exception, so the catch covers
        // only the org.json put on root.
        com.alibaba.fastjson.JSONObject value =
            com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(param));
        try {
            value.put("CmdType", cmdType);
            value.put("SequenceId", SecurityUtils.getSequenceId());
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 设置指定SSID频段相关信息
     *
     * @param cmdType    命令字
     * @param gatewayMac 家庭网关设备MAC。
     * @param param      SetWlanRadioInfoParam
     * @return 设置指定SSID频段相关信息报文。
     */
    public static JSONObject setWlanRadioInfoPacket(String cmdType, String gatewayMac, SetWlanRadioInfoParam param) {
        // Same fastjson round trip as getWlanRadioInfoPacket, so the property names of
        // SetWlanRadioInfoParam decide the body keys, and renaming a bean property changes the
        // packet.
        JSONObject root = buildBaseHeader(gatewayMac);

        com.alibaba.fastjson.JSONObject value =
            com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(param));
        try {
            value.put("CmdType", cmdType);
            value.put("SequenceId", SecurityUtils.getSequenceId());
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回配置WAN口信息报文。
     *
     * @param cmdType    命令字
     * @param gatewayMac 家庭网关MAC。
     * @param internetWanInfo    internetWanInfo
     * @return 配置WAN口信息报文。
     */
    public static JSONObject setInternetWanInfo(String cmdType, String gatewayMac, Object internetWanInfo) {
        // Accepts any Object and sends whatever properties fastjson serializes from it, plus
        // CmdType and SequenceId. The header comes from buildTokenHeader, not buildBaseHeader.
        JSONObject root = buildTokenHeader(gatewayMac);
        com.alibaba.fastjson.JSONObject value =
            com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(internetWanInfo));
        try {
            value.put("CmdType", cmdType);
            value.put("SequenceId", SecurityUtils.getSequenceId());
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回设置Web密码和WiFi报文。
     *
     * @param cmdType 命令字
     * @param gatewayMac 家庭网关设备MAC。
     * @param webpwdAndWifiInfo Web密码和WiFi信息。
     * @return 设置Web密码和WiFi报文。
     */
    public static JSONObject setWebpwdAndWifiInfo(String cmdType, String gatewayMac,
        WebPwdAndWifiInfo webpwdAndWifiInfo
       ) {
        JSONObject root = buildTokenHeader(gatewayMac);
        // The WiFi password starts as an empty string and is taken from the WifiInfo only when the
        // encryption mode is not OPEN. Because it is empty rather than null, buildWifiInfoJson
        // still writes an empty PWD for open networks. webpwdAndWifiInfo and its WifiInfo must be
        // non-null.
        String wifiPwd = "";
        if (EncryptMode.OPEN
            != webpwdAndWifiInfo.getWifiInfo().getEncrypt()) {
            wifiPwd = webpwdAndWifiInfo.getWifiInfo().getPassword();
        }

        JSONObject params = new JSONObject();
        try {
            // The WiFi fields are nested under WiFiInfo and built with isDefault false, so Enable
            // is "1" for an enabled WiFi. They sit beside WebPassword and InitConfigStatus at the
            // top level of the body.
            params.put("WiFiInfo", buildWifiInfoJson(webpwdAndWifiInfo.getSsidIndex(), wifiPwd,
                webpwdAndWifiInfo.getWifiInfo(), false));
            params.put("WebPassword", webpwdAndWifiInfo.getWebPassword());
            // A missing gateway config status is sent as an empty string rather than being left
            // out.
            String ict = webpwdAndWifiInfo.getGatewayConfigStatus() == null ? ""
                : webpwdAndWifiInfo.getGatewayConfigStatus().getValue();
            params.put("InitConfigStatus", ict);

            params.put("CmdType", cmdType);
            params.put("SequenceId", SecurityUtils.getSequenceId());
            root.put("Parameter", Base64Util.encode(params.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造lan侧信息报文。
     *
     * @param cmdType    命令字。
     * @param gatewayMac 家庭网关设备MAC。
     * @param portNumber portNumber
     * @return lan侧信息
     */
    public static JSONObject getLanInfo(String cmdType, String gatewayMac, List<Integer> portNumber) {
        // Port numbers go into PortIndex as a JSON array of integers, which is empty when
        // portNumber is null. cmdType chooses which LAN query the gateway runs.
        JSONObject root = buildTokenHeader(gatewayMac);

        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("PortIndex",
                portNumber == null ? new JSONArray() : new JSONArray(portNumber));
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 构造并返回获取AP 状态统计信息报文。
     *
     * @param cmdType    cmdType
     * @param gatewayMac gatewayMac
     * @param macList    macList
     * @return 获取AP 状态统计信息报文。
     */
    public static JSONObject getApSystemPacket(String cmdType, String gatewayMac, List<String> macList) {
        JSONObject root = buildTokenHeader(gatewayMac);
        JSONObject value = new JSONObject();
        try {
            value.put("CmdType", cmdType);
            JSONArray jsonArray = new JSONArray();

            // macList must be non-null because the loop iterates it directly. The exception that a
            // null list raises is not a JSONException, so it propagates to the caller instead of
            // being logged.
            for (String mac : macList) {
                jsonArray.put(mac);
            }

            value.put("MAC", jsonArray);
            value.put("SequenceId", SecurityUtils.getSequenceId());

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "getApSystemPacket JsonException", e);
        }

        return root;
    }

    /**
     * 构造并返回设置重要终端报文。
     *
     * @param cmdType    CN Controller CMD指令名.
     * @param gatewayMac 家庭网关设备MAC。
     * @param staMacList 选择的终端设备列表。
     * @return 设置重要终端报文。
     */
    public static JSONObject createSetVipStaPacket(String cmdType, String gatewayMac, List<String> staMacList) {
        JSONObject root = buildTokenHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            // The VIP terminals go under staList, which is empty when staMacList is null.
            value.put("staList",
                staMacList == null ? new JSONArray() : new JSONArray(staMacList));
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }

        return root;
    }

    /**
     * 设置端口属性请求
     *
     * @param cmdType          命令字
     * @param gatewayMac       家庭网关设备MAC
     * @param createOrUpdatePP createOrUpdatePP
     * @return 端口属性。
     */
    public static JSONObject createSetPortProperty(String cmdType, String gatewayMac, PortProperty createOrUpdatePP
    ) {
        JSONObject root = buildTokenHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("IPTVUpPort", createOrUpdatePP.getIptvUpPort());
            // MutiServicePort is sent as one comma-separated string. Each port is appended with a
            // trailing comma, and the last comma is then cut off, so ports [1, 3] give "1,3". With
            // a null or empty list the builder stays empty and is stored as it is instead of a
            // substring.
            StringBuilder str = new StringBuilder();
            if (createOrUpdatePP.getMutiServicePort() != null) {
                for (int i = 0; i < createOrUpdatePP.getMutiServicePort().size(); i++) {
                    str.append(createOrUpdatePP.getMutiServicePort().get(i)).append(',');
                }
            }
            value.put("MutiServicePort",
                str.length() > 0 ? str.substring(0, str.length() - 1) : str);

            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 构造并返回设置AP前连接的ETH口报文。
     *
     * @param cmdType    CN Controller CMD指令名.
     * @param gatewayMac 家庭网关设备MAC。
     * @param apStbModel apStbModel
     * @return 设置AP前连接的ETH口报文。
     */
    public static JSONObject createSetApStbPort(String cmdType, String gatewayMac, List<ApStbModel> apStbModel) {
        JSONObject root = buildTokenHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            JSONArray list = new JSONArray();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            // A null or empty model list still sends one placeholder entry with DestMac and
            // StbPort as empty strings, so List always has at least one element.
            if (apStbModel == null || apStbModel.isEmpty()) {
                JSONObject json = new JSONObject();
                json.put("DestMac", "");
                json.put("StbPort", "");
                list.put(json);
            } else {
                for (ApStbModel model : apStbModel) {
                    JSONObject json = new JSONObject();
                    json.put("DestMac", model.getApMac());
                    // Same join as createSetPortProperty: ports [2, 4] give "2,4". stbPort starts
                    // as the builder itself, so an AP with no ports stores the empty builder.
                    StringBuilder str = new StringBuilder();
                    Object stbPort = str;
                    if (model.getStbPortList() != null) {
                        for (int i = 0; i < model.getStbPortList().size(); i++) {
                            str.append(model.getStbPortList().get(i)).append(',');
                        }
                    }
                    if (str.length() > 0) {
                        stbPort = str.substring(0, str.length() - 1);
                    }
                    json.put("StbPort", stbPort);
                    list.put(json);
                }
            }

            value.put("List", list);
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 添加设备到智能上网控制
     *
     * @param cmdType    命令字
     * @param gatewayMac 家庭网关设备MAC
     * @param mac        待添加设备的mac
     * @return 添加设备到智能上网控制报文
     */
    public static JSONObject createAddDeviceToInternetControlPacket(String cmdType, String gatewayMac, String mac) {
        // This builder and the next four share one body layout: SequenceId, the caller's cmdType
        // and a lower-case mac key naming the device. The gateway MAC appears only in the header.
        JSONObject root = buildTokenHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("mac", mac);
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 删除上网控制设备配置
     *
     * @param cmdType    命令字
     * @param gatewayMac 家庭网关设备MAC
     * @param mac        设备的mac
     * @return 删除上网控制设备配置报文
     */
    public static JSONObject createDeleteInternetControlConfigPacket(String cmdType, String gatewayMac, String mac) {
        // Same body as createAddDeviceToInternetControlPacket. Only the caller's cmdType tells the
        // gateway to delete the device's configuration.
        JSONObject root = buildTokenHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("mac", mac);
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 查询上网控制设备在线统计
     *
     * @param cmdType    命令字
     * @param gatewayMac 家庭网关设备MAC
     * @param mac        设备的mac
     * @return 查询上网控制设备在线统计报文
     */
    public static JSONObject createGetDeviceOnlineTimeStatisticsPacket(String cmdType, String gatewayMac, String mac) {
        // Same single-device body. The cmdType chosen by the caller selects the online-time
        // statistics query.
        JSONObject root = buildTokenHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("mac", mac);
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 查询上网控制设备流量统计
     *
     * @param cmdType    命令字
     * @param gatewayMac 家庭网关设备MAC
     * @param mac        设备的mac
     * @return 查询上网控制设备流量统计报文
     */
    public static JSONObject createGetDeviceTrafficStatisticsPacket(String cmdType, String gatewayMac, String mac) {
        // Same single-device body. The cmdType chosen by the caller selects the traffic statistics
        // query.
        JSONObject root = buildTokenHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("mac", mac);
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 获取上网控制设备配置
     *
     * @param cmdType    命令字
     * @param gatewayMac 家庭网关设备MAC
     * @param mac        设备的mac
     * @return 获取上网控制设备配置报文
     */
    public static JSONObject createGetInternetControlConfigPacket(String cmdType, String gatewayMac, String mac) {
        // Same single-device body. The cmdType chosen by the caller selects the configuration
        // query.
        JSONObject root = buildTokenHeader(gatewayMac);
        try {
            JSONObject value = new JSONObject();
            value.put("SequenceId", SecurityUtils.getSequenceId());
            value.put("CmdType", cmdType);
            value.put("mac", mac);
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

    /**
     * 设置上网控制设备配置
     *
     * @param cmdType 命令字
     * @param gatewayMac 家庭网关设备MAC
     * @param config 上网控制配置
     * @return 设置上网控制设备配置报文
     */
    public static JSONObject createSetInternetControlConfigPacket(String cmdType, String gatewayMac,
        InternetControlConfig config) {
        // Like setInternetWanInfo, the InternetControlConfig bean becomes the body through a
        // fastjson round trip, so its property names become keys. CmdType and SequenceId are put
        // afterwards and would replace any bean property with the same name.
        JSONObject root = buildTokenHeader(gatewayMac);
        com.alibaba.fastjson.JSONObject value =
            com.alibaba.fastjson.JSONObject.parseObject(com.alibaba.fastjson.JSONObject.toJSONString(config));
        try {
            value.put("CmdType", cmdType);
            value.put("SequenceId", SecurityUtils.getSequenceId());
            root.put("Parameter", Base64Util.encode(value.toString()));
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "JSONException", e);
        }
        return root;
    }

}
