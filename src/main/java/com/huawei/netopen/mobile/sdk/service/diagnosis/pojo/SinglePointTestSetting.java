/*
 * Holds eight boolean switches that choose which parts of a single-point test run: wifi info,
 * neighbor interference, same- and adjacent-frequency checks, ping, HTTP get, HTTP download and
 * FTP download. Every switch starts true. The switches travel between components as one fixed-size
 * boolean array in a Parcel, and can be written out as flat JSON with one key per switch. No code
 * here reads JSON back in.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Diagnosis
 */
public class SinglePointTestSetting implements Parcelable, IJSONObject {
    /**
     * Rebuilds the settings from the single boolean array written by writeToParcel. Each index is
     * tied to one flag, so the two methods must keep the same eight-slot layout.
     * Parcel.readBooleanArray expects the stored length to equal this array's length.
     */
    public static final Parcelable.Creator<SinglePointTestSetting> CREATOR = new Parcelable.Creator<SinglePointTestSetting>() {
        @Override
        public SinglePointTestSetting createFromParcel(Parcel in) {
            SinglePointTestSetting singlePointTestSetting = new SinglePointTestSetting();
            boolean[] booleanArray = new boolean[8];
            in.readBooleanArray(booleanArray);
            singlePointTestSetting.setWifiInfo(booleanArray[0]);
            singlePointTestSetting.setNeighborInterference(booleanArray[1]);
            singlePointTestSetting.setSameFrequency(booleanArray[2]);
            singlePointTestSetting.setAdjacentFrequency(booleanArray[3]);
            singlePointTestSetting.setPingDetect(booleanArray[4]);
            singlePointTestSetting.setHttpGetDetect(booleanArray[5]);
            singlePointTestSetting.setHttpDownloadDetect(booleanArray[6]);
            singlePointTestSetting.setFtpDownloadDetect(booleanArray[7]);
            return singlePointTestSetting;
        }

        @Override
        public SinglePointTestSetting[] newArray(int size) {
            return new SinglePointTestSetting[size];
        }
    };
    /**
     * Every flag defaults to true, so a new setting enables every test item until one is switched
     * off.
     */
    private boolean wifiInfo = true;

    private boolean neighborInterference = true;

    private boolean sameFrequency = true;

    private boolean adjacentFrequency = true;

    private boolean pingDetect = true;

    private boolean httpGetDetect = true;

    private boolean httpDownloadDetect = true;

    private boolean ftpDownloadDetect = true;

    public SinglePointTestSetting() {
    }

    public boolean isWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(boolean wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public boolean isNeighborInterference() {
        return neighborInterference;
    }

    public void setNeighborInterference(boolean neighborInterference) {
        this.neighborInterference = neighborInterference;
    }

    public boolean isSameFrequency() {
        return sameFrequency;
    }

    public void setSameFrequency(boolean sameFrequency) {
        this.sameFrequency = sameFrequency;
    }

    public boolean isAdjacentFrequency() {
        return adjacentFrequency;
    }

    public void setAdjacentFrequency(boolean adjacentFrequency) {
        this.adjacentFrequency = adjacentFrequency;
    }

    public boolean isPingDetect() {
        return pingDetect;
    }

    public void setPingDetect(boolean pingDetect) {
        this.pingDetect = pingDetect;
    }

    public boolean isHttpGetDetect() {
        return httpGetDetect;
    }

    public void setHttpGetDetect(boolean httpGetDetect) {
        this.httpGetDetect = httpGetDetect;
    }

    public boolean isHttpDownloadDetect() {
        return httpDownloadDetect;
    }

    public void setHttpDownloadDetect(boolean httpDownloadDetect) {
        this.httpDownloadDetect = httpDownloadDetect;
    }

    public boolean isFtpDownloadDetect() {
        return ftpDownloadDetect;
    }

    public void setFtpDownloadDetect(boolean ftpDownloadDetect) {
        this.ftpDownloadDetect = ftpDownloadDetect;
    }

    /**
     * Keys match the field names exactly. A JSONException is only logged, and whatever was filled
     * so far is returned.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("wifiInfo", this.wifiInfo);
            obj.put("neighborInterference", this.neighborInterference);
            obj.put("sameFrequency", this.sameFrequency);
            obj.put("adjacentFrequency", this.adjacentFrequency);
            obj.put("pingDetect", this.pingDetect);
            obj.put("httpGetDetect", this.httpGetDetect);
            obj.put("httpDownloadDetect", this.httpDownloadDetect);
            obj.put("ftpDownloadDetect", this.ftpDownloadDetect);
        } catch (JSONException ex) {
            Logger.error("SinglePointTestSetting", "toJSONObject JSONException");
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        // Index layout: 0 wifiInfo, 1 neighborInterference, 2 sameFrequency, 3 adjacentFrequency,
        // 4 pingDetect, 5 httpGetDetect, 6 httpDownloadDetect, 7 ftpDownloadDetect. CREATOR reads
        // it back with the same mapping.
        boolean[] booleanArray = new boolean[8];
        booleanArray[0] = this.wifiInfo;
        booleanArray[1] = this.neighborInterference;
        booleanArray[2] = this.sameFrequency;
        booleanArray[3] = this.adjacentFrequency;
        booleanArray[4] = this.pingDetect;
        booleanArray[5] = this.httpGetDetect;
        booleanArray[6] = this.httpDownloadDetect;
        booleanArray[7] = this.ftpDownloadDetect;
        dest.writeBooleanArray(booleanArray);
    }
}
