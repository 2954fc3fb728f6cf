/*
 * Handles consumer-app privacy statements: signing one for an account, fetching the common
 * statement and the per-operator statement, and recording a consumer's signature. Each public
 * method first checks that SDK init has run, failing with ActionException "-9" if not. It then
 * checks that its key argument is non-empty, failing with "-5" if not, and builds its request body
 * with a ConsumerAppWrapper helper. signPrivacyStatement goes through BaseService.sendRequest, so
 * its reply comes back through processResult, keyed by service number 3001. The other three call
 * XCAdapter directly and resolve the callback inside their own Response.Listener, logging any
 * error and passing it to the caller unchanged.
 */
package com.huawei.netopen.mobile.sdk.impl.service.consumerapp;

import com.huawei.netopen.common.cache.MobileSDKInitalCache;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseService;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.consumerapp.IConsumerAppService;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.CommonSignPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignPrivacyStatementResult;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignedPrivacyStatementInfo;
import com.huawei.netopen.mobile.sdk.service.consumerapp.pojo.SignedStatementResult;
import com.huawei.netopen.mobile.sdk.wrapper.ConsumerAppWrapper;

import org.json.JSONObject;

public class ConsumerAppService extends BaseService implements IConsumerAppService
{
    /**
     * Class name used as the tag on every log line written by the listeners below.
     */
    private static final String logTag = ConsumerAppService.class.getName();

    /**
     * Dispatch point for replies to requests sent with sendRequest. Only service number 3001, the
     * one signPrivacyStatement sets, reaches the callback, and it reports success without reading
     * anything from result; for any other number nothing is called.
     */
    @Override
    public void processResult(Request request, JSONObject result, Callback callback)
    {
        if ((request.getServiceNumber()) == 3001) {
            SignPrivacyStatementResult signResult = new SignPrivacyStatementResult();
            signResult.setSuccess(true);
            callback.handle(signResult);
        }

    }

    @Override
    public void signPrivacyStatement(String accountId, Callback<SignPrivacyStatementResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(accountId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject data = ConsumerAppWrapper.createGetSignPrivacyStatementPacket(accountId);

        // PUT with the wrapper's packet; the 3001 tag is what routes the reply to processResult,
        // so the number here and the one checked there must change together.
        Request<SignPrivacyStatementResult> request = new Request<>(this, 3001, Request.Method.PUT, "rest/app/consumer/v1/user/privacy-agreement", data, callback);

        sendRequest(request);
    }

    @Override
    public void getCommonPrivacyStatement(String locOperator, final Callback<CommonSignPrivacyStatementResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(locOperator)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The common statement is requested with the same parameter packet that
        // getPrivacyStatement builds; only the path differs.
        JSONObject param = ConsumerAppWrapper.getSignPrivacyCommonStatementPack(locOperator);
        XCAdapter.getInstance().sendXCRequest("rest/app/consumer/v1/privacy/common-agreement", HttpMethod.GET, param,
                new Response.Listener() {
                    @Override
                    public void onSuccess(Object response) {
                        // The listener receives an untyped Object; it is cast to JSONObject,
                        // logged in full, and parsed by the result's constructor.
                        JSONObject jsonResponse = (JSONObject) response;
                        Logger.info(logTag, jsonResponse.toString());
                        CommonSignPrivacyStatementResult result = new CommonSignPrivacyStatementResult(jsonResponse);
                        callback.handle(result);
                    }

                    @Override
                    public void onError(ActionException cause) {
                        // Failures are logged at info level and handed to the caller as the same
                        // ActionException, with no retry.
                        Logger.info(logTag, cause.toString());
                        callback.exception(cause);
                    }
                });

    }

    @Override
    public void getPrivacyStatement(String locOperator, final Callback<SignedPrivacyStatementInfo> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(locOperator)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject param = ConsumerAppWrapper.getSignPrivacyCommonStatementPack(locOperator);
        XCAdapter.getInstance().sendXCRequest("rest/app/consumer/v1/privacy/agreement", HttpMethod.GET, param,
                new Response.Listener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Same shape as getCommonPrivacyStatement's listener, but the JSON is
                        // parsed into SignedPrivacyStatementInfo.
                        JSONObject jsonResponse = (JSONObject) response;
                        Logger.info(logTag, jsonResponse.toString());
                        SignedPrivacyStatementInfo result = new SignedPrivacyStatementInfo(jsonResponse);
                        callback.handle(result);
                    }

                    @Override
                    public void onError(ActionException cause) {
                        Logger.info(logTag, cause.toString());
                        callback.exception(cause);
                    }
                });

    }

    @Override
    public void consumerSignPrivacyStatement(String accountId, final Callback<SignedStatementResult> callback) {
        if (!MobileSDKInitalCache.hasCalledInitMethod()) {
            callback.exception(new ActionException("-9"));
            return;
        }

        if (StringUtils.isEmpty(accountId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Posts to the same path that getPrivacyStatement reads with GET.
        JSONObject param = ConsumerAppWrapper.signPrivacyStatement(accountId);
        XCAdapter.getInstance().sendXCRequest("rest/app/consumer/v1/privacy/agreement", HttpMethod.POST, param,
                new Response.Listener() {
                    @Override
                    public void onSuccess(Object response) {
                        // The response body is not read: any reply that reaches onSuccess is
                        // reported as a successful signing.
                        SignedStatementResult result = new SignedStatementResult();
                        result.setSuccess(true);
                        callback.handle(result);
                    }

                    @Override
                    public void onError(ActionException cause) {
                        Logger.info(logTag, cause.toString());
                        callback.exception(cause);
                    }
                });
    }
}
