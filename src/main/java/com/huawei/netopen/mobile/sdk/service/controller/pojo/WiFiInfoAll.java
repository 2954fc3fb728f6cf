/*
 * Collects Wi-Fi state in one object and parcels it. The state is the hardware switch text for
 * 2.4G and 5G, lists of WifiInfo and WifiTimer entries, and two flags for dual-band combining.
 * writeToParcel writes the two switch strings, then the two lists, then the two flags as bytes,
 * and CREATOR reads them in that same order through the setters. Both flags start false, and the
 * lists stay null until set.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * wifi 信息
 *
 */
public class WiFiInfoAll implements Parcelable {
    /**
     * 序列化对象
     */
    public static final Parcelable.Creator<WiFiInfoAll> CREATOR = new Creator<WiFiInfoAll>() {

        @Override
        public WiFiInfoAll createFromParcel(Parcel source) {
            WiFiInfoAll info = new WiFiInfoAll();
            // Fills hardwareSwitch2P4G and then hardwareSwitch5G, which are read first because
            // they are written first.
            info.setGet2P4GHardwareSwitch(source.readString());
            info.setGet5GHardwareSwitch(source.readString());
            // readArrayList rebuilds each element with the given class loader; a list that
            // writeList wrote as null comes back as null.
            info.setWifiInfoList(source.readArrayList(WifiInfo.class.getClassLoader()));
            info.setWifiTimerList(source.readArrayList(WifiTimer.class.getClassLoader()));
            // Booleans travel as bytes: only 1 reads back as true, so the 0 that writeToParcel
            // writes for false reads back as false.
            info.setSetDualbandCombine(source.readByte() == 1);
            info.setSupportDualbandCombine(source.readByte() == 1);
            return info;
        }

        @Override
        public WiFiInfoAll[] newArray(int size) {
            return new WiFiInfoAll[size];
        }
    };

    /**
     * 双频合一是否开启
     */
    private boolean dualbandCombineEnabled = false;

    /**
     * 是否支持双频合一
     */
    private boolean supportDualbandCombine = false;

    /**
     * 2.4G硬件开关
     */
    private String hardwareSwitch2P4G;

    /**
     * 5G硬件开关
     */
    private String hardwareSwitch5G;

    /**
     * Wifi详情
     */
    private List<WifiInfo> wifiInfoList;

    /**
     * wifi定时
     */
    private List<WifiTimer> wifiTimerList;

    /**
     * Reads dualbandCombineEnabled; the isSetDualbandCombine and setSetDualbandCombine pair is the
     * only access to that field.
     */
    public boolean isSetDualbandCombine() {
        return dualbandCombineEnabled;
    }

    public void setSetDualbandCombine(boolean dualbandCombineEnabled) {
        this.dualbandCombineEnabled = dualbandCombineEnabled;
    }

    public boolean isSupportDualbandCombine() {
        return supportDualbandCombine;
    }

    public void setSupportDualbandCombine(boolean supportDualbandCombine) {
        this.supportDualbandCombine = supportDualbandCombine;
    }

    public String getGet2P4GHardwareSwitch() {
        return hardwareSwitch2P4G;
    }

    public void setGet2P4GHardwareSwitch(String hardwareSwitch2P4G) {
        this.hardwareSwitch2P4G = hardwareSwitch2P4G;
    }

    public String getGet5GHardwareSwitch() {
        return hardwareSwitch5G;
    }

    public void setGet5GHardwareSwitch(String hardwareSwitch5G) {
        this.hardwareSwitch5G = hardwareSwitch5G;
    }

    public List<WifiInfo> getWifiInfoList() {
        return wifiInfoList;
    }

    public void setWifiInfoList(List<WifiInfo> wifiInfoList) {
        this.wifiInfoList = wifiInfoList;
    }

    public List<WifiTimer> getWifiTimerList() {
        return wifiTimerList;
    }

    public void setWifiTimerList(List<WifiTimer> wifiTimerList) {
        this.wifiTimerList = wifiTimerList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hardwareSwitch2P4G);
        dest.writeString(hardwareSwitch5G);
        dest.writeList(wifiInfoList);
        dest.writeList(wifiTimerList);
        // Writes 1 for true and 0 for false, the encoding that the == 1 checks in CREATOR expect;
        // these two bytes must stay last and in this order.
        dest.writeByte(dualbandCombineEnabled ? (byte) 1 : 0);
        dest.writeByte(supportDualbandCombine ? (byte) 1 : 0);
    }
}
