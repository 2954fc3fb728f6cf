/*
 * Performs one timer-scheduled retry of getApTrafficInfo with the AP id, period and callback
 * captured at construction. It bumps the shared retryCount on the service before the call, so the
 * count already includes this attempt when getApTrafficInfo runs.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.Callback;

import java.util.TimerTask;

final class ApTrafficRetryTask extends TimerTask {

    final BaseControllerService service;

    final String apId;

    final String period;

    final Callback callback;

    ApTrafficRetryTask(BaseControllerService service, String apId, String period, Callback callback) {
        this.service = service;
        this.apId = apId;
        this.period = period;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.service.retryCount++;
        this.service.getApTrafficInfo(this.apId, this.period, this.callback);
        Logger.debug(BaseControllerService.logTag, "retry times is " + this.service.retryCount);
    }
}
