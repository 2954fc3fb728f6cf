/*
 * First of two steps that build a full UserInfo. The first UserInfo is received here, then the
 * bind user info is requested, and UserInfoDetailCallback merges the two before the caller is
 * answered. The caller's callback is package-private so that step can reach it.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserInfo;

final class UserInfoCallback implements Callback {
    final Callback callback;
    
    private final BaseUserService userService;
    
    UserInfoCallback(BaseUserService userService, Callback callback) {
        this.userService = userService;
        this.callback = callback;
    }
    
    @Override
    public final void handle(Object source) {
        UserInfo userInfo = (UserInfo) source;
        // The caller is not answered here; the UserInfo is held by the detail callback until the
        // second request returns.
        BaseUserService.requestBindUserInfo(userService, new UserInfoDetailCallback(this, userInfo));
    }
    
    @Override
    public final void exception(ActionException exception) {
        callback.exception(exception);
    }
    
}
