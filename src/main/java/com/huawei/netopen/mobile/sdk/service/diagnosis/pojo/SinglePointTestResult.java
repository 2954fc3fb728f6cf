/*
 * Holds the outcome of one single-point network diagnosis: ping, HTTP get, HTTP download and FTP
 * download measurements, neighbor interference data, per-item scores and a total score. An
 * instance is built from local JSON by the JSONObject constructor or from a Parcel through
 * CREATOR. It is written back out in three forms: local JSON with camelCase keys from
 * toJSONObject, cloud JSON with hyphenated keys from toCloudJSONObject (through putCloudFields and
 * appendTestItemDetails), and a Parcel from writeToParcel. Progress is tracked separately:
 * setTotalProgressWeight must be called before plusProgress, or the increments do nothing.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Diagnosis
 */
public class SinglePointTestResult implements Parcelable, ICloudJSONObject, IJSONObject {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. wifiInfo, neighborInterferenceSourceInfo, progress, progressStatus
     * and totalProgressWeight are not in the parcel, so they come back null or zero.
     */
    public static final Parcelable.Creator<SinglePointTestResult> CREATOR = new Parcelable.Creator<SinglePointTestResult>() {
        @Override
        public SinglePointTestResult createFromParcel(Parcel in) {
            SinglePointTestResult singlePointTestResult = new SinglePointTestResult();
            // writeToParcel writes a null id as 0, so after a round trip the id is 0L rather than
            // null.
            singlePointTestResult.setId(in.readLong());
            singlePointTestResult.setTestPosition((SingleTestPosition) in.readValue(SingleTestPosition.class.getClassLoader()));
            // setTestDate ignores null and clones a non-null Date, so a date that was unset before
            // parceling stays null.
            singlePointTestResult.setTestDate((Date) in.readValue(Date.class.getClassLoader()));
            singlePointTestResult.setPingResult((WiFiTestPingResult) in.readValue(WiFiTestPingResult.class.getClassLoader()));
            singlePointTestResult.setHttpGetResult((HttpGetResult) in.readValue(HttpGetResult.class.getClassLoader()));
            singlePointTestResult.setHttpDownloadResult((HttpDownloadResult) in.readValue(HttpDownloadResult.class.getClassLoader()));
            singlePointTestResult.setFtpDownloadResult((HttpResult) in.readValue(HttpResult.class.getClassLoader()));
            singlePointTestResult.setSuggestHTMLList(in.readArrayList(String.class.getClassLoader()));
            singlePointTestResult.setGroup((WiFiTestGroup) in.readValue(WiFiTestGroup.class.getClassLoader()));
            // readHashMap gives an untyped map; TestItemResult's class loader is passed so its
            // values can be rebuilt as TestItemResult.
            singlePointTestResult.setTestItemResult(in.readHashMap(TestItemResult.class.getClassLoader()));
            singlePointTestResult.setTotalScore(in.readInt());
            singlePointTestResult.setQualifiedRate(in.readFloat());

            return singlePointTestResult;
        }

        @Override
        public SinglePointTestResult[] newArray(int size) {
            return new SinglePointTestResult[size];
        }
    };

    private NativeWifiInfo wifiInfo;
    private List<String> suggestHTMLList;
    private Long id;
    private SingleTestPosition testPosition;
    private Date testDate;
    private WiFiTestPingResult pingResult;
    private HttpGetResult httpGetResult;
    private HttpDownloadResult httpDownloadResult;
    private HttpResult ftpDownloadResult;
    private WiFiTestGroup group;
    private int totalScore;
    /**
     * Keys are test item names. appendTestItemDetails compares them with TestItemName constant
     * names to decide which measurement becomes each item's cloud parameter.
     */
    private Map<String, TestItemResult> testItemResult;
    private NativeNeighborInterferenceSourceInfo neighborInterferenceSourceInfo;

    private float qualifiedRate;

    /**
     * Only grows through plusProgress or is replaced through setProgress; toJSONObject includes
     * it, but the parcel does not.
     */
    private int progress;

    private ProgressStatus progressStatus;

    /**
     * Divisor used by plusProgress; while it stays 0, plusProgress has no effect.
     */
    private int totalProgressWeight;

    public SinglePointTestResult() {

    }

