/*
 * Fragment that receives the profile username, account number and filter string as arguments. Once
 * its view exists, it places an ActivitiesListFragment in its routing container as a child.
 * newInstance stores the values, onCreate reads them back and onCreateView inflates the binding.
 * onViewCreated then picks the list fragment's constructor according to which ids are present.
 */
package com.melvonix.android.timeselfcare.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class ActivityRoutingFragment: FragmentDialog() {
    companion object {
        const val ARG_BELONGS_TO_PROFILE_USERNAME = "Activity.profileUsername"
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "Activity.accountAccountno"
        const val ARG_BELONGS_TO_FILTER_PARAM = "Activity.filter_param"

        /**
         * Null ids are left out of the bundle, so onCreate reads them back as null, while
         * filterParam is always stored.
         */
        fun newInstance(profileUsername: String? = null, accountAccountNo: String? = null, filterParam: String = ""): ActivityRoutingFragment {
            val fragment = ActivityRoutingFragment()
            val args = Bundle()
            profileUsername?.let {
                args.putSerializable(ARG_BELONGS_TO_PROFILE_USERNAME, it)
            }
            accountAccountNo?.let {
                args.putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it)
            }
            args.putSerializable(ARG_BELONGS_TO_FILTER_PARAM, filterParam)
            fragment.arguments = args
            return fragment
        }
    }
    private lateinit var binding: FragmentBaseRoutingBinding
    private var profileUsername: String? = null
    private var accountAccountNo: String? = null

    private var filterParam: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null both for a missing key and for a value that is not a String.
        profileUsername = arguments?.getSerializable(ARG_BELONGS_TO_PROFILE_USERNAME) as? String
        accountAccountNo = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String
        (arguments?.getSerializable(ARG_BELONGS_TO_FILTER_PARAM) as? String)?.let {
            filterParam = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // binding is assigned here and must exist before onViewCreated reads routingContainer from
        // it.
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With neither a username nor an account number, the list fragment gets no arguments and
        // filterParam is not passed.
        val fragment: ActivitiesListFragment = if(profileUsername != null) {
            // A username takes priority, and the account number is passed along even when it is
            // null. The branch condition guarantees the !! operand is non-null.
            ActivitiesListFragment.newInstance(profileUsername!!, accountAccountNo, filterParam = filterParam)
        } else if (accountAccountNo != null) {
            // Reached only when the username is null, so only the account number and the filter
            // are passed.
            ActivitiesListFragment.newInstance(accountAccountNo = accountAccountNo!!, filterParam = filterParam)
        } else {
            ActivitiesListFragment()
        }

        // childFragmentManager is used so the list fragment is saved and restored with this fragment.
        // commitAllowingStateLoss avoids IllegalStateException after state is saved, but the
        // replace may be lost on restore.
        activity?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(binding.routingContainer.id, fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
        }
    }
}
