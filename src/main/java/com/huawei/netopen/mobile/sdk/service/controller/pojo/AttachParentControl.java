package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AttachParentControl {
    private String mac;
    private String templateName;

    public String getMac() {
        return mac;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
