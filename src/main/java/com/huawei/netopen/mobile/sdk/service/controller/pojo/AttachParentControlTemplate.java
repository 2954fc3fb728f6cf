/*
 * Carries one parental control template's settings as plain fields. Nothing here checks that they
 * agree, for example a URL list while filtering is off, or a null policy. The list setters keep
 * the caller's lists by reference.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UrlFilterPolicy;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AttachParentControlTemplate {
    private String templateName;
    private String aliasName;
    /**
     * Each ControlSegment holds its own enable flag, apart from the template-wide one below.
     */
    private List<ControlSegment> controlList;
    private UrlFilterPolicy urlFilterPolicy;
    /**
     * The filter switch, the policy and the URL list are set separately, and no setter updates the
     * others.
     */
    private boolean urlFilterEnable;
    private List<String> urlFilterList;
    /**
     * Both booleans default to false, so an unset template reads as disabled.
     */
    private boolean enable;
    /**
     * Null until setMacList runs; no format or duplicate check is made.
     */
    private List<String> macList;

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setControlList(List<ControlSegment> controlList) {
        this.controlList = controlList;
    }

    public void setUrlFilterPolicy(UrlFilterPolicy urlFilterPolicy) {
        this.urlFilterPolicy = urlFilterPolicy;
    }

    public void setUrlFilterEnable(boolean urlFilterEnable) {
        this.urlFilterEnable = urlFilterEnable;
    }

    public void setUrlFilterList(List<String> urlFilterList) {
        this.urlFilterList = urlFilterList;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getTemplateName() {
        return templateName;
    }

    public UrlFilterPolicy getUrlFilterPolicy() {
        return urlFilterPolicy;
    }

    public void setMacList(List<String> macList) {
        this.macList = macList;
    }

    public String getAliasName() {
        return aliasName;
    }

    public List<ControlSegment> getControlList() {
        return controlList;
    }

    public boolean isUrlFilterEnable() {
        return urlFilterEnable;
    }

    public List<String> getUrlFilterList() {
        return urlFilterList;
    }

    public boolean isEnable() {
        return enable;
    }

    public List<String> getMacList() {
        return macList;
    }
}
