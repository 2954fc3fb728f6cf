/*
 * Holds the registration status text of two VoIP lines and parcels it for passing between Android
 * components. writeToParcel writes line1Status and then line2Status, and CREATOR reads them back
 * in that order through the setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class VoipRegStatus implements Parcelable {

    public static final Creator<VoipRegStatus> CREATOR = new Creator<VoipRegStatus>() {

        @Override
        public VoipRegStatus createFromParcel(Parcel source) {
            VoipRegStatus info = new VoipRegStatus();
            info.setLine1Status(source.readString());
            info.setLine2Status(source.readString());
            return info;
        }

        @Override
        public VoipRegStatus[] newArray(int size) {
            return new VoipRegStatus[size];
        }
    };

    private String line1Status;

    private String line2Status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1Status);
        dest.writeString(line2Status);
    }

    public String getLine1Status() {
        return line1Status;
    }

    public void setLine1Status(String line1Status) {
        this.line1Status = line1Status;
    }

    public String getLine2Status() {
        return line2Status;
    }

    public void setLine2Status(String line2Status) {
        this.line2Status = line2Status;
    }

}
