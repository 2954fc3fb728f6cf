/*
 * Bridges requests from a web page to the gateway backend and to a local Wi-Fi test store. Each
 * static request method builds a Request with an HTTP method, a service number, a URL and a JSON
 * body, attaches a fresh AppJsService and sends it. The service's doResponse checks the reply for
 * errors, Base64-decodes return_Parameter for TRANS requests, and processResult hands the JSON to
 * the caller's callback according to the service number. The instance methods, reached through the
 * getInstance singleton, keep rooms, ping settings and test results in wifiTestData and write the
 * whole object back to wifiTestData.json after each change. During a point test, a
 * WifiStateReceiver turns supplicant state changes into the wifiChanged flag that startTestAtPoint
 * checks. getInstance must run first, because it sets appContext and defaultUrl, which the file,
 * Wi-Fi and ping methods read.
 */
package com.huawei.netopen.common.webviewbridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.WifiTestFileUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.diagnosis.speedtest.utils.PingService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Request.Method;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.PingResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.DeviceWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.UserWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * base service
 */
public class BaseJsBridgeService {
    /**
     * TAG
     */
    private static final String TAG = BaseJsBridgeService.class.getName();

    /**
     * Context kept from the first getInstance call that found it null; later calls never replace
     * it. The file helpers, the Wi-Fi lookup and receiver registration all use it.
     */
    private static Context appContext;

    /**
     * default ping target
     */
    private static String defaultUrl;

    /**
     * set once the wifi connection is completed again after a change
     */
    private boolean switchOn = false;
    /**
     * Shared instance, created lazily by the first getInstance call; every later call returns the
     * same object.
     */
    private static BaseJsBridgeService instance;
    /**
     * Fetched lazily by getCurrentWifiInfo from the application context and then reused.
     */
    private WifiManager wifiManager;
    /**
     * time the wifi connection was lost
     */
    private long startTime = 0;

    /**
     * time the wifi connection was completed again
     */
    private long endTime = 0;
    /**
     * Reset to zero and logged by stopTestAtPoint together with lostPackage.
     */
    private int totalPackage = 0;
    /**
     * Reset to zero by stopTestAtPoint alongside totalPackage.
     */
    private int lostPackage = 0;
    /**
     * Registered by startTestAtPoint. When that method returns early with a Wi-Fi error, the
     * receiver stays registered and the next call unregisters it before registering a new one.
     */
    private WifiStateReceiver wifiStateReceiver;
    /**
     * Set by WifiStateReceiver when the connection drops or re-associates. It is cleared when a
     * later COMPLETED state arrives, by stopTestAtPoint or by setChange. While it is true,
     * startTestAtPoint refuses to test and returns error 100104.
     */
    private boolean wifiChanged = false;
    /**
     * True until the receiver sees its first COMPLETED state, so the initial completed connection
     * is not counted as a change.
     */
    private boolean firstConnection = true;
    /**
     * Marks that a DISCONNECTED state was seen and is not yet followed by COMPLETED; while set, an
     * ASSOCIATED state does not restamp the start time.
     */
    private boolean disconnected = false;
    /**
     * In-memory copy of wifiTestData.json, loaded lazily on first use. Every mutating
     * method saves the whole object back to that file, so the file always mirrors this object at
     * the last successful save.
     */
    private JSONObject wifiTestData;

    /**
     * Protected, so outside code obtains the object through getInstance (or a subclass); the
     * constructor itself initializes nothing beyond the field defaults.
     */
    protected BaseJsBridgeService() {
    }

    /**
     * get instance
     *
     * @param context context
     * @return result
     */
    public static BaseJsBridgeService getInstance(Context context) {
        // The ping target is worked out only once, when the singleton is first created: it is the
        // Wi-Fi gateway address taken from DHCP, or a fixed public host when none is known.
        if (instance == null) {
            // The DHCP gateway is an int, and NetworkUtils.intToIp turns it into text. When
            // getDhcpInfo returns null, the empty string sends control into the fallback branch.
            DhcpInfo dhcpInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
            String url = (dhcpInfo != null) ? NetworkUtils.intToIp(dhcpInfo.gateway) : "";
            // An empty gateway string selects the fixed public host as the default ping target.
            if ("".equals(url)) {
                setDefaultUrl("www.baidu.com");
            } else {
                setDefaultUrl(url);
            }
            instance = new BaseJsBridgeService();
        }
        // Checked separately from the instance, so the context is also filled in if the instance
        // exists but appContext is still null.
        if (appContext == null) {
            appContext = context;
        }
        return instance;
    }

    /**
     * set default URL
     *
     * @param url url
     */
    private static synchronized void setDefaultUrl(String url) {
        // Synchronized on the class so the write to the static defaultUrl is serialized.
        defaultUrl = url;
    }

    /**
     * get default URL
     *
     * @return result
     */
    public static String getUrlInDefault() {
        // Returns null until getInstance has created the instance; getWifiTestSetting and
        // startTestAtPoint read the same field as their fallback ping target.
        return defaultUrl;
    }

