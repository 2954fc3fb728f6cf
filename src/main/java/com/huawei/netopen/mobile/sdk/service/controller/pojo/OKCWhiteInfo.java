/*
 * Describes one device entry read from JSON, with its MAC address, band, kind, type and status
 * held as strings, and carries it through a Parcel. The JSON constructor fills fields by key. The
 * CREATOR builds through the no-argument constructor and setters, reading fields in the exact
 * order writeToParcel wrote them.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class OKCWhiteInfo implements Parcelable{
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
    
    private String status;
    
    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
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
     * Fields come back in the order bind, kind, macAddr, type, status; any change here must be
     * matched in writeToParcel, or values shift into the wrong fields.
     */
    public static final Parcelable.Creator<OKCWhiteInfo> CREATOR = new Parcelable.Creator<OKCWhiteInfo>() {
        
        @Override
        public OKCWhiteInfo[] newArray(int size) {
            return new OKCWhiteInfo[size];
        }

        @Override
        public OKCWhiteInfo createFromParcel(Parcel source) {
            OKCWhiteInfo devInfo = new OKCWhiteInfo();
            devInfo.setBind(source.readString());
            devInfo.setKind(source.readString());
            devInfo.setMacAddr(source.readString());
            devInfo.setType(source.readString());
            devInfo.setStatus(source.readString());
            return devInfo;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and read back as null, unlike the JSON path,
        // which never produces null.
        dest.writeString(bind);
        dest.writeString(kind);
        dest.writeString(macAddr);
        dest.writeString(type);
        dest.writeString(status);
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
     * 从JSON对象中读取设备信息
     * 
     * @param jsonObject
     */
    public OKCWhiteInfo(JSONObject jsonObject) {
        // The key "Band" fills bind. optString yields an empty string for a missing key, so
        // JSON-built entries carry "" where parcelled ones may carry null.
        this.bind = jsonObject.optString("Band");
        this.type = jsonObject.optString("Type");
        this.macAddr = jsonObject.optString("MacAddr");
        this.kind = jsonObject.optString("Kind");
        this.status=jsonObject.optString("Status");
    }
    
    /**
     * The CREATOR uses this constructor before filling fields through setters.
     */
    public OKCWhiteInfo(){
        
    }
}
