package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class FeedbackResult {
    private String logFailedReason;
    private String screenshotFailedReason;
    private boolean logSuccess;
    private boolean screenshotSuccess;

    public void setLogFailedReason(String logFailedReason) {
        this.logFailedReason = logFailedReason;
    }

    public void setScreenshotFailedReason(String screenshotFailedReason) {
        this.screenshotFailedReason = screenshotFailedReason;
    }

    public void setLogSuccess(boolean logSuccess) {
        this.logSuccess = logSuccess;
    }

    public void setScreenshotSuccess(boolean screenshotSuccess) {
        this.screenshotSuccess = screenshotSuccess;
    }
}
