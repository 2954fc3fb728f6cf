package com.huawei.netopen.mobile.sdk.plugin.model;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class Property {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Property() {
    }

    public Property(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
