/*
 * Groups a resource string with a list of App entries and a list of CardWidgest widgets. Setters
 * store the given references unchanged and getters return the same objects, so the lists stay
 * shared with whoever passed them in; any field never set reads as null.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.app;

import com.huawei.netopen.mobile.sdk.plugin.model.app.App;
import com.huawei.netopen.mobile.sdk.plugin.model.app.CardWidgest;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class Apps {
    private String resource;
    private List<App> appList;
    private List<CardWidgest> widgets;

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setAppList(List<App> appList) {
        this.appList = appList;
    }

    public void setWidgets(List<CardWidgest> widgets) {
        this.widgets = widgets;
    }

    public List<App> getAppList() {
        return appList;
    }

    public List<CardWidgest> getWidgets() {
        return widgets;
    }

    public String getResource() {
        return resource;
    }
}
