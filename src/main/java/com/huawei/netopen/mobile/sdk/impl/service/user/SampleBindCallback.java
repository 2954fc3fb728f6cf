/*
 * Continues a simple gateway bind after the gateway login check. A failed check reports an error
 * to the caller. An ONT local token sends the simple bind request with an empty security code.
 * Other token types fetch the ONT security code first and finish in SampleBindOntCodeCallback,
 * which reads the parameters and login bean kept here.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam;

final class SampleBindCallback implements Callback {
    final Callback callback;
    
    final LoginBean loginBean;
    
    final BaseControllerService controllerService;
    
    final SimpleBindGatewayParam simpleBindParam;
    
    final BaseUserService userService;
    
    SampleBindCallback(BaseUserService userService, SimpleBindGatewayParam simpleBindParam, LoginBean loginBean,
            Callback callback, BaseControllerService controllerService) {
        this.userService = userService;
        this.simpleBindParam = simpleBindParam;
        this.loginBean = loginBean;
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
                // In this request the security code is the last argument, after the caller's
                // callback.
                userService.sendSampleBindGatewayReq(simpleBindParam, loginBean, callback, "");
            } else {
                // The code is fetched for the device MAC in the simple bind parameters.
                controllerService.getOntSecurityCode(result.getLocalToken(), simpleBindParam.getDeviceMac(),
                        new SampleBindOntCodeCallback(this));
            }
        } else {
            Logger.error(BaseUserService.logTag, "checkGatewayPassword false");
            callback.exception(new ActionException("-1", "checkGatewayPassword false"));
        }
    }
    
    @Override
    public final void exception(ActionException exception) {
        // Errors from the login check are forwarded unchanged, and no bind request is sent.
        callback.exception(exception);
    }
}
