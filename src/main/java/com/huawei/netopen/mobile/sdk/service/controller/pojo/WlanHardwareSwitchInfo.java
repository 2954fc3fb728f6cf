/*
 * Carries one radio's on/off setting: which radio it is and whether it is enabled. An instance is
 * built empty, from a Parcel written by writeToParcel, or from a JSON object whose RadioType and
 * Enable keys hold the values.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 2.4 G/5 G 无线射频开启关闭
 *
 */
public class WlanHardwareSwitchInfo implements Parcelable{

    /**
     * WLAN射频。
     */
    private RadioType radioType;

    /**
     *WLAN射频开启/关闭：false-关闭 true-开启
     */
    private boolean enable;

    public WlanHardwareSwitchInfo() {
    }

    protected WlanHardwareSwitchInfo(Parcel in) {
        // read in the same order as writeToParcel writes
        radioType = (RadioType) in.readValue(RadioType.class.getClassLoader());
        // Only a byte equal to 1 reads as true, and writeToParcel writes exactly 1 or 0.
        enable = in.readByte() == 1;
    }


    public WlanHardwareSwitchInfo(JSONObject jsonObject) {
        // Finds the constant whose getValue() equals the RadioType string exactly, case included;
        // if the key is missing or nothing matches, radioType stays null.
        for (RadioType i : RadioType.values()) {
            if (i.getValue().equals(jsonObject.optString("RadioType"))) {
                radioType = i;
                break;
            }
        }
        // optBoolean gives false when Enable is absent or cannot be read as a boolean.
        this.enable = jsonObject.optBoolean("Enable");
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public boolean isEnable() { return enable;
    }

    public void setWlanHardwareSwitchEnable(Boolean enable) {
        this.enable = enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.radioType);
        dest.writeByte(this.enable ? (byte)1 : (byte)0);
    }

    public static final Parcelable.Creator<WlanHardwareSwitchInfo> CREATOR = new Parcelable.Creator<WlanHardwareSwitchInfo>() {
        @Override
        public WlanHardwareSwitchInfo createFromParcel(Parcel source) {
            return new WlanHardwareSwitchInfo(source);
        }

        @Override
        public WlanHardwareSwitchInfo[] newArray(int size) {
            return new WlanHardwareSwitchInfo[size];
        }
    };
}
