package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class NativeWiFiChannel {
    public static final int TrafficCongestion = 0;
    private String channel;
    private String interfere;
    private int usedWifiCount;
    private Integer frequency;

    public String getChannel() {
        return channel;
    }

    public String getInterfere() {
        return interfere;
    }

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

    public static class TrafficCongestion {
    }
}
