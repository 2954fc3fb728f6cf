/*
 * Keeps an in-memory list of remote name/value settings. The list is seeded from a JSON cache in
 * SharedPreferences and replaced by a server fetch. refreshSettings first reloads the cache, then
 * asks HarbourRestClient for fresh settings; on success it swaps the list and writes it back to
 * the cache before notifying the listener. The getters read only the in-memory list, so they
 * return defaults until a refresh has populated it.
 */
package com.melvonix.android.timeselfcare.framework.harbour.settings

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.melvonix.android.timeselfcare.framework.harbour.HarbourRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import org.json.JSONArray

object HarbourSettingsController {

    /**
     * Shared by every caller of the object and replaced wholesale on each successful load, never
     * merged.
     */
    private var settings = ArrayList<RemoteSetting>()

    interface OnRefreshSettingsListener {
        fun onComplete(
                settings: ArrayList<RemoteSetting>,
                exception: Exception?
        )
    }

    //region Private Methods

    private fun cacheSettings(context: Context) {
        val settingsJson = JSONArray()
        for(setting in settings) {
            settingsJson.put(setting.toJson())
        }
        val settingsPrefs = context.getSharedPreferences("Harbour.Settings", Context.MODE_PRIVATE)
        // The whole list is stored as one JSON array string under "settings"; apply() writes it
        // asynchronously.
        settingsPrefs.edit().putString("settings", settingsJson.toString()).apply()
    }

    private fun loadCachedSettings(context: Context) {
        val settingsPrefs = context.getSharedPreferences("Harbour.Settings", Context.MODE_PRIVATE)
        // With no cached entry the current in-memory list is left as it is.
        if (settingsPrefs.contains("settings")) {
            settings.clear()
            val settingsString = settingsPrefs.getString("settings", "[]")

            val settingsJson = JSONArray(settingsString)
            for (i in 0 until settingsJson.length()) {
                val settingJson = settingsJson.optJSONObject(i)
                // optString yields an empty string for a missing key, so such entries are kept
                // with an empty name or value.
                val name: String? = settingJson.optString("name")
                val value: String? = settingJson.optString("value")

                if (name != null && value != null) {
                    val setting = RemoteSetting(name, value)
                    settings.add(setting)
                }
            }
        }
    }

    //endregion

    //region Public Methods

    fun refreshSettings(context: Context, listener: OnRefreshSettingsListener?) {
        loadCachedSettings(context)

        var packageName: String? = null
        try {
            // If the lookup fails, packageName stays null and is still passed to the client.
            packageName = context.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("harbour.Installation", "NameNotFoundException while attempting to get PackageInfo for ${context.packageName}")
        }

        HarbourRestClient.shared(context).refreshSettings(context, packageName, object : HarbourRestClient.ListRequestListener<RemoteSetting> {
            override fun onComplete(list: ArrayList<RemoteSetting>, error: JsonRequestError?) {
                // On error the previous list and cache are kept, yet the listener still gets the
                // client's list together with the error.
                if (error == null) {
                    settings.clear()
                    settings.addAll(list)
                    cacheSettings(context)
                }
                listener?.onComplete(list, error)
            }
        })
    }

    fun getStringValueOrDefault(name: String, defaultValue: String?): String? {
        // Takes the first setting whose name matches exactly and case-sensitively; later
        // duplicates are ignored.
        val setting = settings.find { it.name.equals(name) }
        return if (setting != null) {
            setting.value
        } else {
            defaultValue
        }
    }

    fun getIntValueOrDefault(name: String, defaultValue: Int?): Int? {
        val setting = settings.find { it.name.equals(name) }
        return if (setting != null) {
            // A non-numeric value falls back to the default, e.g. "12" gives 12 but "abc" gives
            // defaultValue.
            setting.value.toIntOrNull() ?: defaultValue
        } else {
            defaultValue
        }
    }

    //endregion
}
