/*
 * Sends requests and turns their raw responses into callback results for concrete services.
 * sendRequest first calls dealTransOntReq, which may reroute a request to the local TCP channel by
 * changing its URL, method, body and port. It then shapes the URL or body according to the final
 * method and adds the request to the shared RequestQueue. When the response comes back, doResponse
 * maps transport errors, empty bodies, error codes and "Status" fields to an ActionException on
 * the request's callback. Only successful payloads reach the subclass's processResult.
 */
package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.LocalTokenManager;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RequestUrlUtil;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.RequestQueue;
import com.huawei.netopen.mobile.sdk.network.Response;
import com.huawei.netopen.mobile.sdk.network.TCPQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class BaseService.
 */
public abstract class BaseService implements IService {
    
    /** The Constant LOG_TAG. */
    private static final String LOG_TAG = BaseService.class.getCanonicalName();
    
    /**
     * Every path ends with exactly one callback.exception call or one processResult call, and then
     * returns.
     */
    @Override
    public void doResponse(final Request<?> request, final Response<?> response) {
        final String responseStr = response.getResponseStr();
        Logger.info(LOG_TAG, "[Response]::[" + request.getServiceNumber() + "]::");

        // A transport exception takes precedence over any body. An exception that is not already
        // an ActionException is wrapped with code "-7" and keeps its message.
        final Exception exception = response.getException();
        // 若出现异常，则使用异常信息
        final Callback<?> callback = request.getCallback();
        if (exception != null) {
            if (exception instanceof ActionException) {
                callback.exception((ActionException) exception);
            } else {
                callback.exception(new ActionException("-7", exception.getMessage()));
            }
            return;
        }

        // 911表示ONT不支持SSL
        if (StringUtils.isEmpty(responseStr) || "{}".equals(responseStr)) {
            // An empty body, or the literal "{}", gives code "-6", whose message comes from
            // ErrorCode through the one-argument constructor.
            callback.exception(new ActionException("-6"));
            return;
        } else if ("911".equals(responseStr)) {
            callback.exception(new ActionException("-1", "This ONT not support SSL"));
            return;
        }

        try {
            // A body that is not valid JSON ends in the catch below with code "-7".
            final JSONObject result = new JSONObject(responseStr);

            String errCode;

            // Non-TCP responses carry an error code that RestUtil reads from the envelope. TCP
            // responses have no such code, so they are treated as "0" and judged only by their
            // "Status" field further down.
            if (Request.Method.TCP != request.getMethod()) {
                errCode = RestUtil.getErrorCode(result);

                // Code "0" with no return_Parameter counts as success immediately, and the whole
                // envelope goes to processResult without any Status check. With return_Parameter
                // present, the response falls through to the decoding below.
                if ("0".equals(errCode)) {
                    if (!result.has("return_Parameter")) {
                        processResult(request, result, callback);
                        return;
                    }
                } else if ("167".equals(errCode) && result.has("return_Parameter")) {
                    // Code 167 with a return_Parameter is always reported as a failure. For
                    // example, a decoded payload of {"Status":"5","FailReason":"x"} gives
                    // ActionException("5","x"), while Status "1" or an empty Status gives code
                    // "-1" with the same reason.
                    final String returnParameter = result.optString("return_Parameter");
                    if (StringUtils.isEmpty(returnParameter)) {
                        callback.exception(new ActionException("-4"));
                        return;
                    }

                    // return_Parameter is Base64 text holding JSON. If the decoded text is
                    // malformed, the JSONException goes to the catch and gives code "-7".
                    final JSONObject returnParameterObj = new JSONObject(Base64Util.decodeToString(returnParameter));
                    final String returnParamsStatus = returnParameterObj.optString("Status");
                    final String returnParamsFailReason = returnParameterObj.optString("FailReason");
                    if (!StringUtils.isEmpty(returnParamsStatus) && !"1".equals(returnParamsStatus)) {
                        callback.exception(new ActionException(returnParamsStatus, returnParamsFailReason));
                    } else {
                        callback.exception(new ActionException("-1", returnParamsFailReason));
                    }
                    return;
                } else if (request.getServiceNumber() == 30001) {
                    // Reached only for codes other than "0" that are not the
                    // 167-with-return_Parameter case. Service 30001 receives the raw envelope
                    // whatever that code is.
                    processResult(request, result, callback);
                    return;
                } else if ("250".equals(errCode) && 3002 == request.getServiceNumber()) {
                    // Code 250 on service 3002 is also passed on as a result, not as an error.
                    processResult(request, result, callback);
                    return;
                }
            } else {
                errCode = "0";
            }
            // Here errCode is "0" either because the request is TCP or because a non-TCP envelope
            // carries a return_Parameter. Every other code is reported with the envelope's
            // errDesc.
            if ("0".equals(errCode)) {
                String returnStatus;
                JSONObject returnParameterObj = result;
                if (Request.Method.TCP == request.getMethod()) {
                    // For TCP, the response object itself carries Status. "0" passes the whole
                    // object to processResult.
                    returnStatus = result.optString("Status");
                    if ("0".equals(returnStatus)) {
                        processResult(request, result, callback);
                        return;
                    }
                } else {
                    if (result.has("return_Parameter")) {
                        final String returnParameter = result.optString("return_Parameter");

                        if (StringUtils.isEmpty(returnParameter)) {
                            callback.exception(new ActionException("-4"));
                            return;
                        }
                        // From here, Status and FailReason are read from the decoded payload
                        // instead of the outer envelope.
                        returnParameterObj = new JSONObject(Base64Util.decodeToString(returnParameter));
                    }
                    returnStatus = returnParameterObj.optString("Status");
                    if ("0".equals(returnStatus)) {
                        // processResult receives the decoded return_Parameter object, not the
                        // envelope around it.
                        processResult(request, returnParameterObj, callback);
                        return;
                    }
                }

                // optString yields "" when a key is absent. A missing FailReason therefore becomes
                // an empty message, and a missing Status falls to code "-1".
                final String returnParamsFailReason = returnParameterObj.optString("FailReason");
                if (!StringUtils.isEmpty(returnStatus) && !"1".equals(returnStatus)){
                    callback.exception(new ActionException(returnStatus, returnParamsFailReason));
                } else {
                    callback.exception(new ActionException("-1", returnParamsFailReason));
                }
                return;
            } else {
                // For any other non-zero code, the code is passed through and its errDesc text
                // becomes the message.
                final String errDesc = result.optString("errDesc");
                callback.exception(new ActionException(errCode, errDesc));
                return;
            }
        } catch (final JSONException e) {
            Logger.error(LOG_TAG, "", e);
            
            // The parser's message is carried in a "-7" ActionException, so the caller always
            // receives a callback.
            callback.exception(new ActionException("-7", e.getMessage()));
        }
    }
    
