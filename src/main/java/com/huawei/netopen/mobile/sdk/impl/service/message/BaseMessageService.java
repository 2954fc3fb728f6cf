/*
 * Sends and queries family messages over REST and receives pushed messages from a bound Android
 * service. The query and send methods check initialization and arguments, build JSON packets with
 * MessageWrapper, and pass Requests to the inherited sendRequest. Each Request is tagged with a
 * service number, and processResult uses that number to pick the result type. For push,
 * registerMessageHandle binds the service. onServiceConnected then gives it the stored tokens and
 * registers taskCallback, which parses each message with parerMessage and hands it to mHandle.
 * unregisterMessageHandle unbinds and clears that state. One static error handler is shared by
 * every instance and receives error codes turned into NotificationMessage objects.
 */
package com.huawei.netopen.mobile.sdk.impl.service.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.ErrorCode;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.service.message.IBaseMessageService;
import com.huawei.netopen.mobile.sdk.service.message.ITaskBinder;
import com.huawei.netopen.mobile.sdk.service.message.ITaskCallback;
import com.huawei.netopen.mobile.sdk.service.message.MessageHandle;
import com.huawei.netopen.mobile.sdk.service.message.NSNotification;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;
import com.huawei.netopen.mobile.sdk.service.message.pojo.OmuserResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SessionInfo;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;
import com.huawei.netopen.mobile.sdk.wrapper.MessageWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseMessageService extends BaseService implements IBaseMessageService {

    /**
     * Service numbers tag each Request so that processResult can route its result; the two send
     * variants use the same URL but different numbers, so their replies get different result
     * types.
     */
    protected static final int NOTIFY_MSG_TO_FAMILY = 4001;

    protected static final int QUERY_NEW_FAMILY_NEWS = 4002;

    protected static final int NOTIFY_MSG_TO_FAMILY_EX = 4005;

    private static final String logTag = BaseMessageService.class.getCanonicalName();

    /**
     * Static, so a handler registered through one instance is seen by all; it is written through
     * the synchronized setter.
     */
    private static NSNotification errorNotification;

    /**
     * Receives parsed push messages; it is set when the service is bound and cleared on
     * unregister.
     */
    protected MessageHandle mHandle;

    /**
     * Set only in onServiceConnected, and cleared on disconnect or unregister; it is null whenever
     * no service connection is live.
     */
    private ITaskBinder taskBinder;

    @SuppressWarnings("unchecked")
    @Override
    public void processResult(Request<?> concreteRequest, JSONObject resultJson, Callback<?> callback) {
        int requestId = concreteRequest.getServiceNumber();
        // Any service number other than the three below is ignored, so no callback is invoked for
        // it.
        switch (requestId) {
            case QUERY_NEW_FAMILY_NEWS:
                callbackQueryMessage(resultJson, (Callback<List<MessageData>>) callback);
                return;
            case NOTIFY_MSG_TO_FAMILY_EX:
                SendMessageResult sendMessageResult = new SendMessageResult();
                sendMessageResult.setSuccess(true);
                // optLong gives 0 when the key is absent; the key read is "sn" or "familyMsgID"
                // depending on the version flag, and it must match the one the server returns.
                sendMessageResult.setMessageSn(resultJson.optLong(RequestUrlUtil.isSafeteyVersion() ? "sn" : "familyMsgID"));
                sendMessageResult.setMsgId(resultJson.optLong("msgID"));
                ((Callback<SendMessageResult>) callback).handle(sendMessageResult);
                return;
            case NOTIFY_MSG_TO_FAMILY:
                ((Callback<Boolean>) callback).handle(true);
                return;
            default:
                return;
        }

    }

    @Override
    public void registerMessageHandle(MessageHandle messageHandle) {
        Context ctx = MobileSDKInitalCache.getInstance().getCtx();
        // With no cached context nothing is bound and no handle is stored; the failure is only
        // logged.
        if (null == ctx) {
            Logger.error(logTag, "android content is null", new ActionException("-9"));
            return;
        }

        Intent intent = new Intent("com.huawei.netopen.mobilesdk.message");
        // Setting the package limits the action-based intent to a service inside the host app.
        intent.setPackage(ctx.getPackageName());
        // bound records whether binding started, and unregisterMessageHandle relies on it before
        // unbinding.
        bound = ctx.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        mHandle = messageHandle;
    }

    @Override
    public void registerErrorMessageHandle(NSNotification messageHandle) {
        Context ctx = MobileSDKInitalCache.getInstance().getCtx();
        if (null == ctx) {
            Logger.error(logTag, "android content is null", new ActionException("-9"));
            return;
        }
        // The context is checked but not otherwise used here; the handler is stored only when a
        // context exists.
        setErrorNotification(messageHandle);
    }

    /**
     * Clearing the static field stops error notifications for every instance, not just this one.
     */
    public void unregisterErrorMessageHandle() {
        if (errorNotification != null) {
            errorNotification = null;
        }
    }

    private synchronized static void setErrorNotification(NSNotification messageHandle) {
        errorNotification = messageHandle;
    }

    @Override
    public void unregisterMessageHandle(Callback<UnregisterMessageResult> callback) {
        // Without prior initialization the caller gets -9; with a missing context the method only
        // logs and returns without calling back.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        Context ctx = MobileSDKInitalCache.getInstance().getCtx();
        if (null == ctx) {
            Logger.error(logTag, "android content is null", new ActionException("-9"));
            return;
        }

        // unbindService is called only while a binding is recorded, because Android throws
        // IllegalArgumentException when it is asked to unbind a connection that is not registered.
        if (bound) {
            ctx.unbindService(serviceConnection);
            bound = false;
        }
        mHandle = null;
        taskBinder = null;
        UnregisterMessageResult result = new UnregisterMessageResult();
        result.setSuccess(true);
        callback.handle(result);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        // Clears bound and detaches taskCallback from the old binder, so a later connection starts
        // fresh.
        @Override
        public final void onServiceDisconnected(ComponentName name) {
            Logger.error(logTag, "onServiceDisconnected");
            bound = false;
            try {
                if (taskBinder != null) {
                    taskBinder.unRegisterCallback(taskCallback);
                    taskBinder = null;
                }
            } catch (RemoteException e) {
                Logger.error(logTag, "RemoteException", e);
            }

        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {

            Logger.error(logTag, "onServiceConnected");
            // The remote-call order is initAuth, then initXCAuth, then registerCallback. Because
            // all three share one try block, a RemoteException from either init skips
            // registration, and no messages are then delivered.
            taskBinder = ITaskBinder.Stub.asInterface(service);
            String accessToken = BaseSharedPreferences.getString("token");
            String account = BaseSharedPreferences.getString("clientId");

            try {
                // The account ID goes to the main channel and the login account (phone number) to
                // the second one, each with its own token and clientId from shared preferences.
                LoginBean loginBean = MobileSDKInitalCache.getInstance().getLoginBean();
                String userName = loginBean.getAccountID();
                String phoneNumber = loginBean.getAccount();
                taskBinder.initAuth(RestUtil.getWebSocketPath(), userName, accessToken, account);
                String xcAccessToken = BaseSharedPreferences.getString("xc_token");
                String xcAccount = BaseSharedPreferences.getString("xc_clientId");
                taskBinder.initXCAuth(XCRestUtil.getXcWebSocketPath(), phoneNumber, xcAccessToken, xcAccount);
                taskBinder.registerCallback(taskCallback);
            } catch (RemoteException e) {
                Logger.error(logTag, "RemoteException", e);
            }
        }
    };

    /**
     * The bound service calls notifyMessage with raw JSON text for each pushed message.
     */
    private ITaskCallback taskCallback = new ITaskCallback.Stub() {
        @Override
        public final void notifyMessage(String message) throws RemoteException {
            callbackHandleMessage(message);
        }
    };

    private boolean bound = false;

    /**
     * mHandle is copied to a local so that a concurrent unregister cannot null it between the
     * check and the call. A message that fails to parse is logged and dropped.
     */
    protected void callbackHandleMessage(String message) {
        MessageData messageData;
        try {
            messageData = parerMessage(message);
            MessageHandle handle = mHandle;
            if (null != handle) {
                handle.handleMessage(messageData);
            }
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
    }

    /**
     * The string is treated as an error code, and its readable text comes from ErrorCode; nothing
     * happens when no error handler is registered.
     */
    public void callbackHandleNotificationMessage(String message) {
        NotificationMessage messageData = new NotificationMessage();
        messageData.setErrorCode(message);
        messageData.setErrorMessage(ErrorCode.getErrorMessage(message));
        NSNotification notification = errorNotification;
        if (notification != null) {
            notification.handleMessage(messageData);
        }
    }

    public boolean isErrorMessageRegistered() {
        return errorNotification != null;
    }

    /**
     * Parses three nested levels. The outer object's "parameter" object holds the routing fields,
     * its "msgContent" string is parsed again as JSON, and that object's "params" string is parsed
     * a third time. Any JSONException propagates to the caller.
     */
    protected static MessageData parerMessage(String message) throws JSONException {
        MessageData messageData = new MessageData();

        JSONObject messageParamJson = JsonUtil.getJobParam(new JSONObject(message), "parameter");
        String msgContent = JsonUtil.getParameter(messageParamJson, "msgContent");
        JSONObject msgContentJson = new JSONObject(msgContent);

        String paramsStr = JsonUtil.getParameter(msgContentJson, "params");
        JSONObject paramsJson;
        // A "params" value that is empty or the literal text "null" gives an empty object, so
        // paramDic becomes an empty map rather than causing a failure.
        if (paramsStr.equals("null") || StringUtils.isEmpty(paramsStr)) {
            paramsJson = new JSONObject();
            Logger.error(logTag, "message :" + String.valueOf(paramsStr));
            Logger.error(logTag, "message :" + String.valueOf(message));
        } else {
            paramsJson = new JSONObject(paramsStr);
        }

        MessageType messageType = MessageType.createMessageType(JsonUtil.getParameter(messageParamJson, "msgType"));

        // An unrecognized or missing msgType defaults to EVENT, the same default the query methods
        // use.
        if (null == messageType) {
            messageType = MessageType.EVENT;
        }

        messageData.setMessageType(messageType);
        messageData.setMessageName(JsonUtil.getParameter(messageParamJson, ""));

        messageData.setMessageContent(JsonUtil.getParameter(msgContentJson, "content"));

        String key;
        Iterator<String> it = messageParamJson.keys();
        Map<String, Object> data = new HashMap<String, Object>();

        // Copies every top-level field of the parameter object into data as returned by
        // getParameter, including fields that are also set separately below.
        while (it.hasNext()) {
            key = it.next();
            data.put(key, JsonUtil.getParameter(messageParamJson, key));
        }

        // Common Param
        messageData.setData(data);

        // The raw message text is searched for "accountMsgId". If it is there and the field's
        // value is not "-1", the message becomes a service message and all three category fields
        // are set to "SERVICE_MESSAGE". Otherwise the sn and categories come from the family
        // fields.
        if (message.contains("accountMsgId") && !"-1".equals(JsonUtil.getParameter(messageParamJson, "accountMsgId"))) {

            messageData.setSn(JsonUtil.getParameter(messageParamJson, "accountMsgId"));
            messageData.setCategoryType("SERVICE_MESSAGE");
            messageData.setCategoryNameID("SERVICE_MESSAGE");
            messageData.setCategoryName("SERVICE_MESSAGE");
        } else {
            messageData.setSn(JsonUtil.getParameter(messageParamJson, RequestUrlUtil.isSafeteyVersion() ? "sn" : "familyMsgId"));
            messageData.setCategoryType(JsonUtil.getParameter(messageParamJson, "categoryType"));
            messageData.setCategoryNameID(JsonUtil.getParameter(messageParamJson, "categoryNameID"));
            messageData.setCategoryName(JsonUtil.getParameter(messageParamJson, "categoryName"));
        }
        // A "group" category is reported as FAMILYMESSAGE, the same as the push case below.
        if ("group".equals(messageData.getCategoryType())) {
            messageData.setCategoryType("FAMILYMESSAGE");
        }

        // Safety version: push messages without a category type are family messages
        if (RequestUrlUtil.isSafeteyVersion() && messageParamJson.has("cmdType") && "PUSH_MESSAGE".equals(JsonUtil.getParameter(messageParamJson, "cmdType"))
                && (StringUtils.isEmpty(messageData.getCategoryType()) || messageData.getCategoryType().equals("null"))) {
            messageData.setCategoryType("FAMILYMESSAGE");
        }

        // Normal Message Param
        messageData.setMsgSrcType(JsonUtil.getParameter(messageParamJson, "msgSrcType"));
        messageData.setMsgSrc(JsonUtil.getParameter(messageParamJson, "msgSrc"));
        messageData.setMsgSrcName(JsonUtil.getParameter(messageParamJson, "msgSrcName"));
        messageData.setMsgTime(JsonUtil.getParameter(messageParamJson, "msgTime"));
        String content = JsonUtil.getParameter(msgContentJson, "content");
        // Thumbnails are the text between "thumb-url=" and "/>", and full media is the text
        // between "src=" and "thumb-url=". This relies on src appearing before thumb-url in each
        // tag.
        messageData.setThumbImageArray(extractBetween(content, "thumb-url=", "/>"));
        messageData.setImageOrVideoArray(extractBetween(content, "src=", "thumb-url="));

        // Application Message Param
        messageData.setMsgEvent(JsonUtil.getParameter(msgContentJson, "msgEvent"));
        messageData.setTitle(JsonUtil.getParameter(msgContentJson, "title"));
        messageData.setSymbolicName(JsonUtil.getParameter(msgContentJson, "symbolicName"));
        messageData.setAppName(JsonUtil.getParameter(msgContentJson, "appName"));
        messageData.setDetailView(JsonUtil.getParameter(msgContentJson, "detailView"));

        // paramDic
        Iterator<String> itMsgContentDic = paramsJson.keys();
        Map<String, Object> pontentDic = new HashMap<String, Object>();

        while (itMsgContentDic.hasNext()) {
            String pontemtkey = itMsgContentDic.next();
            pontentDic.put(pontemtkey, JsonUtil.getParameter(paramsJson, pontemtkey));
        }
        messageData.setParamDic(pontentDic);

        // msgContentDic
        Iterator<String> itmsgContentDic = msgContentJson.keys();
        Map<String, Object> msgContentDic = new HashMap<String, Object>();

        while (itmsgContentDic.hasNext()) {
            String msgContentDickey = itmsgContentDic.next();
            msgContentDic.put(msgContentDickey, JsonUtil.getParameter(msgContentJson, msgContentDickey));
        }
        messageData.setMsgContentDic(msgContentDic);
        return messageData;

    }

    /**
     * Collects each piece of text that follows a start marker and runs up to the next end tag. For
     * example, content `<img src=\"a.jpg\" thumb-url=\"t.jpg\"/>` with "src=" and "thumb-url="
     * yields ["a.jpg "]. Backslashes and quotes are stripped, but the trailing space is kept
     * because nothing trims it.
     */
    private static List<String> extractBetween(String content, String extractURL, String endTag) {

        List<String> lstUrls = new ArrayList<String>();
        String strTmp;
        int intStartIndex, intEndIndex;
        if (content.contains(extractURL)) {
            strTmp = content;
            while (strTmp.indexOf(extractURL) >= 0) {
                intStartIndex = strTmp.indexOf(extractURL, 0) + extractURL.length();
                intEndIndex = strTmp.indexOf(endTag, intStartIndex);
                // A start marker with no end tag after it ends the scan, and the URLs found so far
                // are kept.
                if (intEndIndex < 0) {
                    break;
                }
                String result = strTmp.substring(intStartIndex, intEndIndex).replaceAll("\\\\", "").replaceAll("\"", "");
                lstUrls.add(result);
                // Scanning continues from the end tag, not past it, so an end tag that is also the
                // next start marker can be matched again.
                strTmp = strTmp.substring(intEndIndex).toString();
            }

        }
        return lstUrls;
    }

    @Override
    public void queryMessage(MessageQueryParam param, Callback<List<MessageData>> callback) {
        // Queries the family of the current login; the overload below looks up the family that
        // owns the given device instead.
        queryMsg(MobileSDKInitalCache.getInstance().getLoginBean().getFamilyId(), param, callback);
    }

    @Override
    public void queryMessage(String deviceId, MessageQueryParam param, Callback<List<MessageData>> callback) {
        queryMsg(MobileSDKInitalCache.getInstance().getLoginBean().getFamilyIdByDeviceId(deviceId), param, callback);
    }

    protected void queryMsg(String familyId, MessageQueryParam param, Callback<List<MessageData>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // A missing direction is rejected here, while the multi-family query below does not need
        // one.
        if (null == param || null == param.getDirection()) {
            callback.exception(new ActionException("-5"));
            return;
        }

        MessageType messageType = param.getMessageType();
        if (null == messageType) {
            messageType = MessageType.EVENT;
        }

        long maxCount = param.getMaxCount();

        // The requested count is capped at 100, so 250 becomes 100 and 30 stays 30; a value below
        // 100 passes through unchanged.
        sendQueryMsgReqInner(familyId, param, callback, messageType, 100 < maxCount ? 100 : maxCount);
    }

    protected void sendQueryMsgReqInner(String familyId, MessageQueryParam param, Callback<List<MessageData>> callback,
                                        MessageType messageType, long maxCount) {
        JSONObject queryJson = MessageWrapper.createQueryMsgPacket(messageType, param.getCurrentSn(), maxCount, param.getDirection(), familyId);
        // QUERY_NEW_FAMILY_NEWS makes processResult parse the reply into a MessageData list.
        sendRequest(new Request<List<MessageData>>(this, QUERY_NEW_FAMILY_NEWS, Request.Method.GET, "rest/queryNewFamilyNews?", queryJson, callback));
    }

    @Override
    public void queryMessage(MessageQueryParam param, List<String> familyIds, Callback<List<MessageData>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (null == param || null == familyIds) {
            callback.exception(new ActionException("-5"));
            return;
        }

        MessageType messageType = param.getMessageType();
        if (null == messageType) {
            messageType = MessageType.EVENT;
        }

        // Only the message type is taken from param here; its sn, count and direction are not
        // sent.
        sendQueryMsgReqInner(familyIds, messageType, callback);

    }

    protected void sendQueryMsgReqInner(List<String> familyIds, MessageType messageType, Callback<List<MessageData>> callback) {
        JSONObject queryJson = MessageWrapper.createQueryMsgPacket(messageType, familyIds);
        sendRequest(new Request<List<MessageData>>(this, QUERY_NEW_FAMILY_NEWS, Request.Method.GET, "rest/queryNewFamilyNews?", queryJson, callback));
    }

    @Override
    public void sendMessage(String message, Callback<Boolean> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Only null is rejected, so an empty string is still sent; success is reported as true
        // through NOTIFY_MSG_TO_FAMILY.
        if (null == message) {
            callback.exception(new ActionException("-5"));
            return;
        }

        sendMsgInner(message, callback);
    }

    protected void sendMsgInner(String message, Callback<Boolean> callback) {
        JSONObject queryJson = MessageWrapper.createSendMsgPacket(message);
        sendRequest(new Request<Boolean>(this, NOTIFY_MSG_TO_FAMILY, Request.Method.GET, "rest/notifyMsgToFamily?", queryJson, callback));
    }

    @Override
    public void sendMessage(SendMessageData message, Callback<SendMessageResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        // Unlike the String variant, empty content is rejected. The reply is tagged
        // NOTIFY_MSG_TO_FAMILY_EX so that it yields message IDs.
        if (null == message || StringUtils.isEmpty(message.getContent())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        sendMsgReqInner(message, callback);
    }

    protected void sendMsgReqInner(SendMessageData message, Callback<SendMessageResult> callback) {
        JSONObject queryJson = MessageWrapper.createSendMsgPacket(message.getContent());
        sendRequest(new Request<SendMessageResult>(this, NOTIFY_MSG_TO_FAMILY_EX, Request.Method.GET, "rest/notifyMsgToFamily?", queryJson, callback));
    }

    protected void callbackQueryMessage(JSONObject resultJson, Callback<List<MessageData>> callback) {
        callback.handle(getMsgList(resultJson));
    }

    protected List<MessageData> getMsgList(JSONObject resultJson) {
        List<MessageData> messageDatas = new ArrayList<MessageData>();
        // The array key differs by version flag ("msgList" or "MsgList"); a missing or empty array
        // gives an empty list, not an error.
        JSONArray messageParamJson = JsonUtil.getArrayParameter(resultJson, RequestUrlUtil.isSafeteyVersion() ? "msgList" : "MsgList");

        if (null != messageParamJson && messageParamJson.length() > 0) {
            int dataCount = messageParamJson.length();
            for (int i = 0; i < dataCount; i++) {
                // Each element is parsed on its own, and failures are logged and skipped, so the
                // list can be shorter than the array.
                try {
                    messageDatas.add(parerMessage(messageParamJson.get(i).toString()));
                } catch (JSONException e) {
                    Logger.error(logTag, "Error to parse response.", e);
                }
            }
        }

        return messageDatas;
    }

    @Override
    public void queryOmuserList(String requestDate, Callback<List<OmuserResult>> callback) {
        // These three queries always fail with -8 and send no request.
        callback.exception(new ActionException("-8"));

    }

    @Override
    public void querySessionList(Callback<List<SessionInfo>> callback) {
        callback.exception(new ActionException("-8"));

    }

    @Override
    public void queryMessageBySessionId(String sessionId, MessageQueryParam param, Callback<List<MessageData>> callback) {
        callback.exception(new ActionException("-8"));

    }
}
