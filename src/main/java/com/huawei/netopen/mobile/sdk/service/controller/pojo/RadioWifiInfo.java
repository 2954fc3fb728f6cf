/*
 * Holds one radio band's Wi-Fi entries, its type and an on/off flag, and moves them across Android
 * parcels. writeToParcel and the Parcel constructor must keep the same order: the list, then the
 * enable byte, then the type's text value, or each field reads back the wrong data.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.StringUtils;

import java.util.List;

public class RadioWifiInfo implements Parcelable {
    private List<WifiInfo> wifiInfoList;
    private RadioType radioType;
    private boolean enable;

    public List<WifiInfo> getWifiInfoList() {
        return this.wifiInfoList;
    }

    public void setWifiInfoList(List<WifiInfo> wifiInfoList) {
        this.wifiInfoList = wifiInfoList;
    }

    public RadioType getRadioType() {
        return this.radioType;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public RadioWifiInfo() {
    }

    protected RadioWifiInfo(Parcel in) {
        // createTypedArrayList reads back what writeTypedList wrote, so a null list written out
        // comes back as null.
        this.wifiInfoList = in.createTypedArrayList(WifiInfo.CREATOR);
        this.enable = in.readByte() != 0;
        // The type travels as its getValue text, and a null type is written as an empty string.
        String radioTypeValue = in.readString();
        // Looks for the constant whose getValue equals the read text; if no constant matches,
        // radioType stays null.
        for (RadioType type : RadioType.values()) {
            if (!StringUtils.isEmpty(radioTypeValue) && radioTypeValue.equals(type.getValue())) {
                this.radioType = type;
                break;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.wifiInfoList);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.radioType == null ? "" : this.radioType.getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor above.
     */
    public static final Creator<RadioWifiInfo> CREATOR = new Creator<RadioWifiInfo>() {
        @Override
        public RadioWifiInfo createFromParcel(Parcel source) {
            return new RadioWifiInfo(source);
        }

        @Override
        public RadioWifiInfo[] newArray(int size) {
            return new RadioWifiInfo[size];
        }
    };
}
