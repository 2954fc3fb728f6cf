/*
 * Builds the JSON request bodies for sending chat messages, querying messages and wrapping a
 * plugin parameter call; each public builder fills a new JSONObject and returns it. Credentials
 * come from the "token"/"clientId" preferences, and several packets take the family id from the
 * login bean held by MobileSDKInitalCache, so login must have filled that cache first. The two
 * range-query builders share putQueryParams, which turns a direction and a reference SN into the
 * query-mode fields. Key names differ in case between packets ("familyID", "familyId", "groupID"),
 * so each must be kept exactly as written. A JSONException is only logged, which can leave a
 * partly filled object.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.service.message.pojo.Direction;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryMode;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageQueryParam;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageType;
import com.huawei.netopen.mobile.sdk.service.message.pojo.SendMessageData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageWrapper
{
    /**
     * Class name, used as the log tag for every builder in this class.
     */
    private static final String logTag = MessageWrapper.class.getName();

    private MessageWrapper()
    {
    }

    public static JSONObject createSendMsgPacket(String chatInfo)
    {
        JSONObject jsonObject = new JSONObject();
        // The chat fields go in a separate object that is serialised to a string and
        // Base64-encoded into "parameter", so the receiver has to decode it before it can read
        // CmdType or chatInfo.
        JSONObject paramObj = new JSONObject();
        try
        {
            jsonObject.put("token", BaseSharedPreferences.getString("token"));
            jsonObject.put("clientId", BaseSharedPreferences.getString("clientId"));
            String familyId = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyId();
            // When StringUtils.isEmpty flags the cached family id, an explicit empty string is put
            // instead, so "familyID" is still sent.
            if (StringUtils.isEmpty(familyId))
            {
                jsonObject.put("familyID", "");
            }
            else
            {
                jsonObject.put("familyID", familyId);
            }
            jsonObject.put("IMEI", BaseSharedPreferences.getString("telIMEI"));
            paramObj.put("CmdType", "NOTIFY_CHAT_INFO");
            paramObj.put("chatInfo", chatInfo);
            paramObj.put("chatType", "0");
            jsonObject.put("parameter", Base64Util.encode(paramObj.toString()));
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return jsonObject;
    }

    public static JSONObject createSendChatPacket(SendMessageData data)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Copies SendMessageData as it is, with no token or client id; data and its
            // destination account type must be non-null, since getValue is called on the latter
            // without a check.
            jsonObject.put("destAccountType", data.getDestAccountType().getValue());
            jsonObject.put("msgDest", data.getMsgDest());
            jsonObject.put("chatInfo", data.getContent());
            jsonObject.put("params", data.getParams());
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }

        return jsonObject;
    }

    /**
     * 
     * @param messageType
     *            消息类型
     * @param newstSN
     *            最新的所在SN序号
     * @param length
     *            一次最大数量
     * @param direction
     *            拉去消息方向
     * @param familyId
     *            groupId
     * @return 请求报文
     */
    public static JSONObject createQueryMsgPacket(MessageType messageType, long newstSN, long length,
            Direction direction, String familyId)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", BaseSharedPreferences.getString("token"));
            jsonObject.put("clientId", BaseSharedPreferences.getString("clientId"));
            // The caller's family id is used here, not the cached one; an empty id becomes an
            // explicit empty string.
            if (StringUtils.isEmpty(familyId))
            {
                jsonObject.put("familyId", "");
            }
            else
            {
                jsonObject.put("familyId", familyId);
            }
            // Fills queryMode and, where needed, referenceSN before maxNum and msgType are added.
            putQueryParams(newstSN, direction, jsonObject);
            jsonObject.put("maxNum", length);
            jsonObject.put("msgType", messageType.toString());
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return jsonObject;
    }

    /**
     * Differs from createQueryMsgPacket in sending no token or client id and in naming the id
     * "groupID"; the query fields come from the same putQueryParams.
     */
    public static JSONObject createQueryMsgPacketSafe(MessageType messageType, long newstSN, long length,
            Direction direction, String groupId)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            if (StringUtils.isEmpty(groupId))
            {
                jsonObject.put("groupID", "");
            }
            else
            {
                jsonObject.put("groupID", groupId);
            }
            putQueryParams(newstSN, direction, jsonObject);
            jsonObject.put("maxNum", length);
            jsonObject.put("msgType", messageType.toString());
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return jsonObject;
    }

    /**
     * @param newstSN
     *            最新的所在SN序号
     * @param direction
     *            拉去消息方向
     * @param jsonObject
     *            请求报文
     * @throws JSONException
     */
    private static void putQueryParams(long newstSN, Direction direction, JSONObject jsonObject) throws JSONException
    {
        // Traced cases: BACK with SN -1 gives mode ZERO and no referenceSN; BACK with SN 42 gives
        // mode ONE and referenceSN 42; any other direction, null included, gives mode ZERO and a
        // referenceSN equal to the SN passed, even when it is -1.
        if (Direction.BACK == direction)
        {
            // Only on the BACK path does -1 suppress the referenceSN key.
            if (-1 == newstSN)
            {
                jsonObject.put("queryMode", MessageQueryMode.ZERO.getValue());
            }
            else
            {
                jsonObject.put("queryMode", MessageQueryMode.ONE.getValue());
                jsonObject.put("referenceSN", newstSN);
            }
        }
        else
        {
            jsonObject.put("queryMode", MessageQueryMode.ZERO.getValue());
            jsonObject.put("referenceSN", newstSN);
        }
    }

    /**
     * createQueryMsgPacket
     * 
     * @param messageType
     *            消息类型
     * @param sns
     *            消息id列表
     * @return JSON结果
     */
    public static JSONObject createQueryMsgPacket(MessageType messageType, List<String> sns)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("token", BaseSharedPreferences.getString("token"));
            jsonObject.put("clientId", BaseSharedPreferences.getString("clientId"));
            String familyId = MobileSDKInitalCache.getInstance().getLoginBean().getFamilyId();
            if (StringUtils.isEmpty(familyId))
            {
                jsonObject.put("familyId", "");
            }
            else
            {
                jsonObject.put("familyId", familyId);
            }
            // Mode TWO goes with snList here; unlike the range queries, no referenceSN or maxNum
            // is put.
            jsonObject.put("queryMode", MessageQueryMode.TWO.getValue());
            jsonObject.put("msgType", messageType.toString());
            jsonObject.put("snList", sns);
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return jsonObject;
    }

    /**
     * createQueryMsgByIdPacket
     * 
     * @param sessionId
     *            用户会话ID
     * @param param
     *            请求参数
     * @return JSON结果
     */
    public static JSONObject createQueryMsgByIdPacket(String sessionId, MessageQueryParam param)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The session id replaces the token/clientId pair, and every query field comes from
            // param unchanged, so param and its query mode must be non-null.
            jsonObject.put("sessionId", sessionId);
            jsonObject.put("groupID", param.getGroupId());
            jsonObject.put("queryMode", param.getQueryMode().getValue());
            jsonObject.put("referenceSN", param.getReferenceSn());
            jsonObject.put("maxNum", param.getMaxCount());
            jsonObject.put("startSN", param.getStartSn());
            jsonObject.put("endSN", param.getEndSN());
            jsonObject.put("snList", param.getSnList());
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return jsonObject;
    }

    /**
     * Wraps content as a SetPlug-inParameterValues call addressed to the kernel driver plugin:
     * content is serialised and Base64-encoded into "Parameter". content must be non-null, because
     * only JSONException is caught.
     */
    public static JSONObject getFarHead(String MAC, JSONObject content)
    {
        JSONObject head = new JSONObject();

        try
        {
            head.put("clientId", BaseSharedPreferences.getString("clientId"));
            head.put("token", BaseSharedPreferences.getString("token"));
            head.put("MAC", MAC);
            // Unlike the query packets, the cached family id is put as it is, with no empty-string
            // fallback.
            head.put("familyID", MobileSDKInitalCache.getInstance().getLoginBean().getFamilyId());
            head.put("RpcMethod", "SetPlug-inParameterValues");
            head.put("Plugin_Name", "com.huawei.smarthome.kernel.driver");
            head.put("Parameter", Base64Util.encode(content.toString()));
        }
        catch (JSONException e)
        {
            Logger.error(logTag, "JSONException", e);
        }
        return head;
    }
}
