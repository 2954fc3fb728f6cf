/*
 * Plain holder for one plug-in's description. Every field starts null, and the setters store what
 * they are given without checks.
 */
package com.huawei.netopen.mobile.sdk.plugin;

import com.huawei.netopen.mobile.sdk.plugin.model.app.Apps;
import com.huawei.netopen.mobile.sdk.plugin.model.product.Products;
import java.util.Collection;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class Plugin {
    /**
     * The setter keeps the given list itself, so later changes the caller makes to it show here.
     */
    private List<Products> products;
    private Apps apps;
    /**
     * Name, path and version are plain strings; no format is enforced here.
     */
    private String symbolicName;
    private String pluginPath;
    private String pluginVersion;

    public Apps getApps() {
        return apps;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

    public void setPluginPath(String pluginPath) {
        this.pluginPath = pluginPath;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public void setApps(Apps apps) {
        this.apps = apps;
    }

    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public String getSymbolicName() {
        return symbolicName;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public List<Products> getProducts() {
        return products;
    }

    public String getPluginPath() {
        return pluginPath;
    }
}
