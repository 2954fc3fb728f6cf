package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ApStbModel {
    private String apMac;
    private List<String> stbPortList;

    public String getApMac() {
        return apMac;
    }

    public void setApMac(String apMac) {
        this.apMac = apMac;
    }

    public void setStbPortList(List<String> stbPortList) {
        this.stbPortList = stbPortList;
    }

    public List<String> getStbPortList() {
        return stbPortList;
    }
}
