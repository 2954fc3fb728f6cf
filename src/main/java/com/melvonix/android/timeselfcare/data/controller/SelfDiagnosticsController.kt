/*
 * Singleton that serves as the authentication framework's identity delegate and also holds the
 * app's current profile and account. On first access it turns the signed-in user's orchestra
 * profile into a Profile through ProfileDataController. Saved identities are stored as one JSON
 * array string in shared preferences. Login and sign-up go through TimeSelfCareRestClient, which
 * wraps any JsonRequestError in an AuthError before calling the caller's listener. Assigning
 * currentAccount pushes the new value to the registered listeners, and self-diagnostic requests
 * are handed straight to the rest client.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import android.content.SharedPreferences

import com.melvonix.android.timeselfcare.data.api.TimeAuthError
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityType
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraIdentity
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraProfile
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

import java.util.ArrayList
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONObject

object SelfDiagnosticsController : IdentityDelegate<OrchestraIdentity> {
    interface Listener {
        /**
         * The body is empty by default, so an implementer overrides only the callbacks it cares
         * about.
         */
        fun onCurrentAccountChanged(account: Account?) {
        }
    }

    var profile: Profile? = null
    private val listeners: MutableList<Listener> = ArrayList()

    private var timerTask: TimerTask? = null

    /**
     * Runs once, on the object's first access; if the current user's profile is missing or is not
     * an OrchestraProfile, profile stays null.
     */
    init {
        val personProfile = AuthUser.current().profile
        if (personProfile != null && personProfile is OrchestraProfile) {
            this.profile = convertOrchestraProfile(personProfile)
        }
    }

    /**
     * Wraps the profile's JSON in a one-element array and feeds it to ProfileDataController, then
     * reads it back by username. The String cast throws if the "username" detail is absent or not
     * a String, and the !! throws if the lookup finds nothing.
     */
    private fun convertOrchestraProfile(orchestraProfile: OrchestraProfile): Profile {
        val profilesJsonArray = JSONArray()
        profilesJsonArray.put(orchestraProfile.toJson())
        ProfileDataController.processResponse(profilesJsonArray)
        return ProfileDataController.getProfileByUsername(orchestraProfile.getDetail("username") as String)!!
    }

    fun performSelfDiagnostics(
        action: String,
        account: Account,
        context: Context,
        listener: TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject>,
        mockTestCase: String? = null
    ) {
        // Arguments pass through unchanged; a null mockTestCase is forwarded as null, and results
        // arrive only on the given listener.
        TimeSelfCareRestClient.shared(context).performSelfDiagnostics(action, account, listener, mockTestCase)
    }

    /**
     * Both overloads map a null error to a null AuthError, so callers can forward the result
     * directly, with null meaning success. A non-null error is wrapped using the framework's
     * context.
     */
    private fun getAuthError(error: JsonRequestError?): AuthError? {
        return error?.let { TimeAuthError(
            AuthFramework.shared().context,
            it
        ) }
    }

    private fun getAuthError(error: Error?): AuthError? {
        return error?.let { TimeAuthError(
            AuthFramework.shared().context,
            it
        ) }
    }

    // Listeners are notified on every assignment, even when the account is unchanged
    var currentAccount: Account? = null
        set(account) {
            // The field is set before notifying, so a listener that reads currentAccount during
            // its callback sees the new value.
            field = account
            for (listener in listeners) {
                listener.onCurrentAccountChanged(account)
            }
        }


    override fun isIdentityTypeSupported(type: IdentityType): Boolean {
        // Only username/password identities are accepted; every other type returns false.
        return type == IdentityType.USERPASS
    }

    override fun getSavedIdentities(): List<OrchestraIdentity> {
        val identities: MutableList<OrchestraIdentity> =
            ArrayList()
        val preferences: SharedPreferences = AuthFramework.shared().context
            .getSharedPreferences("com.melvonix.android.timeselfcare", 0)
        // A missing key yields null here, and the method then returns an empty list.
        val savedIdentifiers = preferences.getString("identities", null)
        if (savedIdentifiers != null) {
            // Throws JSONException if the stored string is not a valid JSON array.
            val identitiesJson = JSONArray(savedIdentifiers)
            for (i in 0 until identitiesJson.length()) {
                val identityJson: JSONObject? = identitiesJson.optJSONObject(i)
                // Array entries that are not objects, or that lack a "type", are skipped rather
                // than failing the whole load.
                if (identityJson != null) {
                    val type = if (identityJson.has("type") && identityJson.optString("type") != null) {
                        identityJson.optString("type")
                    } else {
                        null
                    }
                    if (type != null) {
                        // The stored type is matched case-insensitively, so "userpass" becomes
                        // USERPASS; an unknown name makes valueOf throw IllegalArgumentException.
                        val identityType = IdentityType.valueOf(type.uppercase())
                        val identity = OrchestraIdentity(identityType)
                        // Evaluates to null when the current user's profile is not an
                        // OrchestraProfile, and is then passed on as null.
                        val profile =
                            AuthUser.current()?.profile as? OrchestraProfile
                        identity.updateWithJson(identityJson, profile)
                        identities.add(identity)
                    }
                }
            }
        }
        return identities
    }

    override fun saveIdentities(identities: List<OrchestraIdentity>) {
        // Replaces the whole stored array each time; identities whose toJson returns null are
        // dropped.
        val identitiesJson = JSONArray()
        for (identity in identities) {
            val identityJson: JSONObject? = identity.toJson()
            if (identityJson != null) {
                identitiesJson.put(identityJson)
            }
        }
        // Uses the same preferences name and key that getSavedIdentities reads, so a save followed
        // by a load round-trips. apply writes asynchronously.
        AuthFramework.shared()
            .context
            .getSharedPreferences("com.melvonix.android.timeselfcare", 0)
            .edit()
            .putString("identities", identitiesJson.toString())
            .apply()
    }

    override fun addIdentity(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        login: Boolean,
        listener: IdentityDelegate.CompletionListener
    ) {
        val profile: OrchestraProfile? = user.profile as? OrchestraProfile
        // Expects the account number as a String detail; it is then sent as the phone number for
        // sign-up.
        val phoneNo: String? = profile?.getDetail("account_no") as? String

        if (phoneNo == null) {
            // Without an account number, the listener receives an error at once and no request is
            // made.
            listener.onComplete(AuthError("Invalid account number."))
            return
        }

        TimeSelfCareRestClient.shared(AuthFramework.shared().context).signUpWithIdentity(
            identity, user, phoneNo,
            object : OrchestraRestClient.ObjectRequestListener<AuthSession> {
                override fun onComplete(result: AuthSession?, error: JsonRequestError?) {
                    // The returned session is discarded; only the wrapped error reaches the
                    // listener.
                    listener.onComplete(getAuthError(error))
                }
            })
    }

    /**
     * Returns without contacting the server or calling the listener.
     */
    override fun activateIdentity(
        identity: OrchestraIdentity,
        activationCode: String,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener
    ) {
        // Do nothing
    }

    override fun changeChallengeForIdentity(
        identity: OrchestraIdentity,
        fromChallenge: String,
        toChallenge: String,
        invalidateSessions: Boolean,
        listener: IdentityDelegate.CompletionListener
    ) {
        // Do nothing
    }

    /**
     * Returns without calling the listener.
     */
    override fun resendActivationCode(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener
    ) {
    }

    override fun resendChallengeForIdentity(
        identity: OrchestraIdentity,
        listener: IdentityDelegate.CompletionListener
    ) {
    }

    override fun resetChallenge(
        identifier: String,
        identityType: IdentityType,
        listener: IdentityDelegate.CompletionListener
    ) {
    }

    override fun loginWithIdentity(
        identity: OrchestraIdentity,
        listener: IdentityDelegate.LoginListener
    ) {
        // Uses the current user, not a passed-in user, and forwards both the session and the
        // wrapped error to the listener.
        TimeSelfCareRestClient.shared(AuthFramework.shared().context).loginWithIdentity(
            identity,
            AuthUser.current(),
            object : OrchestraRestClient.ObjectRequestListener<AuthSession> {
                override fun onComplete(result: AuthSession?, error: JsonRequestError?) {
                    listener.onComplete(result, getAuthError(error))
                }
            })

    }

    override fun updateIdentity(
        identity: OrchestraIdentity,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener
    ) {
        // Do nothing
    }

    override fun verifyIdentity(
        identity: OrchestraIdentity,
        challenge: String,
        user: AuthUser<*>,
        listener: IdentityDelegate.CompletionListener
    ) {
    }
}
