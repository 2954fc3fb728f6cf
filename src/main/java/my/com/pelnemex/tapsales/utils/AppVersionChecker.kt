package my.com.pelnemex.tapsales.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.remoteconfig.Versions

/**
 * Check version details from Remote Config result
 *
 */
class AppVersionChecker(private val versions: Versions) {

    /**
     * Check the App update details & compare with current version
     * - curVersion: current version code
     * - lastCheck: time of the last check, the grace period is counted from it
     *
     * Major update: returned whenever the current version is below the major version.
     * Minor update: returned only after the grace period has passed and the
     *               current version is below the minor version.
     *
     * @return 0 -> No Update
     *         1 -> Minor Update
     *         2 -> Major Update
     */
    fun checkUpdate(curVersion: Int, lastCheck: Long): Int {
        // grace_period is in minutes, converted to milliseconds: 30 minutes after a lastCheck of
        // 1,000,000 gives a limit of 2,800,000.
        val timeLimit = lastCheck + versions.grace_period * 60L * 1000L
        var retValue: Int

        // Major is tested first, so a major update is reported even inside the grace period and
        // takes priority over minor.
        if (curVersion < versions.major) {
            AppLog.i(TAG, "checkUpdate: MAJOR_UPDATE")
            retValue = MAJOR_UPDATE
        } else if ((System.currentTimeMillis() > timeLimit) && (curVersion < versions.minor)) {
            AppLog.i(TAG, "checkUpdate: MINOR_UPDATE")
            retValue = MINOR_UPDATE
        } else {
            AppLog.i(TAG, "checkUpdate: NO_UPDATE")
            retValue = NO_UPDATE
        }
        return retValue
    }

    /**
     * Redirect Google Play to specific apk url
     */
    fun openGooglePlay(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(versions.url_app))
            val pm = context.packageManager
            val lAct = pm.queryIntentActivities(intent, 0)
            var foundFlag = false
            for (ri in lAct) {
                val ai = ri.activityInfo
                // Only the Play Store is pinned as the target; any other app that handles url_app
                // is ignored.
                if (ai.applicationInfo.packageName == "com.android.vending") {
                    val cn = ComponentName(ai.applicationInfo.packageName, ai.name)
                    // NEW_TASK lets startActivity work when the context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.component = cn
                    context.startActivity(intent)
                    foundFlag = true
                    break
                }
            }

            // The browser fallback opens versions.url, not url_app.
            if (!foundFlag) {
                // no Play application, redirect to browser
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(versions.url))
                context.startActivity(i)
            }
        } catch (e: Exception) {
            // Any failure, such as no app handling the intent, is only logged and the caller gets
            // no signal.
            e.printStackTrace()
            AppLog.e(TAG, "openGooglePlay: Exception-cause[" + e.cause + "] msg[" + e.message + "]")
        }
    }

    companion object {
        const val NO_UPDATE = 0
        const val MINOR_UPDATE = 1
        const val MAJOR_UPDATE = 2

        private val TAG = AppVersionChecker::class.java.simpleName
    }
}
