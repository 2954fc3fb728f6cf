/*
 * Stores the auth session as a string under the "session" key in private SharedPreferences for the
 * auth framework. Automatic sessions are disabled, and createSession completes with no session and
 * no error. getCachedSession reads back what cacheSession wrote. deleteSession first asks the REST
 * client to log out, then removes the stored entry before completing.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.SessionProvider

object TimeSelfCareSessionProvider: SessionProvider {
    override fun isAutomaticSessionEnabled(): Boolean = false

    override fun createSession(listener: SessionProvider.CompletionListener) {
        listener.onComplete(null, null)
    }

    override fun getCachedSession(): AuthSession? {
        val context = AuthFramework.shared().context
        val sharedPref = context.getSharedPreferences("com.melvonix.android.timeselfcare", Context.MODE_PRIVATE)

        val data = sharedPref.getString("session", null)

        // An empty stored string counts as no session, so a blank entry never yields an empty
        // AuthSession.
        return if (data == null || data.isEmpty()) {
            null
        } else {
            AuthSession(data.toByteArray())
        }
    }

    override fun cacheSession(session: AuthSession) {
        val context = AuthFramework.shared().context
        val sharedPref = context.getSharedPreferences("com.melvonix.android.timeselfcare", Context.MODE_PRIVATE)

        sharedPref.edit()
            .putString("session", String(session.bytes))
            .apply()
    }

    override fun deleteSession(listener: SessionProvider.CompletionListener) {
        val context = AuthFramework.shared().context
        val restClient = TimeSelfCareRestClient.shared(context)

        restClient.logout(object: TimeSelfCareRestClient.SimpleRequestListener {
            override fun onComplete(error: Error?) {
                // The logout error is ignored: the local entry is removed and the listener gets
                // nulls either way.
                context.getSharedPreferences("com.melvonix.android.timeselfcare", Context.MODE_PRIVATE)
                    .edit()
                    .remove("session")
                    .apply()
                listener.onComplete(null, null)
            }
        })
    }
}
