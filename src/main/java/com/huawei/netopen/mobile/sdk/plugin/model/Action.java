package com.huawei.netopen.mobile.sdk.plugin.model;

/**
 * An action that a device class offers: its name and the page that runs it.
 */
public class Action {
    private String name;
    private String entry;

    public Action() {
    }

    public Action(String name, String entry) {
        this.name = name;
        this.entry = entry;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }
}
