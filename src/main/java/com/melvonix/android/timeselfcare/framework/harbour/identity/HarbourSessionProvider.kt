/*
 * Supplies authentication sessions for the Harbour backend: it can create anonymous sessions
 * through the shared REST client, keeps the current session as a string in private shared
 * preferences, and clears it on logout. Server failures reach callers as a HarbourAuthError built
 * from the error's response JSON, or as null when none can be built. When anonymous sessions are
 * disabled, creation answers with neither a session nor an error.
 */
package com.melvonix.android.timeselfcare.framework.harbour.identity

import android.content.Context
import android.util.Log

import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.SessionProvider
import com.melvonix.android.timeselfcare.framework.harbour.HarbourAuthError
import com.melvonix.android.timeselfcare.framework.harbour.HarbourRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

import org.json.JSONObject

class HarbourSessionProvider(context: Context, enableAnonymousSessions: Boolean, enableAutomaticSession: Boolean): SessionProvider {

    /**
     * The application context is kept so the provider does not hold on to an activity.
     */
    private val context = context.applicationContext
    private val isAnonymousSessionsEnabled = enableAnonymousSessions
    private val enableAutomaticSession = enableAutomaticSession

    override fun isAutomaticSessionEnabled(): Boolean = enableAutomaticSession

    override fun createSession(listener: SessionProvider.CompletionListener) {
        // The listener gets (null, null) at once and no request is sent.
        if (!isAnonymousSessionsEnabled) {
            listener.onComplete(null, null)
            return
        }

        HarbourRestClient.shared(this.context).createAnonymousSession(context, object : HarbourRestClient.ObjectRequestListener<AuthSession> {
            override fun onComplete(result: AuthSession?, error: JsonRequestError?) {
                listener.onComplete(result, getErrorFrom(error))
            }
        })
    }

    override fun getCachedSession(): AuthSession? {
        val prefs = context.getSharedPreferences("com.melvonix.harbour", Context.MODE_PRIVATE)
        // A missing key and an empty stored string both mean no cached session.
        val storedSession = prefs.getString("session", null)?: return null
        if (storedSession.isEmpty())
            return null

        return AuthSession(storedSession.toByteArray())
    }

    override fun cacheSession(session: AuthSession) {
        val prefs = context.getSharedPreferences("com.melvonix.harbour", Context.MODE_PRIVATE)
        // The bytes become a String with the default charset here and go back through toByteArray
        // in getCachedSession, so both directions must keep using the same charset.
        prefs.edit()
            .putString("session", String(session.bytes))
            .apply()
    }

    override fun deleteSession(listener: SessionProvider.CompletionListener) {
        // The local copy is removed before the logout request, so the cached session is gone
        // whatever the server answers, and the listener always receives a null session.
        context.getSharedPreferences("com.melvonix.harbour", Context.MODE_PRIVATE)
            .edit()
            .remove("session")
            .apply()

        HarbourRestClient.shared(context).logout(context, object : HarbourRestClient.SimpleRequestListener {
            override fun onComplete(error: JsonRequestError?) {
                Log.e("Harbour: ", "Error while logging out: $error")
                listener.onComplete(null, getErrorFrom(error))
            }
        })
    }

    private fun getErrorFrom(error: JsonRequestError?): AuthError? {
        try {
            // A missing error or a response that is not a JSONObject yields null.
            val json = error?.responseObject as? JSONObject ?: return null
            return HarbourAuthError(json)
        }
        catch (err: ClassCastException) { }
        return null
    }
}
