/*
 * Shows one profile's details, found by the username in its arguments, and adapts the layout to
 * the signed-in account's customer segment. onCreate resolves the profile once. onViewCreated
 * binds it and registers for account updates, and each account callback rebinds the view through
 * initializeView. Business accounts see the company fields, while other accounts see the personal
 * full name.
 */
package com.melvonix.android.timeselfcare.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.IAccountRepoListener
import com.melvonix.android.timeselfcare.data.controller.ProfileDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.databinding.FragmentProfileDetailBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class ProfileDetailFragment : FragmentDialog(), TimeSelfCareAccountController.Listener {
    private lateinit var binding: FragmentProfileDetailBinding
    /**
     * Bound to the same root view as binding; initializeView sets the layout variables through it
     * and changes visibility through binding.
     */
    private var dataBinding: FragmentProfileDetailBinding? = null
    /**
     * Assigned only in onCreate, so if the lookup there fails it stays null and every
     * initializeView call aborts.
     */
    private var profile: Profile? = null
    var fragmentListener: ProfileDetailFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enables onCreateOptionsMenu, which fills the menu from edit_menu.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // A missing or non-String argument returns early and leaves profile null.
        val username = arguments?.getSerializable(ARG_PROFILE_USERNAME) as? String ?: return
        ProfileDataController.getProfileByUsername(username)?.let {
            profile = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileDetailBinding.inflate(inflater, container, false)
        dataBinding = DataBindingUtil.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and removed in onDestroyView, so the registration spans the view's
        // lifetime.
        TimeSelfCareAccountController.addListener(this)
        initializeView()
    }

    override fun onDestroyView() {
        TimeSelfCareAccountController.removeListener(this)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops items already in the menu so they are not shown next to the edit_menu items.
        menu.clear()
        inflater.inflate(R.menu.edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        // The title changes only when hosted by ProfileActivity; other hosts keep their own title.
        if (activity is ProfileActivity) {
            (activity as ProfileActivity?)!!.changeTitle(R.string.title_profile)
        }
    }

    /*
        Set the values from the profile before sending the data to the fragment UI.
     */
    private fun initializeView() {
        if (profile != null) {
            AppLog.i(TAG, "initializeView: profile ready")
            dataBinding?.profile = profile
            dataBinding?.account = TimeSelfCareAccountController.currentAccount
            val currentAccount = TimeSelfCareAccountController.currentAccount
            // With no current account the layout variables are still set, but no visibility
            // changes, so the layout's defaults apply.
            if (currentAccount != null) {
                // contactPersonContainer is hidden for non-business accounts but left as it is in
                // the business branch.
                when (currentAccount.custSegment) {
                    Account.CustSegment.business -> {
                        binding.fullNameContainer.visibility = View.GONE
                        binding.companyNumberLayout.visibility = View.VISIBLE
                        binding.companyNameDetailContainer.visibility = View.VISIBLE
                        binding.officeNumberDetailContainer.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.fullNameContainer.visibility = View.VISIBLE
                        binding.companyNumberLayout.visibility = View.GONE
                        binding.contactPersonContainer.visibility = View.GONE
                        binding.companyNameDetailContainer.visibility = View.GONE
                        binding.officeNumberDetailContainer.visibility = View.GONE
                    }
                }
            }
        } else {
            AppLog.w(TAG, "initializeView: profile not ready -> abort")
        }
    }

    /**
     * Rebinds the view; initializeView reads the account from
     * TimeSelfCareAccountController.currentAccount.
     */
    override fun onAccountInfoReady(src: IAccountRepoListener.Source, account: Account) {
        AppLog.d(TAG, "onAccountInfoReady: account info ready -> initializeView")
        initializeView()
    }

    companion object {
        private const val TAG = "ProfileDetailFragment"
        const val ARG_PROFILE_USERNAME = "profile.username"

        fun newInstance(
            profileUsername: String,
            fragmentListener: ProfileDetailFragmentListener? = null
        ) =
            ProfileDetailFragment().apply {
                val args = Bundle()
                // Read back in onCreate under the same key; the listener below is a plain field
                // and is not stored in arguments.
                args.putSerializable(ARG_PROFILE_USERNAME, profileUsername)
                arguments = args
                this.fragmentListener = fragmentListener
            }
    }

    /**
     * ProfileRoutingFragment passes its host activity here when that activity implements this
     * interface.
     */
    interface ProfileDetailFragmentListener {
        fun onLogout()
    }
}
