/*
 * Asks for the Wi-Fi on one band of a device to be switched, naming the device by MAC, the band,
 * and the target on/off state, and carries this across Android parcels. writeToParcel and the
 * CREATOR must use the same order: MAC, then the state byte, then the band.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设置Wlan总开关参数类
 */
public class SetWlanHardwareSwitchParam implements Parcelable {

    /**
     * mac地址
     */
    private String mac;

    /**
     * 切换的频段
     */
    private RadioType radioType;

    /**
     * 当前radioType频段wifi的开关状态
     */
    private boolean enableState;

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

    public boolean isEnableState() {
        return enableState;
    }

    public void setEnableState(boolean enableState) {
        this.enableState = enableState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        // The boolean is sent as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (enableState ? 1 : 0));
        // writeValue records the value's type with it so readValue can rebuild the enum, and a
        // null band comes back as null.
        dest.writeValue(radioType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetWlanHardwareSwitchParam> CREATOR = new Creator<SetWlanHardwareSwitchParam>() {
        @Override
        public SetWlanHardwareSwitchParam createFromParcel(Parcel in) {
            // Built with the no-argument constructor and setters rather than a Parcel constructor.
            SetWlanHardwareSwitchParam param = new SetWlanHardwareSwitchParam();
            param.setMac(in.readString());
            param.setEnableState(in.readByte() != 0);
            param.setRadioType((RadioType) in.readValue(RadioType.class.getClassLoader()));
            return param;
        }

        @Override
        public SetWlanHardwareSwitchParam[] newArray(int size) {
            return new SetWlanHardwareSwitchParam[size];
        }
    };
}
