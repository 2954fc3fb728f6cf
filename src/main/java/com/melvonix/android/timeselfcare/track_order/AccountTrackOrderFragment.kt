/*
 * Shows the user's latest track order, loaded through TrackOrderListVm. getOrderList runs when the
 * view is created, on swipe-to-refresh, and whenever a local "broadcastRefreshTrackOrderList"
 * broadcast arrives. The view model's isLoading drives the refresh spinner. Each trackOrderList
 * emission goes to setupList, which renders only the first order: its bandwidth label, its service
 * order number and the view built by setupActivationTrack. The banner opens a full-screen YouTube
 * activity with a fixed video.
 */
package com.melvonix.android.timeselfcare.track_order

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ResGetTrackOrders.ResGetTrackOrdersDataOrder
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList.YtVideo
import com.melvonix.android.timeselfcare.databinding.FragmentAccountTrackOrderBinding
import com.melvonix.android.timeselfcare.ticket.video.FullScreenYoutubeActivity
import kotlin.math.roundToInt

class AccountTrackOrderFragment : Fragment() {

    companion object {
        private const val TAG = "AccountTrackOrderFragment"

        fun newInstance(): AccountTrackOrderFragment {
            return AccountTrackOrderFragment()
        }
    }

    private lateinit var binding: FragmentAccountTrackOrderBinding

    /**
     * Scoped to this fragment, so the loaded list survives configuration changes.
     */
    private val viewModel: TrackOrderListVm by viewModels()

    /**
     * Lets any other screen in the process force a reload. It is registered only while this
     * fragment's view exists.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.getOrderList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountTrackOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG, "onViewCreated")

        // Paired with unregisterReceiver in onDestroyView.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            broadcastReceiver,
            IntentFilter("broadcastRefreshTrackOrderList")
        )

        binding.clBanner.setOnClickListener {
            // Only the first two constructor fields are filled; the rest are empty strings.
            val data = YtVideo("0", "cyf2O8V-LHU", "", "", "", "")
            startActivity(
                FullScreenYoutubeActivity.newLaunchIntent(
                    requireActivity(),
                    data
                )
            )
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getOrderList()
        }

        // Mirrors the load state so the spinner also appears for broadcast-triggered and initial
        // loads, not only pulls.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        viewModel.trackOrderList.observe(viewLifecycleOwner) {
            setupList(it)
        }

        // Called after the observers are attached, so the first result reaches setupList.
        viewModel.getOrderList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadcastReceiver)
    }

    @SuppressLint("SetTextI18n")
    private fun setupList(itemList: ArrayList<ResGetTrackOrdersDataOrder>) {
        // An empty list leaves the previous content and texts on screen.
        if (itemList.isNotEmpty()) {
            // Cleared first so repeated refreshes do not stack activation views.
            binding.llTrackOrderContent.removeAllViews()
            itemList.first().apply {
                val bandwidth_size = this.attributeActivation()?.bandwidth_size ?: ""
                // When the attribute is missing or empty, the service name keeps its previous
                // text.
                if (bandwidth_size.isNotEmpty()) {
                    // Parsed as a float and rounded; unparsable input becomes 0. For example, "5"
                    // gives "5 Gbps", "800" gives "800 Mbps", and "2500" gives "2 Gbps" because of
                    // integer division.
                    val number = bandwidth_size.toFloatOrNull()?.roundToInt() ?: 0
                    val bandwidth_size = if (number != 0) {
                        when {
                            number < 10 -> "$number Gbps"
                            number >= 1000 -> "${number / 1000} Gbps"
                            else -> "$number Mbps"
                        }
                    } else {
                        ""
                    }

                    // A zero or unparsable value blanks the text.
                    binding.serviceNameTextView.text = bandwidth_size
                }

                binding.tvServiceNoValue.text = this.service_order_no ?: ""

                // setupActivationTrack builds a binding for this order's activation steps, and its
                // root goes into the cleared container.
                setupActivationTrack(requireActivity(), this).run {
                    binding.llTrackOrderContent.addView(this.root)
                }
            }
        }
    }
}
