/*
 * Describes one neighbouring Wi-Fi network found as an interference source: its bssId and SSID,
 * its signal as raw RSSI and as a percentage, frequency, channel, band, protocol, and whether it
 * shares a frequency. Values are stored and returned as given, with no checks and no conversion
 * between them.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WifiFrequencyBand;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class NeighborInterferenceSource {
    private String bssId;
    /**
     * RSSI and its percentage are kept separately, and nothing here derives one from the other, so
     * a caller must set both.
     */
    private int rssi;
    private int rssiPercent;
    private String ssidName;
    private int frequency;
    private int channel;
    /**
     * Reads false until set, just as the int fields read 0 and the reference fields read null.
     */
    private boolean sameFrequency;
    private WifiFrequencyBand wifiFrequencyBand;
    /**
     * Free text; nothing here ties it to the WifiProtocalVersion constants.
     */
    private String wifiProtocolVersion;

    public void setBssId(String bssId) {
        this.bssId = bssId;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setRssiPercent(int rssiPercent) {
        this.rssiPercent = rssiPercent;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setSameFrequency(boolean sameFrequency) {
        this.sameFrequency = sameFrequency;
    }

    public String getBssId() {
        return bssId;
    }

    public int getChannel() {
        return channel;
    }

    public int getRssi() {
        return rssi;
    }

    public void setWifiFrequencyBand(WifiFrequencyBand wifiFrequencyBand) {
        this.wifiFrequencyBand = wifiFrequencyBand;
    }

    public void setWifiProtocolVersion(String wifiProtocolVersion) {
        this.wifiProtocolVersion = wifiProtocolVersion;
    }

    public int getRssiPercent() {
        return rssiPercent;
    }

    public String getSsidName() {
        return ssidName;
    }

    public int getFrequency() {
        return frequency;
    }

    public boolean isSameFrequency() {
        return sameFrequency;
    }

    public WifiFrequencyBand getWifiFrequencyBand() {
        return wifiFrequencyBand;
    }

    public String getWifiProtocolVersion() {
        return wifiProtocolVersion;
    }
}
