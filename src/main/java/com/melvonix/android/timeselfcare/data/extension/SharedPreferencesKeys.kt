/*
 * Holds the preference key for the selected API environment name.
 */
package com.melvonix.android.timeselfcare.data.extension

object SharedPreferencesKeys {
    const val API_ENVIRONMENT = "environment"
}
