package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class JoinFamilyParam {
    private String deviceMac;
    private String gatewayAdminAccount;
    private String gatewayAdminPassword;
    private String familyId;
    private String account;
    private String userNameTpye;
    private String nickName;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getGatewayAdminAccount() {
        return gatewayAdminAccount;
    }

    public String getGatewayAdminPassword() {
        return gatewayAdminPassword;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getAccount() {
        return account;
    }

    public String getUserNameTpye() {
        return userNameTpye;
    }

    public String getNickName() {
        return nickName;
    }
}
