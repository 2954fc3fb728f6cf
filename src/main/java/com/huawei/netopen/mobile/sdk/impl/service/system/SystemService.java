/*
 * Implements the system-level SDK calls: notification settings, gateway offline-notification
 * settings, app version lookup, user feedback with optional log and screenshot uploads, feedback
 * queries and evaluation, app-config handle registration, and device acceleration strategy. Most
 * public methods first check that SDK init was called and validate their arguments, failing
 * through callback.exception. They then build a JSON body and send a Request tagged with one of
 * the service-number constants. processResult later switches on that number to turn the response
 * JSON into the result type and pass it to the same callback. Feedback is a chain: obtain an id,
 * upload the log, upload the screenshot, then report one FeedbackResult on the main thread.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.system.ISystemService;
import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigHandle;
import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigInfoHandleCache;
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
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetCloudFeatureParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetUserFeedbacksResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationConfig;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationStatus;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationType;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotification;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotificationOption;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetGateWayOfflineNotificationResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetNotificationConfigResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.netopen.mobile.sdk.wrapper.CommonWrapper;
import com.huawei.netopen.mobile.sdk.wrapper.SystemWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes every outgoing request through BaseService.sendRequest with a service number, and gets
 * each response back in processResult keyed by that number. Protected send…Inner and callback…
 * methods split the request-building and response-handling steps so a subclass can replace one
 * step without repeating the validation.
 */
public class SystemService extends BaseService implements ISystemService
{
    /**
     * 日志标签
     */
    private static final String LOG_TAG = SystemService.class.getCanonicalName();

    /**
     * Service numbers 15001 to 15011 tag each Request so processResult can tell which operation a
     * response belongs to. They must stay distinct, because two equal values would send one
     * response to the wrong branch.
     */
    protected static final int GET_NOTIFICATION_CONFIG = 15001;

    protected static final int SET_NOTIFICATION_CONFIG = 15002;

    protected static final int GET_LATEST_APP_VERSION = 15003;

    protected static final int GET_FEEDBACK_ID = 15004;

    protected static final int QUERY_FEEDBACK_LIST = 15005;

    protected static final int FEEDBACK_EVALUATE = 15006;

    protected static final int GET_FEEDBACK_DETAIL = 15007;

    protected static final int GET_OFFLINE_NOTIFICATION = 15008;

    protected static final int SET_OFFLINE_NOTIFICATION = 15009;

    protected static final int GET_ACCSTRATEGY_STATE = 15010;

    protected static final int SET_CONSUMER_ACCSTRATEGY = 15011;

