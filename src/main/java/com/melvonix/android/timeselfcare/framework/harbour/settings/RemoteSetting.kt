package com.melvonix.android.timeselfcare.framework.harbour.settings

import org.json.JSONObject

/**
 * One named setting of the server's settings list; toJson is the form that the settings cache
 * stores and reads back (name, value).
 */
data class RemoteSetting(val name: String, val value: String) {
    fun toJson(): JSONObject = JSONObject().put("name", name).put("value", value)
}
