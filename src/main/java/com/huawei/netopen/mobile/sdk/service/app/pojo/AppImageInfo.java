package com.huawei.netopen.mobile.sdk.service.app.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppImageInfo {
    private String appId;
    private String imageString;
    private String image;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
