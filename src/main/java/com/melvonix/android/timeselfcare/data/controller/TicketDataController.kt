/*
 * Keeps a process-wide in-memory list of tickets and loads, creates and updates tickets through
 * the shared REST client. loadTickets turns its arguments into filter strings and calls
 * loadTicketData. That method's callback passes the response array to processResponse, which first
 * hands nested account objects to AccountDataController, then parses the tickets and merges them
 * into the list, then hands nested attachments to AttachmentDataController. getTickets and
 * getTicketById read only this list, so they return whatever earlier loads stored, and
 * resetController empties it.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.framework.volley.RequestBuilder
import org.json.JSONArray
import org.json.JSONObject

object TicketDataController {
    val TAG = "TicketDataController"

    /**
     * Apart from remove in deleteTicket and clear in resetController, insert replaces this list
     * with a new one rather than changing it in place.
     */
    private var tickets = arrayListOf<Ticket>()

    fun getTicketById(id: String): Ticket? {
        return tickets.find { it.id == id }
    }

    fun getTickets(account: Account? = null, searchText: String? = null): List<Ticket> {

        // Newest first; a null timestamp counts as 0, so it sorts after any positive timestamp.
        var ticketList =  tickets.sortedByDescending { it.timestamp ?: 0 }
        if (account != null) {
            ticketList = ticketList.filter { it.accountAccountNo == account.accountNo }
        }
        if (searchText != null) {
            ticketList = ticketList.filter {
                val ticketSearch = searchText
                // The local search matches only the ticket id, ignoring case, so "ab" matches an
                // id of "TAB-1". The server-side search in loadTickets filters the code column
                // instead.
                it.id.toString().contains(ticketSearch, true)
            }
        }

        return ticketList
    }

    private fun insert(items: List<Ticket>) {
        // If the incoming list holds the same id twice, find below keeps the first one. The
        // HashSet also means new tickets are not kept in input order, which getTickets makes up
        // for by sorting.
        val currentKeys = items.mapTo(HashSet()) { it.id }

        // These are the stored tickets that the incoming batch does not replace.
        val currentItems = tickets.filter { it.id !in currentKeys }

        // Incoming tickets replace stored ones with the same id
        val newList = currentKeys.mapNotNull { newKey ->
            items.find { it.id == newKey }
        }
        tickets = ArrayList(currentItems + newList)
    }

    /**
     * Any entry whose Ticket construction throws is printed and dropped, so the result can be
     * shorter than the array.
     */
    private fun process(json: JSONArray): List<Ticket> {
        return (0 until json.length())
            .map {
                val json = json.optJSONObject(it)
                try {
                    Ticket(json)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }

            }
            .filterNotNull()
    }

    /**
     * Accounts are processed before the tickets are stored, and attachments are processed after.
     * The returned list holds only this response's tickets, not the whole cache.
     */
    fun processResponse(responseObject: JSONArray): List<Ticket> {
        // get accounts
        val accounts = JSONArray()
        for (i in 0 until responseObject.length()) {
            responseObject.optJSONObject(i).optJSONObject("accounts_by_account_account_no")?.also {
                accounts.put(it)
            }
        }
        if (accounts.length() > 0) {
            AccountDataController.processResponse(accounts)
        }

        val ticketList = this.process(responseObject)
        this.insert(ticketList)

        // get attachments
        val attachments = JSONArray()
        for (i in 0 until responseObject.length()) {
            responseObject.optJSONObject(i).optJSONArray("attachments_by_ticket_ticket_id")?.also {
                for (j in 0 until it.length()) {
                    attachments.put(it.optJSONObject(j))
                }
            }
        }
        if (attachments.length() > 0) {
            AttachmentDataController.processResponse(attachments)
        }

        return ticketList
    }

    private fun loadTicketData(context:Context, cachePolicy: RequestBuilder.CachePolicy = RequestBuilder.CachePolicy.CACHE_THEN_NETWORK,
                          relations:List<String> = arrayListOf(), filters:List<String> = arrayListOf(),
                          sort: List<String> = arrayListOf(), offset: Int = 0, limit:Int = 1000 ,
                          additionalData : Map<String, String> = hashMapOf(),
                          listener: TimeSelfCareRestClient.LoadListListener<Ticket>){
        var effectiveRelations = relations
        // The account relation is always requested, so responses carry the nested account objects
        // that processResponse collects.
        effectiveRelations += listOf("accounts_by_account_account_no")

        val effectiveFilters = filters + listOf<String>()
        val effectiveSort = sort + listOf<String>()

        TimeSelfCareRestClient.shared(context).loadResource("get_tickets_info", effectiveFilters, effectiveRelations, effectiveSort, offset, limit,  additionalData ,
            "tickets", object : TimeSelfCareRestClient.LoadResourceArrayListener {
            override fun onComplete(responseArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                val data = if (responseArray != null) processResponse(responseArray) else listOf()
                // When metadata is missing, next falls back to 0 and count to the number of parsed
                // tickets. A null array yields an empty list, and the error is passed on
                // unchanged.
                listener.onComplete(data, metadata?.optInt("next", 0) ?: 0, metadata?.optInt("count", 0) ?: data.size, error)
            }
        })
    }

    fun loadTickets(context: Context, cachePolicy: RequestBuilder.CachePolicy = RequestBuilder.CachePolicy.CACHE_THEN_NETWORK,
                   id: String? = null, account: Account? = null, searchText: String? = null,  order: List<String> = arrayListOf(),
                   offset: Int = 0, limit: Int = 1000, listener: TimeSelfCareRestClient.LoadListListener<Ticket>) {

        // Each filter is wrapped in parentheses. Values are escaped by doubling quotes, so O'Neil
        // becomes O''Neil.
        var filters = arrayListOf<String>()
        if (id != null) {
            filters.add("(id='${escapeFilterValue(id)}')")
        }
        if (account != null) {
            filters += "(account_account_no='${escapeFilterValue(account.accountNo)}')"
        }
        if (searchText != null) {
            // Wrapping the text in % gives a substring match on code.
            filters += "(code like '%${escapeFilterValue(searchText)}%')"
        }

        // account_no is always sent; without an account its value is empty.
        this.loadTicketData(context = context, cachePolicy = cachePolicy, filters = filters, sort = order, offset = offset, limit = limit, additionalData = mapOf("account_no" to (account?.accountNo ?: "")), listener = listener)
    }

    private fun escapeFilterValue(value: Any?): String {
        // A null value becomes the text "null".
        return value.toString().replace("'", "''")
    }

    /**
     * The server message is only logged, and the listener receives only the error. The cache is
     * not updated, so a new ticket shows up only after the next load.
     */
    fun createTicket(context: Context, ticket: Ticket, attachments: ArrayList<Attachment> = arrayListOf(), listener: TimeSelfCareRestClient.SimpleRequestListener) {
        TimeSelfCareRestClient.shared(context).saveResource("raise_ticket", ticket.toJson(), attachments, object : TimeSelfCareRestClient.SimpleAuthRequestListener {
            override fun onComplete(message: String?, error: Error?) {
                AppLog.d(TAG, "createTicket.onComplete: message:$message")
                listener.onComplete(error)
            }
        })
    }

    /**
     * Removes the ticket from the local list only, matched by equals, with no request sent, and
     * reports success at once.
     */
    fun deleteTicket(context: Context, ticket: Ticket, listener: TimeSelfCareRestClient.SimpleRequestListener? = null) {
        TicketDataController.tickets.remove(ticket)
        listener?.onComplete(null)
    }



    /**
     * The message and error are forwarded unchanged, and the cached copy is not updated.
     */
    fun updateTicket(context:Context, ticket: Ticket, listener: TimeSelfCareRestClient.SimpleAuthRequestListener) {
        TimeSelfCareRestClient.shared(context).updateResource("data/tickets", ticket.toJson(), object : TimeSelfCareRestClient.SimpleAuthRequestListener {
            override fun onComplete(message: String?, error: Error?) {
                listener.onComplete(message, error)
            }
        })
    }

    /**
     * Clears only the ticket list; the account and attachment controllers keep their data.
     */
    fun resetController() {
        tickets.clear()
    }
}
