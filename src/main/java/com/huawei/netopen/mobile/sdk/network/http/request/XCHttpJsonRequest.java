/*
 * Builds request URLs from the builder's method, path and parameters through XCRestUtil unless a
 * base URL is already set. It also turns JSON error bodies into ActionExceptions for the listener.
 * A body with a non-empty exceptionId gives its id, a description, and the raw detailArgs text.
 * For ids 116, 105, 256 and 013 the description comes from the first detailArgs entry. Other
 * failures reach the listener unchanged on the main thread.
 */
package com.huawei.netopen.mobile.sdk.network.http.request;

import android.text.TextUtils;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.XCRestUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XCHttpJsonRequest extends HttpJsonRequest {
    private static final String logTag = XCHttpJsonRequest.class.getName();

    public XCHttpJsonRequest(HttpJsonRequestBuilder builder) {
        super(builder);
    }

    @Override
    protected String getBaseUrl() {
        // A preset baseUrl wins and is only trimmed; method, path and parameters are then ignored.
        if (baseUrl != null) {
            return baseUrl.trim();
        }
        HttpMethod method = builder.getMethod();
        // GET and DELETE have their parameters placed into the URL; every other method gets a URL
        // from the path alone.
        if (HttpMethod.GET == method || HttpMethod.DELETE == method) {
            return XCRestUtil.getXconnectUrl(builder.getPath(), builder.getParameters());
        }
        return XCRestUtil.postXconnectUrl(builder.getPath());
    }

    @Override
    protected void deliverError(final ActionException error) {
        // The exception message may carry a JSON error body with exceptionId, descArgs and detailArgs
        String errorRes = error.getMessage();
        try {
            JSONObject responseObj = new JSONObject(errorRes);
            if (responseObj.has("exceptionId")) {
                String exceptionId = responseObj.optString("exceptionId");
                if (!TextUtils.isEmpty(exceptionId)) {
                    String detailDesc = "";
                    JSONArray descArgs = responseObj.optJSONArray("descArgs");
                    if (descArgs != null && descArgs.length() > 0) {
                        // Only the first argument is used as the description
                        detailDesc = descArgs.optString(0);
                    }
                    // For these exception ids the first detail argument replaces the description
                    if (("116".equals(exceptionId) || "105".equals(exceptionId) || "256".equals(exceptionId)
                            || "013".equals(exceptionId))
                            && responseObj.has("detailArgs")) {
                        // A detailArgs value that is not an array throws here; the inner catch
                        // logs it and keeps the descArgs description, so the mapped exception is
                        // still delivered.
                        try {
                            if (responseObj.getJSONArray("detailArgs").length() > 0) {
                                detailDesc = responseObj.getJSONArray("detailArgs").getString(0);
                            }
                        } catch (JSONException e) {
                            Logger.error(logTag, "deliverError, parse detailArgs error", e);
                        }
                    }
                    // optString yields the text of detailArgs, e.g. ["a","b"] for an array, or an
                    // empty string when the key is absent, and this is passed on as the
                    // exception's extra arguments.
                    String errOutArgs = responseObj.optString("detailArgs");
                    ActionException exceptionRes = new ActionException(exceptionId, detailDesc, errOutArgs);
                    super.postMainThreadError(builder.getListener(), exceptionRes);
                    // Returning keeps the original error from being posted as well.
                    return;
                }
            }
        } catch (JSONException converException) {
            Logger.error(logTag, "deliverError info = " + errorRes);
        }
        super.postMainThreadError(builder.getListener(), error);
    }
}
