package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class FeedbackInfo {
    private String description;
    private String screenshotFileUrl;
    private String logFileUrl;
    private String email;
    private String phone;
    private String feedbackCategory;

    public String getDescription() {
        return description;
    }

    public String getScreenshotFileUrl() {
        return screenshotFileUrl;
    }

    public String getLogFileUrl() {
        return logFileUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getFeedbackCategory() {
        return feedbackCategory;
    }

    public String getEmail() {
        return email;
    }
}
