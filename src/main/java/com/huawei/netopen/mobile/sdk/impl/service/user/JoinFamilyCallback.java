/*
 * Continues a join-family request after the gateway login check, mirroring the bind flow. A failed
 * check reports an error to the caller. An ONT local token sends the join request with an empty
 * security code. Other token types fetch the ONT security code first and finish in
 * JoinFamilyOntCodeCallback, which reads the package-private fields kept here.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.JoinFamilyParam;

final class JoinFamilyCallback implements Callback {
    final JoinFamilyParam joinParam;
    
    final Callback callback;
    
    final BaseControllerService controllerService;
    
    final BaseUserService userService;
    
    JoinFamilyCallback(BaseUserService userService, JoinFamilyParam joinParam, Callback callback,
            BaseControllerService controllerService) {
        this.userService = userService;
        this.joinParam = joinParam;
        this.callback = callback;
        this.controllerService = controllerService;
    }
    
    @Override
    public final void handle(Object loginGatewayResult) {
        // Casting fails with ClassCastException if the result is not a LoginGatewayResultInner.
        LoginGatewayResultInner result = (LoginGatewayResultInner) loginGatewayResult;
        if (result.isSuccess()) {
            if (LocalTokenManager.LocalTokenType.ONT == result.getLocalTokenType()) {
                Logger.info(BaseUserService.logTag, "LocalTokenType ONT");
                userService.sendJoinFamilyRequest(joinParam, "", callback);
            } else {
                // The code is requested for the device MAC in the join parameters, using the local
                // token from the login result.
                controllerService.getOntSecurityCode(result.getLocalToken(), joinParam.getDeviceMac(),
                        new JoinFamilyOntCodeCallback(this));
            }
        } else {
            Logger.error(BaseUserService.logTag, "checkGatewayPassword false");
            callback.exception(new ActionException("-1", "checkGatewayPassword false"));
        }
    }
    
    @Override
    public final void exception(ActionException exception) {
        // A failed login check call goes straight to the caller; no join request is sent.
        callback.exception(exception);
    }
}
