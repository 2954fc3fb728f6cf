/*
 * Hosts the self-diagnostic screen inside a FragmentDialog subclass and passes it an optional
 * account number. The number is stored in the argument bundle by newInstance and read back in
 * onCreate. displayFragment then hands it to SelfDiagnosticFragment.newInstance once the view
 * exists, so onCreate must run before onViewCreated.
 */
package com.melvonix.android.timeselfcare.selfdiagnostics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class SelfDiagnosticRoutingFragment: FragmentDialog() {

    private var accountAccountNo: String? = null

    private lateinit var binding: FragmentBaseRoutingBinding

    companion object{
        const val ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO = "SelfDiagnostics.accountAccountno"

        /**
         * A null number leaves the bundle empty, and onCreate then reads back null.
         */
        fun newInstance(accountAccountNo : String? = null): SelfDiagnosticRoutingFragment {
            val fragment = SelfDiagnosticRoutingFragment()
            val bundle = Bundle()
            accountAccountNo?.let {
                bundle.putSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast gives null when the key is absent or holds something other than a String.
        accountAccountNo = arguments?.getSerializable(ARG_BELONGS_TO_ACCOUNT_ACCOUNT_NO) as? String
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        displayFragment()
    }

    /**
     * Goes through the activity's fragment manager, so the routing container is placed in the
     * activity's hierarchy. If the fragment is detached, activity is null and nothing is shown. A
     * second call replaces whatever fragment the container already holds with a fresh one.
     */
    private fun displayFragment(){
        val fragment = SelfDiagnosticFragment.newInstance(accountAccountNo)
        activity?.apply{
            supportFragmentManager.beginTransaction()
                .replace(binding.routingContainer.id, fragment, fragment.javaClass.simpleName )
                .commit()
        }
    }
}
