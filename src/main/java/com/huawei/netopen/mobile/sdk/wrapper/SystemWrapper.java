/*
 * Builds the JSON bodies for the notification-setting and feedback requests. Most builders start
 * from UserWrapper.creatBasicData, so they carry the stored clientId and token. Fields go in
 * through UserWrapper.with, which leaves a key out when its value is null instead of writing a
 * JSON null. Notification status goes in as the enum constant's name(), feedback types and
 * categories as their getValue().
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;

import org.json.JSONObject;

/**
 * 系统报文工具类
 * <p>
 * Builds the packets of the notification-setting and feedback calls.
 */
public final class SystemWrapper {
    /**
     * Private, so the class is used only through its static builders.
     */
    private SystemWrapper() {
    }

    public static JSONObject createGetNotificationConfigPacket(String familyId) {
        return UserWrapper.with(UserWrapper.creatBasicData(), "familyID", familyId);
    }

    public static JSONObject createSetNotificationConfigPacket(String familyId, NotificationStatus sms,
            NotificationStatus email) {
        // Extends the get packet, so the result holds clientId, token, familyID, smsNotify and
        // emailNotify; passing null for sms sends no smsNotify key, so only the other setting is
        // carried.
        return UserWrapper.with(createGetNotificationConfigPacket(familyId), "smsNotify",
                sms == null ? null : sms.name(), "emailNotify", email == null ? null : email.name());
    }

    public static JSONObject createSetNotificationConfigPacketSafe(String familyId, NotificationStatus sms,
            NotificationStatus email) {
        // Same fields as createSetNotificationConfigPacket, but started from an empty object, so
        // no clientId or token is included.
        return UserWrapper.with(new JSONObject(), "familyID", familyId, "smsNotify",
                sms == null ? null : sms.name(), "emailNotify", email == null ? null : email.name());
    }

    public static JSONObject createFeedbackIdPack(String mac, FeedbackInfo info) {
        // info must not be null, since its getters are called directly; a null feedback category
        // leaves out the type key.
        return UserWrapper.with(UserWrapper.creatBasicData(), "MAC", mac, "description", info.getDescription(),
                "email", info.getEmail(), "phone", info.getPhone(), "type",
                info.getFeedbackCategory() == null ? null : info.getFeedbackCategory().getValue());
    }

    public static JSONObject createUploadPack(String fileName, String feedbackId, FeedbackType type) {
        return UserWrapper.with(UserWrapper.creatBasicData(), "fileName", fileName, "feedbackId", feedbackId,
                "type", type == null ? null : type.getValue());
    }

    public static JSONObject createQueryFeedbacksPack(GetFeedbackParam param) {
        // The param objects in these builders are read directly, so a null param throws
        // NullPointerException.
        return UserWrapper.with(UserWrapper.creatBasicData(), "queryType", param.getQueryType());
    }

    public static JSONObject createFeedbackEvaluatePack(EvaluateParam param) {
        return UserWrapper.with(UserWrapper.creatBasicData(), "evaluateType", param.getEvaluateType());
    }

    public static JSONObject createGetFeedbackDetailPack(GetFeedbackDetailParam param) {
        return UserWrapper.with(UserWrapper.creatBasicData(), "feedbackId", param.getFeedbackId());
    }

    public static JSONObject createDeleteFeedbackPack(DeleteFeedbackParam param) {
        return UserWrapper.with(UserWrapper.creatBasicData(), "feedbackIds", param.getFeedbackIds());
    }
}
