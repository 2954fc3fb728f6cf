/*
 * Holds four strings named discoveMode, implementClass, detectClass and metadata, plus a
 * string-to-string properties map. Each setter stores its argument unchanged and each getter
 * returns the stored reference, so a field never set reads as null.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.product;

import java.util.List;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class DriverConfig {
    private String discoveMode;
    private String implementClass;
    private String detectClass;
    /**
     * getProperties hands out the stored map itself, so a change made through it is seen by every
     * later caller.
     */
    private Map<String,String> properties;
    private String metadata;

    public void setDiscoveMode(String discoveMode) {
        this.discoveMode = discoveMode;
    }

    public void setImplementClass(String implementClass) {
        this.implementClass = implementClass;
    }

    public void setDetectClass(String detectClass) {
        this.detectClass = detectClass;
    }

    public String getMetadata() {
        return metadata;
    }

    public Map<String,String> getProperties() {
        return properties;
    }

    public String getDiscoveMode() {
        return discoveMode;
    }

    public String getImplementClass() {
        return implementClass;
    }

    public String getDetectClass() {
        return detectClass;
    }

    public void setProperties(Map<String,String> properties) {
        this.properties = properties;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
}
