/*
 * Extensions on Application, Activity and EditText that read the installed build number, show an
 * update dialog and show or hide the soft keyboard. The update dialog's button looks up a store
 * URL from remote config, opens it through a third-party intent and only then runs the caller's
 * callback. The keyboard helpers get the InputMethodManager from the given Activity or Dialog and
 * do nothing when that host is null.
 */
package com.melvonix.android.timeselfcare

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.melvonix.android.timeselfcare.commonlib.ApiServer
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.framework.util.IntentUtils
import com.melvonix.android.timeselfcare.remoteconfig.RemoteConfigHelper
import com.melvonix.android.timeselfcare.remoteconfig.Versions

@Suppress("DEPRECATION")
val Application.buildNumber: Int
    get() {
        // Reads the deprecated Int versionCode of the installed package, and returns 0 when the
        // lookup throws NameNotFoundException.
        return try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

// Returns the shown NewCommonDialog, or null when the dialog was not shown
// (Activity finishing / destroyed).
// `dismissAction` runs after the store page has been opened.
fun Activity.showRequiredUpdateAlert(dismissAction: (() -> Unit)? = null): NewCommonDialog? {
    if (isFinishing || isDestroyed) return null
    // The receiver must be a FragmentActivity, since it is cast for NewCommonDialog.show.
    return NewCommonDialog.show(
        this as FragmentActivity,
        "Update Required",
        "A newer version of this app is available. Please update the app to continue using it.",
        false,
        "Update",
        {
            try {
                // The button is pressed some time after the dialog opens, so the Activity state is
                // checked again before starting another Activity.
                if (!this.isFinishing && !this.isDestroyed) {
                    // The production flag picks which remote config values are read; when none are
                    // found or url_app is null, the fixed URL below is used.
                    val baseValue: Versions? = RemoteConfigHelper().getAppInit(ApiServer.environment == "production")
                    val url = baseValue?.url_app ?: "https://play.google.com/store/apps/details?id=my.com.pelnemex.selfcare.app"
                    val intent = IntentUtils.getThirdPartySharingIntent(this, url, null)
                    this.startActivity(intent)
                    dismissAction?.invoke()
                }
            } catch (e: Exception) {
                // Any failure is logged here, and dismissAction is then not run.
                AppLog.ex("Activity.showRequiredUpdateAlert", e)
            }
        }
    )
}

fun EditText.showKeyboard(activity: Activity?) {
    AppLog.d("Extension", "show keyboard")
    // A null activity gives a null manager, so the call does nothing.
    val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
        AppLog.d("Extension", "show keyboard trigger")
        imm.showSoftInput(this, 0)
    }
}

fun EditText.showKeyboard(dialog: Dialog?) {
    AppLog.d("Extension", "show keyboard")
    // Uses the dialog's own context, so it also works when no Activity reference is at hand.
    val imm: InputMethodManager? = dialog?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
        AppLog.d("Extension", "show keyboard trigger")
        imm.showSoftInput(this, 0)
    }
}

fun EditText.hideKeyboard(activity: Activity?) {
    AppLog.d("Extension", "hide keyboard")
    val imm: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
        AppLog.d("Extension", "hide keyboard trigger")
        // Hiding needs the window token of this view, not the view itself.
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }
}
