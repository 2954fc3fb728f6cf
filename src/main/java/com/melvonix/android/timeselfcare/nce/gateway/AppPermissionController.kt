/*
 * Decides, for one runtime permission, whether to run the caller's action at once, show a
 * rationale, send the user to system settings or ask the system for it. getPermission stores the
 * permission and callback in fields, so the launcher's result callback can run the latest callback
 * once the system grants it. A stored "asked" flag per permission tells never-asked apart from
 * permanently denied, since neither shows a rationale. Subclasses supply the UI for the rationale,
 * the settings popup and a missing context.
 */
package com.melvonix.android.timeselfcare.nce.gateway

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.storage.AppPref

abstract class AppPermissionController(val fragment: Fragment) {
    companion object {
        private const val TAG = "AppPermissionController"
    }

    lateinit var permission: String
    private lateinit var grantedPostProcess: () -> Unit

    /**
     * Registered while the controller is constructed, because the activity result API requires
     * registration before the fragment is created.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Set by getPermission before any launch, since launch happens only there.
            grantedPostProcess()
        } else {
            AppLog.i(TAG, "getPermission: no granted")
        }
    }

    abstract fun showPopupForOpenSystemSetting()
    abstract fun showRequestPermissionRationale()
    abstract fun onNullContext()

    /**
     * Runs [grantedPostProcess] if [permission] is granted; otherwise shows a rationale,
     * points to the system settings, or requests the permission.
     */
    fun getPermission(permission: String, grantedPostProcess: () -> Unit) {
        this.permission = permission
        this.grantedPostProcess = grantedPostProcess

        fragment.context?.let { context ->
            when {
                PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED -> {
                    // Clears the flag so that, if the permission is revoked later, the next
                    // request is treated as fresh.
                    AppPref.setPermissionAsked(permission, false)
                    grantedPostProcess()
                }
                fragment.shouldShowRequestPermissionRationale(permission) -> {
                    AppPref.setPermissionAsked(permission, true)
                    showRequestPermissionRationale()
                }
                // Flag true with no rationale means an earlier request was denied for good, so
                // only the settings screen can grant it.
                AppPref.isPermissionAsked(permission) -> {
                    AppPref.setPermissionAsked(permission, true)
                    AppLog.i(TAG, "onStartNowClicked: has been disabled permanent -> use system setting")
                    showPopupForOpenSystemSetting()
                }
                else -> {
                    AppPref.setPermissionAsked(permission, true)
                    requestPermissionLauncher.launch(permission)
                }
            }
        } ?: onNullContext()
    }

    fun openAppSetting(activity: Activity?) {
        activity?.let {
            Intent()
                .apply {
                    // Same value as Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the package
                    // URI opens this app's own page.
                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    data = Uri.fromParts("package", activity.packageName, null)
                }
                .also {
                    activity.startActivity(it)
                }
        }
    }
}
