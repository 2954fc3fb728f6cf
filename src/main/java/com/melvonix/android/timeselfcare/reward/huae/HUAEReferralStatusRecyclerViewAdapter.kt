/*
 * Shows referral statuses in a RecyclerView backed by an ArrayList<Any>. Position 0 becomes a
 * header row bound from a HUAEReferralStatus, the final position becomes a closing message row
 * bound from a String, and every position between becomes a data row. getItemViewType picks the
 * row kind from the position alone. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts both the holder and the list element to the types that kind expects. Data
 * rows choose a background from the status text, and updateList swaps the backing list and redraws
 * every row.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.model.HUAEReferralStatus

/**
 * The list is kept by reference. Its first element must be a HUAEReferralStatus and its last a
 * String, because onBindViewHolder casts them that way.
 */
class HUAEReferralStatusRecyclerViewAdapter(
    context: Context,
    listReferralStatus: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mContext: Context = context

    private var mReferralStatusList: ArrayList<Any> = listReferralStatus

    private var mReferralOnClicked: HUAEReferralStatusFragment.ReferralOnClicked? = null

    /**
     * These view-type codes are returned by getItemViewType and matched in onCreateViewHolder, so
     * they only need to be distinct from each other.
     */
    private val VIEW_HEADER = 1
    private val VIEW_DATA = 2
    private val VIEW_LAST_ROW = 3

    /**
     * Holder for the closing row, which shows the String stored as the list's last element.
     */
    class LastDataVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * If the inflated layout has no tvLastRowMsg, the !! throws a NullPointerException as soon
         * as the holder is built.
         */
        private val lastRowMsg: TextView = itemView.findViewById<TextView>(R.id.tvLastRowMsg)!!

        fun setData(context: Context, msg: String, position: Int) {
            lastRowMsg.text = msg
        }
    }

    class ReferralStatusHeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val name: TextView = itemView.findViewById<TextView>(R.id.tvNameHeader)!!
        private val status: TextView = itemView.findViewById<TextView>(R.id.tvStatusHeader)!!
        private val activationDate: TextView = itemView.findViewById<TextView>(R.id.tvActivationDateHeader)!!

        /**
         * The header labels come from the list element at position 0 rather than from fixed text.
         */
        fun setData(referralStatus: HUAEReferralStatus) {

            status.setOnClickListener {

            }

            name.text = referralStatus.name
            status.text = referralStatus.status
            activationDate.text = referralStatus.activation_date
        }

    }

    /**
     * Holder for every row between the header and the closing row.
     */
    class ReferralStatusDataVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val name: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
        private val status: TextView = itemView.findViewById<TextView>(R.id.tvStatus)!!
        private val containerStatus: LinearLayout = itemView.findViewById<LinearLayout>(R.id.containerTvStatus)!!
        private val activationDate: TextView = itemView.findViewById<TextView>(R.id.tvActivationDate)!!

        fun setData(context: Context, referralStatus: HUAEReferralStatus, position: Int) {

            name.text = referralStatus.name

            // The status is matched exactly and case-sensitively. For example "activated" falls to
            // else and gets the pending background. The background is only replaced when the
            // drawable is non-null, so a recycled row whose lookup returns null keeps its previous
            // background.
            when (referralStatus.status) {
                "Activated" -> {
                    val drawable = getDrawable(context, R.drawable.bg_status_activated)
                    if (drawable != null) {
                        containerStatus.background = drawable
                    }
                    status.text = referralStatus.status
                    activationDate.text = referralStatus.activation_date
                }
                "Unsuccessful" -> {
                    val drawable = getDrawable(context, R.drawable.bg_status_unsuccessful)
                    if (drawable != null) {
                        containerStatus.background = drawable
                    }
                    status.text = referralStatus.status
                    activationDate.text = referralStatus.activation_date
                }
                "In Progress" -> {
                    val drawable = getDrawable(context, R.drawable.bg_status_pending)
                    if (drawable != null) {
                        containerStatus.background = drawable
                    }
                    status.text = referralStatus.status
                    activationDate.text = referralStatus.activation_date
                }
                else -> {
                    val drawable = getDrawable(context, R.drawable.bg_status_pending)
                    if (drawable != null) {
                        containerStatus.background = drawable
                    }
                    status.text = referralStatus.status
                    activationDate.text = referralStatus.activation_date
                }
            }

        }


        /**
         * The version check keeps Context.getDrawable, which needs API 21, from being called on
         * older devices.
         */
        private fun getDrawable(context: Context, drawableId: Int): Drawable? {
            // Older platforms fall back to the deprecated Resources.getDrawable
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                context.getDrawable(drawableId)
            } else {
                context.resources.getDrawable(drawableId)
            }
        }
    }

    /**
     * Any type other than VIEW_HEADER or VIEW_DATA inflates the last-row layout, so VIEW_LAST_ROW
     * is reached by falling through.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        if (viewType == VIEW_HEADER) {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_referral_status_header, parent, false)
            holder = ReferralStatusHeaderVH(view)
        } else if (viewType == VIEW_DATA) {

            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_referral_status_data, parent, false)
            holder = ReferralStatusDataVH(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_last_row, parent, false)
            holder = LastDataVH(view)
        }
        return holder
    }

    /**
     * The count includes the header and closing elements. For example, five elements give a
     * header, three data rows and a last row.
     */
    override fun getItemCount(): Int {
        return mReferralStatusList.size
    }

    /**
     * Each cast relies on the type from getItemViewType matching both the holder made by
     * onCreateViewHolder and the element's class. A list whose first element is not a
     * HUAEReferralStatus, or whose last is not a String, throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_HEADER) {
            val vh = holder as ReferralStatusHeaderVH
            vh.setData(mReferralStatusList[position] as HUAEReferralStatus)

        } else if (getItemViewType(position) == VIEW_DATA) {
            val vh = holder as ReferralStatusDataVH
            vh.setData(mContext, mReferralStatusList[position] as HUAEReferralStatus, position)
        } else {
            val vh = holder as LastDataVH
            vh.setData(mContext, mReferralStatusList[position] as String, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // display type based on position
        return if (position == 0) VIEW_HEADER else if (position == itemCount - 1) VIEW_LAST_ROW else VIEW_DATA
    }

    fun updateList(updatedList: ArrayList<Any>) {
        // The new list replaces the old reference without being copied. notifyDataSetChanged
        // rebinds every row and recomputes the types, since the last position may have moved.
        mReferralStatusList = updatedList
        notifyDataSetChanged()
    }

    fun attachListener(listener: HUAEReferralStatusFragment.ReferralOnClicked) {
        mReferralOnClicked = listener
    }

}
