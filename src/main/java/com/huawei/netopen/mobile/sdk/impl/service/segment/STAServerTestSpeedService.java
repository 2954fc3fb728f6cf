/*
 * Runs a speed test between the phone and a remote HTTP server and then starts the gateway's own
 * segment test, keeping all state in static fields. startSegmentSpeedTest first runs a download
 * phase, in which three pooled workers read from the first download address. It then runs an
 * upload phase that POSTs multipart bodies of about 2 MiB to the first upload address, and writes
 * speeds, byte counts, statuses and error codes into staSpeedResult. A Timer polls until both
 * finished flags are set, then sends startSegmentSpeedTestParams to the gateway once and stores
 * the returned task id under taskTimeMills. getSegmentResultAndStatus merges the gateway's results
 * with the local one, and stopTest shuts down the pool and timer and forwards a stop to the
 * gateway. reset rebuilds the state so another run can start; staServerTestParam and deviceId must
 * be set before starting.
 */
package com.huawei.netopen.mobile.sdk.impl.service.segment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.huawei.netopen.common.util.IOUtils;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK;
import com.huawei.netopen.mobile.sdk.service.segment.ISegmentTestSpeedService;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.DownLoadStatus;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentSpeedResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestResult;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.UpLoadStatus;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * sta to server test speed
 *
 */
public final class STAServerTestSpeedService {

    /**
     * Logger TAG
     */
    static final String TAG = STAServerTestSpeedService.class.getName();

    /**
     * sta to server test speed param
     */
    static StartSegmentSpeedTestParam staServerTestParam;

    /**
     * plugin start speed test param
     */
    static List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams = new ArrayList<>(7);

    /**
     * deviceId
     */
    static String deviceId;

    /**
     * upload finished flag
     */
    static boolean uploadFinished = false;

    /**
     * download finished flag
     */
    static boolean downloadFinished = false;

    /**
     * need segment speed test flag
     */
    private static boolean needSTAServerTest = false;

    /**
     * task timer
     */
    static String taskTimeMills = "";

    /**
     * Set by the timer only once both local phases report finished; stopTest contacts the gateway
     * only when this is true and otherwise reports success at once.
     */
    static boolean taskStarted = false;

    /**
     * gateway result
     */
    static GetSegmentSpeedResult staSpeedResult = new GetSegmentSpeedResult();

    /**
     * task stop flag
     */
    static volatile boolean testStopped = false;

    /**
     * testing status
     */
    static volatile boolean testing = false;

    /**
     * taskId map
     */
    static Map<String, String> taskIdMap = new HashMap<>(1);

    /**
     * need plugin speed test flag
     */
    static boolean needRemoteTest = true;

    /**
     * Set to true when the timer sends the gateway start request; in this class it is otherwise
     * only read through its getter, and reset clears it.
     */
    static boolean remoteRequest = false;

    /**
     * thread pool
     */
    static volatile ExecutorService threadPool = Executors.newFixedThreadPool(10);

    /**
     * segment speed test result
     */
    static SegmentSpeedResult segmentSpeedResult = new SegmentSpeedResult();

    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so stopTest and the start callbacks
     * cancel it and reset must replace it before the next startSegmentSpeedTest.
     */
    static Timer timer = new Timer();

    /**
     * No instances: every field and operation is static, so concurrent tests in one process share
     * the same state.
     */
    private STAServerTestSpeedService() {
    }

    /**
     * Returns the shared instance that the timer callbacks and getSegmentResultAndStatus mutate,
     * not a copy.
     */
    public static SegmentSpeedResult getSegmentSpeedResult() {
        return segmentSpeedResult;
    }

    public static String getTaskTimeMills() {
        return taskTimeMills;
    }

    /**
     * The value set here is the key under which the timer stores the gateway task id in taskIdMap;
     * stopTest swaps a matching taskId for that stored id.
     */
    public static void setTaskTimeMills(String taskTimeMills) {
        STAServerTestSpeedService.taskTimeMills = taskTimeMills;
    }

    public static boolean isNeedRemoteTest() {
        return needRemoteTest;
    }

    public static void setNeedRemoteTest(boolean needRemoteTest) {
        STAServerTestSpeedService.needRemoteTest = needRemoteTest;
    }

    public static boolean isRemoteRequest() {
        return remoteRequest;
    }

