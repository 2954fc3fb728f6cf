/*
 * Keeps one process-wide list of name/value settings, filled by a remote fetch and mirrored to
 * private shared preferences so that a later start can read it back. refreshSettings first reloads
 * the cached copy and then asks OrchestraRestClient for fresh settings. On success it replaces the
 * list and caches it again before the caller's listener runs. The lookup methods read only the
 * in-memory list, so they return defaults until a load or a refresh has filled it.
 */
package com.melvonix.android.timeselfcare.framework.orchestra.settings

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import org.json.JSONArray

@Deprecated("Use HarbourSettingsController from com.melvonix.android.framework.harbour package instead.")
object SettingsController {
    private val TAG = "SettingsController"

    /**
     * Shared mutable list that both lookups read and that the load and refresh paths replace as a
     * whole; lookups use the first entry with a matching name.
     */
    internal val settings = arrayListOf<Setting>()

    interface OnRefreshSettingsListener {
        fun onComplete(settings: ArrayList<Setting>, exception: Exception?)
    }

    /**
     * Serialises each setting through toJson into one JSON array and stores it as a string under
     * the key the loader reads; apply writes it asynchronously.
     */
    internal fun cacheSettings(context: Context) {
        val jsonArray = JSONArray()
        for (setting in settings) {
            jsonArray.put(setting.toJson())
        }
        context.getSharedPreferences("Orchestra.Settings", Context.MODE_PRIVATE)
                .edit().putString("settings", jsonArray.toString())
                .apply()
    }

    private fun loadCachedSettings(context: Context) {
        AppLog.d(TAG, "loadCachedSettings: start")
        val sharedPrefs = context.getSharedPreferences("Orchestra.Settings", Context.MODE_PRIVATE)
        // Without a stored key, the current list is left as it is rather than emptied.
        if (sharedPrefs.contains("settings")) {
            settings.clear()
            val settingsJson = sharedPrefs.getString("settings", "[]")
            val jsonArray = JSONArray(settingsJson)
            for (i in 0..jsonArray.length() - 1) {
                val jsonObject = jsonArray.optJSONObject(i)
                val name = jsonObject.optString("name")
                val value = jsonObject.optString("value")
                if (name != null && value != null) {
                    settings.add(Setting(name, value))
                }
            }
        }
        AppLog.d(TAG, "loadCachedSettings: end")
    }

    fun refreshSettings(context: Context, listener: OnRefreshSettingsListener?) {
        AppLog.d(TAG, "refreshSettings: ")
        loadCachedSettings(context)
        // Stays null if the package lookup fails, and null is then passed to the request.
        var packageName: String? = null
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageName = packageInfo.packageName
        } catch (e1: PackageManager.NameNotFoundException) {
            Log.e("orchestra.Installation", "NameNotFoundException while attempting to get PackageInfo for ${context.packageName}")
        }

        try {
            OrchestraRestClient.shared(context).refreshSettings(context, packageName, object : OrchestraRestClient.ListRequestListener<Setting> {
                override fun onComplete(list: ArrayList<Setting>, error: JsonRequestError?) {
                    // Only a successful response replaces and re-caches the list; on error the old
                    // values stay, though the listener still gets the returned list with the
                    // error.
                    if (error == null) {
                        settings.clear()
                        settings.addAll(list)
                        cacheSettings(context)
                    }
                    listener?.onComplete(list, error)
                }
            })
        } catch (e: Exception) {
            AppLog.e(TAG, "refreshSettings: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }

    fun getStringValueOrDefault(name: String, defaultValue: String?): String? {
        val setting = settings.find {
            it.name.equals(name, ignoreCase = false)
        }
        setting?.let {
            return it.value
        }
        return defaultValue
    }

    /**
     * Example: a stored value "12" yields 12, while "abc" or a missing name yields defaultValue.
     */
    fun getIntValueOrDefault(name: String, defaultValue: Int?): Int? {
        settings.find {
            it.name.equals(name, ignoreCase = false)
        }?.let {
            it.value.toIntOrNull()?.let {val_int: Int -> return val_int }
        }
        return defaultValue
    }

}
