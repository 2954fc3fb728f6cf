/*
 * Shows accounts in a RecyclerView and checks the radio button of each row whose account number
 * matches the selected account. updateDataSet swaps in a new list and selection, then redraws
 * every row. onBindViewHolder hands each row its account and selected flag. The holder keeps that
 * account so row and radio button clicks report it to the listener.
 */
package com.melvonix.android.timeselfcare.account

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.databinding.CellAccountBinding

class AccountsRecyclerViewAdapter(private val listener: AccountsListListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced whole by updateDataSet and never edited in place; starts empty, so getItemCount is
     * 0 until the first update.
     */
    private var accounts: List<Account> = mutableListOf()
    private var selectedAccount: Account? = null

    class AccountViewHolder(val binding: CellAccountBinding, listener: AccountsListListener) :
            RecyclerView.ViewHolder(binding.root) {
        private var dataBinding = DataBindingUtil.bind<CellAccountBinding>(itemView)
        /**
         * Reset on every bind, so after a row is recycled its clicks report the account it now
         * shows.
         */
        private lateinit var account: Account

        init {
            itemView.setOnClickListener {
                AppLog.setCustomKey(
                        "User Action",
                        "AccountViewHolder: click account item view : $account"
                )
                listener.onAccountClick(account)
            }
            // The radio button reports the same click as the row, so the listener treats both
            // alike.
            dataBinding?.selectedAccountRadioButton?.setOnClickListener {
                AppLog.setCustomKey(
                        "User Action",
                        "AccountViewHolder: clock account radio button: $account"
                )
                listener.onAccountClick(account)
            }
        }

        fun updateData(account: Account, isSelected: Boolean = false) {
            this.account = account
            dataBinding?.account = account
            // Takes the first broadband service, or null when the account has none.
            dataBinding?.service = account.services.firstOrNull { it.category == Service.Category.broadband }
            // Set on every bind so a recycled row never keeps the previous account's checked
            // state.
            dataBinding?.selectedAccountRadioButton?.isChecked = isSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val account = accounts[position]
        // Rows are matched by accountNo, not by object identity; a null selection leaves every row
        // unchecked.
        when (holder) {
            is AccountViewHolder -> holder.updateData(
                    account,
                    selectedAccount?.accountNo == account.accountNo
            )
        }
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    fun updateDataSet(accounts: List<Account>, selectedAccount: Account? = null) {
        this.accounts = accounts
        this.selectedAccount = selectedAccount
        notifyDataSetChanged()
    }
}
