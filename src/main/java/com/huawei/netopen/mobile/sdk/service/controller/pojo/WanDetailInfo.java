/*
 * Holds the settings and state of one WAN connection and parcels them. These cover its index,
 * interface and service names, connection type, VLAN and 802.1p values, and its IPv4 and IPv6
 * addressing, gateway and DNS details. Every value is text except vlanId and ieee8021p, which are
 * ints. writeToParcel writes the 20 fields in one fixed order, and CREATOR reads them back with
 * the matching setters in the same order. The IPv6 prefix is reached through getIpv6Prifix and
 * setIpv6Prifix, although its field is named ipv6Prefix.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class WanDetailInfo implements Parcelable {

    /**
     * 序列化对象
     */
    public static final Creator<WanDetailInfo> CREATOR = new Creator<WanDetailInfo>() {

        @Override
        public WanDetailInfo[] newArray(int size) {
            return new WanDetailInfo[size];
        }

        // Rebuilds an instance field by field; the reads must keep the same order and types as
        // writeToParcel or later fields receive the wrong values.
        @Override
        public WanDetailInfo createFromParcel(Parcel source) {

            WanDetailInfo info = new WanDetailInfo();

            // The index here is text, unlike the int index in WanBasicInfo and WANInfo, so it is
            // read with readString.
            info.setIndex(source.readString());
            info.setIfName(source.readString());
            info.setServiceList(source.readString());
            info.setConnectionType(source.readString());
            // These two int reads sit between connectionType and connectionStatus, exactly where
            // writeToParcel writes the two ints.
            info.setVlanId(source.readInt());
            info.setIeee8021p(source.readInt());
            info.setConnectionStatus(source.readString());
            info.setIpAddress(source.readString());
            info.setSubNetMask(source.readString());
            info.setGateway(source.readString());
            info.setDns1(source.readString());
            info.setDns2(source.readString());
            // Starts the IPv6 block, which follows the IPv4 pattern above: status, address, prefix
            // length, gateway and two DNS servers, then the prefix itself.
            info.setIpv6ConnectionStatus(source.readString());
            info.setIpv6IpAddress(source.readString());
            info.setIpv6PrefixLength(source.readString());
            info.setIpv6Gateway(source.readString());
            info.setIpv6Dns1(source.readString());
            info.setIpv6Dns2(source.readString());
            // setIpv6Prifix is the only setter that writes the ipv6Prefix field.
            info.setIpv6Prifix(source.readString());
            // ipProtocol is last in both directions, so a new field appended here must also be
            // appended after it in writeToParcel.
            info.setIpProtocol(source.readString());
            return info;
        }
    };


    /**
     * WAN下表索引
     */
    private String index;

    /**
     * 接口名称
     */
    private String ifName;

    /**
     * 接口服务类型
     */
    private String serviceList;

    /**
     * 接口类型
     */
    private String connectionType;

    /**
     * vlanID
     */
    private int vlanId;

    /**
     * ieee8021p
     */
    private int ieee8021p;

    /**
     * 链接状态
     */
    private String connectionStatus;

    /**
     * IPv4 地址
     */
    private String ipAddress;

    /**
     * IPv4 子网掩码
     */
    private String subNetMask;

    /**
     * IPv4 网关
     */
    private String gateway;

    /**
     * IPv4 DNS
     */
    private String dns1;
    /**
     * IPv4 DNS
     */
    private String dns2;

    /**
     * IPv6链接状态
     */
    private String ipv6ConnectionStatus;

    /**
     * IPv6地址
     */
    private String ipv6IpAddress;

    /**
     * IPv6地址长度
     */
    private String ipv6PrefixLength;

    /**
     * IPv6网关
     */
    private String ipv6Gateway;
    /**
     * IPv6 DNS1
     */
    private String ipv6Dns1;
    /**
     * IPv6 DNS2
     */
    private String ipv6Dns2;
    /**
     * IPv6前缀
     */
    private String ipv6Prefix;
    /**
     * WAN连接的IP协议类型
     */
    private String ipProtocol;


    /**
     * 序列化接口
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes the 20 fields in the order CREATOR reads them: the two ints go through writeInt,
        // and every other field goes through writeString, which also accepts null.
        dest.writeString(index);
        dest.writeString(ifName);
        dest.writeString(serviceList);
        dest.writeString(connectionType);
        // vlanId and ieee8021p are primitives, so an instance whose values were never set parcels
        // them as 0.
        dest.writeInt(vlanId);
        dest.writeInt(ieee8021p);
        dest.writeString(connectionStatus);
        dest.writeString(ipAddress);
        dest.writeString(subNetMask);
        dest.writeString(gateway);
        dest.writeString(dns1);
        dest.writeString(dns2);
        dest.writeString(ipv6ConnectionStatus);
        dest.writeString(ipv6IpAddress);
        dest.writeString(ipv6PrefixLength);
        dest.writeString(ipv6Gateway);
        dest.writeString(ipv6Dns1);
        dest.writeString(ipv6Dns2);
        // Writes ipv6Prefix second to last, matching the setIpv6Prifix read in CREATOR.
        dest.writeString(ipv6Prefix);
        dest.writeString(ipProtocol);
    }

    public String getIndex() {
        return index;
    }


    public void setIndex(String index) {
        this.index = index;
    }


    public String getIfName() {
        return ifName;
    }


    public void setIfName(String ifName) {
        this.ifName = ifName;
    }


    public String getServiceList() {
        return serviceList;
    }


    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }


    public String getConnectionType() {
        return connectionType;
    }


    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }


    public int getVlanId() {
        return vlanId;
    }


    public void setVlanId(int vlanId) {
        this.vlanId = vlanId;
    }


    public String getConnectionStatus() {
        return connectionStatus;
    }


    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }


    public String getIpAddress() {
        return ipAddress;
    }


    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }


    public String getSubNetMask() {
        return subNetMask;
    }


    public void setSubNetMask(String subNetMask) {
        this.subNetMask = subNetMask;
    }


    public String getGateway() {
        return gateway;
    }


    public void setGateway(String gateway) {
        this.gateway = gateway;
    }


    public String getDns1() {
        return dns1;
    }


    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }


    public String getDns2() {
        return dns2;
    }


    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }


    public String getIpv6ConnectionStatus() {
        return ipv6ConnectionStatus;
    }


    public void setIpv6ConnectionStatus(String ipv6ConnectionStatus) {
        this.ipv6ConnectionStatus = ipv6ConnectionStatus;
    }


    public String getIpv6IpAddress() {
        return ipv6IpAddress;
    }


    public void setIpv6IpAddress(String ipv6IpAddress) {
        this.ipv6IpAddress = ipv6IpAddress;
    }


    public String getIpv6PrefixLength() {
        return ipv6PrefixLength;
    }


    public void setIpv6PrefixLength(String ipv6PrefixLength) {
        this.ipv6PrefixLength = ipv6PrefixLength;
    }


    public String getIpv6Gateway() {
        return ipv6Gateway;
    }


    public void setIpv6Gateway(String ipv6Gateway) {
        this.ipv6Gateway = ipv6Gateway;
    }


    public String getIpv6Dns1() {
        return ipv6Dns1;
    }


    public void setIpv6Dns1(String ipv6Dns1) {
        this.ipv6Dns1 = ipv6Dns1;
    }


    public String getIpv6Dns2() {
        return ipv6Dns2;
    }


    public void setIpv6Dns2(String ipv6Dns2) {
        this.ipv6Dns2 = ipv6Dns2;
    }


    /**
     * Returns ipv6Prefix; this spelling is the only getter for the IPv6 prefix.
     */
    public String getIpv6Prifix() {
        return ipv6Prefix;
    }


    public void setIpv6Prifix(String ipv6Prifix) {
        this.ipv6Prefix = ipv6Prifix;
    }


    public int getIeee8021p() {
        return ieee8021p;
    }


    public void setIeee8021p(int ieee8021p) {
        this.ieee8021p = ieee8021p;
    }


    public String getIpProtocol() {
        return ipProtocol;
    }


    public void setIpProtocol(String ipProtocol) {
        this.ipProtocol = ipProtocol;
    }


    @Override
    public int describeContents() {
        return 0;
    }


}
