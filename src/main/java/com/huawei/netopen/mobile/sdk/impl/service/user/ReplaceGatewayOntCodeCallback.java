/*
 * Final step of gateway replacement: calls the static replace send method with the fetched ONT
 * security code. If the fetch fails, it logs and sends the same request with an empty code instead
 * of failing. The user service, account, family, parameters and callback all come from the
 * ReplaceGatewayCallback it holds.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

final class ReplaceGatewayOntCodeCallback implements Callback {
    private final ReplaceGatewayCallback outer;
    
    ReplaceGatewayOntCodeCallback(ReplaceGatewayCallback outer) {this.outer = outer;}
    
    @Override
    public final void handle(Object ontSecurityCode) {
        // The fetched code must be a String, or the cast throws ClassCastException.
        String securityCode = (String) ontSecurityCode;
        Logger.info(BaseUserService.logTag, "ontSecurityCode received");
        BaseUserService.sendReplaceGatewayReq(outer.userService, outer.account, outer.replaceParam, outer.familyBean,
                outer.callback, securityCode);
    }
    
    @Override
    public final void exception(ActionException exception) {
        // A fetch failure is logged at info level and does not end the replacement.
        Logger.info(BaseUserService.logTag, "ontSecurityCode exception", exception);
        BaseUserService.sendReplaceGatewayReq(outer.userService, outer.account, outer.replaceParam, outer.familyBean,
                outer.callback, "");
    }
}
