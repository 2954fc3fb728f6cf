package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class NotificationConfig {
    private NotificationStatus sms;
    private NotificationStatus email;

    public NotificationStatus getEmail() {
        return email;
    }

    public void setEmail(NotificationStatus email) {
        this.email = email;
    }

    public NotificationStatus getSms() {
        return sms;
    }

    public void setSms(NotificationStatus sms) {
        this.sms = sms;
    }
}
