/*
 * Exposes the mobile SDK's segment speed-test operations to JavaScript running in a WebView. Each
 * @JavascriptInterface method takes a JSON string from the page, a callback id and success and
 * failure callback names. It turns the JSON into SDK parameter objects and calls
 * ISegmentTestSpeedService for the device held in deviceId, then answers through callBack,
 * handleSimpleCorrectCallback or handleExceptionCallback from BaseJSBridge. Start returns a task
 * id, which the page later passes to the two result queries and to stop. Both queries share
 * querySegmentResult, which flattens the SDK result tree into JSON. JSON parse failures are logged
 * rather than thrown, so the SDK call still goes out with whatever was parsed.
 */
package com.huawei.netopen.common.webviewbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SafeText;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadProtocol;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadRemoteAddr;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadSwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadTool;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadLatencyProtocal;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadLatencySwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadLatencyTool;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoAP;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoGateway;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoSTA;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalUpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalWifiInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadProtocol;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadRemoteAddr;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadSwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadTool;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadLatencyProtocal;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadLatencySwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadLatencyTool;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;
import com.huawei.netopen.mobile.sdk.view.HwWebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供APP API给JS使用的桥
 */
public class AppJSBridge extends BaseJSBridge {
    /**
     * Log tag passed to every Logger call in this class, including those inside the anonymous
     * callbacks.
     */
    private final String className = AppJSBridge.class.getName();
    /**
     * Set only by the six-argument constructor; the other constructors leave it null.
     */
    private List<WidgetMeta> widgetList = null;
    /**
     * Like widgetList, assigned only by the six-argument constructor and null otherwise.
     */
    private CloudStorageDataCallBack cloudStorageCallBack;

    /**
     * 禁止客户端使用 AppJSBridge()
     */
    @Deprecated
    protected AppJSBridge() {
    }

    /**
     * 构造函数
     *
     * @param context      context
     * @param webView      webView
     * @param deviceId     deviceId
     * @param appInterface appInterface
     */
    public AppJSBridge(Context context, WebView webView, String deviceId, AppViewInterface appInterface) {
        // Leaves widgetList and cloudStorageCallBack null.
        super(context, webView, deviceId, appInterface);
    }

    /**
     * 构造函数
     *
     * @param context             context
     * @param webView             webView
     * @param deviceId            deviceId
     * @param widgetList          widgetList
     * @param appInterface        appInterface
     * @param cloudStorageCallBack cloudStorageHandler
     */
    public AppJSBridge(Context context, WebView webView, String deviceId, List<WidgetMeta> widgetList,
        AppViewInterface appInterface, CloudStorageDataCallBack cloudStorageCallBack) {
        super(context, webView, deviceId, appInterface);
        this.widgetList = widgetList;
        this.cloudStorageCallBack = cloudStorageCallBack;
        // widgetList must not be null here: its size is read for the log line, so a null list
        // throws NullPointerException before the constructor returns.
        Logger.info(className, "AppJSBridge constructor widgetList" + widgetList.size());
    }

    /**
     * 构造函数
     *
     * @param context      context
     * @param webView      webView
     * @param deviceId     deviceId
     * @param appInterface appInterface
     */
    public AppJSBridge(Context context, HwWebView webView, String deviceId, AppViewInterface appInterface) {
        // Overload taking an HwWebView; it passes it to the matching BaseJSBridge constructor and,
        // like the first overload, leaves widgetList and cloudStorageCallBack null.
        super(context, webView, deviceId, appInterface);
    }

