/*
 * Continues a combined register-and-bind after the gateway login check. A failed check reports an
 * error to the caller. An ONT local token sends the combined request with an empty security code.
 * Other token types fetch the ONT security code first and finish in RegisterBindOntCodeCallback,
 * which reads both parameter objects kept here.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.RegisterParam;

final class RegisterBindCallback implements Callback {
    final RegisterParam registerParam;
    
    final BindGatewayParam bindParam;
    
    final Callback callback;
    
    final BaseControllerService controllerService;
    
    final BaseUserService userService;
    
    RegisterBindCallback(BaseUserService userService, RegisterParam registerParam, BindGatewayParam bindParam,
            Callback callback, BaseControllerService controllerService) {
        this.userService = userService;
        this.registerParam = registerParam;
        this.bindParam = bindParam;
        this.callback = callback;
        this.controllerService = controllerService;
    }
    
    @Override
    public final void handle(Object loginGatewayResult) {
        // The result must be a LoginGatewayResultInner; any other type throws ClassCastException.
        LoginGatewayResultInner result = (LoginGatewayResultInner) loginGatewayResult;
        if (result.isSuccess()) {
            if (LocalTokenManager.LocalTokenType.ONT == result.getLocalTokenType()) {
                Logger.info(BaseUserService.logTag, "LocalTokenType ONT");
                // In this request the security code is the last argument, after the callback.
                userService.sendRegisterAndBindGatewayReq(registerParam, bindParam, callback, "");
            } else {
                // The MAC comes from the bind parameters, not from the register parameters.
                controllerService.getOntSecurityCode(result.getLocalToken(), bindParam.getDeviceMac(),
                        new RegisterBindOntCodeCallback(this));
            }
        } else {
            Logger.error(BaseUserService.logTag, "checkGatewayPassword false");
            callback.exception(new ActionException("-1", "checkGatewayPassword false"));
        }
    }
    
    @Override
    public final void exception(ActionException exception) {
        // Errors from the login check reach the caller unchanged, and nothing is registered.
        callback.exception(exception);
    }
    
}
