/*
 * Holds the measurements of one Wi-Fi connection: network identity, link speed, signal strength
 * and its grade, channel, band, security method, protocol, and the IP settings. It can be built
 * empty and filled through the setters. It can also be built from a JSON object, which fastjson
 * parses into a second instance whose fields are then copied into this one. No setter validates
 * its value.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.alibaba.fastjson.JSON;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WifiFrequencyBand;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.WifiSecurityMethod;
import org.json.JSONObject;

/**
 * A Wi-Fi test figure; written to JSON by field name, and read back from it.
 */
public class NativeWifiInfo implements ICloudJSONObject {
    /**
     * Security method and protocol version are plain strings, not enum values, so any text is
     * accepted and kept as given.
     */
    private String wifiSecurityMethod;
    private String wifiProtocolVersion;
    private String bssid;
    private String ssid;
    /**
     * The three int fields read 0 when never set or when the JSON lacks their key, and every other
     * field reads null.
     */
    private int linkedSpeed;
    private int signalStrength;
    private int channel;
    private String ip;
    private String gateway;
    private String subnetMask;
    private String dns1;
    private String dns2;
    private SignalStrengthQuality signalStrengthQuality;
    private WifiFrequencyBand wifiFrequencyBand;

    public String getWifiProtocolVersion() {
        return wifiProtocolVersion;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setWifiProtocolVersion(String wifiProtocolVersion) {
        this.wifiProtocolVersion = wifiProtocolVersion;
    }

    public void setLinkedSpeed(int linkedSpeed) {
        this.linkedSpeed = linkedSpeed;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setWifiSecurityMethod(String wifiSecurityMethod) {
        this.wifiSecurityMethod = wifiSecurityMethod;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public int getLinkedSpeed() {
        return linkedSpeed;
    }

    public int getChannel() {
        return channel;
    }


    public void setSignalStrengthQuality(SignalStrengthQuality signalStrengthQuality) {
        this.signalStrengthQuality = signalStrengthQuality;
    }

    public void setWifiFrequencyBand(WifiFrequencyBand wifiFrequencyBand) {
        this.wifiFrequencyBand = wifiFrequencyBand;
    }

    public SignalStrengthQuality getSignalStrengthQuality() {
        return signalStrengthQuality;
    }

    public String getWifiSecurityMethod() {
        return wifiSecurityMethod;
    }


    /**
     * Grades are in declaration order, and a string value in the JSON is matched against these
     * constant names.
     */
    public enum SignalStrengthQuality {
        GOOD, NORMAL, POOR, VERY_POOR, UNUSABLE;
    }

    /**
     * Leaves every field at its default, for callers that fill the object through the setters.
     */
    public NativeWifiInfo() {
    }

    /**
     * A null argument gives the same empty object as the no-argument constructor. Otherwise the
     * JSON text is parsed and each of the fourteen fields is copied, so any key absent from the
     * JSON leaves its field at the default.
     */
    public NativeWifiInfo(JSONObject json) {
        // Fields come from the keys of the same name, as toJSONObject writes them.
        NativeWifiInfo source = json == null ? null : JSON.parseObject(json.toString(), NativeWifiInfo.class);
        // The parsed instance serves only as a source, and its values are copied because a
        // constructor cannot hand back a different object in place of the one being built.
        if (source != null) {
            this.wifiSecurityMethod = source.wifiSecurityMethod;
            this.wifiProtocolVersion = source.wifiProtocolVersion;
            this.bssid = source.bssid;
            this.ssid = source.ssid;
            this.linkedSpeed = source.linkedSpeed;
            this.signalStrength = source.signalStrength;
            this.channel = source.channel;
            this.ip = source.ip;
            this.gateway = source.gateway;
            this.subnetMask = source.subnetMask;
            this.dns1 = source.dns1;
            this.dns2 = source.dns2;
            this.signalStrengthQuality = source.signalStrengthQuality;
            this.wifiFrequencyBand = source.wifiFrequencyBand;
        }
    }

    public String getBssid() {
        return bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public String getIp() {
        return ip;
    }

    public String getGateway() {
        return gateway;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public WifiFrequencyBand getWifiFrequencyBand() {
        return wifiFrequencyBand;
    }
}
