/*
 * Describes one Wi-Fi channel as a diagnosis result: its number and frequency, an interference
 * figure, how many networks use it, a congestion grade and its band. Values are only stored and
 * returned, and no setter checks or converts its input.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WifiFrequencyBand;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class NativeWiFiChannel {
    /**
     * Channel and frequency are boxed, so they stay null until set. The two int counts read 0 when
     * never set.
     */
    private Integer channel;
    private int interfere;
    private int usedWifiCount;
    private Integer frequency;
    private TrafficCongestion trafficCongestion;
    private WifiFrequencyBand wifiFrequencyBand;

    public int getUsedWifiCount() {
        return usedWifiCount;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setUsedWifiCount(int usedWifiCount) {
        this.usedWifiCount = usedWifiCount;
    }

    public void setTrafficCongestion(TrafficCongestion trafficCongestion) {
        this.trafficCongestion = trafficCongestion;
    }

    public void setWifiFrequencyBand(WifiFrequencyBand wifiFrequencyBand) {
        this.wifiFrequencyBand = wifiFrequencyBand;
    }

    public int getInterfere() {
        return interfere;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setInterfere(int interfere) {
        this.interfere = interfere;
    }

    /**
     * Constants are in declaration order, and ordinal and compareTo follow that order, so
     * reordering them changes any comparison built on them.
     */
    public enum TrafficCongestion {
        UNHINDERED, GOOD, NORMAL, CONGESTION, RECOMMEND;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public TrafficCongestion getTrafficCongestion() {
        return trafficCongestion;
    }

    public WifiFrequencyBand getWifiFrequencyBand() {
        return wifiFrequencyBand;
    }
}
