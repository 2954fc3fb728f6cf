/*
 * Acts as an entry fragment that shows either one profile's details or the profile list inside its
 * routingContainer. newInstance stores a username only when one is given. onCreate reads it back,
 * and onViewCreated picks the detail fragment when the username is present and the list otherwise.
 */
package com.melvonix.android.timeselfcare.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.databinding.FragmentBaseRoutingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class ProfileRoutingFragment : FragmentDialog() {

    private lateinit var binding: FragmentBaseRoutingBinding
    private var profileUsername: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when newInstance got no username, which routes to ProfilesListFragment.
        profileUsername = arguments?.getSerializable(PROFILE_USERNAME_ARG) as? String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseRoutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /*
        Navigate to the profile detail fragment or to the profile list fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity the method returns before committing, so the container
        // stays empty. Otherwise the child is added through the activity's supportFragmentManager
        // and tagged with its class simple name.
        val fragment: FragmentDialog = if (profileUsername != null) {
            // The as? cast gives a null listener when the host activity does not implement
            // ProfileDetailFragmentListener.
            ProfileDetailFragment.newInstance(profileUsername!!, activity as? ProfileDetailFragment.ProfileDetailFragmentListener)
        } else {
            ProfilesListFragment()
        }
        (activity ?: return).supportFragmentManager.beginTransaction().replace(
            binding.routingContainer.id,
            fragment,
            fragment.javaClass.simpleName
        )
            .commit()
    }

    companion object {
        const val PROFILE_USERNAME_ARG = "Profile.username"

        fun newInstance(profileUsername: String? = null): ProfileRoutingFragment {
            val fragment = ProfileRoutingFragment()
            val args = Bundle()
            if (profileUsername != null) {
                args.putSerializable(PROFILE_USERNAME_ARG, profileUsername)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
