package com.melvonix.android.timeselfcare.framework.orchestra.settings

import org.json.JSONObject

/**
 * One named setting of the server's settings list; toJson is the form that the settings cache
 * stores and reads back (name, value).
 */
data class Setting(val name: String, val value: String) {
    fun toJson(): JSONObject = JSONObject().put("name", name).put("value", value)
}
