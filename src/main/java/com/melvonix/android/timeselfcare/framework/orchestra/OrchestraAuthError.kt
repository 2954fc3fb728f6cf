/*
 * Turns an Orchestra JSON error response into an AuthError. It unwraps a nested "error" object
 * when present and keeps that object and its "code". It then maps the code to an ErrorType and
 * sets the message.
 */
package com.melvonix.android.timeselfcare.framework.orchestra

import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import org.json.JSONObject

class OrchestraAuthError(jsonResponse: JSONObject) : AuthError(null) {

    var code: String = "UNKNOWN_ERROR"
    var errorJson: JSONObject? = null

    init {
        var response = jsonResponse
        code = "UNKNOWN_ERROR"
        // If "error" is absent or not an object, for example a plain string, the top-level
        // response is used instead.
        if (response.has("error") && response.optJSONObject("error") != null) {
            response = response.optJSONObject("error")!!
        }
        errorJson = response
        code = response.optString("code") ?: "UNKNOWN_ERROR"

        val message: String? = response.optString("message")
        determineErrorType(message ?: "")

        setMessage(message)

    }

    private fun determineErrorType(message: String) {

        // Codes are matched exactly; any other code, including the UNKNOWN_ERROR default, maps to
        // ErrorType.UNKNOWN.
        val error: ErrorType = when (code) {
            "INVALID_IDENTIFIER_OR_CHALLENGE" -> ErrorType.INVALID_CHALLENGE
            "IDENTITY_NOT_FOUND" -> ErrorType.IDENTITY_NOT_FOUND
            "IDENTITY_NOT_ACTIVATED" -> ErrorType.IDENTITY_NOT_ACTIVATED
            "IDENTITY_TAKEN" -> ErrorType.IDENTITY_TAKEN
            "INVALID_ACTIVATION_CODE" -> ErrorType.INVALID_ACTIVATION_CODE
            else -> ErrorType.UNKNOWN
        }

        setErrorType(error)
    }
}
