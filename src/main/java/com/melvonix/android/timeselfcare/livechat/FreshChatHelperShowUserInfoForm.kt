/*
 * Lets callers that cannot suspend start the user info session on an IO coroutine; the call
 * returns before the session is set up.
 */
package com.melvonix.android.timeselfcare.livechat

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FreshChatHelperShowUserInfoForm {
    fun showUserInfoForm(
        activity: FragmentActivity,
        name: String,
        email: String,
        mobileNo: String,
        serviceNumber: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // The argument order differs here, with email coming first.
            showUserInfoFormSession(
                email, serviceNumber, name, mobileNo, activity)
        }
    }
}
