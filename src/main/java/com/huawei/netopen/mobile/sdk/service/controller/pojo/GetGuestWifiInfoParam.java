/*
 * Holds the guest network SSID index used to ask for guest Wi-Fi details, parceled as a single
 * int.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取访客网络信息参数对象
 */
public class GetGuestWifiInfoParam implements Parcelable {
    public static final Creator<GetGuestWifiInfoParam> CREATOR = new Creator<GetGuestWifiInfoParam>() {
        @Override
        public GetGuestWifiInfoParam createFromParcel(Parcel source) {
            return new GetGuestWifiInfoParam(source);
        }

        @Override
        public GetGuestWifiInfoParam[] newArray(int size) {
            return new GetGuestWifiInfoParam[size];
        }
    };

    /**
     * 访客网络ssid索引
     */
    int ssidIndex;

    /**
     * A fresh instance has ssidIndex 0 until setSsidIndex is called.
     */
    public GetGuestWifiInfoParam() {
    }

    /**
     * Used by CREATOR; reads the one int that writeToParcel writes, so any added field must be
     * written and read here in the same order.
     */
    protected GetGuestWifiInfoParam(Parcel in) {
        this.ssidIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ssidIndex);
    }

    public int getSsidIndex() {
        return ssidIndex;
    }

    public void setSsidIndex(int ssidIndex) {
        this.ssidIndex = ssidIndex;
    }


}
