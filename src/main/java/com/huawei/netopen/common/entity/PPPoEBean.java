package com.huawei.netopen.common.entity;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class PPPoEBean {
    private String pppoeAccount;
    private String familyId;

    public String getPppoeAccount() {
        return pppoeAccount;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setPppoeAccount(String pppoeAccount) {
        this.pppoeAccount = pppoeAccount;
    }

    public String getFamilyId() {
        return familyId;
    }
}
