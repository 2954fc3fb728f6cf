/*
 * Volley request that delivers a response body as raw bytes to a listener and keeps the response
 * headers for callers to read afterwards.
 */
package com.melvonix.android.timeselfcare.data.api

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

class DownloadRequest(method: Int = Request.Method.GET,
                      mUrl: String,
                      private val mListener: Response.Listener<ByteArray>,
                      errorListener: Response.ErrorListener,
                      params: HashMap<String, String>? = null) : Request<ByteArray>(method, mUrl, errorListener)
{
    init {
        // Caching is off, so each download goes to the network.
        setShouldCache(false)
    }

    var responseHeaders: Map<String, String>? = null

    override fun deliverResponse(response: ByteArray) {
        mListener.onResponse(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> {
        // Headers are saved during parsing, before deliverResponse hands the bytes to mListener.
        this.responseHeaders = response.headers
        return Response.success(response.data,
                HttpHeaderParser.parseCacheHeaders(response))
    }
}
