/*
 * Describes one WLAN radio (band, enable flag, channel and channel selection mode, power, width,
 * noise and traffic counters) along with the SSIDs it carries, and is mapped to and from JSON by
 * fastjson. Most fields bind to capitalised JSON keys through @JSONField. The three enum-typed
 * fields are hidden from fastjson on their typed accessors. They are exchanged instead through the
 * string or int properties RadioType, AcsMode and CurrentChannelWidth, which convert between the
 * wire value and the enum, so the JSON carries value strings and numbers rather than Java constant
 * names.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * WLAN射频信息。
 *
 */
public class WlanRadioInfo {
    /**
     * WLAN射频类型。
     */
    private WlanRadioType wlanRadioType;

    /**
     * WLAN射频使能
     */
    @JSONField(name = "Enable")
    private boolean enable;

    /**
     * WLAN射频支持的协议模式。
     */
    @JSONField(name = "Standard")
    private String standard;

    /**
     * WLAN射频的当前工作信道
     */
    @JSONField(name = "Channel")
    private int channel;

    /**
     * 是否启用信道自动选择
     */
    @JSONField(name = "AutoChannelEnable")
    private boolean autoChannelEnable;

    /**
     * WLAN射频的信道选择方式。
     */
    private AcsMode acsModeType;
    /**
     * WLAN射频使用的信道
     */
    @JSONField(name = "ChannelsInUse")
    private String channelsInUse;
    /**
     * WLAN射频当前使用的信道列表。
     */
    private List<String> channelsInUseList = new ArrayList<>();

    /**
     * WLAN射频功率。
     */
    @JSONField(name = "TransmitPower")
    private String transmitPower;

    /**
     * WLAN射频频宽
     */
    @JSONField(name = "FrequencyWidth")
    private String frequencyWidth;

    /**
     * WLAN射频的信道带宽。
     */
    private CurrentChannelWidth channelWidth;
    /**
     * 噪声信号
     */
    @JSONField(name = "Noise")
    private String noise;

    /**
     * 干扰
     */
    @JSONField(name = "InterferencePercent")
    private String interferencePercent;

    /**
     * 空闲
     */
    @JSONField(name = "IdlePercent")
    private String idlePercent;

    /**
     * 接收包数。
     */
    @JSONField(name = "RecvPackets")
    private String recvPackets;

    /**
     * 发送包数。
     */
    @JSONField(name = "SendPackets")
    private String sendPackets;
    /**
     * 信标丢包。
     */
    @JSONField(name = "BeaconFails")
    private String beaconFails;

    /**
     * WLAN射频对应的无线网络信息列表
     */
    private List<SsidInfo> ssidList = new ArrayList<>();


    /**
     * serialize = false keeps the enum out of fastjson output; the band reaches JSON only through
     * the RadioType string property.
     */
    @JSONField(serialize = false)
    public WlanRadioType getWlanRadioType() {

        return wlanRadioType;
    }

