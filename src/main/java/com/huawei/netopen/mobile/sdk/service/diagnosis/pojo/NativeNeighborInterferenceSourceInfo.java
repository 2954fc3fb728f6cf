package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NeighborInterferenceSource;
import java.util.List;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class NativeNeighborInterferenceSourceInfo {
    private List<NeighborInterferenceSource> neighborInterferenceSourceList;
    private int sameFrequencyCount;
    private int adjacentFrequencyCount;
    private int currentChannel;
    private String currentBssid;
    private int interferenceValue;
    private NeighborInterference neighborInterference;

    public void setNeighborInterferenceSourceList(List<NeighborInterferenceSource> neighborInterferenceSourceList) {
        this.neighborInterferenceSourceList = neighborInterferenceSourceList;
    }

    public void setSameFrequencyCount(int sameFrequencyCount) {
        this.sameFrequencyCount = sameFrequencyCount;
    }

    public void setAdjacentFrequencyCount(int adjacentFrequencyCount) {
        this.adjacentFrequencyCount = adjacentFrequencyCount;
    }

    public void setCurrentChannel(int currentChannel) {
        this.currentChannel = currentChannel;
    }

    public void setCurrentBssid(String currentBssid) {
        this.currentBssid = currentBssid;
    }

    public int getCurrentChannel() {
        return currentChannel;
    }

    public List<NeighborInterferenceSource> getNeighborInterferenceSourceList() {
        return neighborInterferenceSourceList;
    }

    public String getCurrentBssid() {
        return currentBssid;
    }

    public void setInterferenceValue(int interferenceValue) {
        this.interferenceValue = interferenceValue;
    }

    public String toJSONObject() {
        // GEN
        return null;
    }

    public void setNeighborInterference(NeighborInterference neighborInterference) {
        this.neighborInterference = neighborInterference;
    }

    public JSONObject toCloudJSONObject() {
        // GEN
        return null;
    }

    public enum NeighborInterference {
        NOONE, NORMAL, POOR, STRONG;
    }

    public NativeNeighborInterferenceSourceInfo() {
    }

    public NativeNeighborInterferenceSourceInfo(JSONObject json) {
        // GEN
    }

    public int getSameFrequencyCount() {
        return sameFrequencyCount;
    }

    public int getAdjacentFrequencyCount() {
        return adjacentFrequencyCount;
    }

    public int getInterferenceValue() {
        return interferenceValue;
    }

    public NeighborInterference getNeighborInterference() {
        return neighborInterference;
    }
}
