/*
 * Holds a remote address, port and address type as strings. They are filled from a JSON object, a
 * Parcel or the setters, and written back to a Parcel so the object can pass between Android
 * components. Writing and reading a Parcel must use one shared field order.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class UpLoadRemoteAddr implements Parcelable {
    private String remoteAddr;
    private String remotePort;
    private String remoteAddrType;


    public UpLoadRemoteAddr() { }

    /**
     * Reads the three strings in the same order that writeToParcel writes them; changing only one
     * of the two orders would swap fields on the receiving side.
     */
    public UpLoadRemoteAddr(Parcel in){
        remoteAddr = in.readString();
        remotePort = in.readString();
        remoteAddrType = in.readString();
    }

    public UpLoadRemoteAddr(JSONObject jsonObject)
    {
        // optString gives an empty string for a missing key, so an absent field never leaves null
        // here.
        remoteAddr = jsonObject.optString("RemoteAddr");
        remotePort = jsonObject.optString("RemotePort");
        remoteAddrType = jsonObject.optString("RemoteAddrType");
    }

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public void setRemoteAddr(String value) {
        this.remoteAddr = value;
    }

    public String getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(String value) {
        this.remotePort = value;
    }

    public String getRemoteAddrType() {
        return remoteAddrType;
    }

    public void setRemoteAddrType(String value) {
        this.remoteAddrType = value;
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel, using the Parcel
     * constructor.
     */
    public static final Creator<UpLoadRemoteAddr> CREATOR = new Creator<UpLoadRemoteAddr>() {
        @Override
        public UpLoadRemoteAddr createFromParcel(Parcel in) {
            return new UpLoadRemoteAddr(in);
        }

        @Override
        public UpLoadRemoteAddr[] newArray(int size) {
            return new UpLoadRemoteAddr[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(remoteAddr);
        parcel.writeString(remotePort);
        parcel.writeString(remoteAddrType);
    }

}
