/*
 * Carries the radio id, SSID index and name, WifiInfo and caller callback across an asynchronous
 * request. The reply, cast to a Map, is passed with them to
 * BaseControllerService.applyRadioWifiInfoMap, and errors go to the caller unchanged.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

import java.util.Map;

final class RadioWifiInfoCallback implements Callback {

    final BaseControllerService service;

    final String radioId;

    final int ssidIndex;

    final String ssidName;

    final WifiInfo wifiInfo;

    final Callback callback;

    RadioWifiInfoCallback(BaseControllerService service, String radioId, int ssidIndex, String ssidName, WifiInfo wifiInfo, Callback callback) {
        this.service = service;
        this.radioId = radioId;
        this.ssidIndex = ssidIndex;
        this.ssidName = ssidName;
        this.wifiInfo = wifiInfo;
        this.callback = callback;
    }

    @Override
    public void handle(Object response) {
        // A reply of any type other than Map throws ClassCastException here rather than reaching
        // the callback.
        Map circleMap = (Map) response;
        BaseControllerService.applyRadioWifiInfoMap(service, radioId, ssidIndex, ssidName, wifiInfo, callback, circleMap);
    }

    @Override
    public void exception(ActionException cause) {
        callback.exception(cause);
    }
}
