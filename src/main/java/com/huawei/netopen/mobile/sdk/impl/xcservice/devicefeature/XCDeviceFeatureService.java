package com.huawei.netopen.mobile.sdk.impl.xcservice.devicefeature;

import com.huawei.netopen.mobile.sdk.impl.service.devicefeature.DeviceFeatureService;

/**
 * The device-feature service that getService hands out in the cloud (XC) set-up.
 */
public class XCDeviceFeatureService extends DeviceFeatureService {
}
