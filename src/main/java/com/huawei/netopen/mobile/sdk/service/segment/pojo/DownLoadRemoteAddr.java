/*
 * Holds a remote endpoint (address, port and address type) as strings. It can be built from a JSON
 * object, from a Parcel, or empty through the setters. The Parcel constructor and writeToParcel
 * share one field order, which is not the order the fields are declared in.
 */
package com.huawei.netopen.mobile.sdk.service.segment.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DownLoadRemoteAddr implements Parcelable
{

    private String remotePort;

    private String remoteAddr;

    private String remoteAddrType;

    public DownLoadRemoteAddr()
    {

    }

    /**
     * Reads the capitalised keys RemoteAddr, RemotePort and RemoteAddrType. optString returns an
     * empty string for a missing key, so absent values become "" and never null. The port stays a
     * string even if the JSON holds a number. jsonObj must not be null.
     */
    public DownLoadRemoteAddr(JSONObject jsonObj)
    {
        this.remoteAddr = jsonObj.optString("RemoteAddr");
        this.remotePort = jsonObj.optString("RemotePort");
        this.remoteAddrType = jsonObj.optString("RemoteAddrType");
    }

    /**
     * Reads in the order address, port, address type, matching writeToParcel rather than the
     * declaration order of the fields. Both sides must change together.
     */
    public DownLoadRemoteAddr(Parcel in)
    {
        this.remoteAddr = in.readString();
        this.remotePort = in.readString();
        this.remoteAddrType = in.readString();
    }

    public String getRemotePort()
    {
        return this.remotePort;
    }

    public void setRemotePort(String remotePort)
    {
        this.remotePort = remotePort;
    }

    public String getRemoteAddr()
    {
        return this.remoteAddr;
    }

    public void setRemoteAddr(String remoteAddr)
    {
        this.remoteAddr = remoteAddr;
    }

    public String getRemoteAddrType()
    {
        return this.remoteAddrType;
    }

    public void setRemoteAddrType(String remoteAddrType)
    {
        this.remoteAddrType = remoteAddrType;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The same order as the Parcel constructor reads: remoteAddr, then remotePort, then
        // remoteAddrType.
        dest.writeString(this.remoteAddr);
        dest.writeString(this.remotePort);
        dest.writeString(this.remoteAddrType);
    }

    public static final Parcelable.Creator<DownLoadRemoteAddr> CREATOR =
        new Parcelable.Creator<DownLoadRemoteAddr>()
        {

            @Override
            public DownLoadRemoteAddr createFromParcel(Parcel source)
            {
                return new DownLoadRemoteAddr(source);
            }

            @Override
            public DownLoadRemoteAddr[] newArray(int size)
            {
                return new DownLoadRemoteAddr[size];
            }
        };
}
