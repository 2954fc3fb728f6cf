/*
 * Lists the profiles held by ProfileDataController and opens ProfileActivity for a tapped one. The
 * adapter is filled from ProfileDataController.profiles. A server load through loadProfiles
 * reports back through a callback, which copies that store into the adapter again. Loads start on
 * view creation when the adapter is empty, and on each pull-to-refresh.
 */
package com.melvonix.android.timeselfcare.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.ProfileDataController
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.databinding.FragmentProfilesListRecyclerviewBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog

class ProfilesListFragment : FragmentDialog(), ProfilesListListener {
    private lateinit var binding: FragmentProfilesListRecyclerviewBinding
    lateinit var profilesAdapter: ProfilesRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfilesListRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /*
        Set up the profiles list with its empty state and pull-to-refresh, loading from the server when empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profilesAdapter = ProfilesRecyclerViewAdapter(this)
        binding.profilesRecyclerView.adapter = profilesAdapter
        binding.profilesRecyclerView.emptyStateView = binding.emptyStateViewGroup
        // Checked before updateDataSet below, so it only sees what the newly built adapter holds.
        if (profilesAdapter.itemCount == 0) refreshFromServer()

        // SwipeRefreshView
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary_pink)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared right away, so it is not tied to the load's completion.
            binding.swipeRefreshLayout.isRefreshing = false
            refreshFromServer()
        }
        updateDataSet()
    }

    override fun onProfileClick(profile: Profile) {
        // No navigation happens while the fragment has no context.
        startActivity(ProfileActivity.newLaunchIntent(context ?: return, profile.username))
    }

    private fun updateDataSet() {
        profilesAdapter.updateDataSet(ProfileDataController.profiles)
    }

    private fun refreshFromServer() {
        // Returns without loading when the fragment has no context, since loadProfiles needs one.
        ProfileDataController.loadProfiles(
            context ?: return,
            listener = object : TimeSelfCareRestClient.LoadListListener<Profile> {
                override fun onComplete(list: List<Profile>?, nextOffset: Int, totalCount: Int, error: Error?) {
                    // Results that arrive while the fragment is not visible are ignored, errors
                    // included.
                    if (!this@ProfilesListFragment.isVisible) return
                    if (error != null) {
                        this@ProfilesListFragment.showErrorDialog(Exception(error.message))
                        return
                    }
                    // Re-reads ProfileDataController.profiles rather than the list passed in, so
                    // the adapter mirrors the controller's store.
                    this@ProfilesListFragment.updateDataSet()
                }
            })
    }

    companion object {
        const val PROFILE_DETAIL_REQUEST = 1

        fun newInstance() =
            ProfilesListFragment().apply {
                // An empty Bundle; this fragment reads no arguments.
                arguments = Bundle()
            }
    }
}
