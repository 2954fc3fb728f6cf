package com.melvonix.android.timeselfcare.ticket

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.framework.authenticate.AuthFramework
import com.melvonix.android.timeselfcare.framework.authenticate.AuthSession
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.io.File

/** Support tickets: the list the support screens show, and raising one with a photo attached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs in as the login screen does and makes the account current. */
    private fun signIn(accountNo: String) {
        BackendServer.start()
        ApiHelper.appContext = context
        AuthFramework.initializeFramework(context)
        AppPref.init(context)
        val reply = runBlocking { ApiHelper.login("demo.user", "Secret#2024") { throw it } }!!
        AuthUser.becomeUser(AuthSession(reply.data.username, reply.data.session_id))
        TimeSelfCareAccountController.profile = Profile("demo.user")
        var loaded: List<Account>? = null
        AccountDataController.loadAccounts(context, listener = object : TimeSelfCareRestClient.LoadListListener<Account> {
            override fun onComplete(resultList: List<Account>?, nextOffset: Int, totalCount: Int, error: Error?) {
                loaded = resultList ?: emptyList()
            }
        })
        waitUntil { loaded != null }
        AccountDataController.setAccounts(IAccountRepoListener.Source.server, loaded!!)
        TimeSelfCareAccountController.currentAccount = AccountDataController.getAccountByAccountNo(accountNo)
    }

    @Test
    fun aRaisedTicketWithAPhotoJoinsTheAccountsList() {
        signIn("1000123456")
        val ticketVM = TicketVM(SavedStateHandle()).apply { accountNo = "1000123456" }
        ticketVM.loadTickets(context)
        waitUntil { ticketVM.ticketList.value != null }
        val before = ticketVM.ticketList.value!!
        assertTrue(before.any { it.subject == "Slow connection at night" && it.status?.title == "Open" })

        val photo = File.createTempFile("router", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val ticket = Ticket().apply {
            accountAccountNo = "1000123456"
            category = Ticket.Category.HARDWARE
            subject = "Router restarts"
            description = "It restarts every hour."
        }
        var done = false
        var failure: Error? = null
        TicketDataController.createTicket(context, ticket, arrayListOf(Attachment().apply { file = photo; mimeType = "image/jpeg" }),
            object : TimeSelfCareRestClient.SimpleRequestListener {
                override fun onComplete(error: Error?) {
                    failure = error
                    done = true
                }
            })
        waitUntil { done }
        assertNull(failure)

        ticketVM.loadTickets(context)
        waitUntil { ticketVM.ticketList.value?.size == before.size + 1 }
        val raised = ticketVM.ticketList.value!!.single { it.subject == "Router restarts" }
        assertEquals("Hardware", raised.category?.title)
        assertEquals(listOf(raised.id + "-" + photo.name), raised.attachments.map { it.name })
    }
}