    /**
     * Starts a segment speed test. param should hold segmentTestSpeedSettingList, an array of
     * setting objects, each turned into one StartSegmentSpeedTestParam in the same order; for
     * example, two settings give a list of two params. On success the page receives
     * {"resultCode":...,"taskId":...}, and that taskId is what getSegmentResultAndStatus,
     * segmentGetTestResult and segmentStopTest later read from their own param.
     */
    @JavascriptInterface
    public void segmentStartTest(String param, final String callbackId, final String callbackSuccess,
        final String callbackFail) {

        // Declared outside the try so the SDK call below still runs after a JSONException. The
        // list then holds only the entries finished before the failure, or nothing at all if param
        // itself does not parse.
        List<StartSegmentSpeedTestParam> list = new ArrayList<>();
        try {
            JSONObject jsonParam = new JSONObject(param);
            // A missing key or a non-array value yields null here, so the start request is sent
            // with an empty list instead of failing.
            JSONArray array = jsonParam.optJSONArray("segmentTestSpeedSettingList"); // 为空是否导致异常不确定 增加判断null

            if (array != null) {
                for (int i = 0; i < array.length(); i++) {

                    // Fresh address lists for each setting, so the addresses of one entry never
                    // carry over into the next.
                    List<UpLoadRemoteAddr> uploadList = new ArrayList<>(); // 上行服务器
                    List<DownLoadRemoteAddr> downloadList = new ArrayList<>(); // 下行服务器
                    JSONObject jsonObj = array.getJSONObject(i);

                    StartSegmentSpeedTestParam jsonParamObj = new StartSegmentSpeedTestParam();
                    // For absent keys, optString gives an empty string and optInt gives 0. A
                    // missing testRange or tool field therefore reaches its factory as index 0,
                    // not as an error.
                    jsonParamObj.setIndex(jsonObj.optString("index"));
                    jsonParamObj.setTestRange(TestRange.createTestRangeByindex(jsonObj.optInt("testRange")));
                    jsonParamObj.setSendDevMAC(jsonObj.optString("sendDevMac"));
                    jsonParamObj.setRecvDevMac(jsonObj.optString("recvDevMac"));
                    jsonParamObj
                        .setUpLoadSwitch(UpLoadSwitch.createUpLoadSwitch(jsonObj.optString("uploadSwitch")));
                    jsonParamObj
                        .setUpLoadTool(UpLoadTool.createUpLoadToolByindex(jsonObj.optInt("uploadTestTool")));
                    jsonParamObj.setUpLoadProtocol(
                        UpLoadProtocol.createUpLoadProtocolByindex(jsonObj.optInt("uploadTestProtocol")));
                    jsonParamObj.setDownLoadSwitch(
                        DownLoadSwitch.createDownLoadSwitch(jsonObj.optString("downloadSwitch")));
                    jsonParamObj.setDownLoadTool(
                        DownLoadTool.createDownLoadToolByindex(jsonObj.optInt("downloadTestTool")));
                    jsonParamObj.setDownLoadProtocol(
                        DownLoadProtocol.createDownLoadProtocolByindex(jsonObj.optInt("downloadTestProtocol")));
                    jsonParamObj.setUploadLatencySwitch(
                        UploadLatencySwitch.createUploadLatencySwitch(jsonObj.optString("uploadLatencySwitch")));
                    jsonParamObj.setUploadLatencyTool(UploadLatencyTool
                        .createUploadLatencyToolByindex(jsonObj.optInt("uploadLatencyTestTool")));
                    jsonParamObj.setUploadLatencyProtocal(UploadLatencyProtocal
                        .createUploadLatencyProtocalByindex(jsonObj.optInt("uploadLatencyProtocol")));
                    // Latency values are copied through as strings without any conversion or range
                    // check.
                    jsonParamObj.setUpLoadLatency(jsonObj.optString("uploadLatency"));
                    jsonParamObj.setDownloadLatencySwitch(
                        DownloadLatencySwitch.createDownloadLatencySwitch(jsonObj.optString("downloadLatencySwitch")));
                    jsonParamObj.setDownloadLatencyTool(DownloadLatencyTool
                        .createDownloadLatencyToolByindex(jsonObj.optInt("downloadLatencyTestTool")));
                    jsonParamObj.setDownloadLatencyProtocal(DownloadLatencyProtocal
                        .createDownloadLatencyProtocalByindex(jsonObj.optInt("downloadLatencyProtocol")));
                    jsonParamObj.setDownloadLatency(jsonObj.optString("downloadLatency"));

                    JSONArray uploadAddrArray = jsonObj.optJSONArray("uploadRemoteAddrList");
                    JSONArray downloadAddrArray = jsonObj.optJSONArray("downloadRemoteAddrList");
                    // j is shared by both address loops; each loop resets it to 0 before use.
                    int j = 0;
                    // A missing upload address array leaves an empty list on the param rather than
                    // null; the download side below behaves the same way.
                    if (uploadAddrArray != null) {
                        for (j = 0; j < uploadAddrArray.length(); j++) {
                            // getJSONObject throws if an element is not an object. Through the
                            // outer catch, that drops this whole setting and every later one.
                            JSONObject uploadAddrJson = uploadAddrArray.getJSONObject(j);
                            UpLoadRemoteAddr uploadRemoteAddr = new UpLoadRemoteAddr();
                            uploadRemoteAddr.setRemoteAddr(uploadAddrJson.optString("remoteAddr"));
                            uploadRemoteAddr.setRemotePort(uploadAddrJson.optString("remotePort"));
                            uploadRemoteAddr.setRemoteAddrType(uploadAddrJson.optString("remoteAddrType"));
                            uploadList.add(uploadRemoteAddr);
                        }
                    }
                    jsonParamObj.setUpLoadRemoteAddrs(uploadList);
                    if (downloadAddrArray != null) {

                        for (j = 0; j < downloadAddrArray.length(); j++) {
                            JSONObject downloadAddrJson = downloadAddrArray.getJSONObject(j);
                            DownLoadRemoteAddr downloadRemoteAddr = new DownLoadRemoteAddr();
                            downloadRemoteAddr.setRemoteAddr(downloadAddrJson.optString("remoteAddr"));
                            downloadRemoteAddr.setRemotePort(downloadAddrJson.optString("remotePort"));
                            downloadRemoteAddr.setRemoteAddrType(downloadAddrJson.optString("remoteAddrType"));
                            downloadList.add(downloadRemoteAddr);
                        }
                    }
                    jsonParamObj.setDownLoadRemoteAddrs(downloadList);
                    // duration defaults to 0 when absent. The param is added to the list only
                    // after every field is set, so a setting that throws midway is never sent.
                    jsonParamObj.setDuration(jsonObj.optInt("duration"));
                    list.add(jsonParamObj);
                }
            }
        } catch (JSONException e) {
            // Only logged; execution falls through to the SDK call with the partial list.
            Logger.error(className, SafeText.safeExceptionLog(e));
        }
        // Called whether or not parsing succeeded; deviceId is the device given to the constructor
        // and kept by BaseJSBridge.
        HwNetopenMobileSDK.getService(ISegmentTestSpeedService.class).startSegmentSpeedTest(this.deviceId, list,
            new Callback<StartSegmentSpeedTestResult>() {
                @Override
                public void handle(StartSegmentSpeedTestResult result) {

                    JSONObject json = new JSONObject();
                    // A null result still counts as success and sends the body "{}".
                    if (result != null) {
                        try {
                            json.put("resultCode", result.getResult());
                            json.put("taskId", result.getTaskID());
                        } catch (JSONException e) {
                            Logger.debug(className, "", e);
                        }
                    }
                    // The success payload is a JSON string, not an object.
                    callBack(callbackSuccess, callbackId, json.toString());
                }

                @Override
                public void exception(ActionException result) {
                    // SDK failures are routed to the page's failure callback with the same
                    // callbackId.
                    handleExceptionCallback(callbackFail, callbackId, result);

                }
            });
    }