    public static void setRemoteRequest(boolean remoteRequest) {
        STAServerTestSpeedService.remoteRequest = remoteRequest;
    }

    public static Map<String, String> getTaskIdMap() {
        return taskIdMap;
    }

    /**
     * Replaces the map object; reset later clears whichever map is current, so a map passed in
     * here is emptied in place.
     */
    public static void setTaskIdMap(Map<String, String> taskIdMap) {
        STAServerTestSpeedService.taskIdMap = taskIdMap;
    }

    public static boolean isTesting() {
        return testing;
    }

    public static void setTesting(boolean testing) {
        STAServerTestSpeedService.testing = testing;
    }

    public static boolean isTestStopped() {
        return testStopped;
    }

    /**
     * Setting true makes the download wait loop and the upload loop exit at their next check; it
     * does not interrupt a request already in progress.
     */
    public static void setTestStopped(boolean testStopped) {
        STAServerTestSpeedService.testStopped = testStopped;
    }

    public static boolean isNeedSTAServerTest() {
        return needSTAServerTest;
    }

    /**
     * In this class the flag is only read and written through these accessors and cleared by
     * reset.
     */
    public static void setNeedSTAServerTest(boolean needSTAServerTest) {
        STAServerTestSpeedService.needSTAServerTest = needSTAServerTest;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        STAServerTestSpeedService.deviceId = deviceId;
    }

    public static GetSegmentSpeedResult getGetSegmentSpeedResult() {
        return staSpeedResult;
    }

    public static void setGetSegmentSpeedResult(GetSegmentSpeedResult staSpeedResult) {
        STAServerTestSpeedService.staSpeedResult = staSpeedResult;
    }

    public static boolean isUploadFinished() {
        return uploadFinished;
    }

    public static void setUploadFinished(boolean uploadFinished) {
        STAServerTestSpeedService.uploadFinished = uploadFinished;
    }

    public static boolean isDownloadFinished() {
        return downloadFinished;
    }

    public static void setDownloadFinished(boolean downloadFinished) {
        STAServerTestSpeedService.downloadFinished = downloadFinished;
    }

    public static StartSegmentSpeedTestParam getStaServerTestParam() {
        return staServerTestParam;
    }

    public static void setStaServerTestParam(StartSegmentSpeedTestParam staServerTestParam) {
        STAServerTestSpeedService.staServerTestParam = staServerTestParam;
    }

    public static List<StartSegmentSpeedTestParam> getStartSegmentSpeedTestParams() {
        return startSegmentSpeedTestParams;
    }

    /**
     * This list is what the timer sends to the gateway; if it is empty the gateway test is never
     * started and no task id is recorded.
     */
    public static void setStartSegmentSpeedTestParams(List<StartSegmentSpeedTestParam> startSegmentSpeedTestParams) {
        STAServerTestSpeedService.startSegmentSpeedTestParams = startSegmentSpeedTestParams;
    }

