/*
 * Describes one interest an installation follows, together with its JSON form.
 */
package com.melvonix.android.timeselfcare.framework.harbour.installation

import java.util.UUID

import org.json.JSONObject

// A Subscription connects an Installation to an interest.
data class Subscription(val subjectType: String, val subjectUuid: UUID, val related: String? = null) {

    fun toJson() : JSONObject {
        val data = JSONObject()

        data.put("interest_type",this.subjectType)
        // The UUID text is lowercased, as Installation does for its own uuid; related is omitted
        // when null.
        data.put("interest_uuid",this.subjectUuid.toString().lowercase())

        this.related?.let {
            data.put("related",it)
        }

        return data
    }
}
