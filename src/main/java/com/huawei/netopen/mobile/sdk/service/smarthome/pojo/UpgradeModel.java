/*
 * Summarises what can be upgraded for one device: update flags for ont plug-ins, the phone side
 * and market plug-ins, force flags for the first two, phone and market plug-in lists, and two size
 * counts. All booleans start false, counts start at 0 and lists at null until set.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import com.huawei.netopen.mobile.sdk.service.app.pojo.AppItem;
import java.util.List;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class UpgradeModel {
    private String deviceId;
    private boolean ontPluginUpdate;
    private boolean phoneUpdate;
    private boolean marketPluginUpdate;
    /**
     * Its accessors use the same spelling, setOntForceUpdrade and isOntForceUpdrade, so callers
     * must match it exactly.
     */
    private boolean ontForceUpdrade;
    /**
     * Each entry is a map of string keys to string values; nothing here fixes which keys appear.
     */
    private List<Map<String,String>> phonePluginList;
    private boolean phoneForceUpgrade;
    private List<AppItem> marketPluginList;
    /**
     * Set independently of the lists: nothing computes phonePluginSize from phonePluginList or
     * totalPluginSize from both lists, so after setting a list of 3 entries the size still reads 0
     * until its own setter runs.
     */
    private int phonePluginSize;
    private int totalPluginSize;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isOntPluginUpdate() {
        return ontPluginUpdate;
    }

    public boolean isPhoneUpdate() {
        return phoneUpdate;
    }

    public boolean isMarketPluginUpdate() {
        return marketPluginUpdate;
    }

    public void setOntPluginUpdate(boolean ontPluginUpdate) {
        this.ontPluginUpdate = ontPluginUpdate;
    }

    public void setOntForceUpdrade(boolean ontForceUpdrade) {
        this.ontForceUpdrade = ontForceUpdrade;
    }

    public void setPhoneUpdate(boolean phoneUpdate) {
        this.phoneUpdate = phoneUpdate;
    }

    public void setPhonePluginList(List<Map<String,String>> phonePluginList) {
        this.phonePluginList = phonePluginList;
    }

    public void setPhoneForceUpgrade(boolean phoneForceUpgrade) {
        this.phoneForceUpgrade = phoneForceUpgrade;
    }

    public void setMarketPluginUpdate(boolean marketPluginUpdate) {
        this.marketPluginUpdate = marketPluginUpdate;
    }

    public List<Map<String,String>> getPhonePluginList() {
        return phonePluginList;
    }

    public int getPhonePluginSize() {
        return phonePluginSize;
    }

    public int getTotalPluginSize() {
        return totalPluginSize;
    }

    public List<AppItem> getMarketPluginList() {
        return marketPluginList;
    }

    public boolean isOntForceUpdrade() {
        return ontForceUpdrade;
    }

    public boolean isPhoneForceUpgrade() {
        return phoneForceUpgrade;
    }

    public void setMarketPluginList(List<AppItem> marketPluginList) {
        this.marketPluginList = marketPluginList;
    }

    public void setPhonePluginSize(int phonePluginSize) {
        this.phonePluginSize = phonePluginSize;
    }

    public void setTotalPluginSize(int totalPluginSize) {
        this.totalPluginSize = totalPluginSize;
    }
}
