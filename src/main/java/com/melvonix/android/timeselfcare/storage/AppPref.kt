/*
 * Keeps small app settings in one private SharedPreferences store: update-prompt and notice
 * versions, maintenance state, permission-asked markers, guest wifi duration, the current user,
 * and chat sessions and the profile stored as Gson JSON strings. init must run first, because the
 * other public methods read the lateinit preferences field. Writes use apply(), so later reads in
 * the same process see the new value while the disk write finishes in the background. Some flags
 * are stored as whether a key exists rather than as a boolean value.
 */
package com.melvonix.android.timeselfcare.storage

import android.content.Context
import android.content.SharedPreferences
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.livechat.UserSession
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object AppPref{

    private const val NAME = "appPreference"
    private const val MODE = Context.MODE_PRIVATE

    private val TAG = AppPref::class.java.simpleName


    /**
     * Reading this before init throws UninitializedPropertyAccessException, so any getter or
     * setter called before init fails.
     */
    private lateinit var preferences: SharedPreferences

    // private variables
    private val APP_VERSION_LAST_CHECK = "lastVersionCheck"
    private val APP_VERSION_DO_NO_ASK_MINOR_FLAG = "doNoAskMinorFlag"
    private val APP_VERSION_DO_NO_ASK_MINOR_VERSION = "doNotAskMinorVersion"
    private val LAST_APP_VERSION = "app_version"
    private val LATEST_NOTICE_VERSION = "latest_notice_version"
    private val MAINTENANCE_PASSWORD = "maintenane_pwd"
    private val MAINTENANCE_MODE_OVERRIDE = "maintenance_mode_override"
    private val LAST_GUEST_WIFI_DURATION = "nce_guest_wifi_last_set_duration"
    private val PERMISSION_ASKED_PREFIX = "permission_asked_"
    private val SHOWN_NCE_BINDING_WALKTHROUGH = "shown_nce_binding_walkthrough"
    private val NCE_APP_PROFILE = "nce_app_profile"
    private val NCE_IS_USING_HUAWEI_DEVICE = "nce_is_using_huawei_dev"
    private val FRESHCHAT_SESSION_LIST = "freshchat_session_list"
    private val FRESHCHAT_CUR_SESSION = "freshchat_cur_session"


    private val CURRENT_ACC_READINESS = "current_acc_readiness"
    private val USER = "user"

    /**
     * Calling this again swaps in the store returned for this Context; values already written stay
     * under the same file name.
     */
    fun init(context: android.content.Context){
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Returns 0 when no check has been recorded yet.
     */
    fun getLastVersionCheck(): Long{
        return preferences.getLong(APP_VERSION_LAST_CHECK, 0)
    }

    fun setLastVersionCheck(time: Long){
        val editor = preferences.edit()
        editor.putLong(APP_VERSION_LAST_CHECK, time)
        editor.apply()
    }

    /**
     * The flag and its version are written together, so the flag only counts for that one minor
     * version; a call with another version replaces both.
     */
    fun setDoNotAsk(minorVersion: Int, doNoAsk: Boolean){
        val editor = preferences.edit()
        editor.putInt(APP_VERSION_DO_NO_ASK_MINOR_VERSION, minorVersion)
        editor.putBoolean(APP_VERSION_DO_NO_ASK_MINOR_FLAG, doNoAsk)
        AppLog.d(TAG,"setDoNotAsk: minorVersion:$minorVersion, doNotAsk:$doNoAsk")
        editor.apply()
    }

    /**
     * After setDoNotAsk(3, true), this returns true for 3 but false for 4, because the stored
     * version no longer matches.
     */
    fun isDoNotAskAgain(minorVersion: Int): Boolean{
        if(preferences.contains(APP_VERSION_DO_NO_ASK_MINOR_VERSION)){
            if(preferences.getInt(APP_VERSION_DO_NO_ASK_MINOR_VERSION, 0) == minorVersion){
                return preferences.getBoolean(APP_VERSION_DO_NO_ASK_MINOR_FLAG, false)
            }
        }
        return false
    }

    /**
     * The TypeToken keeps the List<UserSession> element type for Gson, since the generic type is
     * erased at runtime. Returns an empty list when nothing is stored; a stored string that Gson
     * cannot parse throws out of this method.
     */
    fun getFreshChatSessionList(): List<UserSession> {
        var sessionList: List<UserSession> = emptyList()

        val json: String? = preferences.getString(FRESHCHAT_SESSION_LIST, null)
        if (json != null) {
            val type = object : TypeToken<List<UserSession>>() {}.type
            sessionList = Gson().fromJson<List<UserSession>>(json, type)
        }
        return sessionList
    }

    /**
     * Uses the same list type as the getter so the JSON reads back in the same shape.
     */
    fun setFreshChatSessionList(list: List<UserSession>) {
        val type = object : TypeToken<List<UserSession>>() {}.type
        val json = Gson().toJson(list, type)
        try {
            val editor = preferences.edit()
            editor.putString(FRESHCHAT_SESSION_LIST, json)
            editor.apply()
        } catch (ex: java.lang.Exception) {
            AppLog.e(TAG, "freshChatSessionList: exception - ${ex.message}")
        }
    }

    /**
     * When no key is stored, json is null, and Gson's fromJson returns null for null input, so the
     * result is null.
     */
    fun getFreshChatCurSession(): UserSession? {
        val json: String? = preferences.getString(FRESHCHAT_CUR_SESSION, null)
        return Gson().fromJson(json, UserSession::class.java)
    }

    /**
     * A null session is written as the JSON text "null", which the getter reads back as null.
     */
    fun setFreshChatCurSession(session: UserSession?) {
        val json = Gson().toJson(session, UserSession::class.java)
        val editor = preferences.edit()
        editor.putString(FRESHCHAT_CUR_SESSION, json)
        editor.apply()
    }

    /**
     * The key's presence is the flag; the setter removes the key for false instead of storing
     * false.
     */
    fun getShownNceBinding(): Boolean {
        return preferences.contains(SHOWN_NCE_BINDING_WALKTHROUGH)
    }

    fun setShownNceBinding(state: Boolean) {
        if(state){
            val editor = preferences.edit()
            editor.putBoolean(SHOWN_NCE_BINDING_WALKTHROUGH, true)
            editor.apply()
        }else{
            val editor = preferences.edit()
            editor.remove(SHOWN_NCE_BINDING_WALKTHROUGH)
            editor.apply()
        }
    }

    /**
     * Returns null when the key is missing or Gson cannot parse the stored JSON, so callers never
     * see a parse exception.
     */
    fun getNceProfile(): NceAppProfile? {
        if(preferences.contains(NCE_APP_PROFILE)) {
            var json: String? = preferences.getString(NCE_APP_PROFILE, null)
            if(json != null){
                try{
                    return Gson().fromJson(json, NceAppProfile::class.java)
                }catch (ex: Exception) {
                    return null
                }
            }
        }
        return null
    }

    /**
     * A null profile removes the stored JSON; otherwise the profile is serialized with Gson and
     * errors are only logged.
     */
    fun setNceProfile(profile: NceAppProfile?){
        if(profile != null) {
            try {
                val editor = preferences.edit()
                editor.putString(NCE_APP_PROFILE, Gson().toJson(profile))
                editor.apply()
            }catch (e: Exception) {
                AppLog.e(TAG,"ncePrifleSet: exception, ${e.message}")
            }
        }
        else{
            val editor = preferences.edit()
            editor.remove(NCE_APP_PROFILE)
            editor.apply()
        }
    }

    /**
     * Each permission gets its own key; for example, permName "CAMERA" checks whether
     * "permission_asked_CAMERA" exists.
     */
    fun isPermissionAsked(permName: String): Boolean{
        return preferences.contains("${PERMISSION_ASKED_PREFIX}${permName}")
    }

    /**
     * False removes the key, so isPermissionAsked reports false again.
     */
    fun setPermissionAsked(permName: String, status: Boolean) {
        if(status){
            val editor = preferences.edit()
            editor.putBoolean("${PERMISSION_ASKED_PREFIX}${permName}", true)
            editor.apply()
        }else{
            val editor = preferences.edit()
            editor.remove("${PERMISSION_ASKED_PREFIX}${permName}")
            editor.apply()
        }
    }

    fun setLastGuestWifiDuration(duraMin: Int){
        val editor = preferences.edit()
        editor.putInt(LAST_GUEST_WIFI_DURATION, duraMin)
        editor.apply()
    }

    /**
     * Returns 0 if no duration has been saved.
     */
    fun getLastGuestWifiDuration(): Int{
        return preferences.getInt(LAST_GUEST_WIFI_DURATION, 0)
    }

    /**
     * Defaults to false when the override was never set.
     */
    fun isMaintenanceOverrided(): Boolean{
        return preferences.getBoolean(MAINTENANCE_MODE_OVERRIDE, false)
    }

    fun setMaintenanceOverrided(state: Boolean){
        val editor = preferences.edit()
        editor.putBoolean(MAINTENANCE_MODE_OVERRIDE, state)
        editor.apply()
    }

    /**
     * Returns an empty string when no version has been stored.
     */
    fun getAppVersion(): String{
        return "${preferences.getString(LAST_APP_VERSION, "")}"
    }

    fun setAppVersion(version: String){
        val editor = preferences.edit()
        editor.putString(LAST_APP_VERSION, version)
        editor.apply()
    }

    /**
     * Checks the notice version and records it in one call. With nothing stored, the default is
     * -1, so hasNoticeVersion(5) stores 5 and returns false, and the next call with 5 returns
     * true.
     */
    fun hasNoticeVersion(ver: Int): Boolean{
        if(preferences.getInt(LATEST_NOTICE_VERSION, -1) == ver){
            return true
        }else {
            val editor = preferences.edit()
            editor.putInt(LATEST_NOTICE_VERSION, ver)
            editor.apply()
        }
        return false
    }

    fun getMaintenancePassword(): String?{
        return preferences.getString(MAINTENANCE_PASSWORD, null)
    }

    /**
     * Passing null to putString has the same effect as removing the key, so a null password clears
     * it.
     */
    fun setMaintenancePassword(pwd: String?){
        val editor = preferences.edit()
        editor.putString(MAINTENANCE_PASSWORD, pwd)
        editor.apply()
    }

    /**
     * Returns 0 when no readiness value has been stored.
     */
    fun getCurrentAccountReadiness(): Int{
        return preferences.getInt(CURRENT_ACC_READINESS, 0)
    }

    fun setCurrentAccountReadiness(acc: Int) {
        val editor = preferences.edit()
        editor.putInt(CURRENT_ACC_READINESS, acc)
        editor.apply()
    }


    /**
     * When no user is stored, the username from the database's last session is stored and
     * returned. If that lookup also gives null, putString(null) removes the key, so the database
     * is queried again on the next call. The query runs on the caller's thread.
     */
    fun getUser(): String? {
        var user =  preferences.getString(USER, null)
        if (user == null) {
            val profile = MyDb.singleton().SessionDao().getLastSession()
            user = profile?.username
            val editor = preferences.edit()
            editor.putString(USER, user)
            editor.apply()
        }

        return user
    }

    /**
     * A null user removes the stored name, so the next getUser call looks it up from the database
     * again.
     */
    fun setUser(user: String?) {
        try {
            if (user == null) {
                val editor = preferences.edit()
                editor.remove(USER)
                editor.apply()
            } else {
                val editor = preferences.edit()
                editor.putString(USER, user)
                editor.apply()
            }
        }catch (e: Exception){
            AppLog.e(TAG, "Preference-NceProfile: exception: ${e.message}")
            AppLog.ex(TAG, e)
        }
    }
}
