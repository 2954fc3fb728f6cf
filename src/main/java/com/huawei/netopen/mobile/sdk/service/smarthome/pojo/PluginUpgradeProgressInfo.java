package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class PluginUpgradeProgressInfo {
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

    public enum UpgradeStatus {
        PROCESSING, SUCCESSED, FAILED;
    }

    public enum UpgradeType {
        GATEWAY, APP;
    }
}
