/*
 * Asks for the named features of one gateway and hands the answer to a callback rather than
 * returning it.
 */
package com.huawei.netopen.mobile.sdk.service.devicefeature;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.devicefeature.pojo.GetFeatureListResult;

import java.util.List;

/**
 * Queries which features a gateway supports.
 */
public interface IDeviceFeatureService {
    void getFeatureList(String deviceId, List<String> featureNames, Callback<GetFeatureListResult> callback);
}
