/*
 * Turns the result of checkLocalLoginStatus into the LocalNetworkInfo owned by its parent
 * LocalNetworkCheckCallback and returns it to the parent's caller.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;

final class LocalLoginCallback implements Callback {

    final LocalNetworkCheckCallback parent;

    LocalLoginCallback(LocalNetworkCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void exception(ActionException cause) {
        Logger.info(BaseControllerService.logTag, "judgeLocalNetwork exception " + cause);
        // Only the exact message LOCAL_AUTH_FAIL is treated as an answer, reporting as a normal
        // result that login is needed; any other error is rewrapped as code -1, keeping only its
        // message.
        if ("LOCAL_AUTH_FAIL".equals(cause.getErrorMessage())) {
            parent.localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.YES);
            parent.callback.handle(parent.localNetworkInfo);
        } else {
            parent.callback.exception(new ActionException("-1", cause.getErrorMessage()));
        }
    }

    @Override
    public void handle(Object response) {
        // Sets LocalTokenManager's local login flag, then picks PLUGIN when the token stored for
        // this gateway is of type KERNAL and GATEWAY for any other type.
        LocalTokenManager.setLocalLoginStatus(true);
        parent.localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.NO);
        parent.localNetworkInfo.setLoginType(LocalTokenManager.LocalTokenType.KERNAL
                == LocalTokenManager.getLocalInfoEntity(parent.gatewayMac).getLocalTokenType()
                ? LocalNetworkInfo.LoginType.PLUGIN : LocalNetworkInfo.LoginType.GATEWAY);
        parent.callback.handle(parent.localNetworkInfo);
    }
}
