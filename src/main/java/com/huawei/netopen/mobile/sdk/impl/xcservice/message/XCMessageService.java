/*
 * Implements the message service over the XC REST endpoints by overriding MessageService hooks.
 * Omuser, session and per-session message queries go through sendRestRequest, which attaches the
 * stored token and clientId as headers and enqueues the request on the shared OkHttp queue. An
 * inline listener then turns the JSON reply into POJOs for the caller's callback. Message sending
 * and type-based queries instead build a Request tagged with an inherited service number and hand
 * it to sendRequest. Incoming push messages are parsed, and member account ids in them are swapped
 * for nicknames before they reach the registered handler.
 */
package com.huawei.netopen.mobile.sdk.impl.xcservice.message;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.CrashHandler;
import com.huawei.netopen.mobile.sdk.impl.service.message.MessageService;
import com.huawei.netopen.mobile.sdk.network.OkHttpQueue;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.network.http.request.XCHttpJsonRequest;
import com.huawei.netopen.mobile.sdk.service.message.pojo.DestAccountType;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import com.huawei.netopen.mobile.sdk.service.message.pojo.OmuserResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SessionInfo;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;
import com.huawei.netopen.mobile.sdk.wrapper.MessageWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XCMessageService extends MessageService {

    @Override
    public void queryOmuserList(String mac, final Callback<List<OmuserResult>> callback) {
        // Each of the three public query methods first checks that SDK init has run; if it has
        // not, the callback gets ActionException "-9" and no request is built.
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        JSONObject params = new JSONObject();
        // A failed put is only logged; the request is still sent, without the mac parameter.
        try {
            params.put("mac", mac);
        } catch (JSONException e) {
            Logger.error(CrashHandler.TAG, "JSONException", e);
        }

        // GET with the mac parameter; the listener below receives either the reply to parse or the
        // error to forward.
        sendRestRequest("rest/app/consumer/v1/omuser-list?", HttpMethod.GET, params, new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                List<OmuserResult> result = new ArrayList<OmuserResult>();

                JSONArray msgArray = JsonUtil.getArrayParameter(response, "userList");
                // A missing or empty userList yields an empty list passed to handle, not an error.
                if (msgArray != null && msgArray.length() > 0) {
                    int arrLen = msgArray.length();

                    for (int i = 0; i < arrLen; i++) {
                        // An element that fails to parse is logged and skipped, so the result can
                        // hold fewer entries than the server array.
                        try {
                            JSONObject msgObj = msgArray.getJSONObject(i);

                            OmuserResult msg = new OmuserResult();

                            String account = JsonUtil.getParameter(msgObj, "account");
                            String phoneNumber = JsonUtil.getParameter(msgObj, "phoneNumber");
                            String nickName = JsonUtil.getParameter(msgObj, "nickName");

                            msg.setAccount(account);
                            msg.setPhoneNumber(phoneNumber);
                            msg.setNickName(nickName);

                            result.add(msg);
                        } catch (JSONException e) {
                            Logger.error(CrashHandler.TAG, "Error to parse response.", e);
                        }
                    }
                }

                callback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                callback.exception(error);
            }
        });

    }

    @Override
    protected void callbackQueryMessage(JSONObject response, Callback<List<MessageData>> callback) {
        callback.handle(getMsgList(response));

    }


    @Override
    protected void callbackHandleMessage(String message) {
        try {
            // parerMessage throws JSONException on a malformed payload; the catch below then logs
            // it and the handler is not called.
            MessageData messageData = parerMessage(message);
            List<MemberInfo> memberInfo = MobileSDKInitalCache.getInstance().getMemberList();

            // Each member's account id is replaced by its nickname wherever it occurs in the
            // content and the source name. For example, content "acc1 left" with member acc1/"Dad"
            // becomes "Dad left". Members are applied in list order, and with no cached members
            // the text passes unchanged.
            if (memberInfo != null && !memberInfo.isEmpty()) {
                for (MemberInfo member : memberInfo) {
                    if (messageData.getMessageContent().contains(member.getAccountId())) {
                        messageData.setMessageContent(messageData.getMessageContent().replace(
                                member.getAccountId(), member.getNickname()));
                    }

                    if (messageData.getMsgSrcName().contains(member.getAccountId())) {
                        messageData.setMsgSrcName(messageData.getMsgSrcName().replace(
                                member.getAccountId(), member.getNickname()));
                    }
                }
            }

            // With no handler registered, the parsed message is dropped.
            if (mHandle != null) {
                mHandle.handleMessage(messageData);
            }
        } catch (JSONException e) {
            Logger.error(CrashHandler.TAG, "JSONException", e);
        }

    }

    @Override
    public void unregisterMessageHandle(Callback<UnregisterMessageResult> callback) {
        // Clearing the cached members stops later messages from being rewritten with this list's
        // nicknames; the inherited unregister then runs with the caller's callback.
        MobileSDKInitalCache.getInstance().setMemberList(null);

        super.unregisterMessageHandle(callback);
    }


    /**
     * Shared helper for the REST-style calls: it builds an HttpJsonRequest, wraps it in
     * XCHttpJsonRequest and enqueues it on OkHttpQueue, and the listener receives the outcome.
     */
    private static void sendRestRequest(String httpPath, HttpMethod httpMethod,
                                        JSONObject parameters, Response.Listener<JSONObject> listener) {
        HttpJsonRequest.HttpJsonRequestBuilder builder = new HttpJsonRequest.HttpJsonRequestBuilder();
        builder.setHttpPath(httpPath);
        builder.setMethod(httpMethod);
        builder.setParameters(parameters);
        builder.setResponseListener(listener);

        // The token and clientId are read from shared preferences on every call, so the values
        // stored at that moment are the ones sent.
        Map<String, String> httpHead = new HashMap<String, String>();
        httpHead.put("token", BaseSharedPreferences.getString("xc_token"));
        httpHead.put("clientId", BaseSharedPreferences.getString("xc_clientId"));
        builder.setHeader(httpHead);

        Logger.info(CrashHandler.TAG, "request path: " + httpPath);
        // only parameter names are logged, values may hold the session token
        Logger.info(CrashHandler.TAG, "request parameters: " + (parameters == null ? null : parameters.names()));

        HttpJsonRequest req = new XCHttpJsonRequest(builder);
        OkHttpQueue.getQueue().add(req);
    }

    @Override
    public void querySessionList(Callback<List<SessionInfo>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        final Callback<List<SessionInfo>> sessionCallback = callback;
        String method = "rest/app/msgpush/v1/user/account-list";
        HttpMethod httpMethod = HttpMethod.GET;
        JSONObject parameters = new JSONObject();
        try {
            // These values go into the parameters as well as into the headers that sendRestRequest
            // adds; accountType is fixed to omuser.
            parameters.put("token", BaseSharedPreferences.getString("xc_token"));
            parameters.put("clientId", BaseSharedPreferences.getString("xc_clientId"));
            parameters.put("accountType", "omuser");
        } catch (JSONException e) {
            // A put failure is logged, and the request goes out with whatever fields were already
            // set.
            Logger.error(CrashHandler.TAG, "querySessionList JSONException: " + e);
        }
        Response.Listener listener = new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                List<SessionInfo> result = new ArrayList<SessionInfo>();

                JSONArray msgArray = JsonUtil.getArrayParameter(response, "sessionList");
                if (msgArray != null && msgArray.length() > 0) {
                    int arrLen = msgArray.length();

                    for (int i = 0; i < arrLen; i++) {
                        try {
                            // Each element is re-parsed from its string form; an element that is
                            // not a JSON object throws JSONException and is skipped.
                            JSONObject msgObj = new JSONObject(msgArray.get(i).toString());
                            SessionInfo msg = new SessionInfo();
                            String sessionId = JsonUtil.getParameter(msgObj, "sessionId");
                            String destAccount = JsonUtil.getParameter(msgObj, "destAccount");
                            // The server key is destAccountID with a capital ID, unlike the two
                            // camelCase keys above.
                            String destAccountId = JsonUtil.getParameter(msgObj, "destAccountID");
                            msg.setSessionId(sessionId);
                            msg.setDestAccount(destAccount);
                            msg.setDestAccountId(destAccountId);

                            result.add(msg);
                        } catch (JSONException e) {
                            Logger.error(CrashHandler.TAG, "Error to parse response.", e);
                        }
                    }
                }
                sessionCallback.handle(result);
            }

            @Override
            public void onError(ActionException error) {
                sessionCallback.exception(error);
            }
        };
        sendRestRequest(method, httpMethod, parameters, listener);
    }

    @Override
    public void queryMessageBySessionId(String sessionId, MessageQueryParam param, Callback<List<MessageData>> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }
        // A null session id is rejected with "-5" before any packet is built; an empty string is
        // not checked and passes through.
        if (sessionId == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        final Callback<List<MessageData>> sesCallback = callback;
        JSONObject msgPacket = MessageWrapper.createQueryMsgByIdPacket(sessionId, param);

        Response.Listener listener = new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                callbackQueryMessage(response, sesCallback);
            }

            @Override
            public void onError(ActionException error) {
                sesCallback.exception(error);
            }
        };

        // The URL is derived from the session id and the query packet is the POST body; a success
        // is parsed by callbackQueryMessage.
        sendRestRequest(XCRestUtil.Method.getQueryMessageUrl(sessionId), HttpMethod.POST, msgPacket, listener);
    }

    @Override
    protected void sendQueryMsgReqInner(List<String> sessionIds, MessageType msgType,
                                       Callback<List<MessageData>> callback) {
        // Type-based query for several sessions, tagged QUERY_NEW_FAMILY_NEWS and sent through the
        // inherited sendRequest; the overload below uses the same tag and endpoint.
        JSONObject msgPacket = MessageWrapper.createQueryMsgPacket(msgType, sessionIds);
        Request<List<MessageData>> request = new Request<List<MessageData>>(this,
                QUERY_NEW_FAMILY_NEWS, Request.Method.POST,
                "rest/app/msgpush/v1/message/queries", msgPacket, callback);

        sendRequest(request);
    }

    @Override
    protected void sendQueryMsgReqInner(String sessionId, MessageQueryParam param, Callback<List<MessageData>> callback,
                                       MessageType msgType, long timeLimit) {
        // param must be non-null here: its current sequence number and direction, together with
        // timeLimit, msgType and the session id, form the packet.
        JSONObject msgPacket = MessageWrapper.createQueryMsgPacketSafe(msgType, param.getCurrentSn(),
                timeLimit, param.getDirection(), sessionId);
        Request<List<MessageData>> request = new Request<List<MessageData>>(this,
                QUERY_NEW_FAMILY_NEWS, Request.Method.POST,
                "rest/app/msgpush/v1/message/queries", msgPacket, callback);

        sendRequest(request);
    }

    @Override
    protected void sendMsgReqInner(SendMessageData sendMsgData, Callback<SendMessageResult> callback) {
        // Without a destination type the send is refused with "-5" and nothing is sent.
        if (sendMsgData.getDestAccountType() == null) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // A group message with an empty destination defaults to the logged-in family id, written
        // into the caller's SendMessageData; other types with an empty destination are sent as
        // they are.
        if (DestAccountType.GROUP == sendMsgData.getDestAccountType() && StringUtils.isEmpty(sendMsgData.getMsgDest())) {
            sendMsgData.setMsgDest(MobileSDKInitalCache.getInstance().getLoginBean().getFamilyId());
        }
        JSONObject msgPacket = MessageWrapper.createSendChatPacket(sendMsgData);

        Request<SendMessageResult> request = new Request<SendMessageResult>(this,
                NOTIFY_MSG_TO_FAMILY_EX, Request.Method.POST,
                "rest/app/msgpush/v1/chat-info", msgPacket, callback);

        sendRequest(request);
    }

    @Override
    protected void sendMsgInner(String str, Callback<Boolean> callback) {
        SendMessageData sendMsgData = new SendMessageData();
        // Plain-text send that always targets the current family as a group message. It posts to
        // the same chat endpoint as sendMsgReqInner but is tagged NOTIFY_MSG_TO_FAMILY and reports
        // a Boolean result.
        sendMsgData.setDestAccountType(DestAccountType.GROUP);
        sendMsgData.setMsgDest(MobileSDKInitalCache.getInstance().getLoginBean().getFamilyId());
        sendMsgData.setContent(str);
        JSONObject msgPacket = MessageWrapper.createSendChatPacket(sendMsgData);

        Request<Boolean> request = new Request<Boolean>(this,
                NOTIFY_MSG_TO_FAMILY, Request.Method.POST,
                "rest/app/msgpush/v1/chat-info", msgPacket, callback);

        sendRequest(request);
    }
}
