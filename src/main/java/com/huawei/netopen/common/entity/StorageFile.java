package com.huawei.netopen.common.entity;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class StorageFile {
}
