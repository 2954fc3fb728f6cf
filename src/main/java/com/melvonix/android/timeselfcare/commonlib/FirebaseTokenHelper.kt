/*
 * Turns the callback-based Firebase messaging token and installation ID lookups into suspend
 * functions. Each call suspends until its success or failure listener resumes it, after logging
 * the outcome through AppLog, with the value or with null.
 */
package com.melvonix.android.timeselfcare.commonlib

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Helper class to get Firebase ID and token
 */
object FirebaseTokenHelper {

    private const val TAG = "FirebaseTokenHelper"

    public suspend fun getToken(): String? = suspendCoroutine { cont ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { value ->
                AppLog.d(TAG, "getToken: success value=$value")
                cont.resume(value)
            }
            .addOnFailureListener {
                AppLog.e(TAG, "getToken: failure -> null")
                // Failure resumes with null instead of throwing, so callers see a missing token as
                // null.
                cont.resume(null)
            }
    }

    public suspend fun getId(): String? = suspendCoroutine { cont ->
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener { value: String? ->
                AppLog.d(TAG, "getId: sucess value=$value")
                cont.resume(value)
            }
            .addOnFailureListener {
                AppLog.e(TAG, "getId: failure -> null")
                // Same null-on-failure rule as getToken.
                cont.resume(null)
            }

    }
}
