/*
 * Version data read from remote config JSON; @Keep keeps property names intact so Gson can match
 * them to JSON keys.
 */
package com.melvonix.android.timeselfcare.remoteconfig

import androidx.annotation.Keep

@Keep
data class Versions(
    val latest: Int,
    val major: Int,
    val major_title: String,
    val major_text: String,
    val minor: Int,
    val minor_title: String,
    val minor_text: String,
    val grace_period: Int,
    val app_store: String,
    val url: String,
    val url_app: String
)
