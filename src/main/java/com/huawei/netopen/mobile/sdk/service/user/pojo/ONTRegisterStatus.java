package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.UdpStatus;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ONTRegisterStatus {
    private String mac;
    private UdpStatus udpStatus;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUdpStatus(UdpStatus udpStatus) {
        this.udpStatus = udpStatus;
    }

    public String getMac() {
        return mac;
    }

    public UdpStatus getUdpStatus() {
        return udpStatus;
    }
}
