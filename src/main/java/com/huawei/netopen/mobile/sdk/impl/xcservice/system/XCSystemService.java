/*
 * Routes the SDK's system operations (app version, feedback, notification settings, gateway
 * offline alerts, cloud features and feedback pictures) through the XC adapter path on top of
 * SystemService. Most protected *Inner methods check RequestUrlUtil.isSafeteyVersion(): when it is
 * false they hand off to the parent; otherwise they build a Request from a SystemWrapper packet
 * and pass it to sendRequest. sendRequest offers each request to XCAdapter first and uses the
 * parent sender only when the adapter declines it. Feedback is sent in steps: getFeedbackId posts
 * the text and returns an id, then uploadLog and uploadScreenshot attach files under that id
 * through the shared FeedbackListenerImpl.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.system;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.system.SystemService;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.AdapterEntity;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackResult;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type System service for network XC model.
 *
 */
public class XCSystemService extends SystemService {

    /**
     * Log tag used by every Logger call in this class.
     */
    private static final String LOG_TAG3 = "XCSystemService";

    @Override
    public void sendRequest(Request<?> request) {

        // XCAdapter gets the first chance at every request sent from here; a false return means it
        // did not take the request, so the parent's sending path handles it instead.
        if (!XCAdapter.getInstance().sendRequest(request)) {
            super.sendRequest(request);
        }
    }

