/*
 * Reports the progress of a plug-in upgrade: which kind of upgrade runs, its status, how many
 * items are done out of a total, and the name of the current item.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class PluginUpgradeProgressInfo {
    private UpgradeType upgradeType;
    private UpgradeStatus upgradeStatus;
    /**
     * Both counters start at 0 and nothing ties current to total, so current / total throws
     * ArithmeticException until setTotal runs with a non-zero value; with current 3 and total 4,
     * integer division gives 0.
     */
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

    public void setUpgradeStatus(UpgradeStatus upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public void setUpgradeType(UpgradeType upgradeType) {
        this.upgradeType = upgradeType;
    }

    public UpgradeType getUpgradeType() {
        return upgradeType;
    }

    public UpgradeStatus getUpgradeStatus() {
        return upgradeStatus;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return total;
    }

    public String getCurrentName() {
        return currentName;
    }
}
