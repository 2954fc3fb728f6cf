package com.huawei.netopen.mobile.sdk.service.system.pojo;

import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationType;
import java.util.Set;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class OfflineNotificationOption {
    private Set<NotificationType> notificationSet;

    public Set<NotificationType> getNotificationSet() {
        return notificationSet;
    }

    public void setNotificationSet(Set<NotificationType> notificationSet) {
        this.notificationSet = notificationSet;
    }
}
