/*
 * Connects the app's identity and profile interfaces to the Orchestra backend. Network operations
 * such as adding, activating and logging in are passed to the shared OrchestraRestClient. Each of
 * their callbacks turns a JsonRequestError into an AuthError through getAuthErrorFrom before
 * calling the caller's listener. Saved identities and the cached profile are kept as JSON strings
 * in the private "com.melvonix.orchestra" shared preferences, under "identities" and
 * "cachedProfile". Callers obtain the instance through shared(context), which must run first
 * because it is the only place the lateinit context is set.
 */
package com.melvonix.android.timeselfcare.framework.orchestra.identity

import android.content.Context

import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.Person
import com.melvonix.android.timeselfcare.framework.authenticate.ProfileProvider
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraAuthError
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

import java.util.Locale
import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

class IdentitiesController: ProfileProvider, IdentityDelegate<OrchestraIdentity> {

    /**
     * Returns null in three cases: error is null, its responseObject is null, or responseObject is
     * not a JSONObject. In the third case the cast throws ClassCastException, which is caught
     * below. The `?: return null` inside the constructor call returns from the whole function, so
     * OrchestraAuthError is never built without a JSON object.
     */
    fun getAuthErrorFrom(error: JsonRequestError?): AuthError? {
        return try {
            val jsonObject = error?.responseObject as JSONObject?

            OrchestraAuthError(jsonObject ?: return null)
        } catch (e: ClassCastException) {
            null
        }
    }
    
    /**
     * Only USERPASS and EMAIL are accepted; any other IdentityType reports false.
     */
    override fun isIdentityTypeSupported(type: IdentityType): Boolean {
        return when (type) {
            IdentityType.USERPASS, IdentityType.EMAIL -> true
            else -> false
        }
    }

    /**
     * Rebuilds the list written by saveIdentities and returns an empty list when the "identities"
     * key is absent. A malformed stored string makes the JSONArray constructor throw
     * JSONException.
     */
    override fun getSavedIdentities(): MutableList<OrchestraIdentity> {

        val sharedPreferences = context.getSharedPreferences("com.melvonix.orchestra", Context.MODE_PRIVATE)

        val identities = mutableListOf<OrchestraIdentity>()

        sharedPreferences.getString("identities", null)?.let {
            val json = JSONArray(it)

            // For an empty array this range is 0..-1, so the loop body never runs.
            for (i in 0..json.length() - 1) {
                // optJSONObject yields null for entries that are not objects, so those entries are
                // skipped.
                json.optJSONObject(i)?.let { jo ->
                    var here: JSONObject? = jo
                    // Only entries with a "type" key are kept. Any other entry has here set to
                    // null and is skipped below.
                    if (jo.has("type") && jo.optString("type") != null) {
                    } else {
                        here = null
                    }

                    if (here != null) {
                        // The stored type is matched case-insensitively, so "email" becomes
                        // "EMAIL" and then IdentityType.EMAIL. Locale.ROOT stops locale-specific
                        // case rules from changing letters. A name that matches no enum constant
                        // makes valueOf throw IllegalArgumentException.
                        val type = IdentityType.valueOf(here.optString("type").uppercase(Locale.ROOT))
                        val identity = OrchestraIdentity(type)

                        // The current user's profile is used only if it is an OrchestraProfile;
                        // otherwise null is passed to updateWithJson.
                        val authUser: AuthUser<*>? = AuthUser.current()
                        val profile: OrchestraProfile? = authUser?.profile as? OrchestraProfile

                        identity.updateWithJson(here, profile)
                        identities.add(identity)
                    }
                }
            }
        }
        return identities
    }

