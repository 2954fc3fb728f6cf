/*
 * Keeps a user's saved identities and cached profile in private shared preferences, and passes
 * identity and login actions on to HarbourRestClient. The controller is one instance for the whole
 * process, got through shared(). That call also stores the application context that the storage
 * and network methods read, so shared() must run before them. Identities are stored as a JSON
 * array under "identities", and the profile as a JSON object under "cachedProfile". Each network
 * method wraps the caller's listener in a REST listener and turns any JsonRequestError into an
 * AuthError through getAuthErrorFrom.
 */
package com.melvonix.android.timeselfcare.framework.harbour.identity

import android.annotation.SuppressLint
import android.content.Context
import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.Person
import com.melvonix.android.timeselfcare.framework.authenticate.ProfileProvider
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.harbour.HarbourAuthError
import com.melvonix.android.timeselfcare.framework.harbour.HarbourRestClient
import com.melvonix.android.timeselfcare.framework.harbour.installation.Installation
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 *
 * Handles the saved collection of [HarbourIdentity]s for a given user, and exposes an interface to
 * save identities to and retrieve identities from device storage.
 */
class HarbourIdentitiesController : ProfileProvider, IdentityDelegate<HarbourIdentity> {

    companion object {

        /**
         * Only the application context is kept here, so this static field lives as long as the app
         * does. Because it is lateinit, reading it before shared() has run throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        private lateinit var context: Context

        private var singleton: HarbourIdentitiesController? = null

        fun shared(context: Context): HarbourIdentitiesController {
            // The instance is made on the first call only, and later calls reuse it.
            if (singleton == null) {
                singleton = HarbourIdentitiesController()
            }
            // This runs on every call, so each caller replaces the stored context with its own
            // application context.
            this.context = context.applicationContext
            return singleton!!
        }
    }

    /**
     * Returns null in three cases: the error is null (the request succeeded), the error has no
     * response object, or the response is not a JSONObject (the ClassCastException is caught).
     * Otherwise it wraps the response body in a HarbourAuthError.
     */
    private fun getAuthErrorFrom(error: JsonRequestError?): AuthError? {
        try {
            val response: JSONObject? = error?.responseObject as JSONObject?
            response ?: return null
            return HarbourAuthError(response)
        } catch (e: ClassCastException) {
            return null
        }
    }

    override fun isIdentityTypeSupported(type: IdentityType) : Boolean {
        // Only USERPASS, EMAIL and SOCIAL are accepted, and every other type gives false.
        when(type) {
            IdentityType.USERPASS,
            IdentityType.EMAIL,
            IdentityType.SOCIAL
                -> return true
            else -> return false
        }
    }

    // Persistent Storage
    override fun getSavedIdentities(): List<HarbourIdentity> {
        val preferences = context.getSharedPreferences("com.melvonix.harbour", Context.MODE_PRIVATE)
        val retVal: MutableList<HarbourIdentity> = mutableListOf()
        // When nothing has been saved yet the key is absent, the let block is skipped, and an
        // empty list is returned.
        val identitiesString = preferences.getString("identities", null)
        identitiesString?.let {
            // A stored string that is not a valid JSON array makes this constructor throw
            // JSONException, which is not caught here.
            val identitiesList = JSONArray(identitiesString)
            for (i in 0 until identitiesList.length()) {
                // Entries that are not JSON objects, or that have no "type" key, become null and
                // are skipped.
                val json = identitiesList.optJSONObject(i)?.run {
                    if (has("type") && optString("type") != null)
                        this
                    else
                        null
                }
                json?.let {
                    // The stored type is upper-cased and matched to a constant name, so "email"
                    // becomes EMAIL. A name that matches no constant makes valueOf throw
                    // IllegalArgumentException.
                    val type : IdentityType = IdentityType.valueOf(json.optString("type").uppercase())
                    val identity: HarbourIdentity = HarbourIdentity(type)
                    // The current user's profile is attached only if it is a HarbourProfile.
                    // Otherwise null is passed.
                    identity.updateWithJson(json = json, profile = AuthUser.current()?.profile as? HarbourProfile)
                    retVal.add(identity)
                }
            }
        }
        return retVal
    }

    /**
     * Replaces the whole stored array instead of merging with it. Identities whose toJson()
     * returns null are dropped, and an empty list stores an empty array. apply() writes in the
     * background.
     */
    override fun saveIdentities(identities: List<HarbourIdentity>) {
        val allIdentities = JSONArray()
        for (identity: HarbourIdentity in identities) {
            identity.toJson()?.let { allIdentities.put(it) }
        }
        context.getSharedPreferences("com.melvonix.harbour", Context.MODE_PRIVATE)
            .edit()
            .putString("identities", allIdentities.toString())
            .apply()
    }

    // Identity Actions (non-auth)
    override fun updateIdentity(
        identity: HarbourIdentity,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener) { }

    override fun addIdentity(
        identity: HarbourIdentity,
        user: AuthUser<*>,
        login: Boolean,
        listener: IdentityDelegate.CompletionListener) {
        val restClient : HarbourRestClient = HarbourRestClient.shared(context)
        restClient.addIdentity(context, identity, user, login, object :
            HarbourRestClient.ObjectRequestListener<AuthSession> {
            override fun onComplete(result: AuthSession?, error: JsonRequestError?) {
                // The returned AuthSession is thrown away, so the caller learns only whether the
                // request failed.
                listener.onComplete(getAuthErrorFrom(error))
            }

        })
    }

    override fun activateIdentity(
        identity: HarbourIdentity,
        activationCode: String,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener) {
        val restClient : HarbourRestClient = HarbourRestClient.shared(context)
        restClient.activateIdentity(context, identity, activationCode, object :
            HarbourRestClient.SimpleRequestListener {
            override fun onComplete(error: JsonRequestError?) {
                listener.onComplete(getAuthErrorFrom(error))
            }
        })
    }

    override fun verifyIdentity(
        identity: HarbourIdentity,
        challenge: String,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener) { }

    override fun resendActivationCode(
        identity: HarbourIdentity,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener) {
        val restClient : HarbourRestClient = HarbourRestClient.shared(context)
        restClient.resendActivationCode(context, identity, object :
            HarbourRestClient.SimpleRequestListener {
            override fun onComplete(error: JsonRequestError?) {
                listener.onComplete(getAuthErrorFrom(error))
            }
        })
    }

    override fun changeChallengeForIdentity(
        identity: HarbourIdentity,
        fromChallenge: String,
        toChallenge: String,
        invalidateSessions: Boolean,
        listener: IdentityDelegate.CompletionListener) {
        val restClient : HarbourRestClient = HarbourRestClient.shared(context)
        // invalidateSessions is passed on to the REST client unchanged. The old and new challenge
        // strings are not checked here.
        restClient.changeChallenge(context, identity, fromChallenge, toChallenge, invalidateSessions, object :
            HarbourRestClient.SimpleRequestListener {
            override fun onComplete(error: JsonRequestError?) {
                listener.onComplete(getAuthErrorFrom(error))
            }
        })
    }

    override fun resendChallengeForIdentity(
        identity: HarbourIdentity,
        listener: IdentityDelegate.CompletionListener) { }

    override fun resetChallenge(
        identifier: String,
        identityType: IdentityType,
        listener: IdentityDelegate.CompletionListener) {
        val restClient : HarbourRestClient = HarbourRestClient.shared(context)
        // Unlike the other actions, this one works from a bare identifier and its type, without an
        // identity object or user.
        restClient.resetChallenge(context, identifier, identityType, object :
            HarbourRestClient.SimpleRequestListener {
            override fun onComplete(error: JsonRequestError?) {
                listener.onComplete(getAuthErrorFrom(error))
            }
        })
    }

    // Auth Actions
    override fun loginWithIdentity(identity: HarbourIdentity, listener: IdentityDelegate.LoginListener) {
        val restClient : HarbourRestClient = HarbourRestClient.shared(context)
        restClient.loginWithIdentity(context, identity, object :
            HarbourRestClient.ObjectRequestListener<AuthSession> {
            override fun onComplete(result: AuthSession?, error: JsonRequestError?) {
               // Both the session and the translated error reach the caller, so on success the
               // listener gets a session and a null error.
               listener.onComplete(result, getAuthErrorFrom(error))
            }
        })
    }


    // Profile
    override fun getCachedProfile(): Person? {
        val preferences = context.getSharedPreferences("com.melvonix.harbour", Context.MODE_PRIVATE)
        val profileJSONString = preferences.getString("cachedProfile", null)
        // The return inside run leaves getCachedProfile itself, so the final return null is
        // reached only when no profile string is stored.
        profileJSONString?.run {
            val profileJSON : JSONObject = JSONObject(profileJSONString)
            // If the "uuid" value is missing or not in UUID form, fromString throws
            // IllegalArgumentException.
            val uuid : UUID = UUID.fromString(profileJSON.optString("uuid"))
            var profile: HarbourProfile = HarbourProfile(uuid)
            profile.updateWithJson(profileJSON)
            return profile
        }
        return null
    }

    override fun clearProfile() {
        // The installation is unlinked from the profile before the cached copy is removed. Saved
        // identities are left untouched.
        val installation = Installation.current(context)
        installation.unlinkProfile(context)

        val preferences = context.getSharedPreferences("com.melvonix.harbour", Context.MODE_PRIVATE)
        preferences.edit().remove("cachedProfile").apply()
    }

    override fun onUpdateProfile(person: Person) {
        // Overwrites "cachedProfile" with this person's JSON. getCachedProfile later reads it back
        // as a HarbourProfile whatever the Person type was, so the JSON must contain a "uuid" key.
        val profile = person.toJson()
        context.getSharedPreferences("com.melvonix.harbour", Context.MODE_PRIVATE)
            .edit()
            .putString("cachedProfile", profile.toString())
            .apply()
    }
}
