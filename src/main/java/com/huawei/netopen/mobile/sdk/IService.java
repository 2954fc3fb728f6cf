package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface IService {

    void doResponse(Request<?> request, Response<?> response);
}
