/*
 * Extends LoginGatewayResult with a local token string and its LocalTokenManager.LocalTokenType,
 * held as plain fields with accessors and no parceling. Both fields stay null until their setters
 * are called.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.common.util.LocalTokenManager;

public class LoginGatewayResultInner extends LoginGatewayResult {

    private String localToken;
    private LocalTokenManager.LocalTokenType localTokenType;

    public String getLocalToken() {
        return localToken;
    }

    public void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    public LocalTokenManager.LocalTokenType getLocalTokenType() {
        return localTokenType;
    }

    public void setLocalTokenType(LocalTokenManager.LocalTokenType localTokenType) {
        this.localTokenType = localTokenType;
    }

}
