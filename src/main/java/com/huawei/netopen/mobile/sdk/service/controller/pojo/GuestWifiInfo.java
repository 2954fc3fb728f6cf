/*
 * Describes a guest Wi-Fi network: SSID and password, 2.4G and 5G SSID indexes, encryption, radio
 * type, time and connection limits, and several on/off and capability flags. It moves between
 * components as a Parcelable whose layout is positional. writeToParcel writes thirteen values and
 * CREATOR reads them back through the setters in the identical order, so adding, removing or
 * reordering a field means editing both places together. Booleans travel as single bytes holding 0
 * or 1, and the two enum-typed values travel as tagged values that also carry null.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GuestWifiInfo implements Parcelable {
    public static final Creator<GuestWifiInfo> CREATOR = new Creator<GuestWifiInfo>() {
        @Override
        public GuestWifiInfo createFromParcel(Parcel in) {
            GuestWifiInfo guestWifiInfo = new GuestWifiInfo();
            guestWifiInfo.setSsid(in.readString());
            guestWifiInfo.setPassword(in.readString());
            guestWifiInfo.setDuration(in.readInt());
            // This flag is decoded with != 0 while the others use == 1; since writeToParcel only
            // writes 0 or 1, both tests give the same result.
            guestWifiInfo.setEnabled(in.readByte() != 0);
            guestWifiInfo.setRemaining(in.readInt());
            guestWifiInfo.setSsidIndex(in.readInt());
            // encrypt is read with readValue to match writeValue, so a null EncryptMode is
            // preserved.
            guestWifiInfo.setEncrypt((EncryptMode) in.readValue(EncryptMode.class.getClassLoader()));
            guestWifiInfo.setServiceEnable(in.readByte() == 1);
            // A new instance starts with remainSec -1, but here it is replaced by whatever int was
            // written, so the -1 default only matters for objects not created from a Parcel.
            guestWifiInfo.setRemainSec(in.readInt());
            guestWifiInfo.setSsidIndex5G(in.readInt());
            // RadioType likewise uses a tagged value so null survives.
            guestWifiInfo.setRadioType((RadioType) in.readValue(RadioType.class.getClassLoader()));
            guestWifiInfo.setRaidoTypeEnable(in.readByte() == 1);
            guestWifiInfo.setSupportDelGuestWiFi(in.readByte() == 1);
            return guestWifiInfo;
        }

        @Override public GuestWifiInfo[] newArray(int size) {
            return new GuestWifiInfo[size];
        }
    };
    /**
     * SSID
     */
    private String ssid;
    /**
     * WiFi密码
     */
    private String password;

    /**
     * 有效时间
     */
    private int duration;

    /**
     * 访客网络是否使能
     */
    private boolean enabled;

    /**
     * 剩余可连接数
     */
    private int remaining;

    /**
     * ssid索引
     */
    private int ssidIndex;

    /**
     * 加密模式
     */
    private EncryptMode encrypt;

    /**
     * 该索引访客网络是否开启，包含2.4G和5G
     */
    private boolean serviceEnable;

    /**
     * 剩余时间
     */
    private int remainSec = -1;

    /**
     * 索引5G
     */
    private int ssidIndex5G;

    /**
     * 频率类型
     */
    private RadioType radioType;

    /**
     * 是否支持配置频率
     */
    private boolean raidoTypeEnable;

    /**
     * 是否支持删除访客网络
     */
    private boolean supportDelGuestWiFi;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the layout CREATOR relies on; for example, swapping duration and
        // remaining would make each read back as the other without any error, since both are ints.
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeInt(duration);
        // The ternary fixes each boolean to exactly 0 or 1, which is what the == 1 checks in
        // CREATOR expect.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(remaining);
        dest.writeInt(ssidIndex);
        dest.writeValue(encrypt);
        dest.writeByte((byte) (serviceEnable ? 1 : 0));
        dest.writeInt(remainSec);
        dest.writeInt(ssidIndex5G);
        dest.writeValue(radioType);
        dest.writeByte((byte) (raidoTypeEnable ? 1 : 0));
        dest.writeByte((byte) (supportDelGuestWiFi ? 1 : 0));
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public int getSsidIndex() {
        return ssidIndex;
    }

    public void setSsidIndex(int ssidIndex) {
        this.ssidIndex = ssidIndex;
    }

    public EncryptMode getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(EncryptMode encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isServiceEnable() {
        return serviceEnable;
    }

    public void setServiceEnable(boolean serviceEnable) {
        this.serviceEnable = serviceEnable;
    }

    public int getRemainSec() {
        return remainSec;
    }

    public void setRemainSec(int remainSec) {
        this.remainSec = remainSec;
    }

    public int getSsidIndex5G() {
        return ssidIndex5G;
    }

    public void setSsidIndex5G(int ssidIndex5G) {
        this.ssidIndex5G = ssidIndex5G;
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public boolean isRaidoTypeEnable() {
        return raidoTypeEnable;
    }

    public void setRaidoTypeEnable(boolean raidoTypeEnable) {
        this.raidoTypeEnable = raidoTypeEnable;
    }

    public boolean isSupportDelGuestWiFi() {
        return supportDelGuestWiFi;
    }

    public void setSupportDelGuestWiFi(boolean supportDelGuestWiFi) {
        this.supportDelGuestWiFi = supportDelGuestWiFi;
    }
}
