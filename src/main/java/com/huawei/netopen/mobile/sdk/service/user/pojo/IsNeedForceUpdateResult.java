package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class IsNeedForceUpdateResult {
    private boolean needUpdate;
    private String appForceUpgradeFlag;
    private String appForceUpgradeAndroidSdkVersion;

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public String getAppForceUpgradeFlag() {
        return appForceUpgradeFlag;
    }

    public String getAppForceUpgradeAndroidSdkVersion() {
        return appForceUpgradeAndroidSdkVersion;
    }
}
