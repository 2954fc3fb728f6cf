/*
 * Input for joinFamily. Like BindGatewayParam, it names the gateway by its MAC and admin
 * credentials rather than by a deviceId. It adds the familyId of the family to join, the joining
 * user's account together with an AccountType for that account, and a nickname. Every field is a
 * plain value that its setter stores as given, so any check on the values is left to whatever
 * reads the param.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class JoinFamilyParam {
    /**
     * A MAC string with no format check, as in BindGatewayParam.
     */
    private String deviceMac;
    private String gatewayAdminAccount;
    private String gatewayAdminPassword;
    /**
     * Names the family to join; it reads null until setFamilyId is called.
     */
    private String familyId;
    private String account;
    /**
     * Gives the kind of the account field, taken from AccountType so its getValue text is ACCOUNT,
     * PHONE or EMAIL; null means the kind was never set.
     */
    private AccountType userNameTpye;
    /**
     * Optional as far as this class goes; if it is never set, getNickName returns null.
     */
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

    public AccountType getUserNameTpye() {
        return userNameTpye;
    }

    public String getNickName() {
        return nickName;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setGatewayAdminAccount(String gatewayAdminAccount) {
        this.gatewayAdminAccount = gatewayAdminAccount;
    }

    public void setGatewayAdminPassword(String gatewayAdminPassword) {
        this.gatewayAdminPassword = gatewayAdminPassword;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserNameTpye(AccountType userNameTpye) {
        this.userNameTpye = userNameTpye;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
