/*
 * Calls SelfDiagnosticsController directly for the current account and checks the action returned
 * for each step. First run_diagnostic answers upgrade_firmware, then upgrade_firmware answers
 * show_msg, and running the diagnostic again also answers show_msg. Each answer depends on the
 * calls before it, so the three must run in this order. diagnose blocks until the listener fires,
 * fails the test on any error, and maps the JSON reply to ResponseSelfDiagnostic with Gson.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import android.app.Application
import com.google.gson.Gson
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.SelfDiagnosticsController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.response.ResponseSelfDiagnostic
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Self-diagnosis: an outdated router is offered the firmware upgrade, and after it the line is well. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfDiagnosisTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun diagnose(action: String): ResponseSelfDiagnostic {
        var reply: JSONObject? = null
        var failure: Error? = null
        var done = false
        SelfDiagnosticsController.performSelfDiagnostics(action, TimeSelfCareAccountController.currentAccount!!, context,
            object : TimeSelfCareRestClient.LoadResponseObjectListener<JSONObject> {
                // Stores both the reply and the error before setting done, so the wait never ends
                // with a half-filled result.
                override fun onComplete(responseObject: JSONObject?, error: Error?) {
                    reply = responseObject
                    failure = error
                    done = true
                }
            })
        SignedInAccounts.waitUntil { done }
        assertNull(failure)
        // The reply is turned back into text so that Gson can bind it to the typed response; only
        // data.action is checked.
        return Gson().fromJson(reply.toString(), ResponseSelfDiagnostic::class.java)
    }

    @Test
    fun firmwareUpgradeIsOfferedThenTheLineIsWell() {
        SignedInAccounts.signIn(context)
        SignedInAccounts.loadServices(context, SignedInAccounts.use(context, "1000123456"))

        // The sequence shows the state changing: the same run_diagnostic call answers differently
        // before and after the upgrade.
        assertEquals("upgrade_firmware", diagnose("run_diagnostic").data.action)
        assertEquals("show_msg", diagnose("upgrade_firmware").data.action)
        assertEquals("show_msg", diagnose("run_diagnostic").data.action)
    }
}
