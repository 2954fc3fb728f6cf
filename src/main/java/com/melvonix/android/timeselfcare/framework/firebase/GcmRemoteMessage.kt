/*
 * Wraps one push message as a title, body, random uuid, timestamp, optional read time and a map of
 * data entries whose values parse as JSON objects. It is built either from a RemoteMessage or from
 * JSON in the shape toJson writes, and dates go to and from strings through the UTC extensions
 * using DATETIME_FORMAT.
 */
package com.melvonix.android.timeselfcare.framework.firebase

import com.melvonix.android.timeselfcare.framework.extensions.UTCStringWithFormat
import com.melvonix.android.timeselfcare.framework.extensions.toUTCDate
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class GcmRemoteMessage(var title: String? = null, var body: String? = null) {

    val uuid = UUID.randomUUID()

    var timestamp = Date()
    private val additionalPayload: HashMap<String, JSONObject> = HashMap()
    var readAt: Date? = null
    /**
     * A message counts as read exactly when readAt has been set.
     */
    val hasRead: Boolean
        get() {
            return readAt != null
        }

    constructor(remoteMessage: RemoteMessage) : this() {
        // We have to send either 'notification' or just send the `message` in the 'data'.
        // If it's only the `data`, we have to manually choose the keys of the objects in the
        // additional payload to be excluded that are visible to the user.
        title = remoteMessage.notification?.title ?: remoteMessage.data?.get("title")
        // Notification fields win; otherwise the data map is tried, with "message" as the last
        // fallback for the body.
        body = remoteMessage.notification?.body ?: remoteMessage.data?.get("body") ?: remoteMessage.data?.get("message")
        val data = remoteMessage.data ?: return
        for (key in data.keys) {
            // Skips the keys already used as title or body so that visible text stays out of the
            // additional payload.
            if (RESERVED_KEYS.contains(key)) {
                continue
            }
            try {
                // A null value becomes "" and fails to parse, as do plain strings like "42", so
                // only JSON-object values are kept.
                val obj = JSONObject(data[key] ?: "")

                additionalPayload[key] = obj
            } catch (e: JSONException) {
                // Ignore since they're probably just normal K-V pairs.
            }
        }
    }
    constructor(jsonObject: JSONObject) : this(jsonObject.optString("title"), jsonObject.optString("body")) {
        val timestampString = jsonObject.optString("timestamp")
        // A missing or unparseable timestamp falls back to the time of construction.
        timestamp = timestampString.toUTCDate(GcmRemoteMessage.DATETIME_FORMAT) ?: Date()

        val readAtString = jsonObject.optString("read_at")
        readAt = readAtString?.toUTCDate(GcmRemoteMessage.DATETIME_FORMAT)
        val additionalPayloadJSON = jsonObject.optJSONObject("data") ?: return

        val keys = additionalPayloadJSON.keys()
        for (key in keys) {
            try {
                // Entries under "data" that are not JSON objects are dropped.
                additionalPayload[key] = additionalPayloadJSON.getJSONObject(key)
            } catch (e: JSONException) {
                // Ignore
            }
        }
    }
    fun getPayload(key: String): JSONObject? {
        return additionalPayload[key]
    }
    fun toJson(): JSONObject {
        val obj = JSONObject()
        // With org.json, putting a null value removes the key, so "read_at" is absent while the
        // message is unread.
        obj.put("uuid", uuid.toString().lowercase())
                .put("title", title)
                .put("body", body)
                .put("timestamp", timestamp.UTCStringWithFormat(DATETIME_FORMAT))
                .put("read_at", readAt?.UTCStringWithFormat(DATETIME_FORMAT))
        val payload = JSONObject()
        if (additionalPayload.isNotEmpty()) {
            for (key in ArrayList(additionalPayload.keys)) {
                payload.put(key, additionalPayload[key])
            }
        }

        // "data" is always written, as an empty object when there is no payload.
        obj.put("data", payload)
        return obj
    }

    private companion object {
        @Deprecated("")
        const val DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        val RESERVED_KEYS = arrayListOf("title", "body", "message")
    }
}
