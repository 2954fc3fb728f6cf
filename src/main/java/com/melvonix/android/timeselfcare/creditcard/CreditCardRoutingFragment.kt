/*
 * Decides which credit card screen to show and embeds it as a child fragment. newInstance stores
 * the optional card number, account number and bank id as arguments, and onCreate reads them back.
 * onViewCreated then checks the hosting activity's intent action. ACTION_EDIT opens
 * CreditCardFormFragment with the account and card numbers plus the activity as its listener, and
 * any other action opens CreditCardsListFragment for the account.
 */
package com.melvonix.android.timeselfcare.creditcard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class CreditCardRoutingFragment : FragmentDialog() {

    companion object {
        private const val TAG = "CreditCardRoutingFragment"

        const val ARG_CREDIT_CARD_CC_NO = "CreditCard.ccNo"
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "accountAccountno"
        const val ARG_BELONGS_TO_BANK_BANK_ID = "bankBankid"

        /**
         * Null arguments are not stored, so the lookups in onCreate return null for them.
         */
        fun newInstance(creditCardCcNo: String? = null, accountAccountNo: String? = null, bankBankId: String? = null): CreditCardRoutingFragment {
            return CreditCardRoutingFragment().apply {
                arguments = Bundle().apply {
                    creditCardCcNo?.let { putSerializable(ARG_CREDIT_CARD_CC_NO, it) }
                    accountAccountNo?.let { putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it) }
                    bankBankId?.let { putSerializable(ARG_BELONGS_TO_BANK_BANK_ID, it) }
                }
            }
        }
    }

    private lateinit var binding: FragmentBaseRoutingBinding

    private var creditCardCcNo: String? = null
    private var accountAccountNo: String? = null
    private var bankBankId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? String turns a missing or non-String entry into null rather than throwing.
        creditCardCcNo = arguments?.getSerializable(ARG_CREDIT_CARD_CC_NO) as? String
        accountAccountNo = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String
        bankBankId = arguments?.getSerializable(ARG_BELONGS_TO_BANK_BANK_ID) as? String
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null activity or intent gives a null action, which falls through to the list branch.
        val action = activity?.intent?.action
        val fragment: FragmentDialog
        when (action) {
            Intent.ACTION_EDIT -> {
                AppLog.d(TAG, "onViewCreated: ACTION_EDIT -> CreditCardFormFragment ")
                // The form takes the account number first, then the card number. Its listener is
                // null if the host activity does not implement CreditCardFormFragment.Listener.
                fragment = CreditCardFormFragment.newInstance(accountAccountNo,
                        creditCardCcNo, activity as? CreditCardFormFragment.Listener)
            }
            else -> {
                AppLog.d(TAG, "onViewCreated: Others -> CreditCardsListFragment")
                // The list gets only the account number; the card number and bank id are not
                // passed on.
                fragment = CreditCardsListFragment.newInstance(accountAccountNo)
            }
        }

        // This fragment's child fragment manager is used with a container inside its view.
        // This runs on every view creation, so the child is rebuilt from the current arguments.
        activity?.apply {
            childFragmentManager.beginTransaction()
                    .replace(binding.routingContainer.id, fragment, fragment.javaClass.simpleName)
                    .commit()
        }
    }
}
