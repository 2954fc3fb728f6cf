/*
 * Shows a list of Activity records in a RecyclerView and forwards row clicks to an
 * ActivitiesListListener. updateDataSet swaps in a copy of the incoming list and redraws every
 * row. onCreateViewHolder builds an ActivityViewHolder per cell, and onBindViewHolder hands it the
 * record at that position. Each holder fills the title, the detail lines and a colour-coded status
 * chip. On click it hides the unread dot before notifying the listener.
 */
package com.melvonix.android.timeselfcare.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.isActionable
import com.melvonix.android.timeselfcare.data.model.Activity
import com.melvonix.android.timeselfcare.databinding.CellActivityBinding
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml

class ActivitiesRecyclerViewAdapter(
    private val listener: ActivitiesListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private val TAG = ActivitiesRecyclerViewAdapter::class.java.simpleName
    }

    /**
     * Replaced as a whole by updateDataSet and never edited in place here, so getItemCount and
     * onBindViewHolder read the same list.
     */
    private var activities: List<Activity> = mutableListOf()

    override fun
            onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActivityViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val activity = activities[position]
        // onCreateViewHolder only ever creates ActivityViewHolder, so any other holder type would
        // be left unbound.
        when (holder) {
            is ActivityViewHolder -> {
                holder.updateData(activity)
            }
        }
    }

    override fun getItemCount() = activities.size

    fun updateDataSet(activities: List<Activity>) {
        this.activities = doMockIfNecessary(activities)
        // Full refresh: every visible row is rebound, and no per-item change animations run.
        notifyDataSetChanged()
    }

    /**
     * Returns a copy of the given activities.
     */
    fun doMockIfNecessary(activities: List<Activity>): List<Activity> {
        return activities.toMutableList().toList()
    }

    class ActivityViewHolder(val binding: CellActivityBinding, listener: ActivitiesListListener) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by updateData and read by the click handler, so a row must be bound before a click
         * reaches the listener.
         */
        private lateinit var activity: Activity
        fun updateData(activity: Activity) {
            this.activity = activity

            // A null or empty title falls back to the type's raw value.
            if (!activity.title.isNullOrEmpty()) {
                binding.titleTextView.text = this.activity.title
            } else {
                binding.titleTextView.text = this.activity.type.rawValue
            }
            binding.detailsTextView.text = this.activity.line1
            // line2 is parsed as HTML, and a null line2 leaves the view empty.
            binding.line2TextView.text = this.activity.line2?.fromHtml()
            binding.statusTextView.text = this.activity.status
            binding.statusTextView.visibility = View.VISIBLE

            // Matching ignores case: "Paid" becomes "paid" and gets medium blue. A null status
            // becomes "" and, like any unlisted value, gets grey.
            when (this.activity.status.orEmpty().lowercase()) {
                "available" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_green))
                "open" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.medium_blue))
                "paid" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.medium_blue))
                "redeemed" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.medium_blue))
                "unpaid" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_red))
                "withdraw" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_red))
                "complete" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_green))
                "fully_grabbed" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.medium_blue))
                "order_received" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_green))
                "order received" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_green))
                "approved" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_green))
                "completed" -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.my_green))
                else -> binding.statusTextView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.timeSelfCareGrey))
            }

            // A null or blank status hides the whole right pane, so the chip colour chosen above
            // is not seen.
            binding.rightPane.visibility =
                if (this.activity.status.isNullOrBlank()) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
            // between read and unread.
            binding.unreadStatusImageView.visibility =
                if (this.activity.isNew) View.VISIBLE else View.INVISIBLE
            binding.detailDisclosureIndicator.visibility =
                if (!activity.isActionable) View.INVISIBLE else View.VISIBLE
            binding.invalidateAll()
        }

        /**
         * Only hides the dot and leaves activity.isNew unchanged, so rebinding the same record
         * shows the dot again.
         */
        fun markAsRead() {
            binding.unreadStatusImageView.visibility = View.INVISIBLE
        }

        /**
         * The listener is attached once per holder, and the lambda reads the activity field at
         * click time. It therefore reports whichever record was most recently bound to this
         * recycled view.
         */
        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey(
                    "User Action",
                    "ActivityViewHolder: click activity view item -> markAsRead"
                )
                markAsRead()
                listener.onActivityClick(activity)
            }
        }
    }
}
