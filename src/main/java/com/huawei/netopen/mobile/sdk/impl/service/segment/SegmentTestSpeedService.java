/*
 * Runs segment speed tests and the related configuration and history calls. Each public method
 * first checks its callback, SDK initialisation and arguments. It then either builds a request
 * with SegmentSpeedWrapper and sends it under a service number, or, for start, status and stop,
 * hands the work to the static STAServerTestSpeedService state when that path is active. Server
 * replies come back through processResult, which switches on the same numbers 1001 to 1006 and
 * turns the JSON into result objects with the private parse helpers. A local start registers a
 * millisecond task ID in STAServerTestSpeedService's task map, and later status queries look in
 * that map first. Argument and state failures are reported through callback.exception rather than
 * thrown.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.ConfigManagementInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadLatencyProtocal;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadLatencySwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadLatencyTool;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadSpeedTestProtocal;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadSpeedTestSwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadSpeedTestTool;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DurationConfigInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.InternetSpeedTestConfigInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.InternetTestUrlInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoAP;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoGateway;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoSTA;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalUpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalWifiInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestConfigProtocol;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestConfigState;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestDeviceRadioType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestDeviceUpLinkType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestGetHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordDeviceType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordUserType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedSubRecordInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedSubRecordRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadLatencyProtocal;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadLatencySwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadLatencyTool;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadSpeedTestProtocal;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadSpeedTestSwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UploadSpeedTestTool;
import com.huawei.netopen.mobile.sdk.wrapper.SegmentSpeedWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects the ISegmentTestSpeedService calls to BaseService.sendRequest and to the static
 * STAServerTestSpeedService; it has no instance fields, so all test state it shares lives in that
 * other class.
 */
public class SegmentTestSpeedService extends BaseService implements ISegmentTestSpeedService {
    /**
     * Tag passed to every Logger call here, built from the fully qualified class name.
     */
    private static final String logTag = SegmentTestSpeedService.class.getName();

