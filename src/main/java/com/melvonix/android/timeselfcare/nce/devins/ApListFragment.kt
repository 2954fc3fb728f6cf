/*
 * Shows the access points held by the activity-scoped DevInsVM as a list, or an empty-state layout
 * with an add button when there are none. Each time the fragment resumes, it shows a progress bar
 * and asks the view model to reload the list. The apList observer hides the progress bar, switches
 * the add-AP menu in DeviceInstallationActivity on or off, and builds a fresh adapter. curDevId
 * goes through the view model's saved state when the fragment is recreated.
 */
package com.melvonix.android.timeselfcare.nce.devins

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.melvonix.android.timeselfcare.databinding.FragmentApListBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

class ApListFragment : FragmentDialog() {

    companion object {
        private const val TAG = "ApListFragment"

        fun newInstance() = ApListFragment()
    }

    private val devInsVM: DevInsVM by activityViewModels()
    private lateinit var binding: FragmentApListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentApListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This restores curDevId before onResume calls loadApList, which reads that lateinit
        // field.
        if (savedInstanceState != null) devInsVM.loadState()

        devInsVM.apList.observe(viewLifecycleOwner) {
            onApListChanged(it)
        }

        // Pull-to-refresh is turned off, so reloads happen only in onResume.
        binding.swipeRefreshLayout.isEnabled = false

        binding.layoutNoAp.ivbtnAddAp.setOnClickListener {
            (activity as? DeviceInstallationActivity)?.prepareInstallApFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? DeviceInstallationActivity)?.showAddApMenu(true)
        showProgressBar(true)
        devInsVM.loadApList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        devInsVM.saveState()
    }

    private fun onApListChanged(apList: List<ConnectedDevice>?) {
        showProgressBar(false)

        // A failed load posts an empty list, and a successful load with no data posts null; both
        // cases show the empty layout.
        if (apList.isNullOrEmpty()) {
            binding.layoutNoAp.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            (activity as? DeviceInstallationActivity)?.showAddApMenu(false)
            return
        }

        binding.recyclerView.visibility = View.VISIBLE
        binding.layoutNoAp.root.visibility = View.GONE
        (activity as? DeviceInstallationActivity)?.showAddApMenu(true)

        // Descending order puts online devices (true) before offline ones, and the stable sort
        // keeps the original order within each group.
        val aps = apList.sortedByDescending {
            it.devInfo.isOnline
        }

        // A new adapter is created on every list change instead of updating the existing one.
        binding.recyclerView.adapter = ApListAdapter(devInsVM.curDevId, aps.toMutableList(),
            devInsVM.liveAction)
    }
}
