/*
 * Lists videos from the activity-scoped SelfcareActivityVM and opens a full-screen player when a
 * "view" action is posted. In onViewCreated, observers for videoList and action are registered
 * before loadVideos is called. The adapter receives the same action LiveData that this fragment
 * observes, so a "view" action posted for an item reaches onActionChanged. That method launches
 * FullScreenYoutubeActivity with the YtVideo stored under "data" and then resets the action to
 * null.
 */
package com.melvonix.android.timeselfcare.account.controlhub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.SelfcareActivityVM
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.databinding.FragmentControlhubVideoListingBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.ticket.video.FullScreenYoutubeActivity

import my.com.pelnemex.huaweince.nce.Action

class ControlHubVideoListFragment : FragmentDialog() {

    companion object {
        private const val TAG = "ControlHubVideoListFragment"

        fun newInstance() = ControlHubVideoListFragment()
    }

    private lateinit var binding: FragmentControlhubVideoListingBinding
    /**
     * The view model is shared with the host activity, so list and action state outlive this
     * fragment's view.
     */
    private val selfcareActivityVM: SelfcareActivityVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentControlhubVideoListingBinding.inflate(inflater, container, false)

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and not duplicated when it is recreated.
        this.selfcareActivityVM.videoList.observe(viewLifecycleOwner) {
            onVideoListChanged(it)
        }
        this.selfcareActivityVM.action.observe(viewLifecycleOwner) {
            onActionChanged(it)
        }

        this.selfcareActivityVM.loadVideos()
    }

    override fun onStart() {
        super.onStart()

        try {
            // The cast expects the host to be ControlHubVideoListActivity. Under any other host it
            // throws ClassCastException, which is caught and logged, and the title stays
            // unchanged.
            activity?.let {
                (it as ControlHubVideoListActivity).updateFakeActionBar(getString(R.string.video))
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            AppLog.e(TAG, "onStart: Exception-cause[${e.cause}] msg[${e.message}]")
        }
    }

    private fun onActionChanged(action: Action?) {
        // Actions arriving while the fragment is not visible are ignored. The null posted after a
        // launch also fails this check, so the reset does not loop.
        if (isVisible && action?.action == "view") {
            AppLog.e(TAG, "onActionChanged: ACTION_VIEW")
            this.activity?.let {
                // This requires params and its "data" entry to be non-null and to be a YtVideo;
                // otherwise it throws.
                val video = action.params!!["data"]!! as ResGetYouTubeList.YtVideo

                it.startActivity(FullScreenYoutubeActivity.newLaunchIntent(it, video))

                //reset action to prevent from being triggered again
                this.selfcareActivityVM.action.postValue(null)
            }
        }
    }

    private fun onVideoListChanged(videoList: List<ResGetYouTubeList.YtVideo>?) {
        // A non-null but empty list makes the list visible without setting a new adapter, so any
        // adapter set earlier is kept.
        if (videoList == null) {
            this.binding.recyclerView.visibility = View.INVISIBLE
        }
        else {
            this.binding.recyclerView.visibility = View.VISIBLE
            if (videoList.isNotEmpty()) {
                this.binding.recyclerView.adapter = ControlHubVideoAdapter(
                    videoList
                    , viewLifecycleOwner
                    , this.selfcareActivityVM.action
                )
            }
        }
    }
}
