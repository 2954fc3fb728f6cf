/*
 * Holds the state of one wireless access point as plain fields (identity, firmware versions,
 * status, channels, link rates, radio switches) and converts it to two forms: an Android Parcel
 * and a JSON object. writeToParcel and CREATOR.createFromParcel visit the same twenty-two fields
 * in the same order, because a Parcel carries no field names, so adding or moving a field means
 * editing both sides together. toJSONObject builds a fresh JSONObject on each call, keyed by the
 * field names, and writes the two enum fields by constant name. The setters do no checking, so any
 * value, including null, is stored as given.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无线接入点
 *
 */
public class WirelessAccessPoint implements Parcelable, IJSONObject {
    /**
     * Log tag used only when toJSONObject catches a JSONException.
     */
    private static final String TAG = WirelessAccessPoint.class.getSimpleName();
    /**
     * 实体对象的UUID
     */
    private String uuid;

    private String manufacturerOUI;

    private String serialNumber;

    private String hardwareVersion;

    private String softwareVersion;

    private String deviceStatus;
    /**
     * 已工作时间
     */
    private String upTime;
    /**
     * 信号强度
     */
    private SignalIntensity signalIntensity;
    /**
     * 当前信道
     */
    private String currentChannel;
    /**
     * 2.4G信道
     */
    private String p24GCurrentChannel;

    /**
     * 5G信道
     */
    private String p5GCurrentChannel;

    private String mac;

    private ApType apType;

    private String deviceType;
    /**
     * 关联父ap
     */
    private String parentApMac;

    private String plcApMac;

    private String apName;
    /**
     * 在线状态
     */
    private String onlineState;
    /**
     * 下行协商速率
     */
    private int downLinkNegotiationRate;
    /**
     * 上行协商速率
     */
    private int upLinkNegotiationRate;

    /**
     * 2.4g射频开关
     */
    private boolean radioType24gSwitch;
    /**
     * 5g射频开关
     */
    private boolean radioType5gSwitch;

    /**
     * No-argument constructor used by CREATOR, which then fills every field through the setters.
     */
    public WirelessAccessPoint() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getManufacturerOUI() {
        return manufacturerOUI;
    }

