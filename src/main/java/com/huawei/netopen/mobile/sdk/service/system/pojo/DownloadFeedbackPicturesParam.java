package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DownloadFeedbackPicturesParam {
    private String feedbackId;

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }
}
