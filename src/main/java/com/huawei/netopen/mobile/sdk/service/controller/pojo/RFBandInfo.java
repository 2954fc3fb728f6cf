/*
 * Describes one Wi-Fi radio band and carries it through a Parcel. A band has its type, whether it
 * is enabled, the channel in use, and a list of ChannelInfo entries. writeToParcel writes a
 * string, a byte, an int and a list in that order, and the CREATOR reads the same sequence, so the
 * layout must stay in step on both sides.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wlan 频率信息
 */
public class RFBandInfo implements Parcelable {

    /**
     * 频段类型
     */
    private String bandType;

    /**
     * 该频段是否使能（true启用，false停用）
     */
    private boolean enable;

    /**
     * 当前该频段使用的信道
     */
    private int currentChannel;

    /**
     * 当前频段信号所使用的信道信息
     */
    private List<ChannelInfo> channelInfoList;

    public static final Parcelable.Creator<RFBandInfo> CREATOR = new Parcelable.Creator<RFBandInfo>() {

        @Override
        public RFBandInfo[] newArray(int size) {
            return new RFBandInfo[size];
        }

        @Override
        public RFBandInfo createFromParcel(Parcel source) {
            RFBandInfo info = new RFBandInfo();
            info.setBandType(source.readString());
            // Any nonzero byte reads as enabled.
            info.setEnable(source.readByte()!=0);
            info.setCurrentChannel(source.readInt());
            // readArrayList rebuilds each element with readValue, using the ChannelInfo class
            // loader to find the element class. It returns an ArrayList, or null when a null list
            // was written.
            info.setChannelInfoList(source.readArrayList(ChannelInfo.class.getClassLoader()));
            return info;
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
        dest.writeString(bandType);
        dest.writeByte((byte) (enable?1:0));
        dest.writeInt(currentChannel);
        // writeList writes the list size and then each element through writeValue, so every
        // ChannelInfo must be a type that writeValue supports. A null list is written as size -1.
        dest.writeList(channelInfoList);
    }
    
    /**
     * @return the bandType
     */
    public String getBandType() {
        return bandType;
    }

    /**
     * @param bandType
     *            the bandType to set
     */
    public void setBandType(String bandType) {
        this.bandType = bandType;
    }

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
     * @return the currentChannel
     */
    public int getCurrentChannel() {
        return currentChannel;
    }

    /**
     * @param currentChannel
     *            the currentChannel to set
     */
    public void setCurrentChannel(int currentChannel) {
        this.currentChannel = currentChannel;
    }

    /**
     * @return the channelInfoList
     */
    public List<ChannelInfo> getChannelInfoList() {
        return channelInfoList;
    }

    /**
     * @param channelInfoList
     *            the channelInfoList to set
     */
    public void setChannelInfoList(List<ChannelInfo> channelInfoList) {
        this.channelInfoList = channelInfoList;
    }

}
