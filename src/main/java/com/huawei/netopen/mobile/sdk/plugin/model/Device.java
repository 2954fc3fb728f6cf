/*
 * Plain holder for a device's identity strings and two String-keyed maps, one of properties and
 * one of alarms. No method checks or derives anything, and the fields stay null until set.
 */
package com.huawei.netopen.mobile.sdk.plugin.model;

import com.huawei.netopen.mobile.sdk.plugin.model.Alarm;
import com.huawei.netopen.mobile.sdk.plugin.model.Property;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class Device {
    private String name;
    private String brand;
    private String manufacturer;
    private String productName;
    /**
     * Property values keyed by String; the caller's map is stored as passed.
     */
    private Map<String,Property> properties;
    /**
     * Alarm values keyed by String, stored exactly as passed to setAlarms.
     */
    private Map<String,Alarm> alarms;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProperties(Map<String,Property> properties) {
        this.properties = properties;
    }

    public void setAlarms(Map<String,Alarm> alarms) {
        this.alarms = alarms;
    }

    public Device() {
    }

    /**
     * Sets only the name; the brand, manufacturer, product name and both maps stay null.
     */
    public Device(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getProductName() {
        return productName;
    }

    public Map<String,Property> getProperties() {
        return properties;
    }

    public Map<String,Alarm> getAlarms() {
        return alarms;
    }
}