    /**
     * Validates the call and starts a test. The checks run in a fixed order and the first failure
     * wins: a null callback returns with no report, a missing init gives -9, an empty deviceID or
     * a null or empty param list gives -5, repeated indexes give -5, and a test already in
     * progress gives -1. Only after all of these is the local STA-server path taken or a 1001
     * request sent.
     */
    @Override
    public void startSegmentSpeedTest(final String deviceID,
        final List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams,
        final Callback<StartSegmentSpeedTestResult> callback) {

        // With no callback there is nowhere to report a result or error, so the call is dropped
        // without side effects; the other public methods do the same.
        if (callback == null) {
            return;
        }
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceID) || startSegmentSpeedTestParams == null
            || startSegmentSpeedTestParams.isEmpty()) {
            callback.exception(new ActionException("-5",
                "invalid parameter startSegmentSpeedTestParams or deviceID is empty"));
            return;
        }

        // Collects every param's index into a set, so any repeat leaves the set smaller than the
        // list. Example: indexes 1, 2, 2 give a set of size 2 against a list of 3, and the call
        // fails. Two null indexes also count as a repeat, because the set holds null only once.
        Set<Object> indexSet = new HashSet<>();
        for (StartSegmentSpeedTestParam startSegmentSpeedTestParam : startSegmentSpeedTestParams) {
            indexSet.add(startSegmentSpeedTestParam.getIndex());
        }
        if (indexSet.size() != startSegmentSpeedTestParams.size()) {
            callback.exception(new ActionException("-5",
                "Invalid parameter index can not be repeated"));
            return;
        }

        // This check runs after the argument checks, so bad arguments are still reported as -5
        // while a test is running.
        if (STAServerTestSpeedService.isTesting()) {
            callback.exception(new ActionException("-1", "testing in progress"));
            return;
        }

        // When isRemoteRequest is false the shared STA-server state is reset before the pack is
        // built; when it is true the state is kept.
        if (!STAServerTestSpeedService.isRemoteRequest()) {
            STAServerTestSpeedService.reset();
        }

        // The pack is built before the path is chosen, although the local branch below returns
        // without using it.
        JSONObject pack = SegmentSpeedWrapper.getStartSegmentSpeedPack(deviceID, startSegmentSpeedTestParams);
        // Local path, taken only when an STA-server test is needed and the request is not remote.
        // It builds a start reply itself instead of contacting the server.
        if (STAServerTestSpeedService.isNeedSTAServerTest() && !STAServerTestSpeedService.isRemoteRequest()) {
            JSONObject effect = new JSONObject();
            try {
                // The task ID is the current time in milliseconds as a string; the same string is
                // the task-map key and the key for the recorded start time.
                String taskID = String.valueOf(System.currentTimeMillis());
                // Result "0" and TaskID are put into a JSON object that goes to the same handler
                // the 1001 server reply uses, so both paths build StartSegmentSpeedTestResult the
                // same way.
                effect.put("Result", "0");
                effect.put("TaskID", taskID);
                // An empty value marks a local task with no second task ID recorded yet;
                // getSegmentResultAndStatus treats an empty value differently from a filled one.
                STAServerTestSpeedService.getTaskIdMap().put(taskID, "");
                // The caller gets the task ID before the start time is set and the local test is
                // started, so its callback runs first.
                handleStartSpeedTestResult(effect, callback);
                STAServerTestSpeedService.setTaskTimeMills(taskID);
                STAServerTestSpeedService.startSegmentSpeedTest();
                return;
            } catch (JSONException e) {
                // If building the JSON fails, the error is only logged and control falls through
                // to the server request below.
                Logger.error(logTag, "JSONException", e);
            }

        }

        // When isNeedRemoteTest is false, setRemoteRequest(false) is called before the 1001
        // request goes out.
        if (!STAServerTestSpeedService.isNeedRemoteTest()) {
            STAServerTestSpeedService.setRemoteRequest(false);
        }
        // The number 1001 is what processResult switches on to send the reply to
        // handleStartSpeedTestResult; deviceID is passed to the Request along with the pack.
        sendRequest(new Request<>(this, 1001, Request.Method.GET,
            "rest/TransmissionOnt?", pack, callback, deviceID));

    }

    /**
     * Thin adapter over getSegmentResultAndStatus. It passes its own non-null inner callback, so
     * the validation there always sees a callback. On success it forwards only the segment list
     * and drops the other fields of SegmentSpeedResult; exceptions are forwarded unchanged.
     */
    @Override
    public void getSegmentSpeedTest(final String deviceID, final GetSegmentSpeedResultParam getSegmentSpeedResultParam,
        final Callback<List<GetSegmentSpeedResult>> callback) {
        this.getSegmentResultAndStatus(deviceID, getSegmentSpeedResultParam, new Callback<SegmentSpeedResult>() {

            @Override
            public void handle(SegmentSpeedResult segmentSpeedResult) {
                callback.handle(segmentSpeedResult.getSegmentSpeedResultList());
            }

            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        });
    }

    /**
     * Reports the status of a task after the usual callback, init (-9) and argument (-5) checks. A
     * task ID found as a key in the STA-server task map is answered without the server; any other
     * ID goes out as request 1002.
     */
    @Override
    public void getSegmentResultAndStatus(String deviceID,
        GetSegmentSpeedResultParam getSegmentSpeedResultParam, Callback<SegmentSpeedResult> callback) {
        if (callback == null) {
            return;
        }
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceID) || getSegmentSpeedResultParam == null
            || StringUtils.isEmpty(getSegmentSpeedResultParam.getTaskId())) {
            callback.exception(new ActionException("-5",
                "invalid parameter param or deviceID is empty"));
            return;
        }

        String taskId = getSegmentSpeedResultParam.getTaskId();
        // A key with a non-empty value means a second task ID is recorded for the local one. The
        // caller's param object is changed in place to carry that ID before delegating, so a
        // caller that reuses the param will see the new ID.
        if (STAServerTestSpeedService.getTaskIdMap().containsKey(taskId)) {
            String taskIDStartResult = STAServerTestSpeedService.getTaskIdMap().get(taskId);
            if (!StringUtils.isEmpty(taskIDStartResult)) {
                getSegmentSpeedResultParam.setTaskId(taskIDStartResult);
                STAServerTestSpeedService.getSegmentResultAndStatus(getSegmentSpeedResultParam, callback);
                return;
            }
            // An empty value means no second ID is recorded yet, so the reply is put together from
            // STAServerTestSpeedService's result objects, with a one-element list holding its
            // current GetSegmentSpeedResult.
            SegmentSpeedResult result = STAServerTestSpeedService.getSegmentSpeedResult();
            List<GetSegmentSpeedResult> results = new ArrayList<>(1);
            results.add(STAServerTestSpeedService.getGetSegmentSpeedResult());
            result.setSegmentSpeedResultList(results);
            callback.handle(result);
            return;
        }

        // Task IDs not in the map go to the server, and processResult case 1002 parses the reply.
        JSONObject params = SegmentSpeedWrapper.getGetSegmentSpeedPack(deviceID, getSegmentSpeedResultParam);
        sendRequest(new Request<>(this, 1002, Request.Method.GET, "rest/TransmissionOnt?",
            params, callback, deviceID));
    }

    /**
     * Stops a test after the same -9 and -5 checks as the status call. While an STA-server test is
     * needed and not yet stopped, STAServerTestSpeedService handles the stop with the caller's
     * callback. Otherwise request 1003 is sent, and any reply that reaches processResult is
     * reported as success.
     */
    @Override
    public void stopSegmentSpeedTest(final String deviceID, final StopSegmentSpeedTestParam stopSegmentSpeedTestParam,
        final Callback<StopSegmentSpeedTestResult> callback) {
        if (callback == null) {
            return;
        }
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(deviceID) || stopSegmentSpeedTestParam == null
            || StringUtils.isEmpty(stopSegmentSpeedTestParam.getTaskId())) {
            callback.exception(new ActionException("-5",
                "invalid parameter param or deviceID is empty"));
            return;
        }

        // When isTestStopped is true the stop goes to the server, even if an STA-server test is
        // needed.
        if (STAServerTestSpeedService.isNeedSTAServerTest() && !STAServerTestSpeedService.isTestStopped()) {
            STAServerTestSpeedService.stopTest(stopSegmentSpeedTestParam, callback);
            return;
        }

        JSONObject pack = SegmentSpeedWrapper.getStopSegmentSpeedPack(deviceID, stopSegmentSpeedTestParam);
        sendRequest(new Request<>(this, 1003, Request.Method.GET, "rest/TransmissionOnt?", pack,
            callback, deviceID));
    }

    /**
     * Fetches the speed-test configuration with an empty JSON body, so only the callback and init
     * are checked. Unlike the TransmissionOnt calls, no deviceID is passed. Service number 1004
     * sends the reply to handleConfigManagementResult.
     */
    @Override
    public void getSegmentSpeedTestConfigManagement(final Callback<ConfigManagementInfo> callback) {

        if (callback == null) {
            return;
        }
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        sendRequest(new Request<>(this, 1004,
            Request.Method.GET, "rest/home-network/consumer/app/v1/speed-test/config-management", new JSONObject(),
            callback));
    }

    /**
     * Fetches saved records for a time range. startTime and endTime must both be non-null,
     * otherwise -5 is reported. The range is packed by SegmentSpeedWrapper and sent as a GET under
     * 1005, and parseHistoryRecordResult parses the reply.
     */
    @Override
    public void getSegmentSpeedTestHistoryRecord(
            final SegmentTestGetHistoryRecordParam segmentTestGetHistoryRecordParam,
            final Callback<List<SegmentTestSpeedRecordInfo>> callback) {

        if (callback == null) {
            return;
        }
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (segmentTestGetHistoryRecordParam == null || segmentTestGetHistoryRecordParam.getStartTime() == null
                || segmentTestGetHistoryRecordParam.getEndTime() == null) {
            callback.exception(new ActionException("-5",
                    "invalid paramerter: SegmentTestGetHistoryRecordParam or startTime or endTime is null"));
            return;
        }

        JSONObject pack = SegmentSpeedWrapper.getSegmentSpeedTestHistoryRecord(segmentTestGetHistoryRecordParam);
        sendRequest(new Request<>(this, 1005, Request.Method.GET,
                "rest/home-network/consumer/app/v1/speed-test/record", pack, callback));
    }

    /**
     * Saves a record with a PUT to the same path the history GET uses. Only a null param is
     * rejected here; no single field is checked. Service number 1006.
     */
    @Override
    public void saveSegmentSpeedTestRecord(final SegmentTestSaveRecordParam segmentTestSaveRecordParam,
                                           final Callback<SegmentTestSaveRecordResult> callback) {
        if (callback == null) {
            return;
        }
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (segmentTestSaveRecordParam == null) {
            callback.exception(
                new ActionException("-5", "invalid parameter: SegmentTestSaveRecordParam is null"));
            return;
        }

        JSONObject pack = SegmentSpeedWrapper.getSaveSegmentSpeedTestRecord(segmentTestSaveRecordParam);
        sendRequest(new Request<>(this, 1006,
                Request.Method.PUT, "rest/home-network/consumer/app/v1/speed-test/record", pack, callback));
    }

    /**
     * Routes each server reply by the service number set when its Request was built. The numbers
     * here must match those used in the request methods above, and an unknown number reports -5.
     */
    @Override
    public void processResult(final Request request, final JSONObject result, final Callback callback) {
        switch (request.getServiceNumber()) {
            case 1001:
                handleStartSpeedTestResult(result, callback);
                break;
            case 1002: {
                Logger.info(logTag, result.toString());
                // optJSONArray returns null when Segments is absent or not an array, and the loop
                // condition checks for that, so such a reply gives an empty list instead of an
                // error.
                JSONArray segments = result.optJSONArray("Segments");
                List<GetSegmentSpeedResult> segmentSpeedResultList = new ArrayList<>();
                for (int i = 0; segments != null && i < segments.length(); i++) {
                    GetSegmentSpeedResult segmentSpeedResult;
                    // A JSONException in one segment drops only that segment after logging it; the
                    // other segments are still returned.
                    try {
                        JSONObject segment = segments.getJSONObject(i);
                        segmentSpeedResult = new GetSegmentSpeedResult(segment);
                        List<SegmentTestAdditionalInfo> segmentTestAdditionalInfos = new ArrayList<>();
                        // This reply uses the capitalised key AdditionalInfoList, while history
                        // sub-records use additionalInfoList. A segment without the key gets an
                        // empty list, not null.
                        JSONArray additionalInfoList = JsonUtil.getArrayParameter(segment, "AdditionalInfoList");
                        if (additionalInfoList != null) {
                            segmentTestAdditionalInfos = parseAdditionalInfoList(additionalInfoList);
                        }
                        segmentSpeedResult.setSegmentTestAdditionalInfos(segmentTestAdditionalInfos);
                        segmentSpeedResultList.add(segmentSpeedResult);
                    } catch (JSONException e1) {
                        Logger.error(logTag, "JSONException e", e1);
                    }
                }
                SegmentSpeedResult segmentSpeedResult = new SegmentSpeedResult();
                // OntStartUpStatus is always "0" for server replies; it is not read from the JSON.
                segmentSpeedResult.setOntStartUpStatus("0");
                segmentSpeedResult.setSegmentSpeedResultList(segmentSpeedResultList);

                // The callback always receives a SegmentSpeedResult, even when every segment
                // failed to parse.
                callback.handle(segmentSpeedResult);
                break;
            }
            case 1003: {
                Logger.info(logTag, result.toString());
                // The stop reply body is only logged; success is true for any reply that reaches
                // this point.
                StopSegmentSpeedTestResult stopSegmentSpeedTestResult = new StopSegmentSpeedTestResult();
                stopSegmentSpeedTestResult.setSuccess(true);
                callback.handle(stopSegmentSpeedTestResult);
                break;
            }
            case 1004:
                handleConfigManagementResult(result, callback);
                break;
            case 1005:
                parseHistoryRecordResult(result, callback);
                break;
            case 1006: {
                Logger.info(logTag, result.toString());
                // Same pattern as 1003: any reply that reaches here counts as a successful save
                // and the body is only logged. The variable name is taken from the stop case but
                // holds a save result.
                SegmentTestSaveRecordResult stopSegmentSpeedTestResult = new SegmentTestSaveRecordResult();
                stopSegmentSpeedTestResult.setSuccess(true);
                callback.handle(stopSegmentSpeedTestResult);
                break;
            }
            default:
                callback.exception(new ActionException("-5"));
                break;
        }
    }

    /**
     * Turns recordList into SegmentTestSpeedRecordInfo objects in input order, and a missing
     * recordList gives an empty list rather than an error. Each createTime string is converted
     * with Util.stringToLong and used as the Date's millisecond time, and userType goes through
     * createRecordUserType. A record without subRecordList never has
     * setSegmentTestSpeedSubRecordInfos called.
     */
    private static void parseHistoryRecordResult(final JSONObject result, final Callback callback) {
        List<SegmentTestSpeedRecordInfo> res = new ArrayList<>();
        SegmentTestSpeedRecordInfo segmentTestSpeedRecordInfo;
        JSONArray recordList = JsonUtil.getArrayParameter(result, "recordList");
        if (recordList != null) {
            for (int i = 0; i < recordList.length(); i++) {
                segmentTestSpeedRecordInfo = new SegmentTestSpeedRecordInfo();
                JSONObject recoard = recordList.optJSONObject(i);
                segmentTestSpeedRecordInfo.setRecordId(recoard.optString("recordId"));
                String createTime = recoard.optString("createTime");
                Date date = new Date();
                date.setTime(Util.stringToLong(createTime));
                segmentTestSpeedRecordInfo.setCreateDate(date);
                String type = recoard.optString("userType");
                segmentTestSpeedRecordInfo.setSegmentTestSpeedRecordUserType(SegmentTestSpeedRecordUserType.createRecordUserType(type));
                segmentTestSpeedRecordInfo.setUserAccount(recoard.optString("userAccount"));
                JSONArray subRecordList = JsonUtil.getArrayParameter(recoard, "subRecordList");
                if (subRecordList != null) {
                    segmentTestSpeedRecordInfo.setSegmentTestSpeedSubRecordInfos(parseSubRecordList(subRecordList));
                }
                res.add(segmentTestSpeedRecordInfo);
            }
        }
        callback.handle(res);
    }

    /**
     * Maps each sub-record JSON object field by field, in input order. optString gives an empty
     * string for an absent key, so missing fields arrive as "" or as whatever the enum factory
     * methods make of "". Some JSON keys differ from the setter names, such as
     * uploadSpeedTestProtocol feeding setUploadSpeedTestProtocal and downloadLossPackets feeding
     * setDownloadLostPackets, so renaming a setter must not change the key.
     */
    private static List<SegmentTestSpeedSubRecordInfo> parseSubRecordList(final JSONArray subRecordList) {
        List<SegmentTestSpeedSubRecordInfo> subRecordInfos = new ArrayList<>();
        SegmentTestSpeedSubRecordInfo subRecordInfo;
        for (int i = 0; i < subRecordList.length(); i++) {
            subRecordInfo = new SegmentTestSpeedSubRecordInfo();
            JSONObject subRecordListJson = subRecordList.optJSONObject(i);
            subRecordInfo.setSubRecordId(subRecordListJson.optString("subRecordId"));

            // The time string becomes a Date through Util.stringToLong, the same way createTime is
            // handled for records.
            String time = subRecordListJson.optString("time");
            Date date = new Date();
            date.setTime(Util.stringToLong(time));
            subRecordInfo.setTime(date);
            subRecordInfo.setSegmentTestSpeedSubRecordRange(SegmentTestSpeedSubRecordRange.createSubRecordRange(subRecordListJson.optString("range")));
            subRecordInfo.setSourceDevice(subRecordListJson.optString("sourceDevice"));
            subRecordInfo.setTargetDevice(subRecordListJson.optString("targetDevice"));
            subRecordInfo
                    .setUploadSpeedTestSwitch(UploadSpeedTestSwitch.createUploadSpeedTestSwitchType(subRecordListJson.optString("uploadSpeedTestSwitch")));
            subRecordInfo
                    .setDownloadSpeedTestSwitch(DownloadSpeedTestSwitch.createDownloadSpeedTestSwitch(subRecordListJson.optString("downloadSpeedTestSwitch")));
            subRecordInfo.setUploadSpeedTestTool(UploadSpeedTestTool.createUploadSpeedTestToolType(subRecordListJson.optString("uploadSpeedTestTool")));
            subRecordInfo.setDownloadSpeedTestTool(DownloadSpeedTestTool.createDownloadSpeedTestToolType(subRecordListJson.optString("downloadSpeedTestTool")));
            subRecordInfo.setUploadSpeedTestProtocal(
                    UploadSpeedTestProtocal.createUploadSpeedTestProtocal(subRecordListJson.optString("uploadSpeedTestProtocol")));
            subRecordInfo.setDownloadSpeedTestProtocal(
                    DownloadSpeedTestProtocal.createDownloadSpeedTestProtocal(subRecordListJson.optString("downloadSpeedTestProtocol")));
            subRecordInfo.setUploadSpeedTestUrl(subRecordListJson.optString("uploadSpeedTestUrl"));
            subRecordInfo.setDownloadSpeedTestUrl(subRecordListJson.optString("downloadSpeedTestUrl"));

            subRecordInfo.setUploadLatencySwitch(UploadLatencySwitch.createUploadLatencySwitch(subRecordListJson.optString("uploadLatencySwitch")));
            subRecordInfo.setDownloadLatencySwitch(DownloadLatencySwitch.createDownloadLatencySwitch(subRecordListJson.optString("downloadLatencySwitch")));
            subRecordInfo.setUploadLatencyTool(UploadLatencyTool.createUploadLatencyTool(subRecordListJson.optString("uploadLatencyTool")));
            subRecordInfo.setDownloadLatencyTool(DownloadLatencyTool.createDownloadLatencyTool(subRecordListJson.optString("downloadLatencyTool")));
            subRecordInfo
                    .setUploadLatencyProtocal(UploadLatencyProtocal.createUploadLatencyProtocal(subRecordListJson.optString("uploadLatencyProtocol")));
            subRecordInfo.setDownloadLatencyProtocal(
                    DownloadLatencyProtocal.createDownloadLatencyProtocal(subRecordListJson.optString("downloadLatencyProtocol")));
            // Duration, byte and packet counts, speeds and latencies stay strings; no unit or
            // number conversion happens here.
            subRecordInfo.setDuration(subRecordListJson.optString("duration"));
            subRecordInfo.setDownloadBytes(subRecordListJson.optString("downloadBytes"));
            subRecordInfo.setUploadBytes(subRecordListJson.optString("uploadBytes"));
            subRecordInfo.setDownloadPackets(subRecordListJson.optString("downloadPackets"));
            subRecordInfo.setUploadPackets(subRecordListJson.optString("uploadPackets"));
            subRecordInfo.setDownloadLostPackets(subRecordListJson.optString("downloadLossPackets"));
            subRecordInfo.setUploadLostPackets(subRecordListJson.optString("uploadLossPackets"));
            subRecordInfo.setDownloadAverageSpeed(subRecordListJson.optString("downloadAverageSpeed"));
            subRecordInfo.setUploadAverageSpeed(subRecordListJson.optString("uploadAverageSpeed"));
            subRecordInfo.setDownloadPeakSpeed(subRecordListJson.optString("downloadPeakSpeed"));
            subRecordInfo.setUploadPeakSpeed(subRecordListJson.optString("uploadPeakSpeed"));
            subRecordInfo.setDownloadAverageLatency(subRecordListJson.optString("downloadAverageLatency"));
            subRecordInfo.setUploadAverageLatency(subRecordListJson.optString("uploadAverageLatency"));

            // Result and error-code pairs for upload and download speed and latency are copied as
            // plain strings.
            subRecordInfo.setUploadSpeedTestResult(subRecordListJson.optString("uploadSpeedTestResult"));
            subRecordInfo.setUploadSpeedTestErrCode(subRecordListJson.optString("uploadSpeedTestErrCode"));
            subRecordInfo.setDownloadSpeedTestResult(subRecordListJson.optString("downloadSpeedTestResult"));
            subRecordInfo.setDownloadSpeedTestErrCode(subRecordListJson.optString("downloadSpeedTestErrCode"));
            subRecordInfo.setUploadLatencyResult(subRecordListJson.optString("uploadLatencyResult"));
            subRecordInfo.setUploadLatencyErrCode(subRecordListJson.optString("uploadLatencyErrCode"));
            subRecordInfo.setDownloadLatencyResult(subRecordListJson.optString("downloadLatencyResult"));
            subRecordInfo.setDownloadLatencyErrCode(subRecordListJson.optString("downloadLatencyErrCode"));

            // Uses the lower-case key additionalInfoList; if it is absent the sub-record's
            // additional-info list is never set.
            JSONArray additionalInfoList = JsonUtil.getArrayParameter(subRecordListJson, "additionalInfoList");
            if (additionalInfoList != null) {
                subRecordInfo.setSegmentTestAdditionalInfos(parseAdditionalInfoList(additionalInfoList));
            }
            subRecordInfos.add(subRecordInfo);
        }
        return subRecordInfos;
    }

    /**
     * Builds one typed entry per JSON object, picking the subclass by deviceType compared
     * case-insensitively against HOMEGATEWAY, AP and STA. Example: deviceType "ap" produces a
     * SegmentTestAdditionalInfoAP. Any other value leaves the entry null, and the null is still
     * added, so the output has one element for each input element.
     */
    private static List<SegmentTestAdditionalInfo> parseAdditionalInfoList(final JSONArray addInfoList) {
        List<SegmentTestAdditionalInfo> res = new ArrayList<>();
        SegmentTestAdditionalInfo segmentTestAdditionalInfo;
        for (int i = 0; i < addInfoList.length(); i++) {
            // Reset on every pass, so an unmatched type adds null instead of repeating the
            // previous object.
            segmentTestAdditionalInfo = null;
            JSONObject infoJson = addInfoList.optJSONObject(i);
            String mac = infoJson.optString("mac");
            String deviceType = infoJson.optString("deviceType");
            if ("HOMEGATEWAY".equalsIgnoreCase(deviceType)) {
                segmentTestAdditionalInfo = new SegmentTestAdditionalInfoGateway();
                segmentTestAdditionalInfo.setMac(mac);
                segmentTestAdditionalInfo.setSegmentTestSpeedRecordDeviceType(SegmentTestSpeedRecordDeviceType.createRecordDeviceType(deviceType));
                // Gateway entries carry only the Wi-Fi radio list, parsed by parseWifiInfoList.
                JSONArray wifiInfoJsonArray = JsonUtil.getArrayParameter(infoJson, "wifiInfoList");
                List<SegmentTestAdditionalWifiInfo> segmentTestAdditionalWifiInfos = parseWifiInfoList(wifiInfoJsonArray);
                ((SegmentTestAdditionalInfoGateway) segmentTestAdditionalInfo)
                        .setSegmentTestAdditionalWifiInfos(segmentTestAdditionalWifiInfos);
            } else if ("AP".equalsIgnoreCase(deviceType)) {
                segmentTestAdditionalInfo = new SegmentTestAdditionalInfoAP();
                segmentTestAdditionalInfo.setMac(mac);
                segmentTestAdditionalInfo.setSegmentTestSpeedRecordDeviceType(SegmentTestSpeedRecordDeviceType.createRecordDeviceType(deviceType));

                // AP uplink data sits in a nested upLinkInfo object, while STA entries hold the
                // same fields directly on the entry.
                JSONObject segmentTestAdditionalUpLinkInfoJson = JsonUtil.getJobParam(infoJson, "upLinkInfo");
                SegmentTestAdditionalUpLinkInfo segmentTestAdditionalUpLinkInfo = new SegmentTestAdditionalUpLinkInfo();
                segmentTestAdditionalUpLinkInfo
                        .setSegmentTestDeviceUpLinkType(
                                SegmentTestDeviceUpLinkType.createDeviceUpLinkType(segmentTestAdditionalUpLinkInfoJson.optString("upLinkType")));
                segmentTestAdditionalUpLinkInfo.setRssi(segmentTestAdditionalUpLinkInfoJson.optString("rssi"));
                segmentTestAdditionalUpLinkInfo.setUploadLinkSpeed(segmentTestAdditionalUpLinkInfoJson.optString("uploadLinkSpeed"));
                segmentTestAdditionalUpLinkInfo.setDownloadLinkSpeed(segmentTestAdditionalUpLinkInfoJson.optString("downloadLinkSpeed"));
                ((SegmentTestAdditionalInfoAP) segmentTestAdditionalInfo)
                        .setSegmentTestAdditionalUpLinkInfo(segmentTestAdditionalUpLinkInfo);

                // AP entries also carry a Wi-Fi radio list, parsed the same way as for gateways.
                List<SegmentTestAdditionalWifiInfo> segmentTestAdditionalWifiInfos = parseWifiInfoList(JsonUtil.getArrayParameter(infoJson, "wifiInfoList"));
                ((SegmentTestAdditionalInfoAP) segmentTestAdditionalInfo)
                        .setSegmentTestAdditionalWifiInfos(segmentTestAdditionalWifiInfos);

            } else if ("STA".equalsIgnoreCase(deviceType)) {
                segmentTestAdditionalInfo = new SegmentTestAdditionalInfoSTA();
                segmentTestAdditionalInfo.setMac(mac);
                segmentTestAdditionalInfo.setSegmentTestSpeedRecordDeviceType(SegmentTestSpeedRecordDeviceType.createRecordDeviceType(deviceType));

                // STA fields are read from the entry itself, and STA also has a radio type for its
                // own link.
                String upLinkTypeStr = infoJson.optString("upLinkType");
                ((SegmentTestAdditionalInfoSTA) segmentTestAdditionalInfo)
                        .setSegmentTestDeviceUpLinkType(SegmentTestDeviceUpLinkType.createDeviceUpLinkType(upLinkTypeStr));
                String radioTypeStr = infoJson.optString("radioType");
                ((SegmentTestAdditionalInfoSTA) segmentTestAdditionalInfo).setSegmentTestDeviceRadioType(SegmentTestDeviceRadioType.createRadioType(radioTypeStr));
                ((SegmentTestAdditionalInfoSTA) segmentTestAdditionalInfo).setRssi(infoJson.optString("rssi"));
                ((SegmentTestAdditionalInfoSTA) segmentTestAdditionalInfo).setUploadLinkSpeed(infoJson.optString("uploadLinkSpeed"));
                ((SegmentTestAdditionalInfoSTA) segmentTestAdditionalInfo)
                        .setDownloadLinkSpeed(infoJson.optString("downloadLinkSpeed"));
            }
            res.add(segmentTestAdditionalInfo);
        }
        return res;
    }

    /**
     * Turns each Wi-Fi JSON object into a SegmentTestAdditionalWifiInfo and keeps the order. The
     * radio type goes through createRadioType; counts and percentages stay strings. The key
     * SubDeviceNum is capitalised unlike the other keys, and must be matched exactly.
     */
    private static List<SegmentTestAdditionalWifiInfo> parseWifiInfoList(final JSONArray wifiInfoJsonArray) {
        List<SegmentTestAdditionalWifiInfo> res = new ArrayList<>();
        JSONObject segmentTestAdditionalWifiInfoJson;
        for (int i = 0; i < wifiInfoJsonArray.length(); i++) {
            segmentTestAdditionalWifiInfoJson = wifiInfoJsonArray.optJSONObject(i);
            SegmentTestAdditionalWifiInfo segmentTestAdditionalWifiInfo = new SegmentTestAdditionalWifiInfo();
            String radioType = segmentTestAdditionalWifiInfoJson.optString("radioType");
            segmentTestAdditionalWifiInfo.setSegmentTestDeviceRadioType(SegmentTestDeviceRadioType.createRadioType(radioType));
            segmentTestAdditionalWifiInfo.setSubDeviceNum(segmentTestAdditionalWifiInfoJson.optString("SubDeviceNum"));
            segmentTestAdditionalWifiInfo.setInterferencePercent(segmentTestAdditionalWifiInfoJson.optString("interferencePercent"));
            segmentTestAdditionalWifiInfo.setIdlePercent(segmentTestAdditionalWifiInfoJson.optString("idlePercent"));
            segmentTestAdditionalWifiInfo.setInterference(segmentTestAdditionalWifiInfoJson.optString("interference"));
            segmentTestAdditionalWifiInfo.setLoss(segmentTestAdditionalWifiInfoJson.optString("loss"));
            res.add(segmentTestAdditionalWifiInfo);
        }
        return res;
    }

    /**
     * Builds ConfigManagementInfo from two parts of the reply. internetSpeedTestConfig supplies
     * the state, the protocol and a URL list, and durationConfig is handed whole to
     * DurationConfigInfo. A missing urlInfoList gives an empty URL list.
     */
    private static void handleConfigManagementResult(final JSONObject result, final Callback callback) {
        Logger.info(logTag, result.toString());
        JSONObject internetSpeedTestConfig = JsonUtil.getJobParam(result, "internetSpeedTestConfig");
        InternetSpeedTestConfigInfo internetSpeedTestConfigInfo = new InternetSpeedTestConfigInfo();

        List<InternetTestUrlInfo> internetTestUrlInfos = new ArrayList<>();

        // The state and protocol strings are turned into types by their factory methods; an absent
        // key passes an empty string.
        SegmentTestConfigState state = SegmentTestConfigState.createConfigState(internetSpeedTestConfig.optString("state"));
        SegmentTestConfigProtocol segmentTest = SegmentTestConfigProtocol.createSegmentTest(internetSpeedTestConfig.optString("protocol"));
        JSONArray urlInfoList = JsonUtil.getArrayParameter(internetSpeedTestConfig, "urlInfoList");
        if (urlInfoList != null) {
            for (int i = 0; i < urlInfoList.length(); i++) {
                JSONObject urlInfoJson = urlInfoList.optJSONObject(i);
                // Each URL entry is built directly from its own JSON object, in list order.
                InternetTestUrlInfo internetTestUrlInfo = new InternetTestUrlInfo(urlInfoJson);
                internetTestUrlInfos.add(internetTestUrlInfo);
            }
        }
        internetSpeedTestConfigInfo.setSegmentTestConfigState(state);
        internetSpeedTestConfigInfo.setSegmentTestConfigProtocol(segmentTest);
        internetSpeedTestConfigInfo.setInternetTestUrlInfos(internetTestUrlInfos);

        JSONObject durationConfigJson = JsonUtil.getJobParam(result, "durationConfig");
        DurationConfigInfo durationConfigInfo = new DurationConfigInfo(durationConfigJson);

        ConfigManagementInfo configManagementInfo = new ConfigManagementInfo();
        configManagementInfo.setDurationConfiginfo(durationConfigInfo);
        configManagementInfo.setInternetSpeedTestConfigInfo(internetSpeedTestConfigInfo);

        callback.handle(configManagementInfo);
    }


    /**
     * Used both for the 1001 server reply and for the start reply built on the local path, so both
     * give StartSegmentSpeedTestResult from JSON the same way; the JSON is logged before the
     * callback runs.
     */
    private static void handleStartSpeedTestResult(final JSONObject result,
        final Callback<StartSegmentSpeedTestResult> callback) {
        Logger.info(logTag, result.toString());
        callback.handle(new StartSegmentSpeedTestResult(result));
    }


}