    /**
     * Stops local work unconditionally, then either forwards a stop request to the gateway service
     * or answers the callback with a successful result built locally.
     */
    public static void stopTest(StopSegmentSpeedTestParam param, final Callback<StopSegmentSpeedTestResult> callback) {
        // Builds the indexes to stop remotely, dropping the STA-server index because that test
        // runs here; for example "1,2,3" with STA index "2" keeps ["1","3"].
        String indexList = param.getIndexList();
        List<String> indexes = new ArrayList<>();
        if (StringUtils.isNotEmpty(indexList)) {
            for (String index : indexList.split(",")) {
                // Reached only for a non-empty index list, and then staServerTestParam must be set
                // or this dereference fails.
                if (!index.equals(staServerTestParam.getIndex())) {
                    indexes.add(index);
                }
            }
        }
        // Set before the pool shuts down so the download wait loop and the upload loop see the
        // stop and end.
        testStopped = true;
        // Attempts to stop the thread
        List<Runnable> stopThreads = threadPool.shutdownNow();
        // Cancelling here prevents the timer from starting the gateway test after a stop; the pool
        // and timer stay unusable until reset.
        timer.cancel();
        // shutdownNow returns only tasks that were queued but never started, so a non-empty list
        // means some download worker never ran.
        if (!stopThreads.isEmpty()) {
            Logger.info(TAG, "test task interrupted");
        }
        if (taskStarted) {
            // The index list is rewritten only when something is left; if every index was the STA
            // one, the param keeps its original list.
            if (!indexes.isEmpty()) {
                StringBuilder sb = new StringBuilder(256);
                for (String index : indexes) {
                    sb.append(index);
                    sb.append(',');
                }
                // Drops the trailing comma: for ["1","3"] the builder holds "1,3," and the
                // substring is "1,3".
                param.setIndexList(sb.substring(0, sb.length() - 1));
            }
            // A caller may pass the taskTimeMills key; it is replaced by the gateway task id that
            // the start callback stored under that key.
            if (taskIdMap.containsKey(param.getTaskId())) {
                param.setTaskId(taskIdMap.get(param.getTaskId()));
            }
            // Determine whether taskId is empty
            if (!StringUtils.isEmpty(param.getTaskId())) {
                // Asks the gateway identified by deviceId to stop, relaying its result or
                // exception to the caller unchanged.
                HwNetopenMobileSDK.getService(ISegmentTestSpeedService.class)
                        .stopSegmentSpeedTest(deviceId, param, new Callback<StopSegmentSpeedTestResult>() {
                            @Override
                            public void handle(StopSegmentSpeedTestResult stopSegmentSpeedTestResult) {
                                Logger.error(TAG, "stop ont task success");
                                callback.handle(stopSegmentSpeedTestResult);
                            }

                            @Override
                            public void exception(ActionException e) {
                                Logger.error(TAG, "stop ont task failed");
                                callback.exception(e);
                            }
                        });
            } else {
                // No gateway task id is known, so there is nothing remote to stop and success is
                // reported.
                StopSegmentSpeedTestResult result = new StopSegmentSpeedTestResult();
                result.setSuccess(true);
                callback.handle(result);
            }
        } else {
            // The gateway test was never started, so stopping local work is all that is needed.
            StopSegmentSpeedTestResult result = new StopSegmentSpeedTestResult();
            result.setSuccess(true);
            callback.handle(result);
        }

    }

    /**
     * Restores the test state so a new run can start; deviceId and testing are left as they are.
     * It must follow stopTest before another start, because stopTest leaves the pool shut down and
     * the timer cancelled.
     */
    public static void reset() {
        staServerTestParam = null;
        startSegmentSpeedTestParams = new ArrayList<>(7);
        uploadFinished = false;
        downloadFinished = false;
        needSTAServerTest = false;
        taskTimeMills = "";
        taskStarted = false;
        staSpeedResult = new GetSegmentSpeedResult();
        testStopped = false;
        needRemoteTest = true;
        remoteRequest = false;
        // Cleared in place rather than replaced, so any map handed to setTaskIdMap is emptied too.
        taskIdMap.clear();
        segmentSpeedResult = new SegmentSpeedResult();
        // A pool that is still running is kept along with any workers it holds; only a shut-down
        // pool is recreated with ten threads.
        if (threadPool.isShutdown()) {
            threadPool = Executors.newFixedThreadPool(10);
        }
        // The old timer is cancelled even if already cancelled, then replaced so
        // startSegmentSpeedTest can schedule on it.
        timer.cancel();
        timer = new Timer();
        Logger.info(TAG, "reset");
    }

    /**
     * get test result
     *
     * @param param    param
     * @param callback callback
     */
    public static void getSegmentResultAndStatus(GetSegmentSpeedResultParam param,
                                                 final Callback<SegmentSpeedResult> callback) {
        // Fetches the gateway results for deviceId and appends the local STA-server result,
        // storing the combined list in the shared segmentSpeedResult and handing that object to
        // the callback.
        HwNetopenMobileSDK.getService(ISegmentTestSpeedService.class)
                .getSegmentResultAndStatus(deviceId, param, new Callback<SegmentSpeedResult>() {
                    @Override
                    public void handle(SegmentSpeedResult result) {
                        List<GetSegmentSpeedResult> segmentSpeedResultList = result.getSegmentSpeedResultList();
                        // Adds to the list returned in the gateway result, so that result object
                        // also ends up holding the local entry.
                        segmentSpeedResultList.add(staSpeedResult);
                        segmentSpeedResult.setSegmentSpeedResultList(segmentSpeedResultList);
                        callback.handle(segmentSpeedResult);
                    }

                    @Override
                    public void exception(ActionException e) {
                        Logger.error(TAG, "gateway test exception", e);
                        // A gateway failure is logged but never reaches the caller: handle
                        // receives a list holding only the local result.
                        List<GetSegmentSpeedResult> segmentSpeedResultList = new ArrayList<>(1);
                        segmentSpeedResultList.add(staSpeedResult);
                        segmentSpeedResult.setSegmentSpeedResultList(segmentSpeedResultList);
                        callback.handle(segmentSpeedResult);
                    }
                });
    }

