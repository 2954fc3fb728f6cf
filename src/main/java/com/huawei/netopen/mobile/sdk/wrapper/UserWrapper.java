/*
 * Composes user packets from helpers built on with: packet starts an empty object, creatBasicData
 * adds the stored credentials, and systemSetting adds setType plus an optional systemPara string.
 * Larger overloads extend smaller ones. The five-argument createAddFamilyUsersPacket adds
 * challengeCode to the four-argument one, and the seven-argument createResetAccountPacket adds MAC
 * and tenantId. The registration, reset-account and account-based verify-code packets start from
 * packet, not creatBasicData, so they carry no clientId or token. Bean parameters become JSON
 * objects through fastjson.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSON;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SendType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeForTransferAdminParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户报文工具类
 * <p>
 * Builds the packets of the user, family and gateway-binding calls to the cloud. Every packet
 * carries the stored clientId and token; the "systemSettingAPP" packets name their operation in
 * setType. A JSONException is logged and the fields added before it are kept.
 */
public final class UserWrapper {
    /**
     * Fully qualified class name, used as the tag of every JSONException logged here.
     */
    private static final String logTag = UserWrapper.class.getName();

    private UserWrapper() {
    }

    /**
     * The stored clientId and token, the start of every packet.
     */
    public static JSONObject creatBasicData() {
        // Reads both values from BaseSharedPreferences on each call, so a packet built after a new
        // sign-in carries the new token; a stored null leaves that key out.
        return packet("clientId", BaseSharedPreferences.getString("clientId"),
                "token", BaseSharedPreferences.getString("token"));
    }

    public static JSONObject createGetFamilyInfoPacket(JSONArray familyIdList) {
        // The array ends up inside the systemPara string, e.g. systemPara =
        // "{\"familyIDList\":[\"f1\"]}", not as a nested array.
        return systemSetting("GET_FAMILY_INFO", "familyIDList", familyIdList);
    }

    public static JSONObject createGetUserInfoPacket() {
        // With no extra pairs the packet holds only clientId, token and setType, with no
        // systemPara key.
        return systemSetting("GET_USER_INFO");
    }

    public static JSONObject createGetBindUserInfoPacket() {
        return systemSetting("GET_BIND_USER_INFO");
    }

    public static JSONObject createSetUserInfoPacket(String nickName) {
        return systemSetting("SET_USER_INFO", "nickName", nickName);
    }

    public static JSONObject createSetUserCommentPacket(String accountId, String comment) {
        return systemSetting("SET_USER_COMMENT", "accountID", accountId, "comment", comment);
    }

    public static JSONObject createGetSmsUserNoticePacket() {
        return systemSetting("GET_SMS_USER_NOTICE");
    }

    public static JSONObject createSetSmsUserNoticePacket(boolean openSwitch) {
        // The switch is sent as the text "1" or "0" inside systemPara, not as a JSON boolean.
        return systemSetting("SET_SMS_USER_NOTICE", "openSwitch", openSwitch ? "1" : "0");
    }

    public static JSONObject createBindUserInfoPacket(String bindType, String account, String securityCode,
            String sessionId) {
        return systemSetting("BIND_USER_INFO", "bindType", bindType, "account", account, "securityCode",
                securityCode, "sessionId", sessionId);
    }

    public static JSONObject createTransferAdminRightsPacket(TransferAdminRightsParam param) {
        // A null param becomes an empty object, so systemPara still holds {"param":{}}.
        return systemSetting("TRANSFER_ADMIN_RIGHTS", "param", toJson(param));
    }

    public static JSONObject createVerifyPwdPacket(VerifyPasswordParam param) {
        // param must not be null; a null bindType leaves bindType out of systemPara.
        return systemSetting("VERIFY_PASSWORD", "password", param.getPassword(), "bindType",
                param.getBindType() == null ? null : param.getBindType().getValue());
    }

    public static JSONObject createDelFamilyPacket(String deviceId) {
        return with(creatBasicData(), "MAC", deviceId);
    }

    public static JSONObject createQuitFamilyPacket(String familyId) {
        return with(creatBasicData(), "familyID", familyId);
    }