    /**
     * Replaces the whole stored array. Identities whose toJson returns null are left out, so they
     * will not come back from getSavedIdentities. apply() writes the change in the background.
     */
    override fun saveIdentities(identities: MutableList<OrchestraIdentity>) {
        val json = JSONArray()
        identities.forEach { it.toJson()?.let { identityJson -> json.put(identityJson) } }

        val sharedPreferences = context.getSharedPreferences("com.melvonix.orchestra", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("identities", json.toString()).apply()
    }

    /**
     * The AuthSession returned by the client is dropped here; the listener receives only the
     * mapped error.
     */
    override fun addIdentity(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        login: Boolean,
        listener: IdentityDelegate.CompletionListener
    ) {

        val rest = OrchestraRestClient.shared(context)

        rest.addIdentity(context, identity, user, login, object : OrchestraRestClient.ObjectRequestListener<AuthSession?> {

                override fun onComplete(data: AuthSession?, error: JsonRequestError?) {
                    listener.onComplete(getAuthErrorFrom(error))
                }
        })
    }

    /**
     * Only the identity and the activation code go to the client; the user argument is not passed
     * on.
     */
    override fun activateIdentity(
        identity: OrchestraIdentity,
        activationCode: String,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener
    ) {
        val rest = OrchestraRestClient.shared(context)

        rest.activateIdentity(context, identity, activationCode, object : OrchestraRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    listener.onComplete(getAuthErrorFrom(error))
                }
            })
    }

    override fun verifyIdentity(
        identity: OrchestraIdentity,
        challenge: String,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener
    ) {
    }

    override fun updateIdentity(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener
    ) {
    }

    override fun resendActivationCode(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener
    ) {
    }

    /**
     * Passes both challenges and the invalidateSessions flag to the client, then reports the
     * mapped error.
     */
    override fun changeChallengeForIdentity(
        identity: OrchestraIdentity,
        fromChallenge: String,
        toChallenge: String,
        invalidateSessions: Boolean,
        listener: IdentityDelegate.CompletionListener
    ) {
        val rest = OrchestraRestClient.shared(context)

        rest.changeChallenge(context, identity, fromChallenge, toChallenge, invalidateSessions, object : OrchestraRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    listener.onComplete(getAuthErrorFrom(error))
                }
            })
    }

    override fun resendChallengeForIdentity(
        identity: OrchestraIdentity,
        listener: IdentityDelegate.CompletionListener
    ) {
    }

    /**
     * Works from a raw identifier and identity type rather than an OrchestraIdentity.
     */
    override fun resetChallenge(
        identifier: String,
        identityType: IdentityType,
        listener: IdentityDelegate.CompletionListener
    ) {
        val rest = OrchestraRestClient.shared(context)

        rest.resetChallenge(context, identifier, identityType, object : OrchestraRestClient.SimpleRequestListener {
                override fun onComplete(error: JsonRequestError?) {
                    listener.onComplete(getAuthErrorFrom(error))
                }
            })
    }

    /**
     * Unlike addIdentity, this passes the returned session on to the listener together with the
     * mapped error.
     */
    override fun loginWithIdentity(
        identity: OrchestraIdentity,
        listener: IdentityDelegate.LoginListener
    ) {
        val rest = OrchestraRestClient.shared(context)

        rest.loginWithIdentity(context, identity, object : OrchestraRestClient.ObjectRequestListener<AuthSession?> {
                override fun onComplete(data: AuthSession?, error: JsonRequestError?) {
                    listener.onComplete(data, getAuthErrorFrom(error))
                }
            })
    }

    /**
     * Reads back the JSON written by onUpdateProfile. The profile is built from its stored "uuid"
     * and then filled from the same object; it returns null when nothing is cached.
     */
    override fun getCachedProfile(): Person? {
        val sharedPreferences = context.getSharedPreferences("com.melvonix.orchestra", Context.MODE_PRIVATE)

        sharedPreferences.getString("cachedProfile", null)?.let {
            val cachedProfileJson = JSONObject(it)
            val profile = OrchestraProfile(UUID.fromString(cachedProfileJson.optString("uuid")))
            profile.updateWithJson(cachedProfileJson)

            return profile
        }
        return null
    }

    /**
     * Unlinks the profile from the current installation, then removes the cached profile; the
     * saved identities stay in place.
     */
    override fun clearProfile() {
        val installation = Installation.current(context)
        installation.unlinkProfile(context)

        val sharedPreferences = context.getSharedPreferences("com.melvonix.orchestra", Context.MODE_PRIVATE)
        sharedPreferences.edit().remove("cachedProfile").apply()
    }

    /**
     * Overwrites any earlier cached profile with the person's JSON.
     */
    override fun onUpdateProfile(person: Person) {
        val json: JSONObject = person.toJson()
        val sharedPreferences = context.getSharedPreferences("com.melvonix.orchestra", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("cachedProfile", json.toString()).apply()
    }

    companion object {

        /**
         * Created on the first call to shared and reused after that.
         */
        private var singleton: IdentitiesController? = null

        /**
         * Reading this before shared has been called throws UninitializedPropertyAccessException.
         */
        private lateinit var context: Context

        /**
         * The instance is created once, but every call replaces the stored context with the
         * application context of the latest caller.
         */
        fun shared(context: Context): IdentitiesController {
            if (singleton == null) {
                singleton = IdentitiesController()
            }
            Companion.context = context.applicationContext // Holding the application context avoids leaking an activity
            return singleton!!
        }
    }
}
