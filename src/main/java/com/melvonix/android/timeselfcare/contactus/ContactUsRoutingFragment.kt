/*
 * Acts as a container fragment whose only job is to place ContactUsFragment inside its routing
 * container, so the contact-us content lives in this fragment's child fragment manager.
 */
package com.melvonix.android.timeselfcare.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class ContactUsRoutingFragment : FragmentDialog() {

    companion object {
        fun newInstance() : ContactUsRoutingFragment = ContactUsRoutingFragment()
    }

    private lateinit var binding: FragmentBaseRoutingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the root to the container
        // itself.
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        displayFragment()
    }

    /**
     * The transaction is committed only while attached to an activity; otherwise the routing
     * container stays empty.
     */
    private fun displayFragment() {
        val fragment = ContactUsFragment.newInstance()
        activity?.let { topActivity ->
            val transaction = childFragmentManager.beginTransaction()
            // Uses the child fragment manager, so this fragment owns ContactUsFragment. Each
            // new view puts in a fresh instance, replacing whatever the container held.
            transaction.replace(binding.routingContainer.id, fragment, fragment.javaClass.simpleName).commit()
        }
    }

}
