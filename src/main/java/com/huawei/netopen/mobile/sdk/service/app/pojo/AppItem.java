/*
 * Pairs an application id with an int status and a list of PluginListItem entries. The setters
 * store references unchanged, so a list passed in stays shared with the caller.
 */
package com.huawei.netopen.mobile.sdk.service.app.pojo;

import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginListItem;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class AppItem {
    private List<PluginListItem> pluginList;
    /**
     * Defaults to 0 until set; this class does not define the meaning of each value.
     */
    private int appStatus;
    private String appId;

    public void setPluginList(List<PluginListItem> pluginList) {
        this.pluginList = pluginList;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public List<PluginListItem> getPluginList() {
        return pluginList;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
