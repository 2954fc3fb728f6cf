/*
 * Carries a channel's traffic text and an AP count across Android component boundaries as a
 * Parcelable. writeToParcel writes channel, traffic and then apCount, and CREATOR reads them back
 * in that same order through the setters, so the two must change together.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficInfo implements Parcelable {
    public static final Parcelable.Creator<TrafficInfo> CREATOR = new Creator<TrafficInfo>() {
        @Override
        public TrafficInfo[] newArray(int size) {

            return new TrafficInfo[size];
        }

        @Override
        public TrafficInfo createFromParcel(Parcel source) {
            // Fills a blank instance; the int read must stay third, matching writeInt in
            // writeToParcel.
            TrafficInfo info = new TrafficInfo();
            info.setChannel(source.readString());
            info.setTraffic(source.readString());
            info.setApCount(source.readInt());
            return info;
        }
    };

    private String channel;

    private String traffic;

    private int apCount;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public int getApCount() {
        return apCount;
    }

    public void setApCount(int aPCount) {
        this.apCount = aPCount;
    }

    /**
     * Provides the no-argument constructor that CREATOR needs before it fills each field from the
     * parcel.
     */
    public TrafficInfo() {
    }

    public TrafficInfo(String channel, String traffic) {
        this.channel = channel;
        this.traffic = traffic;
    }

    /**
     * Passes the two strings to the shorter constructor, which leaves apCount at 0, and then sets
     * apCount.
     */
    public TrafficInfo(String channel, String traffic, int apCount) {
        this(channel, traffic);
        this.apCount = apCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channel);
        dest.writeString(traffic);
        dest.writeInt(apCount);
    }

}
