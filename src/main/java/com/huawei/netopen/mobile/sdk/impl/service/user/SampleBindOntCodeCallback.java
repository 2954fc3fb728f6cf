/*
 * Final step of the simple bind: sends the simple bind request with the fetched ONT security code.
 * A failed fetch is only logged, and the request is still sent with an empty code. Parameters,
 * login bean and callback come from the SampleBindCallback it holds.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;

final class SampleBindOntCodeCallback implements Callback {
    private final SampleBindCallback outer;
    
    SampleBindOntCodeCallback(SampleBindCallback outer) {this.outer = outer;}
    
    @Override
    public final void handle(Object ontSecurityCode) {
        // The fetched code must be a String, or the cast throws ClassCastException.
        String securityCode = (String) ontSecurityCode;
        Logger.info(BaseUserService.logTag, "ontSecurityCode received");
        outer.userService.sendSampleBindGatewayReq(outer.simpleBindParam, outer.loginBean, outer.callback,
                securityCode);
    }
    
    @Override
    public final void exception(ActionException exception) {
        Logger.info(BaseUserService.logTag, "ontSecurityCode exception", exception);
        outer.userService.sendSampleBindGatewayReq(outer.simpleBindParam, outer.loginBean, outer.callback, "");
    }
}
