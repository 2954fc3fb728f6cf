/*
 * Holds two parallel sets of dial state and carries both through a Parcel. Each set has a
 * connection flag, a WANStatus and a DialReason; the second set's names carry the suffix 1. Each
 * boolean travels as one byte and each typed value through writeValue and readValue, in a fixed
 * order that writeToParcel and the CREATOR must share. toString prints all six values.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PPPoEDialStatus implements Parcelable {

    private boolean connectionStatus;

    private WANStatus wanStatus;

    private DialReason dialReason;

    private boolean connectionStatus1;

    private WANStatus wanStatus1;

    private DialReason dialReason1;

    public static final Parcelable.Creator<PPPoEDialStatus> CREATOR = new Parcelable.Creator<PPPoEDialStatus>() {

        @Override
        public PPPoEDialStatus[] newArray(int size) {
            return new PPPoEDialStatus[size];
        }

        // Any nonzero byte reads as true. readValue needs the class loader of the value's type to
        // rebuild it. Reads go flag, status, reason for the first set, then the same for the
        // second, matching writeToParcel.
        @Override
        public PPPoEDialStatus createFromParcel(Parcel source) {
            PPPoEDialStatus dialStatus = new PPPoEDialStatus();
            dialStatus.setConnectionStatus(source.readByte() != 0);
            dialStatus.setWanStatus((WANStatus) source.readValue(WANStatus.class.getClassLoader()));
            dialStatus.setDialReason((DialReason) source.readValue(DialReason.class.getClassLoader()));
            dialStatus.setConnectionStatus1(source.readByte() != 0);
            dialStatus.setWanStatus1((WANStatus) source.readValue(WANStatus.class.getClassLoader()));
            dialStatus.setDialReason1((DialReason) source.readValue(DialReason.class.getClassLoader()));
            return dialStatus;
        }
    };

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0, one byte each. writeValue tags each value with its
        // kind before the data and accepts null, which readValue returns as null, so an unset
        // status or reason survives the round trip.
        dest.writeByte((byte) (connectionStatus ? 1 : 0));
        dest.writeValue(wanStatus);
        dest.writeValue(dialReason);
        // The second set follows the first. Inserting a field between them would break every
        // parcel read in the existing order.
        dest.writeByte((byte) (connectionStatus1 ? 1 : 0));
        dest.writeValue(wanStatus1);
        dest.writeValue(dialReason1);
    }

    public boolean isConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(boolean connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public WANStatus getWanStatus() {
        return wanStatus;
    }

    public void setWanStatus(WANStatus wanStatus) {
        this.wanStatus = wanStatus;
    }

    public DialReason getDialReason() {
        return dialReason;
    }

    public void setDialReason(DialReason dialReason) {
        this.dialReason = dialReason;
    }

    public boolean isConnectionStatus1() {
        return connectionStatus1;
    }

    public void setConnectionStatus1(boolean connectionStatus1) {
        this.connectionStatus1 = connectionStatus1;
    }

    public WANStatus getWanStatus1() {
        return wanStatus1;
    }

    public void setWanStatus1(WANStatus wanStatus1) {
        this.wanStatus1 = wanStatus1;
    }

    public DialReason getDialReason1() {
        return dialReason1;
    }

    public void setDialReason1(DialReason dialReason1) {
        this.dialReason1 = dialReason1;
    }

    @Override
    public String toString() {
        return "PPPoEDialStatus [connectionStatus=" + connectionStatus + ", wanStatus=" + wanStatus + ", dialReason=" + dialReason + ", connectionStatus1=" + connectionStatus1 + ", wanStatus1=" + wanStatus1 + ", dialReason1=" + dialReason1 + "]";
    }

}
