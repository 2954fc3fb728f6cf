/*
 * Drives the ticket flow end to end through the view model and the data controller. TicketVM loads
 * the account's tickets into ticketList, and TicketDataController.createTicket sends a new ticket
 * with a photo attachment. A second load must then show exactly one more ticket. The steps must
 * run in order: sign in, select the account, load, then create. The view model reads tickets for
 * accountNo, and each result arrives asynchronously, so each step waits for its result before the
 * next check.
 */
package com.melvonix.android.timeselfcare.ticket

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.melvonix.android.timeselfcare.account.SignedInAccounts
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Ticket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Support tickets: the list the support screens show, and raising one with a photo attached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aRaisedTicketWithAPhotoJoinsTheAccountsList() {
        SignedInAccounts.signIn(context)
        SignedInAccounts.use(context, "1000123456")
        val ticketVM = TicketVM(SavedStateHandle()).apply { accountNo = "1000123456" }
        ticketVM.loadTickets(context)
        // The load finishes after loadTickets returns, so ticketList is null until the response is
        // posted; the wait holds the read below until then.
        SignedInAccounts.waitUntil { ticketVM.ticketList.value != null }
        val before = ticketVM.ticketList.value!!
        assertTrue(before.any { it.subject == "Slow connection at night" && it.status?.title == "Open" })

        val photo = File.createTempFile("router", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val ticket = Ticket().apply {
            accountAccountNo = "1000123456"
            category = Ticket.Category.HARDWARE
            subject = "Router restarts"
            description = "It restarts every hour."
        }
        // The listener sets done and failure together, so waiting on done keeps the null check on
        // failure from running before the request completes.
        var done = false
        var failure: Error? = null
        TicketDataController.createTicket(context, ticket, arrayListOf(Attachment().apply { file = photo; mimeType = "image/jpeg" }),
            object : TimeSelfCareRestClient.SimpleRequestListener {
                override fun onComplete(error: Error?) {
                    failure = error
                    done = true
                }
            })
        SignedInAccounts.waitUntil { done }
        assertNull(failure)

        ticketVM.loadTickets(context)
        // The wait is for exactly before.size + 1 rows, e.g. 3 before and 4 after, rather than for
        // any non-null list, because ticketList still holds the first load's list until the reload
        // posts.
        SignedInAccounts.waitUntil { ticketVM.ticketList.value?.size == before.size + 1 }
        val raised = ticketVM.ticketList.value!!.single { it.subject == "Router restarts" }
        assertEquals("Hardware", raised.category?.title)
        // The attachment's name is expected to be the ticket id, a hyphen and the temp file's
        // name. For example, id 42 and router123.jpg give 42-router123.jpg.
        assertEquals(listOf(raised.id + "-" + photo.name), raised.attachments.map { it.name })
    }
}
