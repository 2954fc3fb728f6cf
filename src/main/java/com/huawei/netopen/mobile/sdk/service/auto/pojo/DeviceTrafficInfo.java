/*
 * Carries one device's traffic history, keyed by MAC address, as a list of per-period groups, and
 * each group lists the traffic per app category.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.util.List;

// 设备的某个类别历史流量列表
public class DeviceTrafficInfo {

    private String mac; // 设备MAC地址

    private List<ClassTraffic> classTraffic; // 类别流量列表

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public List<ClassTraffic> getClassTraffic() {
        return classTraffic;
    }

    public void setClassTraffic(List<ClassTraffic> classTraffic) {
        this.classTraffic = classTraffic;
    }
}
