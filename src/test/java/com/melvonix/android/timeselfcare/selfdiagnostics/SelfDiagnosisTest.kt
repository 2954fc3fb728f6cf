package com.melvonix.android.timeselfcare.selfdiagnostics

import android.app.Application
import com.google.gson.Gson
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.SelfDiagnosticsController
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.response.ResponseSelfDiagnostic
import com.melvonix.android.timeselfcare.ticket.SupportSignIn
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
                override fun onComplete(responseObject: JSONObject?, error: Error?) {
                    reply = responseObject
                    failure = error
                    done = true
                }
            })
        SupportSignIn.waitUntil { done }
        assertNull(failure)
        return Gson().fromJson(reply.toString(), ResponseSelfDiagnostic::class.java)
    }

    @Test
    fun firmwareUpgradeIsOfferedThenTheLineIsWell() {
        SupportSignIn.signIn(context, "1000123456")
        var loaded = false
        ServiceDataController.loadServices(context, account = TimeSelfCareAccountController.currentAccount,
            listener = object : TimeSelfCareRestClient.LoadListListener<Service> {
                override fun onComplete(resultList: List<Service>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    loaded = true
                }
            })
        SupportSignIn.waitUntil { loaded }

        assertEquals("upgrade_firmware", diagnose("run_diagnostic").data.action)
        assertEquals("show_msg", diagnose("upgrade_firmware").data.action)
        assertEquals("show_msg", diagnose("run_diagnostic").data.action)
    }
}
