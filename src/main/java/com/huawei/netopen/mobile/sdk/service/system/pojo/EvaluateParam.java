package com.huawei.netopen.mobile.sdk.service.system.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class EvaluateParam {
    private String evaluateType;

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }
}
