package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Carries the radio settings to apply to one band of a device: MAC, band, enable flag, standard,
 * channel, transmit power and frequency width. fastjson maps these to capitalized JSON keys.
 */
public class SetWlanRadioInfoParam {
    @JSONField(name = "Mac")
    private String mac;

    /**
     * This field has no JSON name; the band reaches JSON only through getRadioType.
     */
    private SetWlanRadioType wlanRadioType;

    @JSONField(name = "Enable")
    private boolean enable;

    @JSONField(name = "Standard")
    private String standard;

    @JSONField(name = "Channel")
    private int channel;

    @JSONField(name = "TransmitPower")
    private String transmitPower;

    @JSONField(name = "FrequencyWidth")
    private String frequencyWidth;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Excluded from serialization so the enum itself is not written; the text form from
     * getRadioType replaces it.
     */
    @JSONField(serialize = false)
    public SetWlanRadioType getWlanRadioType() {
        return wlanRadioType;
    }

    /**
     * Excluded from deserialization, so parsing JSON does not set the band through this setter.
     */
    @JSONField(deserialize = false)
    public void setWlanRadioType(SetWlanRadioType wlanRadioType) {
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

    /**
     * Writes the band as its text under "RadioType". For example, G5 gives "RadioType":"5G", and
     * an unset band gives an empty string.
     */
    @JSONField(name = "RadioType")
    public String getRadioType() {
        return this.wlanRadioType != null ? this.wlanRadioType.getValue() : "";
    }
}
