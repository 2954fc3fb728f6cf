/*
 * Final step of register-and-bind: sends the combined request with the fetched ONT security code.
 * A fetch failure is only logged, and the request is still sent with an empty code. Both parameter
 * objects and the caller's callback come from the RegisterBindCallback it holds.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

final class RegisterBindOntCodeCallback implements Callback {
    private final RegisterBindCallback outer;
    
    RegisterBindOntCodeCallback(RegisterBindCallback outer) {this.outer = outer;}
    
    @Override
    public final void handle(Object ontSecurityCode) {
        // The fetched code must be a String, or the cast throws ClassCastException.
        String securityCode = (String) ontSecurityCode;
        Logger.info(BaseUserService.logTag, "ontSecurityCode received");
        outer.userService.sendRegisterAndBindGatewayReq(outer.registerParam, outer.bindParam, outer.callback,
                securityCode);
    }
    
    @Override
    public final void exception(ActionException exception) {
        Logger.info(BaseUserService.logTag, "ontSecurityCode exception", exception);
        // The empty code here is the same value the ONT-token path sends.
        outer.userService.sendRegisterAndBindGatewayReq(outer.registerParam, outer.bindParam, outer.callback, "");
    }
    
}
