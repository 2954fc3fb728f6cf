/*
 * Raises a support ticket from the self-diagnostic result held in the fragment's view model. The
 * API response is parsed with Gson into ResRaiseTicket. An "ok" status, compared ignoring case,
 * stores the ticket id on the fragment and opens the confirmation screen through the fragment's
 * result launcher. The progress bar is hidden once the request returns, whatever the status.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.common.CompletionConfirmationActivity
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResRaiseTicket
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Suspend function to raise a ticket for the self diagnostic result
 */
suspend fun raiseTicketRequest(username: String, fragment: SelfDiagnosticFragment, accountNo: String, userdata: AuthUser<*>) {

    // Each of these three fields falls back to its own fixed text when the result, its data or
    // that field is null.
    val categoryWifi = fragment.selfDiagnosticVM.selfDiagnostic?.data?.category ?: "conn"
    val subjectWifi = fragment.selfDiagnosticVM.selfDiagnostic?.data?.subject ?: "self diagnostics"
    val descWifi = fragment.selfDiagnosticVM.selfDiagnostic?.data?.description ?: "issue found from self diagnostic"
    val token = userdata.session.token

    val raiseTicketResponse = ApiHelper.raiseTicket(username, categoryWifi, subjectWifi, descWifi, accountNo, token)

    // Hide progress bar
    fragment.lifecycleScope.launch(Dispatchers.Main) {
        // Views may only be touched on the main thread. This launch is queued rather than awaited,
        // so logging and parsing go on meanwhile.
        fragment.showProgressBar(false)
    }

    // Log the response
    AppLog.d(SelfDiagnosticFragment.TAG, "raiseTicket: response [${raiseTicketResponse}]")

    // Initiate Gson to deserialize the Raise Ticket urlResponse
    var gson = Gson()

    // Parse to class
    var resRaiseTicket: ResRaiseTicket = gson.fromJson<ResRaiseTicket>(raiseTicketResponse, ResRaiseTicket::class.java)

    // Check urlResponse status is ok
    if (resRaiseTicket.status.equals("ok", ignoreCase = true)) {

        // Assign ticket id for auto fill up fields
        fragment.ticket_id = resRaiseTicket.data.ticket_id ?: ""

        AppLog.d(SelfDiagnosticFragment.TAG, "raiseTicket: Raise ticket success, now showing Thank You page")

        // Launch "Thank You" screen
        fragment.context?.let {

            // Skipped when the fragment has no context, as after detaching; ticket_id is set
            // either way.
            var intent = CompletionConfirmationActivity.newLaunchIntent(
                    it,
                    R.string.ticket_submitted_will_get_back_within_6hours,
                    R.string.view_ticket,
                    R.string.fragment_tickets_list_title_ticket_submitted)
            fragment.resultLauncherTicketCreationComplete.launch(intent)
        }
    } else {
        // Any other status only logs; no screen opens and ticket_id stays unchanged.
        AppLog.d(SelfDiagnosticFragment.TAG, "")
    }
}
