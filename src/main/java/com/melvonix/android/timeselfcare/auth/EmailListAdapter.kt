/*
 * Shows a single-choice list of radio buttons labelled with masked email addresses and tracks the
 * chosen row. emailList and emailMaskedList are read at the same index, so the masked list needs
 * at least emailList.size entries. Checking a button stores its row in selectedPosition and
 * reports the masked label to the listener. getSelectedEmail then returns the unmasked address at
 * that row, or an empty string while nothing is selected.
 */
package com.melvonix.android.timeselfcare.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.databinding.ItemEmailRadiobuttonBinding

class EmailListAdapter(
    var emailList: List<String>,
    var emailMaskedList: List<String>,
    var itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<EmailListAdapter.EmailVH>() {
    private lateinit var binding: ItemEmailRadiobuttonBinding
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailVH {
        binding =
            ItemEmailRadiobuttonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmailVH(binding)
    }

    override fun onBindViewHolder(holder: EmailVH, position: Int) {
        holder.bindData(holder.bindingAdapterPosition,position)
    }

    override fun getItemCount(): Int = emailList.size

    fun getSelectedEmail(): String {
        return if (selectedPosition != -1) emailList[selectedPosition] else ""
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is never reused for a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class EmailVH(private val binding: ItemEmailRadiobuttonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(holderPosition: Int, position: Int) {

            binding.rbEmail.text = emailMaskedList[position]
            // The check state is set before the new listener is attached, so binding does not
            // report a click.
            binding.rbEmail.isChecked = position == selectedPosition

            binding.rbEmail.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    selectedPosition = holderPosition
                    itemClickListener.onClick(binding.rbEmail.text.toString())
                }
            }
        }
    }

    interface ItemClickListener {
        fun onClick(email: String)
    }
}
