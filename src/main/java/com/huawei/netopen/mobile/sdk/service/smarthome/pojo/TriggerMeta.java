package com.huawei.netopen.mobile.sdk.service.smarthome.pojo;

/**
 * Metadata of a smart-home trigger.
 */
public class TriggerMeta {
    /**
     * Type of the value that a trigger condition compares.
     */
    public enum ValueType {
    }
}