    public void sendRequest(final Request<?> request) {
        // This must run first. It can turn a request into POST or TCP and rewrite its URL and
        // body, and the method branches below act on the result.
        dealTransOntReq(request);
        final String url = request.getUrl();
        final String body = request.getBody();
        final Callback<?> callback = request.getCallback();
        // POST和PUT的参数放在请求体中
        if (request.getMethod() == Request.Method.POST || request.getMethod() == Request.Method.PUT) {
            // A POST or PUT with no body fails through the callback with "-7" and is never queued.
            if (body == null) {
                callback.exception(new ActionException("-7", "no request body"));
                return;
            }
            request.setUrl(RestUtil.postUrl(url));
            request.setBody(body);
        } else if (request.getMethod() == Request.Method.GET || request.getMethod() == Request.Method.DELETE) {
            // 拼接成完整的url
            try {
                // For GET and DELETE, the JSON body is folded into the URL. If the body does not
                // parse, only a log line is written, the URL stays as it was, and the request is
                // still queued.
                request.setUrl(RestUtil.getUrl(url, new JSONObject(body)));
            } catch (final JSONException e) {
                Logger.error(LOG_TAG, "sendRequest JSONException");
            }
        } else if (request.getMethod() == Request.Method.TCP) {
            if (body == null) {
                // TCP requests likewise need a body. Without one, the request fails with "-7" and
                // is not queued.
                callback.exception(new ActionException("-7", "no request body"));
                return;
            }
            request.setBody(body);
        }
        
        // Every request goes to the single shared queue, and start is called on each send.
        final RequestQueue requestQueue = RequestQueue.getInstance();
        requestQueue.add(request);
        requestQueue.start();
    }
    
