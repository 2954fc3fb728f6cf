/*
 * Builds the screen for creating, viewing or editing one parental-control template: a profile
 * name, a set of device MAC entries, internet-access periods and blocked websites. All data lives
 * in a view model shared with the host activity, and the fragment redraws itself from four
 * LiveData streams: the creation step, page mode, pending actions and the edit-changed flag. Row
 * clicks open child dialogs tagged "parental_control_template"; each dialog reports back through a
 * fragment result that re-enables clicking. Edits arrive as Action objects on liveAction and are
 * consumed in onActionChanged. In Create mode, validateInput computes the next missing step, and
 * onStateFlowChanged unlocks the sections in order until the template can be submitted through
 * NCEWrapper.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentParentalControlTemplateBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.ui.NewCommonDialog
import com.melvonix.android.timeselfcare.nce.IBackPressHandler
import com.melvonix.android.timeselfcare.nce.IFragmentResultListenerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.InternetAccessControl

class ParentalControlTemplateFragment : FragmentDialog(), IBackPressHandler,
    IFragmentResultListenerHelper {
    /**
     * The view model sets the mode. View builds the adapters with readOnly = true and hides the
     * add and delete controls. Edit shows the delete button and the save menu. Create unlocks
     * sections step by step.
     */
    enum class PageMode { View, Edit, Create }

    companion object {
        private const val TAG = "ParentalControlTemplate"

        fun newInstance(): ParentalControlTemplateFragment {
            return ParentalControlTemplateFragment()
        }
    }

    /**
     * This instance is scoped to the activity, so the template being built outlives view
     * recreation. Other fragments of the same activity read and write the same template and
     * liveAction.
     */
    internal val parentalControlTemplateVM by activityViewModels<ParentalControlTemplateVM>()

    lateinit var binding: FragmentParentalControlTemplateBinding

    /**
     * One flag guards the device, internet-access and block-website dialogs. It is cleared when
     * one of them opens and set again in onFragmentResult when that dialog reports back. This lets
     * only one of those dialogs be opened from here at a time.
     */
    private var isClickable = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParentalControlTemplateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until the listeners are wired and the first render from the
        // view model is done, which happens at the end of this method.
        postponeEnterTransition()

        // The view model state is reloaded only when the fragment is restored. A fresh start keeps
        // whatever the shared view model already holds.
        savedInstanceState?.apply {
            parentalControlTemplateVM.loadState()
        }

        activity?.supportFragmentManager?.apply {
            setListener(
                this,
                "parental_control_template",
                this@ParentalControlTemplateFragment
            )
        }

        // None of these observers fires until the view lifecycle is started. The synchronous
        // update calls below therefore draw the first frame.
        parentalControlTemplateVM.stateFlow.observe(
            viewLifecycleOwner
        ) {
            onStateFlowChanged(it)
        }

        parentalControlTemplateVM.liveAction.observe(
            viewLifecycleOwner
        ) {
            onActionChanged(it)
        }

        parentalControlTemplateVM.pageMode.observe(viewLifecycleOwner) {
            onPageModeChanged(it)
        }

        parentalControlTemplateVM.editModeHasChanged.observe(viewLifecycleOwner) {
            onEditModeHasChangesChanged(it)
        }

        binding.layoutProfile.apply {
            //Profile Name
            tvButton.setOnClickListener {
                onProfileClicked()
            }
        }

        binding.layoutDevice.apply {
            //Devices
            root.setOnClickListener {
                onDeviceClicked()
            }
        }

        binding.layoutInternetAccess.apply {
            tvButton.setOnClickListener {
                onInternetAccessClicked()
            }

            llAddNewTime.setOnClickListener {
                onInternetAccessClicked()
            }
        }

        binding.layoutBlockWebsite.apply {
            tvButton.setOnClickListener {
                onBlockWebsiteClicked()
            }

            llAddBlockWebsite.setOnClickListener {
                onBlockWebsiteClicked()
            }
        }


        binding.apply {
            btnDeleteProfile.setOnClickListener {
                onDeleteProfileClicked()
            }


            btnAddTemplate.setOnClickListener {
                onAddTemplateClicked()
            }
        }

        // The connected-device list is fetched off the main thread. The result comes back as an
        // "ActionConnectedDevice" action with op "updated", which redraws the device section.
        lifecycleScope.launch(Dispatchers.IO) {
            loadConnectedDevice()
        }

        // The initial render reads the template directly. The order matters only in that each
        // section reads its own list.
        updateAliasName()
        updateDevices()
        updatedInternetAccessUI()
        updateBlockWebsiteUI()

        startPostponedEnterTransition()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The paired loadState call in onViewCreated runs only when a saved bundle exists, so
        // state saved here is read back only on restore.
        parentalControlTemplateVM.saveState()
    }

    /**
     * Each call reconfigures the whole page for one mode. It is driven by onPageModeChanged
     * whenever pageMode emits.
     */
    private fun setupPage(pageMode: PageMode) {
        AppLog.d(TAG, "setupPage: $pageMode")

        when (pageMode) {
            PageMode.Create -> {
                (activity as? ParentalControlActivity)?.apply {
                    updateFakeActionBar(1)
                }

                binding.btnDeleteProfile.visibility = View.INVISIBLE
            }
            PageMode.View -> {
                (activity as? ParentalControlActivity)?.apply {
                    updateFakeActionBar(1, false, true)
                }

                //disable delete button when in view mode
                binding.apply {

                    layoutDesc.root.visibility = View.GONE
                    layoutProfile.apply {

                        tvButton.visibility = View.GONE
                        tvHint.visibility = View.VISIBLE
                    }

                    layoutDevice.apply {
                        // In View mode the device button stays visible only when the template has
                        // no MAC entries, and the hint is always shown.
                        tvButton.visibility =
                            if (parentalControlTemplateVM.parentalControlTemplate.macList.isEmpty()) View.VISIBLE else View.GONE
                        tvHint.visibility = View.VISIBLE
                    }

                    layoutInternetAccess.apply {
                        tvInternetAccessPeriodDesc.visibility = View.VISIBLE
                        tvButton.visibility = View.GONE
                        llAddNewTime.visibility = View.GONE
                    }

                    layoutBlockWebsite.apply {
                        tvDesc.visibility = View.VISIBLE
                        tvButton.visibility = View.GONE
                        llAddBlockWebsite.visibility = View.GONE
                    }

                    btnAddTemplate.visibility = View.INVISIBLE
                    btnDeleteProfile.visibility = View.INVISIBLE

                    //remove onclick listener for profile
                    binding.layoutProfile.apply {
                        tvButton.setOnClickListener(null)
                        tvButton.visibility = View.VISIBLE
                        tvButton.text = parentalControlTemplateVM.parentalControlTemplate.aliasName
                    }


                    // Read-only adapters are rebuilt directly here rather than through the update
                    // methods.
                    layoutInternetAccess.recyclerView.apply {
                        adapter = ParentalControlInternetAccessAdapter(
                            readOnly = true,
                            parentalControlTemplateVM.curDevId,
                            parentalControlTemplateVM.parentalControlTemplate,
                            parentalControlTemplateVM.liveAction
                        )
                    }

                    layoutBlockWebsite.recyclerView.apply {
                        adapter = ParentalControlBlockWebsiteAdapter(
                            readOnly = true,
                            parentalControlTemplateVM.curDevId,
                            parentalControlTemplateVM.parentalControlTemplate,
                            parentalControlTemplateVM.liveAction
                        )
                    }


                }
            }
            PageMode.Edit -> {
                AppLog.d(TAG, "setupPage: editMode")
                (activity as? ParentalControlActivity)?.apply {
                    // Entering Edit first turns the save menu off. onEditModeHasChangesChanged
                    // turns it back on once editModeHasChanged emits true.
                    updateFakeActionBar(1, hideMenu = false, showSave = true)
                    enableSaveMenu(false)
                }
                binding.apply {


                    layoutDesc.root.visibility = View.VISIBLE
                    layoutProfile.apply {
                        //Profile Name
                        tvButton.setOnClickListener {
                            onProfileClicked()
                        }
                    }

                    btnDeleteProfile.visibility = View.VISIBLE
                    btnAddTemplate.visibility = View.INVISIBLE

                    // Edit mode redraws every section so the adapters pick up the current template
                    // and a non-View read-only flag.
                    updateAliasName()
                    updateDevices()
                    updatedInternetAccessUI()
                    updateBlockWebsiteUI()
                }
            }
        }

    }

    /**
     * Only Create mode reacts to the step value. The when branches are tested top-down, so the
     * first threshold that the value does not exceed picks which sections are enabled. For
     * example, a value above InputProfile.value but not above InputDevices.value enables profile
     * and devices and locks internet access and block website.
     */
    private fun onStateFlowChanged(stateFlow: ParentalControlTemplateVM.StateFlow?) {
        AppLog.d(TAG, "onStateFlowChanged: $stateFlow")
        if (parentalControlTemplateVM.pageMode.value == PageMode.Create && stateFlow != null) {
            when {
                // A value of 0 means no step has been chosen yet. Posting InputProfile re-enters
                // this observer and falls into the next branch, enabling only the profile section.
                stateFlow.value == 0 -> {
                    //all disabled
                    parentalControlTemplateVM.stateFlow.postValue(ParentalControlTemplateVM.StateFlow.InputProfile)
                }

                stateFlow.value <= ParentalControlTemplateVM.StateFlow.InputProfile.value -> {
                    //enable profile button/factory
                    updateSubLayoutUI(stateFlow, true, false, false, false)
                }

                stateFlow.value <= ParentalControlTemplateVM.StateFlow.InputDevices.value -> {
                    //First input factory will enable profile, devices button/factory, disable others.
                    updateSubLayoutUI(stateFlow, true, true, false, false)
                }

                stateFlow.value <= ParentalControlTemplateVM.StateFlow.InputInternetAccessPeriod.value -> {
                    //Second input factory will enable profile, devices, internet access period button/factory, disable others.
                    updateSubLayoutUI(stateFlow, true, true, true, false)
                }

                //Third input factory will change from disable mode to all enable mode.
                stateFlow.value <= ParentalControlTemplateVM.StateFlow.InputBlockWebSite.value -> {
                    updateSubLayoutUI(stateFlow, true, true, true, true)
                }

                else -> {
                    updateSubLayoutUI(stateFlow, true, true, true, true)
                }
            }
        }


    }

    /**
     * This applies one step to the UI. The four booleans enable or lock each section's whole view
     * tree, the step decides which section is highlighted through isSelected, and the add button
     * unlocks only at the last step.
     */
    private fun updateSubLayoutUI(
        stateFlow: ParentalControlTemplateVM.StateFlow,
        profile: Boolean,
        device: Boolean,
        internetAccess: Boolean,
        blockWebSite: Boolean
    ) {
        enableSubLayout(
            profile,
            binding.layoutProfile.root
        )
        enableSubLayout(
            device,
            binding.layoutDevice.root
        )
        enableSubLayout(
            internetAccess,
            binding.layoutInternetAccess.root
        )
        enableSubLayout(
            blockWebSite,
            binding.layoutBlockWebsite.root
        )

        binding.layoutProfile.llProfileName.isSelected =
            stateFlow == ParentalControlTemplateVM.StateFlow.InputProfile
        binding.layoutDevice.llDevices.isSelected =
            stateFlow == ParentalControlTemplateVM.StateFlow.InputDevices
        binding.layoutInternetAccess.llInternetAccess.isSelected =
            stateFlow == ParentalControlTemplateVM.StateFlow.InputInternetAccessPeriod
        binding.layoutBlockWebsite.llBlockWebsite.isSelected =
            stateFlow == ParentalControlTemplateVM.StateFlow.InputBlockWebSite

        // validateInput never posts All, but other code writing stateFlow may. Both values mean
        // all required input is present.
        binding.btnAddTemplate.isEnabled =
            stateFlow == ParentalControlTemplateVM.StateFlow.InputBlockWebSite
                    || stateFlow == ParentalControlTemplateVM.StateFlow.All
    }

    /**
     * Use to recursively enable/disable all level of view under a view-group
     */
    private fun enableSubLayout(enable: Boolean, vg: ViewGroup) {
        vg.isEnabled = enable
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            child.isEnabled = enable
            // Child groups are visited again through the recursion, so a grandchild inside a
            // nested layout is enabled or disabled too. Setting a group's flag twice, once as a
            // child and once as vg, has no extra effect.
            if (child is ViewGroup) enableSubLayout(enable, child)
        }
    }

    private fun onActionChanged(action: Action?) {

        // This returns true when the action was handled and may be consumed. The caller then
        // clears liveAction so the same action is not handled twice when observers re-dispatch it.
        fun onProcess(): Boolean {
            if (action == null) {
                return false
            }


            // Every action routed here is expected to carry a params map. A null params throws at
            // this point.
            val params = action.params!!

            when (action.action) {

                "ActionConnectedDevice" -> {
                    // Any connected-device action marks the template as changed, except the
                    // "updated" op that loadConnectedDevice posts after fetching.
                    val op = params["op"] as? String
                    // The "updated" op comes from loadConnectedDevice and only refreshes the
                    // display. Every other device op counts as a user edit and marks the template
                    // as changed.
                    if (op != "updated") {
                        parentalControlTemplateVM.editModeHasChanged.value = true
                    }

                    when {
                        op == "updated" -> {
                            updateDevices()
                        }

                        // A delete removes the MAC at the given position from the template and
                        // animates its removal. When the adapter then reports no items, the
                        // section returns to its empty look and the step falls back to
                        // InputDevices.
                        params["op"] as String == "delete" -> {
                            val position = params["position"] as Int
                            parentalControlTemplateVM.parentalControlTemplate.macList.removeAt(
                                position
                            )
                            binding.layoutDevice.recyclerView.apply {
                                adapter?.apply {
                                    notifyItemRemoved(position)
                                    if (itemCount == 0) {
                                        updateDevices()

                                        parentalControlTemplateVM.stateFlow.postValue(
                                            ParentalControlTemplateVM.StateFlow.InputDevices
                                        )
                                    }
                                }
                            }

                        }

                        op == "edit" -> {
                            onDeviceClicked()
                        }
                        else -> {
                            AppLog.d(TAG, "onActionChanged: else -> do nothing")
                        }
                    }

                }

                "ActionParentalControlTemplate" -> {

                    // Any template edit recomputes the creation step on IO. validateInput uses
                    // postValue, so posting from this background thread is allowed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        validateInput()
                    }

                    val op = params["op"] as? String
                    val category = params["category"] as? String
                    // Each category redraws its own section plus the sections that depend on it.
                    // "profile" also refreshes devices and internet access, "devices" also
                    // refreshes internet access, and "internet access" also refreshes block
                    // website.
                    when (category) {
                        "profile" -> {
                            updateAliasName()
                            updateDevices()
                            updatedInternetAccessUI()
                            return true
                        }
                        "devices" -> {
                            updateDevices()
                            updatedInternetAccessUI()
                            return true
                        }
                        "internet access" -> {
                            updatedInternetAccessUI()
                            updateBlockWebsiteUI()
                            return true
                        }
                        "block website" -> {
                            updateBlockWebsiteUI()
                            return true
                        }
                    }

                    AppLog.d(TAG, "onActionChanged: category not handle")
                    // An unknown category returns false, so the action stays on liveAction and is
                    // not cleared.
                    return false
                }


                "ActionInternetAccessPeriod" -> {
                    // Every internet-access action, including ones with an unhandled op, marks the
                    // template as changed.
                    parentalControlTemplateVM.editModeHasChanged.value = true
                    val op = params["op"] as? String
                    when (op) {
                        "edit" -> {
                            activity?.apply {
                                // Inside activity?.apply, isClickable still refers to this
                                // fragment's flag. An edit is ignored while another guarded dialog
                                // is open.
                                if (isClickable) {
                                    binding.layoutInternetAccess.tvButton.isClickable = false
                                    binding.layoutInternetAccess.llAddNewTime.isClickable = false
                                    isClickable = false

                                    ParentalControlInternetAccessPeriodDialog.newInstance("parental_control_template")
                                        .also {
                                            // The existing entry and its position are handed to
                                            // the dialog so it edits that row instead of adding a
                                            // new one. Both casts allow null.
                                            it.selectedInternetAcccessControl =
                                                params["data"] as InternetAccessControl?
                                            it.selectedItemPos = params["position"] as Int?
                                        }.show(
                                            supportFragmentManager.beginTransaction(),
                                            "ParentalControlInternetAccessPeriodDialog"
                                        )
                                }
                            }
                        }

                        "delete" -> {
                            // This mirrors the device delete. When the adapter then reports no
                            // items, the step falls back to InputInternetAccessPeriod so the later
                            // sections lock again in Create mode.
                            val position = params["position"] as Int

                            parentalControlTemplateVM.parentalControlTemplate.internetAccessList.removeAt(
                                position
                            )
                            binding.layoutInternetAccess.recyclerView.apply {
                                adapter?.apply {
                                    notifyItemRemoved(position)

                                    if (itemCount == 0) {
                                        //should enable internet access button here
                                        updatedInternetAccessUI()
                                        parentalControlTemplateVM.stateFlow.postValue(
                                            ParentalControlTemplateVM.StateFlow.InputInternetAccessPeriod
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                            AppLog.d(TAG, "onActionChanged: ACTION_INTERNET_ACCESS_PERIOD - not handled")
                        }
                    }

                }

                "ActionBlockWebsite" -> {
                    parentalControlTemplateVM.editModeHasChanged.value = true
                    // Unlike the other action types, op is cast here without a null check, so this
                    // branch needs op to be present.
                    val op = params["op"] as String
                    when (op) {
                        "edit" -> {
                            activity?.apply {
                                if (isClickable) {
                                    binding.layoutBlockWebsite.llAddBlockWebsite.isClickable = false
                                    binding.layoutBlockWebsite.tvButton.isClickable = false
                                    isClickable = false
                                    ParentalControlBlockedWebsiteDialog.newInstance("parental_control_template")
                                        .also {

                                            // The URL and position of the selected row are passed
                                            // so the dialog edits that row. Both may be null.
                                            it.selectedUrl = params["data"] as String?
                                            it.selectedPos = params["position"] as Int?
                                        }.show(
                                            supportFragmentManager.beginTransaction(),
                                            ParentalControlBlockedWebsiteDialog::class.java.name
                                        )
                                }
                            }
                        }

                        "delete" -> {
                            // A missing or non-Int position, or a position outside urlFilterList,
                            // throws inside this block. The exception is logged, and the action
                            // still counts as handled.
                            try {
                                val position = params["position"] as Int

                                parentalControlTemplateVM.parentalControlTemplate.urlFilterList.removeAt(
                                    position
                                )
                                binding.layoutBlockWebsite.recyclerView.apply {

                                    adapter?.apply {
                                        notifyItemRemoved(position)
                                        if (itemCount == 0) {
                                            //Should enable block website button here
                                            updateBlockWebsiteUI()

                                            parentalControlTemplateVM.stateFlow.postValue(
                                                ParentalControlTemplateVM.StateFlow.InputBlockWebSite
                                            )
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                                AppLog.e(
                                    TAG,
                                    "onActionChanged: Exception-cause[${e.cause}] msg[${e.message}]"
                                )
                                AppLog.ex(TAG, e)
                            }
                        }

                        else -> {
                            AppLog.d(TAG, "onActionChanged: ACTION_BLOCK_WEBSITE - no operation")
                        }
                    }
                }

                else -> {
                    AppLog.d(TAG, "onActionChanged: un-handled action detected")
                    return false
                }
            }


            // Every path through the device, internet-access and block-website branches reaches
            // this line. Those actions are therefore always consumed, even when their op was not
            // recognised.
            return true
        }

        if (onProcess()) {
            //consume after dispatch
            AppLog.d(TAG, "onActionChanged: handled")
            // Posting null makes the observer call onActionChanged(null). onProcess returns false
            // for null, so the clearing stops after one round.
            parentalControlTemplateVM.liveAction.postValue(null)
        } else {
            //if nothing happen that mean no immediate ui update needed
            AppLog.d(TAG, "onActionChanged: not handled")
        }

    }

    /**
     * In Edit mode the save menu is synced to editModeHasChanged (false when unset) before
     * setupPage lays out the page.
     */
    private fun onPageModeChanged(pageMode: PageMode) {
        when (pageMode) {
            PageMode.Edit -> (activity as? ParentalControlActivity)?.apply {
                enableSaveMenu(parentalControlTemplateVM.editModeHasChanged.value ?: false)
            }
            else -> {}
        }

        setupPage(pageMode)
    }

    private fun onEditModeHasChangesChanged(hasChanges: Boolean) {

        // The save menu tracks unsaved edits only in Edit mode. Create uses the add button
        // instead, and View has no save.
        if (parentalControlTemplateVM.pageMode.value == PageMode.Edit) {
            (activity as? ParentalControlActivity)?.enableSaveMenu(hasChanges)
        }
    }

    private fun updateAliasName() {


        //update alias name
        val pct = parentalControlTemplateVM.parentalControlTemplate

        // With a name set, the hint label stays visible and the button text shows the name. An
        // empty or null name hides the hint and shows the prompt string.
        if (!pct.aliasName.isNullOrEmpty()) {
            binding.layoutProfile.tvHint.visibility = View.VISIBLE
            binding.layoutProfile.tvButton.text = pct.aliasName
        } else {
            binding.layoutProfile.tvHint.visibility = View.GONE
            binding.layoutProfile.tvButton.text = getString(R.string.nce_enter_profile_name)
        }

    }

    private fun updateDevices() {
        val pct = parentalControlTemplateVM.parentalControlTemplate
        binding.layoutDevice.apply {

            //update connected devices
            if (parentalControlTemplateVM.pageMode.value != PageMode.View) {
                if (pct.macList.isEmpty()) {
                    tvButton.visibility = View.VISIBLE
                    tvHint.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                } else {
                    tvButton.visibility = View.GONE
                    tvHint.visibility = View.VISIBLE
                    recyclerView.visibility = View.VISIBLE
                }
            }

            // An empty MAC list selects the empty look: a bordered box at a fixed minimum height
            // with the button shown. A non-empty list drops the border and minimum height and
            // shows the hint.
            val advanceManualDeviceEntry =
                pct.macList.isEmpty()
            if (!advanceManualDeviceEntry) {
                llDevices.background = null
                llDevices.minimumHeight = 0
                tvButton.visibility = View.GONE
                tvHint.visibility = View.VISIBLE

                // The summary adapter needs the fetched connected-device list. Until
                // loadConnectedDevice stores it, no adapter is set. The "updated" action posted
                // after the fetch calls this method again to fill the list.
                parentalControlTemplateVM.connectedDeviceList?.apply {
                    AppLog.d(TAG, "updateDevices: update adapter")
                    recyclerView.adapter = ParentalControlSelectedDeviceSummaryAdapter(
                        parentalControlTemplateVM.pageMode.value == PageMode.View,
                        parentalControlTemplateVM.curDevId,
                        pct,
                        this,
                        parentalControlTemplateVM.liveAction
                    )
                }
            } else {
                llDevices.minimumHeight = resources.getDimensionPixelSize(R.dimen._52ssp)
                tvButton.visibility = View.VISIBLE
                tvHint.visibility = View.GONE
                llDevices.background = ContextCompat.getDrawable(
                    llDevices.context,
                    R.drawable.selector_parental_control_edittext_border
                )
            }
        }
    }

    private fun updatedInternetAccessUI() {
        val pct = parentalControlTemplateVM.parentalControlTemplate
        binding.layoutInternetAccess.apply {
            // An empty period list shows only the button inside a bordered, fixed-height box, and
            // the add-time row stays hidden until the first period exists.
            val enableAddTime = pct.internetAccessList.isEmpty()
            if (enableAddTime) {
                tvButton.visibility = View.VISIBLE
                tvInternetAccessPeriodDesc.visibility = View.GONE
                recyclerView.visibility = View.GONE
                llAddNewTime.visibility = View.GONE
                llInternetAccess.background = ContextCompat.getDrawable(
                    llInternetAccess.context,
                    R.drawable.selector_parental_control_edittext_border
                )
                llInternetAccess.minimumHeight = resources.getDimensionPixelSize(R.dimen._52ssp)
            } else {
                llInternetAccess.background = null
                llInternetAccess.minimumHeight = 0
                tvInternetAccessPeriodDesc.visibility = View.VISIBLE
                tvButton.visibility = View.GONE
                // In View mode the list and add-time visibility are left as setupPage set them.
                // Only Edit and Create force them visible here.
                if (parentalControlTemplateVM.pageMode.value != PageMode.View) {
                    recyclerView.visibility = View.VISIBLE
                    llAddNewTime.visibility = View.VISIBLE
                }

                AppLog.d(TAG, "updatedInternetAccessUI: update adapter")
                // A new adapter is built on every call, with read-only set when the page is in
                // View mode, so it always reflects the current template lists.
                recyclerView.adapter = ParentalControlInternetAccessAdapter(
                    parentalControlTemplateVM.pageMode.value == PageMode.View,
                    parentalControlTemplateVM.curDevId,
                    pct,
                    parentalControlTemplateVM.liveAction
                )
            }


        }


    }

    private fun updateBlockWebsiteUI() {
        val pct = parentalControlTemplateVM.parentalControlTemplate

        binding.layoutBlockWebsite.apply {
            val enableAddWebsite = pct.urlFilterList.isEmpty()

            // An empty URL list shows the bordered button. A non-empty list shows the list and the
            // add row, and these visibilities do not depend on the page mode. setupPage's View
            // branch hides the add row separately.
            if (enableAddWebsite) {
                tvButton.visibility = View.VISIBLE
                tvDesc.visibility = View.GONE
                recyclerView.visibility = View.GONE
                llAddBlockWebsite.visibility = View.GONE
                llBlockWebsite.background = ContextCompat.getDrawable(
                    llBlockWebsite.context,
                    R.drawable.selector_parental_control_edittext_border
                )
                llBlockWebsite.minimumHeight = resources.getDimensionPixelSize(R.dimen._52ssp)
            } else {
                tvButton.visibility = View.GONE
                tvDesc.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
                llAddBlockWebsite.visibility = View.VISIBLE
                llBlockWebsite.background = null
                llBlockWebsite.minimumHeight = 0

                AppLog.d(TAG, "updateBlockWebsiteUI: update adapter")
                recyclerView.adapter = ParentalControlBlockWebsiteAdapter(
                    parentalControlTemplateVM.pageMode.value == PageMode.View,
                    parentalControlTemplateVM.curDevId,
                    pct,
                    parentalControlTemplateVM.liveAction
                )
            }


        }
    }

    /**
     * This picks the first missing piece in a fixed order: name, then devices, then periods. For
     * example, alias "Kids" with one MAC and no periods posts InputInternetAccessPeriod, which
     * enables three sections and keeps the add button locked. Once all three are filled it posts
     * InputBlockWebSite, because blocked websites are not required to submit.
     */
    private fun validateInput() {
        val pct = parentalControlTemplateVM.parentalControlTemplate

        if (pct.aliasName.isNullOrBlank()) {
            parentalControlTemplateVM.stateFlow.postValue(ParentalControlTemplateVM.StateFlow.InputProfile)
        } else {
            if (pct.macList.isEmpty()) {
                parentalControlTemplateVM.stateFlow.postValue(ParentalControlTemplateVM.StateFlow.InputDevices)
            } else {
                if (pct.internetAccessList.isEmpty()) {
                    parentalControlTemplateVM.stateFlow.postValue(ParentalControlTemplateVM.StateFlow.InputInternetAccessPeriod)
                } else {
                    parentalControlTemplateVM.stateFlow.postValue(ParentalControlTemplateVM.StateFlow.InputBlockWebSite)
                }
            }
        }
    }

    /**
     * The dialog re-enables these controls and the shared flag through onFragmentResult with from
     * = "ParentalControlBlockedWebsiteDialog".
     */
    private fun onBlockWebsiteClicked() {
        activity?.apply {

            if (isClickable) {
                binding.layoutBlockWebsite.llAddBlockWebsite.isClickable = false
                binding.layoutBlockWebsite.tvButton.isClickable = false
                isClickable = false
                ParentalControlBlockedWebsiteDialog.newInstance("parental_control_template")
                    .show(
                        supportFragmentManager.beginTransaction(),
                        "ParentalControlBlockedWebsiteFragment"
                    )
            }
        }
    }

    /**
     * This is reached from both the empty-state button and the add-time row. Both are made
     * unclickable until the dialog's result arrives.
     */
    private fun onInternetAccessClicked() {
        activity?.apply {

            if (isClickable) {
                binding.layoutInternetAccess.tvButton.isClickable = false
                binding.layoutInternetAccess.llAddNewTime.isClickable = false
                isClickable = false
                ParentalControlInternetAccessPeriodDialog.newInstance("parental_control_template")
                    .show(
                        supportFragmentManager.beginTransaction(),
                        "ParentalControlInternetAccessPeriodDialog"
                    )
            }
        }
    }

    /**
     * The profile dialog is guarded only by its own button's clickable state, not the shared
     * isClickable flag. onFragmentResult restores the button when the dialog reports back.
     */
    private fun onProfileClicked() {

        binding.layoutProfile.tvButton.isClickable = false
        AppLog.d(TAG, "onProfileClicked: is in progress = false")

        activity?.apply {
            ParentalControlProfileEditDialog.showDialog(
                supportFragmentManager,
                "parental_control_template"
            )
        }


    }

    private fun onDeviceClicked() {
        // Device selection is blocked in View mode and while another guarded dialog is open.
        if (parentalControlTemplateVM.pageMode.value != PageMode.View && isClickable) {
            binding.layoutDevice.root.isClickable = false
            isClickable = false

            activity?.apply {
                ParentalControlTemplateSelectDeviceDialog.showDialog(
                    supportFragmentManager,
                    "parental_control_template"
                )
            }
        }
    }

    /**
     * The progress bar is shown before the request and hidden after it completes. lifecycleScope
     * launches on the main dispatcher, so liveAction.value can be set directly.
     */
    private fun onAddTemplateClicked() {
        showProgressBar(true)


        AppLog.d(
            TAG,
            "onAddTempalteClicked: ${parentalControlTemplateVM.parentalControlTemplate}"
        )
        lifecycleScope.launch {
            val response = NCEWrapper.addParentalControlTemplate(parentalControlTemplateVM.parentalControlTemplate)

            showProgressBar(false)
            // On success the list screen is told to reload, a "dismiss" result with isCancel =
            // false is sent, and this page is popped.
            if (response.success) {
                parentalControlTemplateVM.liveAction.value = Action(
                    "ActionParentalControlTemplateList",
                    mapOf("op" to "reload")
                )
                setFragmentResult(
                    "dismiss",
                    bundleOf("from" to TAG, "isCancel" to false)
                )
                popBackStack()

            } else {
                simpleToast("Failed to add new profile, Error: ${response.error}")
            }
        }

    }

    private fun onDeleteProfileClicked() {
        try {
            NewCommonDialog.showDialogWithActionsWithCloseButton(
                activity,
                getString(R.string.delete_profile_title),
                getString(R.string.delete_profile_message),
                getString(R.string.confirm), {
                // Deletion proceeds only after confirmation and only when the template has a
                // templateName. Without a name, the confirm button does nothing here.
                parentalControlTemplateVM.parentalControlTemplate.templateName?.let { templateName ->
                    showProgressBar(true)
                    lifecycleScope.launch {
                        val deviceId = parentalControlTemplateVM.curDevId

                        // The template is removed by device id and template name. Success shows a
                        // toast, asks the list screen to reload and pops this page, while failure
                        // only shows a toast.
                        val response =
                            NCEWrapper.removeParentalControlTemplate(
                                deviceId,
                                templateName
                            )

                        showProgressBar(false)
                        if (response.success) {
                            simpleToast("${parentalControlTemplateVM.parentalControlTemplate.aliasName} has been removed")

                            parentalControlTemplateVM.liveAction.value = Action(
                                "ActionParentalControlTemplateList",
                                mapOf("op" to "reload")
                            )
                            popBackStack()
                        } else {
                            simpleToast("${parentalControlTemplateVM.parentalControlTemplate.aliasName} failed to removed")
                        }
                    }
                    AppLog.d(TAG, "onDeleteProfileClicked: deleting parental control")
                }

            })
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
        }
    }

    /**
     * This runs on IO and communicates with the UI only through postValue or a main-dispatcher
     * launch.
     */
    private suspend fun loadConnectedDevice() {

        //if device list is not null means already loaded
        if (parentalControlTemplateVM.connectedDeviceList != null) {
            parentalControlTemplateVM.liveAction.postValue(
                Action(
                    "ActionConnectedDevice",
                    mapOf("op" to "updated")
                )
            )
            return
        }

        val deviceId = parentalControlTemplateVM.curDevId

        //doing api call here
        val response = NCEWrapper.getConnectedDevices(deviceId)

        // A successful response with null data stores nothing and posts nothing, so the device
        // list stays without an adapter.
        if (response.success) {
            val data = response.data
            if (data != null) {
                parentalControlTemplateVM.connectedDeviceList = data
                parentalControlTemplateVM.liveAction.postValue(
                    Action(
                        "ActionConnectedDevice",
                        mapOf("op" to "updated")
                    )
                )
            }
        } else {
            // The toast must be shown on the main thread, so it is launched there from this IO
            // coroutine.
            lifecycleScope.launch(Dispatchers.Main) {
                simpleToast("failed to load connected device list")
            }
        }
    }

    /**
     * Back always asks the template list to reload. It returns false, so the press is reported as
     * not consumed here.
     */
    override fun isHandledBackPressed(): Boolean {
        parentalControlTemplateVM.liveAction.value = Action(
            "ActionParentalControlTemplateList",
            mapOf("op" to "reload")
        )
        return false
    }

    /**
     * The listener is registered on the activity's fragment manager with the activity as lifecycle
     * owner. Setting a listener for the same key replaces the previous one, so calling this again
     * leaves a single listener.
     */
    override fun setListener(
        fm: FragmentManager,
        reqCode: String,
        lifecyclerOwner: LifecycleOwner
    ) {

        activity?.apply {
            supportFragmentManager.setFragmentResultListener(
                "parental_control_template",
                this
            ) { reqKey, bundle ->
                onFragmentResult(reqKey, bundle)
            }
        }
    }

    override fun onFragmentResult(reqKey: String, bundle: Bundle) {
        AppLog.d(TAG, "onFragmentResult: $reqKey, $bundle")


        // The "from" value names the dialog that closed. Unknown or missing sources are ignored,
        // and the clickable state stays as it was.
        when (bundle.getString("from")) {
            "ParentalControlProfileEditDialog" -> {
                AppLog.d(
                    TAG,
                    "onFragmentResult: binding.layoutProfile.tvButton.isClickable = true"
                )
                binding.layoutProfile.tvButton.isClickable = true
            }

            "ParentalControlTemplateSelectDeviceDialog" -> {
                // This is the reverse of onDeviceClicked. The row and the shared flag become
                // clickable again so any guarded dialog can open.
                binding.layoutDevice.root.isClickable = true
                isClickable = true
            }

            "ParentalControlInternetAccessPeriodDialog" -> {
                binding.layoutInternetAccess.tvButton.isClickable = true
                binding.layoutInternetAccess.llAddNewTime.isClickable = true
                isClickable = true
            }

            "ParentalControlBlockedWebsiteDialog" -> {
                binding.layoutBlockWebsite.tvButton.isClickable = true
                binding.layoutBlockWebsite.llAddBlockWebsite.isClickable = true
                isClickable = true
            }
        }
    }
}
