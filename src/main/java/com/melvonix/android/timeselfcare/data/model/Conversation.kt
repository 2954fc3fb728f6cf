/*
 * Holds one message in a ticket thread. It is built from a JSON object and turned back into JSON
 * for sending. Account, attachments and ticket are not stored: each read asks the data controllers
 * again using the stored account number, ticket id or the object itself, so results follow the
 * controllers' current data.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.AttachmentDataController
import com.melvonix.android.timeselfcare.data.controller.TicketDataController
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import org.json.JSONObject

data class Conversation(var ticketId: String, var id: String = "") {
    var timestamp: Int? = null
    var datetime: String? = null
    var userId: String? = null
    var fullname: String? = null
    var accountAccountNo: String? = null

    // The stored value is never read; the account is always looked up by account number
    var account: Account? = null
        get() {
            // Returns null without calling the controller when no account number is set.
            return accountAccountNo?.let {
                AccountDataController.getAccountByAccountNo(it)
            }
        }

    val attachments: List<Attachment> get() {
        // Each access runs a new controller query, so reading this in a loop repeats the lookup.
        return AttachmentDataController.getAttachments(conversation = this)
    }

    var body: String? = null
    var attachmentName: Void? = null
    /**
     * Also resolved on every read; it is null when the controller finds no ticket for ticketId.
     */
    val ticket: Ticket? get() = TicketDataController.getTicketById(ticketId)

    /**
     * Parsing from JSON never sets this, so loaded messages count as delivered unless code changes
     * it later.
     */
    var status: DeliveryStatus = DeliveryStatus.SUCCESS

    /**
     * getString throws JSONException when "ticket_id" is missing, so such input fails
     * construction; "id" uses the fallback helper instead.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("ticket_id"),
        jsonObject.getStringWithFallback("id"))
    {
        updateWithJson(jsonObject)
    }

    private fun updateWithJson(jsonObject: JSONObject) {
        // optInt gives 0 when the key is absent or not numeric, so after parsing timestamp is 0
        // rather than null.
        this.timestamp = jsonObject.optInt("timestamp")
        this.datetime = jsonObject.optNullableString("datetime")
        this.userId = jsonObject.optNullableString("user_id")
        this.fullname = jsonObject.optNullableString("fullname")
        this.body = jsonObject.optNullableString("body")
        this.id = jsonObject.getStringWithFallback("id")
        this.accountAccountNo = jsonObject.optNullableString("account_no")
    }

    /**
     * Only account_no, body and ticket_id are written, and null ones are left out; e.g. body "Hi",
     * no account, ticketId "T1" gives {"body":"Hi","ticket_id":"T1"}.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()

        accountAccountNo?.let {
            json.put("account_no", it)
        }

        body?.let {
            json.put("body", it)
        }
        json.put("ticket_id", this.ticketId)

        return json
    }

    /**
     * Leaves out id, ticketId and the account number.
     */
    fun debugPrint(): String {
        return "\n=== Conversation (start) ===\n" +
                "\ttimestamp:$timestamp\n" +
                "\tdatetime:$datetime\n" +
                "\tuserId:$userId\n" +
                "\tfullname:$fullname\n" +
                "\tbody:$body\n" +
                "\tstatus:$status\n" +
                "=== Conversation (end) ==="
    }
}
