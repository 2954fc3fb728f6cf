/*
 * Serializes segment speed test requests into org.json objects. The three device commands (start,
 * result query and cancel) share one shape. getExJsonHead builds an outer object with clientId and
 * token read from BaseSharedPreferences plus deviceID, and the command fields go into an inner
 * object that is serialized and Base64-encoded into the outer "Parameter" key. The history query
 * and record save bodies are plain objects with no head and no encoding. The start builder hands a
 * STA-to-server segment to STAServerTestSpeedService through its static setters, so that service's
 * state affects what the start packet holds. Every method logs and swallows JSONException,
 * returning whatever it had built up to that point.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadRemoteAddr;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoAP;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoGateway;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoSTA;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalUpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalWifiInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestGetHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedSubRecordInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadRemoteAddr;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request packets for segment speed tests.
 */
public final class SegmentSpeedWrapper {
    
    /**
     * Value sent as CmdType in the encoded Parameter of the start packet.
     */
    public static final String START_SEGMENT_SPEED = "START_SEGMENT_SPEED";
    
    /**
     * CmdType of the result query built by getGetSegmentSpeedPack.
     */
    public static final String GET_SEGMENT_SPEED_RESULT = "GET_SEGMENT_SPEED_RESULT";
    
    /**
     * The stop builder sends this cancel command string as CmdType, so the constant's name and its
     * wire value differ; change the value only together with the command the device expects.
     */
    public static final String STOP_SEGMENT_SPEED = "CANCEL_SEGMENT_SPEED";
    
    /**
     * Log tag passed to Logger.error in every catch block below.
     */
    public static final String TAG = SegmentSpeedWrapper.class.getName();
    
    /**
     * Private so the class, which holds only static builders and constants, is never instantiated.
     */
    private SegmentSpeedWrapper() {
    }

