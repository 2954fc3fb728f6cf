/*
 * Keeps an in-memory list of attachments and fills it from the "data/attachments" REST resource. A
 * load builds filter strings, asks for the related ticket and conversation records too, and passes
 * the returned array to processResponse. That method first hands the nested ticket and
 * conversation objects to their own controllers, then parses the attachments, merges them into the
 * list by name, and reports them with paging numbers to the caller's listener. getAttachments and
 * getAttachmentByName read only the stored list, so they see what earlier loads have merged, and
 * resetController empties it.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Conversation
import com.melvonix.android.timeselfcare.data.model.Ticket
import com.melvonix.android.timeselfcare.framework.volley.RequestBuilder
import org.json.JSONArray
import org.json.JSONObject

object AttachmentDataController {
    /**
     * Shared by every caller of this object; insert replaces the whole list rather than editing it
     * in place.
     */
    private var attachments: ArrayList<Attachment> = arrayListOf()

    /**
     * Returns the first match by exact, case-sensitive name, or null when none is stored.
     */
    fun getAttachmentByName(name: String): Attachment? {
        return attachments.find {  attachment -> attachment.name == name }
    }

    /**
     * Each non-null argument narrows the list in turn, so they combine as AND; with all null the
     * stored list itself is returned. E.g. ticket 5 and searchText "pdf" keep only attachments
     * with ticketId 5 whose name contains "pdf" in any case.
     */
    fun getAttachments(ticket: Ticket? = null, conversation: Conversation? = null, searchText: String? = null): List<Attachment> {
        var list: List<Attachment> = attachments
        list = if (ticket != null) {
            list.filter { attachment -> attachment.ticketId == ticket.id }
        } else {
            list
        }

        list = if (conversation != null) {
            list.filter { attachment -> attachment.conversationId == conversation.id }
        } else {
            list
        }

        list = if (searchText != null) {
            list.filter { attachment -> attachment.name.contains(searchText, true) }
        } else {
            list
        }

        return list
    }

    // Incoming attachments replace stored ones with the same name
    private fun insert(incomingItems: List<Attachment>) {
        // Names act as the merge key here, not ids.
        val incomingIds = incomingItems.map { attachment -> attachment.name }.toSet()
        val existingList = attachments.filter { attachment -> !incomingIds.contains(attachment.name) }
        // For each distinct incoming name the first incoming attachment with it wins, so
        // duplicates in one batch collapse to one. E.g. stored [a, b] and incoming [b2, c] with b2
        // named like b gives [a, b2, c]: kept stored items first, then incoming ones.
        val incomingList = incomingIds.mapNotNull { id -> incomingItems.find { attachment -> attachment.name == id } }

        attachments = ArrayList((existingList + incomingList))
    }

    /**
     * Related tickets and conversations are handed to their controllers before the attachments
     * themselves are parsed and merged.
     */
    fun processResponse(responseObject: JSONArray): List<Attachment> {
        val objecsArray = JSONArray()
        for (index in 0 until responseObject.length()) {
            val ticketObject = responseObject.optJSONObject(index).optJSONObject("tickets_by_ticket_id")
            if (ticketObject != null) objecsArray.put(ticketObject)
        }

        // Each controller call is skipped when no row carries the nested object.
        if (objecsArray.length() > 0) TicketDataController.processResponse(objecsArray)

        val conversationsArray = JSONArray()
        for (index in 0 until responseObject.length()) {
            val conversationObject = responseObject.optJSONObject(index).optJSONObject("conversations_by_conversation_id")
            if (conversationObject != null) conversationsArray.put(conversationObject)
        }

        if (conversationsArray.length() > 0) ConversationDataController.processResponse(conversationsArray)

        // The returned list is only the parsed batch, not the merged store.
        val newAttachments = process(responseObject)
        insert(newAttachments)
        return newAttachments
    }

    private fun process(jsonArray: JSONArray): List<Attachment> {
        val attachemntObjects = mutableListOf<Attachment?>()
        (0 until jsonArray.length())
            .map { index -> jsonArray.optJSONObject(index) }
            .mapTo(attachemntObjects) {
                // An entry the Attachment constructor rejects becomes null and is dropped at the
                // end, so one bad row does not fail the batch.
                try {
                    val attachment = Attachment(it)
                    attachment
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        return attachemntObjects.filterNotNull()
    }

    private fun loadAttachmentData(context: Context, cachePolicy: RequestBuilder.CachePolicy = RequestBuilder.CachePolicy.CACHE_THEN_NETWORK,
                                   related: List<String> = arrayListOf(),
                                   filters: List<String> = arrayListOf(),
                                   order: List<String> = arrayListOf(),
                                   offset: Int = 0,
                                   limit : Int = 1000,
                                   listener: TimeSelfCareRestClient.LoadListListener<Attachment>) {

        val remoteRelated = related.toMutableList()
        // The two related names are appended after any caller-given ones, which puts the nested
        // objects into each row for processResponse.
        remoteRelated.addAll(arrayListOf("tickets_by_ticket_id", "conversations_by_conversation_id"))
        val remoteFilters = filters + arrayListOf<String>()
        val remoteOrder = order + arrayListOf<String>()

        val client = TimeSelfCareRestClient.shared(context)
        client.loadResource("data/attachments",
                            remoteFilters,
                            remoteRelated,
                            remoteOrder,
                            offset,
                            limit,
                            listener = object : TimeSelfCareRestClient.LoadResourceArrayListener {
            override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                // A null array yields an empty list, and the listener still fires with whatever
                // error came back.
                val attachmentArray = resourceArray?.let { processResponse(it) } ?: arrayListOf()
                // next defaults to 0 when metadata is absent or lacks it; count falls back to the
                // parsed size only when metadata itself is null, while a metadata object without
                // "count" gives 0.
                val next = metadata?.optInt("next", 0) ?: 0
                val count = metadata?.optInt("count", 0) ?: attachmentArray.size
                listener.onComplete(attachmentArray, next, count, error)
            }
        })
    }

    fun loadAttachments(context: Context, cachePolicy: RequestBuilder.CachePolicy = RequestBuilder.CachePolicy.CACHE_THEN_NETWORK,
                        name: String? = null,
                        ticket: Ticket? = null,
                        conversation: Conversation? = null,
                        searchText: String? = null,
                        order: List<String> = arrayListOf(),
                        offset: Int = 0, limit: Int = 1000,
                        listener: TimeSelfCareRestClient.LoadListListener<Attachment>) {

        val filters = arrayListOf<String>()

        // Values sit inside single quotes, so escapeFilterValue doubles any quote within them:
        // O'Neil becomes 'O''Neil'.
        if (name != null) filters.add("(name='${escapeFilterValue(name)}')")
        if (ticket != null) filters.add("(ticket_id='${escapeFilterValue(ticket.id.toString())}')")
        if (conversation != null) filters.add("(conversation_id='${escapeFilterValue(conversation.id.toString())}')")
        // searchText is matched with a like pattern against the code field, wrapped in % on both
        // sides.
        if (searchText != null) filters.add("(code like '%${escapeFilterValue(searchText)}%')")

        // No related names are passed here; loadAttachmentData adds its own two.
        loadAttachmentData(context, cachePolicy, arrayListOf(), filters, order, offset, limit, listener)
    }

    private fun escapeFilterValue(value: String): String {
        return value.replace("'", "''")
    }

    fun resetController() {
        // Only this list is cleared; tickets and conversations stored through processResponse stay
        // in their controllers.
        attachments.clear()
    }
}
