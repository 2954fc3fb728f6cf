package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;
import java.util.List;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SystemWrapper {

    public static JSONObject createSetNotificationConfigPacket(String familyId, NotificationStatus sms, NotificationStatus email) {
        // GEN
        return null;
    }

    public static JSONObject createGetNotificationConfigPacket(String string) {
        // GEN
        return null;
    }

    public static JSONObject createFeedbackIdPack(String string, FeedbackInfo feedbackInfo) {
        // GEN
        return null;
    }

    public static JSONObject createQueryFeedbacksPack(GetFeedbackParam getFeedbackParam) {
        // GEN
        return null;
    }

    public static JSONObject createFeedbackEvaluatePack(EvaluateParam evaluateParam) {
        // GEN
        return null;
    }

    public static JSONObject createGetFeedbackDetailPack(GetFeedbackDetailParam getFeedbackDetailParam) {
        // GEN
        return null;
    }

    public static JSONObject createSetNotificationConfigPacketSafe(String string, NotificationStatus notificationStatus, NotificationStatus notificationStatus2) {
        // GEN
        return null;
    }

    public static JSONObject createDeleteFeedbackPack(DeleteFeedbackParam deleteFeedbackParam) {
        // GEN
        return null;
    }

    public static JSONObject createUploadPack(String string, String string1, FeedbackType feedbackType) {
        // GEN
        return null;
    }
}
