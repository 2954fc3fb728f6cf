/*
 * Turns a failed request whose error message is a JSON body with a non-empty exceptionId into a
 * new ActionException built from that id and the first descArgs entry, and posts it to the
 * builder's listener on the main thread. getBaseUrl simply defers to the parent. Any other failure
 * is posted unchanged.
 */
package com.huawei.netopen.mobile.sdk.network.http.request;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.network.http.HttpJsonRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NOHttpJsonRequest extends HttpJsonRequest {
    private static final String logTag = XCHttpJsonRequest.class.getName();

    public NOHttpJsonRequest(HttpJsonRequestBuilder builder) {
        super(builder);
    }

    @Override
    protected String getBaseUrl() {
        return super.getBaseUrl();
    }

    @Override
    protected void deliverError(final ActionException error) {
        // The exception message may carry a JSON error body with exceptionId and descArgs
        String errorRes = error.getMessage();
        try {
            // A message that is not a JSON object throws JSONException, which is logged before
            // falling through to post the original error.
            JSONObject responseObj = new JSONObject(errorRes);
            if (responseObj.has("exceptionId")) {
                String exceptionId = responseObj.optString("exceptionId");
                if (!StringUtils.isEmpty(exceptionId)) {
                    String detailDesc = "";
                    JSONArray descArgs = responseObj.optJSONArray("descArgs");
                    // With descArgs missing or empty, the description stays empty and only the id
                    // is carried.
                    if (descArgs != null && descArgs.length() > 0) {
                        // Only the first argument is used as the description
                        detailDesc = descArgs.optString(0);
                    }
                    ActionException exceptionRes = new ActionException(exceptionId, detailDesc);
                    super.postMainThreadError(builder.getListener(), exceptionRes);
                    // Returning here keeps the original error from also being posted below.
                    return;
                }
            }
        } catch (JSONException converException) {
            Logger.error(logTag, "deliverError info = " + errorRes);
        }
        super.postMainThreadError(builder.getListener(), error);
    }
}
