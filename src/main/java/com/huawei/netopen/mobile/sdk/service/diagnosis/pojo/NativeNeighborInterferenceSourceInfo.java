/*
 * Holds the neighbor-interference figures of one Wi-Fi test: the interfering neighbors, counts of
 * same-frequency and adjacent-frequency neighbors, the current channel and BSSID, an interference
 * value and its class. An instance is either filled field by field through the setters, or built
 * from a JSONObject. In that case the second constructor turns the JSONObject back into text,
 * parses it with fastjson into a temporary instance, and copies that instance's fields.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.alibaba.fastjson.JSON;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NeighborInterferenceSource;
import java.util.List;
import org.json.JSONObject;

/**
 * A Wi-Fi test figure; written to JSON by field name, and read back from it.
 */
public class NativeNeighborInterferenceSourceInfo implements ICloudJSONObject {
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


    public void setNeighborInterference(NeighborInterference neighborInterference) {
        this.neighborInterference = neighborInterference;
    }


    /**
     * Read from JSON through fastjson, which by default matches enum constants by name, so
     * renaming a constant changes which text it accepts.
     */
    public enum NeighborInterference {
        NOONE, NORMAL, POOR, STRONG;
    }

    /**
     * Gives fastjson an instance to fill during the parse in the JSON constructor, and gives
     * callers an empty one to fill through the setters.
     */
    public NativeNeighborInterferenceSourceInfo() {
    }

    /**
     * A null json leaves every field at its default: a null list, BSSID and class, and 0 for the
     * counts, channel and value. Keys absent from the JSON also leave their fields at the default.
     */
    public NativeNeighborInterferenceSourceInfo(JSONObject json) {
        // Fields come from the keys of the same name, as toJSONObject writes them.
        NativeNeighborInterferenceSourceInfo source = json == null ? null : JSON.parseObject(json.toString(), NativeNeighborInterferenceSourceInfo.class);
        // Guards against parseObject yielding null; in that case the fields keep their defaults.
        if (source != null) {
            // The list reference is taken over, not copied; the parsed instance is dropped when
            // the constructor ends, so only this object holds the list.
            this.neighborInterferenceSourceList = source.neighborInterferenceSourceList;
            this.sameFrequencyCount = source.sameFrequencyCount;
            this.adjacentFrequencyCount = source.adjacentFrequencyCount;
            this.currentChannel = source.currentChannel;
            this.currentBssid = source.currentBssid;
            this.interferenceValue = source.interferenceValue;
            this.neighborInterference = source.neighborInterference;
        }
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
