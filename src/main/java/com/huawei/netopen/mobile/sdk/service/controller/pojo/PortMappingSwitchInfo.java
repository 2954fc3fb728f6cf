/*
 * Names one port mapping rule by WAN name and index, together with whether it should be switched
 * on or off, and carries these three values through a Parcel. writeToParcel writes a string, an
 * int and a byte in that order, and the CREATOR reads them back the same way, so both must change
 * together.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PortMappingSwitchInfo implements Parcelable {

    /**
     * wan口名称
     */
    private String wanName;

    /**
     * 端口映射的Index信息
     */
    private int portMappingIndex;

    /**
     * 是否开启或关闭端口映射规则
     */
    private boolean enable;

    public static final Parcelable.Creator<PortMappingSwitchInfo> CREATOR = new Parcelable.Creator<PortMappingSwitchInfo>() {

        @Override
        public PortMappingSwitchInfo[] newArray(int size) {
            return new PortMappingSwitchInfo[size];
        }

        @Override
        public PortMappingSwitchInfo createFromParcel(Parcel source) {
            // Starts from the default state and fills each field from the parcel; any nonzero byte
            // counts as enabled.
            PortMappingSwitchInfo obj = new PortMappingSwitchInfo();
            obj.setWanName(source.readString());
            // The index is copied as a plain int, so zero or negative indexes pass through
            // unchanged.
            obj.setPortMappingIndex(source.readInt());
            obj.setEnable(source.readByte() != 0);
            return obj;
        }
    };
    
    /**
     * @return the enable
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * @param enable
     *            the enable to set
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * @return the wanName
     */
    public String getWanName() {
        return wanName;
    }

    /**
     * @param wanName
     *            the wanName to set
     */
    public void setWanName(String wanName) {
        this.wanName = wanName;
    }

    /**
     * @return the portMappingIndex
     */
    public int getPortMappingIndex() {
        return portMappingIndex;
    }

    /**
     * @param portMappingIndex
     *            the portMappingIndex to set
     */
    public void setPortMappingIndex(int portMappingIndex) {
        this.portMappingIndex = portMappingIndex;
    }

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
        // A null WAN name is written as a null string and restored as null.
        dest.writeString(wanName);
        dest.writeInt(portMappingIndex);
        // The flag is written as 1 for enabled and 0 for disabled, taking one byte rather than an
        // int.
        dest.writeByte((byte)(enable ? 1 : 0));
    }

}
