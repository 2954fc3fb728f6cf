/*
 * Forwards the url, the payload and the exception callback to ApiHelper.getBody, with its flag
 * argument set to false.
 */
package com.melvonix.android.timeselfcare.data.utils

// Returns null when the request throws.
internal suspend fun postBody(
    url: String,
    jsonPayload: String,
    exception: (Exception) -> Unit
) : String? {
    return try {
        ApiHelper.getBody(url, jsonPayload, false, exception)
    } catch (exc: Exception) {
        null
    }
}
