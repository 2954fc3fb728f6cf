/*
 * Shows the blacklisted devices held in an activity-scoped view model and turns a swipe on a row
 * into a removal confirmation. On every resume it shows a progress bar and asks the view model to
 * reload. The observed list then hides the bar and switches between an empty-state layout and the
 * recycler view, also toggling the activity's add menu. A swipe callback receives the view model's
 * liveAction, which this fragment also observes. Each "ActionBlacklist" action is dispatched on
 * its "op" parameter, either to a confirmation dialog or to a reload.
 */
package com.melvonix.android.timeselfcare.nce.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentBlacklistListBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

/**
 * Fragment showing the list of blacklisted devices.
 */
class BlacklistListFragment : FragmentDialog() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentBlacklistListBinding

    private var itemTouchHelper: ItemTouchHelper? = null
    private lateinit var swipeToDelete: SwipeToDeleteCallback

    /**
     * Scoped to the host activity, so this fragment and the activity's other fragments share one
     * instance.
     */
    private val blacklistVM: BlacklistVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlacklistListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is non-null only when the fragment is recreated, and loadState reads back
        // what saveState stored in onSaveInstanceState.
        if (savedInstanceState != null) {
            blacklistVM.loadState()
        }

        // monitor blacklist data change
        blacklistVM.blacklistList.observe(viewLifecycleOwner, { onBlacklistListChanged(it) })
        // monitor action change
        blacklistVM.liveAction.observe(viewLifecycleOwner, { onActionChanged(it) })

        // Pull-to-refresh is turned off; reloads come only from onResume and from the action
        // handler.
        binding.swipeRefreshLayout.isEnabled = false

        // The empty-state add button does anything only when the host is a BlacklistActivity;
        // under any other host the click is ignored.
        binding.layoutNoBlacklist.ivbtnAddAp.setOnClickListener {
            with(activity) {
                if (this is BlacklistActivity) {
                    this.showAddBlacklistFragment()
                }
            }
        }

        // With no context the swipe helper is never attached, and swipeToDelete stays
        // uninitialised.
        with (context) {
            if (null != this) {
                // curDevId is read once here, so a later change in the view model does not reach
                // this callback until the view is recreated.
                swipeToDelete = SwipeToDeleteCallback(this, blacklistVM.curDevId, blacklistVM.liveAction)
                itemTouchHelper = ItemTouchHelper(swipeToDelete).also {
                    it.attachToRecyclerView(binding.recyclerView)
                }
            }
        }
    }

    private fun onActionChanged(action: Action?) {
        // A null action, which is what the handlers below set after consuming one, is ignored; an
        // "ActionBlacklist" action must carry non-null params.
        if (null != action) {
            when (action.action) {
                "ActionBlacklist" -> {
                    handleBlacklistAction(action.params!!)
                }
                else -> {
                    AppLog.e(TAG, "onActionChanged: unhandle action: ${action.action}")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // enable add blacklist menu
        (activity as? BlacklistActivity)?.showAddBlacklistMenu(true)

        // show progress bar
        showProgressBar(true)
        // Runs on each resume, so the list is fetched again whenever the fragment comes back to
        // the foreground.
        blacklistVM.loadBlacklistList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // save view model state; restored in onViewCreated()
        blacklistVM.saveState()
    }

    private fun onBlacklistListChanged(blacklistList: List<ConnectedDevice>?) {
        // For example, an empty or null list shows the no-blacklist layout and hides the add menu,
        // while a list of 3 devices shows the recycler view with a freshly built adapter.
        showProgressBar(false)

        if (null == blacklistList || blacklistList.isEmpty()) {
            with (binding) {
                layoutNoBlacklist.root.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE

                // disable add blacklist menu
                (activity as? BlacklistActivity)?.showAddBlacklistMenu(false)
            }
        } else {
            // update recycle view
            with (binding) {
                recyclerView.visibility = View.VISIBLE
                layoutNoBlacklist.root.visibility = View.GONE

                // enable add blacklist menu
                (activity as? BlacklistActivity)?.showAddBlacklistMenu(true)

                recyclerView.adapter = BlacklistListAdapter(blacklistList)
            }
        }
    }

    private fun handleBlacklistAction(params: Map<String, Any>) {
        // "op" must be a String; any value other than the two listed here is dropped without a
        // log.
        when (params["op"] as String) {
            "prepare_delete" -> { // show delete blacklist dialog
                try {
                    // On cancel, clearing liveAction and reloading brings the swiped row back,
                    // because the list is rebuilt from the view model.
                    activity?.let {activity ->
                        NewCommonDialog.show(
                                activity as AppCompatActivity,
                                getString(R.string.nce_remove_device),
                                getString(R.string.nce_remove_device_msg),
                                false,
                                getString(R.string.title_action_yes), {
                            // click yes
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Removal runs on the IO dispatcher, and "data" must hold a
                                // LanDevice.
                                blacklistVM.removeBlacklist(params["data"] as LanDevice)
                            }
                        },
                                showCloseButton = true,
                                closeListener = {
                                    // cancel delete by user. Show blacklist item in recycler view
                                    AppLog.d(TAG, "handleBlacklistAction: delete blacklist cancelled by user")
                                    blacklistVM.liveAction.value = null
                                    blacklistVM.loadBlacklistList()
                                }
                        )
                    }
                } catch (e: Exception) {
                    // Errors from building or showing the dialog are logged twice, first as a
                    // summary and then with the full exception.
                    AppLog.e(TAG, "handleBlacklistAction: Exception-cause[${e.cause}] msg[${e.message}]")
                    AppLog.ex(TAG, e)
                }
            }

            "deleted" -> {
                AppLog.d(TAG, "handleBlacklistAction: todo -> reload blacklist device")
                // The reload is started on IO, and the action is cleared at once on the main
                // thread without waiting for it to finish.
                lifecycleScope.launch(Dispatchers.IO) {
                    blacklistVM.loadBlacklistList()
                }
                blacklistVM.liveAction.value = null
            }
        }
    }

    companion object {
        private const val TAG = "BlacklistListFragment"

        /**
         * Takes no arguments, since all state comes from the shared view model.
         */
        fun newInstance(): BlacklistListFragment =
                BlacklistListFragment()
    }
}
