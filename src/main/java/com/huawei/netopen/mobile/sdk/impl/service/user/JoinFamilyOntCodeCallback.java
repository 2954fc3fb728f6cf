/*
 * Sends the join-family request once the ONT security code fetch ends. A fetched code is passed
 * through. A failed fetch is only logged, and the request still goes out with an empty code. The
 * result or error of that request reaches the original caller's callback.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

final class JoinFamilyOntCodeCallback implements Callback {
    private final JoinFamilyCallback outer;
    
    JoinFamilyOntCodeCallback(JoinFamilyCallback outer) {this.outer = outer;}
    
    @Override
    public final void handle(Object ontSecurityCode) {
        // The code must be a String, or the cast throws ClassCastException.
        String securityCode = (String) ontSecurityCode;
        Logger.info(BaseUserService.logTag, "ontSecurityCode received");
        outer.userService.sendJoinFamilyRequest(outer.joinParam, securityCode, outer.callback);
    }
    
    @Override
    public final void exception(ActionException exception) {
        Logger.info(BaseUserService.logTag, "ontSecurityCode exception", exception);
        outer.userService.sendJoinFamilyRequest(outer.joinParam, "", outer.callback);
    }
}
