package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeleteFeedbackParam {
    private String feedbackIds;

    public String getFeedbackIds() {
        return feedbackIds;
    }

    public void setFeedbackIds(String feedbackIds) {
        this.feedbackIds = feedbackIds;
    }
}
