/*
 * Looks up a gateway device on the server from whichever of its serial number, MAC address or
 * PPPoE account the caller supplies, and returns the result to a callback. find checks the inputs,
 * then posts a JSON packet under service number 6001 through the shared RequestQueue. The queue
 * later calls doResponse with the same Request, which carries the caller's callback. doResponse
 * turns the reply into a GatewayDevice or an ActionException. It also writes the returned "SN"
 * into shared preferences as a side effect.
 */
package com.huawei.netopen.mobile.sdk.impl.service.gateway;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.IService;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.service.gateway.IFindService;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.wrapper.FindWrapper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindService implements IService, IFindService
{
    private static final String logTag = FindService.class.getCanonicalName();
    
    @Deprecated
    @Override
    public void find(Map<String, String> gatewayIdMap, Callback<GatewayDevice> callback)
    {
        
        if (!MobileSDKInitalCache.hasCalledInitMethod())
        {
            callback.exception(new ActionException("-9"));
            return;
        }
        
        // Rejects a null or empty map, and also a map whose three lookup keys are all empty or
        // absent; for example {"MAC":"", "SN":null} fails with -5. Any single non-empty key is
        // enough to send the request.
        if (null == gatewayIdMap || gatewayIdMap.isEmpty() || (StringUtils.isEmpty(gatewayIdMap.get("SN"))
            && StringUtils.isEmpty(gatewayIdMap.get("MAC")) && StringUtils.isEmpty(gatewayIdMap.get("PPPOE_ACCOUNT"))))
        {
            callback.exception(new ActionException("-5"));
            return;
        }
        
        Request<GatewayDevice> request = new Request<GatewayDevice>();
        request.setMethod(Request.Method.POST);
        request.setCallback(callback);
        request.setService(this);
        // doResponse handles only responses carrying 6001, so this number and the check there must
        // stay equal.
        request.setServiceNumber(6001);
        
        JSONObject queryJson =
            FindWrapper.createFindPacket(gatewayIdMap.get("MAC"), gatewayIdMap.get("SN"), gatewayIdMap.get("PPPOE_ACCOUNT"));
        request.setUrl(RestUtil.postUrl("rest/maintainapp/1.0/smarthome/smartgateway/basic"));
        request.setBody(queryJson.toString());
        // The request is queued before start() is called, so the queue has it when it begins
        // dispatching.
        RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(request);
        requestQueue.start();
        
        Logger.info("FindService", new StringBuilder().append("[Request]::").append(request.getUrl()).toString());
        
    }
    
    @Override
    public void doResponse(Request<?> request, Response<?> response)
    {
        // A response whose service number is not 6001 is logged and then ignored, and no callback
        // fires.
        Logger.info("FindService", new StringBuilder().append("[Response]::").append(response.getResponseStr()).toString());
        int serviceNumber = response.getServiceNumber();
        if (6001 == serviceNumber)
        {
            String responseStr = response.getResponseStr();
            
            @SuppressWarnings("unchecked")
            Callback<GatewayDevice> callback = (Callback<GatewayDevice>)request.getCallback();
            
            Exception exception = response.getException();
            
            // With an empty body, the response's own exception is passed on if there is one;
            // otherwise the caller gets -6.
            if (StringUtils.isEmpty(responseStr))
            {
                if (null == exception)
                {
                    callback.exception(new ActionException("-6"));
                }
                else
                {
                    callback.exception((ActionException)exception);
                }
                
                return;
            }
            
            // With a non-empty body, only an ActionException stops processing; any other exception
            // type is ignored and the body is still parsed.
            if (exception instanceof ActionException)
            {
                callback.exception((ActionException)exception);
                return;
            }
            
            try
            {
                JSONObject resultJson = new JSONObject(responseStr);
                String errorCode = RestUtil.getErrorCode(resultJson);
                // Only the error code "0" counts as success; any other code goes to the caller
                // with the server's "errDesc" text.
                if ("0".equals(errorCode))
                {
                    GatewayDevice gatewayDevice = new GatewayDevice();
                    gatewayDevice.setId(JsonUtil.getParameter(resultJson, "deviceID"));
                    gatewayDevice.setMac(JsonUtil.getParameter(resultJson, "mac"));
                    gatewayDevice.setSn(JsonUtil.getParameter(resultJson, "gponSN"));
                    // Stores the reply's "SN" field in shared preferences, while the device's own
                    // serial is taken from "gponSN".
                    BaseSharedPreferences.setString("SN", JsonUtil.getParameter(resultJson, "SN"));
                    gatewayDevice.setPppoeAccount(JsonUtil.getParameter(resultJson, "pppoeAccount"));
                    gatewayDevice.setVendor(JsonUtil.getParameter(resultJson, "vendor"));
                    gatewayDevice.setModel(JsonUtil.getParameter(resultJson, "model"));
                    gatewayDevice.setVersion(JsonUtil.getParameter(resultJson, "version"));
                    
                    String stateStr = JsonUtil.getParameter(resultJson, "state");
                    // The state text is compared with each enum's name; anything unmatched,
                    // including a missing field, becomes OFFLINE.
                    if (GatewayDevice.EState.AUTHFAILED.getName().equals(stateStr))
                    {
                        gatewayDevice.setState(GatewayDevice.EState.AUTHFAILED);
                    }
                    else if (GatewayDevice.EState.INITIAL.getName().equals(stateStr))
                    {
                        gatewayDevice.setState(GatewayDevice.EState.INITIAL);
                    }
                    else if (GatewayDevice.EState.ONLINE.getName().equals(stateStr))
                    {
                        gatewayDevice.setState(GatewayDevice.EState.ONLINE);
                    }
                    else
                    {
                        gatewayDevice.setState(GatewayDevice.EState.OFFLINE);
                    }
                    
                    callback.handle(gatewayDevice);
                }
                else
                {
                    String errorDesc = JsonUtil.getParameter(resultJson, "errDesc");
                    
                    callback.exception(new ActionException(errorCode, errorDesc));
                }
            }
            catch (JSONException e)
            {
                // A reply that is not valid JSON reaches the caller as -7, with the parser's
                // message attached.
                Logger.error(logTag, "", e);
                callback
                    .exception(new ActionException("-7", e.getMessage()));
            }
        }
    }
    
}
