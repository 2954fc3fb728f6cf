/*
 * Wraps one memory usage value, the percent, and passes it through a Parcel as a single string.
 * The value is kept as a string exactly as supplied and is not parsed into a number.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 内存相关状态信息
 */
public class MemoryInfo implements Parcelable {

    /**
     * 内存占用百分比
     */
    private String percent;

    public static final Parcelable.Creator<MemoryInfo> CREATOR = new Parcelable.Creator<MemoryInfo>() {

        @Override
        public MemoryInfo[] newArray(int size) {
            return new MemoryInfo[size];
        }

        @Override
        public MemoryInfo createFromParcel(Parcel source) {
            // A default-constructed instance takes its percent from the only string writeToParcel
            // wrote; a null percent comes back as null.
            MemoryInfo memoryInfo = new MemoryInfo();
            memoryInfo.setPercent(source.readString());
            return memoryInfo;
        }
    };

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(percent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
