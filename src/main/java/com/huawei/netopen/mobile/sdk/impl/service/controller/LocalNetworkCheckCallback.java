/*
 * Decides whether the phone is on the same local network as a given gateway and whether it still
 * has to log in to it, filling one LocalNetworkInfo for the caller. It scans the gateways found by
 * a local search for a MAC match. A match with a stored local token goes on to
 * checkLocalLoginStatus through LocalLoginCallback, which finishes the reply. A search error is
 * not passed on: it is reported as not local.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;

import java.util.List;

final class LocalNetworkCheckCallback implements Callback {

    final BaseControllerService service;

    final String gatewayMac;

    final LocalNetworkInfo localNetworkInfo;

    final Callback callback;

    LocalNetworkCheckCallback(BaseControllerService service, String gatewayMac, LocalNetworkInfo localNetworkInfo,
                              Callback callback) {
        this.service = service;
        this.gatewayMac = gatewayMac;
        this.localNetworkInfo = localNetworkInfo;
        this.callback = callback;
    }

    @Override
    public void handle(Object response) {
        @SuppressWarnings("unchecked")
        List<SearchedUserGateway> gatewayList = (List<SearchedUserGateway>) response;
        boolean hasGateway = false;
        // Linear scan, ignoring case; an empty list means no match.
        for (SearchedUserGateway searchedGateway : gatewayList) {
            if (gatewayMac.equalsIgnoreCase(searchedGateway.getDeviceMac())) {
                hasGateway = true;
                break;
            }
        }
        if (hasGateway) {
            localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.YES);
            // A gateway found locally but with no stored token is answered at once, without asking
            // the gateway.
            if (StringUtils.isEmpty(LocalTokenManager.getLocalToken(gatewayMac))) {
                Logger.info(BaseControllerService.logTag, "local token "
                        + " is empty");
                // 没有局域网token需要登录
                localNetworkInfo.setLoginGatewayStatus(LocalNetworkInfo.NeedLoginGateway.YES);
                callback.handle(localNetworkInfo);
                return;
            }

            LocalLoginCallback callbackInner = new LocalLoginCallback(this);
            BaseControllerService.checkLocalLoginStatus(service, callbackInner, gatewayMac);
        } else {
            // 远程
            localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
            // Clears LocalTokenManager's local login flag; the error path below leaves that flag
            // as it was.
            LocalTokenManager.setLocalLoginStatus(false);
            callback.handle(localNetworkInfo);
        }
    }

    @Override
    public void exception(ActionException cause) {
        // The error is dropped and the caller gets a normal result with the local status NO.
        localNetworkInfo.setLocalNetworkStatus(LocalNetworkInfo.LocalNetworkStatus.NO);
        callback.handle(localNetworkInfo);
    }
}
