/*
 * Represents a device found during discovery, with room, serial, name, maker, brand, product,
 * parent serial and whether a password is needed. It is filled either from a JSON string in the
 * constructor or from a Parcel through CREATOR. writeToParcel and createFromParcel share the field
 * order roomId, sn, name, manufacturer, brand, productName, neededPassword, parentDeviceSn.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * discovered devices
 */

public class DiscoveredDevice implements Parcelable {
    /**
     * Tag under which JSON parse failures are logged.
     */
    private static final String logTag = "DiscoveredDevice";

    private String roomId;

    private String manufacturer;

    private String brand;

    private String productName;

    private boolean neededPassword;

    private String sn;

    private String name;

    /**
     * SN of the parent device
     */
    private String parentDeviceSn;

    public static final Parcelable.Creator<DiscoveredDevice> CREATOR = new Parcelable.Creator<DiscoveredDevice>() {

        @Override
        public DiscoveredDevice[] newArray(int size) {
            return new DiscoveredDevice[size];
        }

        @Override
        public DiscoveredDevice createFromParcel(Parcel source) {
            DiscoveredDevice device = new DiscoveredDevice();
            device.setRoomId(source.readString());
            device.setSn(source.readString());
            device.setName(source.readString());
            device.setManufacturer(source.readString());
            device.setBrand(source.readString());
            device.setProductName(source.readString());
            // The boolean travels as one byte; any non-zero byte reads as true, matching the 1 or
            // 0 written in writeToParcel.
            device.setNeededPassword(source.readByte() != 0);
            device.setParentDeviceSn(source.readString());
            return device;
        }
    };

    /**
     * Leaves every string null and neededPassword false; CREATOR then fills each field through its
     * setter.
     */
    public DiscoveredDevice() {

    }

    /**
     * optString and optBoolean give an empty string and false for missing keys, so {"sn":"A1"}
     * yields sn "A1", every other string "" and neededPassword false. If the text is not valid
     * JSON, the exception is only logged and all fields keep their defaults (null strings and
     * false). Callers get an object rather than an error.
     */
    public DiscoveredDevice(String itemStr) {
        try {
            JSONObject item = new JSONObject(itemStr);

            roomId = item.optString("roomId");
            sn = item.optString("sn");
            name = item.optString("name");
            manufacturer = item.optString("manufacturer");
            brand = item.optString("brand");
            productName = item.optString("productName");
            neededPassword = item.optBoolean("neededPassword");
            parentDeviceSn = item.optString("parentDeviceSn");
        } catch (JSONException e) {
            Logger.error(logTag, String.valueOf(e));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.roomId);
        dest.writeString(this.sn);
        dest.writeString(this.name);
        dest.writeString(manufacturer);
        dest.writeString(this.brand);
        dest.writeString(this.productName);
        // Encodes neededPassword as byte 1 for true and 0 for false. createFromParcel reverses
        // this at the same position, between productName and parentDeviceSn.
        dest.writeByte((byte) (this.neededPassword ? 1 : 0));
        dest.writeString(this.parentDeviceSn);

    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getBrand() {
        return brand;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isNeededPassword() {
        return neededPassword;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setNeededPassword(boolean neededPassword) {
        this.neededPassword = neededPassword;
    }

    public String getSn() {
        return sn;
    }

    public String getName() {
        return name;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentDeviceSn(String parentDeviceSn) {
        this.parentDeviceSn = parentDeviceSn;
    }

    public String getParentDeviceSn() {
        return this.parentDeviceSn;
    }
}
