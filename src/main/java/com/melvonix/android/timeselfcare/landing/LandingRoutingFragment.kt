/*
 * Each onViewCreated commits a new LandingFragment, so a recreated view gets a fresh landing page
 * in the container rather than reusing an earlier one.
 */
package com.melvonix.android.timeselfcare.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

/**
 * Holds only a container and places LandingFragment into routingContainer once its view exists.
 */
class LandingRoutingFragment : FragmentDialog() {

    companion object {
        fun newInstance() : LandingRoutingFragment = LandingRoutingFragment()
    }

    private lateinit var binding: FragmentBaseRoutingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after onCreateView has set binding, which displayFragment reads for the container
        // id.
        displayFragment()
    }

    private fun displayFragment() {
        val fragment = LandingFragment.newInstance()
        // With no attached activity, nothing is shown.
        activity?.let { topActivity ->
            val transaction = topActivity.supportFragmentManager.beginTransaction()
            // The activity's fragment manager does the replace, so LandingFragment is not a child
            // of this fragment; the commit is not added to the back stack and runs asynchronously.
            transaction.replace(binding.routingContainer.id, fragment, fragment.javaClass.simpleName).commit()
        }
    }

}
