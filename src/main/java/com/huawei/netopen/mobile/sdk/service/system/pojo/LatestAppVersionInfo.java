/*
 * Describes the newest app release as four strings: version name, version code, download URL and
 * description, each null until set and stored unchecked.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class LatestAppVersionInfo {
    private String appVersionName;
    /**
     * Held as text, so comparing codes as strings orders "10" before "9"; parse them to numbers
     * before comparing.
     */
    private String appVersionCode;
    private String appVersionUrl;
    private String appVersionDescription;

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionUrl(String appVersionUrl) {
        this.appVersionUrl = appVersionUrl;
    }

    public void setAppVersionDescription(String appVersionDescription) {
        this.appVersionDescription = appVersionDescription;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionUrl() {
        return appVersionUrl;
    }

    public String getAppVersionDescription() {
        return appVersionDescription;
    }
}
