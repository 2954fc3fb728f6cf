/*
 * Helpers that read optional values from a JSONObject and turn missing, blank, literal "null" or
 * NaN values into Kotlin nulls, with the UUID and string readers built on optNullableString.
 */
package com.melvonix.android.timeselfcare.framework.extensions

import java.util.UUID

import org.json.JSONObject

fun JSONObject.optNullableUUID(key: String = "uuid"): UUID? {
    return try {
        // A missing key becomes the empty fallback, which UUID.fromString rejects, so absent and
        // malformed ids both end as a printed stack trace and null.
        getStringWithFallback(key).let {
            UUID.fromString(it)
        }
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
}

fun JSONObject.getStringWithFallback(key: String, fallbackString: String = ""): String {
    return optNullableString(key) ?: fallbackString
}

fun JSONObject.optNullableString(key: String): String? {
    return optString(key).run {
        // A value that is exactly the text "null" also maps to null.
        if (isBlank() || this == "null") null else this
    }
}

fun JSONObject.optNullableDouble(key: String): Double? {
    return optDouble(key).run {
        // optDouble gives NaN for a missing or non-numeric value, and equals treats NaN as equal
        // to itself.
        if (this.equals(Double.NaN)) null else this
    }
}