    /**
     * Deals with ONT transmission requests, switching them to the local
     * channel when a local token is available.
     *
     * @param request the request
     */
    public void dealTransOntReq(final Request<?> request) {
        // A TCP request that already has a non-zero port is left on its channel. It only has its
        // MAC key renamed to deviceID.
        if (0 != request.getPort() && request.getMethod() == Request.Method.TCP) {
            replaceMacWithDeviceId(request, request.getBody());
            Logger.info(BaseService.LOG_TAG,
                    "dealTransOntReq port :" + request.getPort() + " method: " + request.getMethod().name());
            return;
        }

        // Only URLs containing one of the two transmission paths are rerouted. Every other request
        // leaves this method unchanged.
        if (StringUtils.isEmpty(request.getUrl()) || (!request.getUrl().contains("rest/TransmissionOnt?")
                && !request.getUrl().contains("rest/deviceChannel")))
            return;

        String url = RequestUrlUtil.processTransUrl(request.getUrl());
        // When the processed URL is the smart-gateway transmission endpoint, that URL replaces the
        // request's URL. Non-TCP methods are forced to POST, and the MAC key is renamed.
        if (url.contains("rest/consumerapp/1.0/smarthome/smartgateway/transmissionOnt")) {
            request.setUrl(url);
            if (request.getMethod() != Request.Method.TCP) {
                request.setMethod(Request.Method.POST);
            }
            replaceMacWithDeviceId(request, request.getBody());
        }

        // Without a local token for the request's device, the request stays on the cloud path.
        String localToken = LocalTokenManager.getLocalToken(request.getDeviceId());
        if (StringUtils.isEmpty(localToken)) {
            Logger.info(BaseService.LOG_TAG, "local token is empty for device: ");
            return;
        }

        // Non-TCP requests also need local login to be active. A TCP request goes local as soon as
        // a token exists.
        if (!LocalTokenManager.isLocalLogin() && request.getMethod() != Request.Method.TCP) {
            Logger.info(BaseService.LOG_TAG, "local login status is false");
            return;
        }

        final LocalTokenManager.LocalTokenType localTokenType = LocalTokenManager
                .getLocalInfoEntity(request.getDeviceId()).getLocalTokenType();
        // From this point the request is always sent over TCP.
        request.setMethod(Request.Method.TCP);

        Logger.info(BaseService.LOG_TAG, "local login type: " + localTokenType.name());
        try {
            // The cloud-only fields are dropped. Each default below is written only when its key
            // is absent or empty, so values the caller supplied are kept.
            JSONObject requestBody = new JSONObject(request.getBody());

            // remove extra params
            requestBody.remove("clientId");
            requestBody.remove("token");
            requestBody.remove("pluginName");

            // set default RPCMethod, Plugin_Name, Token, ID and Version
            if (localTokenType == LocalTokenManager.LocalTokenType.KERNAL) {
                if (StringUtils.isEmpty(requestBody.optString("RPCMethod"))) {
                    requestBody.put("RPCMethod", "SetPlug-inParameterValues");
                }
                if (StringUtils.isEmpty(requestBody.optString("Plugin_Name"))) {
                    requestBody.put("Plugin_Name", "com.huawei.smarthome.kernel");
                }
            } else {
                // For the non-kernel type, the Base64 "Parameter" JSON is decoded, given the local
                // token and re-encoded. If it is malformed, the catch leaves the body unchanged.
                String parameter = Base64Util.decodeToString(requestBody.optString("Parameter"));
                JSONObject parameterJson = new JSONObject(parameter);
                parameterJson.put("Token", localToken);
                requestBody.put("Parameter", Base64Util.encode(parameterJson.toString()));

                if (StringUtils.isEmpty(requestBody.optString("Plugin_Name"))) {
                    requestBody.put("Plugin_Name", "plugin_manage_huawei_ont");
                }
                if (StringUtils.isEmpty(requestBody.optString("RPCMethod"))) {
                    requestBody.put("RPCMethod", "Post1");
                }
            }
            // Both token types also carry the token at the top level of the body.
            if (StringUtils.isEmpty(requestBody.optString("Token"))) {
                requestBody.put("Token", localToken);
            }
            if (StringUtils.isEmpty(requestBody.optString("ID"))) {
                requestBody.put("ID", Util.createID());
            }
            if (StringUtils.isEmpty(requestBody.optString("Version"))) {
                requestBody.put("Version", "1.0");
            }

            request.setBody(requestBody.toString());
        } catch (final JSONException e) {
            Logger.error(BaseService.LOG_TAG, "sendTransRequest JSONException");
        }

        // The port is set after the catch, so it is switched even when the body could not be
        // rewritten.
        if (localTokenType == LocalTokenManager.LocalTokenType.KERNAL) {
            // kernel port
            request.setPort(TCPQueue.KERNAL_PLUGIN_PORT);
        } else {
            // plugin port
            request.setPort(17998);
        }
    }

    /**
     * Replace mac with device id.
     *
     * @param request the request
     * @param body the body
     */
    private static void replaceMacWithDeviceId(final Request<?> request, final String body) {
        // A null body, or a body without a "MAC" key, is left unchanged. For example,
        // {"MAC":"aa","x":1} becomes an object with "x":1 and "deviceID":"aa". A body that is not
        // JSON is only logged.
        if (null != body) {
            try {
                final JSONObject requestBody = new JSONObject(body);
                if (requestBody.has("MAC")) {
                    final String mac = requestBody.getString("MAC");
                    requestBody.remove("MAC");
                    requestBody.put("deviceID", mac);
                    request.setBody(requestBody.toString());
                }
            } catch (final JSONException e) {
                Logger.error(BaseService.LOG_TAG, "replaceTransmissonBody error");
            }
        }
    }

    /**
     * Called only on success. data is either the response envelope or the decoded return_Parameter
     * object, depending on the path doResponse took.
     */
    public abstract void processResult(Request<?> request, JSONObject data, Callback<?> callback);
}
