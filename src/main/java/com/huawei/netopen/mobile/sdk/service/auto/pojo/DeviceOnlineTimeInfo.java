/*
 * Carries one device's online-time statistics, keyed by MAC address, as a list of per-period
 * groups, and each group lists the time spent per app category.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.util.List;

// 设备的某个类别在线时长列表
public class DeviceOnlineTimeInfo {

    private String mac; // 设备MAC地址

    private List<ClassOnlineTime> classOnlineTime; // 类别上网时长列表

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public List<ClassOnlineTime> getClassOnlineTime() {
        return classOnlineTime;
    }

    public void setClassOnlineTime(List<ClassOnlineTime> classOnlineTime) {
        this.classOnlineTime = classOnlineTime;
    }
}
