/*
 * Plain holder for one gateway found by a search: its device MAC, vendor and model, two status
 * strings with a connection failure reason, and three flags. Each field has one setter and one
 * getter with no checks, so a value reads back exactly as it was set.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SearchedUserGateway {
    private String deviceMac;
    private String vendor;
    private String model;
    /**
     * The three boolean fields read false until their setters run, so a gateway that is never
     * filled in reports onlyPwdAuth, supportNoVerifyBindOnt and multiPack all false.
     */
    private boolean onlyPwdAuth;
    private boolean supportNoVerifyBindOnt;
    /**
     * Status values are kept as the strings given, and no set of allowed values is checked here;
     * an unset field stays null.
     */
    private String platConnStatus;
    private String connFailReason;
    private String initConfigStatus;
    private boolean multiPack;

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOnlyPwdAuth(boolean onlyPwdAuth) {
        this.onlyPwdAuth = onlyPwdAuth;
    }

    public void setSupportNoVerifyBindOnt(boolean supportNoVerifyBindOnt) {
        this.supportNoVerifyBindOnt = supportNoVerifyBindOnt;
    }

    public void setPlatConnStatus(String platConnStatus) {
        this.platConnStatus = platConnStatus;
    }

    public void setConnFailReason(String connFailReason) {
        this.connFailReason = connFailReason;
    }

    public void setInitConfigStatus(String initConfigStatus) {
        this.initConfigStatus = initConfigStatus;
    }

    public void setMultiPack(boolean multiPack) {
        this.multiPack = multiPack;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }

    public boolean isOnlyPwdAuth() {
        return onlyPwdAuth;
    }

    public boolean isSupportNoVerifyBindOnt() {
        return supportNoVerifyBindOnt;
    }

    public String getPlatConnStatus() {
        return platConnStatus;
    }

    public String getConnFailReason() {
        return connFailReason;
    }

    public String getInitConfigStatus() {
        return initConfigStatus;
    }

    public boolean isMultiPack() {
        return multiPack;
    }
}
