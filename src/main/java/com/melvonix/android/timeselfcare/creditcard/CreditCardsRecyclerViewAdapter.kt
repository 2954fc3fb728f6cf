/*
 * Lists auto-debit credit cards in a RecyclerView and, when there is at least one card, appends a
 * single remove row after them. getItemCount and getItemViewType agree on this layout: positions
 * below the list size are card rows, and the position equal to the size is the remove row. Card
 * rows show data from the list and report taps with their card, while the remove row reports with
 * null. updateDataSet swaps in a new list and redraws every row.
 */
package com.melvonix.android.timeselfcare.creditcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo
import com.melvonix.android.timeselfcare.databinding.CellCreditCardBinding

class CreditCardsRecyclerViewAdapter(private val listener: CreditCardsListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * rawValue is the Int view type that RecyclerView passes back to onCreateViewHolder.
     */
    enum class ViewType(val rawValue: Int) {
        CREDIT_CARD(0),
        REMOVE_CARD(1)
    }

    private var creditCards = listOf<ResGetAccountAutoDebitInfo.CreditCard>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.REMOVE_CARD.rawValue){
            val cellCreditCardRemoveUpdateView = inflater.inflate(R.layout.cell_remove_card, parent, false)
            RemoveCardsViewHolder(cellCreditCardRemoveUpdateView ,listener)
        }else {
            val cellCreditCardBinding = CellCreditCardBinding.inflate(inflater, parent, false)
            CreditCardViewHolder(cellCreditCardBinding, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CreditCardViewHolder){
            // Only positions below creditCards.size produce a CreditCardViewHolder, so this index
            // is always in range.
            val creditCard = creditCards[position]
            holder.updateData(creditCard)
        } else if (holder is RemoveCardsViewHolder){
            // do nothing
        }

    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 3 cards, positions 0 to 2 are cards and position 3 is the remove row.
        return if (position == creditCards.size ) ViewType.REMOVE_CARD.rawValue else ViewType.CREDIT_CARD.rawValue
    }

    override fun getItemCount(): Int {
        return when {
            // An empty list shows nothing, not even the remove row.
            creditCards.isEmpty() -> 0
            else -> creditCards.size+1
        }
    }


    fun updateDataSet(creditCards: List<ResGetAccountAutoDebitInfo.CreditCard>) {
        this.creditCards = creditCards
        notifyDataSetChanged()
    }

    class CreditCardViewHolder(private val binding: CellCreditCardBinding, listener: CreditCardsListListener) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by updateData and read by the click handler at tap time, so a recycled holder
         * reports the card it currently shows.
         */
        private lateinit var creditCard: ResGetAccountAutoDebitInfo.CreditCard
        init {

            itemView.setOnClickListener{
                AppLog.setCustomKey("User Action", "CreditCardViewHolder: click credit card")
                listener.onCreditCardClick(creditCard)
            }
        }

        /**
         * Set card holder name, card number and card icon to respective view
         */
        fun updateData(creditCard: ResGetAccountAutoDebitInfo.CreditCard) {
            this.creditCard = creditCard

            creditCard.cc_name?.let { binding.accountTextView.text = it }

            creditCard.cc_no?.let { binding.creditCardNumberTextView.text = it }

            val creditCardIcon = getCreditCardIcon(creditCard.cc_type_id, creditCard.list_cc_type_id)
            binding.creditCardImageView.setImageResource(creditCardIcon)
        }

        private fun getCreditCardIcon(cardTypeID : String?, cardMap :Map<String, String>): Int {
            // The card's type id is looked up in the card's own map of type ids to brand names. If
            // the map holds "2" to "Visa" and the id is "2", the Visa icon is used. An id missing
            // from the map, or any other brand name, gets the generic card icon.
            return when (cardMap[cardTypeID]) {
                "MasterCard" -> {
                    R.drawable.ic_debit_mastercard
                }
                "Visa" -> {
                    R.drawable.ic_debit_visa
                }
                "Amex" -> {
                    R.drawable.ic_debit_amex
                }
                else -> {
                    R.drawable.ic_debit_card
                }
            }
        }
    }

    class RemoveCardsViewHolder(itemView: View , listener: CreditCardsListListener) : RecyclerView.ViewHolder(itemView){



        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey("User Action", "RemoveCardsViewHolder: click remove card item view")
                // No card is attached to this row, so the listener receives null.
                listener.onCreditCardRemove(null)
            }
        }
    }
}
