/*
 * Shows a list of account add-on history entries in a RecyclerView, one CellAddOnBinding row per
 * entry. The owner pushes a new list through updateDataSet, which swaps the stored reference and
 * redraws every row. onBindViewHolder then hands each entry to its AddOnViewHolder. The holder
 * keeps the entry it last displayed, so its click handler, set once when the holder is created,
 * reports the current entry to the shared listener.
 */
package com.melvonix.android.timeselfcare.addon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ResAccountAddOns
import com.melvonix.android.timeselfcare.databinding.CellAddOnBinding

class AddOnsRecyclerViewAdapter(private val listener: AddOnsListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "AddOnsRecyclerViewAdapter"
    }

    /**
     * Starts empty, so getItemCount returns 0 before the first updateDataSet; later lists are
     * stored by reference, not copied.
     */
    private var addOns: List<ResAccountAddOns.HistoryData> =
        ArrayList<ResAccountAddOns.HistoryData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            CellAddOnBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Every row gets this same holder type; viewType is not used.
        return AddOnViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val addOn: ResAccountAddOns.HistoryData = addOns[position]

        if (holder is AddOnViewHolder) {
            holder.updateData(addOn)
        }
    }

    override fun getItemCount(): Int {
        return addOns.size
    }

    fun updateDataSet(addOns: List<ResAccountAddOns.HistoryData>) {
        this.addOns = addOns
        // Redraws all rows, because the old and new lists are never compared to find item-level
        // changes.
        notifyDataSetChanged()
    }

    class AddOnViewHolder(
        val binding: CellAddOnBinding,
        listener: AddOnsListListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Must be assigned by updateData before a click reaches the listener, since reading an
         * unset lateinit throws.
         */
        private lateinit var addOn: ResAccountAddOns.HistoryData

        init {
            // Click listener
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "AddOnViewHolder: click AddOn item view: ${addOn.item}")
                AppLog.d(TAG, "itemClicked: $addOn")
                listener.onAddOnClick(addOn)
            }
        }

        fun updateData(addOn: ResAccountAddOns.HistoryData) {
            this.addOn = addOn

            binding.itemTextView.text = addOn.item
            binding.modelTextView.text = addOn.item_name

            // The comparison with true sends both false and null to the gray background and the
            // out-of-warranty text.
            if (addOn.is_under_warranty == true) {
                binding.warrantyStatusTextView.background = ContextCompat.getDrawable(binding.root.context, R.color.my_blue)
            } else {
                binding.warrantyStatusTextView.background = ContextCompat.getDrawable(binding.root.context, R.color.my_gray)
            }

            binding.warrantyStatusTextView.text = if (addOn.is_under_warranty == true) {
                binding.root.context.getText(R.string.add_on_under_warranty)
            } else {
                binding.root.context.getText(R.string.add_on_out_of_warranty)
            }
        }
    }
}
