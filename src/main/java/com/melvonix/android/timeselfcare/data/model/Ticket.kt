/*
 * Turns a support-ticket JSON object into mutable fields, and builds a smaller outgoing JSON body
 * that holds only the subject, description, category and account number. The linked account and
 * the attachments are not stored: they are fetched from their data controllers each time they are
 * read. Status and category codes resolve to shared constant instances when both code and title
 * match a known entry, and to a new instance otherwise.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.controller.AttachmentDataController
import com.melvonix.android.timeselfcare.framework.extensions.getStringWithFallback
import com.melvonix.android.timeselfcare.framework.extensions.optNullableString

import org.json.JSONObject

/**
 * Only id is in the primary constructor, so equals, hashCode and copy look at id alone, and
 * tickets with the same id compare equal.
 */
data class Ticket(var id: String = "") {
    /**
     * The constructor body runs after the property initialisers, so updateWithJson overwrites the
     * null defaults declared below.
     */
    constructor(jsonObject: JSONObject): this(jsonObject.getStringWithFallback("id")) {
        this.updateWithJson(jsonObject)
    }

    var subject: String? = null
    var description: String? = null
    var timestamp: Int? = null
    var datetime: String? = null
    var status: Status? = null
    var category: Category? = null
    var accountAccountNo: String? = null
    /**
     * Looked up by account number on each read; it is null when no number is set.
     */
    var account: Account? = null
        get() = this.accountAccountNo?.let { AccountDataController.getAccountByAccountNo(it) }

    val attachments: List<Attachment>
        get() = AttachmentDataController.getAttachments(this)

    private fun updateWithJson(jsonObject: JSONObject) {
        this.id = jsonObject.getStringWithFallback("id")
        this.subject = jsonObject.optNullableString("subject")
        this.description = jsonObject.optNullableString("description")
        // optInt returns 0 when the key is missing or not numeric, so timestamp is never null
        // after parsing.
        this.timestamp = jsonObject.optInt("timestamp")
        this.datetime = jsonObject.optNullableString("datetime")
        this.accountAccountNo = jsonObject.optNullableString("account_account_no")

        // A missing status becomes code -1 with the title Unknown, which matches no constant and
        // so gives a new Status(-1, "Unknown").
        val rawStatus   = jsonObject.optInt("status", -1)
        val statusTitle = jsonObject.optNullableString("status_title") ?: "Unknown"
        this.status     = Status.with(rawStatus, statusTitle)

        val rawCategory = jsonObject.optNullableString("category")
        if (rawCategory != null) {
            val categoryTitle = jsonObject.optNullableString("category_title") ?: "Unknown"
            this.category     = Category.with(rawCategory, categoryTitle)
        }
    }

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        this.subject?.let { jsonObject.put("subject", it) }
        this.description?.let { jsonObject.put("description", it) }
        this.category?.let {jsonObject.put("category", it.value)}
        // The outgoing key is account_no, while parsing reads account_account_no.
        this.accountAccountNo?.let {jsonObject.put("account_no", it)}
        return jsonObject
    }

    fun debugPrint(): String {
        val sb = StringBuilder()
        sb.append("\n")
        sb.append("=== Ticket (Start) ===")
        sb.append("\n\tid:$id")
        sb.append("\n\tsubject:$subject")
        sb.append("\n\tdescription:$description")
        sb.append("\n\ttimestamp:$timestamp")
        sb.append("\n\tdatetime:$datetime")
        sb.append("\n\taccountAccountNo:$accountAccountNo")
        sb.append("\n\tstatus:${this.status}")
        sb.append("\n\tcategory:${this.category}")
        sb.append("\n")
        sb.append("=== Ticket (End) ===")
        return sb.toString()
    }

    data class Category(val value: String, var title: String) {
        public companion object {
            val CONNECTION = Category("conn", "Connection")
            val HARDWARE = Category("hardware", "Hardware")
            val TECHNICAL = Category("technical", "Technical")
            val VOICE = Category("voice", "Voice")
            val OTHERS = Category("others", "Others")

            val ALL_KNOWN = arrayListOf(CONNECTION, HARDWARE, TECHNICAL, VOICE, OTHERS)
            /**
             * Matches value and title together: ("conn", "Connection") returns CONNECTION itself,
             * but ("conn", "Conn") builds a new instance. Because title is a var, changing it on a
             * returned constant affects every holder.
             */
            fun with(value: String, title: String): Category =
                ALL_KNOWN.firstOrNull { it.value == value && it.title == title } ?: Category(value, title)
        }
    }

    data class Status(val value: Int, var title: String) {
        companion object {
            val OPEN = Status(2, "Open")
            val PENDING = Status(3, "Pending")
            val RESOLVED = Status(4, "Resolved")
            val CLOSED = Status(5, "Closed")

            val ALL_KNOWN = arrayListOf(OPEN, PENDING, RESOLVED, CLOSED)
            /**
             * Follows the same rule as Category.with: (2, "Open") returns OPEN, while (2,
             * "Opened") gives a separate Status.
             */
            fun with(value: Int, title: String): Status =
                ALL_KNOWN.firstOrNull { it.value == value && it.title == title } ?: Status(value, title)
        }
    }
}
