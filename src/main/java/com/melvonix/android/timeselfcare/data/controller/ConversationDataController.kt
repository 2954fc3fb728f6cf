/*
 * Keeps a shared in-memory list of Conversation objects, filled from REST responses and from
 * replies saved by the app. loadConversations turns its arguments into filter clauses and extra
 * parameters, and loadConversationData requests "get_ticket_conversations" with ticket and
 * attachment relations added. processResponse sends nested ticket objects to TicketDataController,
 * merges the parsed conversations into the list through insert, and then sends the flattened
 * attachments to AttachmentDataController. getConversations and getConversationById read that same
 * list, createConversation adds to it only after a successful save, and resetController empties
 * it.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Conversation
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.framework.volley.RequestBuilder
import org.json.JSONArray
import org.json.JSONObject

object ConversationDataController {
    /**
     * Holds the cached conversations for all callers; insert replaces it with a new list and
     * resetController clears it.
     */
    private var conversations = arrayListOf<Conversation>()

    /**
     * Returns the first cached match, or null when no conversation has that id.
     */
    fun getConversationById(id: String): Conversation? {
        return this.conversations.firstOrNull {
            it.id == id
        }
    }

    fun getConversations(ticket: Ticket? = null, searchText: String? = null): List<Conversation> {
        // Sorting builds a new list in ascending timestamp order, so the filters below never
        // change the cache; a null ticket or search text skips that filter.
        var conversations = this.conversations.sortedBy { it.timestamp }
        ticket?.let { t ->
            conversations = conversations.filter { it.ticketId == t.id }
        }
        searchText?.let { s ->
            conversations = conversations.filter { "${it.datetime}".contains(s, true) }
        }
        return conversations
    }

    fun insert(incomingItems: List<Conversation>) {
        // A set collapses repeated ids, and a null id is kept as its own entry.
        val groups = hashSetOf<String?>()
        for (item in incomingItems) {
            groups.add(item.id)
        }

        // Remove existing entries that are being replaced
        val remainingConversations = this.conversations.filter { it.id !in groups }

        // Take one incoming conversation per id
        val newConversations = arrayListOf<Conversation>()
        // Iterating the hash set means new items follow set order, not input order;
        // getConversations sorts by timestamp anyway.
        for (group in groups) {
            // Get the first incoming conversation with this id
            val firstItem = incomingItems.firstOrNull { it.id == group }
            firstItem?.let { newConversations.add(it) }
        }

        // Replace with the combination of old and new items
        conversations = ArrayList(remainingConversations.plus(newConversations))
    }

    // # Data Handlers
    private fun process(jsonArray: JSONArray): List<Conversation> {
        val array = arrayListOf<Conversation>()
        // An entry whose Conversation construction throws is skipped after its stack trace is
        // printed, so the result can be shorter than the input.
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.optJSONObject(i)
            try {
                array.add(Conversation(item))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return array
    }

    fun processResponse(responseObject: JSONArray): List<Conversation> {
        // Map tickets_by_ticket_id data to own array
        val ticketsArray = JSONArray()
        for (x in 0 until responseObject.length()) {
            val ticket = responseObject.optJSONObject(x).optJSONObject("tickets_by_ticket_id")
            ticket?.let { ticketsArray.put(it) }
        }
        // Tell tickets context to process own data
        if (ticketsArray.length() > 0) {
            TicketDataController.processResponse(ticketsArray)
        }

        // Process own data
        val items = this.process(responseObject)
        this.insert(items)

        // Get attachments_by_conversation_id data and combine all to all_attachments array
        val allAttachments = JSONArray()
        for (x in 0 until responseObject.length()) {
            // Attachment arrays from every conversation are flattened into one array, so the other
            // controller is called at most once.
            responseObject.optJSONObject(x).optJSONArray("attachments_by_conversation_id")?.let { attachmentsArray ->
                for (y in 0 until attachmentsArray.length()) {
                    allAttachments.put(attachmentsArray.optJSONObject(y))
                }
            }
        }
        // Tell attachments context to process own data
        if (allAttachments.length() > 0) {
            AttachmentDataController.processResponse(allAttachments)
        }

        return items
    }

    // # Data Loaders
    private fun loadConversationData(
        context: Context,
        cachePolicy: RequestBuilder.CachePolicy = RequestBuilder.CachePolicy.CACHE_THEN_NETWORK,
        related: List<String> = listOf(),
        filters: List<String> = listOf(),
        order: List<String> = listOf(),
        offset: Int = 0,
        limit: Int = 1000,
        additionalParameters: Map<String, String> = mapOf(),
        listener: TimeSelfCareRestClient.LoadListListener<Conversation>
    ) {
        val mutableRelation = ArrayList(related)
        // These two relations are always requested, because processResponse reads both keys from
        // each item.
        mutableRelation.addAll(listOf("attachments_by_conversation_id", "tickets_by_ticket_id"))

        val relation = mutableRelation.toList()
        val filter = filters.toList()
        val olist = order.toList()

        val client = TimeSelfCareRestClient.shared(context)
        client.loadResource("get_ticket_conversations", filter, relation, olist, offset, limit, additionalParameters, "conversations",
            object : TimeSelfCareRestClient.LoadResourceArrayListener {
                override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                    var array: List<Conversation> = arrayListOf()

                    resourceArray?.let {
                        array = processResponse(it)
                    }

                    // With no metadata, next is 0 and count is the parsed size. With metadata
                    // lacking "count", optInt gives 0. A null array with an error still reports an
                    // empty list.
                    listener.onComplete(array, metadata?.optInt("next", 0) ?: 0, metadata?.optInt("count", 0) ?: array.size, error)
                }
        })
    }

    fun loadConversations(
        context: Context,
        cachePolicy: RequestBuilder.CachePolicy = RequestBuilder.CachePolicy.CACHE_THEN_NETWORK,
        id: String? = null,
        ticket: Ticket? = null,
        account: Account? = null,
        searchText: String? = null,
        order: List<String> = listOf(),
        offset: Int = 0,
        limit: Int = 1000,
        listener: TimeSelfCareRestClient.LoadListListener<Conversation>
    ) {
        val filter: MutableList<String> = listOf<String>().toMutableList()
        // Each given argument adds one clause. A search for it's becomes (code like '%it''s%').
        id?.let { filter.add("(id='$it')") }
        ticket?.let { filter.add("(ticket_id='${it.id}')") }
        // Quotes are doubled so the search text stays inside the literal
        searchText?.let { filter.add("(code like '%${it.replace("'", "''")}%')") }

        // A missing account or ticket is sent as an empty string parameter.
        val accountId = account?.accountNo ?: ""
        val ticketId = ticket?.id ?: ""

        this.loadConversationData( context, cachePolicy,
            filters = filter,
            order = order,
            offset = offset,
            limit = limit,
            additionalParameters = mapOf("account_no" to accountId, "ticket_id" to ticketId),
            listener =  listener
        )
    }

    // # Data Creator
    fun createConversation(context: Context, conversation: Conversation, attachments: ArrayList<Attachment> = arrayListOf(), listener: TimeSelfCareRestClient.SimpleRequestListener) {
        val client = TimeSelfCareRestClient.shared(context)
        client.saveResource("reply_ticket", conversation.toJson(), attachments, object : TimeSelfCareRestClient.SimpleAuthRequestListener {
            override fun onComplete(message: String?, error: Error?) {
                // The cache changes only on success, and the saved conversation replaces any
                // cached one with the same id.
                if (error == null) {
                    insert(listOf(conversation))
                }
                listener.onComplete(error)
            }
        })
    }

    // Clears the cached conversations
    fun resetController() {
        // Only this list is emptied; this method does not touch the ticket or attachment
        // controllers.
        conversations.clear()
    }
}
