/*
 * Describes a file attached to a ticket and optionally to a conversation, built from JSON and
 * written back by toJson under the same keys. The ticket and conversation are fetched from their
 * data controllers by id on each read.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.ConversationDataController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString
import org.json.JSONObject
import java.io.File

/**
 * Equality, hashCode and copy cover only ticketId, url and name; conversationId, mimeType and file
 * are ignored by them.
 */
data class Attachment(var ticketId: String = "",
                      var url: String = "",
                      var name: String = "") {
    var conversationId: String? = null
        get() = field

    var mimeType: String? = null

    var file: File? = null

    // Always resolved from the conversation id; the stored value is never read.
    var conversation: Conversation? = null
        get() = this.conversationId?.let {
            ConversationDataController.getConversationById(it)
        }

    val ticket: Ticket?
        get() = TicketDataController.getTicketById(this.ticketId)

    /**
     * getString throws when "ticket_id" is missing, so that key is required while url and name go
     * through the fallback helper.
     */
    constructor(jsonObject: JSONObject) : this(ticketId = jsonObject.getString("ticket_id"),
        url = jsonObject.getStringWithFallback("attachment_url"),
        name = jsonObject.getStringWithFallback("name")) {
        this.updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        this.name = jsonObject.getStringWithFallback("name")
        this.conversationId = jsonObject.optNullableString("conversation_id")
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("name", this@Attachment.name)
            put("attachment_url", this@Attachment.url)
            put("ticket_id", this@Attachment.ticketId)
            // conversation_id is written only when set, matching the optional read in
            // updateWithJson; mimeType and file are not serialized.
            this@Attachment.conversationId?.let { put("conversation_id", it)}
        }
    }
}
