/*
 * Continues a gateway login after a bind search. It checks the found device against the expected
 * MAC, then picks how the admin password is verified based on the port saved under
 * BIND_SEARCH_PORT. On the kernel plugin port it checks through the kernel, or succeeds at once
 * with no credentials; otherwise it checks through the gateway, if allowed. The result object
 * inner is created here and filled by KernelPasswdCheckCallback or OntPasswdCheckCallback, which
 * deliver it to the same caller callback.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.TCPQueue;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.CheckGatewayPasswordParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResultInner;
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindSearchResult;

final class BindSearchCallback implements Callback {

    final BaseControllerService service;

    final String mac;

    final Callback callback;

    final LoginGatewayParam loginParam;

    final boolean allowGatewayCheck;

    BindSearchCallback(BaseControllerService service, String mac, Callback callback, LoginGatewayParam loginParam, boolean allowGatewayCheck) {
        this.service = service;
        this.mac = mac;
        this.callback = callback;
        this.loginParam = loginParam;
        this.allowGatewayCheck = allowGatewayCheck;
    }

    @Override
    public void handle(Object response) {
        BindSearchResult result = (BindSearchResult) response;

        // Normalize the mac returned by bind search.
        result.setDeviceMac(StringUtils.formatMac(result.getDeviceMac()));
        // An empty expected mac skips both checks, so any status and device are accepted;
        // otherwise status must be exactly "0" and the MACs must match ignoring case.
        if (!StringUtils.isEmpty(mac)) {
            if (!"0".equals(result.getStatus())) {
                callback.exception(new ActionException("-1", "Gateway is not ready"));
                return;
            }
            if (!mac.equalsIgnoreCase(result.getDeviceMac())) {
                callback.exception(new ActionException("016"));
                return;
            }
        }

        // The found MAC is saved only while the service is active.
        if (service.active) {
            BaseSharedPreferences.setString("mac", result.getDeviceMac());
        }

        // Port written by the bind search; a missing key reads as 0.
        int port = BaseSharedPreferences.getInt("BIND_SEARCH_PORT", 0);

        Logger.info(BaseControllerService.logTag, "bindSearch port is: " + port);

        final LoginGatewayResultInner inner = new LoginGatewayResultInner();
        final CheckGatewayPasswordParam checkGatewayPwdPara = new CheckGatewayPasswordParam();
        checkGatewayPwdPara.setGatewayAdminAccount(loginParam.getGatewayAdminAccount());
        checkGatewayPwdPara.setGatewayAdminPassword(loginParam.getGatewayAdminPassword());
        if (port == TCPQueue.KERNAL_PLUGIN_PORT) {

            // Both account and password must be empty to skip the check; with only one of them
            // filled in, the kernel check still runs.
            if (StringUtils.isEmpty(loginParam.getGatewayAdminAccount()) && StringUtils.isEmpty(loginParam.getGatewayAdminPassword())) {
                inner.setSuccess(true);
                inner.setLocalTokenType(LocalTokenManager.LocalTokenType.KERNAL);
                callback.handle(inner);
            } else {
                // check password through the kernel
                BaseControllerService.checkPasswordKernel(service, checkGatewayPwdPara, new KernelPasswdCheckCallback(this, inner));
            }

        } else if (!allowGatewayCheck) {
            // Without the kernel port and with gateway checks disallowed, the login fails with
            // code -8 and no password request is made.
            callback.exception(new ActionException("-8"));
        } else {
            service.checkPasswdByGateWay(checkGatewayPwdPara, new OntPasswdCheckCallback(this, inner));
        }
        // Cleared once a branch has been started here, as it is in exception.
        BaseSharedPreferences.remove("BIND_SEARCH_PORT");

    }

    @Override
    public void exception(ActionException cause) {

        BaseSharedPreferences.remove("BIND_SEARCH_PORT");
        Logger.error(BaseControllerService.logTag, "bindSearchOriginal exception", cause);
        callback.exception(cause);
    }
}
