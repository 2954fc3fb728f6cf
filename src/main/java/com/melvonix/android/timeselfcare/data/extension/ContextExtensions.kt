/*
 * Stores the selected API environment name in a shared-preferences file and mirrors each choice
 * into ApiServer's isStaging and environment fields. Each setter saves with apply(), which writes
 * to disk asynchronously, and then updates ApiServer at once. Reads fall back to "production" when
 * nothing is stored.
 */
package com.melvonix.android.timeselfcare.data.extension

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.ApiServer

val Context.isStagingEnvironment: Boolean
    get() {
        val mPref = getSharedPreferences("com.melvonix.android.timeselfcare", 0)
        val environment = mPref.getString(SharedPreferencesKeys.API_ENVIRONMENT, "production")
        // True for any stored value other than "production" and "relay2". For example,
        // "development" and "staging" both give true, matching the isStaging value their setters
        // assign.
        return environment != "production" &&
        environment != "relay2"
    }

val Context.environment: String
    get() = getSharedPreferences("com.melvonix.android.timeselfcare", 0).getString(SharedPreferencesKeys.API_ENVIRONMENT, "production")!!

fun Context.setDevEnvironment() {
    getSharedPreferences("com.melvonix.android.timeselfcare", 0).edit().putString(SharedPreferencesKeys.API_ENVIRONMENT, "development").apply()
    ApiServer.isStaging = true
    ApiServer.environment = "development"
}

fun Context.setStagingEnvironment() {
    getSharedPreferences("com.melvonix.android.timeselfcare", 0).edit().putString(SharedPreferencesKeys.API_ENVIRONMENT, "staging").apply()
    ApiServer.isStaging = true
    ApiServer.environment = "staging"
}

fun Context.setProductionEnvironment() {
    getSharedPreferences("com.melvonix.android.timeselfcare", 0).edit().putString(SharedPreferencesKeys.API_ENVIRONMENT, "production").apply()
    ApiServer.isStaging = false
    ApiServer.environment = "production"
}

fun Context.setRelay2Environment() {
    getSharedPreferences("com.melvonix.android.timeselfcare", 0).edit().putString(SharedPreferencesKeys.API_ENVIRONMENT, "relay2").apply()
    ApiServer.isStaging = false
    ApiServer.environment = "relay2"
}
