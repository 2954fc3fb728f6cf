/*
 * Continues a gateway replacement after the gateway login check. A failed check ends it with an
 * error on the caller's callback. An ONT local token sends the replace request with an empty
 * security code. Other token types fetch the ONT security code first and finish in
 * ReplaceGatewayOntCodeCallback. The account, family and replace parameters kept here are passed
 * unchanged to the static send method on every path.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayParam;

final class ReplaceGatewayCallback implements Callback {
    final String account;
    
    final FamilyBean familyBean;
    
    final Callback callback;
    
    final BaseControllerService controllerService;
    
    final ReplaceGatewayParam replaceParam;
    
    final BaseUserService userService;
    
    ReplaceGatewayCallback(BaseUserService userService, String account, ReplaceGatewayParam replaceParam,
            FamilyBean familyBean, Callback callback, BaseControllerService controllerService) {
        this.userService = userService;
        this.account = account;
        this.replaceParam = replaceParam;
        this.familyBean = familyBean;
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
                // The static send method takes the user service as its first argument and the
                // security code last.
                BaseUserService.sendReplaceGatewayReq(userService, account, replaceParam, familyBean, callback, "");
            } else {
                // The security code is fetched for the device MAC in the replace parameters.
                controllerService.getOntSecurityCode(result.getLocalToken(), replaceParam.getDeviceMac(),
                        new ReplaceGatewayOntCodeCallback(this));
            }
        } else {
            Logger.error(BaseUserService.logTag, "checkGatewayPassword false");
            callback.exception(new ActionException("-1", "checkGatewayPassword false"));
        }
    }
    
    @Override
    public final void exception(ActionException exception) {
        // Login check errors go to the caller unchanged, and no replace request is sent.
        callback.exception(exception);
    }
}