    /**
     * Fetches results for one task and converts the SegmentSpeedResult into a JSONObject. It hands
     * the object to the given callback rather than to the page, so the two public query methods
     * can shape the reply differently. Each enum-like field is written as its getValue(), or as an
     * empty string when null; numbers and strings are copied as returned.
     */
    private void querySegmentResult(GetSegmentSpeedResultParam param, final Callback<JSONObject> callback) {
        HwNetopenMobileSDK.getService(ISegmentTestSpeedService.class).getSegmentResultAndStatus(this.deviceId, param,
            new Callback<SegmentSpeedResult>() {
                @Override
                public void handle(SegmentSpeedResult result) {
                    JSONObject json = new JSONObject();
                    // One array collects the converted entries of every result in the list.
                    JSONArray retArray = new JSONArray();
                    try {
                        json.put("staInternetStartUpStatus", result.getStaInternetStartUpStatus());
                        json.put("ontStartUpStatus", result.getOntStartUpStatus());
                        json.put("ontTaskId", result.getOntTaskId());
                        List<GetSegmentSpeedResult> segmentSpeedList = result.getSegmentSpeedResultList();
                        // With a null or empty result list, the key segmentSpeedResultList is
                        // never added to json. segmentGetTestResult relies on that missing key to
                        // send an empty array.
                        if (segmentSpeedList != null && !segmentSpeedList.isEmpty()) {
                            for (GetSegmentSpeedResult segmentSpeedResult : segmentSpeedList) {
                                JSONObject jsonObj = new JSONObject();
                                jsonObj.put("index", segmentSpeedResult.getIndex());
                                jsonObj.put("testRange", segmentSpeedResult.getTestRange() == null ? "" : segmentSpeedResult.getTestRange().getValue());
                                jsonObj.put("reportTime", segmentSpeedResult.getReportTime());
                                jsonObj.put("downloadSwitch", segmentSpeedResult.getDownLoadSwitch() == null ? "" : segmentSpeedResult.getDownLoadSwitch().getValue());
                                jsonObj.put("downloadTool", segmentSpeedResult.getDownLoadTool() == null ? "" : segmentSpeedResult.getDownLoadTool().getValue());
                                JSONArray downloadRemoteAddrs = new JSONArray();
                                if (segmentSpeedResult.getDownLoadRemoteAddrs() != null) {
                                    for (DownLoadRemoteAddr addr : segmentSpeedResult.getDownLoadRemoteAddrs()) {
                                        // Each address becomes {remoteAddr, remotePort,
                                        // remoteAddrType}. A null address list gives an empty
                                        // array, so the downloadRemoteAddr key is always present.
                                        downloadRemoteAddrs.put(new JSONObject().put("remoteAddr", addr.getRemoteAddr())
                                            .put("remotePort", addr.getRemotePort()).put("remoteAddrType", addr.getRemoteAddrType()));
                                    }
                                }
                                jsonObj.put("downloadRemoteAddr", downloadRemoteAddrs);
                                jsonObj.put("downloadStatus", segmentSpeedResult.getDownLoadStatus() == null ? "" : segmentSpeedResult.getDownLoadStatus().getValue());
                                // Error codes, speeds, byte and packet counts are copied raw; only
                                // the switch, tool, status and protocol fields get the
                                // null-to-empty-string mapping.
                                jsonObj.put("downloadErrorCode", segmentSpeedResult.getDownLoadErrorCode());
                                jsonObj.put("downloadSpeed", segmentSpeedResult.getDownLoadSpeed());
                                jsonObj.put("downloadBytes", segmentSpeedResult.getDownLoadBytes());
                                jsonObj.put("downloadPackets", segmentSpeedResult.getDownLoadPackets());
                                jsonObj.put("downloadLossPackets", segmentSpeedResult.getDownloadLossPackets());
                                jsonObj.put("uploadSwitch", segmentSpeedResult.getUpLoadSwitch() == null ? "" : segmentSpeedResult.getUpLoadSwitch().getValue());
                                jsonObj.put("uploadTool", segmentSpeedResult.getUpLoadTool() == null ? "" : segmentSpeedResult.getUpLoadTool().getValue());
                                JSONArray uploadRemoteAddrs = new JSONArray();
                                if (segmentSpeedResult.getUpLoadRemoteAddrs() != null) {
                                    for (UpLoadRemoteAddr addr : segmentSpeedResult.getUpLoadRemoteAddrs()) {
                                        uploadRemoteAddrs.put(new JSONObject().put("remoteAddr", addr.getRemoteAddr())
                                            .put("remotePort", addr.getRemotePort()).put("remoteAddrType", addr.getRemoteAddrType()));
                                    }
                                }
                                jsonObj.put("uploadRemoteAddr", uploadRemoteAddrs);
                                jsonObj.put("uploadStatus", segmentSpeedResult.getUpLoadStatus() == null ? "" : segmentSpeedResult.getUpLoadStatus().getValue());
                                jsonObj.put("uploadErrorCode", segmentSpeedResult.getUpLoadErrorCode());
                                jsonObj.put("uploadSpeed", segmentSpeedResult.getUpLoadSpeed());
                                jsonObj.put("uploadBytes", segmentSpeedResult.getUpLoadBytes());
                                jsonObj.put("uploadPackets", segmentSpeedResult.getUpLoadPackets());
                                jsonObj.put("uploadLossPackets", segmentSpeedResult.getUploadLossPackets());
                                jsonObj.put("downloadLatencySwitch", segmentSpeedResult.getDownloadLatencySwitch() == null ? "" : segmentSpeedResult.getDownloadLatencySwitch().getValue());
                                jsonObj.put("downloadLatencyTool", segmentSpeedResult.getDownloadLatencyTool() == null ? "" : segmentSpeedResult.getDownloadLatencyTool().getValue());
                                jsonObj.put("downloadLatencyProtocol", segmentSpeedResult.getDownloadLatencyProtocal() == null ? "" : segmentSpeedResult.getDownloadLatencyProtocal().getValue());
                                // The key spelling differs between directions
                                // (downLoadLatencyStatus here, uploadLatencyStatus below), so page
                                // code must match each key exactly.
                                jsonObj.put("downLoadLatencyStatus", segmentSpeedResult.getDownLoadLatencyStatus() == null ? "" : segmentSpeedResult.getDownLoadLatencyStatus().getValue());
                                jsonObj.put("downLoadLatencyErrorCode", segmentSpeedResult.getDownLoadLatencyErrorCode());
                                jsonObj.put("downLoadLatency", segmentSpeedResult.getDownLoadLatency());
                                jsonObj.put("uploadLatencySwitch", segmentSpeedResult.getUploadLatencySwitch() == null ? "" : segmentSpeedResult.getUploadLatencySwitch().getValue());
                                jsonObj.put("uploadLatencyTool", segmentSpeedResult.getUploadLatencyTool() == null ? "" : segmentSpeedResult.getUploadLatencyTool().getValue());
                                jsonObj.put("uploadLatencyProtocol", segmentSpeedResult.getUploadLatencyProtocal() == null ? "" : segmentSpeedResult.getUploadLatencyProtocal().getValue());
                                jsonObj.put("uploadLatencyStatus", segmentSpeedResult.getUpLoadLatencyStatus() == null ? "" : segmentSpeedResult.getUpLoadLatencyStatus().getValue());
                                jsonObj.put("uploadLatencyErrorCode", segmentSpeedResult.getUpLoadLatencyErrorCode());
                                jsonObj.put("uploadLatency", segmentSpeedResult.getUpLoadLatency());
                                List<SegmentTestAdditionalInfo> segmentTestAdditionalInfo = segmentSpeedResult.getSegmentTestAdditionalInfos();
                                JSONArray segmentTestAdditionalInfos = new JSONArray();

                                // Every additional-info entry carries mac and deviceType; which
                                // extra fields follow depends on the device type string.
                                if (segmentTestAdditionalInfo != null && !segmentTestAdditionalInfo.isEmpty()) {
                                    for (SegmentTestAdditionalInfo segmentTestAdditionalInfoDevice : segmentTestAdditionalInfo) {

                                        JSONObject additionalInfoJson = new JSONObject();
                                        additionalInfoJson.put("mac", segmentTestAdditionalInfoDevice.getMac());
                                        // deviceType is put as its value, which the checks below
                                        // also read, so it must not be null.
                                        additionalInfoJson.put("deviceType", segmentTestAdditionalInfoDevice.getSegmentTestSpeedRecordDeviceType().getValue());
                                        // Both the type string and the runtime class must match
                                        // before the cast. A HOMEGATEWAY entry of another class
                                        // keeps only mac and deviceType, and a matching gateway
                                        // gains only wifiInfoList.
                                        if ("HOMEGATEWAY".equals(segmentTestAdditionalInfoDevice.getSegmentTestSpeedRecordDeviceType().getValue())
                                            && segmentTestAdditionalInfoDevice instanceof SegmentTestAdditionalInfoGateway) {

                                            List<SegmentTestAdditionalWifiInfo> segmentTestAdditionalWifiInfosRouter =
                                                ((SegmentTestAdditionalInfoGateway) segmentTestAdditionalInfoDevice).getSegmentTestAdditionalWifiInfos();
                                            additionalInfoJson.put("wifiInfoList", wifiInfoListToJson(segmentTestAdditionalWifiInfosRouter));

                                        }
                                        // For an AP, the link fields are nested in a separate
                                        // upLinkInfo object next to wifiInfoList, while the STA
                                        // branch below writes similar fields directly on the entry
                                        // itself.
                                        if ("AP".equals(segmentTestAdditionalInfoDevice.getSegmentTestSpeedRecordDeviceType().getValue()) && segmentTestAdditionalInfoDevice instanceof SegmentTestAdditionalInfoAP) {
                                            SegmentTestAdditionalInfoAP segmentTestAdditionalInfoApDevice = (SegmentTestAdditionalInfoAP) segmentTestAdditionalInfoDevice;

                                            JSONObject jsonobjUpLinkInfo = new JSONObject();
                                            // upLinkInfo对象
                                            SegmentTestAdditionalUpLinkInfo segmentTestAdditionalUpLinkInfoApDevice =
                                                segmentTestAdditionalInfoApDevice.getSegmentTestAdditionalUpLinkInfo();
                                            // wifiinfolist
                                            List<SegmentTestAdditionalWifiInfo> segmentTestWifiInfosAp =
                                                segmentTestAdditionalInfoApDevice.getSegmentTestAdditionalWifiInfos();

                                            // The upLinkInfo read here is dereferenced without a
                                            // null guard; only its upLinkType is mapped to an
                                            // empty string when null.
                                            jsonobjUpLinkInfo.put("upLinkType", segmentTestAdditionalUpLinkInfoApDevice.getSegmentTestDeviceUpLinkType() == null ? "" : segmentTestAdditionalUpLinkInfoApDevice.getSegmentTestDeviceUpLinkType().getValue());
                                            jsonobjUpLinkInfo.put("rssi", segmentTestAdditionalUpLinkInfoApDevice.getRssi());
                                            jsonobjUpLinkInfo.put("uploadLinkSpeed", segmentTestAdditionalUpLinkInfoApDevice.getUploadLinkSpeed());
                                            jsonobjUpLinkInfo.put("downloadLinkSpeed", segmentTestAdditionalUpLinkInfoApDevice.getDownloadLinkSpeed());
                                            additionalInfoJson.put("wifiInfoList", wifiInfoListToJson(segmentTestWifiInfosAp));
                                            additionalInfoJson.put("upLinkInfo", jsonobjUpLinkInfo);
                                        }

                                        // An STA gets no wifiInfoList, only its own radio type,
                                        // signal strength and link speeds.
                                        if ("STA".equals(segmentTestAdditionalInfoDevice.getSegmentTestSpeedRecordDeviceType().getValue()) && segmentTestAdditionalInfoDevice instanceof SegmentTestAdditionalInfoSTA) {

                                            SegmentTestAdditionalInfoSTA segmentTestAdditionalInfoSTA = (SegmentTestAdditionalInfoSTA) segmentTestAdditionalInfoDevice;
                                            additionalInfoJson.put("upLinkType", segmentTestAdditionalInfoSTA.getSegmentTestDeviceUpLinkType() == null ? "" : segmentTestAdditionalInfoSTA.getSegmentTestDeviceUpLinkType().getValue());
                                            additionalInfoJson.put("radioType", segmentTestAdditionalInfoSTA.getSegmentTestDeviceRadioType() == null ? "" : segmentTestAdditionalInfoSTA.getSegmentTestDeviceRadioType().getValue());
                                            additionalInfoJson.put("rssi", segmentTestAdditionalInfoSTA.getRssi());
                                            additionalInfoJson.put("uploadLinkSpeed", segmentTestAdditionalInfoSTA.getUploadLinkSpeed());
                                            additionalInfoJson.put("downloadLinkSpeed", segmentTestAdditionalInfoSTA.getDownloadLinkSpeed());

                                        }
                                        // Entries of unrecognised types are still appended with
                                        // just mac and deviceType.
                                        segmentTestAdditionalInfos.put(additionalInfoJson);
                                    }
                                }
                                jsonObj.put("additionalInfoList", segmentTestAdditionalInfos);
                                retArray.put(jsonObj);
                                // This runs on every pass, so the key is put again each time with
                                // the same retArray. In the end it holds all converted entries.
                                json.put("segmentSpeedResultList", retArray);

                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException stops the conversion at that point; the object built so
                        // far is still delivered below.
                        Logger.debug(className, "", e);
                    }
                    // Reached even after a caught exception, so callers get a partial object
                    // rather than a failure.
                    callback.handle(json);
                }

                @Override
                public void exception(ActionException result) {
                    // SDK failures pass through unchanged to the caller's exception handler.
                    callback.exception(result);
                }
            });

    }

    /**
     * Returns the whole converted object: staInternetStartUpStatus, ontStartUpStatus and
     * ontTaskId, plus segmentSpeedResultList when the task has any results.
     */
    @JavascriptInterface
    public void getSegmentResultAndStatus(String param, final String callbackId, final String callbackSuccess,
        final String callbackFail) {

        // Only taskId is read from param; see parseResultParam for the empty and malformed cases.
        GetSegmentSpeedResultParam jsonParam = parseResultParam(param);

        querySegmentResult(jsonParam, new Callback<JSONObject>() {
            @Override
            public void handle(JSONObject result) {
                callBack(callbackSuccess, callbackId, result.toString());
            }

            @Override
            public void exception(ActionException result) {
                handleExceptionCallback(callbackFail, callbackId, result);
            }
        });

    }

    /**
     * Returns only the segmentSpeedResultList array, dropping the three status fields that
     * getSegmentResultAndStatus includes.
     */
    @JavascriptInterface
    public void segmentGetTestResult(String param, final String callbackId, final String callbackSuccess,
        final String callbackFail) {

        GetSegmentSpeedResultParam jsonParam = parseResultParam(param);
        querySegmentResult(jsonParam, new Callback<JSONObject>() {
            @Override
            public void handle(JSONObject result) {
                try {
                    // getJSONArray throws when the key is absent, which happens whenever the query
                    // returned no results. The page then gets an empty list.
                    callBack(callbackSuccess, callbackId, result.getJSONArray("segmentSpeedResultList").toString());
                } catch (JSONException e) {
                    // After logging, the success callback still fires, with "[]".
                    Logger.error(className, "Parse json exception", e);
                    callBack(callbackSuccess, callbackId, new JSONArray().toString());
                }
            }

            @Override
            public void exception(ActionException result) {
                handleExceptionCallback(callbackFail, callbackId, result);
            }
        });

    }

    /**
     * Builds the query param from the page's JSON, reading only taskId. A missing key sets it to
     * an empty string, and unparsable input returns the object with taskId never set.
     */
    private GetSegmentSpeedResultParam parseResultParam(String param) {
        GetSegmentSpeedResultParam jsonParam = new GetSegmentSpeedResultParam();
        try {
            JSONObject jsonObj = new JSONObject(param);
            jsonParam.setTaskId(jsonObj.optString("taskId"));
        } catch (JSONException e) {
            Logger.error(className, "Parse json exception", e);
        }
        return jsonParam;
    }

    /**
     * Turns each Wi-Fi info into {radioType, SubDeviceNum, interferencePercent, idlePercent,
     * interference, loss}; SubDeviceNum is capitalised unlike the other keys. An empty list yields
     * an empty array, and a JSONException returns the entries converted so far.
     */
    private JSONArray wifiInfoListToJson(List<SegmentTestAdditionalWifiInfo> segmentTestAdditionalWifiInfoList) {
        JSONArray segmentTestWifiInfos = new JSONArray();
        List<SegmentTestAdditionalWifiInfo> segmentTestWifiInfosAp = segmentTestAdditionalWifiInfoList;
        try {
            if (!segmentTestWifiInfosAp.isEmpty()) {
                for (SegmentTestAdditionalWifiInfo segmentTestWifiInfo : segmentTestWifiInfosAp) {
                    JSONObject jsonWifiInfosObj = new JSONObject();
                    // The radio type is dereferenced without a null-to-empty-string mapping,
                    // unlike the enum-like fields in querySegmentResult.
                    jsonWifiInfosObj.put("radioType", segmentTestWifiInfo.getSegmentTestDeviceRadioType().getValue());
                    jsonWifiInfosObj.put("SubDeviceNum", segmentTestWifiInfo.getSubDeviceNum());
                    jsonWifiInfosObj.put("interferencePercent", segmentTestWifiInfo.getInterferencePercent());
                    jsonWifiInfosObj.put("idlePercent", segmentTestWifiInfo.getIdlePercent());
                    jsonWifiInfosObj.put("interference", segmentTestWifiInfo.getInterference());
                    jsonWifiInfosObj.put("loss", segmentTestWifiInfo.getLoss());
                    segmentTestWifiInfos.put(jsonWifiInfosObj);
                }
            }
        } catch (JSONException e) {
            Logger.debug(className, "", e);
        }
        return segmentTestWifiInfos;
    }

    /**
     * Stops chosen indexes of a running task. The indexes go to the SDK as one string with each
     * value followed by a comma: indexList ["1","3"] becomes "1,3,", and a missing or empty array
     * becomes "". The stop result is never inspected; any successful return only triggers
     * handleSimpleCorrectCallback.
     */
    @JavascriptInterface
    public void segmentStopTest(String param, final String callbackId, final String callbackSuccess,
        final String callbackFail) {

        StopSegmentSpeedTestParam jsonParam = new StopSegmentSpeedTestParam();
        StringBuilder indexList = new StringBuilder();

        try {
            JSONObject json = new JSONObject(param);
            // An absent taskId is sent as an empty string.
            jsonParam.setTaskId(json.optString("taskId"));
            JSONArray jsonArray = json.optJSONArray("indexList");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString throws for a null element, which ends the loop through the catch
                    // below and keeps the indexes appended before it.
                    indexList.append(jsonArray.getString(i));
                    indexList.append(',');
                }
            }

        } catch (JSONException e) {
            // On a parse error the request still goes out, with whatever taskId and indexes were
            // read before the failure.
            Logger.debug(className, "", e);
        }
        // Set outside the try so the index string is always assigned, even when param fails to
        // parse.
        jsonParam.setIndexList(indexList.toString());
        HwNetopenMobileSDK.getService(ISegmentTestSpeedService.class).stopSegmentSpeedTest(this.deviceId, jsonParam,
            new Callback<StopSegmentSpeedTestResult>() {
                @Override
                public void handle(StopSegmentSpeedTestResult result) {

                    // The page's success callback receives no result data, only the callbackId.
                    handleSimpleCorrectCallback(callbackSuccess, callbackId);

                }

                @Override
                public void exception(ActionException result) {
                    // Failures are reported the same way as in the start and query methods.
                    handleExceptionCallback(callbackFail, callbackId, result);

                }
            }
        );
    }

    /**
     * 云存储数据回调
     */
    public interface CloudStorageDataCallBack {
        /**
         * Function:setData.
         * Description: 设置数据
         *
         * @param key String to store
         * @param type store type
         */
        void setData(String key, String type);

        /**
         * Function:openActivity
         * Description: Open an activity for specified target.
         *
         * @param fileName  fileName
         * @param argument  argument
         * @param widgetUrl widgetUrl
         */
        void openActivity(String fileName, String argument, String widgetUrl);

    }
}
