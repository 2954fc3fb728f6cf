package com.huawei.netopen.common.entity;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class ForwardRouteBean {
    private String type;
    private String address;

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
