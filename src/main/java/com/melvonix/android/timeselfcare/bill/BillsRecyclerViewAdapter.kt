/*
 * Shows past bills in a RecyclerView, with one CellBillBinding row per bill. updateDataSet
 * replaces the list, drops bills that have no invoice number and redraws every row.
 * onBindViewHolder then passes each bill to its BillViewHolder, which fills in the date, status
 * label, PDF indicator and amount. Each row reports clicks to the shared BillsListListener and
 * disables itself for three seconds after a click.
 */
package com.melvonix.android.timeselfcare.bill

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountPastBills
import com.melvonix.android.timeselfcare.databinding.CellBillBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BillsRecyclerViewAdapter(
    private val listener: BillsListListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is zero until updateDataSet runs; the list is replaced as a
     * whole rather than edited in place.
     */
    private var mBills: MutableList<ResGetAccountPastBills.Bill> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BillViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mBills[position]
        when (holder) {
            is BillsRecyclerViewAdapter.BillViewHolder -> {
                holder.updateData(item)
            }
        }
    }

    override fun getItemCount() = mBills.size


    class BillViewHolder(val binding: CellBillBinding, listener: BillsListListener) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in updateData, so the click handler reports the bill currently bound to this
         * recycled row.
         */
        private lateinit var bill: ResGetAccountPastBills.Bill
        /**
         * A second binding over the same root view, used only to set the layout's bill variable;
         * it may be null, hence the safe call below.
         */
        private var dataBinding: CellBillBinding? =
            DataBindingUtil.bind(itemView)

        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey(
                    "User Action",
                    "BillViewHolder: click bill item view: $bill"
                )
                itemView.isEnabled = false
                listener.onBillClick(bill)
                // Re-enable the item after a short delay to block repeated clicks
                CoroutineScope(Dispatchers.IO).launch {
                    delay(3000)
                    // The view is re-enabled on the main dispatcher because views may only be
                    // changed from the UI thread.
                    MainScope().launch {
                        itemView.isEnabled = true
                    }
                }
            }
        }

        fun updateData(bill: ResGetAccountPastBills.Bill) {
            this.bill = bill

            dataBinding?.bill = bill

            // When invoice_date is null the date text is not touched, so a recycled row can keep
            // the previous bill's date.
            bill.invoice_date?.let {
                binding.invoiceDateTextView.text = Util.convertDateFormat(it, "d MMM yyyy", "d/MM/yyyy")
            }

            // Every status other than unpaid gets the blue paid label.
            if (bill.getInvoiceStatus() == ResGetAccountPastBills.Bill.InvoiceStatus.unpaid){
                binding.invoiceStatusTextView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.my_red)
                )
                binding.invoiceStatusTextView.text = itemView.context.getString(R.string.title_pay_now)
            }else {
                binding.invoiceStatusTextView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.medium_blue)
                )
                binding.invoiceStatusTextView.text = itemView.context.getString(R.string.title_paid)
            }

            // INVISIBLE rather than GONE keeps the indicator's space, so rows keep the same layout
            // whether or not a PDF exists.
            if (bill.pdf_url.isNullOrEmpty()) {
                binding.detailDisclosureIndicator.visibility = View.INVISIBLE
            } else {
                binding.detailDisclosureIndicator.visibility = View.VISIBLE
            }

            // The amount string is converted to a double and then formatted through the
            // bill_amount_due resource.
            binding.totalAmountDueTextView.text = binding.totalAmountDueTextView.context.getString(
                R.string.bill_amount_due, Util.strToDouble(bill.amount))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDataSet(bills: List<ResGetAccountPastBills.Bill>) {
        // Drops bills whose invoice_no is null, empty or only whitespace, so adapter positions
        // refer to this filtered copy and not to the caller's list.
        mBills = bills.filter { !it.invoice_no.isNullOrBlank() }.toMutableList()
        notifyDataSetChanged()
    }
}
