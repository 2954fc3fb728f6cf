/*
 * Completes the kernel branch of BindSearchCallback by copying the password check result into the
 * shared LoginGatewayResultInner and handing it to the parent's caller callback.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPwdResultInnner;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;

final class KernelPasswdCheckCallback implements Callback {

    final BindSearchCallback parent;

    final LoginGatewayResultInner inner;

    KernelPasswdCheckCallback(BindSearchCallback parent, LoginGatewayResultInner inner) {
        this.parent = parent;
        this.inner = inner;
    }

    @Override
    public void handle(Object response) {
        CheckGatewayPwdResultInnner result = (CheckGatewayPwdResultInnner) response;
        Logger.info(BaseControllerService.logTag, "checkPasswdKernel handle");
        // A failed check is still delivered through handle, with success false, so callers must
        // read isSuccess rather than rely on exception.
        inner.setSuccess(result.isSuccess());
        inner.setLocalToken(result.getLocalToken());
        // The type is set to KERNAL whatever the result, matching the no-credential shortcut in
        // BindSearchCallback.
        inner.setLocalTokenType(LocalTokenManager.LocalTokenType.KERNAL);
        parent.callback.handle(inner);
    }

    @Override
    public void exception(ActionException cause) {
        parent.callback.exception(cause);
    }
}