    /**
     * start segment speed test
     */
    public static void startSegmentSpeedTest() {
        // One boundary per run, shared by every upload request of that run; each request still
        // gets its own random file name.
        final String boundary = UUID.randomUUID().toString();
        // The platform line separator is used for every line break in the multipart body and
        // headers written below.
        final String lineEnd = System.lineSeparator();
        testing = true;
        // Statuses are set synchronously before the background work begins, so a query made right
        // after starting sees NOTSTARTED and range STA_SERVER.
        staSpeedResult.setUpLoadStatus(UpLoadStatus.NOTSTARTED);
        staSpeedResult.setDownLoadStatus(DownLoadStatus.NOTSTARTED);
        staSpeedResult.setTestRange(TestRange.STA_SERVER);
        // The runnable performs the download phase and then the upload phase in sequence; its
        // fields are the counters and timestamps shared with its three download workers.
        ThreadUtils.execute(
                new Runnable() {
                    private long downloadBytes = 0;
                    private long uploadBytes = 0;
                    private long downloadStartTime = 0;
                    private long downloadEndTime = 0;
                    private long uploadStartTime = 0;
                    private long uploadEndTime = 0;
                    // Each phase is capped at duration * 500 ms, so a duration of 10 gives 5000
                    // ms. The value is computed when the runnable is built on the caller's thread,
                    // so staServerTestParam must already be set.
                    private final long durationMillis = staServerTestParam.getDuration() * 500L;
                    // Each worker increments this in its finally block, so a failed worker still
                    // counts and the wait in run can end after three.
                    private volatile int finishedWorkers = 0;
                    // Guards downloadBytes, downloadEndTime and finishedWorkers across the worker
                    // threads.
                    private final Object downloadLock = new Object();

                    @Override
                    public void run() {
                        // The download phase runs only when the download switch value equals
                        // "true" ignoring case; otherwise its status stays NOTSTARTED and control
                        // goes straight to the upload phase.
                        staSpeedResult.setIndex(staServerTestParam.getIndex());
                        if (staServerTestParam.getDownLoadSwitch().getValue().equalsIgnoreCase("true")) {
                            staSpeedResult.setDownLoadRemoteAddrs(staServerTestParam.getDownLoadRemoteAddrs());
                            staSpeedResult.setDownLoadSwitch(staServerTestParam.getDownLoadSwitch());
                            staSpeedResult.setDownLoadTool(staServerTestParam.getDownLoadTool());
                            // With no address, the start-up status is "-1" and the status FAILED;
                            // the code below then fills in error code 1001.
                            if (staServerTestParam.getDownLoadRemoteAddrs().isEmpty()) {
                                Logger.warn(TAG, "downloadRemoteAddrs empty");
                                segmentSpeedResult.setStaInternetStartUpStatus("-1");
                                staSpeedResult.setDownLoadStatus(DownLoadStatus.FAILED);
                            } else {
                                segmentSpeedResult.setStaInternetStartUpStatus("0");
                                // start 3 threads
                                downloadStartTime = System.currentTimeMillis();
                                // All three workers fetch the same first address at once, and
                                // their byte counts are summed into downloadBytes.
                                threadPool.execute(new DownloadTask());
                                threadPool.execute(new DownloadTask());
                                threadPool.execute(new DownloadTask());
                                // Checks once a second until all three workers have finished or a
                                // stop is requested; after a stop the wait ends even if workers
                                // are still reading.
                                while (!testStopped && finishedWorkers < 3) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        Logger.error(TAG, "InterruptedException", e);
                                    }
                                }
                                // downloadEndTime holds the time of the last counted read from any
                                // worker, so the cost covers the span from start to the last
                                // counted byte.
                                long downloadCost = downloadEndTime - downloadStartTime;
                                Logger.info(TAG, "download costTime: " + downloadCost);
                                // The speed is computed only when no worker recorded an error. For
                                // example, 12,500,000 bytes in 5000 ms give 12,500,000*8*1000/5000
                                // = 20,000,000 b/s, stored as 20,000,000/1024 = 19531.
                                if (StringUtils.isEmpty(staSpeedResult.getDownLoadErrorCode())) {
                                    long downloadSpeed = downloadBytes * 8 * 1000 / downloadCost;
                                    staSpeedResult.setDownLoadSpeed(String.valueOf(downloadSpeed / 1024));
                                    Logger.info(TAG, "downloadSpeed: " + downloadSpeed + "b/s");
                                    staSpeedResult.setDownLoadBytes(String.valueOf(downloadBytes));
                                    staSpeedResult.setDownLoadErrorCode("200");
                                }
                            }
                            // Fallback code 1001 applies whenever nothing set a code, such as for
                            // an empty address list.
                            if (StringUtils.isEmpty(staSpeedResult.getDownLoadErrorCode())) {
                                staSpeedResult.setDownLoadErrorCode("HomeGatewayService.sdk.1001");
                            }
                            // Only the code "200" counts as success; any other code, including one
                            // set by a worker, marks the download FAILED.
                            if (!staSpeedResult.getDownLoadErrorCode().equalsIgnoreCase("200")) {
                                staSpeedResult.setDownLoadStatus(DownLoadStatus.FAILED);
                            } else {
                                staSpeedResult.setDownLoadStatus(DownLoadStatus.FINISHED);
                            }
                        }
                        Logger.info(TAG, "downloadTest finished");
                        // The flag is set even when the download was skipped, and the upload runs
                        // next on this same thread.
                        downloadFinished = true;
                        runUploadTest();
                        // testing goes false only after runUploadTest returns normally.
                        testing = false;
                    }

                    // Sends POST requests one after another until the time since the first request
                    // reaches duration * 500 ms or a stop is requested; the outcome is written to
                    // staSpeedResult and uploadFinished is always set.
                    private void runUploadTest() {
                        try {
                            if (staServerTestParam.getUpLoadSwitch().getValue().equalsIgnoreCase("true")) {
                                staSpeedResult.setUpLoadRemoteAddrs(staServerTestParam.getUpLoadRemoteAddrs());
                                staSpeedResult.setUpLoadSwitch(staServerTestParam.getUpLoadSwitch());
                                staSpeedResult.setUpLoadTool(staServerTestParam.getUpLoadTool());
                                if (!staServerTestParam.getUpLoadRemoteAddrs().isEmpty()) {
                                    uploadStartTime = System.currentTimeMillis();
                                    // uploadEndTime is still 0 here, so uploadCost is hugely
                                    // negative and the loop body runs at least once unless the
                                    // test is already stopped.
                                    long uploadCost = uploadEndTime - uploadStartTime;
                                    int uploadCount = 0;
                                    while (uploadCost < staServerTestParam.getDuration() * 500L
                                            && !testStopped) {
                                        staSpeedResult.setUpLoadStatus(UpLoadStatus.TESTING);
                                        // New Url object
                                        URL url = new URL(staServerTestParam.getUpLoadRemoteAddrs().get(0)
                                                .getRemoteAddr());
                                        // Turn on the connection
                                        HttpURLConnection uploadCon = (HttpURLConnection) FirebasePerfUrlConnection
                                                .instrument(url.openConnection());
                                        // Declared outside the inner try so the finally block can
                                        // close it if writing fails partway.
                                        DataOutputStream dos = null;
                                        try {
                                        // Set the request parameters
                                        uploadCon.setRequestMethod("POST");// POST must be capitalized
                                        // Output must be enabled before getOutputStream is called
                                        // below; the connect timeout is 30 seconds.
                                        uploadCon.setDoOutput(true);
                                        uploadCon.setDoInput(true);
                                        uploadCon.setUseCaches(false);
                                        uploadCon.setConnectTimeout(30000);
                                        uploadCon.setRequestProperty("Connection", "Keep-Alive");
                                        // The boundary in this header must match the one written
                                        // in the body, which is why both use the same per-run
                                        // value.
                                        uploadCon.setRequestProperty("Content-Type",
                                                "multipart/form-data;boundary=" + boundary);
                                        // Part header: an opening boundary, a form-data
                                        // disposition with a random .txt file name, an encoding
                                        // line, and a blank line that ends the headers.
                                        StringBuffer sb = new StringBuffer();
                                        sb.append("--").append(boundary).append(lineEnd);
                                        sb.append("Content-Disposition: form-data; name=\"file\"; filename=\""
                                                + UUID.randomUUID().toString() + ".txt\"").append(lineEnd);
                                        sb.append("Content-Transfer-Encoding: 8bit" + lineEnd);
                                        sb.append(lineEnd);
                                        // getOutputStream already opens the connection, so the
                                        // following connect call has no further effect.
                                        dos = new DataOutputStream(uploadCon.getOutputStream());
                                        uploadCon.connect();
                                        dos.write(sb.toString().getBytes("utf-8"));
                                        // Send data to the server
                                        String writeStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ123";
                                        // The payload is a 29-byte block written repeatedly.
                                        byte[] bytes = writeStr.getBytes("utf-8");
                                        long writeSize = 0;
                                        // Writes until at least 2097152 bytes: 72,316 writes of 29
                                        // bytes give 2,097,164. Only this payload counts toward
                                        // uploadBytes, not the headers or boundaries.
                                        while (writeSize < 2097152) {
                                            dos.write(bytes);
                                            writeSize += bytes.length;
                                        }
                                        // Ends the data with a line break, followed by the closing
                                        // boundary that carries the trailing "--".
                                        dos.write(lineEnd.getBytes("utf-8"));
                                        String endHead = "--" + boundary + "--" + lineEnd;
                                        dos.write(endHead.getBytes("utf-8"));
                                        dos.flush();
                                        // Closing the stream completes the body before
                                        // getResponseCode waits for the server's reply.
                                        IOUtils.close(dos);
                                        // Bytes are counted before the response is checked, so a
                                        // rejected upload still adds to uploadBytes.
                                        uploadBytes += writeSize;
                                        int response = uploadCon.getResponseCode();
                                        // A non-2xx reply sets code 1001 and FAILED but the loop
                                        // continues; the speed is then never computed because a
                                        // code is present.
                                        if (response / 100 != 2) {
                                            staSpeedResult.setUpLoadErrorCode("HomeGatewayService.sdk.1001");
                                            staSpeedResult.setUpLoadStatus(UpLoadStatus.FAILED);
                                        }
                                        } finally {
                                            if (dos != null) {
                                                IOUtils.close(dos);
                                            }
                                            // Disconnect
                                            uploadCon.disconnect();
                                        }
                                        // Elapsed time is measured from the first request. With
                                        // 5000 ms and requests taking 1800 ms each, the loop ends
                                        // after the third request, at 5400 ms.
                                        uploadEndTime = System.currentTimeMillis();
                                        uploadCount++;
                                        Logger.info(TAG, "upload count:" + uploadCount);
                                        // Cost time
                                        uploadCost = uploadEndTime - uploadStartTime;
                                    }
                                    // Same formula as the download: in the example above,
                                    // 6,291,492 bytes in 5400 ms give 9,320,728 b/s, stored as
                                    // 9102.
                                    if (StringUtils.isEmpty(staSpeedResult.getUpLoadErrorCode())) {
                                        long uploadSpeed = uploadBytes * 8 * 1000 / uploadCost;
                                        staSpeedResult.setUpLoadSpeed(String.valueOf(uploadSpeed / 1024));
                                        Logger.info(TAG, "uploadSpeed: " + uploadSpeed + "b/s");
                                        staSpeedResult.setUpLoadBytes(String.valueOf(uploadBytes));
                                        staSpeedResult.setUpLoadErrorCode("200");
                                    }
                                } else {
                                    // No address means no request is sent; the error code stays
                                    // empty, so the check below also leaves the upload FAILED.
                                    Logger.warn(TAG, "uploadRemoteAddrs empty");
                                    staSpeedResult.setUpLoadStatus(UpLoadStatus.FAILED);
                                }
                                // FINISHED only when the success branch above stored "200"; any
                                // other code means FAILED.
                                if ("200".equals(staSpeedResult.getUpLoadErrorCode())) {
                                    staSpeedResult.setUpLoadStatus(UpLoadStatus.FINISHED);
                                } else {
                                    staSpeedResult.setUpLoadStatus(UpLoadStatus.FAILED);
                                }
                            }
                            // Marks normal completion; the finally block sets it again so the
                            // timer sees completion even after an exception.
                            uploadFinished = true;
                            staSpeedResult.setReportTime(String.valueOf(System.currentTimeMillis()));
                            Logger.info(TAG, "uploadTest finished");
                        } catch (UnsupportedEncodingException e) {
                            Logger.error(TAG, "UnsupportedEncodingException", e);
                        } catch (ProtocolException e) {
                            Logger.error(TAG, "UnsupportedEncodingException", e);
                        } catch (MalformedURLException e) {
                            Logger.error(TAG, "UnsupportedEncodingException", e);
                        } catch (SocketTimeoutException e) {
                            // Code 1003 is used only if upload is not yet marked finished;
                            // SocketTimeoutException and ConnectException must stay above the
                            // IOException clause, since they are its subclasses.
                            if (!uploadFinished) {
                                staSpeedResult.setUpLoadErrorCode("HomeGatewayService.sdk.1003");
                            }
                        } catch (ConnectException e) {
                            // Connection failures map to 1007 and other I/O errors to 1005.
                            staSpeedResult.setUpLoadErrorCode("HomeGatewayService.sdk.1007");
                            Logger.error(TAG, "ConnectException", e);
                        } catch (IOException e) {
                            staSpeedResult.setUpLoadErrorCode("HomeGatewayService.sdk.1005");
                            Logger.error(TAG, "IOException", e);
                        } finally {
                            // An exit that skipped the normal completion, with the upload already
                            // begun, ends as FAILED with 1001 unless a more specific code was set;
                            // with the switch off, the status stays NOTSTARTED.
                            if (!uploadFinished && !staSpeedResult.getUpLoadStatus().getValue()
                                    .equals(UpLoadStatus.NOTSTARTED.getValue())) {
                                staSpeedResult.setUpLoadStatus(UpLoadStatus.FAILED);
                                if (StringUtils.isEmpty(staSpeedResult.getUpLoadErrorCode())) {
                                    staSpeedResult.setUpLoadErrorCode("HomeGatewayService.sdk.1001");
                                }
                            }
                            // Always set, so the timer's wait for both flags cannot stall on an
                            // upload failure.
                            uploadFinished = true;
                        }
                    }

                    // One download worker: it opens its own GET to the first download address and
                    // reads until the end of the stream or until the shared elapsed time reaches
                    // durationMillis; every outcome counts the worker as finished.
                    final class DownloadTask implements Runnable {

                        @Override
                        public void run() {
                            try {
                                // Every worker sets TESTING, so the status shows TESTING while any
                                // worker runs unless a failure overwrote it.
                                staSpeedResult.setDownLoadStatus(DownLoadStatus.TESTING);
                                // New Url object
                                URL url = new URL(staServerTestParam.getDownLoadRemoteAddrs().get(0).getRemoteAddr());
                                // Turn on the connection
                                HttpURLConnection con = (HttpURLConnection) FirebasePerfUrlConnection
                                        .instrument(url.openConnection());
                                // Set the requested parameters
                                con.setRequestMethod("GET");
                                con.setDoInput(true);
                                con.setUseCaches(false);
                                con.setConnectTimeout(30000);
                                con.setRequestProperty("Content-type", "multipart-formdata");
                                // getResponseCode sends the request. A 404 maps to 1006 and any
                                // other non-2xx code to 1001; the error code field is shared, so
                                // the last failing worker's code remains.
                                int responseCode = con.getResponseCode();
                                if (responseCode / 100 != 2) {
                                    if (responseCode == Integer.parseInt("404")) {
                                        staSpeedResult.setDownLoadErrorCode("HomeGatewayService.sdk.1006");
                                    } else {
                                        staSpeedResult.setDownLoadErrorCode("HomeGatewayService.sdk.1001");
                                    }
                                    staSpeedResult.setDownLoadStatus(DownLoadStatus.FAILED);
                                    con.disconnect();
                                } else {
                                    // try-with-resources closes the stream on every exit,
                                    // including when the time limit ends the loop.
                                    try (BufferedInputStream bis = new BufferedInputStream(con.getInputStream())) {
                                        // Define a buffer
                                        byte[] buff = new byte[1024];
                                        // Define the read length
                                        int line;
                                        // The read happens before the time check, so the chunk
                                        // read after the limit passes is not counted. Because
                                        // downloadEndTime is shared, once any worker's read pushes
                                        // it past durationMillis, every worker stops at its next
                                        // read.
                                        while ((line = bis.read(buff)) != -1 && (downloadEndTime - downloadStartTime < durationMillis)) {
                                            synchronized (downloadLock) {
                                                downloadBytes += line;
                                                downloadEndTime = System.currentTimeMillis();
                                            }
                                        }
                                    }
                                }
                            } catch (MalformedURLException e) {
                                // A bad URL maps to 1001; a socket timeout maps to 1003 only while
                                // the download is not yet marked finished.
                                staSpeedResult.setDownLoadErrorCode("HomeGatewayService.sdk.1001");
                                Logger.error(TAG, "MalformedURLException", e);
                            } catch (SocketTimeoutException e) {
                                if (!downloadFinished) {
                                    staSpeedResult.setDownLoadErrorCode("HomeGatewayService.sdk.1003");
                                }
                                Logger.error(TAG, "SocketTimeoutException", e);
                            } catch (ConnectException e) {
                                // ConnectException maps to 1007 and any other I/O error to 1005;
                                // as with the upload, these catches must precede IOException.
                                staSpeedResult.setDownLoadErrorCode("HomeGatewayService.sdk.1007");
                                Logger.error(TAG, "ConnectException", e);
                            } catch (IOException e) {
                                staSpeedResult.setDownLoadErrorCode("HomeGatewayService.sdk.1005");
                                Logger.error(TAG, "IOException", e);
                            } finally {
                                // Counted in finally so the wait loop in run always reaches three
                                // finished workers.
                                incrementFinished();
                            }
                        }

                        /**
                         * Each worker is its own instance, so the method's own lock does not
                         * coordinate workers; the shared downloadLock does.
                         */
                        private synchronized void incrementFinished() {
                            synchronized (downloadLock) {
                                finishedWorkers++;
                            }
                        }
                    }
                });
        // The first check runs after 5 seconds and then every 3 seconds until a start callback or
        // stopTest cancels the timer.
        long delay = 5000;
        // 间隔时间
        long inrerval = 3000;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Nothing happens until both local phases report finished, so the gateway test
                // always starts after the local one.
                if (uploadFinished && downloadFinished) {
                    taskStarted = true;
                    // needRemoteTest is cleared before the request so later ticks do not send it
                    // again while it is outstanding; with an empty parameter list the timer keeps
                    // ticking.
                    if (!startSegmentSpeedTestParams.isEmpty() && needRemoteTest) {
                        remoteRequest = true;
                        needRemoteTest = false;
                        HwNetopenMobileSDK.getService(ISegmentTestSpeedService.class)
                                .startSegmentSpeedTest(deviceId, startSegmentSpeedTestParams, new Callback<StartSegmentSpeedTestResult>() {
                                    @Override
                                    public void handle(StartSegmentSpeedTestResult startSegmentSpeedTestResult) {
                                        // The task id is stored under the current taskTimeMills so
                                        // stopTest can translate that key into the gateway id.
                                        String taskId = startSegmentSpeedTestResult.getTaskID();
                                        Logger.info(TAG, "start plugin speed test success");
                                        if (!StringUtils.isEmpty(taskId)) {
                                            taskIdMap.put(taskTimeMills, taskId);
                                            segmentSpeedResult.setOntStartUpStatus("0");
                                            segmentSpeedResult.setOntTaskId(taskId);
                                        } else {
                                            Logger.error(TAG, "plugin speed test taskId empty");
                                            segmentSpeedResult.setOntStartUpStatus("-1");
                                        }
                                        // The timer is cancelled in both outcomes, since the one
                                        // start request has been answered.
                                        timer.cancel();
                                    }

                                    @Override
                                    public void exception(ActionException e) {
                                        Logger.error(TAG, "start plugin speed test failed", e);
                                        // The gateway's error code becomes the ONT start-up status
                                        // that callers read from the shared result.
                                        segmentSpeedResult.setOntStartUpStatus(e.getErrorCode());
                                        timer.cancel();
                                    }
                                });
                    }
                }
            }
        }, delay, inrerval);
    }
}
