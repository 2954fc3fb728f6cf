package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SendType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyCodeType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordParam;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class UserWrapper {

    public static String createSafetyVerifyCodePacket(VerifyCodeType verifyCodeType, String string) {
        // GEN
        return null;
    }

    public static JSONObject createGetFamilyInfoPacket(JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static JSONObject createIsOntPluginNeedUpgradPacket(String string) {
        // GEN
        return null;
    }

    public static JSONObject createQueryPluginPacket() {
        // GEN
        return null;
    }

    public static JSONObject createQueryPrePluginUpgradeStatePacket(String string, JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static JSONObject createIsOntPluginNeedUpgradPacketSafe(String string) {
        // GEN
        return null;
    }

    public static JSONObject createOntPluginUpgradPacketSafe(String string) {
        // GEN
        return null;
    }

    public static JSONObject createQueryPrePluginUpgradeStatePacketSafe(String string, JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static JSONObject createDelFamilyPacket(String string) {
        // GEN
        return null;
    }

    public static JSONObject createChangePwdPacket(String string, String string1, Object object, Object object3, boolean flag) {
        // GEN
        return null;
    }

    public static JSONObject createSetUserInfoPacket(String string) {
        // GEN
        return null;
    }

    public static JSONObject createGetUserInfoPacket() {
        // GEN
        return null;
    }

    public static JSONObject createGetBindUserInfoPacket() {
        // GEN
        return null;
    }

    public static JSONObject createReplaceOntPacket(String string, String string1, String string2, String string3, String string4) {
        // GEN
        return null;
    }

    public static JSONObject creatBasicData() {
        // GEN
        return null;
    }

    public static JSONObject createTransferAdminRightsPacket(TransferAdminRightsParam transferAdminRightsParam) {
        // GEN
        return null;
    }

    public static JSONObject createSetUserCommentPacket(String string, String string1) {
        // GEN
        return null;
    }

    public static JSONObject createDelFamilyUsersPacket(String string, JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static JSONObject createQuitFamilyPacket(String string) {
        // GEN
        return null;
    }

    public static JSONObject createGetFamilyAccountInfoPacket(String string, JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static JSONObject createRegisterAndBindGatewayPacket(RegisterParam registerParam, BindGatewayParam bindGatewayParam, String string) {
        // GEN
        return null;
    }

    public static JSONObject createVerifyPwdPacket(VerifyPasswordParam verifyPasswordParam) {
        // GEN
        return null;
    }

    public static JSONObject createGetSmsUserNoticePacket() {
        // GEN
        return null;
    }

    public static JSONObject createSetSmsUserNoticePacket(boolean flag) {
        // GEN
        return null;
    }

    public static JSONObject createResetAccountPacket(String string, String string1, String string2, String string3, String string4, String string5, String string6) {
        // GEN
        return null;
    }

    public static JSONObject createResetAccountPacket(String string, String string1, String string2, String string3, String string4) {
        // GEN
        return null;
    }

    public static JSONObject createBindUserInfoPacket(String string, String string1, String string2, String string3) {
        // GEN
        return null;
    }

    public static JSONObject createBindOntPacket(String string, String string1, String string2) {
        // GEN
        return null;
    }

    public static JSONObject createRegisterVerifyCodePacket(VerifyCodeType verifyCodeType, String string, String string2) {
        // GEN
        return null;
    }

    public static JSONObject createVerifyCodePacket(VerifyCodeType verifyCodeType, String string) {
        // GEN
        return null;
    }

    public static JSONObject createVerifyCodePacket(VerifyCodeType verifyCodeType, SendType sendType, String string) {
        // GEN
        return null;
    }

    public static JSONObject createVerifyCodePacket(VerifyCodeType verifyCodeType) {
        // GEN
        return null;
    }
}
