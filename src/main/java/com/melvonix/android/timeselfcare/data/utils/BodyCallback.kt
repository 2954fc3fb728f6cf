/*
 * Bridges an OkHttp asynchronous call into a suspended coroutine. The callback resumes the given
 * continuation with the response body text, or with null after passing any IOException to the
 * optional handler.
 */
package com.melvonix.android.timeselfcare.data.utils

import java.io.IOException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BodyCallback(private val exp: ((Exception) -> Unit)?, private val cont: Continuation<String?>
): Callback {
    override fun onFailure(call: Call, e: IOException) {
        exp?.invoke(e)

        cont.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val text = try {
            // Reading the body can itself throw IOException; that case also resumes with null, so
            // the caller never stays suspended.
            response.body?.string()
        } catch (e: IOException) {
            exp?.invoke(e)
            null
        }
        cont.resume(text)
    }
}
