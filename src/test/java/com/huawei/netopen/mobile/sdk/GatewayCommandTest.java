/*
 * Robolectric tests of how the SDK's controller and segment speed-test services pack gateway
 * commands and turn replies into callback results. Before each test, init points
 * MobileSDKInitalCache at the test application, the English locale and a fixed server and port,
 * which RestUtil.getUrl uses to build request URLs. The send and reply helpers wrap a result JSON
 * in the errCode/return_Parameter shape, run it through BaseControllerService.doResponse and
 * collect the callback in an Outcome; the speed-test tests call processResult directly. reparcel
 * writes a Parcelable and reads it back to check that no field is lost. Two small tests cover
 * version comparison and Wi-Fi protocol scoring.
 */
package com.huawei.netopen.mobile.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.webkit.WebView;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.common.webviewbridge.AppJSBridge;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.impl.service.diagnosis.WifiTestUtil;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestSpeedService;
import com.huawei.netopen.mobile.sdk.impl.service.segment.SegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NativeWifiInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadSwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownloadLatencySwitch;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoAP;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoGateway;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestAdditionalInfoSTA;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordInfo;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSpeedRecordUserType;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadRemoteAddr;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SegmentSpeedWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Gateway commands as the controller service builds them and reads the cloud's replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class GatewayCommandTest {
    /**
     * Used as the gateway id in requests and as the gateway device's mac in replies; the header
     * test expects it back under MAC.
     */
    private static final String GATEWAY = "00E0FC123456";

    /**
     * JUnit builds a new test instance for each test method, so each test gets fresh services.
     */
    private final BaseControllerService service = new BaseControllerService();
    private final SegmentTestSpeedService speedService = new SegmentTestSpeedService();

    /**
     * Must run before any request is built, because the URL the first test expects is made from
     * the server and port set here.
     */
    @Before
    public void init() {
        MobileSDKInitalCache.getInstance().setCtx(RuntimeEnvironment.getApplication());
        MobileSDKInitalCache.getInstance().setLocale(Locale.ENGLISH);
        MobileSDKInitalCache.getInstance().setServer("nce.example");
        MobileSDKInitalCache.getInstance().setPort(30110);
    }

    @Test
    public void getCommandTravelsAsBase64ParameterInTheHeaders() throws Exception {
        JSONObject packet = CmdWrapper.getGetCommond("GET_WIFI_INFO", GATEWAY, "5");
        // putParamToHeader moves the packet out of the URL. The gateway id goes into the MAC
        // header and the Base64-encoded command JSON into the Parameter header, leaving only the
        // bare path.
        RequestUrlUtil.RequestUrlParam sent = RequestUrlUtil.putParamToHeader(
                RestUtil.getUrl("rest/TransmissionOnt?", packet), new HashMap<String, String>());

        assertEquals("https://nce.example:30110/rest/TransmissionOnt?", sent.getUrl());
        assertEquals(GATEWAY, sent.getHeader().get("MAC"));
        // Decoding the Parameter header with Base64 DEFAULT and UTF-8 gives back the command JSON.
        JSONObject command = new JSONObject(new String(
                Base64.decode(sent.getHeader().get("Parameter"), Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("GET_WIFI_INFO", command.getString("CmdType"));
        assertEquals("5", command.getString("SSIDIndex"));
        // The sequence id is generated for each command, so the test checks only that it is
        // present.
        assertFalse(command.getString("SequenceId").isEmpty());
    }

    @Test
    public void wifiReplyIsDecodedFromReturnParameter() throws Exception {
        // With Status 0 the reply decodes to a WifiInfo. Channel and SSIDIndex are numbers while
        // the rest are strings, and ENCRYPT and RadioType must map to their enums.
        JSONObject result = new JSONObject().put("Status", "0").put("serviceEnable", "1").put("SSID", "Home-5G")
                .put("PWD", "secret12").put("ENCRYPT", "2").put("Channel", 36).put("Enable", "1")
                .put("RadioType", "5G").put("SSIDIndex", 5);
        // All three decode tests use request number 7002 for WifiInfo replies; reply wraps the
        // result under errCode 0.
        Outcome<WifiInfo> outcome = send(7002, reply("0", result));

        assertNull(outcome.error);
        assertEquals("Home-5G", outcome.value.getSsid());
        assertEquals(36, outcome.value.getChannel());
        assertEquals(RadioType.G5, outcome.value.getRadioType());
        assertEquals(EncryptMode.MIXD_WPA2_WPA_PSK, outcome.value.getEncrypt());
        assertTrue(outcome.value.isServiceEnable());
    }

    @Test
    public void gatewayFailuresBecomeErrorCodes() throws Exception {
        // An errCode of 0 is not enough: a non-zero Status inside the decoded result becomes the
        // error code, and FailReason becomes its message.
        Outcome<WifiInfo> failed = send(7002, reply("0", new JSONObject().put("Status", "5").put("FailReason", "busy")));
        assertEquals("5", failed.error.getErrorCode());
        assertEquals("busy", failed.error.getMessage());

        // An empty return_Parameter ends in error -4 even though errCode is 167, so the code
        // reported is not the errCode.
        Outcome<WifiInfo> empty = send(7002, new JSONObject().put("errCode", "167").put("return_Parameter", "").toString());
        assertEquals("-4", empty.error.getErrorCode());

        // A transport failure has no body; doResponse passes the exception's code, -3, to the
        // callback unchanged.
        Outcome<WifiInfo> transport = new Outcome<>();
        Request<WifiInfo> request = new Request<>(service, 7002, Request.Method.GET, "rest/TransmissionOnt?", null,
                transport, GATEWAY);
        Response<WifiInfo> response = new Response<>();
        response.setException(new ActionException("-3"));
        service.doResponse(request, response);
        assertEquals("-3", transport.error.getErrorCode());
    }

    @Test
    public void eachSpeedSegmentCarriesItsOwnServersAndLatencySwitch() throws Exception {
        // Only the first segment sets the download and latency switches; the second leaves them at
        // their defaults.
        StartSegmentSpeedTestParam first = segment("1", "10.0.0.1");
        first.setDownLoadSwitch(DownLoadSwitch.TRUE);
        first.setDownloadLatencySwitch(DownloadLatencySwitch.FALSE);
        StartSegmentSpeedTestParam second = segment("2", "10.0.0.2");
        // The whole start command is Base64 JSON in the packet's Parameter field, with one
        // Segments entry per param in list order.
        JSONObject packet = SegmentSpeedWrapper.getStartSegmentSpeedPack(GATEWAY, Arrays.asList(first, second));

        JSONObject command = new JSONObject(new String(
                Base64.decode(packet.getString("Parameter"), Base64.DEFAULT), StandardCharsets.UTF_8));
        JSONObject sent = command.getJSONArray("Segments").getJSONObject(0);
        // Switch enums are sent as their upper-case names.
        assertEquals("FALSE", sent.getString("DownLoadLatencySwitch"));
        // Each segment lists only its own upload server, so one segment's servers never appear in
        // another.
        assertEquals(1, sent.getJSONArray("UpLoadRemoteAddr").length());
        assertEquals("10.0.0.2", command.getJSONArray("Segments").getJSONObject(1)
                .getJSONArray("UpLoadRemoteAddr").getJSONObject(0).getString("RemoteAddr"));
    }

    @Test
    public void historyRecordKeepsItsDateUserTypeAndGatewayWifiThroughAParcel() throws Exception {
        // Additional info entries are typed by deviceType, and a HOMEGATEWAY entry carries a
        // wifiInfoList.
        JSONObject gateway = new JSONObject().put("mac", GATEWAY).put("deviceType", "HOMEGATEWAY")
                .put("wifiInfoList", new JSONArray().put(new JSONObject().put("radioType", "5G").put("loss", "2")));
        // createTime is epoch milliseconds as a string and userType is an enum name; each record
        // nests sub-records that hold the device info.
        JSONObject record = new JSONObject().put("recordId", "r1").put("createTime", "1600000000000")
                .put("userType", "CONSUMER").put("userAccount", "S1000123456").put("subRecordList",
                        new JSONArray().put(new JSONObject().put("additionalInfoList", new JSONArray().put(gateway))));
        Outcome<List<SegmentTestSpeedRecordInfo>> outcome = new Outcome<>();
        // Request number 1005 makes processResult parse a record list; 1002 in the later tests
        // parses a speed result.
        speedService.processResult(new Request<>(speedService, 1005, Request.Method.GET, "", null, outcome),
                new JSONObject().put("recordList", new JSONArray().put(record)), outcome);

        // The parcel round trip checks that the date, user type, account and nested gateway Wi-Fi
        // info all survive writeToParcel and CREATOR.
        SegmentTestSpeedRecordInfo back = reparcel(outcome.value.get(0), SegmentTestSpeedRecordInfo.CREATOR);
        assertEquals(new Date(1600000000000L), back.getCreateDate());
        assertEquals(SegmentTestSpeedRecordUserType.CONSUMER, back.getSegmentTestSpeedRecordUserType());
        assertEquals("S1000123456", back.getUserAccount());
        SegmentTestAdditionalInfo info = back.getSegmentTestSpeedSubRecordInfos().get(0).getSegmentTestAdditionalInfos().get(0);
        // The cast works only if the reader rebuilt the entry as the gateway subtype.
        assertEquals("2", ((SegmentTestAdditionalInfoGateway) info).getSegmentTestAdditionalWifiInfos().get(0).getLoss());
    }

    @Test
    public void speedResultDevicesComeBackAsTheirOwnKindThroughAParcel() throws Exception {
        // One device of each deviceType, so the reader must pick a subtype per entry and keep the
        // list order: gateway, then AP, then STA.
        JSONArray devices = new JSONArray()
                .put(new JSONObject().put("mac", GATEWAY).put("deviceType", "HOMEGATEWAY")
                        .put("wifiInfoList", new JSONArray().put(new JSONObject().put("radioType", "5G").put("loss", "2"))))
                .put(new JSONObject().put("mac", "AP1").put("deviceType", "AP")
                        .put("upLinkInfo", new JSONObject().put("upLinkType", "ETH").put("rssi", "-40")))
                .put(new JSONObject().put("mac", "STA1").put("deviceType", "STA").put("rssi", "-60"));
        JSONObject segment = new JSONObject().put("Index", "1").put("DownLoadSpeed", "95").put("AdditionalInfoList", devices);
        Outcome<SegmentSpeedResult> outcome = new Outcome<>();
        speedService.processResult(new Request<>(speedService, 1002, Request.Method.GET, "", null, outcome),
                new JSONObject().put("Segments", new JSONArray().put(segment)), outcome);

        // The device list must come back from the parcel with each subtype intact, not as the base
        // type.
        GetSegmentSpeedResult back = reparcel(outcome.value, SegmentSpeedResult.CREATOR).getSegmentSpeedResultList().get(0);
        List<SegmentTestAdditionalInfo> infos = back.getSegmentTestAdditionalInfos();
        assertEquals("2", ((SegmentTestAdditionalInfoGateway) infos.get(0)).getSegmentTestAdditionalWifiInfos().get(0).getLoss());
        assertEquals("-40", ((SegmentTestAdditionalInfoAP) infos.get(1)).getSegmentTestAdditionalUpLinkInfo().getRssi());
        assertEquals("-60", ((SegmentTestAdditionalInfoSTA) infos.get(2)).getRssi());
        assertEquals("STA1", infos.get(2).getMac());
        assertEquals("95", back.getDownLoadSpeed());
    }

    @Test
    public void theSpeedPageGetsEachSegmentsServersAsAnArray() throws Exception {
        // The segment gives a download server but no upload server.
        JSONObject segment = new JSONObject().put("Index", "1").put("DownLoadRemoteAddr", new JSONArray()
                .put(new JSONObject().put("RemoteAddr", "10.0.0.1").put("RemotePort", "5001")))
                .put("AdditionalInfoList", new JSONArray().put(new JSONObject().put("mac", GATEWAY)
                        .put("deviceType", "HOMEGATEWAY").put("wifiInfoList", new JSONArray())));
        Outcome<SegmentSpeedResult> outcome = new Outcome<>();
        speedService.processResult(new Request<>(speedService, 1002, Request.Method.GET, "", null, outcome),
                new JSONObject().put("Segments", new JSONArray().put(segment)), outcome);
        // The result and task id are put into static fields of STAServerTestSpeedService before
        // the bridge call, and the earlier values are put back after it.
        GetSegmentSpeedResult before = STAServerTestSpeedService.getGetSegmentSpeedResult();
        STAServerTestSpeedService.setGetSegmentSpeedResult(outcome.value.getSegmentSpeedResultList().get(0));
        STAServerTestSpeedService.getTaskIdMap().put("local-1", "");
        AtomicReference<String> page = new AtomicReference<>();
        // The anonymous subclass captures the string the bridge would hand to the page, so no
        // WebView is needed.
        new AppJSBridge(RuntimeEnvironment.getApplication(), (WebView) null, GATEWAY, null) {
            @Override
            public void callBack(String callbackMethod, String callbackId, String data) {
                page.set(data);
            }
        }.segmentGetTestResult("{\"taskId\":\"local-1\"}", "1", "done", "failed");
        STAServerTestSpeedService.getTaskIdMap().remove("local-1");
        STAServerTestSpeedService.setGetSegmentSpeedResult(before);

        // The page gets an array with lower-camel keys. It includes an empty uploadRemoteAddr
        // array when the segment has no upload servers, and the device list with each deviceType.
        JSONObject sent = new JSONArray(page.get()).getJSONObject(0);
        assertEquals("10.0.0.1", sent.getJSONArray("downloadRemoteAddr").getJSONObject(0).getString("remoteAddr"));
        assertEquals("5001", sent.getJSONArray("downloadRemoteAddr").getJSONObject(0).getString("remotePort"));
        assertEquals(0, sent.getJSONArray("uploadRemoteAddr").length());
        assertEquals("HOMEGATEWAY", sent.getJSONArray("additionalInfoList").getJSONObject(0).getString("deviceType"));
    }

    @Test
    public void aLongerSdkVersionWithANewPartIsAnUpdate() {
        // Appending a non-zero part counts as an update; appending .0 does not.
        String current = Util.getSdkVersion();
        assertTrue(Util.isVersionUpdate(current, current + ".1"));
        assertFalse(Util.isVersionUpdate(current, current + ".0"));
    }

    @Test
    public void anAcLinkScoresFullMarksForItsProtocol() {
        NativeWifiInfo wifi = new NativeWifiInfo();
        // A link speed of 866 gives a protocol version that scores 5.
        wifi.setWifiProtocolVersion(WifiTestUtil.getProtocolVersionByLinkSpeed(866));
        assertEquals(5, WifiTestUtil.calculateProtocolVersionScore(wifi).getScore());
    }

    /**
     * Writes the value, rewinds to position 0 so the read starts at the first byte written, then
     * reads it back. The parcel is recycled even if the read throws.
     */
    private static <T extends Parcelable> T reparcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Builds a gateway-to-server segment with one upload address and no switches set.
     */
    private static StartSegmentSpeedTestParam segment(String index, String server) {
        StartSegmentSpeedTestParam param = new StartSegmentSpeedTestParam();
        param.setIndex(index);
        param.setTestRange(TestRange.GATEWAY_SERVER);
        UpLoadRemoteAddr addr = new UpLoadRemoteAddr();
        addr.setRemoteAddr(server);
        param.setUpLoadRemoteAddrs(Collections.singletonList(addr));
        return param;
    }

    /**
     * Runs body through doResponse as the reply to a GET for the given request number, and
     * captures whichever callback method is called.
     */
    private Outcome<WifiInfo> send(int serviceNumber, String body) {
        Outcome<WifiInfo> outcome = new Outcome<>();
        Request<WifiInfo> request = new Request<>(service, serviceNumber, Request.Method.GET, "rest/TransmissionOnt?",
                null, outcome, GATEWAY);
        Response<WifiInfo> response = new Response<>();
        response.setResponseStr(body);
        service.doResponse(request, response);
        return outcome;
    }

    private static String reply(String errCode, JSONObject result) throws Exception {
        // NO_WRAP keeps the Base64 text on one line inside the JSON string.
        String encoded = Base64.encodeToString(result.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new JSONObject().put("errCode", errCode).put("return_Parameter", encoded).toString();
    }

    /**
     * A callback that only stores the result or the exception. The tests read the fields right
     * after the call, and a field left null means that path was not taken.
     */
    private static final class Outcome<T> implements Callback<T> {
        T value;
        ActionException error;

        @Override
        public void handle(T result) {
            value = result;
        }

        @Override
        public void exception(ActionException exception) {
            error = exception;
        }
    }
}
