package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class PluginUpgradeProgressInfo {
    public static final int UpgradeStatus = 0;
    public static final int UpgradeType = 0;
    private int current;
    private int total;
    private String currentName;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCurrentName(String currentName) {
        this.currentName = currentName;
    }
}
