package com.huawei.netopen.mobile.sdk.service.devicefeature;

import com.huawei.netopen.mobile.sdk.Callback;
import java.util.List;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface IDeviceFeatureService {

    List<Object> getFeatureList(String string, List<String> list, Callback callback);
}
