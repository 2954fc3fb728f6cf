/*
 * Volley request that sends a string body and parses the reply into a JSONArray or JSONObject.
 * When the body is a JSON object with a non-empty "action" field, the constructor starts an
 * ApiTrace named after it. The trace is stopped with the status code in parseNetworkResponse on a
 * response, or in parseNetworkError on failure. Caller headers are merged as in getHeaders, and
 * status codes above 400 are reported through AppLog.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.melvonix.android.timeselfcare.commonlib.AppLog;
import com.melvonix.android.timeselfcare.commonlib.utils.ApiTrace;
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Custom JSON Request to turn response object into JSON Object
public class JsonRequest extends com.android.volley.toolbox.JsonRequest {
	private 			Map<String, String> 		mAdditionalHeaders;
	private ApiTrace apiTrace = null;
	private String action = "";
	public JsonRequest(int method, String url, Map<String, String> additional_headers, String requestBody, 
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, requestBody, listener, errorListener);
		mAdditionalHeaders = additional_headers;
		// A body that is not a JSON object throws here, is printed, and leaves the request
		// untraced with an empty action.
		if (requestBody != null) {
			try {
				JSONObject jsonObject = new JSONObject(requestBody);
				this.action = jsonObject.optString("action");
				// optString returns an empty string when "action" is missing, so no trace is
				// created.
				if (!this.action.isEmpty()) {
					apiTrace = PerformanceTraceManager.newApiTrace(this.action);
					if (apiTrace != null) {
						apiTrace.start();
					}
				} else {
					apiTrace = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected Response parseNetworkResponse(NetworkResponse response) {
		try {
			trace408(response);
			if(apiTrace != null) {
				apiTrace.putAttr("statusCode",String.valueOf(response.statusCode));
				apiTrace.stop();
			}
			// The charset comes from the Content-Type header, falling back to PROTOCOL_CHARSET.
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			// An empty response body is delivered as null
			if (jsonString.length() > 0) {
				// Only the first character is checked; a body beginning with whitespace goes to
				// the JSONObject path.
				if (jsonString.charAt(0) == '[') {
					return Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
				} else {
					return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
				}
			} else {
				return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
			}
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}
	
	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		// The status attribute is recorded only when the error carries a response, but the trace
		// is stopped either way, e.g. on a timeout.
		if (volleyError != null && volleyError.networkResponse != null) {
			trace408(volleyError.networkResponse);
			if (apiTrace != null) {
				apiTrace.putAttr("statusCode", String.valueOf(volleyError.networkResponse.statusCode));
			}
		}
		if (apiTrace != null) {
			apiTrace.stop();
		}
		return super.parseNetworkError(volleyError);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Caller headers go in first and superclass headers overwrite them on a shared key.
		Map<String, String> rval = new HashMap<String, String>();
		if(mAdditionalHeaders!=null && mAdditionalHeaders.size()>0)
			rval.putAll(mAdditionalHeaders);
		Map<String, String> superHeaders = super.getHeaders();
		if(superHeaders!=null)
			rval.putAll(superHeaders);
		return rval;
	}

	// Reports any status code above 400 together with the action and response body
	private void trace408(NetworkResponse response) {
		try {
			// A 400 itself is not reported, while 401 and above are. The body is decoded as UTF-8
			// whatever the response charset.
			if (response.statusCode > 400) {
				AppLog.ex("Trace408" , new RuntimeException(String.format("status code: %d detected, action:%s, response:%s", response.statusCode, this.action, new String(response.data, StandardCharsets.UTF_8))));
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