    public void setManufacturerOUI(String manufacturerOUI) {
        this.manufacturerOUI = manufacturerOUI;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public SignalIntensity getSignalIntensity() {
        return signalIntensity;
    }

    public void setSignalIntensity(SignalIntensity signalIntensity) {
        this.signalIntensity = signalIntensity;
    }

    public String getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(String currentChannel) {
        this.currentChannel = currentChannel;
    }

    public String getP24GCurrentChannel() {
        return p24GCurrentChannel;
    }

    public void setP24GCurrentChannel(String p24GCurrentChannel) {
        this.p24GCurrentChannel = p24GCurrentChannel;
    }

    public String getP5GCurrentChannel() {
        return p5GCurrentChannel;
    }

    public void setP5GCurrentChannel(String p5GCurrentChannel) {
        this.p5GCurrentChannel = p5GCurrentChannel;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public ApType getApType() {
        return apType;
    }

    public void setApType(ApType apType) {
        this.apType = apType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getParentApMac() {
        return parentApMac;
    }

    public void setParentApMac(String parentApMac) {
        this.parentApMac = parentApMac;
    }

    public String getPlcApMac() {
        return plcApMac;
    }

    public void setPlcApMac(String plcApMac) {
        this.plcApMac = plcApMac;
    }

    public String getApName() {
        return apName;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public int getDownLinkNegotiationRate() {
        return downLinkNegotiationRate;
    }

    public void setDownLinkNegotiationRate(int downLinkNegotiationRate) {
        this.downLinkNegotiationRate = downLinkNegotiationRate;
    }

    public int getUpLinkNegotiationRate() {
        return upLinkNegotiationRate;
    }

    public void setUpLinkNegotiationRate(int upLinkNegotiationRate) {
        this.upLinkNegotiationRate = upLinkNegotiationRate;
    }

    public boolean isRadioType24gSwitch() {
        return radioType24gSwitch;
    }

    public void setRadioType24gSwitch(boolean radioType24gSwitch) {
        this.radioType24gSwitch = radioType24gSwitch;
    }

    public boolean isRadioType5gSwitch() {
        return radioType5gSwitch;
    }

    public void setRadioType5gSwitch(boolean radioType5gSwitch) {
        this.radioType5gSwitch = radioType5gSwitch;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so there are no special contents to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: createFromParcel reads uuid,
        // manufacturerOUI, serialNumber and the rest in exactly this sequence, and a mismatch
        // shifts every later read onto the wrong field.
        dest.writeString(this.uuid);
        dest.writeString(this.manufacturerOUI);
        dest.writeString(this.serialNumber);
        dest.writeString(this.hardwareVersion);
        dest.writeString(this.softwareVersion);
        dest.writeString(this.deviceStatus);
        dest.writeString(this.upTime);
        // writeString already round-trips null strings; the enum goes through writeValue, which
        // records a type tag or a null marker that readValue needs on the other side to rebuild
        // it.
        dest.writeValue(this.signalIntensity);
        dest.writeString(this.currentChannel);
        dest.writeString(this.p24GCurrentChannel);
        dest.writeString(this.p5GCurrentChannel);
        dest.writeString(this.mac);
        dest.writeValue(this.apType);
        dest.writeString(this.deviceType);
        dest.writeString(this.parentApMac);
        dest.writeString(this.plcApMac);
        dest.writeString(this.apName);
        dest.writeString(this.onlineState);
        // Rates are plain ints, so a rate that was never set travels as 0.
        dest.writeInt(this.downLinkNegotiationRate);
        dest.writeInt(this.upLinkNegotiationRate);
        // Each boolean becomes one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.radioType24gSwitch ? (byte)1 : (byte)0);
        dest.writeByte(this.radioType5gSwitch ? (byte)1 : (byte)0);
    }

    /**
     * Parcelable requires this creator under the name CREATOR; it rebuilds an instance by reading
     * values in writeToParcel's order.
     */
    public static final Parcelable.Creator<WirelessAccessPoint> CREATOR = new Parcelable.Creator<WirelessAccessPoint>() {
        @Override
        public WirelessAccessPoint createFromParcel(Parcel source) {
            // Each read below feeds the setter at the same position as its write; for example, the
            // eighth value is the signalIntensity enum and the thirteenth is apType.
            WirelessAccessPoint instance = new WirelessAccessPoint();
            instance.setUuid(source.readString());
            instance.setManufacturerOUI(source.readString());
            instance.setSerialNumber(source.readString());
            instance.setHardwareVersion(source.readString());
            instance.setSoftwareVersion(source.readString());
            instance.setDeviceStatus(source.readString());
            instance.setUpTime(source.readString());
            // readValue needs a class loader that can see SignalIntensity to resolve the written
            // type tag; the cast expects the eighth value in the Parcel to be that enum or null.
            instance.setSignalIntensity((SignalIntensity)source.readValue(SignalIntensity.class.getClassLoader()));
            instance.setCurrentChannel(source.readString());
            instance.setP24GCurrentChannel(source.readString());
            instance.setP5GCurrentChannel(source.readString());
            instance.setMac(source.readString());
            instance.setApType((ApType)source.readValue(ApType.class.getClassLoader()));
            instance.setDeviceType(source.readString());
            instance.setParentApMac(source.readString());
            instance.setPlcApMac(source.readString());
            instance.setApName(source.readString());
            instance.setOnlineState(source.readString());
            instance.setDownLinkNegotiationRate(source.readInt());
            instance.setUpLinkNegotiationRate(source.readInt());
            // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
            instance.setRadioType24gSwitch(source.readByte() != 0);
            instance.setRadioType5gSwitch(source.readByte() != 0);
            return instance;
        }

        @Override
        public WirelessAccessPoint[] newArray(int size) {
            // Sized array for Parcel code that unpacks arrays of this type; its elements start as
            // null.
            return new WirelessAccessPoint[size];
        }
    };

    @Override
    public JSONObject toJSONObject() {
        // Keys match the field names one for one. With org.json, putting a null value removes the
        // key, so a null string field is simply absent from the result.
        JSONObject data = new JSONObject();
        try {
            data.put("uuid", uuid);
            data.put("manufacturerOUI", manufacturerOUI);
            data.put("serialNumber", serialNumber);
            data.put("hardwareVersion", hardwareVersion);
            data.put("softwareVersion", softwareVersion);
            data.put("deviceStatus", deviceStatus);
            data.put("upTime", upTime);
            // Enums are stored by name(), the Java constant name, so readers of this JSON see
            // constant names rather than any other form.
            data.put("signalIntensity", signalIntensity.name());
            data.put("currentChannel", currentChannel);
            data.put("p24GCurrentChannel", p24GCurrentChannel);
            data.put("p5GCurrentChannel", p5GCurrentChannel);
            data.put("mac", mac);
            data.put("apType", apType.name());
            data.put("deviceType", deviceType);
            data.put("parentApMac", parentApMac);
            data.put("plcApMac", plcApMac);
            data.put("apName", apName);
            data.put("onlineState", onlineState);
            // Rates and switches are written as JSON numbers and booleans, not strings.
            data.put("downLinkNegotiationRate", downLinkNegotiationRate);
            data.put("upLinkNegotiationRate", upLinkNegotiationRate);
            data.put("radioType24gSwitch", radioType24gSwitch);
            data.put("radioType5gSwitch", radioType5gSwitch);
        } catch (JSONException e) {
            // The exception is only logged; the object built up to the failing put is still
            // returned, so later keys may be missing.
            Logger.error(TAG, String.valueOf(e));
        }
        return data;
    }
}
