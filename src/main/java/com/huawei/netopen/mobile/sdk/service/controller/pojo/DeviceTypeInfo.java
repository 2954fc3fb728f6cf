/*
 * Plain holder for what is known of one device by its MAC: brand, device type, operating system
 * and whether it is an AP. Each field is set and read only through its own setter and getter, with
 * no checks, so the strings stay null until set.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeviceTypeInfo {
    private String mac;
    private String brand;
    private String deviceType;
    private String operatingSystem;
    /**
     * Defaults to false until setAp is called.
     */
    private boolean ap;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setAp(boolean ap) {
        this.ap = ap;
    }

    public String getMac() {
        return mac;
    }

    public String getBrand() {
        return brand;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public boolean isAp() {
        return ap;
    }
}
