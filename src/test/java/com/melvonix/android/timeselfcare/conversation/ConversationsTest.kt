package com.melvonix.android.timeselfcare.conversation

import android.app.Application
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.ConversationDataController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.data.model.Conversation
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.ticket.SupportSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Conversations: a ticket's replies are listed, and a reply sent from the app joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun load(ticket: Ticket): List<Conversation> {
        var loaded: List<Conversation>? = null
        ConversationDataController.loadConversations(context, ticket = ticket, account = ticket.account,
            listener = object : TimeSelfCareRestClient.LoadListListener<Conversation> {
                override fun onComplete(resultList: List<Conversation>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    loaded = resultList ?: emptyList()
                }
            })
        SupportSignIn.waitUntil { loaded != null }
        return loaded!!
    }

    @Test
    fun aReplyJoinsTheTicketsConversation() {
        SupportSignIn.signIn(context, "1000123456")
        var tickets: List<Ticket>? = null
        TicketDataController.loadTickets(context, account = com.melvonix.android.timeselfcare.data.controller
            .TimeSelfCareAccountController.currentAccount, listener = object : TimeSelfCareRestClient.LoadListListener<Ticket> {
            override fun onComplete(resultList: List<Ticket>?, nextOffset: Int, totalCount: Int, error: Error?) {
                tickets = resultList ?: emptyList()
            }
        })
        SupportSignIn.waitUntil { tickets != null }
        val ticket = TicketDataController.getTicketById("50001")!!
        assertEquals(listOf("Speed drops below 10Mbps after 9pm.", "Thank you, we are checking the line."),
            load(ticket).sortedBy { it.timestamp }.map { it.body })

        var done = false
        var failure: Error? = null
        val reply = Conversation(ticket.id).apply { accountAccountNo = "1000123456"; body = "Still slow tonight." }
        ConversationDataController.createConversation(context, reply, listener = object : TimeSelfCareRestClient.SimpleRequestListener {
            override fun onComplete(error: Error?) {
                failure = error
                done = true
            }
        })
        SupportSignIn.waitUntil { done }
        assertNull(failure)
        assertEquals("Still slow tonight.", load(ticket).maxByOrNull { it.timestamp ?: 0 }!!.body)
    }
}