    /**
     * deserialize = false stops fastjson from binding input here; an incoming RadioType string
     * goes through setRadioType instead.
     */
    @JSONField(deserialize = false)
    public void setWlanRadioType(WlanRadioType wlanRadioType) {
        this.wlanRadioType = wlanRadioType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isAutoChannelEnable() {
        return autoChannelEnable;
    }

    public void setAutoChannelEnable(boolean autoChannelEnable) {
        this.autoChannelEnable = autoChannelEnable;
    }

    /**
     * Hidden from output like the band enum; the mode reaches JSON as the AcsMode string.
     */
    @JSONField(serialize = false)
    public AcsMode getAcsModeType() {
        return acsModeType;
    }

    /**
     * Not bound on input; the AcsMode string is converted by setAcsMode.
     */
    @JSONField(deserialize = false)
    public void setAcsModeType(AcsMode acsModeType) {
        this.acsModeType = acsModeType;
    }

    public List<String> getChannelsInUseList() {
        return channelsInUseList;
    }

    public void setChannelsInUseList(List<String> channelsInUseList) {
        this.channelsInUseList = channelsInUseList;
    }

    public String getTransmitPower() {
        return transmitPower;
    }

    public void setTransmitPower(String transmitPower) {
        this.transmitPower = transmitPower;
    }

    public String getFrequencyWidth() {
        return frequencyWidth;
    }

    public void setFrequencyWidth(String frequencyWidth) {
        this.frequencyWidth = frequencyWidth;
    }

    public String getNoise() {
        return noise;
    }

    public void setNoise(String noise) {
        this.noise = noise;
    }

    public String getInterferencePercent() {
        return interferencePercent;
    }

    public void setInterferencePercent(String interferencePercent) {
        this.interferencePercent = interferencePercent;
    }

    public String getIdlePercent() {
        return idlePercent;
    }

    public void setIdlePercent(String idlePercent) {
        this.idlePercent = idlePercent;
    }

    public String getRecvPackets() {
        return recvPackets;
    }

    public void setRecvPackets(String recvPackets) {
        this.recvPackets = recvPackets;
    }

    public String getSendPackets() {
        return sendPackets;
    }

    public void setSendPackets(String sendPackets) {
        this.sendPackets = sendPackets;
    }

    public String getBeaconFails() {
        return beaconFails;
    }

    public void setBeaconFails(String beaconFails) {
        this.beaconFails = beaconFails;
    }

    /**
     * Starts as an empty list; setSsidList replaces the reference with whatever it is given.
     */
    public List<SsidInfo> getSsidList() {
        return ssidList;
    }

    public void setSsidList(List<SsidInfo> ssidList) {
        this.ssidList = ssidList;
    }

    /**
     * Serialises the band as its value string, e.g. G5 becomes "5G"; an unset band becomes an
     * empty string rather than a missing key.
     */
    @JSONField(name = "RadioType")
    public String getRadioType() {
        return wlanRadioType != null ? wlanRadioType.getValue() : "";
    }

    @JSONField(name = "RadioType")
    public void setRadioType(String radioType) {
        // Matching ignores case, e.g. "5g" gives G5; an unknown or null string leaves
        // wlanRadioType null, after which getRadioType returns "".
        this.wlanRadioType = WlanRadioType.createRadioType(radioType);
    }

    public String getChannelsInUse() {
        return channelsInUse;
    }

    public void setChannelsInUse(String channelsInUse) {
        this.channelsInUse = channelsInUse;
    }

    @JSONField(name = "AcsMode")
    public String getAcsMode() {
        // Writes the selection mode's value string, or "" when no mode is set.
        return acsModeType != null ? acsModeType.getValue() : "";
    }

    @JSONField(name = "AcsMode")
    public void setAcsMode(String acsMode) {
        // Converts through AcsMode.createAcsMode, and getAcsModeType then returns the resulting
        // enum.
        this.acsModeType = AcsMode.createAcsMode(acsMode);
    }
    /**
     * The typed width accessors are hidden from fastjson; the width travels as the
     * CurrentChannelWidth number.
     */
    @JSONField(serialize = false)
    public CurrentChannelWidth getChannelWidth() {
        return channelWidth;
    }

    @JSONField(deserialize = false)
    public void setChannelWidth(CurrentChannelWidth channelWidth) {
        this.channelWidth = channelWidth;
    }

    @JSONField(name = "CurrentChannelWidth")
    public void setCurrentChannelWidth(int currentChannelWidth) {
        // Accepts the numeric width from JSON and converts it with
        // CurrentChannelWidth.createCurrentChannelWidth.
        this.channelWidth = CurrentChannelWidth.createCurrentChannelWidth(currentChannelWidth);
    }

    @JSONField(name = "CurrentChannelWidth")
    public int getCurrentChannelWidth() {
        // Writes the width's numeric value, or 0 when no width is set.
        return channelWidth != null ? channelWidth.getValue() : 0;
    }


}
