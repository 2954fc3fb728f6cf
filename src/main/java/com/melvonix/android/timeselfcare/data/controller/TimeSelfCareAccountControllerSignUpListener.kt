/*
 * Wraps an identity completion listener to finish sign-up. On an error it logs the current
 * AuthUser out and forwards the error only after logout completes. On success it converts an
 * OrchestraProfile into the controller's shared profile, then notifies the wrapped listener with a
 * null error.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.framework.authenticate.AuthError
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.orchestra.identity.OrchestraProfile

class TimeSelfCareAccountControllerSignUpListener(private val listener: IdentityDelegate.CompletionListener): IdentityDelegate.CompletionListener {
    override fun onComplete(error: AuthError?) {
        if (error != null) {
            AuthUser.current().logout {
                listener.onComplete(error)
            }

            // Returning here means the wrapped listener is called once, from the logout callback,
            // and not again below.
            return
        }

        val profile = AuthUser.current().profile
        if (profile != null) {
            if (profile is OrchestraProfile) {
                TimeSelfCareAccountController.profile = TimeSelfCareAccountController.convertOrchestraProfile(profile)
            }
        }

        listener.onComplete(error)
    }
}