    @Override
    public void getNotificationConfig(String mac, Callback<NotificationConfig> callback)
    {
        // Same guard order in every checked method here: the init check comes first (-9), then
        // argument checks (-5), then the family lookup (016). A caller can therefore tell which
        // stage rejected the call.
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(mac))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The MAC is resolved to a family through the cached login bean, and the request is keyed
        // by familyId, not by the MAC itself. A MAC not bound to the logged-in user yields null
        // here.
        FamilyBean familyBean = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyBean(mac);
        if (familyBean == null)
        {
            callback.exception(new ActionException("016"));
            return;
        }
        sendGetNotificationConfigReqInner(callback, familyBean);
    }

    /**
     * Sends a GET to the userFamilyInfo endpoint. The reply comes back through processResult under
     * GET_NOTIFICATION_CONFIG.
     */
    protected void sendGetNotificationConfigReqInner(Callback<NotificationConfig> callback, FamilyBean familyBean)
    {
        JSONObject jsonObject = SystemWrapper.createGetNotificationConfigPacket(familyBean.getFamilyId());
        sendRequest(new Request<>(SystemService.this, GET_NOTIFICATION_CONFIG, com.huawei.netopen.mobile.sdk.network.Request.Method.GET,
            "rest/app/1.0/userFamilyInfo", jsonObject, callback));
    }

    @Override
    public void setNotificationConfig(String mac, NotificationConfig notificationConfig,
        Callback<SetNotificationConfigResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(mac))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyBean(mac);
        if (familyBean == null)
        {
            callback.exception(new ActionException("016"));
            return;
        }
        sendSetNotificationConfigReqInner(notificationConfig, familyBean, callback);
    }

    protected void sendSetNotificationConfigReqInner(NotificationConfig notificationConfig, FamilyBean familyBean,
        Callback<SetNotificationConfigResult> callback)
    {
        // Only the SMS and email statuses of the NotificationConfig go into the packet. Shares the
        // userFamilyInfo path with the getter and differs only by using POST.
        JSONObject jsonObject =
            SystemWrapper.createSetNotificationConfigPacket(familyBean.getFamilyId(), notificationConfig.getSms(),
                notificationConfig.getEmail());
        sendRequest(new Request<>(SystemService.this, SET_NOTIFICATION_CONFIG, com.huawei.netopen.mobile.sdk.network.Request.Method.POST,
            "rest/app/1.0/userFamilyInfo", jsonObject, callback));
    }

    /**
     * Runs when a response arrives for a Request sent by this service. The callback is the one
     * stored in that Request, so each branch casts implicitly to the result type the public method
     * promised. Unknown service numbers fall to the default branch and the callback is never
     * called.
     */
    @Override
    public void processResult(Request request, JSONObject json, Callback callback)
    {
        switch (request.getServiceNumber())
        {
            case GET_NOTIFICATION_CONFIG:
                Logger.info(LOG_TAG, json.toString());
                // Any errCode other than "0" is reported as -99999 and the server code itself is
                // dropped. For example, errCode "1" gives ActionException("-99999").
                String errCode = JsonUtil.getParameter(json, "errCode");
                // 请求失败处理
                if (!errCode.equals("0"))
                {
                    callback.exception(new ActionException("-99999"));
                    return;
                }
                // Each flag is read under a key chosen by RequestUrlUtil.isSafeteyVersion(). An
                // empty flag leaves that channel unset on the config. "NOTCONFIG" maps to NOTBIND,
                // and any other value must exactly match a NotificationStatus constant name for
                // valueOf.
                NotificationConfig notificationConfig = new NotificationConfig();
                // 短信通知
                String smsNotifyFlag = JsonUtil.getParameter(json, RequestUrlUtil.isSafeteyVersion() ? "smsNotifyFlag" : "smsNotifyFalg");
                // 电子邮件通知
                String emailNotifyFlag =
                    JsonUtil.getParameter(json, RequestUrlUtil.isSafeteyVersion() ? "emailNotifyFlag" : "emailNotifyFalg");

                if (!StringUtils.isEmpty(smsNotifyFlag))
                {
                    if (smsNotifyFlag.equals("NOTCONFIG"))
                    {
                        notificationConfig.setSms(NotificationStatus.NOTBIND);
                    }
                    else
                    {
                        notificationConfig.setSms(NotificationStatus.valueOf(smsNotifyFlag));
                    }
                }
                if (!StringUtils.isEmpty(emailNotifyFlag))
                {
                    if (emailNotifyFlag.equals("NOTCONFIG"))
                    {
                        notificationConfig.setEmail(NotificationStatus.NOTBIND);
                    }
                    else
                    {
                        notificationConfig.setEmail(NotificationStatus.valueOf(emailNotifyFlag));
                    }
                }
                callback.handle(notificationConfig);
                break;
            // The set, evaluate, offline-notification-set and acc-strategy-set branches report
            // success without reading the body. Any failure check therefore has to happen before
            // processResult is reached.
            case SET_NOTIFICATION_CONFIG:
                SetNotificationConfigResult setNotificationConfigResult = new SetNotificationConfigResult();
                setNotificationConfigResult.setSuccess(true);
                callback.handle(setNotificationConfigResult);
                break;
            case GET_LATEST_APP_VERSION:
                callbackGetLastestAppVersion(json, callback);
                break;
            // Hands back the raw feedbackId string. When the key is missing, optString yields an
            // empty string, and the feedback chain goes on with that id.
            case GET_FEEDBACK_ID:
                callback.handle(json.optString("feedbackId"));
                break;
            // Missing counts default to 0 through optInt. The list is attached to the result
            // before it is filled, so the result always carries a list, empty when feedbackList is
            // absent.
            case QUERY_FEEDBACK_LIST:
                GetUserFeedbacksResult getUserFeedbacksResult = new GetUserFeedbacksResult();
                getUserFeedbacksResult.setInitialCount(json.optInt("initialCount"));
                getUserFeedbacksResult.setProcessedCount(json.optInt("processedCount"));
                List<UserFeedback> feedbackList = new ArrayList<>();
                getUserFeedbacksResult.setUserFeedbackList(feedbackList);
                JSONArray jsonArrayFeedbackPro = json.optJSONArray("feedbackList");
                if (jsonArrayFeedbackPro != null)
                {
                    // A bad element stops the loop at that point. Entries parsed before it stay in
                    // the list and the partial result is still delivered.
                    try
                    {
                        for (int i = 0; i < jsonArrayFeedbackPro.length(); i++)
                        {
                            JSONObject jsonObjectFeedback = jsonArrayFeedbackPro.getJSONObject(i);
                            feedbackList.add(new UserFeedback(jsonObjectFeedback));
                        }
                    }
                    catch (JSONException e)
                    {
                        Logger.error(LOG_TAG, "JSONException" + e);
                    }
                }
                callback.handle(getUserFeedbacksResult);
                break;
            case FEEDBACK_EVALUATE:
                EvaluateResult evaluateResult = new EvaluateResult();
                evaluateResult.setSuccess(true);
                callback.handle(evaluateResult);
                break;
            // Uses only the first entry of feedbackList. With no array, an empty array or a parse
            // error, the callback gets a blank UserFeedback, not an exception.
            case GET_FEEDBACK_DETAIL:
                UserFeedback userFeedback = new UserFeedback();
                JSONArray jsonArrayFeedback = json.optJSONArray("feedbackList");
                if (jsonArrayFeedback != null)
                {
                    try
                    {
                        if (jsonArrayFeedback.length() > 0)
                        {
                            JSONObject jsonObjectFeedback = jsonArrayFeedback.getJSONObject(0);
                            userFeedback = new UserFeedback(jsonObjectFeedback);
                        }
                    }
                    catch (JSONException e)
                    {
                        Logger.error(LOG_TAG, "JSONException" + e);
                    }
                }
                callback.handle(userFeedback);
                break;
            // A null body or an empty ontDisconnetMsg both yield an OfflineNotification with no
            // set assigned, still delivered through handle.
            case GET_OFFLINE_NOTIFICATION:
                OfflineNotification offlineNotification = new OfflineNotification();
                if (json == null)
                {
                    callback.handle(offlineNotification);
                    break;
                }
                String ontDisconnetMsg = JsonUtil.getParameter(json, "ontDisconnetMsg");
                if (StringUtils.isEmpty(ontDisconnetMsg))
                {
                    callback.handle(offlineNotification);
                    break;
                }
                // Matching is by substring, so order and separators don't matter. For example,
                // "SMS,APP" gives {APP, SMS}, and a value with none of the three names gives an
                // empty set.
                Set<NotificationType> set = new HashSet<>(3);
                if (ontDisconnetMsg.contains("APP"))
                {
                    set.add(NotificationType.APP);
                }
                if (ontDisconnetMsg.contains("SMS"))
                {
                    set.add(NotificationType.SMS);
                }
                if (ontDisconnetMsg.contains("EMAIL"))
                {
                    set.add(NotificationType.EMAIL);
                }
                offlineNotification.setNotificationSet(set);
                callback.handle(offlineNotification);
                break;
            case SET_OFFLINE_NOTIFICATION:
                SetGateWayOfflineNotificationResult setGateWayOfflineNotificationResult =
                    new SetGateWayOfflineNotificationResult();
                setGateWayOfflineNotificationResult.setSuccess(true);
                callback.handle(setGateWayOfflineNotificationResult);
                break;
            // deviceAccState arrives as a JSON array string and is bound to DeviceAccState objects
            // with fastjson.
            case GET_ACCSTRATEGY_STATE:
                List<DeviceAccState> deviceAccState =
                    JSON.parseArray(json.optString("deviceAccState"), DeviceAccState.class);
                callback.handle(deviceAccState);
                break;
            case SET_CONSUMER_ACCSTRATEGY:
                BaseResult setBaseResult = new BaseResult();
                setBaseResult.setSuccess(true);
                callback.handle(setBaseResult);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the version query from the phone type and the clientId and token stored in
     * BaseSharedPreferences. Unlike most calls here, it has no argument to validate.
     */
    @Override
    public void getLatestAppVersion(Callback<LatestAppVersionInfo> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A JSONException is only logged. The request still goes out with whichever fields were
        // put before the failure.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("phoneType", "android");
            jsonObject.put("clientId", BaseSharedPreferences.getString("clientId"));
            jsonObject.put("token", BaseSharedPreferences.getString("token"));
        }
        catch (JSONException e)
        {
            Logger.error(LOG_TAG, "", e);
        }
        sendRequest(new Request<>(SystemService.this, GET_LATEST_APP_VERSION, com.huawei.netopen.mobile.sdk.network.Request.Method.GET,
            "rest/queryAppversion?", jsonObject, callback));
    }

    /**
     * Copies the four version fields one by one. Any missing key becomes an empty string through
     * optString, so a partial reply still produces an object.
     */
    protected void callbackGetLastestAppVersion(JSONObject json, Callback<LatestAppVersionInfo> callback)
    {
        LatestAppVersionInfo latestAppVersionInfo = new LatestAppVersionInfo();
        latestAppVersionInfo.setAppVersionName(json.optString("verName"));
        latestAppVersionInfo.setAppVersionCode(json.optString("verCode"));
        latestAppVersionInfo.setAppVersionUrl(json.optString("apkUrl"));
        latestAppVersionInfo.setAppVersionDescription(json.optString("updateContent"));
        callback.handle(latestAppVersionInfo);
    }

    /**
     * Starts the feedback chain. The description must be non-empty, while mac may be empty or null
     * because it is only passed to the packet builder. The caller's callback is reached exactly
     * once: through exception if getting the id fails, otherwise with the final FeedbackResult.
     */
    @Override
    public void feedback(String mac, FeedbackInfo feedbackInfo, Callback<FeedbackResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (feedbackInfo == null || StringUtils.isEmpty(feedbackInfo.getDescription()))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The id request must finish first, because both upload URLs carry the feedbackId returned
        // by the server.
        getFeedbackId(mac, feedbackInfo, new Callback<String>()
        {
            @Override
            public void handle(String feedbackId)
            {
                // Building the listener checks that the attached files exist, which decides which
                // uploads dispatchFeedback will run.
                FeedbackListenerImpl listener =
                    new FeedbackListenerImpl(feedbackId, feedbackInfo, new FeedbackResult(), callback);
                dispatchFeedback(listener);
            }

            @Override
            public void exception(ActionException e)
            {
                callback.exception(e);
            }

        });
    }

    /**
     * 分发反馈
     * 
     * @param listener 监听
     */
    private void dispatchFeedback(FeedbackListenerImpl listener)
    {
        // Acts as a small state machine driven by the listener's flags. The log is uploaded first,
        // and its completion clears needUploadLog and calls back into this method. The screenshot
        // then goes next, or the final result is posted when neither is pending.
        if (listener.isNeedUploadLog())
        {
            uploadLog(listener);
            return;
        }
        // The screenshot step does not come back here. UploadScreenshotCallback posts the final
        // result itself, so the screenshot is always the last step.
        if (listener.isNeedUploadPic())
        {
            uploadScreenshot(listener);
            return;
        }
        // 统一Post到主线程
        new Handler(Looper.getMainLooper()).post(new FeedbackResultNotifier(listener));
    }

    /**
     * Delivers the accumulated FeedbackResult on the main looper for the cases where the
     * screenshot step does not run.
     */
    private static final class FeedbackResultNotifier implements Runnable
    {
        private FeedbackListenerImpl listener;

        public FeedbackResultNotifier(FeedbackListenerImpl listener)
        {
            this.listener = listener;
        }

        @Override
        public final void run()
        {
            // The same FeedbackResult object was filled in by the earlier steps, so it carries the
            // log outcome and any "-5" missing-file reasons.
            listener.getCallback().handle(listener.getFeedbackResult());
        }

    }

    /**
     * 上传屏幕截图
     * 
     * @param listener 监听
     */
    protected void uploadScreenshot(FeedbackListenerImpl listener)
    {
        // The upload URL is built from the file name only, taken through File.getName, together
        // with the feedbackId and type PICTURE. The local path goes separately into UploadFile as
        // the file to send.
        FeedbackResult result = listener.getFeedbackResult();
        FeedbackInfo feedbackInfo = listener.getFeedbackInfo();
        Callback<FeedbackResult> callback = listener.getCallback();
        String imageUrl = new File(feedbackInfo.getScreenshotFileUrl()).getName();
        String uploadPictureUrl = RestUtil.getUrl("rest/app/1.0/feedback/feedbackPictureUpload?",
            SystemWrapper.createUploadPack(imageUrl, listener.getFeedbackId(), FeedbackType.PICTURE));
        UploadFile uploadFile = new UploadFile();
        uploadFile.setFilePath(feedbackInfo.getScreenshotFileUrl());
        // The 30 * 1000 value, which is 30000, is handed to FileUtil.upLoadFile with the same
        // figure as the log upload.
        FileUtil.upLoadFile(uploadPictureUrl, uploadFile, 30 * 1000,
            new UploadScreenshotCallback(result, callback));
    }

    /**
     * 内部返回结果
     */
    public static final class FeedbackListenerImpl
    {
        /**
         * Carries the state of one feedback submission across the asynchronous steps: the id, the
         * input, the caller's callback and the result being filled in.
         */
        private String feedbackId;

        private FeedbackInfo feedbackInfo;

        private Callback<FeedbackResult> callback;

        private FeedbackResult feedbackResult;

        /**
         * Set only when a log path is given and the file exists. uploadLog's callbacks clear it so
         * the next dispatch moves on to the screenshot.
         */
        private boolean needUploadLog;

        /**
         * Set only when a screenshot path is given and the file exists. It is never cleared,
         * because the screenshot step ends the chain.
         */
        private boolean needUploadPic;

        /**
         * Decides the upload plan once, at construction. A given path to a missing file records
         * "-5" as that file's failure reason and skips its upload. An empty path leaves both the
         * reason and the flag untouched.
         */
        public FeedbackListenerImpl(String feedbackId, FeedbackInfo feedbackInfo, FeedbackResult feedbackResult,
            Callback<FeedbackResult> callback)
        {
            this.feedbackId = feedbackId;
            this.feedbackInfo = feedbackInfo;
            this.feedbackResult = feedbackResult;
            this.callback = callback;

            // Example: a log path pointing to a missing file and an existing screenshot path give
            // logFailedReason "-5", needUploadLog false and needUploadPic true, so only the
            // picture is uploaded.
            String logFileUrl = feedbackInfo.getLogFileUrl();
            if (!StringUtils.isEmpty(logFileUrl))
            {
                File file = new File(logFileUrl);
                boolean logFileExist = file.exists();
                if (!logFileExist)
                {
                    this.feedbackResult.setLogFailedReason("-5");
                }
                else
                {
                    needUploadLog = true;
                }
            }

            String screenshotFileUrl = this.feedbackInfo.getScreenshotFileUrl();
            if (!StringUtils.isEmpty(screenshotFileUrl))
            {
                File file = new File(screenshotFileUrl);
                boolean logFileExist = file.exists();
                if (!logFileExist)
                {
                    this.feedbackResult.setScreenshotFailedReason("-5");
                }
                else
                {
                    needUploadPic = true;
                }
            }
            Logger.info(LOG_TAG, "feedbackResult: " + this.feedbackResult);
        }

        public final FeedbackInfo getFeedbackInfo()
        {
            return feedbackInfo;
        }

        public final String getFeedbackId()
        {
            return feedbackId;
        }

        public final Callback<FeedbackResult> getCallback()
        {
            return callback;
        }

        public final FeedbackResult getFeedbackResult()
        {
            return feedbackResult;
        }

        public final boolean isNeedUploadLog()
        {
            return needUploadLog;
        }

        public final boolean isNeedUploadPic()
        {
            return needUploadPic;
        }

    }

    /**
     * Uploads the log file to feedbackLogUpload under the current feedbackId with type LOG. Both
     * outcomes continue the chain through the callback… methods rather than ending it.
     */
    protected void uploadLog(FeedbackListenerImpl listener)
    {
        FeedbackResult result = listener.getFeedbackResult();
        String logFileUrl = listener.getFeedbackInfo().getLogFileUrl();
        // Only the file name goes into the URL parameters. For example, /sdcard/x/app.log becomes
        // app.log, while the full path is what UploadFile reads.
        String logName = new File(logFileUrl).getName();
        String feedbackLogUploadUrl = RestUtil.getUrl("rest/app/1.0/feedback/feedbackLogUpload?",
            SystemWrapper.createUploadPack(logName, listener.getFeedbackId(), FeedbackType.LOG));
        UploadFile uploadLogFile = new UploadFile();
        uploadLogFile.setFilePath(logFileUrl);
        FileUtil.upLoadFile(feedbackLogUploadUrl, uploadLogFile, 30 * 1000, new Callback<String>()
        {
            @Override
            public void handle(String value)
            {
                callbackUploadLogSuccess(value, result, listener);
            }

            @Override
            public void exception(ActionException e)
            {
                callbackUploadLogFail(e, result, listener);
            }
        });
    }

    /**
     * An upload reply of "0", compared case-insensitively, marks the log as sent. Any other string
     * is stored as the failure reason. Either way the flag is cleared before redispatching, so the
     * log step cannot run twice.
     */
    protected void callbackUploadLogSuccess(String value, FeedbackResult result, FeedbackListenerImpl listener)
    {
        if ("0".equalsIgnoreCase(value))
        {
            result.setLogSuccess(true);
        }
        else
        {
            result.setLogFailedReason(value);
        }
        Logger.info(LOG_TAG, "FileUtil.upLoadFile value: " + result);
        // Clearing the flag before calling dispatchFeedback is what stops this path from uploading
        // the log again in an endless loop.
        listener.needUploadLog = false;
        dispatchFeedback(listener);
    }

    /**
     * A failed log upload does not abort the feedback. Its error code is recorded, and the
     * screenshot step or final notification still follows.
     */
    protected void callbackUploadLogFail(ActionException e, FeedbackResult result, FeedbackListenerImpl listener)
    {
        result.setLogFailedReason(e.getErrorCode());
        Logger.info(LOG_TAG, "FileUtil.upLoadFile exception: " + result);
        listener.needUploadLog = false;
        dispatchFeedback(listener);
    }

    /**
     * Finishes the feedback chain after the screenshot upload. It records the outcome on the
     * shared FeedbackResult and delivers it to the caller's callback on the main looper, so the
     * caller gets it on the main thread.
     */
    public static class UploadScreenshotCallback implements Callback<String>
    {
        private Callback<FeedbackResult> callback;

        private FeedbackResult result;

        public UploadScreenshotCallback(FeedbackResult result, Callback<FeedbackResult> callback)
        {
            this.result = result;
            this.callback = callback;
        }

        @Override
        public void handle(String value)
        {
            // "0" means the screenshot was accepted. Any other reply string becomes the screenshot
            // failure reason, and the result is still delivered through handle, not exception.
            if ("0".equalsIgnoreCase(value))
            {
                result.setScreenshotSuccess(true);
            }
            else
            {
                result.setScreenshotFailedReason(value);
            }

            // 统一Post到主线程
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    callback.handle(result);
                }
            });
        }

        @Override
        public void exception(ActionException e)
        {
            // Upload exceptions are also turned into a normal result. The caller sees the failure
            // only through the screenshot failure reason.
            result.setScreenshotFailedReason(e.getErrorCode());
            // 统一Post到主线程
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    callback.handle(result);
                }
            });
        }
    }

    /**
     * Sends the feedback text, built by SystemWrapper from mac and feedbackInfo, to
     * saveFeedbackInfo. processResult answers with the feedbackId under GET_FEEDBACK_ID.
     */
    protected void getFeedbackId(String mac, FeedbackInfo feedbackInfo, Callback<String> callback)
    {
        JSONObject jsonObject = SystemWrapper.createFeedbackIdPack(mac, feedbackInfo);
        sendRequest(new Request<>(SystemService.this, GET_FEEDBACK_ID, com.huawei.netopen.mobile.sdk.network.Request.Method.GET,
            "rest/saveFeedbackInfo?", jsonObject, callback));
    }

    /**
     * Stores the handle in the AppConfigInfoHandleCache singleton, replacing any earlier one.
     */
    @Override
    public void registerGetAppConfigHandle(AppConfigHandle appConfigHandle)
    {
        AppConfigInfoHandleCache.getInstance().setHandle(appConfigHandle);
    }

    /**
     * With no handle registered this does nothing.
     */
    @Override
    public void unRegisterGetAppConfigHandle()
    {
        if (AppConfigInfoHandleCache.getInstance().getHandle() != null)
        {
            // The handle first receives an empty tag and a null config, and only then is it
            // removed from the cache.
            AppConfigInfoHandleCache.getInstance().getHandle().handlerTag("");
            AppConfigInfoHandleCache.getInstance().getHandle().handlerAppConfigInfo(null);
            AppConfigInfoHandleCache.getInstance().setHandle(null);
        }
    }

    /**
     * queryType is the only field checked here. Other fields of the param go unchecked into
     * SystemWrapper.createQueryFeedbacksPack.
     */
    @Override
    public void getUserFeedbacks(GetFeedbackParam getFeedbackParam, Callback<GetUserFeedbacksResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (getFeedbackParam == null || getFeedbackParam.getQueryType() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        sendGetUserFeedbacksReqInner(getFeedbackParam, callback);
    }

    /**
     * Sends a GET to feedback-list. The reply is parsed in the QUERY_FEEDBACK_LIST branch into
     * counts plus a list.
     */
    protected void sendGetUserFeedbacksReqInner(GetFeedbackParam getFeedbackParam,
        Callback<GetUserFeedbacksResult> callback)
    {
        JSONObject jsonObject = SystemWrapper.createQueryFeedbacksPack(getFeedbackParam);
        sendRequest(new Request<>(SystemService.this, QUERY_FEEDBACK_LIST, com.huawei.netopen.mobile.sdk.network.Request.Method.GET,
            "rest/app/1.0/feedback/feedback-list", jsonObject, callback));
    }

    @Override
    public void getCloudFeature(Callback<Map<String, String>> callback)
    {
    }

    @Override
    public void getCloudFeatureWithoutLogin(GetCloudFeatureParam param, Callback<Map<String, String>> callback)
    {
        callback.exception(new ActionException("-8"));
    }

    @Override
    public void downloadFeedbackPictures(DownloadFeedbackPicturesParam param,
        Callback<DownloadFeedbackPicturesResult> callback)
    {
        callback.exception(new ActionException("-8"));
    }

    /**
     * evaluateType must be present. The POST reply is not inspected, and success is reported
     * whenever a response reaches processResult.
     */
    @Override
    public void evaluate(EvaluateParam evaluateParam, Callback<EvaluateResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (evaluateParam == null || evaluateParam.getEvaluateType() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        sendEvaluateReqInner(evaluateParam, callback);
    }

    protected void sendEvaluateReqInner(EvaluateParam evaluateParam, Callback<EvaluateResult> callback)
    {
        JSONObject jsonObject = SystemWrapper.createFeedbackEvaluatePack(evaluateParam);
        sendRequest(new Request<>(SystemService.this, FEEDBACK_EVALUATE, com.huawei.netopen.mobile.sdk.network.Request.Method.POST,
            "rest/app/1.0/feedback/action/evaluate", jsonObject, callback));
    }

    /**
     * Requires a non-empty feedbackId. The reply handling returns only the first entry of the
     * server's feedbackList.
     */
    @Override
    public void getFeedbackDetail(GetFeedbackDetailParam getFeedbackDetailParam, Callback<UserFeedback> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (getFeedbackDetailParam == null || StringUtils.isEmpty(getFeedbackDetailParam.getFeedbackId()))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        sendGetFeedbackDetailInner(getFeedbackDetailParam, callback);
    }

    protected void sendGetFeedbackDetailInner(GetFeedbackDetailParam getFeedbackDetailParam,
        Callback<UserFeedback> callback)
    {
        JSONObject jsonObject = SystemWrapper.createGetFeedbackDetailPack(getFeedbackDetailParam);
        sendRequest(new Request<>(SystemService.this, GET_FEEDBACK_DETAIL, com.huawei.netopen.mobile.sdk.network.Request.Method.GET,
            "rest/app/1.0/feedback/feedback-detail", jsonObject, callback));
    }

    /**
     * Unlike getNotificationConfig, a family whose familyId is empty is also rejected here, with
     * the message "Invalid MAC".
     */
    @Override
    public void getGateWayOfflineNotifications(String mac, Callback<OfflineNotification> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(mac))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyBean(mac);
        if (familyBean == null || StringUtils.isEmpty(familyBean.getFamilyId()))
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        // Starts from CommonWrapper's basic head object and adds familyId. A JSONException is only
        // logged, and the request is sent anyway.
        JSONObject jsonObject = CommonWrapper.getBasicHead();
        try
        {
            jsonObject.put("familyId", familyBean.getFamilyId());
        }
        catch (JSONException e)
        {
            Logger.error(LOG_TAG, "", e);
        }
        sendRequest(new Request<>(SystemService.this, GET_OFFLINE_NOTIFICATION, com.huawei.netopen.mobile.sdk.network.Request.Method.GET,
            "rest/app/1.0/systemMsgNotify", jsonObject, callback));
    }

    /**
     * The chosen notification types are sent to the server as one comma-joined string in
     * ontDisconnetMsg, which the GET_OFFLINE_NOTIFICATION branch parses back into a set.
     */
    @Override
    public void setGateWayOfflineNotification(String mac, OfflineNotificationOption option,
        Callback<SetGateWayOfflineNotificationResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A null set is rejected, while an empty set passes and sends an empty ontDisconnetMsg.
        if (StringUtils.isEmpty(mac) || option == null || option.getNotificationSet() == null)
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        FamilyBean familyBean = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyBean(mac);
        if (familyBean == null || StringUtils.isEmpty(familyBean.getFamilyId()))
        {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }
        JSONObject jsonObject = CommonWrapper.getBasicHead();
        try
        {
            jsonObject.put("familyId", familyBean.getFamilyId());
            StringBuilder builder = new StringBuilder();
            Set<NotificationType> typeSet = option.getNotificationSet();
            if (typeSet != null && !typeSet.isEmpty())
            {
                for (NotificationType notificationType : typeSet)
                {
                    builder.append(notificationType.name());
                    builder.append(',');
                }
            }
            // Drops the trailing comma. For example, {APP, EMAIL} builds "APP,EMAIL," and sends
            // "APP,EMAIL", and an empty set sends "". The order follows the set's iteration order.
            jsonObject.put("ontDisconnetMsg", builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "");
        }
        catch (JSONException e)
        {
            Logger.error(LOG_TAG, "", e);
        }
        sendRequest(new Request<>(SystemService.this, SET_OFFLINE_NOTIFICATION, com.huawei.netopen.mobile.sdk.network.Request.Method.POST,
            "rest/app/1.0/systemMsgNotify", jsonObject, callback));
    }

    @Override
    public void deleteFeedback(DeleteFeedbackParam param, Callback<DeleteFeedbackResult> callback)
    {
        callback.exception(new ActionException("-8"));
    }

    /**
     * Sends a GET with the MAC itself, not a familyId, to the acc-strategy endpoint. A
     * JSONException while building the body is reported as -5 and no request is sent.
     */
    @Override
    public void getAccStrategyState(String mac, Callback<List<DeviceAccState>> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(mac))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject object = new JSONObject();
        try
        {
            object.put("mac", mac);
        }
        catch (JSONException e)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        sendRequest(
            new Request<>(this, GET_ACCSTRATEGY_STATE, com.huawei.netopen.mobile.sdk.network.Request.Method.GET,
                "rest/home-network/consumer/app/v1/device-inventory/acc-strategy", object, callback));

    }

    /**
     * Sends a PUT to the same acc-strategy path as the getter, carrying the MAC and the full list
     * of strategies.
     */
    @Override
    public void setConsumerAccStrategy(String mac, List<DeviceAccStrategy> deviceAccStrategyList,
        Callback<BaseResult> callback)
    {
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        JSONObject object = new JSONObject();
        try
        {
            // CommonUtil.isParamsEmpty checks the MAC and the list together, and either one
            // failing rejects the call with -5.
            if (CommonUtil.isParamsEmpty(mac, deviceAccStrategyList))
            {
                callback.exception(new ActionException("-5"));
                return;
            }
            // The list is serialized with fastjson and then parsed into an org.json JSONArray.
            // This lets it nest in the body as a real array rather than as a quoted string.
            String param = JSON.toJSONString(deviceAccStrategyList);
            JSONArray arr = new JSONArray(param);
            object.put("mac", mac);
            object.put("accStrategyList", arr);
        }
        catch (JSONException e)
        {
            callback.exception(new ActionException("-5"));
            return;
        }

        sendRequest(new Request<>(this, SET_CONSUMER_ACCSTRATEGY, com.huawei.netopen.mobile.sdk.network.Request.Method.PUT,
            "rest/home-network/consumer/app/v1/device-inventory/acc-strategy", object, callback));

    }
}
