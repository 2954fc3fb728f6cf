/*
 * Shows one auto-debit credit card in a data-bound layout. The card is taken from
 * CreditCardDataController.creditCard() in onCreate, not from the card number that newInstance
 * packs into the arguments. It is pushed into the binding once the view exists.
 */
package com.melvonix.android.timeselfcare.creditcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.controller.CreditCardDataController
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountAutoDebitInfo
import com.melvonix.android.timeselfcare.databinding.FragmentCreditCardDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class CreditCardDetailFragment : FragmentDialog() {

    companion object Key {
        const val ARG_CREDIT_CARD_CC_NO = "creditCard.ccNo"

        fun newInstance(creditCardCcNo: String): CreditCardDetailFragment {
            return CreditCardDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CREDIT_CARD_CC_NO, creditCardCcNo)
                }
            }
        }
    }

    private var dataBinding: FragmentCreditCardDetailBinding? = null

    private var creditCard: ResGetAccountAutoDebitInfo.CreditCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        creditCard = CreditCardDataController.creditCard()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_credit_card_detail, container, false)
        // bind returns null when the layout is not a data binding layout, and the nullable field
        // lets initializeView skip binding in that case.
        dataBinding = DataBindingUtil.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    private fun initializeView() {
        // onCreate has already run by now, so creditCard holds whatever the controller returned,
        // which may be null.
        dataBinding?.creditCard = creditCard
    }
}
