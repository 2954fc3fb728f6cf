/*
 * Chooses which add-on fragment to show, based on an optional timestamp and account number.
 * newInstance puts only the non-null values into the arguments, and onCreate reads them back as
 * nullable fields. onViewCreated then builds the target fragment and swaps it into the routing
 * container through the activity's fragment manager. Because this happens in onViewCreated, a
 * fresh target fragment replaces the container's contents every time this view is created.
 */
package com.melvonix.android.timeselfcare.addon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class AddOnRoutingFragment : FragmentDialog() {

    private var addOnTimestamp: Long? = null
    private var accountAccountNo: String? = null

    private lateinit var binding: FragmentBaseRoutingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys that are absent, or hold another type, leave the field null.
        addOnTimestamp = arguments?.getSerializable(ARG_ADD_ON_TIMESTAMP) as? Long
        accountAccountNo = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return FragmentBaseRoutingBinding.inflate(inflater, container, false).let {
            binding = it
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //decide which fragment to display based on time stamp
        val fragment = if (addOnTimestamp != null) {
            // The timestamp takes priority: given timestamp 42 and account "A1", the detail
            // fragment opens and the account is ignored.
            AddOnDetailFragment.newInstance(addOnTimestamp!!)
        } else if (accountAccountNo != null) {
            AddOnsListFragment.newInstance(accountAccountNo!!)
        } else {
            // When neither value is present, the list fragment is created without arguments.
            AddOnsListFragment()
        }

        // Using the activity's manager instead of childFragmentManager registers the chosen
        // fragment with the activity, not with this fragment. The routingContainer id is looked up
        // in the activity's view hierarchy, which includes this fragment's view.
        activity?.supportFragmentManager?.beginTransaction()?.run {
            replace(binding.routingContainer.id, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    companion object {

        const val ARG_ADD_ON_TIMESTAMP = "AddOn.timestamp"

        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "accountAccountno"

        fun newInstance(
            addOnTimestamp: Long? = null,
            accountAccountNo: String? = null
        ): AddOnRoutingFragment {
            val fragment = AddOnRoutingFragment()

            // When both values are null, the bundle stays empty and onViewCreated falls through to
            // the plain list.
            val args = Bundle()
            addOnTimestamp?.let {
                args.putSerializable(ARG_ADD_ON_TIMESTAMP, it)
            }
            accountAccountNo?.let {
                args.putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
