/*
 * Collects what a user submits as feedback: a description, URLs of a screenshot and a log file,
 * contact email and phone, and a category. Every field starts null and is stored without checks.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class FeedbackInfo {
    private String description;
    /**
     * Attachments are given as URL strings, not file contents; nothing here checks that they point
     * anywhere.
     */
    private String screenshotFileUrl;
    private String logFileUrl;
    private String email;
    private String phone;
    /**
     * Typed as FeedbackType, so only PICTURE, LOG or null can be set, unlike the free-text fields.
     */
    private FeedbackType feedbackCategory;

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

    public FeedbackType getFeedbackCategory() {
        return feedbackCategory;
    }

    public String getEmail() {
        return email;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScreenshotFileUrl(String screenshotFileUrl) {
        this.screenshotFileUrl = screenshotFileUrl;
    }

    public void setLogFileUrl(String logFileUrl) {
        this.logFileUrl = logFileUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFeedbackCategory(FeedbackType feedbackCategory) {
        this.feedbackCategory = feedbackCategory;
    }
}
