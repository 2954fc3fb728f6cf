/*
 * Builds an AuthError with a context-aware message and error type. The Error-based constructor
 * delegates with no JsonRequestError and then sets the message from the Error, so its type stays
 * whatever AuthError already holds, or UNKNOWN. The main constructor replaces the message for a
 * NoConnectionError and sets INVALID_CHALLENGE when the original message contains the
 * account-missing text.
 */
package com.melvonix.android.timeselfcare.data.api

import android.content.Context

import com.android.volley.NoConnectionError
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

class TimeAuthError : AuthError
{
    val context: Context

    constructor(context: Context, error: Error?) : this(context, null as JsonRequestError?) {
        setMessage(error?.message)
    }
    constructor(context: Context, jsonRequestError: JsonRequestError?) : super(jsonRequestError?.message)
    {
        this.context = context
        if (jsonRequestError?.rootError is NoConnectionError) {
            setMessage(context.getString(R.string.error_no_connection_simple))
        }

        AppLog.d(TAG, "init: ApiServer.isStaging=${ApiServer.isStaging} ApiServer.environment=${ApiServer.environment}")
        // The test uses the original message, so the no-connection replacement above does not
        // affect it.
        val isInvalidChallenge = (jsonRequestError?.message ?: "").contains("Your account does not exist.")
        val errorType = when(isInvalidChallenge) {
            true -> ErrorType.INVALID_CHALLENGE
            false -> this.errorType ?: ErrorType.UNKNOWN
        }
        this.errorType = errorType
    }

    companion object {
        private val TAG = TimeAuthError::class.java.simpleName
    }

}
