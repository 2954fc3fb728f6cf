package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class BindSearchResult {
    private String status;
    private String deviceMac;
    private String challengeCode;
    private String phoneAppUrl;
    private String vendor;
    private String model;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

    public void setPhoneAppUrl(String phoneAppUrl) {
        this.phoneAppUrl = phoneAppUrl;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getChallengeCode() {
        return challengeCode;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getStatus() {
        return status;
    }
}
