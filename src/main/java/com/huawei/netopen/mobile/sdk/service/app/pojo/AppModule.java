/*
 * Holds the install data of one application module: id, native type, download URL, symbolic name
 * and plug-in version strings, plus install, upgrade and xconnect flags. Setters store values
 * unchanged, and toJSON turns the current state into JSON text through fastjson, so the text
 * reflects whatever was set before the call.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppModule {
    private String nativeType;
    private String appId;
    private boolean installStatus;
    private boolean needUpgrade;
    private String downloadUrl;
    private String symbolicName;
    private boolean xconnect;
    private String pluginVersion;

    public String getNativeType() {
        return nativeType;
    }

    /**
     * Builds a new string with fastjson on each call and caches nothing, so later setter calls
     * change the next result.
     */
    public String toJSON() {
        return JSON.toJSONString(this);
    }

    public boolean isInstallStatus() {
        return installStatus;
    }

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSymbolicName() {
        return symbolicName;
    }

    public boolean isXconnect() {
        return xconnect;
    }

    public void setInstallStatus(boolean installStatus) {
        this.installStatus = installStatus;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public String getAppId() {
        return appId;
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

    public void setXconnect(boolean xconnect) {
        this.xconnect = xconnect;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }
}
