/*
 * Delivered by getFamilyRegisterInfoOnCloud: whether the gateway belongs to a family, plus that
 * family's id, name and creator account.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class FamilyResigterInfo {
    /**
     * A primitive boolean, so an object that was never set reads false, which cannot be told apart
     * from an explicit false.
     */
    private boolean joinFamily;
    /**
     * The id, name and creator fields read null unless the service sets them.
     */
    private String familyId;
    private String familyName;
    private String creatorAccount;

    public void setJoinFamily(boolean joinFamily) {
        this.joinFamily = joinFamily;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setCreatorAccount(String creatorAccount) {
        this.creatorAccount = creatorAccount;
    }

    public boolean isJoinFamily() {
        return joinFamily;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getCreatorAccount() {
        return creatorAccount;
    }
}
