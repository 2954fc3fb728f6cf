/*
 * Configures one app category, with its name, a string flag and the AppList that the flag applies
 * to; DefaultParam holds a list of these.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;

public class ClassCfg implements Serializable {

    private String className; // 类别名称

    /**
     * The flag is kept as a string, so compare it with "1" or "0" using equals rather than reading
     * it as a boolean.
     */
    private String enabled; // 是否允许该类别名称对应的定制模块已生效的黑白名单，取值：“1”，是；“0”，否

    private AppList appList; // enabled对应的列表

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public AppList getAppList() {
        return appList;
    }

    public void setAppList(AppList appList) {
        this.appList = appList;
    }
}
