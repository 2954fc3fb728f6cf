/*
 * Describes a class of devices: a name, String-keyed maps of properties, alarms and actions, an
 * EntryView and the iftttInfo string. It only stores what callers set, and each field is null
 * until then.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import com.huawei.netopen.mobile.sdk.plugin.model.Action;
import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.EntryView;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DeviceClass {
    private String name;
    private Map<String,Property> properties;
    private Map<String,Alarm> alarms;
    /**
     * Each value is an Action, keyed by String; the map is kept as given.
     */
    private Map<String,Action> actions;
    /**
     * The EntryView that holds this class's entry pages, icons and related strings.
     */
    private EntryView view;
    /**
     * Kept as a raw string; nothing here parses it.
     */
    private String iftttInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProperties(Map<String,Property> properties) {
        this.properties = properties;
    }

    public void setAlarms(Map<String,Alarm> alarms) {
        this.alarms = alarms;
    }

    public void setActions(Map<String,Action> actions) {
        this.actions = actions;
    }

    public Map<String,Alarm> getAlarms() {
        return alarms;
    }

    public Map<String,Action> getActions() {
        return actions;
    }

    public Map<String,Property> getProperties() {
        return properties;
    }

    public void setIftttInfo(String iftttInfo) {
        this.iftttInfo = iftttInfo;
    }

    public EntryView getView() {
        return view;
    }

    public void setView(EntryView view) {
        this.view = view;
    }

    public String getIftttInfo() {
        return iftttInfo;
    }
}
