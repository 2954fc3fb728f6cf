package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SystemWrapper {

    public static String createGetNotificationConfigPacket(String string) {
        // GEN
        return null;
    }

    public static String createFeedbackIdPack(String string, FeedbackInfo feedbackInfo) {
        // GEN
        return null;
    }

    public static String createQueryFeedbacksPack(GetFeedbackParam getFeedbackParam) {
        // GEN
        return null;
    }

    public static String createFeedbackEvaluatePack(EvaluateParam evaluateParam) {
        // GEN
        return null;
    }

    public static String createGetFeedbackDetailPack(GetFeedbackDetailParam getFeedbackDetailParam) {
        // GEN
        return null;
    }

    public static String createSetNotificationConfigPacketSafe(String string, NotificationStatus notificationStatus, NotificationStatus notificationStatus2) {
        // GEN
        return null;
    }

    public static String createDeleteFeedbackPack(DeleteFeedbackParam deleteFeedbackParam) {
        // GEN
        return null;
    }
}
