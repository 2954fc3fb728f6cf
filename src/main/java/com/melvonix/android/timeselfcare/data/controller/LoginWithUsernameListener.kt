/*
 * Wraps a login listener so that, when login completes, the current user's profile is copied into
 * the controller before the wrapped listener hears the outcome.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraProfile

internal class LoginWithUsernameListener(private val listener: IdentityDelegate.LoginListener) : IdentityDelegate.LoginListener {
    override fun onComplete(session: AuthSession?, error: AuthError?) {
        // Reads the current user whatever the result, even when the session is null or an error
        // came back.
        val authUser = AuthUser.current()
        val obj = authUser.profile
        // A profile of any other type leaves the controller's stored profile untouched.
        if (obj is OrchestraProfile) {
            val profile = TimeSelfCareAccountController.convertOrchestraProfile(obj)
            TimeSelfCareAccountController.profile = profile
        }

        // Forwarding comes last, so the wrapped listener already sees the converted profile.
        listener.onComplete(session, error)
    }

}
