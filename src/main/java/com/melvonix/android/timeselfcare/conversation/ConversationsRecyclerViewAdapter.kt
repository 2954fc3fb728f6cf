/*
 * Shows a list of Conversation messages in a RecyclerView and picks one of four cell layouts for
 * each row. The choice depends on two things: whether the message's fullname matches the stored
 * profile's fullname, and whether the message has attachments. getItemViewType makes that choice,
 * and onCreateViewHolder inflates the matching layout into a text or photo holder flagged as user
 * or support. onBindViewHolder then passes the row's Conversation to that holder's updateData. The
 * conversations list and profile are shared state: updateDataSet replaces them, appendDataSet
 * extends the list and updateSendingStatus edits it in place, and each one sends a RecyclerView
 * change notification. Taps go out through the ConversationsListListener given to the constructor.
 */
package com.melvonix.android.timeselfcare.conversation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.data.model.Conversation
import com.melvonix.android.timeselfcare.data.model.DeliveryStatus
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.databinding.CellPhotoBinding
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.framework.extensions.stringWithFormat
import com.squareup.picasso.Picasso
import java.util.ArrayList
import java.util.Date

public class ConversationsRecyclerViewAdapter(private val listener: ConversationsListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These are the view type codes returned by getItemViewType and switched on in
         * onCreateViewHolder. Any value other than 0, 1 or 2 gets the support photo layout.
         */
        const val VIEW_ITEM_TEXT = 0
        const val VIEW_ITEM_PHOTO = 1
        const val VIEW_ITEM_SUPPORT_TEXT = 2
        const val VIEW_ITEM_SUPPORT_PHOTO = 3
    }

    /**
     * Every position-based method reads this list. It is swapped for a new list rather than
     * mutated, except for the status fields that updateSendingStatus changes.
     */
    private var conversations: List<Conversation> = ArrayList()
    /**
     * Its fullname is compared with each conversation's fullname to tell the user's messages from
     * support's. While it is null, a row counts as the user's only if that row's fullname is also
     * null.
     */
    private var profile: Profile? = null

    /**
     * Binds a message without attachments. isUserMessage decides whether the delivery status
     * spinner and label can show at all.
     */
    class ConversationTextViewHolder(val itemView: View, listener: ConversationsListListener, val isUserMessage: Boolean) : RecyclerView.ViewHolder(itemView) {
        private val bodyTextView: TextView = itemView.findViewById(R.id.bodyTextView)!!
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)!!
        private val statusTextView: TextView = itemView.findViewById(R.id.statusTextView)!!
        private val datetimeTextView: TextView = itemView.findViewById(R.id.datetimeTextView)!!

        /**
         * Must be set by updateData before any tap is handled, because reading an unset lateinit
         * property throws.
         */
        private lateinit var conversation: Conversation

        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey(
                    "User Action",
                    "ConversationTextViewHolder: click item view. $conversation"
                )
                // Only a FAILED message reacts to a tap. The listener is notified and the spinner
                // replaces the status label at once, until the next bind resets visibility from
                // the status.
                if (conversation.status == DeliveryStatus.FAILED) {
                    listener.onConversationClick(conversation)
                    progressBar.visibility = View.VISIBLE
                    statusTextView.visibility = View.GONE
                }
            }
        }

        fun updateData(conversation: Conversation) {
            this.conversation = conversation
            bodyTextView.text = conversation.body?.fromHtml()
            statusTextView.text = conversation.status.localisedDisplayTitle(itemView.context)
            // Messages without a timestamp show the current time
            datetimeTextView.text = if (conversation.datetime.isNullOrBlank()) {
                Date().stringWithFormat("dd/MM/yyyy h:mma")
            } else {
                conversation.datetime
            }

            // Only the user's own messages show delivery progress: SENDING shows the spinner and
            // any other status shows the label. Support messages hide both.
            if (isUserMessage) {
                if (conversation.status == DeliveryStatus.SENDING) {
                    progressBar.visibility = View.VISIBLE
                    statusTextView.visibility = View.GONE
                } else {
                    progressBar.visibility = View.GONE
                    statusTextView.visibility = View.VISIBLE
                }
            } else {
                progressBar.visibility = View.GONE
                statusTextView.visibility = View.GONE
            }
        }
    }

    /**
     * Binds a message with attachments, adding one photo cell per attachment and an optional body
     * text.
     */
    class ConversationPhotoViewHolder(val itemView: View, val listener: ConversationsListListener, val isUserMessage: Boolean) : RecyclerView.ViewHolder(itemView) {
        private val bodyTextView: TextView = itemView.findViewById(R.id.bodyTextView)!!
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)!!
        private val statusTextView: TextView = itemView.findViewById(R.id.statusTextView)!!
        private val datetimeTextView: TextView = itemView.findViewById(R.id.datetimeTextView)!!
        private val photoViewGroup: LinearLayout = itemView.findViewById(R.id.photoViewGroup)!!

        private lateinit var conversation: Conversation

        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey(
                    "User Action",
                    "ConversationPhotoViewHolder: click converstion photo view item. $conversation"
                )
                // Unlike the text holder, every tap is forwarded to the listener whatever the
                // status; only FAILED also swaps the label for the spinner.
                listener.onConversationClick(conversation)

                if (conversation.status == DeliveryStatus.FAILED) {
                    progressBar.visibility = View.VISIBLE
                    statusTextView.visibility = View.GONE
                }
            }
        }

        fun updateData(conversation: Conversation) {
            this.conversation = conversation
            // Holders are recycled, so photo cells from the previously bound conversation are
            // removed before new ones are added. A null attachments list leaves the group empty.
            photoViewGroup.removeAllViewsInLayout()
            conversation.attachments?.forEach {
                val cellBinding = CellPhotoBinding.inflate(LayoutInflater.from(itemView.context), photoViewGroup, false)
                Picasso.get().load(it.url).fit().centerCrop().into(cellBinding.photoImageView)
                // The click parameter is named _ so that `it` inside still refers to this
                // iteration's Attachment, which is what gets passed to the listener.
                cellBinding.root.setOnClickListener {_ ->
                    AppLog.setCustomKey(
                        "User Action",
                        "ConversationPhotoViewHolder: click cellPhoto view. $conversation, body=${it.url}"
                    )
                    listener.onConversationAttachmentClick(conversation, it)
                }
                photoViewGroup.addView(cellBinding.root)
            }

            // Unlike text rows, a blank datetime is shown as it is rather than replaced by the
            // current time.
            datetimeTextView.text = conversation.datetime
            statusTextView.text = conversation.status.localisedDisplayTitle(itemView.context)

            if (conversation.body.isNullOrEmpty()) {
                bodyTextView.visibility = View.GONE
            } else {
                bodyTextView.visibility = View.VISIBLE
                bodyTextView.text = conversation.body?.fromHtml()
            }

            if (conversation.status == DeliveryStatus.SENDING) {
                progressBar.visibility = View.VISIBLE
                statusTextView.visibility = View.GONE
            } else {
                progressBar.visibility = View.GONE
                statusTextView.visibility = View.VISIBLE
            }

            // This block sets the final visibility of the spinner and label, using the same
            // SENDING rule as text rows for user messages and hiding both for support rows.
            if (isUserMessage) {
                if (conversation.status == DeliveryStatus.SENDING) {
                    progressBar.visibility = View.VISIBLE
                    statusTextView.visibility = View.GONE
                } else {
                    progressBar.visibility = View.GONE
                    statusTextView.visibility = View.VISIBLE
                }
            } else {
                progressBar.visibility = View.GONE
                statusTextView.visibility = View.GONE
            }

        }
    }

    /**
     * The flag passed to each holder must match the inflated layout: true for the user's cells and
     * false for the support cells.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_ITEM_TEXT -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.cell_conversation_text, parent, false)
                return ConversationTextViewHolder(itemLayout, listener, true)
            }
            VIEW_ITEM_PHOTO -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.cell_conversation_photo, parent, false)
                return ConversationPhotoViewHolder(itemLayout, listener, true)
            }
            VIEW_ITEM_SUPPORT_TEXT -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.cell_conversation_support_text, parent, false)
                return ConversationTextViewHolder(itemLayout, listener, false)
            }
            else -> {
                val itemLayout = LayoutInflater.from(parent.context).inflate(R.layout.cell_conversation_support_photo, parent, false)
                return ConversationPhotoViewHolder(itemLayout, listener, false)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder comes from onCreateViewHolder and is one of the two classes, so one branch
        // always runs.
        val currentConversation = conversations[position]
        when (holder) {
            is ConversationTextViewHolder -> {
                holder.updateData(currentConversation)
            }
            is ConversationPhotoViewHolder -> {
                holder.updateData(currentConversation)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val currentConversation = conversations[position]
        // A null attachments list counts as empty, so that row gets a text layout. For example, a
        // matching fullname with 2 attachments gives VIEW_ITEM_PHOTO (1), and no match with null
        // attachments gives VIEW_ITEM_SUPPORT_TEXT (2).
        val attachments: List<Attachment> = currentConversation.attachments ?: ArrayList()
        // Messages written by the current profile are the user's own; the rest come from support
        val isUserConversation = currentConversation.fullname == profile?.fullname
        if (isUserConversation) {
            return if (attachments.isEmpty()) {
                VIEW_ITEM_TEXT
            } else {
                VIEW_ITEM_PHOTO
            }
        } else {
            return if (attachments.isEmpty()) {
                VIEW_ITEM_SUPPORT_TEXT
            } else {
                VIEW_ITEM_SUPPORT_PHOTO
            }
        }
    }

    override fun getItemCount(): Int {
        return conversations.size
    }

    /**
     * Replaces the list and the profile together and redraws every row, since view types depend on
     * the profile. Calling without a profile resets it to null.
     */
    fun updateDataSet(conversations: List<Conversation>, profile: Profile? = null) {
        this.conversations = conversations
        this.profile = profile
        notifyDataSetChanged()
    }

    fun appendDataSet(conversation: Conversation) {
        // Builds a new list with the item at the end, so itemCount - 1 read after the assignment
        // is the new position. For example, 5 items become 6 and position 5 is inserted. The
        // profile is left unchanged.
        this.conversations = conversations + conversation
        notifyItemInserted(itemCount - 1)
    }

    fun updateSendingStatus(selectedConversation: Conversation) {
        // Only the first conversation with a matching id and a status other than SUCCESS is
        // changed. That object is marked FAILED in place, its row is redrawn and the method
        // returns. If no conversation matches, nothing changes.
        conversations.forEachIndexed { index, conversation ->
            if (conversation.id == selectedConversation.id && conversation.status != DeliveryStatus.SUCCESS) {
                conversation.status = DeliveryStatus.FAILED
                notifyItemChanged(index)
                return
            }
        }
    }
}
