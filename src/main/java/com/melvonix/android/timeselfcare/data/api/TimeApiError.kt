/*
 * Turns a failed request into an Error whose message prefers the server's own text. The
 * constructor wraps the RequestError in JsonRequestError and reads a JSON response body. Without
 * such a body, a NoConnectionError gets a localized no-connection message; in any other case,
 * message falls back to the wrapped error's message.
 */
package com.melvonix.android.timeselfcare.data.api

import android.content.Context

import com.android.volley.NoConnectionError
import com.android.volley.VolleyError
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import com.melvonix.android.timeselfcare.framework.volley.RequestError

import org.json.JSONObject

class TimeApiError(val context: Context, error: RequestError) : Error(error.message)
{
    override val message: String?
        get() = errorMessage ?: super.message

    private var errorType: ErrorType = ErrorType.OTHER
    private var errorMessage: String? = null

    enum class ErrorType {
        NO_CONNECTION,
        OTHER
    }

    init {
        val jsonRequestError = JsonRequestError(error)
        val volleyError: VolleyError? = jsonRequestError.rootError
        when (val responseObject = jsonRequestError.responseObject) {
            is JSONObject -> {
                //        {"error": "message"}
                val errorString = responseObject.optString("error", null)
                if (errorString != null) {
                    errorMessage = errorString
                }
                //        {"error": {"message":"message"}}
                val errorObject = responseObject.optJSONObject("error")
                if (errorObject != null) {
                    errorMessage = errorObject.optString("message")
                }
            }
            else -> when (volleyError) {
                is NoConnectionError -> {
                    errorType = ErrorType.NO_CONNECTION
                    errorMessage = context.getString(R.string.error_no_connection_simple)
                }
            }
        }
    }
}
