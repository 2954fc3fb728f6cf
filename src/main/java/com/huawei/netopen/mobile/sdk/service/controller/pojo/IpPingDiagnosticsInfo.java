/*
 * Carries the settings for a ping diagnostic run over a named WAN connection: target host,
 * repetition count, timeout, packet size and DSCP. It is a Parcelable whose layout is two strings
 * followed by four ints, written by writeToParcel and read by CREATOR in the same order.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IpPing 诊断
 */
public class IpPingDiagnosticsInfo implements Parcelable {
    public static final Creator<IpPingDiagnosticsInfo> CREATOR = new Creator<IpPingDiagnosticsInfo>() {
        @Override
        public IpPingDiagnosticsInfo createFromParcel(Parcel source) {
            // The four int settings are read by position, so their order must match writeToParcel
            // exactly; a swap between, say, timeout and dataBlockSize would not fail but would
            // exchange the two values.
            IpPingDiagnosticsInfo ipPingDiagnosticsInfo = new IpPingDiagnosticsInfo();
            ipPingDiagnosticsInfo.setWanName(source.readString());
            ipPingDiagnosticsInfo.setHost(source.readString());
            ipPingDiagnosticsInfo.setNumberOfRepetitions(source.readInt());
            ipPingDiagnosticsInfo.setTimeout(source.readInt());
            ipPingDiagnosticsInfo.setDataBlockSize(source.readInt());
            ipPingDiagnosticsInfo.setDscp(source.readInt());
            return ipPingDiagnosticsInfo;
        }

        @Override
        public IpPingDiagnosticsInfo[] newArray(int size) {
            return new IpPingDiagnosticsInfo[size];
        }
    };

    /**
     * 连接名称
     */
    private String wanName;

    /**
     * 主机IP地址
     */
    private String host;

    /**
     *  重复ping次数
     */
    private int numberOfRepetitions;

    /**
     * 超时时间
     */
    private int timeout;

    /**
     * 数据包大小
     */
    private int dataBlockSize;

    /**
     * DSCP
     */
    private int dscp;

    public String getWanName() {
        return wanName;
    }

    public void setWanName(String wanName) {
        this.wanName = wanName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getNumberOfRepetitions() {
        return numberOfRepetitions;
    }

    /**
     * No range check is applied here or in the other int setters; zero or negative counts,
     * timeouts or sizes are stored and parceled as given.
     */
    public void setNumberOfRepetitions(int numberOfRepetitions) {
        this.numberOfRepetitions = numberOfRepetitions;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getDataBlockSize() {
        return dataBlockSize;
    }

    public void setDataBlockSize(int dataBlockSize) {
        this.dataBlockSize = dataBlockSize;
    }

    public int getDscp() {
        return dscp;
    }

    public void setDscp(int dscp) {
        this.dscp = dscp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two strings go first, then the ints in the order repetitions, timeout, block size,
        // DSCP.
        dest.writeString(wanName);
        dest.writeString(host);
        dest.writeInt(numberOfRepetitions);
        dest.writeInt(timeout);
        dest.writeInt(dataBlockSize);
        dest.writeInt(dscp);
    }
}
