/*
 * Receives the server's reply to a password-strength check and shows it as the password field's
 * error text, but only while the fragment is visible and the password box holds text.
 */
package com.melvonix.android.timeselfcare.auth

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient

class PasswordStrengthListener(private val fragment: SignUpFragment) :
    TimeSelfCareRestClient.SimpleAuthRequestListener {
    override fun onComplete(response: String?, errorObj: Error?) {
        AppLog.d(SignUpFragment.TAG, "onComplete: checkPasswordStrength: $response")
        if (!fragment.isVisible) {
            return
        }
        fragment.binding.apply {
            if (passwordTextInput.text?.isNotEmpty() == true) {
                passwordLayout.error = response
                passwordLayout.isErrorEnabled = true
            }
        }
    }
}
