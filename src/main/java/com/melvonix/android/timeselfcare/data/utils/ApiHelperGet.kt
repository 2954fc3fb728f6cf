/*
 * Fetches a URL's body through getBody and turns any Exception into a null result.
 */
package com.melvonix.android.timeselfcare.data.utils

internal suspend fun ApiHelper.getJob(url: String) : String? {
    return try {
        getBody(url, null, true)
    } catch (ex: Exception) {
        null
    }
}
