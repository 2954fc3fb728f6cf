/*
 * Holds a start and end time for a home network traffic query and parcels them as Date values.
 * Both dates are copied on the way in and out, and a time that was never set becomes the current
 * moment the first time it is read, including when the object is written to a Parcel.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class GetHomeNetworkTrafficInfoListConfig implements Parcelable {

    private Date startTime;

    private Date endTime;

    public GetHomeNetworkTrafficInfoListConfig() {
    }

    public Date getStartTime() {
        // Once filled in, the field keeps that instant, so later calls return the same time rather
        // than a fresh now.
        if (this.startTime == null) {
            this.startTime = new Date();
        }
        return new Date(this.startTime.getTime());
    }

    public void setStartTime(Date startTime) {
        // Passing null keeps the previous value instead of clearing it.
        if (startTime != null) {
            this.startTime = (Date) startTime.clone();
        }
    }

    public Date getEndTime() {
        if (this.endTime == null) {
            this.endTime = new Date();
        }
        return new Date(this.endTime.getTime());
    }

    public void setEndTime(Date endTime) {
        if (endTime != null) {
            this.endTime = (Date) endTime.clone();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing through the getters means an unset time is stamped, stored in this object and
        // then parceled.
        dest.writeValue(getStartTime());
        dest.writeValue(getEndTime());
    }

    public static final Creator<GetHomeNetworkTrafficInfoListConfig> CREATOR = new Creator<GetHomeNetworkTrafficInfoListConfig>() {

        @Override
        public GetHomeNetworkTrafficInfoListConfig createFromParcel(Parcel in) {
            GetHomeNetworkTrafficInfoListConfig config = new GetHomeNetworkTrafficInfoListConfig();
            config.setStartTime((Date) in.readValue(Date.class.getClassLoader()));
            config.setEndTime((Date) in.readValue(Date.class.getClassLoader()));
            return config;
        }

        @Override public GetHomeNetworkTrafficInfoListConfig[] newArray(int size) {
            return new GetHomeNetworkTrafficInfoListConfig[size];
        }
    };


}
