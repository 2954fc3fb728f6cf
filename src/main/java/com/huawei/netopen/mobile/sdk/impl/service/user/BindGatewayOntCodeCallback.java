/*
 * Final step of the gateway bind: sends the bind request with the fetched ONT security code. If
 * fetching fails, it sends the request with an empty code, so a fetch error alone never ends the
 * bind. All request data and the caller's callback come from the BindGatewayCallback it holds.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

final class BindGatewayOntCodeCallback implements Callback {
    private final BindGatewayCallback outer;
    
    BindGatewayOntCodeCallback(BindGatewayCallback outer) {this.outer = outer;}
    
    @Override
    public final void handle(Object ontSecurityCode) {
        // The code must arrive as a String; any other type throws ClassCastException.
        String securityCode = (String) ontSecurityCode;
        Logger.info(BaseUserService.logTag, "ontSecurityCode received");
        BaseUserService.sendBindGatewayReq(outer.userService, outer.bindParam, securityCode, outer.callback);
    }
    
    @Override
    public final void exception(ActionException exception) {
        Logger.info(BaseUserService.logTag, "ontSecurityCode exception", exception);
        BaseUserService.sendBindGatewayReq(outer.userService, outer.bindParam, "", outer.callback);
    }
}
