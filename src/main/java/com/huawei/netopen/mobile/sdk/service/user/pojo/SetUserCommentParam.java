package com.huawei.netopen.mobile.sdk.service.user.pojo;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public class SetUserCommentParam {
    private String account;
    private String comment;

    public String getAccount() {
        return account;
    }

    public String getComment() {
        return comment;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
