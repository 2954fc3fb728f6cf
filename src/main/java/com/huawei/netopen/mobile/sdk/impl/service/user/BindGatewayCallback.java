/*
 * Continues a gateway bind once the gateway login check returns. A failed check ends the bind with
 * an error on the caller's callback. An ONT local token sends the bind request at once with an
 * empty security code. Any other token type first fetches the ONT security code through the
 * controller service and hands off to BindGatewayOntCodeCallback, which reads these
 * package-private fields to finish the same bind.
 */
package com.huawei.netopen.mobile.sdk.impl.service.user;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.controller.BaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam;

final class BindGatewayCallback implements Callback {
    final BindGatewayParam bindParam;
    
    final Callback callback;
    
    final BaseControllerService controllerService;
    
    final BaseUserService userService;
    
    BindGatewayCallback(BaseUserService userService, BindGatewayParam bindParam, Callback callback,
            BaseControllerService controllerService) {
        this.userService = userService;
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
                BaseUserService.sendBindGatewayReq(userService, bindParam, "", callback);
            } else {
                // The login result's local token and the bind parameters' device MAC select the
                // code to fetch.
                controllerService.getOntSecurityCode(result.getLocalToken(), bindParam.getDeviceMac(),
                        new BindGatewayOntCodeCallback(this));
            }
        } else {
            Logger.error(BaseUserService.logTag, "checkGatewayPassword false");
            callback.exception(new ActionException("-1", "checkGatewayPassword false"));
        }
    }
    
    @Override
    public final void exception(ActionException exception) {
        // Errors from the login check pass to the caller unchanged.
        callback.exception(exception);
    }
}
