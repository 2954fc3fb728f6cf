/*
 * Wraps a single network speedup state so it can be passed across Android parcels.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网络加速
 */
public class SpeedupStateInfo implements Parcelable {
    private SpeedupState speedupState;

    public SpeedupState getSpeedupState() {
        return speedupState;
    }

    public void setSpeedupState(SpeedupState speedupState) {
        this.speedupState = speedupState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores the value with a type tag. createFromParcel reads it back with
        // readValue and SpeedupState's class loader, and a null state round-trips as null.
        dest.writeValue(this.speedupState);
    }

    public static final Creator<SpeedupStateInfo> CREATOR = new Creator<SpeedupStateInfo>() {
        @Override
        public SpeedupStateInfo createFromParcel(Parcel in) {
            SpeedupStateInfo result = new SpeedupStateInfo();
            result.setSpeedupState((SpeedupState) in.readValue(SpeedupState.class.getClassLoader()));
            return result;
        }

        @Override
        public SpeedupStateInfo[] newArray(int size) {
            return new SpeedupStateInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
