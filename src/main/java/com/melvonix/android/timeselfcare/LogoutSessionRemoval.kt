/*
 * Logs the user out: it deletes stored sessions on the calling thread, then, in a main-thread
 * coroutine, clears account, chat and preference state and shows the logout completion screen.
 */
package com.melvonix.android.timeselfcare

import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.account.AccountSummaryFragment
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.database.MyDb
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun logoutSessionRemoval(activity: SelfCareActivity) {
    val currentAccount = TimeSelfCareAccountController.currentAccount
    // Prefers the loaded profile's username and falls back to the stored preference user; null
    // only when both are missing.
    val user: String? = currentAccount?.profile?.username ?: AppPref.getUser()
    if (user != null) {
        MyDb.singleton().SessionDao().removeSession(user)
    } else {
        AppLog.w(
            SelfCareActivity.TAG,
            "onLogoutClick: cannot get exactly user -> remove all session"
        )
        // Without a known user, every stored session is removed instead of one.
        MyDb.singleton().SessionDao().removeAllSession()
    }
    activity.lifecycleScope.launch(Dispatchers.Main) {
        AppLog.d(SelfCareActivity.TAG, "Logging out")
        AppLog.setCustomKey("User Action", "SelfCareActivity: Logout - Yes")
        AccountSummaryFragment.didAnimate = false
        TimeSelfCareAccountController.logout()
        FreshChatHelper.logout()
        AppLog.d(SelfCareActivity.TAG, "onLogoutClick: show Logout Completion")
        // Stored user and profile preferences are cleared only after the completion screen is
        // requested, inside the same coroutine.
        activity.showLogoutCompletion()
        AppPref.setUser(null)
        AppPref.setNceProfile(null)
    }
}
