/*
 * Holds one family's ID, name, administrator account and its ID, a service state and a gateway
 * MAC, and renders them as a JSON string. LoginBean keeps these beans in a map keyed by family ID
 * and finds them by MAC. It also rewrites the MAC when a device ID changes, and embeds each bean's
 * toString output when it serializes itself.
 */
package com.huawei.netopen.common.entity;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.user.pojo.GatewayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyBean {
    /**
     * 家庭ID
     */
    private String familyId;

    /**
     * 家庭名字
     */
    private String familyName;

    /**
     * 管理员账号ID
     */
    private String adminAccountId;

    /**
     * 家庭业务状态
     */
    private GatewayInfo.ServiceState state;

    /**
     * 管理员账号
     */
    private String adminAccount;

    /**
     * ONT设备mac地址
     */
    private String mac;

    public FamilyBean() {
        super();
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getAdminAccountId() {
        return adminAccountId;
    }

    public void setAdminAccountId(String adminAccountId) {
        this.adminAccountId = adminAccountId;
    }

    public GatewayInfo.ServiceState getState() {
        return state;
    }

    public void setState(GatewayInfo.ServiceState state) {
        this.state = state;
    }

    public String getAdminAccount()
    {
        return adminAccount;
    }

    public void setAdminAccount(String adminAccount)
    {
        this.adminAccount = adminAccount;
    }

    public String getMac() {
        return mac;
    }

    /**
     * LoginBean compares this value case-insensitively against device IDs, and replaceDeviceId
     * overwrites it.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        // A new JSON object is built on each call, and fields that are null drop out because
        // JSONObject.put removes a key given null. On a JSON error, the keys already put are still
        // returned.
        JSONObject json = new JSONObject();
        try {
            json.put("familyId", familyId);
            json.put("familyName", familyName);
            json.put("adminAccount", adminAccount);
            json.put("adminAccountId", adminAccountId);
            // Checked separately because name() cannot be called on a null state; the state is
            // written by its constant name.
            if (state != null) {
                json.put("state", state.name());
            }
            json.put("mac", mac);
        } catch (JSONException e) {
            Logger.error("FamilyBean", "FamilyBean toJsonString error");
        }
        return json.toString();
    }
}
