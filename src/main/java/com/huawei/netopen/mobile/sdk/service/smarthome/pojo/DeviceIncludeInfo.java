/*
 * Carries one integer timeout as a Parcelable, written with writeInt and read back with readInt.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceIncludeInfo implements Parcelable {

    /**
     * Defaults to 0 when never set. The class puts no limits on its value, so negative numbers
     * pass through unchanged.
     */
    private int timeout;

    public static final Parcelable.Creator<DeviceIncludeInfo> CREATOR = new Parcelable.Creator<DeviceIncludeInfo>() {
        @Override
        public DeviceIncludeInfo[] newArray(int size) {
            return new DeviceIncludeInfo[size];
        }

        @Override
        public DeviceIncludeInfo createFromParcel(Parcel source) {
            DeviceIncludeInfo info = new DeviceIncludeInfo();
            // This readInt must pair with the single writeInt in writeToParcel.
            info.setTimeout(source.readInt());
            return info;
        }
    };

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.timeout);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
