/*
 * Wraps a single device password so it can be passed between processes as a Parcelable.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceAuthInfo implements Parcelable {
    private String password;

    /**
     * Leaves password null until setPassword or the CREATOR sets it.
     */
    public DeviceAuthInfo() {

    }

    public static final Creator<DeviceAuthInfo> CREATOR = new Creator<DeviceAuthInfo>() {

        @Override
        public DeviceAuthInfo[] newArray(int size) {
            return new DeviceAuthInfo[size];
        }

        @Override
        public DeviceAuthInfo createFromParcel(Parcel source) {
            DeviceAuthInfo deviceAuthInfo = new DeviceAuthInfo();
            // The password is the only field, so the parcel holds one string, and reading restores
            // exactly what writeToParcel wrote, including null.
            deviceAuthInfo.setPassword(source.readString());
            return deviceAuthInfo;
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
