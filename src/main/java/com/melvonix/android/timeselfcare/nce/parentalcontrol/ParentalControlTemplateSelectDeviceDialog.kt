/*
 * Shows a full-screen dialog for picking which connected devices a parental control template
 * applies to. It loads the router's connected devices once into the activity-scoped view model and
 * fetches the current template attachments. It then lists only eligible devices, with the
 * template's MACs preselected. On confirm it rewrites the template's MAC list, posts a validate
 * action and flags edit mode as changed. Every exit reports back through a fragment result keyed
 * by the caller's result code.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentParentalControlTemplateSelectDeviceBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.ConnectedDevice

class ParentalControlTemplateSelectDeviceDialog : DialogFragment(), IFragmentResultSender {
    /**
     * Shared with the hosting activity, so the cached device list and the template that
     * onConfirmClicked edits outlive this dialog.
     */
    private val parentalControlTemplateVM : ParentalControlTemplateVM by activityViewModels()

    /**
     * Set in onCreateView and read by dismissWithResult, so it must be assigned before any
     * dismissal. It falls back to an empty key when no argument was passed.
     */
    private lateinit var resultCode : String

    lateinit var binding : FragmentParentalControlTemplateSelectDeviceBinding

    private var adapter : ParentalControlSelectedDeviceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            it.attributes.windowAnimations = R.style.DialogAnimation2
        }

        // Cancelling by back press or outside touch uses the same result path as the back button,
        // so the caller receives isCancel = true.
        dialog?.setOnCancelListener {
            dismissWithResult(true)
        }

        resultCode = arguments?.getString("result_code") ?: ""

        // Inflate the layout for this fragment
        binding = FragmentParentalControlTemplateSelectDeviceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG,"onViewCreated: ")

        // Restores the view model after recreation, paired with saveState in onSaveInstanceState.
        if(savedInstanceState != null)
            parentalControlTemplateVM.loadState()

        binding.btnConfirm.setOnClickListener { onConfirmClicked() }

        binding.layoutTitle.tvActivityTitle.text = getString(R.string.nce_select_devices)
        binding.layoutTitle.flBackButton.setOnClickListener { dismissWithResult(true)}

        // Devices load only when hosted by ParentalControlActivity; under any other host the list
        // stays empty.
        lifecycleScope.launch {
            if (activity is ParentalControlActivity) {
                loadConnectedDevice()
            }
        }
    }

    override fun onSaveInstanceState(outState : Bundle){
        super.onSaveInstanceState(outState)
        parentalControlTemplateVM.saveState()
    }

    private suspend fun loadConnectedDevice(){
        // The list is fetched only when the view model has none cached, so reopening or recreating
        // the dialog reuses the earlier result.
        if(parentalControlTemplateVM.connectedDeviceList == null){
            val response = NCEWrapper.getConnectedDevices(parentalControlTemplateVM.curDevId)

            if (response.success){
                response.data?.let {
                    parentalControlTemplateVM.connectedDeviceList = it
                }
            }
            else {
                lifecycleScope.launch(Dispatchers.Main) {

                }
            }
        }

        // If the fetch failed or returned no data, the method stops here and no adapter is
        // attached.
        val connectedDeviceList = parentalControlTemplateVM.connectedDeviceList ?: return
        // Attachments are fetched on every call, unlike the cached connected device list.
        val attachTemplateResponse = NCEWrapper.getAttachParentControlListEx(parentalControlTemplateVM.curDevId)

        // toMutableSet hands the adapter a new set, so toggling rows does not touch the template
        // until confirm.
        adapter = ParentalControlSelectedDeviceAdapter(
            parentalControlTemplateVM.curDevId,
            connectedDeviceList.filter(setFilter(attachTemplateResponse.data)),
            parentalControlTemplateVM.parentalControlTemplate.macList.toMutableSet()
        )

        binding.recyclerView.adapter = adapter
    }

    // Keeps non-AP devices whose MAC is not attached to another template
    private suspend fun setFilter(listMac : List<AttachParentControl>?) : (ConnectedDevice) -> Boolean{
        // Example: with attachments A (template "Kids") and B (template "Work") and the current
        // template "Kids", only B's MAC stays in updatedList. A's device therefore remains
        // selectable while B's is hidden.
        val updatedList = listMac?.filter { attachParentControl ->
            attachParentControl.templateName != parentalControlTemplateVM.attachParentControlTemplate?.templateName
        }?.map {
            it.mac
        }

        return {
            (!it.devInfo.isAp && !(updatedList?.contains(it.devInfo.mac) ?: true))
        }
    }

    private fun onConfirmClicked() {
        val parentalControlTemplate = parentalControlTemplateVM.parentalControlTemplate

        // Clearing first makes the adapter's selection replace the old MACs instead of merging
        // with them. With no adapter the template is left with an empty list.
        parentalControlTemplate.macList.clear()
        adapter?.getMacList()?.let { parentalControlTemplate.macList.addAll(it) }

        // Asks the activity's observer to validate the devices category of the template.
        parentalControlTemplateVM.liveAction.value = Action(
            "ActionParentalControlTemplate", mapOf(
                "op" to "validate", "category" to "devices"
            )
        )

        parentalControlTemplateVM.editModeHasChanged.value = true
        // false tells the caller the selection was applied, not cancelled.
        dismissWithResult(false)
    }

    override fun dismissWithResult(isCancel: Boolean) {
        // "from" identifies this dialog to a listener shared by several dialogs, and "isCancel"
        // separates cancel from confirm.
        setFragmentResult(resultCode, bundleOf(
            "from" to TAG,
            "isCancel" to isCancel
        ))
        dismiss()
    }

    companion object {
        private const val TAG = "ParentalControlTemplateSelectDeviceDialog"

        /**
         * The result code travels in arguments so it survives recreation, and the dialog is tagged
         * with TAG in the given manager.
         */
        fun showDialog(fm : FragmentManager, resultCode : String) {
            val dialog = ParentalControlTemplateSelectDeviceDialog()

            val args = Bundle()
            args.putString("result_code", resultCode)
            dialog.arguments = args

            val ft = fm.beginTransaction()
            dialog.show(ft, TAG)
        }
    }
}
