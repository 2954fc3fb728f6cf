package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;

/**
 * A service that receives the replies to the requests it queued.
 */
public interface IService {

    void doResponse(Request<?> request, Response<?> response);
}
