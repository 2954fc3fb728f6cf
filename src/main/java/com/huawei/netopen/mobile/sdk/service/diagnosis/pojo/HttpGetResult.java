package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class HttpGetResult {
    private int connectionDelay;
    private int totalTime;
    private int fileSize;
    private int rate;
    private int transmissionDelay;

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

    public String toJSONObject() {
        // GEN
        return null;
    }

    public int getConnectionDelay() {
        return connectionDelay;
    }

    public JSONObject toCloudJSONObject() {
        // GEN
        return null;
    }
}