    /**
     * Starts every device packet with the clientId and token stored in BaseSharedPreferences. A
     * new object is created on each call, so callers may add keys without affecting other packets.
     * On JSONException the error is logged and the object is returned as far as it was filled.
     */
    public static JSONObject getBasicHead() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", BaseSharedPreferences.getString("clientId"));
            jsonObject.put("token", BaseSharedPreferences.getString("token"));
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }
        return jsonObject;
    }

    /**
     * Adds the target deviceID to a fresh basic head; the start, result and cancel builders all
     * begin from this object and then add only the encoded Parameter key.
     */
    public static JSONObject getExJsonHead(String deviceId) {
        JSONObject jsonObject = getBasicHead();
        try {
            jsonObject.put("deviceID", deviceId);
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }
        return jsonObject;
    }

    /**
     * Builds the packet that starts a segment speed test.
     * 
     * @param deviceId String
     * @param param list of StartSegmentSpeedTestParam
     * @return JSONObject
     */

    public static JSONObject getStartSegmentSpeedPack(String deviceId, List<StartSegmentSpeedTestParam> param) {
        JSONObject jsonObject = getExJsonHead(deviceId);
        // Command fields are collected here and only leave as the Base64 string of this object's
        // JSON text, so the outer object never holds them in plain form.
        JSONObject parameterJson = new JSONObject();
        try {
            // A new sequence id is drawn from SecurityUtils for each packet.
            parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
            parameterJson.put("CmdType", START_SEGMENT_SPEED);
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArrayUp = new JSONArray();
            JSONArray jsonArrayDown = new JSONArray();
            // index is declared outside the loop because, after a break, it still holds the
            // position of the STA-to-server entry, and the removal step further down depends on
            // that.
            int index = 0;
            if (param != null) {
                for (; index < param.size(); index++) {
                    StartSegmentSpeedTestParam test = param.get(index);

                    // The first entry whose range value equals STA_SERVER is not serialized; it is
                    // stored with the service and the loop stops. Entries before it are already in
                    // jsonArray, and entries after it are never serialized here. The test compares
                    // getValue() strings, and an entry with a null range is serialized normally.
                    if (test.getTestRange() != null && test.getTestRange().getValue().equals(TestRange.STA_SERVER.getValue())) {
                        STAServerTestSpeedService.setStaServerTestParam(test);
                        STAServerTestSpeedService.setNeedSTAServerTest(true);

                        break;
                    }

                    // Each null enum-valued field is sent as an empty string. Plain values such as
                    // the MACs and latencies are put as returned, so a null one leaves its key
                    // out, because org.json's put removes the key for a null value.
                    JSONObject segmentJson = new JSONObject();
                    segmentJson.put("Index", test.getIndex());
                    segmentJson.put("TestRange", test.getTestRange() == null ? "" : test.getTestRange().getValue());
                    segmentJson.put("SrcMAC", test.getSendDevMAC());
                    segmentJson.put("DestMAC", test.getRecvDevMac());
                    segmentJson.put("UpLoadSwitch", test.getUpLoadSwitch() == null ? "" : test.getUpLoadSwitch().getValue());
                    segmentJson.put("UpLoadTool", test.getUpLoadTool() == null ? "" : test.getUpLoadTool().getValue());
                    segmentJson.put("UpLoadProtocol", test.getUpLoadProtocol() == null ? "" : test.getUpLoadProtocol().getValue());
                    segmentJson.put("DownLoadSwitch", test.getDownLoadSwitch() == null ? "" : test.getDownLoadSwitch().getValue());
                    segmentJson.put("DownLoadTool", test.getDownLoadTool() == null ? "" : test.getDownLoadTool().getValue());
                    segmentJson.put("DownLoadProtocol", test.getDownLoadProtocol() == null ? "" : test.getDownLoadProtocol().getValue());
                    segmentJson.put("UpLoadLatencySwitch", test.getUploadLatencySwitch() == null ? "" : test.getUploadLatencySwitch().getValue());
                    segmentJson.put("UpLoadLatencyTool", test.getUploadLatencyTool() == null ? "" : test.getUploadLatencyTool().getValue());
                    segmentJson.put("UpLoadLatencyProtocol",
                            test.getUploadLatencyProtocal() == null ? "" : test.getUploadLatencyProtocal().getValue());
                    segmentJson.put("UpLoadLatency", test.getUpLoadLatency());
                    segmentJson.put("DownLoadLatencySwitch", test.getDownloadLatencySwitch() == null ? "" : test.getDownloadLatencySwitch().getValue());
                    segmentJson.put("DownLoadLatencyTool", test.getDownloadLatencyTool() == null ? "" : test.getDownloadLatencyTool().getValue());
                    segmentJson.put("DownLoadLatencyProtocol",
                            test.getDownloadLatencyProtocal() == null ? "" : test.getDownloadLatencyProtocal().getValue());
                    segmentJson.put("DownLoadLatency", test.getDownloadLatency());

                    jsonArrayUp = new JSONArray();
                    // A null address list yields an empty UpLoadRemoteAddr array rather than a
                    // missing key, and the download list below is handled the same way.
                    if (test.getUpLoadRemoteAddrs() != null) {
                        for (UpLoadRemoteAddr upLoadRemoteAddr : test.getUpLoadRemoteAddrs()) {
                            JSONObject jsonObjectUpRemote = new JSONObject();
                            jsonObjectUpRemote.put("RemoteAddr", upLoadRemoteAddr.getRemoteAddr());
                            jsonObjectUpRemote.put("RemotePort", upLoadRemoteAddr.getRemotePort());
                            jsonObjectUpRemote.put("RemoteAddrType", upLoadRemoteAddr.getRemoteAddrType());
                            jsonArrayUp.put(jsonObjectUpRemote);
                        }
                    }

                    // Each segment gets its own jsonArrayUp instance, so each segment lists only
                    // its own upload addresses.
                    segmentJson.put("UpLoadRemoteAddr", jsonArrayUp);

                    jsonArrayDown = new JSONArray();
                    if (test.getDownLoadRemoteAddrs() != null) {
                        for (DownLoadRemoteAddr downLoadRemoteAddr : test.getDownLoadRemoteAddrs()) {
                            JSONObject jsonObjectDownRemote = new JSONObject();
                            jsonObjectDownRemote.put("RemoteAddr", downLoadRemoteAddr.getRemoteAddr());
                            jsonObjectDownRemote.put("RemotePort", downLoadRemoteAddr.getRemotePort());
                            jsonObjectDownRemote.put("RemoteAddrType", downLoadRemoteAddr.getRemoteAddrType());
                            jsonArrayDown.put(jsonObjectDownRemote);
                        }
                    }

                    // Same as the upload array: every segment's DownLoadRemoteAddr holds only the
                    // download addresses of that segment.
                    segmentJson.put("DownLoadRemoteAddr", jsonArrayDown);

                    // Duration goes out as a string, unlike Index and the latency values; for
                    // example, 10 becomes "10".
                    segmentJson.put("Duration", String.valueOf(test.getDuration()));
                    jsonArray.put(segmentJson);
                }

                // no STA-server segment was found
                if (index >= param.size()) {
                    // -1 marks that no entry was taken out of the list; the loop only leaves index
                    // below the list size through the break.
                    index = -1;
                }

                // The flag is read from the service rather than from this call's loop, and the
                // branch is skipped for remote requests. Worked case: param is [A, S, B], with S
                // the STA_SERVER entry at position 1. The loop serializes A and breaks with index
                // 1; remove(1) leaves [A, B], the service receives that list with deviceId, and
                // Segments goes out empty. If isRemoteRequest is true instead, Segments holds only
                // A and the list is left unchanged.
                if (STAServerTestSpeedService.isNeedSTAServerTest() && !STAServerTestSpeedService.isRemoteRequest()) {

                    // List.remove(int) removes by position, and it changes the list the caller
                    // passed in, not a copy.
                    param.remove(index);
                    STAServerTestSpeedService.setDeviceId(deviceId);
                    STAServerTestSpeedService.setStartSegmentSpeedTestParams(param);
                    // Replacing jsonArray drops the segments already serialized before the STA
                    // entry, so the device packet carries no segments, while those tests stay in
                    // the list handed to the service.
                    jsonArray = new JSONArray();
                }

                parameterJson.put("Segments", jsonArray);
            }
            else {
                // A null list still yields an empty Segments array.
                parameterJson.put("Segments", jsonArray);
            }
            // Only the encoded text is stored, so the receiver must Base64-decode Parameter before
            // parsing its JSON.
            jsonObject.put("Parameter", Base64Util.encode(parameterJson.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }

        return jsonObject;
    }

    /**
     * Builds the packet that queries a segment speed test result.
     * 
     * @param deviceId String
     * @param param GetSegmentSpeedResultParam
     * @return JSONObject
     */
    public static JSONObject getGetSegmentSpeedPack(String deviceId, GetSegmentSpeedResultParam param) {
        // param must be non-null: getTaskId is called on it, and because only JSONException is
        // caught, a NullPointerException leaves the method.
        JSONObject jsonObject = getExJsonHead(deviceId);
        JSONObject parameterJson = new JSONObject();

        try {
            parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
            parameterJson.put("CmdType", GET_SEGMENT_SPEED_RESULT);
            parameterJson.put("TaskID", param.getTaskId());
            jsonObject.put("Parameter", Base64Util.encode(parameterJson.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }

        return jsonObject;
    }

    /**
     * Builds the packet that cancels a segment speed test.
     * 
     * @param deviceId String
     * @param param StopSegmentSpeedTestParam
     * @return JSONObject
     */
    public static JSONObject getStopSegmentSpeedPack(String deviceId, StopSegmentSpeedTestParam param) {
        // Same shape as the result query, plus IndexList; param must be non-null for the same
        // reason.
        JSONObject jsonObject = getExJsonHead(deviceId);
        JSONObject parameterJson = new JSONObject();

        try {
            parameterJson.put("SequenceId", SecurityUtils.getSequenceId());
            parameterJson.put("CmdType", STOP_SEGMENT_SPEED);
            parameterJson.put("TaskID", param.getTaskId());
            // Put as returned by getIndexList; a null return leaves the IndexList key out of the
            // encoded Parameter.
            parameterJson.put("IndexList", param.getIndexList());
            jsonObject.put("Parameter", Base64Util.encode(parameterJson.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }

        return jsonObject;
    }

    /**
     * Builds the request body for querying the speed test history.
     * 
     * @param segmentTestGetHistoryRecordParam SegmentTestGetHistoryRecordParam
     * @return JSONObject
     */
    public static JSONObject getSegmentSpeedTestHistoryRecord(SegmentTestGetHistoryRecordParam segmentTestGetHistoryRecordParam) {
        // Builds a plain query body with no clientId, token, deviceID or Base64 layer, unlike the
        // three device packets.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mac", segmentTestGetHistoryRecordParam.getMac());
            // Start and end times are dereferenced for getTime() without a null check, so both
            // must be set; a null one raises a NullPointerException that the catch does not
            // handle.
            jsonObject.put("startTime", segmentTestGetHistoryRecordParam.getStartTime().getTime());
            jsonObject.put("endTime", segmentTestGetHistoryRecordParam.getEndTime().getTime());
            // Dimension, limit and offset are put exactly as the param's getters return them.
            jsonObject.put("dimension", segmentTestGetHistoryRecordParam.getDimension());
            jsonObject.put("dimensionDeviceId", segmentTestGetHistoryRecordParam.getDimensionDeviceId());
            jsonObject.put("limit", segmentTestGetHistoryRecordParam.getLimit());
            jsonObject.put("offset", segmentTestGetHistoryRecordParam.getOffset());
        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }

        return jsonObject;
    }

    /**
     * Builds the request body for saving a speed test record.
     * 
     * @param segmentTestSaveRecordParam SegmentTestSaveRecordParam
     * @return JSONObject
     */
    public static JSONObject getSaveSegmentSpeedTestRecord(SegmentTestSaveRecordParam segmentTestSaveRecordParam) {
        // The save body keeps mac at the top level and nests everything else under recordInfo.
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("mac", segmentTestSaveRecordParam.getMac());

            JSONObject jsonObjectRecord = new JSONObject();

            String dimension = null;

            // dimension stays null unless the dimension enum exists and its value is non-empty.
            // Because put with null removes the key, an absent or empty dimension leaves no
            // dimension key in recordInfo rather than an empty string. The save record info must
            // itself be non-null, since it is read here without a check.
            if (segmentTestSaveRecordParam.getSegmentTestSpeedSaveRecordInfo().getSegmentSpeedTestDimension() != null
                    && !StringUtils.isEmpty(segmentTestSaveRecordParam.getSegmentTestSpeedSaveRecordInfo().getSegmentSpeedTestDimension().getValue())) {
                dimension = segmentTestSaveRecordParam.getSegmentTestSpeedSaveRecordInfo().getSegmentSpeedTestDimension().getValue();
            }

            jsonObjectRecord.put("dimension", dimension);
            jsonObjectRecord.put("dimensionDeviceId", segmentTestSaveRecordParam.getSegmentTestSpeedSaveRecordInfo().getDimensionDeviceId());

            List<SegmentTestSpeedSubRecordInfo> segmentTestSpeedSubRecordInfos = segmentTestSaveRecordParam.getSegmentTestSpeedSaveRecordInfo()
                    .getSegmentTestSpeedSubRecordInfos();

            JSONArray jsonArraySub = new JSONArray();

            // A null sub-record list still yields an empty subRecordList array.
            if (segmentTestSpeedSubRecordInfos != null) {
                for (SegmentTestSpeedSubRecordInfo segmentTestSpeedSubRecordInfo : segmentTestSpeedSubRecordInfos) {
                    JSONObject jsonObjectsub = new JSONObject();
                    // A null time falls back to an empty string under the same key that otherwise
                    // holds the getTime() value, so readers must accept both types.
                    jsonObjectsub.put("time", segmentTestSpeedSubRecordInfo.getTime() == null ? "" : segmentTestSpeedSubRecordInfo.getTime().getTime());
                    jsonObjectsub.put("range", segmentTestSpeedSubRecordInfo.getSegmentTestSpeedSubRecordRange() == null ? ""
                            : segmentTestSpeedSubRecordInfo.getSegmentTestSpeedSubRecordRange().getValue());
                    jsonObjectsub.put("sourceDevice", segmentTestSpeedSubRecordInfo.getSourceDevice());
                    jsonObjectsub.put("targetDevice", segmentTestSpeedSubRecordInfo.getTargetDevice());
                    jsonObjectsub.put("uploadSpeedTestSwitch",
                            segmentTestSpeedSubRecordInfo.getUploadSpeedTestSwitch() == null ? "" : segmentTestSpeedSubRecordInfo.getUploadSpeedTestSwitch()
                                    .getValue());
                    jsonObjectsub.put("downloadSpeedTestSwitch",
                            segmentTestSpeedSubRecordInfo.getDownloadSpeedTestSwitch() == null ? ""
                                    : segmentTestSpeedSubRecordInfo.getDownloadSpeedTestSwitch().getValue());
                    jsonObjectsub.put("uploadSpeedTestTool",
                            segmentTestSpeedSubRecordInfo.getUploadSpeedTestTool() == null ? "" : segmentTestSpeedSubRecordInfo.getUploadSpeedTestTool().getValue());
                    jsonObjectsub.put("downloadSpeedTestTool",
                            segmentTestSpeedSubRecordInfo.getDownloadSpeedTestTool() == null ? "" : segmentTestSpeedSubRecordInfo.getDownloadSpeedTestTool()
                                    .getValue());
                    jsonObjectsub.put("uploadSpeedTestProtocol",
                            segmentTestSpeedSubRecordInfo.getUploadSpeedTestProtocal() == null ? ""
                                    : segmentTestSpeedSubRecordInfo.getUploadSpeedTestProtocal().getValue());
                    jsonObjectsub.put("downloadSpeedTestProtocol",
                            segmentTestSpeedSubRecordInfo.getDownloadSpeedTestProtocal() == null ? ""
                                    : segmentTestSpeedSubRecordInfo.getDownloadSpeedTestProtocal().getValue());
                    // The URLs and all the numeric results below are put as returned, with no
                    // empty-string fallback.
                    jsonObjectsub.put("uploadSpeedTestUrl", segmentTestSpeedSubRecordInfo.getUploadSpeedTestUrl());
                    jsonObjectsub.put("downloadSpeedTestUrl", segmentTestSpeedSubRecordInfo.getDownloadSpeedTestUrl());
                    jsonObjectsub.put("uploadLatencySwitch",
                            segmentTestSpeedSubRecordInfo.getUploadLatencySwitch() == null ? "" : segmentTestSpeedSubRecordInfo.getUploadLatencySwitch().getValue());
                    jsonObjectsub.put("downloadLatencySwitch",
                            segmentTestSpeedSubRecordInfo.getDownloadLatencySwitch() == null ? ""
                                    : segmentTestSpeedSubRecordInfo.getDownloadLatencySwitch().getValue());
                    jsonObjectsub.put("uploadLatencyTool",
                            segmentTestSpeedSubRecordInfo.getUploadLatencyTool() == null ? "" : segmentTestSpeedSubRecordInfo.getUploadLatencyTool().getValue());
                    jsonObjectsub.put("downloadLatencyTool",
                            segmentTestSpeedSubRecordInfo.getDownloadLatencyTool() == null ? "" : segmentTestSpeedSubRecordInfo.getDownloadLatencyTool().getValue());
                    jsonObjectsub.put("uploadLatencyProtocol",
                            segmentTestSpeedSubRecordInfo.getUploadLatencyProtocal() == null ? ""
                                    : segmentTestSpeedSubRecordInfo.getUploadLatencyProtocal().getValue());
                    jsonObjectsub.put("downloadLatencyProtocol",
                            segmentTestSpeedSubRecordInfo.getDownloadLatencyProtocal() == null ? ""
                                    : segmentTestSpeedSubRecordInfo.getDownloadLatencyProtocal().getValue());
                    jsonObjectsub.put("duration", segmentTestSpeedSubRecordInfo.getDuration());
                    jsonObjectsub.put("downloadBytes", segmentTestSpeedSubRecordInfo.getDownloadBytes());
                    jsonObjectsub.put("uploadBytes", segmentTestSpeedSubRecordInfo.getUploadBytes());
                    jsonObjectsub.put("downloadPackets", segmentTestSpeedSubRecordInfo.getDownloadPackets());
                    jsonObjectsub.put("uploadPackets", segmentTestSpeedSubRecordInfo.getUploadPackets());
                    jsonObjectsub.put("downloadLossPackets", segmentTestSpeedSubRecordInfo.getDownloadLostPackets());
                    jsonObjectsub.put("uploadLossPackets", segmentTestSpeedSubRecordInfo.getUploadLostPackets());
                    jsonObjectsub.put("downloadAverageSpeed", segmentTestSpeedSubRecordInfo.getDownloadAverageSpeed());
                    jsonObjectsub.put("uploadAverageSpeed", segmentTestSpeedSubRecordInfo.getUploadAverageSpeed());
                    jsonObjectsub.put("downloadPeakSpeed", segmentTestSpeedSubRecordInfo.getDownloadPeakSpeed());
                    jsonObjectsub.put("uploadPeakSpeed", segmentTestSpeedSubRecordInfo.getUploadPeakSpeed());
                    jsonObjectsub.put("downloadAverageLatency", segmentTestSpeedSubRecordInfo.getDownloadAverageLatency());
                    jsonObjectsub.put("uploadAverageLatency", segmentTestSpeedSubRecordInfo.getUploadAverageLatency());
                    jsonObjectsub.put("uploadSpeedTestResult", segmentTestSpeedSubRecordInfo.getUploadSpeedTestResult());
                    jsonObjectsub.put("uploadSpeedTestErrCode", segmentTestSpeedSubRecordInfo.getUploadSpeedTestErrCode());
                    jsonObjectsub.put("downloadSpeedTestResult", segmentTestSpeedSubRecordInfo.getDownloadSpeedTestResult());
                    jsonObjectsub.put("downloadSpeedTestErrCode", segmentTestSpeedSubRecordInfo.getDownloadSpeedTestErrCode());
                    jsonObjectsub.put("uploadLatencyResult", segmentTestSpeedSubRecordInfo.getUploadLatencyResult());
                    jsonObjectsub.put("uploadLatencyErrCode", segmentTestSpeedSubRecordInfo.getUploadLatencyErrCode());
                    jsonObjectsub.put("downloadLatencyResult", segmentTestSpeedSubRecordInfo.getDownloadLatencyResult());
                    jsonObjectsub.put("downloadLatencyErrCode", segmentTestSpeedSubRecordInfo.getDownloadLatencyErrCode());
                    // Additional infos are built for each sub-record into a fresh array, and each
                    // entry starts with mac and deviceType.
                    List<SegmentTestAdditionalInfo> segmentTestAdditionalInfos = segmentTestSpeedSubRecordInfo.getSegmentTestAdditionalInfos();
                    JSONArray additonaInfosArray = new JSONArray();
                    if (segmentTestAdditionalInfos != null) {
                        for (SegmentTestAdditionalInfo segmentTestAdditionalInfo : segmentTestAdditionalInfos) {
                            JSONObject additionalInfo = new JSONObject();
                            additionalInfo.put("mac", segmentTestAdditionalInfo.getMac());
                            additionalInfo.put("deviceType",
                                    segmentTestAdditionalInfo.getSegmentTestSpeedRecordDeviceType() == null
                                            ? "" : segmentTestAdditionalInfo.getSegmentTestSpeedRecordDeviceType().getValue());

                            // Each device-specific block needs both the type value and the
                            // matching subclass. If they disagree, for example type "AP" on a
                            // plain SegmentTestAdditionalInfo, the entry carries only mac and
                            // deviceType. The three type strings differ, so at most one block runs
                            // per entry.
                            if (segmentTestAdditionalInfo.getSegmentTestSpeedRecordDeviceType() != null
                                    && "HOMEGATEWAY".equals(segmentTestAdditionalInfo.getSegmentTestSpeedRecordDeviceType().getValue())
                                    && segmentTestAdditionalInfo instanceof SegmentTestAdditionalInfoGateway) {

                                SegmentTestAdditionalInfoGateway segmentTestAdditionalInfoGateway = (SegmentTestAdditionalInfoGateway) segmentTestAdditionalInfo;
                                List<SegmentTestAdditionalWifiInfo> segmentTestAdditionalWifiInfos = segmentTestAdditionalInfoGateway
                                        .getSegmentTestAdditionalWifiInfos();
                                // A gateway entry always gets a wifiInfoList key, which is empty
                                // when its list is null.
                                JSONArray wiFiInfoList = new JSONArray();

                                if (segmentTestAdditionalWifiInfos != null) {
                                    for (SegmentTestAdditionalWifiInfo segmentTestAdditionalWifiInfo : segmentTestAdditionalWifiInfos) {
                                        JSONObject wifiInfoObject = new JSONObject();

                                        wifiInfoObject.put("radioType",
                                                segmentTestAdditionalWifiInfo.getSegmentTestDeviceRadioType() == null
                                                        ? "" : segmentTestAdditionalWifiInfo.getSegmentTestDeviceRadioType().getValue());
                                        wifiInfoObject.put("SubDeviceNum", segmentTestAdditionalWifiInfo.getSubDeviceNum());
                                        wifiInfoObject.put("interferencePercent", segmentTestAdditionalWifiInfo.getInterferencePercent());
                                        wifiInfoObject.put("idlePercent", segmentTestAdditionalWifiInfo.getIdlePercent());
                                        wifiInfoObject.put("interference", segmentTestAdditionalWifiInfo.getInterference());
                                        wifiInfoObject.put("loss", segmentTestAdditionalWifiInfo.getLoss());
                                        wiFiInfoList.put(wifiInfoObject);
                                    }
                                }
                                additionalInfo.put("wifiInfoList", wiFiInfoList);
                            }

                            if (segmentTestAdditionalInfo.getSegmentTestSpeedRecordDeviceType() != null
                                    && "AP".equals(segmentTestAdditionalInfo.getSegmentTestSpeedRecordDeviceType().getValue())
                                    && segmentTestAdditionalInfo instanceof SegmentTestAdditionalInfoAP) {

                                SegmentTestAdditionalInfoAP segmentTestAdditionalInfoAP = (SegmentTestAdditionalInfoAP) segmentTestAdditionalInfo;
                                JSONObject upLinkInfo = new JSONObject();

                                // The uplink info is dereferenced without a null check, so an AP
                                // entry must carry one.
                                SegmentTestAdditionalUpLinkInfo segmentTestAdditionalUpLinkInfo = segmentTestAdditionalInfoAP.getSegmentTestAdditionalUpLinkInfo();

                                upLinkInfo.put("upLinkType", segmentTestAdditionalUpLinkInfo.getSegmentTestDeviceUpLinkType() == null ? ""
                                        : segmentTestAdditionalUpLinkInfo.getSegmentTestDeviceUpLinkType().getValue());
                                upLinkInfo.put("rssi", segmentTestAdditionalUpLinkInfo.getRssi());
                                upLinkInfo.put("uploadLinkSpeed", segmentTestAdditionalUpLinkInfo.getUploadLinkSpeed());
                                upLinkInfo.put("downloadLinkSpeed", segmentTestAdditionalUpLinkInfo.getDownloadLinkSpeed());

                                List<SegmentTestAdditionalWifiInfo> segmentTestAdditionalWifiInfos = segmentTestAdditionalInfoAP.getSegmentTestAdditionalWifiInfos();

                                // Serialized with the same keys as the gateway radio list above.
                                JSONArray wifiInfoList = new JSONArray();
                                if (segmentTestAdditionalWifiInfos != null) {
                                    for (SegmentTestAdditionalWifiInfo segmentTestAdditionalWifiInfo : segmentTestAdditionalWifiInfos) {
                                        JSONObject wifiInfo = new JSONObject();
                                        wifiInfo.put("radioType", segmentTestAdditionalWifiInfo.getSegmentTestDeviceRadioType() == null ? ""
                                                : segmentTestAdditionalWifiInfo.getSegmentTestDeviceRadioType().getValue());
                                        wifiInfo.put("SubDeviceNum", segmentTestAdditionalWifiInfo.getSubDeviceNum());
                                        wifiInfo.put("interferencePercent", segmentTestAdditionalWifiInfo.getInterferencePercent());
                                        wifiInfo.put("idlePercent", segmentTestAdditionalWifiInfo.getIdlePercent());
                                        wifiInfo.put("interference", segmentTestAdditionalWifiInfo.getInterference());
                                        wifiInfo.put("loss", segmentTestAdditionalWifiInfo.getLoss());
                                        wifiInfoList.put(wifiInfo);
                                    }
                                }

                                additionalInfo.put("upLinkInfo", upLinkInfo);
                                additionalInfo.put("wifiInfoList", wifiInfoList);
                            }

                            if (segmentTestAdditionalInfo.getSegmentTestSpeedRecordDeviceType() != null
                                    && "STA".equals(segmentTestAdditionalInfo.getSegmentTestSpeedRecordDeviceType().getValue())
                                    && segmentTestAdditionalInfo instanceof SegmentTestAdditionalInfoSTA) {

                                SegmentTestAdditionalInfoSTA segmentTestAdditionalInfoSTA = (SegmentTestAdditionalInfoSTA) segmentTestAdditionalInfo;
                                // A STA entry stores its link fields directly on the additional
                                // info object, not under an upLinkInfo object as an AP entry does.
                                additionalInfo.put("upLinkType", segmentTestAdditionalInfoSTA.getSegmentTestDeviceUpLinkType() == null ? ""
                                        : segmentTestAdditionalInfoSTA.getSegmentTestDeviceUpLinkType().getValue());
                                additionalInfo.put("radioType", segmentTestAdditionalInfoSTA.getSegmentTestDeviceRadioType() == null ? ""
                                        : segmentTestAdditionalInfoSTA.getSegmentTestDeviceRadioType().getValue());
                                additionalInfo.put("rssi", segmentTestAdditionalInfoSTA.getRssi());
                                additionalInfo.put("uploadLinkSpeed", segmentTestAdditionalInfoSTA.getUploadLinkSpeed());
                                additionalInfo.put("downloadLinkSpeed", segmentTestAdditionalInfoSTA.getDownloadLinkSpeed());
                            }

                            additonaInfosArray.put(additionalInfo);
                        }
                    }
                    // additionalInfoList is stored as the array's JSON text rather than as a
                    // nested array, so the receiver sees a string field it must parse again;
                    // subRecordList itself stays a real array.
                    jsonObjectsub.put("additionalInfoList", additonaInfosArray.toString());
                    jsonArraySub.put(jsonObjectsub);
                }
            }

            jsonObjectRecord.put("subRecordList", jsonArraySub);

            // recordInfo is attached only after all its sub-records are built, so an exception
            // before this point returns an object holding at most mac.
            jsonObject.put("recordInfo", jsonObjectRecord);

        } catch (JSONException e) {
            Logger.error(TAG, "JSONException", e);
        }

        return jsonObject;
    }
}