    public static JSONObject createDelFamilyUsersPacket(String familyId, JSONArray accountList) {
        return with(creatBasicData(), "familyID", familyId, "accountList", accountList);
    }

    public static JSONObject createGetFamilyAccountInfoPacket(String familyId, JSONArray accountList) {
        return with(creatBasicData(), "familyID", familyId, "accountList", accountList);
    }

    public static JSONObject createAddFamilyUsersPacket(String familyId, String accountType, JSONArray accountList,
            String sendType) {
        return with(creatBasicData(), "familyID", familyId, "accountType", accountType, "accountList",
                accountList, "sendType", sendType);
    }

    public static JSONObject createAddFamilyUsersPacket(String familyId, String accountType, JSONArray accountList,
            String sendType, String token) {
        // The token argument goes under the challengeCode key, on top of the four-argument packet.
        return with(createAddFamilyUsersPacket(familyId, accountType, accountList, sendType), "challengeCode",
                token);
    }

    public static JSONObject createBindOntPacket(String mac, String nickName, String bindToken) {
        // nickName is sent as familyName and bindToken as challengeCode.
        return with(creatBasicData(), "MAC", mac, "familyName", nickName, "challengeCode", bindToken);
    }

    public static JSONObject createReplaceOntPacket(String familyId, String familyName, String oldMac, String newMac,
            String challengeCode) {
        return with(creatBasicData(), "familyID", familyId, "familyName", familyName, "oldMAC", oldMac, "newMAC",
                newMac, "challengeCode", challengeCode);
    }

    public static JSONObject createRegisterAndBindGatewayPacket(RegisterParam registerParam,
            BindGatewayParam bindGatewayParam, String challengeCode) {
        // Built from packet, so it has no clientId or token. Both parameter objects must not be
        // null, and a null account type leaves accountType out.
        return packet("account", registerParam.getAccount(), "password", registerParam.getPassword(),
                "verifyCode", registerParam.getSecurityCode(), "sessionId", registerParam.getSessionId(),
                "accountType", registerParam.getAccountType() == null ? null : registerParam.getAccountType().getValue(),
                "tenantId", registerParam.getTenantId(), "MAC", bindGatewayParam.getDeviceMac(), "familyName",
                bindGatewayParam.getGatewayNickName(), "challengeCode", challengeCode);
    }

    public static JSONObject createChangePwdPacket(String oldPassword, String newPassword, Object account,
            Object verifyCode, boolean withToken) {
        // withToken picks the starting object: true adds clientId and token, false sends only the
        // password fields. A null account or verifyCode drops that key.
        JSONObject json = withToken ? creatBasicData() : new JSONObject();
        return with(json, "oldPassword", oldPassword, "newPassword", newPassword, "account", account,
                "verifyCode", verifyCode);
    }

    public static JSONObject createResetAccountPacket(String account, String password, String confirmPassword,
            String verifyCode, String accountType, String mac, String tenantId) {
        // accountType is passed on as the five-argument overload's type key. For example,
        // ("a","p","p","1","x","m","t") gives type "x", MAC "m" and tenantId "t".
        return with(createResetAccountPacket(account, password, confirmPassword, verifyCode, accountType), "MAC",
                mac, "tenantId", tenantId);
    }

    public static JSONObject createResetAccountPacket(String account, String password, String confirmPassword,
            String verifyCode, String type) {
        return packet("account", account, "password", password, "confirmPassword", confirmPassword,
                "verifyCode", verifyCode, "type", type);
    }

    public static JSONObject createRegisterVerifyCodePacket(VerifyCodeType verifyCodeType, String account,
            String mac) {
        // Adds MAC to the account-based verify-code packet, which has no clientId or token.
        return with(createVerifyCodePacket(verifyCodeType, account), "MAC", mac);
    }

    public static JSONObject createVerifyCodePacket(VerifyCodeType verifyCodeType) {
        // Token-carrying variant: verifyCodeType must not be null because name() is called on it,
        // and that constant name goes under type.
        return with(creatBasicData(), "type", verifyCodeType.name());
    }

