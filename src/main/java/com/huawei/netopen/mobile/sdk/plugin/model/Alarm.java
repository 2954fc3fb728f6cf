/*
 * Describes one alarm by name, description and a String-keyed map of properties. The no-argument
 * constructor leaves all three null, and the two-argument one leaves the properties null.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import com.huawei.netopen.mobile.sdk.plugin.model.Property;
import java.util.List;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class Alarm {
    private String description;
    private String name;
    /**
     * The map passed to setProperties is kept as given, not copied.
     */
    private Map<String,Property> properties;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public void setProperties(Map<String,Property> properties) {
        this.properties = properties;
    }

    public Map<String,Property> getProperties() {
        return properties;
    }

    public Alarm() {
    }

    public Alarm(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }
}
