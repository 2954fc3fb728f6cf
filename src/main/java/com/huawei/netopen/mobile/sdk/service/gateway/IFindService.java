package com.huawei.netopen.mobile.sdk.service.gateway;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import java.util.Map;

/**
 * Model of the SDK; holds the values that the services set and the callers read.
 */
public interface IFindService {

    void find(Map<String, String> gatewayIdMap, Callback<GatewayDevice> callback);

    void doResponse(Request<?> request, Response response);
}
