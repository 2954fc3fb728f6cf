/*
 * Supplies sessions to the authentication layer. Anonymous sessions are created through
 * OrchestraRestClient when they are enabled. A session's bytes are cached as a UTF-8 string under
 * "session" in the private "com.melvonix.orchestra" preferences. Deleting a session clears that
 * entry first and then asks the server to log out. A request error whose response body is a JSON
 * object becomes an OrchestraAuthError; any other error is reported as null.
 */
package com.melvonix.android.timeselfcare.framework.orchestra.identity

import android.content.Context
import android.util.Log
import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.SessionProvider
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraAuthError
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError
import org.json.JSONObject

class OrchestraSessionProvider(context: Context, private val isAnonymousSessionsEnabled: Boolean, private val createAnonymousSessionsByDefault: Boolean = false): SessionProvider
{
    // The application context is kept because it is passed to every REST call and preferences
    // lookup, so the provider does not hold on to an Activity.
    private val context: Context = context.applicationContext

    private fun getErrorFrom(error: JsonRequestError?): AuthError?
    {
        return try
        {
            // A null error or a null body returns null early; a body of any other type throws
            // ClassCastException on the cast, which is caught below.
            val json = error?.responseObject as JSONObject? ?: return null
            OrchestraAuthError(json)
        }
        catch (e: ClassCastException)
        {
            null
        }
    }

    override fun isAutomaticSessionEnabled(): Boolean
    {
        return this.createAnonymousSessionsByDefault
    }

    override fun createSession(listener: SessionProvider.CompletionListener)
    {
        // With anonymous sessions disabled, the listener is told at once with no session and no
        // error, and no request is made.
        if (!this.isAnonymousSessionsEnabled)
        {
            listener.onComplete(null, null)
            return
        }

        OrchestraRestClient.shared(this.context).createAnonymousSession(this.context, object : OrchestraRestClient.ObjectRequestListener<AuthSession?>
        {
            override fun onComplete(result: AuthSession?, error: JsonRequestError?)
            {
                listener.onComplete(result, getErrorFrom(error))
            }
        })
    }

    override fun getCachedSession(): AuthSession?
    {
        val preferences = context.getSharedPreferences("com.melvonix.orchestra", Context.MODE_PRIVATE)
        val value = preferences.getString("session", null)

        if (value != null)
        {
            // An empty stored string counts as no session.
            if (value.isEmpty())
            {
                return null
            }

            return value.toByteArray(Charsets.UTF_8).let { AuthSession(it) }
        }
        else
        {
            return null
        }
    }

    override fun cacheSession(session: AuthSession)
    {
        val preferences   = this.context.getSharedPreferences("com.melvonix.orchestra", Context.MODE_PRIVATE)
        val preferenceKey = "session"
        val preferenceValue = String(session.bytes, Charsets.UTF_8)

        preferences.edit().putString(preferenceKey, preferenceValue).apply()
    }

    override fun deleteSession(listener: SessionProvider.CompletionListener)
    {
        val preferences = context.getSharedPreferences("com.melvonix.orchestra", Context.MODE_PRIVATE)
        // The local copy is removed before the logout request, so it is gone whatever the server
        // answers.
        preferences.edit().remove("session").apply()

        OrchestraRestClient.shared(this.context).logout(this.context, object: OrchestraRestClient.SimpleRequestListener
        {
            override fun onComplete(error: JsonRequestError?) {
                Log.e("Orchestra: ", "Error while logging out: $error")
                listener.onComplete(null, this@OrchestraSessionProvider.getErrorFrom(error))
            }
        })
    }

}
