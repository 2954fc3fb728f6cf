/*
 * Completes the gateway branch of BindSearchCallback: the check result's success flag and token
 * are copied into the shared LoginGatewayResultInner, tagged ONT, and passed to the parent's
 * caller callback.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPwdResultInnner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;

final class OntPasswdCheckCallback implements Callback {

    final BindSearchCallback parent;

    final LoginGatewayResultInner inner;

    OntPasswdCheckCallback(BindSearchCallback parent, LoginGatewayResultInner inner) {
        this.parent = parent;
        this.inner = inner;
    }

    @Override
    public void handle(Object response) {
        CheckGatewayPwdResultInnner result = (CheckGatewayPwdResultInnner) response;
        Logger.info(BaseControllerService.logTag, "checkPasswdByGateWay handle");
        // A rejected password arrives here as success false and is still delivered through handle;
        // errors raised by the check itself go to exception unchanged.
        inner.setSuccess(result.isSuccess());
        inner.setLocalToken(result.getLocalToken());
        // ONT distinguishes this token from the KERNAL one set on the kernel path.
        inner.setLocalTokenType(LocalTokenManager.LocalTokenType.ONT);
        parent.callback.handle(inner);
    }

    @Override
    public void exception(ActionException cause) {
        parent.callback.exception(cause);
    }
}
