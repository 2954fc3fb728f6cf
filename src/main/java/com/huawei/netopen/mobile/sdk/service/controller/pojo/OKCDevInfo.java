/*
 * Describes one device read from a JSON object, with its MAC address, band, kind, type and signal
 * strength kept as strings, and carries it through a Parcel. Instances come from the JSON
 * constructor or from the no-argument constructor. The CREATOR uses the no-argument constructor
 * and then fills every field through setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class OKCDevInfo implements Parcelable {

    /**
     * mac地址
     */
    private String macAddr;

    /**
     * 频段
     */
    private String bind;

    private String kind;

    private String type;
    
    private String rssi;
    
    /**
     * @return the rssi
     */
    public String getRssi() {
        return rssi;
    }

    /**
     * @param rssi the rssi to set
     */
    public void setRssi(String rssi) {
        this.rssi = rssi;
    }
    
    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * Reads the five strings in the order bind, kind, macAddr, rssi, type, which must stay
     * identical to writeToParcel. The JSON constructor uses a different order, which is harmless
     * there because it reads by key.
     */
    public static final Parcelable.Creator<OKCDevInfo> CREATOR = new Parcelable.Creator<OKCDevInfo>() {
        
        @Override
        public OKCDevInfo[] newArray(int size) {
            return new OKCDevInfo[size];
        }

        @Override
        public OKCDevInfo createFromParcel(Parcel source) {
            OKCDevInfo devInfo = new OKCDevInfo();
            devInfo.setBind(source.readString());
            devInfo.setKind(source.readString());
            devInfo.setMacAddr(source.readString());
            devInfo.setRssi(source.readString());
            devInfo.setType(source.readString());
            return devInfo;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: a new field must be appended here and read at the
        // same position in createFromParcel.
        dest.writeString(bind);
        dest.writeString(kind);
        dest.writeString(macAddr);
        dest.writeString(rssi);
        dest.writeString(type);
    }

    /**
     * mac地址
     * 
     * @return the macAddr
     */
    public String getMacAddr() {
        return macAddr;
    }

    /**
     * @param macAddr the macAddr to set
     */
    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    /**
     * @return the bind
     */
    public String getBind() {
        return bind;
    }

    /**
     * @param bind the bind to set
     */
    public void setBind(String bind) {
        this.bind = bind;
    }

    /**
     * @return the kind
     */
    public String getKind() {
        return kind;
    }

    /**
     * @param kind the kind to set
     */
    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * 从JSON对象中读取设备信息
     * 
     * @param jsonObject
     */
    public OKCDevInfo(JSONObject jsonObject) {
        // The JSON key "Band" fills the bind field. optString returns an empty string for a
        // missing key, so a JSON-built device never holds null fields, while a parcelled one can.
        this.bind = jsonObject.optString("Band");
        this.type = jsonObject.optString("Type");
        this.rssi = jsonObject.optString("RSSI");
        this.macAddr = jsonObject.optString("MacAddr");
        this.kind = jsonObject.optString("Kind");
    }
    
    /**
     * The CREATOR needs this constructor because it sets every field itself.
     */
    public OKCDevInfo(){
        
    }

}
