/*
 * Adapts an Orchestra object-request callback to an identity completion listener, and passes on
 * only the request error after TimeSelfCareAccountController.getAuthError converts it.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate
import com.melvonix.android.timeselfcare.framework.orchestra.OrchestraRestClient
import com.melvonix.android.timeselfcare.framework.volley.JsonRequestError

class AddIdentityRequestListener(
    private val completionListener: IdentityDelegate.CompletionListener
) : OrchestraRestClient.ObjectRequestListener<AuthSession> {
    override fun onComplete(result: AuthSession?, error: JsonRequestError?) {
        // The AuthSession result is not passed on, so the listener learns of success or failure
        // only through the converted error.
        completionListener.onComplete(TimeSelfCareAccountController.getAuthError(error))
    }
}
