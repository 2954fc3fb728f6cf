package com.huawei.netopen.mobile.sdk.service.app.pojo;

import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginListItem;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppItem {
    private List<Object> pluginList;
    private List<Object> appStatus;
    private String appId;

    public List<Object> getPluginList() {
        return pluginList;
    }

    public List<Object> getAppStatus() {
        return appStatus;
    }

    public String getAppId() {
        return appId;
    }

    public void setPluginList(List<PluginListItem> pluginList) {
        this.pluginList = pluginList;
    }
}
