/*
 * Adds per-attachment outcomes to the feedback result: for the log and for the screenshot, a
 * success flag and a failure reason.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class FeedbackResult extends BaseResult {
    private String logFailedReason;
    private String screenshotFailedReason;
    /**
     * Both flags start false, so a result whose flags were never set reads as failed even with
     * null reasons; decide on the flag, not on the reason.
     */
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

    public String getLogFailedReason() {
        return logFailedReason;
    }

    public String getScreenshotFailedReason() {
        return screenshotFailedReason;
    }

    public boolean isLogSuccess() {
        return logSuccess;
    }

    public boolean isScreenshotSuccess() {
        return screenshotSuccess;
    }
}
