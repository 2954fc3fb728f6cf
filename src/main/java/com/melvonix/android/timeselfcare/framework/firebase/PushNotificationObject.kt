/*
 * Represents a push notification as a title, body, timestamp, read flag and an optional keyed JSON
 * payload, and converts it to and from JSON through JsonRecord. The JSON constructor and toJson
 * use the same field names, with the payload kept as a nested object beside its key.
 */
package com.melvonix.android.timeselfcare.framework.firebase

import android.text.TextUtils
import com.melvonix.android.timeselfcare.framework.volley.JsonRecord
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

@Deprecated("Use com.apptivtylab.android.framework.firebase.GcmRemoteMessage instead")
class PushNotificationObject() : JsonRecord() {
    var title: String = ""
    var body: String = ""
    var timeStamp: Date = Date()
    var isRead: Boolean = false
    var payload: Pair<String, JSONObject>? = null

    interface PayloadType {
        val key: String
    }

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this() {
        title = jsonObject.optString("title")
        body = jsonObject.optString("body")
        isRead = jsonObject.optBoolean("isRead")
        // A missing, zero or negative timeStamp keeps the creation time set by the default Date().
        if (jsonObject.optLong("timeStamp") > 0)
            timeStamp = Date(jsonObject.optLong("timeStamp"))
        // The payload is read only when present: optString turns a nested object into its text,
        // which JSONObject then parses again, and malformed text throws JSONException out of the
        // constructor.
        if (!TextUtils.isEmpty(jsonObject.optString("payload"))) {
            val payloadJson = JSONObject(jsonObject.optString("payload"))
            val payloadKey = jsonObject.optString("payloadKey")
            payload = Pair(payloadKey, payloadJson)
        }

    }

    override fun toJson(): JSONObject? {
        val json = JSONObject()

        try {
            json.put("title", title)
            json.put("body", body)
            json.put("timeStamp", timeStamp.time)
            // With no payload, putting a null value removes the key, so payloadKey and payload are
            // left out instead of being stored as null.
            json.put("payloadKey", payload?.first)
            json.put("payload", payload?.second)
            json.put("isRead", isRead)
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }

        return json
    }
}
