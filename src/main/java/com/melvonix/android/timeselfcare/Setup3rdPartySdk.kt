/*
 * Suspending chat-helper setup that loads its session, logs in with the profile username and
 * properties, then registers a restore-id receiver on the application context.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper

internal suspend fun setup3rdPartySdk(
    profile: Profile,
    userProperty: MutableMap<String, String>,
    activity: SelfCareActivity
) {
    FreshChatHelper.loadSession()
    FreshChatHelper.login(profile.username, userProperty)
    FreshChatHelper.registerRestoreIdReceiver(activity.applicationContext)
}
