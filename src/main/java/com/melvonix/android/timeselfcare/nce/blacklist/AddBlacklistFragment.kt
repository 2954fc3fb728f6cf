/*
 * Lists devices from the shared BlacklistVM so the user can select some to blacklist, then submits
 * the selection and closes. The view model holds the device list, the set of selected MACs and the
 * update call; the fragment only observes two LiveData values and starts loads and the update.
 * Clicking the button runs the update on the IO dispatcher, then switches to Main to hide
 * progress, report a failure and dismiss. Both the button and back press end in dismissWithResult,
 * which sends a fragment result at most once and pops the fragment from BlacklistActivity.
 */
package com.melvonix.android.timeselfcare.nce.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentAddBlacklistBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

class AddBlacklistFragment: FragmentDialog(), IFragmentResultSender, IBackPressHandler {
    companion object {
        private val TAG = "AddBlacklistFragment"

        fun newInstance(): AddBlacklistFragment {
            return AddBlacklistFragment()
        }
    }
    private lateinit var binding: FragmentAddBlacklistBinding
    /**
     * activityViewModels returns the instance scoped to the hosting activity, so selections live
     * beyond this fragment's view.
     */
    private val blackListVM: BlacklistVM by activityViewModels()
    private val resultCode = "add_blacklist"
    /**
     * Guards setFragmentResult so a second dismissal sends no duplicate result, while the pop
     * still runs every time.
     */
    private var dismissed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the fragment is recreated, the view model is asked to restore its saved state
        // before the view is built.
        if(savedInstanceState != null) {
            blackListVM.loadState()
        }

        binding = FragmentAddBlacklistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(savedInstanceState != null) {
            blackListVM.loadState()
        }

        blackListVM.connectedDeviceList.observe(viewLifecycleOwner) { list ->
            onConnectedDeviceListChanged(list)
        }

        blackListVM.changedDeviceList.observe(viewLifecycleOwner) { selectedSet ->
            onChangedBlacklistSetChanged(selectedSet)
        }

        binding.swipeRefreshLayout.setEnabled(false)

        binding.btnBlacklist.setOnClickListener {
            onBlacklistClicked()
        }

        showProgressBar(true)
        // The progress bar shown here is hidden only when connectedDeviceList emits.
        blackListVM.loadDeviceForBlacklist()
    }

    override fun onStart() {
        super.onStart()

        val activity = this.activity
        if(activity is BlacklistActivity) {
            // hide the add-blacklist menu while this fragment is shown
            activity.showAddBlacklistMenu(false)
        }
    }

    private fun onChangedBlacklistSetChanged(selecteMacSet: Set<String>?) {
        // A null set and an empty set both disable the button, and one selected MAC is enough to
        // enable it.
        binding.btnBlacklist.isEnabled = (selecteMacSet?.size ?: 0) > 0
    }

    private fun onConnectedDeviceListChanged(list: List<ConnectedDevice>?) {
        showProgressBar(false)
        binding.recyclerView.visibility = View.VISIBLE
        list?.let {
            // Online device is shown at top
            val sortedList = it.sortedByDescending { item -> item.devInfo.isOnline }
            // Selections made in the adapter update changedDeviceList, which drives the button
            // state through the observer above.
            binding.recyclerView.adapter = AddBlacklistAdapter(sortedList, blackListVM.changedDeviceList)
        }
    }

    private fun onBlacklistClicked() {
        try {
            // Blocks repeated taps while the update runs and is not reset, because the fragment
            // dismisses afterwards.
            binding.btnBlacklist.isClickable = false
            showProgressBar(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val (result, exception) = blackListVM.updateBlackList()
                lifecycleScope.launch(Dispatchers.Main) {
                    showProgressBar(false)
                    // A toast appears only for a false result with an exception attached, and the
                    // dismissal is not a cancel in either case.
                    if(!result && exception != null) {
                        simpleToast("Operation Failed: ${exception}")
                    }
                    dismissWithResult(false)
                }
            }
       } catch (ex: Exception) {
           AppLog.e(TAG, "onBlacklistClicked: Exception-cause[${ex.cause}] msg[${ex.message}]")
           AppLog.ex(TAG, ex)
       }

    }

    override fun dismissWithResult(isCancel: Boolean) {
        try {
            if(!dismissed) {
                dismissed = true
                setFragmentResult(
                    resultCode,
                    bundleOf(
                        "from" to TAG,
                        "isCancel" to isCancel,
                    )
                )
            }
        } catch (ex: Exception) {
            AppLog.e(TAG, "dismissWithResult: Exception-cause[${ex.cause}] msg[${ex.message}]")
            AppLog.ex(TAG, ex)
        }

        // The pop runs on Main through lifecycleScope, after the result has been set.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val activity = activity
                if(activity is BlacklistActivity) {
                    activity.popCurrentFragment()
                }
            } catch (ex: Exception) {
                AppLog.e(TAG, "dismissWithResult: Exception-cause[${ex.cause}] msg[${ex.message}]")
                AppLog.ex(TAG, ex)
            }
        }
    }

    override fun isHandledBackPressed(): Boolean {
        dismissWithResult(isCancel = true)
        // The back press is consumed and reported to the result listener as a cancel.
        return true
    }
}
