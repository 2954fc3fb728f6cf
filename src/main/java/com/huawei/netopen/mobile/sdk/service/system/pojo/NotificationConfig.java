package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class NotificationConfig {
    private List<Object> sms;
    private String email;

    public List<Object> getSms() {
        return sms;
    }

    public String getEmail() {
        return email;
    }

    public void setSms(NotificationStatus sms) {
        this.sms = sms;
    }

    public void setEmail(NotificationStatus email) {
        this.email = email;
    }
}
