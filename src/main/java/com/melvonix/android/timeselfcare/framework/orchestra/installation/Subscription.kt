/*
 * Holds one interest subscription and turns it into the JSON object sent to the server, using the
 * keys interest_type, interest_uuid and the optional related.
 */
package com.melvonix.android.timeselfcare.framework.orchestra.installation

import java.util.UUID

import org.json.JSONObject

@Deprecated(message = "Use Subscription from com.melvonix.android.framework.harbour package instead.")
data class Subscription(
    val subjectType: String,
    val subjectUuid: UUID,
    val related: String? = null
) {
    /**
     * Compares the same three fields a data class would. For an object that is not a Subscription,
     * the call falls back to Any's reference equality, which gives false.
     */
    override fun equals(other: Any?): Boolean {
        (other as? Subscription)?.let {
            return it.subjectType == subjectType &&
                it.subjectUuid == subjectUuid &&
                it.related == related
        }
        return super.equals(other)
    }

    fun toJson(): JSONObject {
        val data = JSONObject()
        data.put("interest_type", subjectType)
        // UUID text is forced to lower case so that the same UUID always serializes identically.
        data.put("interest_uuid", subjectUuid.toString().lowercase())
        // When related is null, the key is left out entirely rather than being written as a JSON
        // null.
        related?.let { data.put("related", it) }
        return data
    }
}
