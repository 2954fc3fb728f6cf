/*
 * Logs the outcome of a kernel password check and forwards it to the wrapped callback. A success
 * is cast to CheckGatewayPwdResultInnner and passed on as is, and an error is passed on unchanged
 * after being logged.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPwdResultInnner;

final class CheckPasswdKernelCallback implements Callback {

    final BaseControllerService service;

    final Callback callback;

    CheckPasswdKernelCallback(BaseControllerService service, Callback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void handle(Object response) {
        // The cast fails with ClassCastException if the reply is of any other type.
        CheckGatewayPwdResultInnner result = (CheckGatewayPwdResultInnner) response;
        Logger.info(BaseControllerService.logTag, "checkPasswdKernel succeed! ");
        callback.handle(result);
    }

    @Override
    public void exception(ActionException cause) {
        Logger.error(BaseControllerService.logTag, "checkPasswdKernel exception", cause);
        callback.exception(cause);
    }
}
