package com.melvonix.android.timeselfcare.framework.volley

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser

/**
 * A specialized request to download any content using Volley framework.
 *
 * This class extends [Request] and is designed to handle the download of binary data.
 * It uses a listener to deliver the response and does not parse the data, returning it
 * directly in byte array format.
 *
 * @constructor Creates an instance of [DownloadRequest] with specific parameters.
 * @param method The HTTP method used for the request (default is GET).
 * @param url The URL endpoint for the request.
 * @param listener The listener to handle the successful response.
 * @param errorListener The listener to handle errors during the request.
 */
class DownloadRequest(
    method: Int = Request.Method.GET,
    url: String,
    private val listener: Response.Listener<ByteArray>,
    errorListener: Response.ErrorListener
) : Request<ByteArray>(method, url, errorListener) {

    /**
     * Constructor initialize.
     * Configures the request to be non-cacheable.
     */
    init {
        // Disable local caching for this request.
        setShouldCache(false)
    }

    /**
     * Delivers the network response to the provided listener.
     *
     * This method is invoked when the response is successfully received.
     * It forwards the response as a byte array to the listener.
     *
     * @param response The response data as a byte array.
     */
    override fun deliverResponse(response: ByteArray) {
        // Volley calls this on its delivery thread, which is the main thread by default, so the
        // listener can update views. The whole body arrives as one byte array held in memory. An
        // empty body gives an empty array or null, depending on what Volley put in response.data.
        listener.onResponse(response) // Calls the success callback of the listener.
    }

    /**
     * Parses the raw network response into the desired format.
     *
     * In this implementation, no parsing is necessary since the response data is returned as
     * a byte array in its raw form.
     * The cache headers from the response are parsed using [HttpHeaderParser.parseCacheHeaders].
     *
     * @param response The raw network response to be parsed.
     * @return A [Response] containing the byte array and parsed cache entry.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<ByteArray> {
        // Wraps the response data in a success response object.
        return Response.success(
            response.data, // The raw data of the response.
            HttpHeaderParser.parseCacheHeaders(response) // Parses the caching headers if available.
        )
    }
}
