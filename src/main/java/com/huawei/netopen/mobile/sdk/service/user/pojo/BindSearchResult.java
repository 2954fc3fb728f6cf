/*
 * Extends BaseResult with six String values that are filled in through setters and read back
 * through getters. The status arrives as free text, and alongside it come the device's MAC, a
 * challenge code, a phone-app URL and the vendor and model strings. The class itself does no
 * parsing or validation.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import com.huawei.netopen.mobile.sdk.BaseResult;
/**
 * Outcome of the SDK call of the same name: success, and the values that the call returns.
 */
public class BindSearchResult extends BaseResult {
    /**
     * A String rather than an enum, so callers compare text; a result whose status was never set
     * reads null.
     */
    private String status;
    private String deviceMac;
    /**
     * Held as it is received; this class neither checks it nor changes it.
     */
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

    public String getPhoneAppUrl() {
        return phoneAppUrl;
    }

    public String getVendor() {
        return vendor;
    }

    public String getModel() {
        return model;
    }
}
