/*
 * Lists support videos from the activity-scoped TicketVM and reacts to three LiveData streams: the
 * video list, the category filter and a one-shot action. Each list or filter change installs a new
 * SupportVideoAdapter. The adapter receives the action LiveData and the view model's scope, so row
 * taps come back here through onActionChanged. A "view" action opens the video full screen, and a
 * "filter" action opens the category dialog. The category picked in that dialog returns through
 * videoCategoryFilter.
 */
package com.melvonix.android.timeselfcare.ticket.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.FragmentSupportVideoListingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.ticket.TicketActivity
import com.melvonix.android.timeselfcare.ticket.TicketVM
import my.com.pelnemex.huaweince.nce.Action

class SupportVideoListFragment : FragmentDialog() {
    private lateinit var binding: FragmentSupportVideoListingBinding
    private val ticketVM: TicketVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {super.onCreate(savedInstanceState)}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSupportVideoListingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed; when they attach again, LiveData redelivers the latest value of each stream.
        ticketVM.videoList.observe(viewLifecycleOwner) {onVideoListChanged(it)}
        ticketVM.videoCategoryFilter.observe(viewLifecycleOwner) {onCategoryFilterChanged(it)}
        ticketVM.action.observe(viewLifecycleOwner) {onActionChanged(it)}

        // Only fetch videos when none are loaded yet
        this.activity?.apply {
            if (ticketVM.videoList.value.isNullOrEmpty()) {
                ticketVM.loadVideos(this)
            }
        }
    }

    private fun onCategoryFilterChanged(category: String?) {
        val filtered = ticketVM.filterVideoByCategory(category)
        // The filtered list is always computed, but it replaces the adapter only once videos are
        // loaded and a category is set; a null category leaves the current adapter in place.
        if (ticketVM.videoList.value != null && category != null) {
            binding.recyclerView.adapter = SupportVideoAdapter(
                filtered,
                ticketVM.videoCategoryFilter.value,
                viewLifecycleOwner,
                ticketVM.action,
                ticketVM.viewModelScope
            )
        }

    }

    override fun onStart() {
        super.onStart()
        // The cast fails if the host is not a TicketActivity; the exception is logged and the
        // title stays unchanged.
        try {
            activity?.apply {
                (activity as TicketActivity).changeTitle("How to videos")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "onStart: Exception-cause[" + e.cause + "] msg[" + e.message + "]");
        }
    }

    private fun onActionChanged(action: Action?) {
        // Actions that arrive while the fragment is not visible are neither handled nor cleared,
        // so they stay pending in the LiveData.
        if (isVisible) {
            when(action?.action) {
                "view" -> {
                    AppLog.e(TAG, "onActionChanged: ACTION_VIEW")
                    activity?.apply {
                        // A "view" action must carry its YtVideo under the "data" key of its
                        // params.
                        val video = action!!.params!!["data"]!! as ResGetYouTubeList.YtVideo
                        startActivity(
                            FullScreenYoutubeActivity.newLaunchIntent(
                                this,
                                video
                            )
                        )
                        // Resetting the action to null stops LiveData from replaying it to a new
                        // observer, for example after the view is recreated.
                        ticketVM.action.postValue(null)
                    }
                }
                "filter" -> {
                    activity?.apply {
                        val supportVideoCategroyFilterDialog = SupportVideoCategroyFilterDialog()
                        supportVideoCategroyFilterDialog.show(
                            supportFragmentManager.beginTransaction(),
                            "SupportVideoCategroyFilterDialog"
                        )
                    }
                    // Cleared for the same reason as the "view" action, so the filter dialog does
                    // not reopen when the fragment starts observing again.
                    ticketVM.action.postValue(null)
                }
            }
        }
    }

    private fun onVideoListChanged(videoList: List<ResGetYouTubeList.YtVideo>?) {
        if (videoList == null) {
            // Null means nothing is loaded yet; an empty list makes the view visible but keeps
            // whatever adapter was set before.
            binding.recyclerView.visibility = View.INVISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            if (videoList.isNotEmpty()) {
                binding.recyclerView.adapter = SupportVideoAdapter(
                    videoList,
                    ticketVM.videoCategoryFilter.value,
                    viewLifecycleOwner,
                    ticketVM.action,
                    ticketVM.viewModelScope
                )
            }
        }
    }

    companion object {
        private const val TAG = "SupportVideoListFragment"

        fun newInstance(): SupportVideoListFragment {
            return SupportVideoListFragment()
        }
    }
}
