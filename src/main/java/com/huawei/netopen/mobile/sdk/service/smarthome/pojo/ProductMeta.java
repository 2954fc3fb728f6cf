/*
 * Holds the descriptive data of one smart-home product: brand, manufacturer, name, title, catalog,
 * a list of classes, driver software version, two icon paths and a password-entry value. Each
 * field starts as null; setters store values without checks and getters hand them back unchanged.
 */
package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ProductMeta {
    private String brand;
    /**
     * Brand, manufacturer and catalog each have a companion resource string stored in its own
     * field, so setting one of a pair leaves the other untouched.
     */
    private String brandResource;
    private String manufacturer;
    private String manufacturerResource;
    private String name;
    private String title;
    private String catalog;
    private String catalogResource;
    /**
     * Stored by reference, so the getter returns the same list the setter received and edits
     * through either show in both.
     */
    private List<String> classes;
    private String driverSoftwareVersion;
    /**
     * Online and offline icons are separate paths; nothing here picks one, so the caller must
     * choose.
     */
    private String onlineIconPath;
    private String offlineIconPath;
    private String passwordEntry;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandResource(String brandResource) {
        this.brandResource = brandResource;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerResource(String manufacturerResource) {
        this.manufacturerResource = manufacturerResource;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCatalogResource(String catalogResource) {
        this.catalogResource = catalogResource;
    }

    /**
     * No copy or null check; passing null makes getClasses return null rather than an empty list.
     */
    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

    public void setDriverSoftwareVersion(String driverSoftwareVersion) {
        this.driverSoftwareVersion = driverSoftwareVersion;
    }

    public void setOnlineIconPath(String onlineIconPath) {
        this.onlineIconPath = onlineIconPath;
    }

    public void setOfflineIconPath(String offlineIconPath) {
        this.offlineIconPath = offlineIconPath;
    }

    public void setPasswordEntry(String passwordEntry) {
        this.passwordEntry = passwordEntry;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandResource() {
        return brandResource;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getManufacturerResource() {
        return manufacturerResource;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getCatalogResource() {
        return catalogResource;
    }

    /**
     * Null when setClasses never ran, so check before iterating.
     */
    public List<String> getClasses() {
        return classes;
    }

    public String getDriverSoftwareVersion() {
        return driverSoftwareVersion;
    }

    public String getOnlineIconPath() {
        return onlineIconPath;
    }

    public String getOfflineIconPath() {
        return offlineIconPath;
    }

    public String getPasswordEntry() {
        return passwordEntry;
    }
}