    @Override
    public void getLatestAppVersion(final Callback<LatestAppVersionInfo> callback) {
        // Registers an adapter entry keyed by GET_LATEST_APP_VERSION with the XC endpoint and its
        // own listener, then still delegates to super. The entry is put into the adapter before
        // super runs.
        AdapterEntity adapterEntity = new AdapterEntity(
            GET_LATEST_APP_VERSION, Request.Method.GET, HttpMethod.GET, "rest/app/app-manager/v2/app-info");
        adapterEntity.setResponseListener(new Response.Listener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject body) {
                Logger.info(LOG_TAG3, body.toString());
                // The raw body is logged and then handed to the parent helper, which converts it
                // for the caller; errors skip the helper and go straight to the callback.
                callbackGetLastestAppVersion(body, callback);
            }

            @Override
            public void onError(ActionException actionException) {
                callback.exception(actionException);
            }
        });
        XCAdapter.getInstance().put(adapterEntity);

        super.getLatestAppVersion(callback);
    }

    @Override
    protected void getFeedbackId(String mac, FeedbackInfo feedbackInfo, final Callback<String> callback) {

        // Builds the feedback body on top of the basic XC head. If a JSONException occurs partway,
        // it is only logged, and the request still goes out with the fields added up to that
        // point.
        JSONObject context = CommonWrapper.getBasicXcHead();

        try {
            // The account comes from shared preferences rather than from feedbackInfo, so it
            // reflects whatever account was last stored there.
            context.put("account", BaseSharedPreferences.getString("account"));
            context.put("feedbackContent", feedbackInfo.getDescription());
            context.put("email", feedbackInfo.getEmail());
            context.put("userPhone", feedbackInfo.getPhone());
            context.put("mac", mac);
            // The category is optional; when it is null, no "type" key is sent at all.
            if (null != feedbackInfo.getFeedbackCategory()) {
                context.put("type", feedbackInfo.getFeedbackCategory().getValue());
            }
        } catch (JSONException e) {
            Logger.error(LOG_TAG3, "", e);
        }

        XCAdapter.getInstance().sendXCRequest("rest/app/consumer/v1/user/feedback-info", HttpMethod.POST, context, new Response.Listener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject body) {

                // optString returns an empty string when "feedbackID" is missing, so the callback
                // can receive "" on success rather than an exception.
                String feedbackId = body.optString("feedbackID");
                callback.handle(feedbackId);
            }

            @Override
            public void onError(ActionException actionException) {
                callback.exception(actionException);
            }
        });
    }

    @Override
    protected void uploadLog(final FeedbackListenerImpl feedbackListener) {
        // The result is captured in a final local so the anonymous upload callback can pass it to
        // both the success and failure helpers.
        final FeedbackResult feedbackResult = feedbackListener.getFeedbackResult();
        String uploadFile = feedbackListener.getFeedbackInfo().getLogFileUrl();

        Map<String, String> head = CommonWrapper.getBasicXcMap();
        // The header carries the feedback id already stored on the listener, so this step depends
        // on getFeedbackId having finished and saved its id first.
        head.put("feedbackId", feedbackListener.getFeedbackId());

        String url = XCRestUtil.postXconnectUrl("rest/app/consumer/v1/feedbackLogUpload.action");
        UploadFile file = new UploadFile();
        file.setFilePath(uploadFile);

        // 30000 is passed as the upload timeout. Both outcomes go to parent helpers with the same
        // result and listener, which carry the feedback flow on from there.
        FileUtil.upLoadFile(url, file, 30000, new Callback<String>() {

            @Override
            public void handle(String object) {
                callbackUploadLogSuccess(object, feedbackResult, feedbackListener);
            }

            @Override
            public void exception(ActionException e) {
                callbackUploadLogFail(e, feedbackResult, feedbackListener);
            }

        }, head);
    }

    /**
     * Follows the same pattern as uploadLog, with the same header and timeout, but posts the
     * screenshot path to the picture endpoint. The outcome is handled by UploadScreenshotCallback,
     * which receives the shared result and the caller's final callback.
     */
    @Override
    protected void uploadScreenshot(FeedbackListenerImpl feedbackListener) {
        FeedbackResult feedbackResult = feedbackListener.getFeedbackResult();
        FeedbackInfo info = feedbackListener.getFeedbackInfo();

        Callback<FeedbackResult> callback = feedbackListener.getCallback();

        Map<String, String> head = CommonWrapper.getBasicXcMap();
        head.put("feedbackId", feedbackListener.getFeedbackId());

        String url = XCRestUtil.postXconnectUrl("rest/app/consumer/v1/feedbackPictureUpload.action");
        UploadFile file = new UploadFile();
        file.setFilePath(info.getScreenshotFileUrl());

        FileUtil.upLoadFile(url, file, 30000, new UploadScreenshotCallback(feedbackResult, callback), head);
    }

    /**
     * 查询用户反馈详情。
     *
     * @param getFeedbackDetailParam 查询详细信息的参数
     * @param callback               查询结果的回调
     */
    @Override
    protected void sendGetFeedbackDetailInner(GetFeedbackDetailParam getFeedbackDetailParam, Callback<UserFeedback> callback) {
        // On non-safety versions the parent's implementation is used unchanged. Otherwise a GET is
        // made to the feedback-detail endpoint, and it goes through this class's sendRequest so
        // the adapter is tried first.
        if (!RequestUrlUtil.isSafeteyVersion()) {
            super.sendGetFeedbackDetailInner(getFeedbackDetailParam, callback);
            return;
        }
        JSONObject params = SystemWrapper.createGetFeedbackDetailPack(getFeedbackDetailParam);
        Request<UserFeedback> request = new Request<UserFeedback>(this, GET_FEEDBACK_DETAIL, Request.Method.GET,
            "rest/app/feedback/v1/feedback-detail", params,
            callback);
        sendRequest(request);
    }

    @Override
    protected void sendGetUserFeedbacksReqInner(GetFeedbackParam param, Callback<GetUserFeedbacksResult> callback) {

        // Uses the same version switch as the detail query, here for the paged feedback list built
        // by createQueryFeedbacksPack.
        if (!RequestUrlUtil.isSafeteyVersion()) {
            super.sendGetUserFeedbacksReqInner(param, callback);
            return;
        }
        JSONObject params = SystemWrapper.createQueryFeedbacksPack(param);
        Request<GetUserFeedbacksResult> request = new Request<GetUserFeedbacksResult>(this, QUERY_FEEDBACK_LIST,
            Request.Method.GET, "rest/app/feedback/v1/feedback-list",
            params,
            callback);
        sendRequest(request);
    }

    @Override
    protected void sendGetNotificationConfigReqInner(Callback<NotificationConfig> komlTopActionHandler, FamilyBean familyBean) {
        // komlTopActionHandler is the caller's result callback. The family id from familyBean is
        // the only input to the GET packet.
        if (!RequestUrlUtil.isSafeteyVersion()) {
            super.sendGetNotificationConfigReqInner(komlTopActionHandler, familyBean);
            return;
        }
        JSONObject params = SystemWrapper.createGetNotificationConfigPacket(familyBean.getFamilyId());
        Request<NotificationConfig> request = new Request<NotificationConfig>(this, GET_NOTIFICATION_CONFIG,
            Request.Method.GET, "rest/app/family/v1/info-setting",
            params,
            komlTopActionHandler);
        sendRequest(request);
    }


    @Override
    protected void sendSetNotificationConfigReqInner(NotificationConfig notificationConfig, FamilyBean familyBean,
                                                     Callback<SetNotificationConfigResult> callback) {

        // Outside the safety version the parent's set logic applies, including whatever it does
        // with NOTBIND.
        if (!RequestUrlUtil.isSafeteyVersion()) {
            super.sendSetNotificationConfigReqInner(notificationConfig, familyBean, callback);
            return;
        }

        NotificationStatus smsStatus = notificationConfig.getSms();
        NotificationStatus emailStatus = notificationConfig.getEmail();

        // NOTBIND is compared by enum name and rejected with "-5" before any request is built, if
        // either the SMS or the email status carries it. A null status passes this check.
        if ((smsStatus != null && "NOTBIND".equals(smsStatus.name())) ||
            (emailStatus != null && "NOTBIND".equals(emailStatus.name()))) {
            callback.exception(new ActionException("-5",
                "unsupport status(NOTBIND)"));
            return;
        }

        // The packet takes the family id and both statuses as they are, so either status may be
        // null here.
        JSONObject packet = SystemWrapper.createSetNotificationConfigPacketSafe(familyBean.getFamilyId(), smsStatus, emailStatus);
        Request<SetNotificationConfigResult> request = new Request<SetNotificationConfigResult>(this,
            SET_NOTIFICATION_CONFIG, Request.Method.PUT, "rest/app/family/v1/info-setting",
            packet, callback);
        sendRequest(request);
    }

    @Override
    protected void sendEvaluateReqInner(EvaluateParam evaluateParam, Callback<EvaluateResult> callback) {

        // Evaluation follows the same switch: the parent path, or a PUT to the evaluate action
        // built by createFeedbackEvaluatePack.
        if (!RequestUrlUtil.isSafeteyVersion()) {
            super.sendEvaluateReqInner(evaluateParam, callback);
            return;
        }
        JSONObject params = SystemWrapper.createFeedbackEvaluatePack(evaluateParam);
        Request<EvaluateResult> evaluateResultRequest = new Request<EvaluateResult>(this, FEEDBACK_EVALUATE,
            Request.Method.PUT, "rest/app/feedback/v1/action/evaluate",
            params, callback);
        sendRequest(evaluateResultRequest);
    }

    @Override
    public void getGateWayOfflineNotifications(String mac, Callback<OfflineNotification> callback) {

        // The checks run in a fixed order: no SDK init gives "-9", an empty MAC gives "-5", and a
        // MAC that maps to no family, or to one without an id, gives "016".
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (StringUtils.isEmpty(mac)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 根据mac获取对应familyId
        FamilyBean familyBean = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyBean(mac);
        if (null == familyBean || StringUtils.isEmpty(familyBean.getFamilyId())) {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }

        // This starts from getBasicHead, not the XC head used by the feedback calls. A
        // JSONException while adding familyID is only logged, and the request is still sent.
        JSONObject param = CommonWrapper.getBasicHead();

        try {
            param.put("familyID", familyBean.getFamilyId());
        } catch (JSONException e) {
            Logger.error(LOG_TAG3, "", e);
        }

        Request<OfflineNotification> request = new Request<OfflineNotification>(this, GET_OFFLINE_NOTIFICATION,
            Request.Method.GET, "rest/app/family/v1/message-switch", param, callback);
        sendRequest(request);
    }

    @Override
    public void setGateWayOfflineNotification(String mac, OfflineNotificationOption offlineNotificationOption,
                                              Callback<SetGateWayOfflineNotificationResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A null notification set is rejected here, but an empty set is accepted and disables all
        // types.
        if (StringUtils.isEmpty(mac) || null == offlineNotificationOption || null == offlineNotificationOption.getNotificationSet()) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // 根据mac获取对应familyId
        FamilyBean familyBean = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyBean(mac);
        if (null == familyBean || StringUtils.isEmpty(familyBean.getFamilyId())) {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return;
        }

        // This PUT body starts from an empty JSONObject, unlike the GET variant, which starts from
        // the basic head.
        JSONObject param = new JSONObject();

        try {
            param.put("familyID", familyBean.getFamilyId());

            StringBuilder sb = new StringBuilder();
            Set<NotificationType> typeSet = offlineNotificationOption.getNotificationSet();

            // Joins the enum names with commas in the set's iteration order; each name is followed
            // by a comma.
            if (null != typeSet && !typeSet.isEmpty()) {
                for (NotificationType type : typeSet) {
                    sb.append(type.name()).append(',');
                }
            }

            // Drops the trailing comma. For example, two types A and B give "A,B," and then "A,B";
            // an empty set leaves sb empty, so "" is sent.
            param.put("ontDisconnetMsg", sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
        } catch (JSONException e) {
            Logger.error(LOG_TAG3, "", e);
        }

        Request<SetGateWayOfflineNotificationResult> request = new Request<SetGateWayOfflineNotificationResult>(this,
            SET_OFFLINE_NOTIFICATION,
            Request.Method.PUT, "rest/app/family/v1/message-switch",
            param, callback);
        sendRequest(request);
    }

    @Override
    public void deleteFeedback(DeleteFeedbackParam deleteFeedbackParam, final Callback<DeleteFeedbackResult> callback) {
        // Rejects a null param or an empty id list with "-5". Unlike the other public methods,
        // this one makes no SDK init check.
        if (null == deleteFeedbackParam || deleteFeedbackParam.getFeedbackIds().isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Sends a DELETE to the feedback-list endpoint through the adapter; the result does not
        // come from the response.
        XCAdapter.getInstance().sendXCRequest("rest/app/feedback/v1/feedback-list", HttpMethod.DELETE,
            SystemWrapper.createDeleteFeedbackPack(deleteFeedbackParam), new Response.Listener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject data) {
                    // The response body is ignored; any success is reported as a fresh result with
                    // success set to true.
                    DeleteFeedbackResult deleteFeedbackResult = new DeleteFeedbackResult();
                    deleteFeedbackResult.setSuccess(true);
                    callback.handle(deleteFeedbackResult);
                }

                @Override
                public void onError(ActionException ex) {
                    Logger.error(LOG_TAG3, "ActionException", ex);
                    callback.exception(ex);
                }
        });
    }

    @Override
    public void getCloudFeature(final Callback<Map<String, String>> callback) {
        // Only the init check guards this call; the request body is an empty JSONObject sent to
        // the v2 feature endpoint.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        XCAdapter.getInstance().sendXCRequest("rest/app/consumer/v2/feature", HttpMethod.GET, new JSONObject(),
            new Response.Listener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject responseBody) {
                    // optString yields "" for missing keys, so the map always holds exactly these
                    // three entries, possibly with empty values.
                    String registerType = responseBody.optString("registerType");
                    String platModel = responseBody.optString("platModel");
                    Map<String, String> resultMap = new HashMap<>();
                    resultMap.put("registerType", registerType);
                    resultMap.put("platModel", platModel);
                    resultMap.put("consumerSecurityStrategy", responseBody.optString("consumerSecurityStrategy"));
                    callback.handle(resultMap);
                }

                @Override
                public void onError(ActionException exception) {
                    Logger.error(LOG_TAG3, "ActionException", exception);
                    callback.exception(exception);
                }
        });
    }

    @Override
    public void getCloudFeatureWithoutLogin(GetCloudFeatureParam getCloudFeatureParam, final Callback<Map<String, String>> callback) {
        // This is the pre-login variant: after the init check, a null param is rejected with "-5".
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        if (null == getCloudFeatureParam) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The MAC, tenant id and account are passed as a separate string map to sendXCRequest,
        // while the JSON body stays empty. A HashMap accepts null values, so the getters' results
        // go in unchecked.
        Map<String, String> param = new HashMap<>();
        param.put("mac", getCloudFeatureParam.getMac());
        param.put("tenantId", getCloudFeatureParam.getTenantId());
        param.put("account", getCloudFeatureParam.getAccount());

        // This targets the v1 feature endpoint, not the v2 one used after login, but it parses the
        // response into the same three keys.
        XCAdapter.getInstance().sendXCRequest("rest/app/consumer/v1/feature", HttpMethod.GET, new JSONObject(),
            new Response.Listener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject responseBody) {
                    String registerType = responseBody.optString("registerType");
                    String platModel = responseBody.optString("platModel");
                    Map<String, String> resultMap = new HashMap<>();
                    resultMap.put("registerType", registerType);
                    resultMap.put("platModel", platModel);
                    resultMap.put("consumerSecurityStrategy", responseBody.optString("consumerSecurityStrategy"));
                    callback.handle(resultMap);
                }

                @Override
                public void onError(ActionException exception) {
                    Logger.error(LOG_TAG3, "ActionException", exception);
                    callback.exception(exception);
                }
            }, param);
    }

    @Override
    public void downloadFeedbackPictures(DownloadFeedbackPicturesParam param, final Callback<DownloadFeedbackPicturesResult> callback) {
        // The feedback id and a Method of POST are sent as headers, on top of the basic XC map.
        Map<String, String> head = CommonWrapper.getBasicXcMap();
        head.put("feedbackId", param.getFeedbackId());
        head.put("Method", HttpMethod.POST.name());

        String url = XCRestUtil.postXconnectUrl("rest/app/consumer/v1/action/download-feedback-attachment");
        // The path is fixed under the app save path in image/feedback_image_temp.zip, so every
        // download writes to the same file.
        final String savePath = FileUtil.getAppSavePath() + "image" + File.separator + "feedback_image_temp.zip";

        // true and 30000 are passed to downLoadFile along with the fixed save path; the Boolean
        // result drives the outcome below.
        FileUtil.downLoadFile(url, true, savePath, 30000, new Callback<Boolean>() {
            @Override
            public void handle(Boolean isSuccess) {
                DownloadFeedbackPicturesResult downloadFeedbackPicturesResult = new DownloadFeedbackPicturesResult();
                // A false result is not turned into an exception: the caller still gets handle(),
                // but with no local path set.
                if (isSuccess) {
                    downloadFeedbackPicturesResult.setLocalPath(savePath);
                }
                callback.handle(downloadFeedbackPicturesResult);
            }
            @Override
            public void exception(ActionException e) {
                callback.exception(e);
            }
        }, head);
    }
}
