/*
 * Wraps one WifiSwitch value so it can be passed across Android parcels.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncWifiSwitchInfo implements Parcelable {

    private WifiSwitch wifiSwitch;

    public WifiSwitch getWifiSwitch() {
        return wifiSwitch;
    }

    public void setWifiSwitch(WifiSwitch wifiSwitch) {
        this.wifiSwitch = wifiSwitch;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the value with a type tag. createFromParcel reads it back with
        // readValue and WifiSwitch's class loader, and null round-trips as null.
        dest.writeValue(this.wifiSwitch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SyncWifiSwitchInfo> CREATOR = new Creator<SyncWifiSwitchInfo>() {
        @Override
        public SyncWifiSwitchInfo createFromParcel(Parcel in) {
            SyncWifiSwitchInfo result = new SyncWifiSwitchInfo();
            result.setWifiSwitch((WifiSwitch) in.readValue(WifiSwitch.class.getClassLoader()));
            return result;
        }

        @Override
        public SyncWifiSwitchInfo[] newArray(int size) {
            return new SyncWifiSwitchInfo[size];
        }
    };
}
