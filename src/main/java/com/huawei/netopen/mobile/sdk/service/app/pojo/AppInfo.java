/*
 * Carries one application's listing data for callers: the id, name, title and image as strings,
 * and four flags for installed, upgrade needed, bought and free. Each setter stores its value
 * unchanged; the flags default to false and the strings to null until set.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppInfo {
    private String appId;
    private boolean installStatus;
    private boolean needUpgrade;
    private String name;
    /**
     * Held as a string, while AppImageInfo keeps both a string and a Bitmap for an app's image.
     */
    private String image;
    private String title;
    /**
     * buyStatus and free are set independently; nothing here keeps them consistent with each
     * other.
     */
    private boolean buyStatus;
    private boolean free;

    public boolean isInstallStatus() {
        return installStatus;
    }

    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInstallStatus(boolean installStatus) {
        this.installStatus = installStatus;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        this.needUpgrade = needUpgrade;
    }

    public void setBuyStatus(boolean buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBuyStatus() {
        return buyStatus;
    }

    public boolean isFree() {
        return free;
    }
}
