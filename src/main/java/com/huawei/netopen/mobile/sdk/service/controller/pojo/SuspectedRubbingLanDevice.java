/*
 * Records a LAN device by MAC, with a retry count and the time of its last retry. Instances are
 * built from a JSON object or moved across Android parcels, and the time is copied at every getter
 * and setter.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.json.JSONObject;

public class SuspectedRubbingLanDevice implements Parcelable {

    private String mac;

    private int retryCount;

    private Date lastRetryTime;

    public SuspectedRubbingLanDevice() {
    }

    /**
     * optString, optInt and optLong fill in defaults for missing keys: an empty MAC, a count of 0
     * and a time of 0. A missing LastRetryTime therefore becomes the epoch Date rather than null.
     */
    public SuspectedRubbingLanDevice(JSONObject data) {
        this.mac = data.optString("MAC");
        this.retryCount = data.optInt("RetryCount");
        this.lastRetryTime = new Date(data.optLong("LastRetryTime"));
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }


    public Date getLastRetryTime() {
        // Returns a copy so the stored time cannot be changed through it.
        return (lastRetryTime == null) ? null : new Date(lastRetryTime.getTime());
    }

    public void setLastRetryTime(Date lastRetryTime) {
        // Null is ignored, so a time once set cannot be cleared here.
        if (null != lastRetryTime) {
            this.lastRetryTime = new Date(lastRetryTime.getTime());
        }
    }


    protected SuspectedRubbingLanDevice(Parcel in) {
        mac = in.readString();
        retryCount = in.readInt();
        // A null time is written as 0, so it returns as the epoch Date; the read order of string,
        // int, long matches writeToParcel.
        lastRetryTime = new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeInt(retryCount);
        dest.writeLong((lastRetryTime == null) ? 0L : lastRetryTime.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SuspectedRubbingLanDevice> CREATOR = new Creator<SuspectedRubbingLanDevice>() {

        @Override
        public SuspectedRubbingLanDevice createFromParcel(Parcel in) {
            return new SuspectedRubbingLanDevice(in);
        }

        @Override
        public SuspectedRubbingLanDevice[] newArray(int size) {
            return new SuspectedRubbingLanDevice[size];
        }
    };

}
