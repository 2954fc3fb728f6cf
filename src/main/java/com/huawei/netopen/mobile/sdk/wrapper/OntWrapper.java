package com.huawei.netopen.mobile.sdk.wrapper;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网关局域网报文工具类
 * <p>
 * Builds the packets sent to the gateway over the LAN (TCP 17998 to the gateway itself, 27998 to
 * its kernel plug-in): the bind search and the admin password checks.
 */
public final class OntWrapper {
    private static final String logTag = OntWrapper.class.getName();

    private OntWrapper() {
    }

    /**
     * Header of the packets that carry no cloud token: an RPC method, a fresh ID, the plug-in
     * name and the protocol version.
     */
    public static JSONObject jsonHeadExKernel() {
        return UserWrapper.with(new JSONObject(), "RPCMethod", "Post1", "ID", Util.createID(), "Plugin_Name",
                "plugin_manage_huawei_ont", "Version", "1.0");
    }

    public static JSONObject getBindSearchPacket() {
        return command("BIND_SEARCH");
    }

    /**
     * Turns a bind search for the kernel plug-in into the search that the gateway itself answers.
     */
    public static void kernel2OntJson(JSONObject json) {
        UserWrapper.with(json, "CmdType", "ONT_BIND_SEARCH", "SequenceId", SecurityUtils.getSequenceId());
    }

    public static JSONObject checkPasswdParamPacket(String userName, String password) {
        return UserWrapper.with(command(CmdWrapper.CHECK_ONT_AUTHER_PARAM), "UserName", userName, "Password",
                password);
    }

    /**
     * Password check with the admin password already encoded together with the gateway's
     * challenge code.
     */
    public static JSONObject checkPasswdParamPacket(String encryptPassword) {
        return UserWrapper.with(command(CmdWrapper.CHECK_ONT_AUTHER_PARAM), "EncryptPassword", encryptPassword);
    }

    public static JSONObject checkPasswdMoblePacket(String userName, String password) {
        return UserWrapper.with(command("CHECK_PASSWD_MOBILE"), "UserName", userName, "Password", password);
    }

    public static JSONObject checkPasswdParamPacketKernel(String userName, String password) {
        JSONObject packet = jsonHeadExKernel();
        return UserWrapper.with(packet, "SequenceId", SecurityUtils.getSequenceId(), "CmdType",
                CmdWrapper.CHECK_ONT_AUTHER_PARAM, "UserName", userName, "Password", password);
    }

    public static JSONObject modifyPwdPacketKernel(String oldPassword, String newPassword) {
        JSONObject packet = jsonHeadExKernel();
        return UserWrapper.with(packet, "SequenceId", SecurityUtils.getSequenceId(), "CmdType", "MODIFY_PASSWD",
                "OldPassword", oldPassword, "NewPassword", newPassword);
    }

    private static JSONObject command(String cmdType) {
        JSONObject json = new JSONObject();
        try {
            json.put("SequenceId", SecurityUtils.getSequenceId());
            json.put("CmdType", cmdType);
        } catch (JSONException e) {
            Logger.error(logTag, "JSONException", e);
        }
        return json;
    }
}
