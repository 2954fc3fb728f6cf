/*
 * Shows the booking details held in the activity-scoped AppointmentVM for review, lets the user
 * edit the problem description, and submits the appointment. The confirm button checks the VM's
 * date, time and phone data first. If both checks pass, postAppointment reads the VM on an IO
 * coroutine and calls ApiHelper.postAppointment. The outcome opens the host's result or failed
 * screen. The loading indicator, the screen changes and the chat link all act only when the host
 * activity is an AppointmentActivity.
 */
package com.melvonix.android.timeselfcare.appointment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.MenuProvider
import androidx.core.view.addMenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.databinding.FragmentAppointmentConfirmationBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.extensions.fromHtml
import com.melvonix.android.timeselfcare.livechat.FreshChatHelper
import com.melvonix.android.timeselfcare.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppointmentConfirmationFragment : FragmentDialog() {

    companion object {
        fun newInstance(): AppointmentConfirmationFragment {
            return AppointmentConfirmationFragment()
        }

        internal val TAG = AppointmentConfirmationFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentAppointmentConfirmationBinding
    /**
     * Scoped to the activity, so values entered on earlier screens are read here, and a
     * problemDesc written back stays available to the other screens.
     */
    private val appointmentVM: AppointmentVM by activityViewModels()

    /**
     * Fires when the linked phrase in the charge note is tapped; it opens chat only when hosted by
     * AppointmentActivity.
     */
    private val clickSpanListener = object : Util.ClickSpan.OnClickListener {
        override fun onClick(widget: View) {
            AppLog.d(TAG, "onClick: clickSpanListener")
            val activity = activity
            if (activity is AppointmentActivity) {
                FreshChatHelper.showSelectionIfOnline(activity, false)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppointmentConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupMenu()

        // The && short-circuits, so validatePhoneData is not called when the date check fails;
        // either failure shows the same toast.
        binding.btnConfirm.setOnClickListener { view ->
            if(appointmentVM.validateAppointmentData()
                && appointmentVM.validatePhoneData()){
                postAppointment()
            }else{
                Util.simpleToast(view.context, "Please enter appointment date and time and primary contact number")
            }
        }

        // Set on the activity's window, so the layout shrinks above the keyboard while the
        // description field is being edited.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * The provider is bound to viewLifecycleOwner, so the menu is removed when this fragment's
     * view is destroyed.
     */
    private fun setupMenu() {
        activity?.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.edit_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_edit -> {
                        // Saves the typed description into the shared VM, where initView reads it
                        // back; returning true marks the item as handled.
                        appointmentVM.problemDesc = binding.etProblemDesc.text.toString()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)
    }

    /**
     * Copies VM state into the views once per view creation; later VM changes are not shown until
     * the view is rebuilt.
     */
    private fun initView() {
        binding.tvAddressBuilding.text = appointmentVM.installationBuilding
        binding.tvAddressDetail.text = appointmentVM.installationAddress
        binding.tvAppointmentDate.text = appointmentVM.getSelectedDateString()
        binding.tvAppointmentTimeslot.text = appointmentVM.getFormattedSelectedTimeslot()
        binding.tvPrimaryContactNumber.text = appointmentVM.primaryPhoneNumber
        binding.tvSecondaryContactNumberValue.text = appointmentVM.secondaryPhoneNumber
        binding.etProblemDesc.setText(appointmentVM.problemDesc)

        binding.tvChargeNote.text = getString(R.string.you_may_be_charged_for_onsite).fromHtml()
        // Makes the phrase "chat with us" in the charge note clickable, routing taps to
        // clickSpanListener.
        Util.clickify(binding.tvChargeNote,"chat with us", clickSpanListener)
    }

    private fun postAppointment() {
        showLoadingCustom()
        // Read on the main thread before switching to Dispatchers.IO, where views should not be
        // touched.
        val descProblem = binding.etProblemDesc.text.toString()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val monthYear = appointmentVM.calendarYearMonth.value
                // The !! throws when no date is selected; the outer catch then shows the error
                // toast and the sorry page.
                val apptDate = Util.getFormattedDate(appointmentVM.selectedDate.value!!, "yyyy-MM-dd")
                val timeslot = appointmentVM.selectedTimeslot.value
                // A null issue becomes 4. An issue of "7" gives 7, while "abc" makes toInt throw,
                // so issueId keeps 4.
                var issueId = 4
                try{
                    issueId = appointmentVM.issue?.toInt() ?: 4
                }catch (ignored: Exception){
                    // an unparsable issue keeps the default id
                }

                val user = appointmentVM.user
                val account = appointmentVM.account
                val service = appointmentVM.service
                val sessionId = appointmentVM.sessionId

                // Any missing session value aborts before the API call and sends the user to the
                // sorry page.
                if(user == null
                    || account == null
                    || service == null
                    || monthYear == null
                    || sessionId == null
                    || timeslot == null){
                    toast("re-login require")
                    AppLog.e(TAG, "postAppointment: re-login require")
                    showSorryPage()
                } else {
                    // The trailing lambda receives the exception from a failed request; it toasts,
                    // logs and opens the sorry page.
                    val response = ApiHelper.postAppointment(
                        user,
                        account.accountNo,
                        service.serviceId,
                        sessionId,
                        issueId,
                        apptDate,
                        timeslot,
                        appointmentVM.primaryPhoneNumber ?: "",
                        appointmentVM.secondaryPhoneNumber ?: "",
                        appointmentVM.installationAddress ?: "",
                        appointmentVM.issue_desc ?: "",
                        descProblem
                    ) { e ->
                        this@AppointmentConfirmationFragment.toast("Error: ${e.message}")
                        AppLog.e(TAG, "postAppointment: Exception-${e.message}")
                        showSorryPage()
                    }
                    // When response is null neither branch runs, so this code opens no result or
                    // sorry page.
                    response?.let {
                        // A status of 1 counts as success; RESULT_OK lets whoever started the
                        // activity see that the booking went through.
                        if(response.status == 1){
                            activity?.setResult(Activity.RESULT_OK, null)
                            showResultPage()
                        }else{
                            toast("Server Error: ${response.message}")
                            AppLog.e(TAG, "postAppointment: server Error : ${response.message}" )
                            showSorryPage()
                        }
                    }
                }
            }catch (e: Exception){
                // Catches the !! failure above and any exception from code inside the try that is
                // not handled elsewhere.
                toast("Error: ${e.message}")
                showSorryPage()
            }
            // Placed after the try/catch, so the progress from showLoadingCustom is dismissed
            // after both success and caught failures.
            hideLoadingCustom()
        }
    }

    private fun showLoadingCustom(){
        activity?.let {
            if (it is AppointmentActivity) {
                it.showInProgressSetAppointment()
            }
        }
    }

    private fun hideLoadingCustom(){
        activity?.let {
            if (it is AppointmentActivity) {
                it.hideInProgressSetAppointment()
            }
        }
    }

    /**
     * lifecycleScope.launch defaults to the main dispatcher, so opening the next screen from the
     * IO coroutine switches back to the main thread.
     */
    private fun showResultPage() = lifecycleScope.launch {
        activity?.let{
            if(it is AppointmentActivity){
                it.openAppointmentResultFragment("type_set_appointment")
            }
        }
    }

    /**
     * Uses the same main-thread launch as showResultPage and is reached from every failure path in
     * postAppointment.
     */
    private fun showSorryPage() = lifecycleScope.launch {
        activity?.let{
            if(it is AppointmentActivity){
                it.openAppointmentFailedFragment()
            }
        }
    }
}
