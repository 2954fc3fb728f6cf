/*
 * Holds the display strings of a device class's view: two entry points, an online icon and an
 * offline icon, adddingDevicePassword and deviceStatusInfoResource. All are plain strings that
 * stay null until set, with no checks.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class EntryView {
    /**
     * The guide entry and the control entry are separate fields with no link between them here.
     */
    private String deviceGuideEntry;
    private String deviceControlEntry;
    /**
     * icon and iconOffline are independent, and nothing here falls back from one to the other when
     * either is null.
     */
    private String icon;
    private String iconOffline;
    private String adddingDevicePassword;
    private String deviceStatusInfoResource;

    public String getDeviceGuideEntry() {
        return deviceGuideEntry;
    }

    public String getDeviceControlEntry() {
        return deviceControlEntry;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconOffline() {
        return iconOffline;
    }

    public String getAdddingDevicePassword() {
        return adddingDevicePassword;
    }

    public String getDeviceStatusInfoResource() {
        return deviceStatusInfoResource;
    }

    public void setDeviceGuideEntry(String deviceGuideEntry) {
        this.deviceGuideEntry = deviceGuideEntry;
    }

    public void setDeviceControlEntry(String deviceControlEntry) {
        this.deviceControlEntry = deviceControlEntry;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconOffline(String iconOffline) {
        this.iconOffline = iconOffline;
    }

    public void setAdddingDevicePassword(String adddingDevicePassword) {
        this.adddingDevicePassword = adddingDevicePassword;
    }

    public void setDeviceStatusInfoResource(String deviceStatusInfoResource) {
        this.deviceStatusInfoResource = deviceStatusInfoResource;
    }
}
