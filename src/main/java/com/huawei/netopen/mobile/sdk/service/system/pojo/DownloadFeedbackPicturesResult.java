package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class DownloadFeedbackPicturesResult extends BaseResult {
    private String localPath;

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
