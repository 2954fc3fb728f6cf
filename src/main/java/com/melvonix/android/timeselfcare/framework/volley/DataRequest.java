/*
 * Volley request that delivers the raw response body as bytes, with the cache headers parsed from
 * the response. Caller-supplied headers are merged with the superclass headers in getHeaders. The
 * parsed body goes to the listener given at construction.
 */
package com.melvonix.android.timeselfcare.framework.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

public class DataRequest extends Request<byte[]> {
	private Map<String, String> mAdditionalHeaders;
	private final Response.Listener<byte[]> mListener;
	
	public DataRequest(int method, String url, Map<String, String> additional_headers, 
						Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mAdditionalHeaders = additional_headers;
		mListener = listener;
	}

	@Override
	protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		// 2xx and 3xx status codes count as success
		boolean isSucceed = 
				(int)(response.statusCode/200.0F)==1 
				|| (int)(response.statusCode/300.0F)==1;
		// On success the body is returned with Volley cache metadata parsed from the headers;
		// otherwise the VolleyError wraps the whole response, so the error listener can still read
		// its status and body.
		if(isSucceed) 
			return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
		else
			return Response.error(new VolleyError(response));
	}

	@Override
	protected void deliverResponse(byte[] response) {
		// A null listener drops the body silently.
		if(mListener!=null)
			mListener.onResponse(response);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Additional headers are copied first and the superclass headers second, so when both have
		// the same key the superclass value wins.
		Map<String, String> rval = new HashMap<String, String>();
		if(mAdditionalHeaders!=null && mAdditionalHeaders.size()>0)
			rval.putAll(mAdditionalHeaders);
		Map<String, String> superHeaders = super.getHeaders();
		if(superHeaders!=null)
			rval.putAll(superHeaders);
		return rval;
	}

}
