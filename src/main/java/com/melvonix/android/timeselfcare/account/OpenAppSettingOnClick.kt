/*
 * Click action bound to one activity that asks the permission controller to open the app's
 * settings page for it.
 */
package com.melvonix.android.timeselfcare.account

import androidx.fragment.app.FragmentActivity

internal class OpenAppSettingOnClick(
        private val controller: PerformanceSummaryFragment.MyAppPermissionController,
        private val act: FragmentActivity
): () -> Unit {
        override fun invoke() { controller.openAppSetting(act) }
}
