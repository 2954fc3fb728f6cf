/*
 * Adapts a REST request listener to an identity login listener. The session result passes through
 * unchanged, while the request error is converted by the controller's getAuthError before it is
 * forwarded.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

internal class LoginWithIdentityListener(private val listener: IdentityDelegate.LoginListener) : OrchestraRestClient.ObjectRequestListener<AuthSession> {
    /**
     * Result and error are both nullable, and the wrapped listener receives whatever pair arrives.
     */
    override fun onComplete(result: AuthSession?, error: JsonRequestError?) {
        listener.onComplete(result, TimeSelfCareAccountController.getAuthError(error))
    }
}
