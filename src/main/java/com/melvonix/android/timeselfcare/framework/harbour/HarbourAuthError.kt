/*
 * Turns a Harbour JSON error response into an AuthError that carries a code, a message and a
 * matching ErrorType.
 */
package com.melvonix.android.timeselfcare.framework.harbour

import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import org.json.JSONObject

class HarbourAuthError(jsonResponse: JSONObject) : AuthError(null) {
    var code: String = "UNKNOWN_ERROR"

    var errorJson: JSONObject? = null

    init {
        var json = jsonResponse
        // Accepts both a wrapped {"error": {...}} body and a flat one; the inner object is used
        // only when "error" actually holds an object.
        if (jsonResponse.has("error") && jsonResponse.optJSONObject("error") != null)
            json = jsonResponse.optJSONObject("error")
        errorJson = json
        code = json.optString("code") ?: "UNKNOWN_ERROR"
        val message = json.optString("message")
        determineErrorType(message ?: "")
        setMessage(message)
    }

    private fun determineErrorType(message: String) {
        // Any code not listed here, including an empty one from a response without a "code" field,
        // maps to ErrorType.UNKNOWN.
        when (code) {
            "IDENTITY_NOT_ACTIVATED" -> setErrorType(ErrorType.IDENTITY_NOT_ACTIVATED)
            "IDENTITY_TAKEN" -> setErrorType(ErrorType.IDENTITY_TAKEN)
            "INVALID_IDENTIFIER_OR_CHALLENGE" -> setErrorType(ErrorType.INVALID_CHALLENGE)
            "IDENTITY_NOT_FOUND" -> setErrorType(ErrorType.IDENTITY_NOT_FOUND)
            "INVALID_ACTIVATION_CODE" -> setErrorType(ErrorType.INVALID_ACTIVATION_CODE)
            else -> setErrorType(ErrorType.UNKNOWN)
        }
    }
}