    /**
     * obj must be non-null because obj.toString() is called first. Missing keys fall back to
     * defaults: id becomes 0, totalScore becomes 0, and testItemResult becomes an empty map, never
     * null.
     */
    public SinglePointTestResult(JSONObject obj) {
        Logger.info("SinglePointTestResult", "obj=" + obj.toString());
        this.id = obj.optLong("id");
        // testPosition is built from any JSON object, even an empty one. The wifi and measurement
        // sections below also require isValidObject to pass.
        JSONObject generalSettingJsonObj = obj.optJSONObject("testPosition");
        if (generalSettingJsonObj != null) {
            this.testPosition = new SingleTestPosition(generalSettingJsonObj);
        }
        JSONObject wifiInfoObj = obj.optJSONObject("wifiInfo");
        if (isValidObject(wifiInfoObj)) {
            this.wifiInfo = new NativeWifiInfo(wifiInfoObj);
        }

        // optString yields an empty string when the key is absent, and that string is passed to
        // Util.getTime.
        this.testDate = Util.getTime(obj.optString("testDate"));

        JSONObject pingResultObj = obj.optJSONObject("pingResult");
        if (isValidObject(pingResultObj)) {
            // Only networkTimeout, packetLossProbability and ttl are read; optLong and optInt give
            // 0 for absent keys.
            WiFiTestPingResult pingResult = new WiFiTestPingResult();
            pingResult.setNetworkTimeout(pingResultObj.optLong("networkTimeout"));
            pingResult.setPacketLossProbability(pingResultObj.optInt("packetLossProbability"));
            pingResult.setTtl(pingResultObj.optInt("ttl"));
            this.pingResult = pingResult;
        }

        JSONObject httpGetResultObj = obj.optJSONObject("httpGetResult");

        if (isValidObject(httpGetResultObj)) {
            HttpGetResult httpGetResult = new HttpGetResult();
            httpGetResult.setTotalTime(httpGetResultObj.optInt("totalTime"));
            httpGetResult.setFileSize(httpGetResultObj.optInt("fileSize"));
            httpGetResult.setRate(httpGetResultObj.optInt("rate"));
            httpGetResult.setConnectionDelay(httpGetResultObj.optInt("connectionDelay"));
            httpGetResult.setTransmissionDelay(httpGetResultObj.optInt("transmissionDelay"));
            this.httpGetResult = httpGetResult;
        }

        JSONObject httpDownloadResultObj = obj.optJSONObject("httpDownloadResult");
        if (isValidObject(httpDownloadResultObj)) {
            HttpDownloadResult httpDownloadResult = new HttpDownloadResult();
            httpDownloadResult.setTotalTime(httpDownloadResultObj.optInt("totalTime"));
            httpDownloadResult.setFileSize(httpDownloadResultObj.optInt("fileSize"));
            httpDownloadResult.setRate(httpDownloadResultObj.optInt("rate"));
            httpDownloadResult.setConnectionDelay(httpDownloadResultObj.optInt("connectionDelay"));
            httpDownloadResult.setTransmissionDelay(httpDownloadResultObj.optInt("transmissionDelay"));
            this.httpDownloadResult = httpDownloadResult;
        }

        // The FTP section is stored as a plain HttpResult but fills the same five fields as the
        // two HTTP sections above.
        JSONObject ftpDownloadResultObj = obj.optJSONObject("ftpDownloadResult");
        if (isValidObject(ftpDownloadResultObj)) {
            HttpResult ftpDownloadResult = new HttpResult();
            ftpDownloadResult.setTotalTime(ftpDownloadResultObj.optInt("totalTime"));
            ftpDownloadResult.setFileSize(ftpDownloadResultObj.optInt("fileSize"));
            ftpDownloadResult.setRate(ftpDownloadResultObj.optInt("rate"));
            ftpDownloadResult.setConnectionDelay(ftpDownloadResultObj.optInt("connectionDelay"));
            ftpDownloadResult.setTransmissionDelay(ftpDownloadResultObj.optInt("transmissionDelay"));
            this.ftpDownloadResult = ftpDownloadResult;
        }

        // Read from the key neighborInterference without the isValidObject size check, so even an
        // empty object creates an instance.
        JSONObject neighborInterferenceObj = obj.optJSONObject("neighborInterference");
        if (neighborInterferenceObj != null) {
            this.neighborInterferenceSourceInfo = new NativeNeighborInterferenceSourceInfo(neighborInterferenceObj);
        }

        // optString returns an empty string for a missing key, so valueOf is only called when
        // group actually holds text.
        if (!StringUtils.isEmpty(obj.optString("group"))) {
            this.group = WiFiTestGroup.valueOf(obj.optString("group"));
        }

        Map<String, TestItemResult> map = new HashMap<String, TestItemResult>();

        JSONObject testItemResultJsonObject = obj.optJSONObject("testItemResult");
        // Entries whose value is not a JSON object are skipped, so the map holds only parsable
        // items.
        if (testItemResultJsonObject != null) {
            @SuppressWarnings("unchecked")
            Iterator<String> iterator = testItemResultJsonObject.keys();
            while (iterator.hasNext()) {
                String key = String.valueOf(iterator.next());
                JSONObject resultJsonObject = testItemResultJsonObject.optJSONObject(key);
                if (resultJsonObject != null) {
                    map.put(key, new TestItemResult(resultJsonObject));
                }
            }
        }

        this.testItemResult = map;
        this.totalScore = obj.optInt("totalScore");

    }

