/*
 * Holds a profile identified by a fixed uuid plus an open map of detail values, serialises it to
 * JSON and sends it to the server. updateWithJson merges incoming keys into the map, toJson writes
 * the uuid and every stored detail, and save pushes the current state through the shared REST
 * client, passing only the error back to the caller.
 */
package com.melvonix.android.timeselfcare.framework.harbour.identity

import android.content.Context

import com.melvonix.android.timeselfcare.framework.authenticate.Person
import com.melvonix.android.timeselfcare.framework.harbour.HarbourRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

import java.util.UUID

import org.json.JSONObject

open class HarbourProfile(uuid: UUID): Person {
    val uuid = uuid
    private var details = HashMap<String, Any>()

    fun getDetail(key: String): Any? = details[key]

    /**
     * A null value deletes the key, so the map never holds nulls.
     */
    fun setDetail(key: String, value: Any?) {
        value.let {
            if (it == null)
                details.remove(key)
            else
                details[key] = it
        }
    }

    override fun toJson(): JSONObject {
        val json = JSONObject()
            .put("uuid", uuid.toString().lowercase())

        for (k in details.keys) {
            json.putOpt(k, details[k])
        }
        return json
    }

    override fun updateWithJson(jsonObject: JSONObject) {
        for (key in jsonObject.keys()) {
            // Null JSON values are skipped rather than clearing a detail, and keys absent from the
            // JSON stay untouched.
            if (jsonObject.isNull(key))
                continue

            val value = jsonObject.opt(key)
            details[key] = value
        }
    }

    fun save(context: Context, listener: HarbourRestClient.SimpleRequestListener? = null) {
        HarbourRestClient.shared(context).updateProfile(context, this, object : HarbourRestClient.ObjectRequestListener<HarbourProfile> {
            override fun onComplete(result: HarbourProfile?, error: JsonRequestError?) {
                listener?.onComplete(error)
            }
        })
    }
}
