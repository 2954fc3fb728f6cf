/*
 * Names a device by MAC address and a RadioType for a WLAN hardware switch query, and parcels them
 * as a string followed by a tagged value. CREATOR builds an empty instance and fills it through
 * the setters in the same order writeToParcel writes, so the two must change together.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GetWlanHardwareSwitchParam implements Parcelable {
    /**
     * Mac地址
     */
    private String mac;

    /**
     * Radio类型
     */
    private RadioType radioType;

    public final static  Creator<GetWlanHardwareSwitchParam> CREATOR = new Creator<GetWlanHardwareSwitchParam>() {
        @Override
        public GetWlanHardwareSwitchParam createFromParcel(Parcel in) {
            GetWlanHardwareSwitchParam getWlanHardwareSwitchParam = new GetWlanHardwareSwitchParam();
            getWlanHardwareSwitchParam.setMac(in.readString());
            getWlanHardwareSwitchParam.setRadioType((RadioType) in.readValue(RadioType.class.getClassLoader()));
            return getWlanHardwareSwitchParam;
        }

        @Override public GetWlanHardwareSwitchParam[] newArray(int size) {
            return new GetWlanHardwareSwitchParam[size];
        }
    };


    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        // writeValue tags the radio type, letting a null value survive the round trip that
        // readValue undoes.
        dest.writeValue(radioType);
    }
}
