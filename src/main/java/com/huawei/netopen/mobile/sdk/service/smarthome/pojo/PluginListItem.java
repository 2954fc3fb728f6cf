/*
 * Describes one plug-in entry as four strings: native type, symbolic name, new version and
 * download URL. Fields start as null and the setters store values unchecked.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class PluginListItem {
    private String nativeType;
    private String symbolicName;
    /**
     * Kept as text; nothing here parses or compares versions, so any ordering is up to the caller.
     */
    private String newVersion;
    private String downloadURL;

    public String getNativeType() {
        return nativeType;
    }

    public String getSymbolicName() {
        return symbolicName;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
