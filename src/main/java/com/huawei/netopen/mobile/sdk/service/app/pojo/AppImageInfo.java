package com.huawei.netopen.mobile.sdk.service.app.pojo;

import android.graphics.Bitmap;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppImageInfo {
    private String appId;
    private String imageString;
    private Bitmap image;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getAppId() {
        return appId;
    }

    public String getImageString() {
        return imageString;
    }

    public Bitmap getImage() {
        return image;
    }
}
