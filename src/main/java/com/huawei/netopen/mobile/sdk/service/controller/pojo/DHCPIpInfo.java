package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DHCPIpInfo {
    private String mac;
    private String ipAddr;

    public String getMac() {
        return mac;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }
}
