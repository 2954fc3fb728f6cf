/*
 * Routes to one of several pages inside a dialog-style fragment. newInstance packs up to three
 * optional strings into the arguments, and onCreate reads them back into fields. onViewCreated
 * then picks a child page from toOpen and places it in routingContainer through the child fragment
 * manager. The account number goes to every page, while the response string is passed only to the
 * share page. Any toOpen that matches no case, including null, opens the how-it-works page.
 */
package com.melvonix.android.timeselfcare.reward.huae

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class HUAERoutingFragment : FragmentDialog() {

    private var accountNo: String? = null
    private var responseHUAE: String? = null
    private var toOpen: String? = null

    private lateinit var binding: FragmentBaseRoutingBinding

    companion object {
        /**
         * These keys are used both to write the bundle in newInstance and to read it back in
         * onCreate.
         */
        private const val ARG_BELONGS_TO_ACCOUNT_NO = "HUAE.accountNo"
        private const val ARG_BELONGS_TO_RESPONSE_HUAE = "HUAE.responseHUAE"
        private const val ARG_BELONGS_TO_OPEN = "HUAE.toOpen"

        fun newInstance(
            accountAccountNo: String? = null,
            responseHUAE: String? = null,
            toOpen: String? = null
        ): HUAERoutingFragment {
            val fragment = HUAERoutingFragment()
            val args = Bundle()
            // Null values are left out of the bundle, so getString in onCreate returns null for
            // them, the same as if they had been passed as null.
            if (accountAccountNo != null) {
                args.putString(ARG_BELONGS_TO_ACCOUNT_NO, accountAccountNo)
            }
            if (responseHUAE != null) {
                args.putString(ARG_BELONGS_TO_RESPONSE_HUAE, responseHUAE)
            }
            if (toOpen != null) {
                args.putString(ARG_BELONGS_TO_OPEN, toOpen)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are filled here so they are ready before onViewCreated builds the child page.
        accountNo = arguments?.getString(ARG_BELONGS_TO_ACCOUNT_NO)
        responseHUAE = arguments?.getString(ARG_BELONGS_TO_RESPONSE_HUAE)
        toOpen = arguments?.getString(ARG_BELONGS_TO_OPEN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBaseRoutingBinding.inflate(
            inflater,
            container,
            false
        )
        // binding is lateinit and only assigned here, so reading it before onCreateView runs
        // throws UninitializedPropertyAccessException.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pick the page to show; defaults to How It Works.
        val fragment: Fragment = when (toOpen) {
            "ReferralStatusPage" -> {
                HUAEReferralStatusFragment.newInstance(accountAccountNo = accountNo)
            }
            "DiscountStatusPage" -> {
                HUAEDiscountStatusFragment.newInstance(accountAccountNo = accountNo)
            }
            "SharePage" -> {
                HUAEShareFragment.newInstance(
                    accountAccountNo = accountNo,
                    responseHUAE = responseHUAE
                )
            }
            else -> {
                HUAEHowItWorksFragment.newInstance(accountAccountNo = accountNo)
            }
        }

        // The tag is the page class's simple name, for example "HUAEShareFragment" when toOpen is
        // "SharePage".
        val fragmentTag = fragment.javaClass.simpleName
        // Using childFragmentManager ties the page's lifecycle to this fragment rather than to the
        // activity.
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // replace removes whatever fragment is in routingContainer before adding this one. The
        // transaction runs on this fragment's child fragment manager, and commit applies it later, not at
        // once.
        fragmentTransaction.replace(binding.routingContainer.id, fragment, fragmentTag).commit()
    }
}
