/*
 * Holds two lists of app identifiers for a rule, one of apps allowed and one of apps blocked;
 * ClassCfg carries one of these, and each getter returns the list as set, so it may be null.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

public class AppList implements Serializable {

    // 允许访问的APP列表
    private List<String> enableList;

    // 禁止访问的APP列表
    private List<String> disableList;

    public List<String> getEnableList() {
        return enableList;
    }

    public void setEnableList(List<String> enableList) {
        this.enableList = enableList;
    }

    public List<String> getDisableList() {
        return disableList;
    }

    public void setDisableList(List<String> disableList) {
        this.disableList = disableList;
    }
}
