/*
 * Carries the figures of one HTTP test on top of what BaseResult holds: rate, total time, file
 * size, connection delay and transmission delay. Each is a plain int with its own setter and
 * getter, left at 0 until set, and the class applies no unit or range of its own.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.BaseResult;
import org.json.JSONObject;

/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class HttpResult extends BaseResult implements ICloudJSONObject {
    /**
     * Stays 0 unless setRate is called, so a reader cannot tell an unset rate from a measured 0.
     */
    private int rate;
    private int totalTime;
    private int fileSize;
    private int connectionDelay;
    private int transmissionDelay;

    public int getRate() {
        return rate;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setConnectionDelay(int connectionDelay) {
        this.connectionDelay = connectionDelay;
    }

    public void setTransmissionDelay(int transmissionDelay) {
        this.transmissionDelay = transmissionDelay;
    }



    public int getTotalTime() {
        return totalTime;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getConnectionDelay() {
        return connectionDelay;
    }

    public int getTransmissionDelay() {
        return transmissionDelay;
    }
}