    public static JSONObject createVerifyCodePacket(VerifyCodeType verifyCodeType, String account) {
        // No clientId or token here, unlike createSafetyVerifyCodePacket with the same arguments.
        return packet("type", verifyCodeType.name(), "account", account);
    }

    public static JSONObject createVerifyCodePacket(VerifyCodeType verifyCodeType, SendType sendType,
            String account) {
        return with(createVerifyCodePacket(verifyCodeType, account), "sendType",
                sendType == null ? null : sendType.getValue());
    }

    public static JSONObject createVerifyCodePacket(VerifyCodeType verifyCodeType,
            VerifyCodeForTransferAdminParam param) {
        // Starts from the token-carrying one-argument overload and puts param in as a nested JSON
        // object, not a string.
        return with(createVerifyCodePacket(verifyCodeType), "param", toJson(param));
    }

    public static JSONObject createSafetyVerifyCodePacket(VerifyCodeType verifyCodeType, String account) {
        return with(creatBasicData(), "type", verifyCodeType.name(), "account", account);
    }

    public static JSONObject createSafetyVerifyCodePacket(VerifyCodeType verifyCodeType,
            VerifyCodeForTransferAdminParam param) {
        // Builds the same packet as the createVerifyCodePacket overload with the same parameter
        // types.
        return with(createVerifyCodePacket(verifyCodeType), "param", toJson(param));
    }

    public static JSONObject createQueryPluginPacket() {
        return creatBasicData();
    }

    public static JSONObject createIsOntPluginNeedUpgradPacket(String deviceId) {
        return with(creatBasicData(), "MAC", deviceId);
    }

    public static JSONObject createIsOntPluginNeedUpgradPacketSafe(String symbolicName) {
        // Same credentials, with the plug-in named by symbolicName rather than by MAC.
        return with(creatBasicData(), "symbolicName", symbolicName);
    }

    public static JSONObject createOntPluginUpgradPacketSafe(String deviceId) {
        return with(creatBasicData(), "MAC", deviceId);
    }

    public static JSONObject createQueryPrePluginUpgradeStatePacket(String deviceId, JSONArray plugins) {
        return with(creatBasicData(), "MAC", deviceId, "pluginList", plugins);
    }

    public static JSONObject createQueryPrePluginUpgradeStatePacketSafe(String deviceId, JSONArray plugins) {
        // Delegates unchanged, so both builders produce identical packets.
        return createQueryPrePluginUpgradeStatePacket(deviceId, plugins);
    }

    private static JSONObject systemSetting(String setType, Object... keyValues) {
        JSONObject json = creatBasicData();
        with(json, "setType", setType);
        // Skipping the empty case keeps systemPara absent rather than sending the string "{}".
        if (keyValues.length > 0) {
            // toString flattens the pairs into one string, so systemPara is JSON text inside JSON
            // and a receiver must parse it a second time.
            with(json, "systemPara", packet(keyValues).toString());
        }
        return json;
    }

    private static JSONObject toJson(Object bean) {
        try {
            // fastjson writes the bean as a JSON string and org.json parses it back, so only what
            // fastjson serializes from the bean reaches the packet; a null bean gives an empty
            // object.
            return bean == null ? new JSONObject() : new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
            // A parse failure is logged and yields an empty object, so the caller still gets a
            // packet.
            return new JSONObject();
        }
    }

    private static JSONObject packet(Object... keyValues) {
        return with(new JSONObject(), keyValues);
    }

    /**
     * Puts the key/value pairs into json; a null value leaves its key out.
     */
    static JSONObject with(JSONObject json, Object... keyValues) {
        try {
            // Stepping by two while i + 1 < length ignores a trailing unpaired key: with five
            // arguments, pairs 0-1 and 2-3 are put and index 4 is dropped.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // Each key is cast to String, so a non-String key throws ClassCastException, which
                // the catch does not handle; putOpt replaces a key already present.
                json.putOpt((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // The catch sits outside the loop, so the pairs after the failing one are not added.
            Logger.error(logTag, "JSONException", e);
        }
        return json;
    }
}
