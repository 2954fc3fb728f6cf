/*
 * Extends BaseResult with a boolean saying whether an update is needed, plus a force-upgrade flag
 * and an Android SDK version, both kept as text.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class IsNeedForceUpdateResult extends BaseResult {
    /**
     * A primitive boolean, so it reads false until setNeedUpdate(true) is called.
     */
    private boolean needUpdate;
    /**
     * Both the flag and the version stay Strings; this class never parses them into a boolean or a
     * number.
     */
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

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setAppForceUpgradeFlag(String appForceUpgradeFlag) {
        this.appForceUpgradeFlag = appForceUpgradeFlag;
    }

    public void setAppForceUpgradeAndroidSdkVersion(String appForceUpgradeAndroidSdkVersion) {
        this.appForceUpgradeAndroidSdkVersion = appForceUpgradeAndroidSdkVersion;
    }
}
