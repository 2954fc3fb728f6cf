/*
 * Describes one wireless network's settings and carries them through Android Parcels.
 * writeToParcel flattens all seventeen fields into one fixed sequence, and CREATOR's
 * createFromParcel reads them back through the setters in that same sequence. Adding, removing or
 * reordering a field therefore means changing both methods together. Booleans travel as single
 * bytes, numbers and strings use typed calls, and object-typed fields go through writeValue so
 * that null values survive.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 无线局域网信息
 */
public class WifiInfo implements Parcelable {

    /**
     * 索引
     */
    private int ssidIndex;

    /**
     * SSID
     */
    private String ssid;

    /**
     * 密码
     */
    private String password;

    /**
     * 频道
     */
    private int channel;

    /**
     * 是否已启用
     */
    private boolean enable;

    /**
     * 输出功率百分比
     */
    private double powerLevel;

    /**
     * 网络加密模式
     */
    private EncryptMode encrypt;

    /**
     * 是否广播SSID
     */
    private boolean ssidAdvertisementEnabled;

    /**
     * 无线标准
     */
    private String standard;

    /**
     * 是否启用无线信道自动选择
     */
    private boolean autoChannelEnable;

    /**
     * 频宽
     */
    private String frequencyWidth;

    /**
     * 服务是否打开
     */
    private boolean serviceEnable;

    /**
     * 射频类型
     */
    private RadioType radioType;

    /**
     * 发射功率
     */
    private String transmitPower;

    /**
     * 当前信道使用率
     */
    private String channelsInUse;

    /**
     * 双频合一
     */
    private DualbandCombineStatus dualbandCombine;

    /**
     * 无线信道选择类型
     */
    private AcsMode acsMode = null;



    /**
     * 构造函数
     */
    public WifiInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in createFromParcel. A Parcel
        // stores no field names, so a mismatch silently shifts every later value.
        dest.writeInt(ssidIndex);
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeInt(channel);
        // A boolean becomes byte 1 or 0: enable true is written as 1 and read back as true by
        // readByte() != 0.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeDouble(powerLevel);
        // writeValue tags the value with its type and also accepts null, so an unset encrypt comes
        // back as null instead of failing.
        dest.writeValue(encrypt);
        dest.writeByte((byte) (ssidAdvertisementEnabled ? 1 : 0));
        dest.writeString(standard);
        dest.writeByte((byte) (autoChannelEnable ? 1 : 0));
        dest.writeString(frequencyWidth);
        dest.writeByte((byte) (serviceEnable ? 1 : 0));
        dest.writeValue(radioType);
        dest.writeString(transmitPower);
        dest.writeString(channelsInUse);
        dest.writeValue(dualbandCombine);
        dest.writeValue(acsMode);
    }

    /**
     * Returns whatever was last set or read from a Parcel, or null if neither happened.
     */
    public DualbandCombineStatus getDualbandCombine() {
        return dualbandCombine;
    }

    public void setDualbandCombine(DualbandCombineStatus dualbandCombine) {
        this.dualbandCombine = dualbandCombine;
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

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public double getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(double powerLevel) {
        this.powerLevel = powerLevel;
    }

    public EncryptMode getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(EncryptMode encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isSsidAdvertisementEnabled() {
        return ssidAdvertisementEnabled;
    }

    public void setSsidAdvertisementEnabled(boolean ssidAdvertisementEnabled) {
        this.ssidAdvertisementEnabled = ssidAdvertisementEnabled;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public boolean isAutoChannelEnable() {
        return autoChannelEnable;
    }

    public void setAutoChannelEnable(boolean autoChannelEnable) {
        this.autoChannelEnable = autoChannelEnable;
    }

    public String getFrequencyWidth() {
        return frequencyWidth;
    }

    /**
     * frequencyWidth is a String here, while WifiAdvancedInfo holds a FrequencyWidth object for
     * its frequency width.
     */
    public void setFrequencyWidth(String frequencyWidth) {
        this.frequencyWidth = frequencyWidth;
    }

    public boolean isServiceEnable() {
        return serviceEnable;
    }

    public void setServiceEnable(boolean serviceEnable) {
        this.serviceEnable = serviceEnable;
    }

    public int getSsidIndex() {
        return ssidIndex;
    }

    public void setSsidIndex(int ssidIndex) {
        this.ssidIndex = ssidIndex;
    }

    public RadioType getRadioType() {
        return radioType;
    }

    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public String getTransmitPower() {
        return transmitPower;
    }

    public void setTransmitPower(String transmitPower) {
        this.transmitPower = transmitPower;
    }

    public String getChannelsInUse() {
        return channelsInUse;
    }

    public void setChannelsInUse(String channelsInUse) {
        this.channelsInUse = channelsInUse;
    }

    public static final Parcelable.Creator<WifiInfo> CREATOR = new Creator<WifiInfo>() {

        @Override
        public WifiInfo[] newArray(int size) {
            return new WifiInfo[size];
        }

        @Override
        public WifiInfo createFromParcel(Parcel source) {
            // Built with the no-argument constructor, then filled field by field in the exact
            // order writeToParcel used.
            WifiInfo wifiInfo = new WifiInfo();
            wifiInfo.setSsidIndex(source.readInt());
            wifiInfo.setSsid(source.readString());
            wifiInfo.setPassword(source.readString());
            wifiInfo.setChannel(source.readInt());
            wifiInfo.setEnable(source.readByte() != 0);
            wifiInfo.setPowerLevel(source.readDouble());
            // The class loader lets readValue rebuild the stored EncryptMode object, and the cast
            // must match what writeValue wrote at this position.
            wifiInfo.setEncrypt((EncryptMode) source.readValue(EncryptMode.class.getClassLoader()));
            wifiInfo.setSsidAdvertisementEnabled(source.readByte() != 0);
            wifiInfo.setStandard(source.readString());
            wifiInfo.setAutoChannelEnable(source.readByte() != 0);
            wifiInfo.setFrequencyWidth(source.readString());
            // Compares with 1 instead of != 0. Both give the same result because writeToParcel
            // only writes 0 or 1 for serviceEnable.
            wifiInfo.setServiceEnable(source.readByte() == 1);
            wifiInfo.setRadioType((RadioType) source.readValue(RadioType.class.getClassLoader()));
            wifiInfo.setTransmitPower(source.readString());
            wifiInfo.setChannelsInUse(source.readString());
            wifiInfo.setDualbandCombine((DualbandCombineStatus) source.readValue(DualbandCombineStatus.class
                    .getClassLoader()));
            // Read last because it is written last. If it was null when written, readValue returns
            // null and the field stays null.
            wifiInfo.setAcsMode((AcsMode)source.readValue(AcsMode.class.getClassLoader()));
            return wifiInfo;
        }
    };

    /**
     * Null until it is set or read from a Parcel, because the field starts as null.
     */
    public AcsMode getAcsMode() {
        return acsMode;
    }

    public void setAcsMode(AcsMode acsMode) {
        this.acsMode = acsMode;
    }

}
