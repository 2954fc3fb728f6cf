package com.huawei.netopen.mobile.sdk.impl.service.message;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import com.huawei.netopen.mobile.sdk.service.message.pojo.OmuserResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SessionInfo;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;
import java.util.List;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class MessageService {

    public void queryOmuserList(String mac, Callback<List<OmuserResult>> callback) {
        // GEN
    }

    public void callbackQueryMessage(JSONObject response, Callback<List<MessageData>> callback) {
        // GEN
    }

    public void callbackHandleMessage(String message) {
        // GEN
    }

    public void unregisterMessageHandle(Callback<UnregisterMessageResult> callback) {
        // GEN
    }

    public void querySessionList(Callback<List<SessionInfo>> callback) {
        // GEN
    }

    public void queryMessageBySessionId(String sessionId, MessageQueryParam param, Callback<List<MessageData>> callback) {
        // GEN
    }

    public void sendQueryMsgReqInner(List<String> sessionIds, MessageType msgType, Callback<List<MessageData>> callback) {
        // GEN
    }

    public void sendQueryMsgReqInner(String sessionId, MessageQueryParam param, Callback<List<MessageData>> callback, MessageType msgType, long timeLimit) {
        // GEN
    }

    public void sendMsgReqInner(SendMessageData sendMsgData, Callback<SendMessageResult> callback) {
        // GEN
    }

    public void sendMsgInner(String str, Callback<Boolean> callback) {
        // GEN
    }
}
