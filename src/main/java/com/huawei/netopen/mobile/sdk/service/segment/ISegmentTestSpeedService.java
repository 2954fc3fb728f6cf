/*
 * Declares the segment speed-test calls: start, poll and stop a test on one device, read the test
 * configuration, and list or save test records. Every method returns nothing and delivers its
 * outcome through the Callback, whose type parameter names the result type. The device-level calls
 * take the device ID first, while the configuration and record calls take none.
 */
package com.huawei.netopen.mobile.sdk.service.segment;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.ConfigManagementInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestGetHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;
import java.util.List;

/**
 * Segment speed-test calls of the SDK.
 */
public interface ISegmentTestSpeedService {

    /**
     * Takes a list of parameter objects, so one call can carry several test entries for the same
     * device.
     */
    void startSegmentSpeedTest(String deviceID, List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams, Callback<StartSegmentSpeedTestResult> callback);

    /**
     * Uses the same parameter type as getSegmentResultAndStatus but yields a list of results
     * rather than one combined result.
     */
    void getSegmentSpeedTest(String deviceID, GetSegmentSpeedResultParam getSegmentSpeedResultParam, Callback<List<GetSegmentSpeedResult>> callback);

    void getSegmentResultAndStatus(String deviceID, GetSegmentSpeedResultParam getSegmentSpeedResultParam, Callback<SegmentSpeedResult> callback);

    void stopSegmentSpeedTest(String deviceID, StopSegmentSpeedTestParam stopSegmentSpeedTestParam, Callback<StopSegmentSpeedTestResult> callback);

    /**
     * Takes only the callback, so no device or filter argument narrows what comes back.
     */
    void getSegmentSpeedTestConfigManagement(Callback<ConfigManagementInfo> callback);

    void getSegmentSpeedTestHistoryRecord( SegmentTestGetHistoryRecordParam segmentTestGetHistoryRecordParam, Callback<List<SegmentTestSpeedRecordInfo>> callback);

    void saveSegmentSpeedTestRecord(SegmentTestSaveRecordParam segmentTestSaveRecordParam, Callback<SegmentTestSaveRecordResult> callback);
}
