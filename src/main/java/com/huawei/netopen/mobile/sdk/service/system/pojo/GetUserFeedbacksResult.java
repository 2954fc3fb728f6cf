/*
 * Carries the user's feedback list together with two counts, initialCount and processedCount, each
 * set separately.
 */
package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import java.util.List;

/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class GetUserFeedbacksResult extends BaseResult {
    /**
     * The counts are not derived from the list: both stay 0 until their setters run, and a list of
     * 5 entries says nothing about how they split.
     */
    private int initialCount;
    private int processedCount;
    private List<UserFeedback> userFeedbackList;

    public void setInitialCount(int initialCount) {
        this.initialCount = initialCount;
    }

    public void setProcessedCount(int processedCount) {
        this.processedCount = processedCount;
    }

    public void setUserFeedbackList(List<UserFeedback> userFeedbackList) {
        this.userFeedbackList = userFeedbackList;
    }

    public int getInitialCount() {
        return initialCount;
    }

    public int getProcessedCount() {
        return processedCount;
    }

    public List<UserFeedback> getUserFeedbackList() {
        return userFeedbackList;
    }
}