    /**
     * Counts an object as present only when it has more than two keys. For example,
     * {"rate":5,"ttl":1} has length 2 and is treated as absent. The empty objects that
     * toJSONObject writes for null sections therefore read back as null.
     */
    private static boolean isValidObject(JSONObject obj) {
        return (obj != null && obj.length() > 2);
    }

    public NativeWifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(NativeWifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public List<String> getSuggestHTMLList() {
        return suggestHTMLList;
    }

    public void setSuggestHTMLList(List<String> suggestHTMLList) {
        this.suggestHTMLList = suggestHTMLList;
    }

    public WiFiTestPingResult getPingResult() {
        return pingResult;
    }

    public void setPingResult(WiFiTestPingResult pingResult) {
        this.pingResult = pingResult;
    }

    public HttpGetResult getHttpGetResult() {
        return httpGetResult;
    }

    public void setHttpGetResult(HttpGetResult httpGetResult) {
        this.httpGetResult = httpGetResult;
    }

    public void setHttpDownloadResult(HttpDownloadResult httpDownloadResult) {
        this.httpDownloadResult = httpDownloadResult;
    }

    public HttpDownloadResult getHttpDownloadResult() {
        return httpDownloadResult;
    }

    public HttpResult getFtpDownloadResult() {
        return ftpDownloadResult;
    }

    public void setFtpDownloadResult(HttpResult ftpDonwloadResult) {
        this.ftpDownloadResult = ftpDonwloadResult;
    }

    public Map<String, TestItemResult> getTestItemResult() {
        return testItemResult;
    }

    public void setTestItemResult(Map<String, TestItemResult> testItemResult) {
        this.testItemResult = testItemResult;
    }

    public WiFiTestGroup getGroup() {
        return group;
    }

    public void setGroup(WiFiTestGroup group) {
        this.group = group;
    }

    public Date getTestDate() {
        // Hands out a copy so callers cannot change the stored date through the returned object.
        return null == testDate ? null : (Date) testDate.clone();
    }

    public void setTestDate(Date testDate) {
        // A null argument is ignored, so this setter cannot clear an existing date. A non-null
        // date is cloned so later changes by the caller do not leak in.
        if (null != testDate) {
            this.testDate = (Date) testDate.clone();
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public SingleTestPosition getTestPosition() {
        return testPosition;
    }

    public void setTestPosition(SingleTestPosition testPosition) {
        this.testPosition = testPosition;
    }

    public NativeNeighborInterferenceSourceInfo getNeighborInterferenceSourceInfo() {
        return neighborInterferenceSourceInfo;
    }

    public void setNeighborInterferenceSourceInfo(NativeNeighborInterferenceSourceInfo neighborInterferenceSourceInfo) {
        this.neighborInterferenceSourceInfo = neighborInterferenceSourceInfo;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ProgressStatus getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(ProgressStatus progressStatus) {
        this.progressStatus = progressStatus;
    }

    public void setTotalProgressWeight(int totalProgressWeight) {
        this.totalProgressWeight = totalProgressWeight;
    }

    /**
     * Adds the integer quotient 190 / totalProgressWeight on each call. For example, with weight 4
     * each call adds 47, so four calls reach 188. A weight of 0 or below leaves progress
     * unchanged.
     */
    public void plusProgress() {
        if (totalProgressWeight > 0) {
            progress += 190 / totalProgressWeight;
        }
    }

    public void setQualifiedRate(float qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
    }

    public float getQualifiedRate() {
        return qualifiedRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match CREATOR.createFromParcel field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A primitive long slot cannot hold null, so a null id is written as 0.
        dest.writeLong(null == id ? 0L : id);
        dest.writeValue(testPosition);
        dest.writeValue(testDate);
        dest.writeValue(pingResult);
        dest.writeValue(httpGetResult);
        dest.writeValue(httpDownloadResult);
        dest.writeValue(ftpDownloadResult);
        dest.writeList(suggestHTMLList);
        dest.writeValue(group);
        dest.writeMap(testItemResult);
        dest.writeInt(totalScore);
        dest.writeFloat(qualifiedRate);
    }

    /**
     * Every sub-object key is always written: an absent part becomes an empty JSON object or
     * array. Combined with isValidObject in the constructor, those empty objects read back as
     * null. A JSONException is logged and the partly filled object is still returned.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {

            // org.json's put removes the key when the value is null, so a null id leaves no id key
            // in the result.
            obj.put("id", id);

            if (null != testPosition) {
                obj.put("testPosition", testPosition.toJSONObject());
            } else {
                obj.put("testPosition", new JSONObject());
            }
            if (null != wifiInfo) {
                obj.put("wifiInfo", wifiInfo.toJSONObject());
            } else {
                obj.put("wifiInfo", new JSONObject());
            }

            // The Date-to-string conversion goes through Util.getTime, the counterpart of the
            // parsing call in the constructor.
            obj.put("testDate", Util.getTime(testDate));

            if (null != suggestHTMLList) {
                // Each element is cast to String, so the list must contain only strings.
                org.json.JSONArray ja = new org.json.JSONArray();
                for (Object o : suggestHTMLList) {
                    ja.put((String) o);
                }
                obj.put("suggestHTMLList", ja);
            } else {
                obj.put("suggestHTMLList", new org.json.JSONArray());
            }

            if (null != pingResult) {
                obj.put("pingResult", pingResult.toJSONObject());
            } else {
                obj.put("pingResult", new JSONObject());
            }

            if (null != httpGetResult) {
                obj.put("httpGetResult", httpGetResult.toJSONObject());
            } else {
                obj.put("httpGetResult", new JSONObject());
            }

            if (null != httpDownloadResult) {
                obj.put("httpDownloadResult", httpDownloadResult.toJSONObject());
            } else {
                obj.put("httpDownloadResult", new JSONObject());
            }

            if (null != ftpDownloadResult) {
                obj.put("ftpDownloadResult", ftpDownloadResult.toJSONObject());
            } else {
                obj.put("ftpDownloadResult", new JSONObject());
            }

            if (null != neighborInterferenceSourceInfo) {
                obj.put("neighborInterference", neighborInterferenceSourceInfo.toJSONObject());
            } else {
                obj.put("neighborInterference", new JSONObject());
            }

            // A null group removes the key, for the same reason as id.
            obj.put("group", group);

            JSONObject testItemResultJsonObj = new JSONObject();

            // A null map is iterated as an empty one. A null entry value is written as an empty
            // object, so its key is kept.
            for (Map.Entry<String, TestItemResult> m : (null == testItemResult ? new HashMap<String, TestItemResult>() : testItemResult).entrySet()) {
                if (null == m.getValue()) {
                    testItemResultJsonObj.put(m.getKey(), new JSONObject());
                } else {
                    JSONObject testItemResultJsonObj_ = m.getValue().toJSONObject();
                    testItemResultJsonObj.put(m.getKey(), testItemResultJsonObj_);
                }

            }

            obj.put("testItemResult", testItemResultJsonObj);
            obj.put("totalScore", totalScore);
            // progress is written here, but the constructor does not read it back; progressStatus
            // is written by enum name only when it is set.
            obj.put("progress", progress);
            if (null != progressStatus) {
                obj.put("progressStatus", progressStatus.name());
            }
        } catch (JSONException ex) {
            Logger.error("SinglePointTestResult JSONException", ex.getMessage());
        }
        return obj;
    }

    /**
     * Builds the cloud form in order: id and total-score, then the shared fields from
     * putCloudFields, then the test-item-details array. It has no top-level group, progress or
     * measurement keys, because measurements travel inside each item's parameter.
     */
    @Override
    public JSONObject toCloudJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("total-score", totalScore);
            putCloudFields(obj);
            JSONArray jsonArray = new JSONArray();
            appendTestItemDetails(jsonArray);
            obj.put("test-item-details", jsonArray);
        } catch (JSONException ex) {
            Logger.error("SinglePointTestResult JSONException", ex.getMessage());
        }
        return obj;
    }

    /**
     * Missing position, wifi info or suggestions become an empty object or array, so those keys
     * always exist. test-date is the only optional key.
     */
    private void putCloudFields(JSONObject obj) throws JSONException {
        if (null != testPosition) {
            obj.put("test-position", testPosition.toCloudJSONObject());
        } else {
            obj.put("test-position", new JSONObject());
        }
        if (null != wifiInfo) {
            obj.put("wifi-info", wifiInfo.toCloudJSONObject());
        } else {
            obj.put("wifi-info", new JSONObject());
        }
        if (null != suggestHTMLList) {
            JSONArray jsonArray = new JSONArray();
            for (Object o : suggestHTMLList) {
                jsonArray.put((String) o);
            }
            obj.put("suggest-html-list", jsonArray);
        } else {
            obj.put("suggest-html-list", new JSONArray());
        }
        if (null != testDate) {
            // Converts milliseconds to whole seconds by integer division. For example, 1500 ms
            // becomes 1, dropping the sub-second part.
            obj.put("test-date", testDate.getTime() / 1000);
        }
    }

    /**
     * Adds one array element per non-null map entry; null values are skipped, unlike in
     * toJSONObject. Each element is the item's cloud JSON plus a name and a parameter. The
     * parameter is chosen by matching the key against a TestItemName constant name, and any
     * unmatched key gets an empty object. Element order follows the map's iteration order.
     */
    private void appendTestItemDetails(JSONArray jsonArray) throws JSONException {
        if (testItemResult != null) {
            for (Map.Entry<String, TestItemResult> m : testItemResult.entrySet()) {
                if (null != m.getValue()) {
                    JSONObject testItemResultJsonObj_ = m.getValue().toCloudJSONObject();
                    testItemResultJsonObj_.put("name", m.getKey());
                    if (m.getKey().equals(TestItemName.PING.name())) {
                        if (null != pingResult) {
                            testItemResultJsonObj_.put("parameter", pingResult.toCloudJSONObject());
                        } else {
                            testItemResultJsonObj_.put("parameter", new JSONObject());
                        }
                    } else if (m.getKey().equals(TestItemName.HTTP_GET.name())) {
                        if (null != httpGetResult) {
                            testItemResultJsonObj_.put("parameter", httpGetResult.toCloudJSONObject());
                        } else {
                            testItemResultJsonObj_.put("parameter", new JSONObject());
                        }
                    } else if (m.getKey().equals(TestItemName.HTTP_DOWNLOAD.name())) {
                        if (null != httpDownloadResult) {
                            testItemResultJsonObj_.put("parameter", httpDownloadResult.toCloudJSONObject());
                        } else {
                            testItemResultJsonObj_.put("parameter", new JSONObject());
                        }
                    } else if (m.getKey().equals(TestItemName.FTP_DOWNLOAD.name())) {
                        if (null != ftpDownloadResult) {
                            testItemResultJsonObj_.put("parameter", ftpDownloadResult.toCloudJSONObject());
                        } else {
                            testItemResultJsonObj_.put("parameter", new JSONObject());
                        }
                    } else if (m.getKey().equals(TestItemName.NEIGHBORINTERFERENCE.name())) {
                        if (null != neighborInterferenceSourceInfo) {
                            testItemResultJsonObj_.put("parameter", neighborInterferenceSourceInfo.toCloudJSONObject());
                        } else {
                            testItemResultJsonObj_.put("parameter", new JSONObject());
                        }
                    } else if (m.getKey().equals(TestItemName.CONTRACTED_BANWIDTH.name())) {
                        // Formats qualifiedRate to one decimal with US symbols, so the decimal
                        // separator is a dot whatever the device locale, then parses it back to a
                        // Float. For example, 87.46 becomes "87.5", which becomes 87.5. The
                        // pattern needs no integer digit, so 0.4 formats as ".4", which
                        // Float.valueOf still accepts.
                        testItemResultJsonObj_.put("parameter", new JSONObject().put("qualified-rate", Float.valueOf(new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US)).format(this.qualifiedRate))));
                    } else {
                        testItemResultJsonObj_.put("parameter", new JSONObject());
                    }
                    jsonArray.put(testItemResultJsonObj_);
                }
            }
        }
    }
}
