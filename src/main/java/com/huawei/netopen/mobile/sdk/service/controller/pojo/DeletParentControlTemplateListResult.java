package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
import java.util.List;

/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class DeletParentControlTemplateListResult extends BaseResult {
    private List<String> successList;

    public void setSuccessList(List<String> successList) {
        this.successList = successList;
    }

    public List<String> getSuccessList() {
        return successList;
    }
}
