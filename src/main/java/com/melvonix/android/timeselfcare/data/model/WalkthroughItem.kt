/*
 * Describes one walkthrough step; only the description comes from JSON, while uuid and
 * coverImageResource keep their defaults.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import java.util.UUID

import org.json.JSONObject

data class WalkthroughItem(
    var uuid: UUID = UUID.randomUUID(),
    var description: String? = null,
    var coverImageResource: Int? = null
) {
    /**
     * Each item gets a fresh random uuid, so items parsed from identical JSON do not compare
     * equal.
     */
    constructor(jsonObject: JSONObject): this() {
        this.updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        this.description = jsonObject.optNullableString("description")
    }
}
