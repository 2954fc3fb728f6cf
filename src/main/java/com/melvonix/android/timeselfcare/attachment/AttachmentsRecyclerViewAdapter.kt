/*
 * Shows attachment thumbnails in a RecyclerView, optionally preceded by an "add" cell. When
 * isMutable is true, adapter position 0 is kept for that cell, so list index i appears at adapter
 * position i + 1. Clicks on the add cell, on a thumbnail and on its remove button are reported
 * through the shared AttachmentsListListener. The owner then changes the list through the add,
 * remove and update methods, which notify the RecyclerView.
 */
package com.melvonix.android.timeselfcare.attachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Attachment
import com.melvonix.android.timeselfcare.databinding.CellAddAttachmentBinding
import com.melvonix.android.timeselfcare.databinding.CellAttachmentBinding
import com.squareup.picasso.Picasso

class AttachmentsRecyclerViewAdapter(private val isMutable: Boolean,
                                     private val listener: AttachmentsListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ADD_ATTACHMENT = 0
        private const val VIEW_TYPE_ATTACHMENT = 1
    }

    /**
     * Backing list in display order; it never holds the add cell.
     */
    private val attachments = ArrayList<Attachment>()

    override fun getItemCount(): Int {
        // Example: three attachments give 4 items when mutable and 3 otherwise; an empty mutable
        // list still shows the add cell.
        return attachments.size  + if (isMutable) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (isMutable && (position == 0)) {
            VIEW_TYPE_ADD_ATTACHMENT
        } else {
            VIEW_TYPE_ATTACHMENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_ADD_ATTACHMENT) {
            val binding = CellAddAttachmentBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            holder = AddAttachmentViewHolder(binding, listener)
        } else {
            val binding = CellAttachmentBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
            holder = AttachmentViewHolder(binding, isMutable, listener)
        }
        return holder
    }

    /**
     * Only thumbnail holders carry data; in a mutable adapter, position 2 binds attachments[1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AttachmentViewHolder) {
            val realPosition: Int = if (isMutable) {
                position - 1
            } else {
                position
            }

            val attachment = attachments[realPosition]
            holder.updateData(attachment)
        }
    }

    fun addAttachment(attachment: Attachment) {
        attachments.add(attachment)
        notifyItemInserted(attachments.size)
    }

    fun removeAttachment(attachment: Attachment) {
        // Last matching index, or -1 when the attachment is not in the list
        var position = -1
        attachments.forEachIndexed { index, item ->
            if (item == attachment) {
                position = index
            }
        }
        if (position < 0) return
        attachments.removeAt(position)
        // Converts the list index back to an adapter position, so removing list index 0 notifies
        // position 1 when the add cell is present.
        notifyItemRemoved(if (isMutable) position + 1 else position)
    }

    /**
     * Takes an adapter position, the kind the remove button passes, not a list index; with
     * isMutable, position 3 removes attachments[2] and notifies position 3.
     */
    fun removeAttachmentAtPosition(position: Int) {
        val realPosition: Int = if (isMutable) (position - 1) else position

        attachments.removeAt(realPosition)
        notifyItemRemoved(position)
    }

    fun updateDataSet(attachments: List<Attachment>) {
        this.attachments.clear()
        this.attachments.addAll(attachments)
        notifyDataSetChanged()
    }

    class AddAttachmentViewHolder(val binding: CellAddAttachmentBinding,
                                  listener: AttachmentsListListener) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "AddAttachmentViewHolder: click add " +
                        "attachment item view")
                listener.onAttachmentAdd()
            }
        }

    }

    private class AttachmentViewHolder(val binding: CellAttachmentBinding,
                                       isMutable: Boolean,
                                       listener: AttachmentsListListener) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in updateData; the click listeners read it when clicked, so they act on
         * whatever attachment was last bound to this recycled holder.
         */
        private lateinit var attachment: Attachment

        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "AttachmentViewHolder: click attachment item view : $attachment")
                listener.onAttachmentClick(attachment)
            }

            binding.removeAttachmentButton.setOnClickListener {
                AppLog.setCustomKey("User Action", "AttachmentViewHolder: click remove attachment " +
                        "button : $attachment")
                // adapterPosition already includes the add cell offset, which is what
                // removeAttachmentAtPosition expects.
                listener.onAttachmentRemove(attachment, adapterPosition)
            }
            binding.removeAttachmentButton.visibility = if (isMutable) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }

        /**
         * A local file takes priority over the url; fit() waits for the ImageView to be measured
         * and centerCrop fills it.
         */
        fun updateData(attachment: Attachment) {
            this.attachment = attachment
            val file = attachment.file
            if (file != null) {
                Picasso.get()
                        .load(file)
                        .fit()
                        .centerCrop()
                        .into(binding.thumbnailImageView)

            } else {
                Picasso.get()
                        .load(this.attachment.url)
                        .fit()
                        .centerCrop()
                        .into(binding.thumbnailImageView)
            }
        }

    }

}
