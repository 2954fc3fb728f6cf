/*
 * Shows a list whose first item is a column-title HUAEDiscountStatus, whose last item is a message
 * String, and whose items in between are HUAEDiscountStatus records. getItemViewType picks a type
 * from the position alone, onCreateViewHolder inflates the matching cell layout, and
 * onBindViewHolder casts each item to the type its position must hold. updateList swaps the whole
 * list and redraws every row.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.model.HUAEDiscountStatus

class HUAEDiscountStatusRecyclerViewAdapter(private var mContext: Context,
                                            private var mDiscountStatusList: ArrayList<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type codes returned by getItemViewType; onCreateViewHolder treats any code other than
     * VIEW_HEADER and VIEW_DATA as the last row.
     */
    private val VIEW_HEADER = 1
    private val VIEW_DATA = 2
    private val VIEW_LAST_ROW = 3


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_HEADER) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_discount_status_header, parent, false)
            DiscountStatusHeaderVH(view)
        } else if (viewType == VIEW_DATA) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_discount_status_data, parent, false)
            DiscountStatusDataVH(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_last_row, parent, false)
            LastDataVH(view)
        }
    }

    override fun getItemCount(): Int {
        return mDiscountStatusList.size
    }

    /**
     * The casts hold only while the list keeps its header, records, message shape; a String at a
     * data position or a record at the last position throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(position) == VIEW_HEADER){
            val vh: DiscountStatusHeaderVH = holder as DiscountStatusHeaderVH
            vh.setData(mDiscountStatusList[position] as HUAEDiscountStatus)

        }else if(getItemViewType(position) == VIEW_DATA){
            val vh: DiscountStatusDataVH = holder as DiscountStatusDataVH
            vh.setData(mContext, mDiscountStatusList[position] as HUAEDiscountStatus, position)
        }else{
            val vh: LastDataVH = holder as LastDataVH
            vh.setData(mContext, mDiscountStatusList[position] as String, position)
        }
    }

    /**
     * Position 0 is checked first, so a one-item list yields only a header. With 5 items, position
     * 0 is the header, 1 to 3 are data and 4 is the last row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0){
            VIEW_HEADER
        }else{
            if(position == itemCount-1){
                VIEW_LAST_ROW
            }else{
                VIEW_DATA
            }

        }
    }

    class DiscountStatusHeaderVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused each time RecyclerView rebinds that
         * holder.
         */
        private val billDate = itemView.findViewById<TextView>(R.id.tvBillDateHeader) as TextView
        private val billNo = itemView.findViewById<TextView>(R.id.tvBillNoHeader) as TextView
        private val amount = itemView.findViewById<TextView>(R.id.tvAmountHeader) as TextView

        fun setData(discountStatus: HUAEDiscountStatus) {
            billDate.text = discountStatus.bill_date
            billNo.text = discountStatus.bill_no
            amount.text = discountStatus.amount
        }

    }

    class DiscountStatusDataVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val billDate = itemView.findViewById<TextView>(R.id.tvBillDate) as TextView
        private val billNo = itemView.findViewById<TextView>(R.id.tvBillNo) as TextView
        private val amount = itemView.findViewById<TextView>(R.id.tvAmount) as TextView

        fun setData(
            context: Context,
            discountStatus: HUAEDiscountStatus,
            position: Int
        ) {
            billDate.text = discountStatus.bill_date
            billNo.text = discountStatus.bill_no
            amount.text = discountStatus.amount

        }
    }

    class LastDataVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val lastRowMsg = itemView.findViewById<TextView>(R.id.tvLastRowMsg) as TextView

        fun setData(context: Context, msg: String, position: Int) {
            lastRowMsg.text = msg
        }
    }

    /**
     * The adapter keeps a reference to the caller's list rather than a copy; notifyDataSetChanged
     * rebinds all rows because no item-level changes are computed.
     */
    fun updateList(updatedList: ArrayList<Any>) {
        mDiscountStatusList = updatedList
        notifyDataSetChanged()
    }
}
