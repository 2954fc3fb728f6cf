/*
 * Callback for a pending Firebase dynamic link that only logs the link at debug level and does
 * nothing else with it.
 */
package com.melvonix.android.timeselfcare

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

internal object OnCreateDeepLink : (
    PendingDynamicLinkData?
) -> Unit {
    override fun invoke(data: PendingDynamicLinkData?) {
        // A null data gives a null link, which is logged as null.
        val deepLink = data?.link

        //read dynamic link
        AppLog.d(LaunchActivity.TAG, "onCreate: deep link = $deepLink")
    }
}
