/*
 * Holds a WAN index and its description text and parcels them. writeToParcel writes the int index
 * and then the description, and CREATOR reads them back in that order through the setters.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WanBasicInfo implements Parcelable{

    /**
     * 序列化对象
     */
    public static final Parcelable.Creator<WanBasicInfo> CREATOR = new Creator<WanBasicInfo>() {

        @Override
        public WanBasicInfo[] newArray(int size) {
            return new WanBasicInfo[size];
        }

        @Override
        public WanBasicInfo createFromParcel(Parcel source) {
            WanBasicInfo info = new WanBasicInfo();
            // Reads the index with readInt because it was written as an int; any other read type
            // would misalign the description that follows.
            info.setIndex(source.readInt());
            info.setWanDescription(source.readString());
            return info;
        }
    };

    private int index;

    private String wanDescription;

    /**
     * 序列化
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(wanDescription);
    }

    public int getIndex() {
        return index;
    }


    public void setIndex(int index) {
        this.index = index;
    }


    public String getWanDescription() {
        return wanDescription;
    }


    public void setWanDescription(String wanDescription) {
        this.wanDescription = wanDescription;
    }

    @Override
    public String toString() {
        // Builds a readable form for logging, for example WanBasicInfo [index=1,
        // wanDescription=abc].
        return "WanBasicInfo [index=" + index + ", wanDescription="
                + wanDescription + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
