package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeletParentControlTemplateListResult {
    private List<String> successList;

    public void setSuccessList(List<String> successList) {
        this.successList = successList;
    }
}
