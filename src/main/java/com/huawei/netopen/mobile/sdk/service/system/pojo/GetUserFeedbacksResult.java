package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class GetUserFeedbacksResult {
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
}
