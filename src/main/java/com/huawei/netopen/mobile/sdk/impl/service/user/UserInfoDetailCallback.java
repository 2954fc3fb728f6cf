/*
 * Merges the bind user info into the UserInfo from the first step and delivers the result to the
 * original caller. An error from the second request reaches the caller, and the first result is
 * dropped.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserInfo;

final class UserInfoDetailCallback implements Callback {
    private final UserInfoCallback outer;
    
    private final UserInfo target;
    
    UserInfoDetailCallback(UserInfoCallback outer, UserInfo target) {
        this.outer = outer;
        this.target = target;
    }
    
    @Override
    public final void handle(Object source) {
        UserInfo resulUserInfo = (UserInfo) source;
        // Only phone, email and the default-account flag are copied; every other field of target
        // keeps its first-step value.
        target.setPhone(resulUserInfo.getPhone());
        target.setEmail(resulUserInfo.getEmail());
        target.setDefaultAccount(resulUserInfo.isDefaultAccount());
        // The same target object received in the first step is handed to the caller, now updated.
        outer.callback.handle(target);
    }
    
    @Override
    public final void exception(ActionException exception) {
        outer.callback.exception(exception);
    }
}
