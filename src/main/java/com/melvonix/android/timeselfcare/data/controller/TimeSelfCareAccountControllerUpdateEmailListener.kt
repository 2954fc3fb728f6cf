/*
 * Adapts a REST request result to an identity completion listener. A successful email update
 * clears the current AuthUser's task. The Error, null or not, is converted to an AuthError by the
 * controller and forwarded.
 */
package com.melvonix.android.timeselfcare.data.controller

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.authenticate.identity.IdentityDelegate

class TimeSelfCareAccountControllerUpdateEmailListener(private val listener: IdentityDelegate.CompletionListener): TimeSelfCareRestClient.SimpleRequestListener {
    override fun onComplete(error: Error?) {
        try {
            if (error == null) {
                AuthUser.current().task = null
            }

            listener.onComplete(TimeSelfCareAccountController.getAuthError(error))
        } catch (e: Exception) {
            AppLog.e(TimeSelfCareAccountController.TAG, "onComplete: exception: ${e.message}")
            AppLog.ex(TimeSelfCareAccountController.TAG, e)
        }
    }
}
