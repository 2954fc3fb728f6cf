package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.TransferAdminRightsParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.VerifyPasswordParam;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class UserWrapper {

    public static String createIsOntPluginNeedUpgradPacket(String string) {
        // GEN
        return null;
    }

    public static String createQueryPluginPacket() {
        // GEN
        return null;
    }

    public static String createQueryPrePluginUpgradeStatePacket(String string, JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static String createIsOntPluginNeedUpgradPacketSafe(String string) {
        // GEN
        return null;
    }

    public static String createOntPluginUpgradPacketSafe(String string) {
        // GEN
        return null;
    }

    public static String createQueryPrePluginUpgradeStatePacketSafe(String string, JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static String createDelFamilyPacket(String string) {
        // GEN
        return null;
    }

    public static String createChangePwdPacket(String string, String string1, Object object, Object object3, boolean flag) {
        // GEN
        return null;
    }

    public static String createSetUserInfoPacket(String string) {
        // GEN
        return null;
    }

    public static String createGetUserInfoPacket() {
        // GEN
        return null;
    }

    public static String createGetBindUserInfoPacket() {
        // GEN
        return null;
    }

    public static String createReplaceOntPacket(String string, String string1, String string2, String string3, String string4) {
        // GEN
        return null;
    }

    public static String creatBasicData() {
        // GEN
        return null;
    }

    public static String createTransferAdminRightsPacket(TransferAdminRightsParam transferAdminRightsParam) {
        // GEN
        return null;
    }

    public static String createSetUserCommentPacket(String string, String string1) {
        // GEN
        return null;
    }

    public static String createDelFamilyUsersPacket(String string, JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static String createQuitFamilyPacket(String string) {
        // GEN
        return null;
    }

    public static String createGetFamilyAccountInfoPacket(String string, JSONArray jSONArray) {
        // GEN
        return null;
    }

    public static String createRegisterAndBindGatewayPacket(RegisterParam registerParam, BindGatewayParam bindGatewayParam, String string) {
        // GEN
        return null;
    }

    public static String createVerifyPwdPacket(VerifyPasswordParam verifyPasswordParam) {
        // GEN
        return null;
    }

    public static String createGetSmsUserNoticePacket() {
        // GEN
        return null;
    }

    public static String createSetSmsUserNoticePacket(boolean flag) {
        // GEN
        return null;
    }

    public static JSONObject createGetFamilyInfoPacket(JSONArray jSONArray) {
        // GEN
        return null;
    }
}
