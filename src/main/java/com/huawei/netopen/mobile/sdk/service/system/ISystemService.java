/*
 * Declares the system-level SDK calls: notification settings, latest app version, feedback
 * submission, listing, detail, picture download, evaluation and deletion, cloud features, gateway
 * offline notifications and device acceleration strategies. Each method except the register and
 * unregister pair delivers its outcome through a Callback typed with the result. Calls tied to one
 * gateway take its MAC address first.
 */
package com.huawei.netopen.mobile.sdk.service.system;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigHandle;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccState;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccStrategy;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetCloudFeatureParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetUserFeedbacksResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationConfig;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotification;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotificationOption;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetGateWayOfflineNotificationResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetNotificationConfigResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import java.util.List;
import java.util.Map;

/**
 * Feedback, notification-setting and app-version calls of the SDK.
 */
public interface ISystemService {

    void getNotificationConfig(String mac, Callback<NotificationConfig> callback);

    /**
     * Takes the same NotificationConfig type that getNotificationConfig yields, so a read result
     * can be changed and passed back.
     */
    void setNotificationConfig(String mac, NotificationConfig notificationConfig, Callback<SetNotificationConfigResult> callback);

    void getLatestAppVersion(Callback<LatestAppVersionInfo> callback);

    void feedback(String mac, FeedbackInfo feedbackInfo, Callback<FeedbackResult> callback);

    /**
     * Register and unregister form a pair with no callbacks; unRegisterGetAppConfigHandle takes no
     * argument, so it cannot name which handle to drop.
     */
    void registerGetAppConfigHandle(AppConfigHandle appConfigHandle);

    void unRegisterGetAppConfigHandle();

    void getUserFeedbacks(GetFeedbackParam getFeedbackParam, Callback<GetUserFeedbacksResult> callback);

    /**
     * The WithoutLogin variant adds a GetCloudFeatureParam carrying MAC, tenant ID and account;
     * both yield a map of strings.
     */
    void getCloudFeature(Callback<Map<String, String>> callback);

    void getCloudFeatureWithoutLogin(GetCloudFeatureParam param, Callback<Map<String, String>> callback);

    void downloadFeedbackPictures(DownloadFeedbackPicturesParam param, Callback<DownloadFeedbackPicturesResult> callback);

    void evaluate(EvaluateParam evaluateParam, Callback<EvaluateResult> callback);

    void getFeedbackDetail(GetFeedbackDetailParam getFeedbackDetailParam, Callback<UserFeedback> callback);

    void getGateWayOfflineNotifications(String mac, Callback<OfflineNotification> callback);

    /**
     * The getter yields OfflineNotification while the setter takes OfflineNotificationOption, so
     * reads and writes use different types.
     */
    void setGateWayOfflineNotification(String mac, OfflineNotificationOption option, Callback<SetGateWayOfflineNotificationResult> callback);

    void deleteFeedback(DeleteFeedbackParam param, Callback<DeleteFeedbackResult> callback);

    void getAccStrategyState(String mac, Callback<List<DeviceAccState>> callback);

    /**
     * Takes a list of DeviceAccStrategy and reports only a plain BaseResult.
     */
    void setConsumerAccStrategy(String mac, List<DeviceAccStrategy> deviceAccStrategyList, Callback<BaseResult> callback);
}
