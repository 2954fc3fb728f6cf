/*
 * Declares one lookup: gateway identifiers go in as a string map, and the found device comes back
 * through a callback.
 */
package com.huawei.netopen.mobile.sdk.service.gateway;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import java.util.Map;

/**
 * Finds a gateway by its identifiers.
 */
public interface IFindService {

    void find(Map<String, String> gatewayIdMap, Callback<GatewayDevice> callback);

}
