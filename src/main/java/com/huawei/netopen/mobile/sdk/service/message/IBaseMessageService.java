/*
 * Declares the message calls. These register handlers for pushed messages and for error
 * notifications, unregister them, query messages in several scopes, send messages, and list
 * sessions and Omuser entries. Each method returns void. Where a result is typed, it is the type
 * parameter of the Callback argument; for example, queryMessage uses List<MessageData>.
 */
package com.huawei.netopen.mobile.sdk.service.message;

import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageData;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.message.MessageHandle;
import com.huawei.netopen.mobile.sdk.service.message.NSNotification;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.OmuserResult;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SessionInfo;
import com.huawei.netopen.mobile.sdk.service.message.pojo.UnregisterMessageResult;
import java.util.List;

/**
 * Message and notification calls of the SDK.
 */
public interface IBaseMessageService {

    /**
     * Pushed messages reach this handle as MessageData, while error notifications go to the
     * separate NSNotification handler registered below.
     */
    void registerMessageHandle(MessageHandle messageHandle);

    void registerErrorMessageHandle(NSNotification messageHandle);

    void unregisterMessageHandle(Callback<UnregisterMessageResult> callback);

    /**
     * The three queryMessage overloads differ only in scope: no extra key, one device id, or a
     * list of family ids.
     */
    void queryMessage(MessageQueryParam param, Callback<List<MessageData>> callback);

    void queryMessage(String deviceId, MessageQueryParam param, Callback<List<MessageData>> callback);

    void sendMessage(String message, Callback<Boolean> callback);

    void sendMessage(SendMessageData message, Callback<SendMessageResult> callback);

    void queryMessage(MessageQueryParam param, List<String> familyIds, Callback<List<MessageData>> callback);

    void queryOmuserList(String requestDate, Callback<List<OmuserResult>> callback);

    void querySessionList(Callback<List<SessionInfo>> callback);

    void queryMessageBySessionId(String sessionId, MessageQueryParam param, Callback<List<MessageData>> callback);
}
