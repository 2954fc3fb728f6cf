/*
 * Holds a profile as a UUID plus a free-form map of details. The details are written flat into
 * JSON next to "uuid" and merged back from server JSON. save sends the profile through the shared
 * OrchestraRestClient and reports only the error to the caller.
 */
package com.melvonix.android.timeselfcare.framework.orchestra.identity

import android.content.Context
import com.melvonix.android.timeselfcare.framework.authenticate.Person
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import org.json.JSONObject
import java.util.UUID

open class OrchestraProfile(val uuid: UUID): Person
{
    private var details = hashMapOf<String, Any>()

    fun getDetail(key: String): Any?
    {
        return this.details[key]
    }

    // Passing null deletes the key instead of storing it, so the map never holds null values.
    fun setDetail(key: String, value: Any?)
    {
        if (value == null)
        {
            this.details.remove(key)
        }
        else
        {
            this.details[key] = value
        }
    }

    override fun toJson(): JSONObject
    {
        val json = JSONObject().put("uuid", this.uuid.toString().lowercase())

        for (key in this.details.keys)
        {
            json.putOpt(key, this.details[key])
        }

        return json
    }

    // Merges rather than replaces: keys that are absent from the input, or null in it, keep their
    // current values.
    override fun updateWithJson(jsonObject: JSONObject)
    {
        jsonObject.keys().forEach { key ->
            if (!jsonObject.isNull(key))
            {
                this.details[key] = jsonObject.opt(key)
            }
        }
    }

    fun save(context: Context, listener: OrchestraRestClient.SimpleRequestListener? = null)
    {
        OrchestraRestClient.shared(context).updateProfile(context, this, object: OrchestraRestClient.ObjectRequestListener<OrchestraProfile>
        {
            override fun onComplete(result: OrchestraProfile?, error: JsonRequestError?)
            {
                // The returned profile is discarded, so this object is not updated from the
                // server's reply.
                listener?.onComplete(error)
            }
        })
    }

}
