/*
 * Builds one radio band's traffic view, either from a gateway JSON entry or from the setters after
 * the no-argument constructor. The JSON constructor fills every field at once and turns the packed
 * traffic text into a list of TrafficInfo. The getters and setters then read and replace fields
 * with no checks.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.common.util.StringUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Traffic of one radio band of an AP: its channel, whether the channel is chosen automatically,
 * and the traffic seen on each channel.
 */
public class ApTrafficInfo {
    private boolean autoChannelEnable;
    private String currentChannel;
    private RadioType radioType;
    private List<TrafficInfo> trafficInfoList;
    private RadioTypeStatus radioTypeStatus;

    /**
     * Leaves trafficInfoList null and autoChannelEnable false until the setters run.
     */
    public ApTrafficInfo() {
    }

    /**
     * Reads one RFBandInfoList entry: AutoChannelEnable ("1" is on), CurrentChannel, RFBandType,
     * Enable and TraffincInfo ("channel,traffic[,apCount]" entries joined by ';').
     */
    public ApTrafficInfo(JSONObject band) {
        // Any other text counts as off, and so does a missing key, since optString then gives an
        // empty string.
        this.autoChannelEnable = "1".equals(band.optString("AutoChannelEnable"));
        this.currentChannel = band.optString("CurrentChannel");
        this.radioType = RadioType.createRadioType(band.optString("RFBandType"));
        this.radioTypeStatus = RadioTypeStatus.createRadioTypeStatus(band.optString("Enable"));
        this.trafficInfoList = new ArrayList<>();
        // A missing TraffincInfo yields one empty entry, which the length check skips, so the list
        // ends up empty rather than null.
        for (String entry : band.optString("TraffincInfo").split(";")) {
            String[] fields = entry.split(",");
            // Entries with no comma are dropped; "6,30;11,12,3" yields two items, and only the
            // second gets an AP count, of 3.
            if (fields.length < 2) {
                continue;
            }
            TrafficInfo trafficInfo = new TrafficInfo(fields[0], fields[1]);
            // A third field that fails the numeric check leaves the AP count unset instead of
            // throwing.
            if (fields.length > 2 && StringUtils.isNumeric(fields[2])) {
                trafficInfo.setApCount(Integer.parseInt(fields[2]));
            }
            trafficInfoList.add(trafficInfo);
        }
    }

    public boolean isAutoChannelEnable() {
        return autoChannelEnable;
    }

    public void setAutoChannelEnable(boolean autoChannelEnable) {
        this.autoChannelEnable = autoChannelEnable;
    }

    public String getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(String currentChannel) {
        this.currentChannel = currentChannel;
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public List<TrafficInfo> getTrafficInfoList() {
        return trafficInfoList;
    }

    public void setTrafficInfoList(List<TrafficInfo> trafficInfoList) {
        this.trafficInfoList = trafficInfoList;
    }

    public RadioTypeStatus getRadioTypeStatus() {
        return radioTypeStatus;
    }

    public void setRadioTypeStatus(RadioTypeStatus radioTypeStatus) {
        this.radioTypeStatus = radioTypeStatus;
    }
}