    /**
     * @param deviceParamJson js请求的payload
     * @param param           入参
     * @param gatewaySn       网关sn
     * @param callback        回调
     */
    public static void applicationDoAction(String deviceParamJson, String param,
                                           String gatewaySn, final Callback<JSONObject> callback) {
        // Sends a GET with service number 13007 to the device channel. The TRANS type makes
        // doResponse decode the Base64 return_Parameter and check its Status before the callback
        // sees the result.
        Request<JSONObject> request = new Request<JSONObject>();
        request.setMethod(Method.GET);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.TRANS);
        request.setService(service);
        request.setServiceNumber(13007);
        JSONObject cmdJsonObject = null;
        try {
            final JSONObject deviceParamJsonObject = new JSONObject(deviceParamJson);
            String methodNameStr = "applicationManager.doAction";
            String applicationName = JsonUtil.getParameter(deviceParamJsonObject, "applicationName");
            String serviceName = JsonUtil.getParameter(deviceParamJsonObject, "serviceName");

            String action = JsonUtil.getParameter(deviceParamJsonObject, "action");
            // A missing JavaScript argument arrives as empty or as the literal text "undefined";
            // either is replaced by "{}". For example, param "undefined" becomes "{}", while param
            // "{\"a\":1}" is passed through unchanged.
            String actionParam = StringUtils.isEmpty(param) || "undefined".equals(param) ? new JSONObject().toString() : param;
            cmdJsonObject = DeviceWrapper
                    .getCommond(methodNameStr, gatewaySn, applicationName, serviceName, action, actionParam);

        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "", e);
        }

        // If deviceParamJson cannot be parsed, cmdJsonObject stays null and the method returns
        // without sending, so the callback is not called.
        if (cmdJsonObject == null) {
            return;
        }
        String url = "rest/deviceChannel";
        request.setUrl(url);
        request.setBody(cmdJsonObject.toString());
        // The gateway serial is set as the request's device id, in addition to its place inside
        // the command body.
        request.setDeviceId(gatewaySn);
        service.sendRequest(request);
    }

    /**
     * @param gatewaySn gatewaySn
     * @param callback  回调
     */
    public static void getNetDeviceList(String gatewaySn, final Callback<JSONObject> callback) {
        // Requests the LAN device list through the ONT transmission endpoint. As a TRANS request,
        // its decoded return_Parameter (not the outer reply) reaches the callback, via service
        // number 13008.
        Request<JSONObject> request = new Request<JSONObject>();
        request.setMethod(Method.GET);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.TRANS);
        request.setService(service);
        request.setServiceNumber(13008);
        // CmdWrapper builds the command object for the gateway serial; its toString becomes the
        // request body.
        JSONObject outerJsonObject = CmdWrapper.getCommond("GET_LAN_NET_INFO_EX2", gatewaySn);
        String url = "rest/TransmissionOnt?";
        request.setUrl(url);
        request.setBody(outerJsonObject.toString());
        service.sendRequest(request);

        // Logged after sendRequest; the log line shows the request URL and the command JSON.
        com.huawei.netopen.common.util.Logger.info(TAG, "[Request]::" + request.getUrl() + "   " + outerJsonObject);
    }

    /**
     * Queries gateway status with service number 13009. As a COMMON request, a reply whose
     * errorCode is "0" goes straight to processResult without Base64 decoding.
     */
    public static void getOntStatus(String gatewaySn, final Callback<JSONObject> callback) {
        Request<JSONObject> request = new Request<JSONObject>();
        request.setMethod(Method.GET);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(13009);
        // The body is the extended JSON head built for the gateway serial.
        JSONObject requestJsonObject = CommonWrapper.getExJsonHead(gatewaySn);
        String url = "rest/app/1.0/smartgateway/query?";
        request.setUrl(url);
        request.setBody(requestJsonObject.toString());
        service.sendRequest(request);
        com.huawei.netopen.common.util.Logger.info(TAG, "[Request]::" + request.getUrl() + "   " + requestJsonObject);
    }


    /**
     * Posts a family-info packet built from an empty JSONArray, sending the stored token and
     * clientId as headers. Service number 13014 returns the reply object unchanged to the
     * callback.
     */
    public static void getTanentInfo(final Callback<JSONObject> callback) {
        JSONArray jsonArray = new JSONArray();
        JSONObject requestJsonObject = UserWrapper.createGetFamilyInfoPacket(jsonArray);
        Request<JSONObject> request = new Request<JSONObject>();
        request.setMethod(Method.POST);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(13014);
        String url = "rest/systemSettingAPP";
        request.setUrl(url);
        // Both header values come from BaseSharedPreferences at the moment of the call, so the
        // values stored then are the ones sent.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("token", BaseSharedPreferences.getString("token"));
        headers.put("clientId", BaseSharedPreferences.getString("clientId"));
        request.setHeader(headers);
        request.setBody(requestJsonObject.toString());
        service.sendRequest(request);
    }

    /**
     * @param url      url
     * @param callback 回调
     */
    public static void redirectAuthURL(String url, final Callback<String> callback) {
        // Unlike the other requests, this one carries a Callback<String>: service number 13011
        // makes processResult pass jsonObject.toString(), so the callback receives the reply as
        // text.
        Request<String> request = new Request<String>();
        request.setMethod(Method.POST);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(13011);
        JSONObject requestJsonObject = AppWrapper.createRedirectAuthURL(url);
        String sendUrl = "rest/tpauth/redirectURL?";
        request.setUrl(sendUrl);
        request.setBody(requestJsonObject.toString());
        service.sendRequest(request);
    }

    /**
     * Posts a performance history query whose body AppWrapper builds from param alone; service
     * number 13012 returns the reply object unchanged.
     */
    public static void getPerfDataList(String gatewaySn, JSONObject param, final Callback<JSONObject> callback) {
        Request<JSONObject> request = new Request<JSONObject>();
        request.setMethod(Method.POST);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(13012);
        JSONObject requestJsonObject = AppWrapper.createGetPerDataListPacket(param);
        String url = "rest/app/1.0/performance/queryHistPerList?";
        request.setUrl(url);
        request.setBody(requestJsonObject.toString());
        service.sendRequest(request);
    }

    /**
     * A GET with an empty JSON object as its body, so the body text is "{}"; service number 13015
     * returns the reply object unchanged.
     */
    public static void getSegmentSpeedTestConfigManagement(final Callback<JSONObject> callback) {
        Request<JSONObject> request = new Request<JSONObject>();
        request.setMethod(Method.GET);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(13015);
        JSONObject requestJsonObject = new JSONObject();
        String url = "rest/home-network/consumer/app/v1/speed-test/config-management";
        request.setUrl(url);
        request.setBody(requestJsonObject.toString());
        service.sendRequest(request);
        com.huawei.netopen.common.util.Logger.info(TAG, "[Request]::" + request.getUrl() + "   " + requestJsonObject);
    }
    // 查询分段测速历史测试结果

    /**
     * getSegmentSpeedTestHistoryRecord
     *
     * @param devInfo  devInfo
     * @param callback callback
     */
    public static void getSegmentSpeedTestHistoryRecord(String devInfo, final Callback<JSONObject> callback) {
        // Renames the page's field names to the backend's: startDate becomes startTime, endDate
        // becomes endTime and limitCount becomes limit. If devInfo is not valid JSON, the error is
        // logged and an empty body is sent.
        Request<JSONObject> request = new Request<JSONObject>();
        request.setMethod(Method.GET);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(13016);
        JSONObject requestJsonObject = new JSONObject();
        try {
            // JsonUtil.getParameter reads each field as a String, so numeric values such as
            // limitCount are forwarded as strings.
            JSONObject jsonObject = new JSONObject(devInfo);
            String mac = JsonUtil.getParameter(jsonObject, "mac");
            String startTime = JsonUtil.getParameter(jsonObject, "startDate");
            String endTime = JsonUtil.getParameter(jsonObject, "endDate");
            String number = JsonUtil.getParameter(jsonObject, "limitCount");
            String offset = JsonUtil.getParameter(jsonObject, "offset");
            String dimension = JsonUtil.getParameter(jsonObject, "dimension");
            String dimensionDeviceId = JsonUtil.getParameter(jsonObject, "dimensionDeviceId");
            requestJsonObject.put("mac", mac);
            requestJsonObject.put("startTime", startTime);
            requestJsonObject.put("endTime", endTime);
            requestJsonObject.put("dimension", dimension);
            requestJsonObject.put("dimensionDeviceId", dimensionDeviceId);
            requestJsonObject.put("limit", number);
            requestJsonObject.put("offset", offset);
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "JSONException", e);
        }

        String url = "rest/home-network/consumer/app/v1/speed-test/record";
        request.setUrl(url);
        request.setBody(requestJsonObject.toString());
        service.sendRequest(request);
        com.huawei.netopen.common.util.Logger.info(TAG, "[Request]::" + request.getUrl() + "   " + requestJsonObject);
    }

    // 保存分段测速测试结果
    public static void saveSegmentSpeedTestRecord(String devInfo, final Callback<JSONObject> callback) {
        // Saves a segment speed-test record with PUT to the same URL the history query reads with
        // GET. The nested recordInfo is rebuilt field by field, so keys not named here are not
        // sent.
        Request<JSONObject> request = new Request<JSONObject>();
        request.setMethod(Method.PUT);
        request.setCallback(callback);
        final AppJsService service = new AppJsService(RequstType.COMMON);
        request.setService(service);
        request.setServiceNumber(13017);
        JSONObject requestJsonObject = new JSONObject();
        try {
            JSONObject devInfoJsonObject = new JSONObject(devInfo);
            // getJSONObject throws when recordInfo is absent. The catch then logs the error and
            // the body is sent as "{}", because mac has not been added yet.
            JSONObject jsonObject = devInfoJsonObject.getJSONObject("recordInfo");

            requestJsonObject.put("mac", JsonUtil.getParameter(devInfoJsonObject, "mac"));
            JSONObject recordInfo = new JSONObject();
            recordInfo.put("dimension", JsonUtil.getParameter(jsonObject, "dimension"));
            recordInfo.put("dimensionDeviceId", JsonUtil.getParameter(jsonObject, "dimensionDeviceId"));
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArray_OLD = jsonObject.optJSONArray("subRecordList");

            // Each sub-record is copied key by key. opt returns null for an absent key, and
            // Android's JSONObject.put with a null value stores nothing, so missing source fields
            // are simply left out of the copy.
            for (int i = 0; i < jsonArray_OLD.length(); i++) {

                JSONObject newJsonObject = new JSONObject();
                newJsonObject.put("time", jsonArray_OLD.getJSONObject(i).opt("time"));
                newJsonObject.put("range", jsonArray_OLD.getJSONObject(i).opt("range"));
                newJsonObject.put("sourceDevice", jsonArray_OLD.getJSONObject(i).opt("sourceDevice"));
                newJsonObject.put("targetDevice", jsonArray_OLD.getJSONObject(i).opt("targetDevice"));
                newJsonObject.put("uploadSpeedTestSwitch", jsonArray_OLD.getJSONObject(i).opt("uploadSpeedTestSwitch"));
                newJsonObject.put("downloadSpeedTestSwitch", jsonArray_OLD.getJSONObject(i).opt("downloadSpeedTestSwitch"));
                newJsonObject.put("uploadSpeedTestTool", jsonArray_OLD.getJSONObject(i).opt("uploadSpeedTestTool"));
                newJsonObject.put("downloadSpeedTestTool", jsonArray_OLD.getJSONObject(i).opt("downloadSpeedTestTool"));
                newJsonObject.put("uploadSpeedTestProtocol", jsonArray_OLD.getJSONObject(i).opt("uploadSpeedTestProtocol"));
                newJsonObject.put("downloadSpeedTestProtocol", jsonArray_OLD.getJSONObject(i).opt("downloadSpeedTestProtocol"));
                newJsonObject.put("uploadSpeedTestUrl", jsonArray_OLD.getJSONObject(i).opt("uploadSpeedTestUrl"));
                newJsonObject.put("downloadSpeedTestUrl", jsonArray_OLD.getJSONObject(i).opt("downloadSpeedTestUrl"));
                newJsonObject.put("uploadLatencySwitch", jsonArray_OLD.getJSONObject(i).opt("uploadLatencySwitch"));
                newJsonObject.put("downloadLatencySwitch", jsonArray_OLD.getJSONObject(i).opt("downloadLatencySwitch"));
                newJsonObject.put("uploadLatencyTool", jsonArray_OLD.getJSONObject(i).opt("uploadLatencyTool"));
                newJsonObject.put("downloadLatencyTool", jsonArray_OLD.getJSONObject(i).opt("downloadLatencyTool"));
                newJsonObject.put("uploadLatencyProtocol", jsonArray_OLD.getJSONObject(i).opt("uploadLatencyProtocol"));
                newJsonObject.put("downloadLatencyProtocol", jsonArray_OLD.getJSONObject(i).opt("downloadLatencyProtocol"));
                newJsonObject.put("duration", jsonArray_OLD.getJSONObject(i).opt("duration"));
                newJsonObject.put("downloadBytes", jsonArray_OLD.getJSONObject(i).opt("downloadBytes"));
                newJsonObject.put("uploadBytes", jsonArray_OLD.getJSONObject(i).opt("uploadBytes"));
                newJsonObject.put("downloadPackets", jsonArray_OLD.getJSONObject(i).opt("downloadPackets"));
                newJsonObject.put("uploadPackets", jsonArray_OLD.getJSONObject(i).opt("uploadPackets"));
                newJsonObject.put("downloadLossPackets", jsonArray_OLD.getJSONObject(i).opt("downloadLossPackets"));
                newJsonObject.put("uploadLossPackets", jsonArray_OLD.getJSONObject(i).opt("uploadLossPackets"));
                newJsonObject.put("downloadAverageSpeed", jsonArray_OLD.getJSONObject(i).opt("downloadAverageSpeed"));
                newJsonObject.put("uploadAverageSpeed", jsonArray_OLD.getJSONObject(i).opt("uploadAverageSpeed"));
                newJsonObject.put("downloadPeakSpeed", jsonArray_OLD.getJSONObject(i).opt("downloadPeakSpeed"));
                newJsonObject.put("uploadPeakSpeed", jsonArray_OLD.getJSONObject(i).opt("uploadPeakSpeed"));
                newJsonObject.put("downloadAverageLatency", jsonArray_OLD.getJSONObject(i).opt("downloadAverageLatency"));
                newJsonObject.put("uploadAverageLatency", jsonArray_OLD.getJSONObject(i).opt("uploadAverageLatency"));
                newJsonObject.put("uploadSpeedTestResult", jsonArray_OLD.getJSONObject(i).opt("uploadSpeedTestResult"));
                newJsonObject.put("uploadSpeedTestErrCode", jsonArray_OLD.getJSONObject(i).opt("uploadSpeedTestErrCode"));
                newJsonObject.put("downloadSpeedTestResult", jsonArray_OLD.getJSONObject(i).opt("downloadSpeedTestResult"));
                newJsonObject.put("downloadSpeedTestErrCode", jsonArray_OLD.getJSONObject(i).opt("downloadSpeedTestErrCode"));
                newJsonObject.put("uploadLatencyResult", jsonArray_OLD.getJSONObject(i).opt("uploadLatencyResult"));
                newJsonObject.put("uploadLatencyErrCode", jsonArray_OLD.getJSONObject(i).opt("uploadLatencyErrCode"));
                newJsonObject.put("downloadLatencyResult", jsonArray_OLD.getJSONObject(i).opt("downloadLatencyResult"));
                newJsonObject.put("downloadLatencyErrCode", jsonArray_OLD.getJSONObject(i).opt("downloadLatencyErrCode"));

                // Only a non-empty additionalInfoList is rebuilt per device type. An empty list is
                // copied as it stands, and a null list leaves the key out, because put with null
                // stores nothing.
                JSONArray oldAdditionalInfoList = jsonArray_OLD.getJSONObject(i).optJSONArray("additionalInfoList");
                if (null != oldAdditionalInfoList && (oldAdditionalInfoList.length() != 0)) {
                    JSONArray additionalInfoList = new JSONArray();
                    for (int j = 0; j < oldAdditionalInfoList.length(); j++) {
                        JSONObject additionalInfo = new JSONObject();
                        additionalInfo.put("mac", oldAdditionalInfoList.getJSONObject(j).opt("mac"));
                        additionalInfo.put("deviceType", oldAdditionalInfoList.getJSONObject(j).opt("deviceType"));
                        // Gateway entries keep only their per-radio Wi-Fi statistics. The source
                        // key subDeviceNum is written out as SubDeviceNum.
                        if ("HOMEGATEWAY".equals(oldAdditionalInfoList.getJSONObject(j).opt("deviceType"))) {
                            JSONArray oldWifiInfoList = oldAdditionalInfoList.getJSONObject(j).optJSONArray("wifiInfoList");
                            JSONArray wifiInfoList = new JSONArray();
                            for (int k = 0; k < oldWifiInfoList.length(); k++) {
                                JSONObject wifiInfo = new JSONObject();
                                wifiInfo.put("radioType", oldWifiInfoList.getJSONObject(k).opt("radioType"));
                                wifiInfo.put("SubDeviceNum", oldWifiInfoList.getJSONObject(k).opt("subDeviceNum"));
                                wifiInfo.put("interferencePercent", oldWifiInfoList.getJSONObject(k).opt("interferencePercent"));
                                wifiInfo.put("idlePercent", oldWifiInfoList.getJSONObject(k).opt("idlePercent"));
                                wifiInfo.put("interference", oldWifiInfoList.getJSONObject(k).opt("interference"));
                                wifiInfo.put("loss", oldWifiInfoList.getJSONObject(k).opt("loss"));
                                wifiInfoList.put(wifiInfo);
                            }

                            additionalInfo.put("wifiInfoList", wifiInfoList);
                        }

                        // AP entries carry an uplink block plus Wi-Fi statistics. getJSONArray
                        // throws when wifiInfoList is missing, which abandons the whole rebuild;
                        // the body is then sent as it stood at that point, with mac but without
                        // recordInfo.
                        if ("AP".equals(oldAdditionalInfoList.getJSONObject(j).opt("deviceType"))) {
                            JSONObject oldUpLinkInfo = oldAdditionalInfoList.getJSONObject(j).optJSONObject("upLinkInfo");
                            JSONObject upLinkInfo = new JSONObject();
                            upLinkInfo.put("upLinkType", oldUpLinkInfo.opt("upLinkType"));
                            upLinkInfo.put("rssi", oldUpLinkInfo.opt("rssi"));
                            upLinkInfo.put("uploadLinkSpeed", oldUpLinkInfo.opt("uploadLinkSpeed"));
                            upLinkInfo.put("downloadLinkSpeed", oldUpLinkInfo.opt("downloadLinkSpeed"));

                            JSONArray oldWifiInfoList = oldAdditionalInfoList.getJSONObject(j).getJSONArray("wifiInfoList");
                            JSONArray wifiInfoList = new JSONArray();
                            for (int k = 0; k < oldWifiInfoList.length(); k++) {
                                JSONObject wifiInfo = new JSONObject();
                                wifiInfo.put("radioType", oldWifiInfoList.getJSONObject(k).opt("radioType"));
                                wifiInfo.put("SubDeviceNum", oldWifiInfoList.getJSONObject(k).opt("subDeviceNum"));
                                wifiInfo.put("interferencePercent", oldWifiInfoList.getJSONObject(k).opt("interferencePercent"));
                                wifiInfo.put("idlePercent", oldWifiInfoList.getJSONObject(k).opt("idlePercent"));
                                wifiInfo.put("interference", oldWifiInfoList.getJSONObject(k).opt("interference"));
                                wifiInfo.put("loss", oldWifiInfoList.getJSONObject(k).opt("loss"));
                                wifiInfoList.put(wifiInfo);
                            }

                            additionalInfo.put("upLinkInfo", upLinkInfo);
                            additionalInfo.put("wifiInfoList", wifiInfoList);
                        }
                        // STA entries have their link fields flat on the entry instead of in a
                        // nested upLinkInfo.
                        if ("STA".equals(oldAdditionalInfoList.getJSONObject(j).opt("deviceType"))) {
                            additionalInfo.put("upLinkType", oldAdditionalInfoList.getJSONObject(j).opt("upLinkType"));
                            additionalInfo.put("radioType", oldAdditionalInfoList.getJSONObject(j).opt("radioType"));
                            additionalInfo.put("rssi", oldAdditionalInfoList.getJSONObject(j).opt("rssi"));
                            additionalInfo.put("uploadLinkSpeed", oldAdditionalInfoList.getJSONObject(j).opt("uploadLinkSpeed"));
                            additionalInfo.put("downloadLinkSpeed", oldAdditionalInfoList.getJSONObject(j).opt("downloadLinkSpeed"));
                        }
                        // An entry of any other deviceType is appended with only mac and
                        // deviceType.
                        additionalInfoList.put(additionalInfo);
                    }
                    newJsonObject.put("additionalInfoList", additionalInfoList);
                } else {
                    newJsonObject.put("additionalInfoList", oldAdditionalInfoList);
                }
                jsonArray.put(newJsonObject);
            }
            recordInfo.put("subRecordList", jsonArray);
            requestJsonObject.put("recordInfo", recordInfo);
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "JSONException", e);
        }

        String url = "rest/home-network/consumer/app/v1/speed-test/record";
        request.setUrl(url);
        request.setBody(requestJsonObject.toString());
        service.sendRequest(request);
        com.huawei.netopen.common.util.Logger.info(TAG, "[Request]::" + request.getUrl() + "   " + requestJsonObject);
    }


    /**
     * Keeps a device when it has no zigbeeHub and no zwaveHub, or when each hub it has reports
     * type "external". For example, a device with zigbeeHub {"type":"internal"} is dropped, and
     * one with only zwaveHub {"type":"external"} is kept.
     */
    protected static JSONArray getDeviceJsonArray(JSONObject infoJsonObject) {
        final String deviceListParam = "deviceList";
        final String typeParam = "type";

        JSONArray deviceJsonArray;
        // JsonUtil.getArrayParameter supplies the deviceList array, which the loop reads with
        // length and getJSONObject.
        deviceJsonArray = JsonUtil.getArrayParameter(infoJsonObject, deviceListParam);
        JSONArray filterArray = new JSONArray();
        for (int i = 0, size = deviceJsonArray.length(); i < size; i++) {
            JSONObject deviceJsonObject = null;
            try {
                // An entry that is not a JSON object leaves deviceJsonObject null and is skipped
                // by the filter.
                deviceJsonObject = deviceJsonArray.getJSONObject(i);
            } catch (JSONException e) {
                com.huawei.netopen.common.util.Logger.error(TAG, "JSONException in processResult " + e.toString());
            }
            if (deviceJsonObject != null && (!deviceJsonObject.has("zigbeeHub")
                    || "external"
                    .equals(JsonUtil.getParameter(JsonUtil.getJobParam(deviceJsonObject, "zigbeeHub"), typeParam)))
                    && (!deviceJsonObject.has("zwaveHub")
                    || "external"
                    .equals(JsonUtil.getParameter(JsonUtil.getJobParam(deviceJsonObject, "zwaveHub"), typeParam)))) {
                filterArray.put(deviceJsonObject);
            }
        }
        return filterArray;
    }

    /**
     * queryWifiTestRoomList
     *
     * @return result
     */
    public JSONObject queryWifiTestRoomList() {
        // Loads the store on first use. A missing or empty file returns error 100101 and leaves
        // wifiTestData null, so a later call reads the file again. In both branches, roomList is
        // added in memory only when absent (it is not saved), and the live array is returned as
        // data.
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.wifiTestData == null) {
                String data = WifiTestFileUtil.getFileContent(appContext, "wifiTestData.json");
                if (data == null || data.length() == 0) {
                    jsonObject.put("errorCode", "100101");
                    jsonObject.put("errorMessage", "无数据");
                    com.huawei.netopen.common.util.Logger.error(TAG, "getRoomList failed");
                    return jsonObject;
                }
                // A file that exists but is not valid JSON throws here; the catch logs it and
                // returns an empty response object with no errorCode.
                this.wifiTestData = new JSONObject(data);
                if (!this.wifiTestData.has("roomList")) {
                    this.wifiTestData.put("roomList", new JSONArray());
                }
                JSONArray roomList = this.wifiTestData.optJSONArray("roomList");
                jsonObject.put("errorCode", "0");
                jsonObject.put("data", roomList);
            } else {
                if (!this.wifiTestData.has("roomList")) {
                    this.wifiTestData.put("roomList", new JSONArray());
                }
                JSONArray roomList = this.wifiTestData.optJSONArray("roomList");
                jsonObject.put("errorCode", "0");
                jsonObject.put("data", roomList);
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "getRoomList JSONException");
        }
        return jsonObject;
    }

    /**
     * createWifiTestRoom
     *
     * @param jsonObject jsonObject
     * @return result
     */
    public JSONObject createWifiTestRoom(JSONObject jsonObject) {
        // checkRoomParams validates the input and also loads wifiTestData and ensures roomList
        // exists, so the optJSONArray call below finds an array. That order must be kept.
        JSONObject afterJsonObject = new JSONObject();
        if (!this.checkRoomParams(jsonObject, afterJsonObject)) {
            return afterJsonObject;
        }
        try {
            JSONArray roomList = this.wifiTestData.optJSONArray("roomList");
            // At most 20 rooms: with 20 already stored, the request for a 21st is rejected with
            // 100103 before anything is appended.
            if (roomList.length() >= 20) {
                afterJsonObject.put("errorCode", "100103");
                afterJsonObject.put("errorMessage", "房间最多20个，已达上限");
                com.huawei.netopen.common.util.Logger.error(TAG, "createWifiTestRoom failed, room size exceed the upper limit");
                return afterJsonObject;
            }
            if (!jsonObject.has("roomId")) {
                // A caller-supplied roomId is kept; otherwise the current time in milliseconds
                // becomes the id.
                jsonObject.put("roomId", System.currentTimeMillis());
            }
            roomList.put(jsonObject);
            // The whole store object, not just the room, is written to the file.
            if (WifiTestFileUtil.saveContentToFile(appContext, "wifiTestData.json", wifiTestData)) {
                afterJsonObject.put("errorCode", "0");
                afterJsonObject.put("data", jsonObject);
            } else {
                afterJsonObject.put("errorCode", "-1");
                afterJsonObject.put("errorMessage", "interface error");
                com.huawei.netopen.common.util.Logger.error(TAG, "createWifiTestRoom failed, save failed");
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "createWifiTestRoom JSONException, save failed");
        }
        return afterJsonObject;
    }

    /**
     * deleteWifiTestRoom
     *
     * @param jsonObject jsonObject
     * @return result
     */
    public JSONObject deleteWifiTestRoom(JSONObject jsonObject) {
        // checkFlag starts out as the validation result. Each matching removal replaces it with
        // that save's outcome, so when no room matches, the method reports success without writing
        // the file.
        JSONObject afterJsonObject = new JSONObject();
        boolean checkFlag = this.checkDeleteParams(jsonObject, afterJsonObject);
        if (!checkFlag) {
            return afterJsonObject;
        }
        JSONArray roomList = wifiTestData.optJSONArray("roomList");
        for (int i = 0; i < roomList.length(); i++) {
            // Ids are compared as optString text, so a numeric roomId 1700000000000 matches the
            // string "1700000000000".
            if (roomList.optJSONObject(i).optString("roomId").equals(jsonObject.optString("roomId"))) {
                roomList.remove(i);
                checkFlag = WifiTestFileUtil.saveContentToFile(appContext, "wifiTestData.json", wifiTestData);
            }
        }
        try {
            if (checkFlag) {
                // errorCode is stored as a number here, 0 or -1, whereas the other methods store
                // it as a string.
                afterJsonObject.put("errorCode", 0);
            } else {
                afterJsonObject.put("errorCode", -1);
                afterJsonObject.put("errorMessage", "interface error");
                com.huawei.netopen.common.util.Logger.error(TAG, "deleteWifiTestRoom failed, save failed");
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "deleteWifiTestRoom JSONException, save failed");
        }
        return afterJsonObject;
    }

    /**
     * Returns false after writing errorCode -2 (input missing, or empty roomName or roomType) or
     * 100102 (name already in use) into afterJsonObject. It also loads wifiTestData and adds
     * roomList, which createWifiTestRoom relies on. A JSONException is logged and the method still
     * returns true.
     */
    private boolean checkRoomParams(JSONObject jsonObject, JSONObject afterJsonObject) {
        try {
            if (null == jsonObject || jsonObject.length() == 0) {
                afterJsonObject.put("errorCode", "-2");
                afterJsonObject.put("errorMessage", "param is null");
                com.huawei.netopen.common.util.Logger.error(TAG, "createWifiTestRoom failed, param is null");
                return false;
            }
            if (!jsonObject.has("roomName") || "".equals(jsonObject.optString("roomName"))) {
                afterJsonObject.put("errorCode", "-2");
                afterJsonObject.put("errorMessage", "param no name");
                com.huawei.netopen.common.util.Logger.error(TAG, "createWifiTestRoom failed, param no name");
                return false;
            }
            if (!jsonObject.has("roomType") || "".equals(jsonObject.optString("roomType"))) {
                afterJsonObject.put("errorCode", "-2");
                afterJsonObject.put("errorMessage", "param no type");
                com.huawei.netopen.common.util.Logger.error(TAG, "createWifiTestRoom failed, param no type");
                return false;
            }
            if (this.wifiTestData == null) {
                this.wifiTestData = readWifiTestData();
            }
            if (!this.wifiTestData.has("roomList")) {
                this.wifiTestData.put("roomList", new JSONArray());
            }
            JSONArray roomList = this.wifiTestData.optJSONArray("roomList");
            for (int i = 0; i < roomList.length(); i++) {
                // Names are compared as exact, case-sensitive strings, so "Bedroom" and "bedroom"
                // count as different rooms.
                if (roomList.optJSONObject(i).optString("roomName").equals(jsonObject.optString("roomName"))) {
                    afterJsonObject.put("errorCode", "100102");
                    afterJsonObject.put("errorMessage", "房间名称已存在");
                    com.huawei.netopen.common.util.Logger.error(TAG, "createWifiTestRoom failed, roomName exists");
                    return false;
                }
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "createWifiTestRoom JSONException");
        }
        return true;
    }

    /**
     * Rejects a missing or empty roomId with errorCode -2. It also loads wifiTestData and ensures
     * roomList exists, so deleteWifiTestRoom can call roomList.length safely.
     */
    private boolean checkDeleteParams(JSONObject jsonObject, JSONObject afterJsonObject) {
        try {
            if (null == jsonObject || jsonObject.length() == 0) {
                afterJsonObject.put("errorCode", "-2");
                afterJsonObject.put("errorMessage", "param is null");
                com.huawei.netopen.common.util.Logger.error(TAG, "deleteWifiTestRoom failed, param is null");
                return false;
            }
            if (!jsonObject.has("roomId") || "".equals(jsonObject.optString("roomId"))) {
                afterJsonObject.put("errorCode", "-2");
                afterJsonObject.put("errorMessage", "param no id");
                com.huawei.netopen.common.util.Logger.error(TAG, "deleteWifiTestRoom failed, param no id");
                return false;
            }
            if (this.wifiTestData == null) {
                this.wifiTestData = readWifiTestData();
            }
            if (!this.wifiTestData.has("roomList")) {
                this.wifiTestData.put("roomList", new JSONArray());
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "deleteWifiTestRoom JSONException");
        }
        return true;
    }

    /**
     * Returns a non-null object in every case: parsed file content, or a new empty JSONObject when
     * the file is missing, empty or not valid JSON.
     */
    private JSONObject readWifiTestData() {
        String data = WifiTestFileUtil.getFileContent(appContext, "wifiTestData.json");
        if (data != null && data.length() != 0) {
            try {
                return new JSONObject(data);
            } catch (JSONException e) {
                com.huawei.netopen.common.util.Logger.error(TAG, "readWifiTestData JSONException");
            }
        }
        return new JSONObject();
    }

    /**
     * getWifiTestSetting
     *
     * @return result
     */
    public JSONObject getWifiTestSetting() {
        // On first use it creates setting.ping with pingTarget set to defaultUrl, saves it and
        // returns that ping object. Later calls return the stored ping object without writing.
        JSONObject jsonObject = new JSONObject();
        if (this.wifiTestData == null) {
            this.wifiTestData = readWifiTestData();
        }
        try {
            if (!this.wifiTestData.has("setting")) {
                JSONObject setting = new JSONObject();
                JSONObject ping = new JSONObject();
                ping.put("pingTarget", defaultUrl);
                setting.put("ping", ping);
                this.wifiTestData.put("setting", setting);
                if (WifiTestFileUtil.saveContentToFile(appContext, "wifiTestData.json", this.wifiTestData)) {
                    jsonObject.put("errorCode", "0");
                    jsonObject.put("data", ping);
                } else {
                    jsonObject.put("errorCode", "-1");
                    jsonObject.put("errorMessage", "interface error");
                    com.huawei.netopen.common.util.Logger.error(TAG, "getWifiTestSetting failed");
                }
            } else {
                jsonObject.put("errorCode", "0");
                // optJSONObject returns null when setting or ping is not an object, and the
                // chained call depends on both being present.
                jsonObject.put("data", this.wifiTestData.optJSONObject("setting").optJSONObject("ping"));
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "getWifiTestSetting JSONException");
        }
        return jsonObject;
    }

    /**
     * setWifiTestSetting
     *
     * @param jsonObject jsonObject
     * @return result
     */
    public JSONObject setWifiTestSetting(JSONObject jsonObject) {
        // Rejects an absent or empty pingTarget with -2. Otherwise it creates any missing setting
        // or ping object, stores the target and saves the file.
        JSONObject afterJsonObject = new JSONObject();
        if (this.wifiTestData == null) {
            this.wifiTestData = readWifiTestData();
        }
        try {
            String pingTarget = jsonObject.optString("pingTarget", "");
            if (StringUtils.isEmpty(pingTarget)) {
                afterJsonObject.put("errorCode", "-2");
                afterJsonObject.put("errorMessage", "param error");
                com.huawei.netopen.common.util.Logger.error(TAG, "setWifiTestSetting failed, param error");
                return afterJsonObject;
            }
            // Creates setting.ping when it does not exist yet.
            JSONObject setting = this.wifiTestData.optJSONObject("setting");
            if (setting == null) {
                setting = new JSONObject();
                this.wifiTestData.put("setting", setting);
            }
            if (setting.optJSONObject("ping") == null) {
                setting.put("ping", new JSONObject());
            }
            setting.optJSONObject("ping").put("pingTarget", pingTarget);
            if (WifiTestFileUtil.saveContentToFile(appContext, "wifiTestData.json", this.wifiTestData)) {
                afterJsonObject.put("errorCode", "0");
                // PingService's default URL is updated only after the file save succeeds, so a
                // failed save leaves the active ping target unchanged.
                PingService.getInstance().setDefaultUrl(pingTarget);
            } else {
                afterJsonObject.put("errorCode", "-1");
                afterJsonObject.put("errorMessage", "interface error");
                com.huawei.netopen.common.util.Logger.error(TAG, "setWifiTestSetting failed");
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "setWifiTestSetting JSONException");
        }
        return afterJsonObject;
    }

    /**
     * getWifiInfo
     *
     * @param context context
     * @return result
     */
    private JSONObject getCurrentWifiInfo(Context context) {
        // Returns an empty object when no WifiManager or no connection info is available, and
        // {"state":false} when Wi-Fi is not enabled. Otherwise it returns BSSID, SSID, link speed,
        // RSSI and frequency; callers tell the cases apart by whether the state key is present.
        JSONObject afterJsonObject = new JSONObject();
        if (this.wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        if (this.wifiManager != null) {
            try {
                if (WifiManager.WIFI_STATE_ENABLED == wifiManager.getWifiState()) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo == null) {
                        com.huawei.netopen.common.util.Logger.error(TAG, "wifiInfo null");
                        return afterJsonObject;
                    }
                    String ssid = wifiInfo.getSSID();
                    // Drops the first and last characters, which are the double quotes
                    // WifiInfo.getSSID puts around a name it can decode as UTF-8; for example,
                    // "\"Home\"" becomes Home.
                    ssid = ssid.substring(1, ssid.length() - 1);
                    int frequency = 0;
                    // WifiInfo.getFrequency exists only from API 21. On older devices the
                    // frequency is taken from the first scan result whose SSID matches, and it
                    // stays 0 when none matches.
                    if (Build.VERSION.SDK_INT < 21) {
                        List<ScanResult> scanResultList = wifiManager.getScanResults();
                        if (scanResultList == null) {
                            com.huawei.netopen.common.util.Logger.error(TAG, "scanResult null");
                            return afterJsonObject;
                        }
                        for (ScanResult scanResult : scanResultList) {
                            if (scanResult.SSID.equals(ssid)) {
                                frequency = scanResult.frequency;
                                break;
                            }
                        }
                    } else {
                        frequency = wifiInfo.getFrequency();
                    }
                    afterJsonObject.put("BSSID", wifiInfo.getBSSID());
                    afterJsonObject.put("SSID", ssid);
                    afterJsonObject.put("linkedSpeed", wifiInfo.getLinkSpeed());
                    afterJsonObject.put("RSSI", wifiInfo.getRssi());
                    afterJsonObject.put("frequency", frequency);
                } else {
                    // The state key appears only in this disabled case, and getConnectWiFi and
                    // startTestAtPoint test for it.
                    afterJsonObject.put("state", false);
                }
            } catch (JSONException e) {
                com.huawei.netopen.common.util.Logger.error(TAG, "getCurrentWifiInfo JSONException");
            }
        }
        return afterJsonObject;
    }

    /**
     * getConnectWiFi
     *
     * @return result
     */
    public JSONObject getConnectWiFi() {
        // Only an explicit state false gives error 100105. An empty info object (no manager or no
        // connection info) passes through with an empty ssid and frequency 0.
        JSONObject afterJsonObject = new JSONObject();
        JSONObject jsonObject = getCurrentWifiInfo(appContext);
        try {
            if (jsonObject.has("state") && !jsonObject.optBoolean("state")) {
                afterJsonObject.put("errorCode", "100105");
                afterJsonObject.put("errorMessage", "手机未连接WiFi");
                com.huawei.netopen.common.util.Logger.error(TAG, "getConnectWiFi failed, no wifi");
                return afterJsonObject;
            }
            // optInt gives 0 when frequency is absent, which yields 2.4G. For example, 5180 gives
            // 5G, while 2437, and 4900 itself, give 2.4G.
            int frequency = jsonObject.optInt("frequency");
            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("ssid", jsonObject.optString("SSID"));
            // frequencies between 4900 and 5900 MHz count as 5G, all others as 2.4G
            dataJsonObject.put("RadioType", (frequency > 4900 && frequency < 5900) ? "5G" : "2.4G");
            afterJsonObject.put("errorCode", "0");
            afterJsonObject.put("data", dataJsonObject);
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "getConnectWiFi JSONException");
        }
        return afterJsonObject;
    }

    /**
     * startTestAtPoint
     *
     * @return result
     */
    public JSONObject startTestAtPoint() {
        // A receiver for supplicant state changes is registered before the checks. When the method
        // returns early with a Wi-Fi error, the receiver stays registered; only a completed ping
        // result is followed by unregistering it.
        JSONObject afterJsonObject = new JSONObject();
        // Unregisters a receiver left over from an earlier early return, so that only one receiver
        // is registered at a time.
        if (wifiStateReceiver != null) {
            appContext.unregisterReceiver(wifiStateReceiver);
        }
        wifiStateReceiver = new WifiStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        appContext.registerReceiver(wifiStateReceiver, filter);
        // wifiChanged is only left true between a dropped or re-associated connection and its next
        // COMPLETED state, so this check rejects a test while the link is being re-established.
        if (wifiChanged) {
            try {
                afterJsonObject.put("errorCode", "100104");
                afterJsonObject.put("errorMessage", "WiFi断连，请重新连接WiFi再测试");
                afterJsonObject.put("state", wifiChanged);
            } catch (JSONException e) {
                com.huawei.netopen.common.util.Logger.error(TAG, "startTestAtPoint failed, wifi change");
            }
            return afterJsonObject;
        }
        JSONObject jsonObject = getCurrentWifiInfo(appContext);
        // A disabled radio gives the same 100104 error, with state false instead of true.
        if (jsonObject.has("state") && !jsonObject.optBoolean("state")) {
            try {
                afterJsonObject.put("errorCode", "100104");
                afterJsonObject.put("errorMessage", "WiFi断连，请重新连接WiFi再测试");
                afterJsonObject.put("state", jsonObject.optBoolean("state"));
            } catch (JSONException e) {
                com.huawei.netopen.common.util.Logger.error(TAG, "startTestAtPoint failed, wifi close");
            }
            return afterJsonObject;
        }
        // Removes any state key, so the wifi object in the result holds only the link fields.
        jsonObject.remove("state");
        // The saved ping target is applied only when the settings are already in memory; otherwise
        // PingService keeps its current default. If pingTarget is missing from the stored ping
        // object, defaultUrl is used.
        if (this.wifiTestData != null && this.wifiTestData.has("setting")) {
            String pingTarget = this.wifiTestData.optJSONObject("setting").optJSONObject("ping").optString("pingTarget", defaultUrl);
            PingService.getInstance().setDefaultUrl(pingTarget);
        }
        PingResult pingResult = PingService.getInstance().getPingResult();
        long delay = pingResult.getDelay();
        int lost = pingResult.getLostRate();
        int ttl = pingResult.getTtl();
        JSONObject ping = new JSONObject();
        JSONObject dataJsonObject = new JSONObject();
        try {
            ping.put("TTL", ttl);
            ping.put("delay", delay);
            // When TTL is -1, lost is forced to -1 as well; otherwise the lost rate from
            // PingResult is reported.
            ping.put("lost", (ttl == -1) ? -1 : lost);
            dataJsonObject.put("ping", ping);
            dataJsonObject.put("wifi", jsonObject);
            afterJsonObject.put("data", dataJsonObject);
            afterJsonObject.put("errorCode", "0");
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "startTestAtPoint JSONException");
        }
        // The field is cleared after unregistering, so the next startTestAtPoint does not
        // unregister the same receiver again.
        if (wifiStateReceiver != null) {
            appContext.unregisterReceiver(wifiStateReceiver);
            wifiStateReceiver = null;
        }
        return afterJsonObject;
    }

    /**
     * stopTestAtPoint
     */
    public void stopTestAtPoint() {
        // Clearing wifiChanged lets the next startTestAtPoint proceed even if the receiver flagged
        // a change; the receiver registration is not touched here.
        wifiChanged = false;
        totalPackage = 0;
        lostPackage = 0;
        com.huawei.netopen.common.util.Logger.info(TAG, "totalPackage" + totalPackage + "lostPackage" + lostPackage);
    }

    /**
     * setChange
     *
     * @param wifiChanged wifiChanged
     */
    public void setChange(boolean wifiChanged) {
        // Lets outside code set or clear the same flag that WifiStateReceiver maintains.
        this.wifiChanged = wifiChanged;
    }

    /**
     * getSinglePointTestResultList
     *
     * @return result
     */
    public JSONObject getSinglePointTestResultList() {
        // Returns one comprehensiveEvaluationResult object per stored test result, in stored
        // order. When testResultList is absent, an empty list is created and saved, and data is
        // then an empty array.
        JSONObject jsonObject = new JSONObject();
        if (this.wifiTestData == null) {
            this.wifiTestData = readWifiTestData();
        }
        try {
            if (!this.wifiTestData.has("testResultList")) {
                this.wifiTestData.put("testResultList", new JSONArray());
                if (WifiTestFileUtil.saveContentToFile(appContext, "wifiTestData.json", this.wifiTestData)) {
                    jsonObject.put("errorCode", "0");
                    JSONArray testResultList = this.wifiTestData.optJSONArray("testResultList");
                    JSONArray dataJsonArray = new JSONArray();
                    for (int i = 0; i < testResultList.length(); i++) {
                        dataJsonArray.put(testResultList.optJSONObject(i).optJSONObject("comprehensiveEvaluationResult"));
                    }
                    jsonObject.put("data", dataJsonArray);
                } else {
                    jsonObject.put("errorCode", "-1");
                    jsonObject.put("errorMessage", "interface error");
                    com.huawei.netopen.common.util.Logger.error(TAG, "getSinglePointTestResultList failed");
                }
            } else {
                jsonObject.put("errorCode", "0");
                JSONArray testResultList = this.wifiTestData.optJSONArray("testResultList");
                JSONArray dataJsonArray = new JSONArray();
                for (int i = 0; i < testResultList.length(); i++) {
                    // optJSONObject returns null for an entry without
                    // comprehensiveEvaluationResult, and that null is what gets appended to data.
                    dataJsonArray.put(testResultList.optJSONObject(i).optJSONObject("comprehensiveEvaluationResult"));
                }
                jsonObject.put("data", dataJsonArray);
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "getSinglePointTestResultList JSONException");
        }
        com.huawei.netopen.common.util.Logger.error(TAG, "getSinglePointTestResultList:" + jsonObject.toString());
        return jsonObject;
    }

    /**
     * deleteSinglePointTestResult
     *
     * @param jsonObject jsonObject
     * @return result
     */
    public JSONObject deleteSinglePointTestResult(JSONObject jsonObject) {
        // The singlePointTestResultId array is required: a missing one gives -2, and an empty one
        // replaces the whole result list. Otherwise, entries whose
        // comprehensiveEvaluationResult.testId equals a listed id are removed, and the store is
        // saved. For example, ids ["a"] applied to results with testIds a and b leave only b.
        JSONObject jsonObjectDate = new JSONObject();
        if (this.wifiTestData == null) {
            this.wifiTestData = readWifiTestData();
        }
        try {
            JSONArray deleteArr = jsonObject.optJSONArray("singlePointTestResultId");
            JSONArray testArr = this.wifiTestData.optJSONArray("testResultList");
            if (deleteArr == null) {
                jsonObjectDate.put("errorCode", "-2");
                jsonObjectDate.put("errorMessage", "param error");
                com.huawei.netopen.common.util.Logger.error(TAG, "deleteSinglePointTestResult failed, param error");
                return jsonObjectDate;
            }
            // An empty id array means delete all results.
            if (deleteArr.length() == 0) {
                JSONArray dataJsonArray = new JSONArray();
                this.wifiTestData.put("testResultList", dataJsonArray);
            } else {
                for (int i = 0; i < deleteArr.length(); i++) {
                    for (int j = 0; j < testArr.length(); j++) {
                        // testIds and requested ids are compared as strings obtained with
                        // optString.
                        if (testArr.optJSONObject(j).optJSONObject("comprehensiveEvaluationResult").optString("testId").equals(deleteArr.optString(i))) {
                            testArr.remove(j);
                        }
                    }
                }
            }
            if (WifiTestFileUtil.saveContentToFile(appContext, "wifiTestData.json", this.wifiTestData)) {
                jsonObjectDate.put("errorCode", "0");
            } else {
                jsonObjectDate.put("errorCode", "-1");
                jsonObjectDate.put("errorMessage", "interface error");
                com.huawei.netopen.common.util.Logger.error(TAG, "deleteSinglePointTestResult failed");
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "deleteSinglePointTestResult JSONException");
        }
        return jsonObjectDate;
    }

    /**
     * saveComprehensiveEvaluationResult
     *
     * @param jsonObject jsonObject
     * @return result
     */
    public JSONObject saveComprehensiveEvaluationResult(JSONObject jsonObject) {
        // Appends the given object unchanged as one test result and saves. The list and delete
        // methods expect it to hold comprehensiveEvaluationResult with a testId inside.
        JSONObject jsonObjectTrue = new JSONObject();
        if (this.wifiTestData == null) {
            this.wifiTestData = readWifiTestData();
        }
        try {
            if (!this.wifiTestData.has("testResultList")) {
                this.wifiTestData.put("testResultList", new JSONArray());
            }
            JSONArray jsonArray = this.wifiTestData.optJSONArray("testResultList");
            // Keeps at most 50 results: with 50 stored, the oldest entry at index 0 is removed
            // before the new one is appended, so the count stays at 50.
            if (jsonArray.length() >= 50) {
                jsonArray.remove(0);
            }
            jsonArray.put(jsonObject);
            if (WifiTestFileUtil.saveContentToFile(appContext, "wifiTestData.json", this.wifiTestData)) {
                jsonObjectTrue.put("errorCode", "0");
            } else {
                jsonObjectTrue.put("errorCode", "-1");
                jsonObjectTrue.put("errorMessage", "interface error");
                com.huawei.netopen.common.util.Logger.error(TAG, "saveComprehensiveEvaluationResult failed");
            }
        } catch (JSONException e) {
            com.huawei.netopen.common.util.Logger.error(TAG, "saveComprehensiveEvaluationResult JSONException");
        }
        return jsonObjectTrue;
    }

    /**
     * @param endTime time
     */
    public void setEndTime(long endTime) {
        // Called by WifiStateReceiver with the current time when a changed connection completes
        // again.
        this.endTime = endTime;
    }

    /**
     * Set to true by WifiStateReceiver when a changed connection completes again.
     */
    public void setSwitch(boolean switchOn) {
        this.switchOn = switchOn;
    }

    /**
     * @param startTime time
     */
    public void setStartTime(long startTime) {
        // Called by WifiStateReceiver with the current time when the connection drops or
        // re-associates.
        this.startTime = startTime;
    }

    /**
     * Decides how a successful reply is handled: TRANS replies carry a Base64 return_Parameter
     * that parseResponse decodes and checks, while COMMON replies go directly to processResult.
     */
    protected enum RequstType {
        TRANS, COMMON
    }

    /**
     * A new instance is created for each request, so requestType is fixed for that request's
     * reply.
     */
    public static class AppJsService extends BaseService {

        private RequstType requestType;

        /**
         * @param requestType param
         */
        public AppJsService(RequstType requestType) {
            // Stores the reply-handling type that doResponse reads when the reply arrives.
            this.requestType = requestType;
        }

        @Override
        public void doResponse(Request<?> request, Response<?> response) {
            // Checks run in this order: an ActionException from the transport, then an empty or
            // "{}" reply (-6), then parsing (-7 on failure). After that, TCP requests skip the
            // errorCode check, errorCode "0" is dispatched by type, and 167 and any other codes
            // become exceptions.
            String responseStr = response.getResponseStr();

            Logger.info(TAG, "[Response]::[" + request.getServiceNumber() + "]::");

            Exception exception = response.getException();
            Callback<?> callback = request.getCallback();

            // Only an ActionException is forwarded here; any other exception type falls through to
            // the checks on the response text.
            if (exception instanceof ActionException) {
                callback.exception((ActionException) exception);
                return;
            }

            if (StringUtils.isEmpty(responseStr) || "{}".equals(responseStr)) {
                callback.exception(new ActionException("-6"));
                return;
            }

            try {
                final JSONObject jsonObject = new JSONObject(response.getResponseStr());
                // For TCP requests the parsed reply already holds Status and FailReason directly,
                // so parseResponse does no Base64 decoding.
                if (Method.TCP == request.getMethod()) {
                    parseResponse(request, callback, jsonObject);
                    return;
                }

                String errorCode = RestUtil.getErrorCode(jsonObject);
                // 处理data errCode
                if ("0".equals(errorCode)) {
                    if (RequstType.TRANS == requestType) {
                        parseResponse(request, callback, jsonObject);
                    } else {
                        processResult(request, jsonObject, callback);
                    }
                } else if ("167".equals(errorCode) && jsonObject.has("return_Parameter")) {
                    String returnParameter = jsonObject.optString("return_Parameter");
                    if (StringUtils.isEmpty(returnParameter)) {
                        callback.exception(new ActionException("-4"));
                        return;
                    }
                    returnParameter = Base64Util.decodeToString(returnParameter);
                    JSONObject returnParameterJsonObject = new JSONObject(returnParameter);
                    String localErrorCode = returnParameterJsonObject.optString("Status");
                    String errMsg = returnParameterJsonObject.optString("FailReason");
                    if (!StringUtils.isEmpty(localErrorCode) && !"1".equals(localErrorCode)) {
                        callback.exception(new ActionException(localErrorCode, errMsg));
                    } else {
                        callback.exception(new ActionException("-1", errMsg));
                    }
                } else {
                    // Any other error code is passed on as-is, with the reply's errDesc as the
                    // message.
                    String errMsg = JsonUtil.getParameter(jsonObject, "errDesc");
                    callback.exception(new ActionException(errorCode, errMsg));
                }
            } catch (JSONException e) {
                com.huawei.netopen.common.util.Logger.error(TAG, "", e);
                callback.exception(new ActionException("-7", e.getMessage()));
            }
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        private void parseResponse(Request<?> request, Callback callback, JSONObject jsonObject)
                throws JSONException {
            // Non-TCP replies are replaced by the JSON decoded from their Base64 return_Parameter,
            // so processResult and the callback see the inner object rather than the outer
            // wrapper.
            JSONObject originalJsonObject = jsonObject;
            if (!Method.TCP.equals(request.getMethod())) {
                String parameter = JsonUtil.getParameter(originalJsonObject, "return_Parameter");
                String returnParameter = Base64Util.decodeToString(parameter);
                originalJsonObject = new JSONObject(returnParameter);
            }

            Logger.info(TAG, "[request_ServiceNumber]::" + request.getServiceNumber() + "  [return_Parameter]::");

            // A Status of "0" is the only success. Any other non-empty value except "1" becomes
            // the exception code; "1" or an empty Status becomes -1, with FailReason as the
            // message.
            String errorCode = JsonUtil.getParameter(originalJsonObject, "Status");
            if ("0".equals(errorCode)) {
                processResult(request, originalJsonObject, callback);
                return;
            }
            String errMsg = JsonUtil.getParameter(originalJsonObject, "FailReason");
            if (!StringUtils.isEmpty(errorCode) && !"1".equals(errorCode)) {
                callback.exception(new ActionException(errorCode, errMsg));
            } else {
                callback.exception(new ActionException("-1", errMsg));
            }
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        public void processResult(Request request, JSONObject jsonObject, Callback callback) {
            // Service numbers 13000 to 13004 receive the hub-filtered device array, and 13011
            // receives the reply as a string. Every other number, whether listed or handled by
            // default, receives the JSONObject itself.
            int serviceNumber = request.getServiceNumber();

            switch (serviceNumber) {
                case 13000:
                case 13001:
                case 13002:
                case 13003:
                case 13004:
                    callback.handle(getDeviceJsonArray(jsonObject));
                    break;
                case 13011:
                    callback.handle(jsonObject.toString());
                    break;
                case 13012:
                case 13014:
                case 13007:
                case 13008:
                case 13009:
                case 13015:
                case 13016:
                case 13017:
                case 13013:
                    callback.handle(jsonObject);
                    break;
                default:
                    callback.handle(jsonObject);
                    break;
            }
        }
    }

    /**
     * An inner class, so it writes the enclosing singleton's flags and timestamps directly.
     */
    private final class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // newState is the extra key that carries the SupplicantState in a supplicant state
            // change broadcast.
            SupplicantState state = intent.getParcelableExtra("newState");
            Logger.error("PluginWebView", "SupplicantState: " + state);

            // A drop marks the connection as changed and records when it was lost.
            if (SupplicantState.DISCONNECTED == state) {
                wifiChanged = true;
                disconnected = true;
                setStartTime(System.currentTimeMillis());
                Logger.info(TAG, "" + startTime);
            }
            // A new association after the first completed connection, with no DISCONNECTED seen in
            // between, also counts as a change, and the start time is stamped then.
            if (SupplicantState.ASSOCIATED == state) {
                if (!firstConnection && !disconnected) {
                    wifiChanged = true;
                    setStartTime(System.currentTimeMillis());
                }
            }
            // The first COMPLETED state only clears firstConnection, unless a change was already
            // flagged. Any later COMPLETED, or one following a flagged change, clears wifiChanged
            // and disconnected, stamps the end time and turns switchOn on. For example,
            // DISCONNECTED then COMPLETED leaves wifiChanged false with both timestamps set.
            if (SupplicantState.COMPLETED == state) {
                if (firstConnection) {
                    firstConnection = false;
                } else {
                    wifiChanged = true;
                }
                if (wifiChanged) {
                    wifiChanged = false;
                    disconnected = false;
                    setEndTime(System.currentTimeMillis());
                    Logger.info(TAG, "" + endTime);
                    setSwitch(true);
                    Logger.info(TAG, "" + switchOn);
                }
            }
        }
    }
}
