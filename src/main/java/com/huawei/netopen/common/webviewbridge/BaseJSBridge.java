package com.huawei.netopen.common.webviewbridge;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class BaseJSBridge {
    private String netDeviceList;
    private String logTag;

    public String callBack(String string, String string1, String string2) {
        // GEN
        return null;
    }

    public String afterNetDeviceQuery(String string, String string1) {
        // GEN
        return null;
    }
}
