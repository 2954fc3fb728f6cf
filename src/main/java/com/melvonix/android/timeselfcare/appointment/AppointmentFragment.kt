/*
 * Lets the user pick a date and a timeslot on a month calendar, either to book a new appointment
 * ("set_appointment") or to move an existing one ("reschedule"). Setting up the calendar posts a
 * year-month pair into the activity-scoped AppointmentVM; observing that pair loads the month's
 * unavailable dates, from the VM cache or the API, and then disables those days on the calendar.
 * Picking a day sets selectedDate, whose observer loads that day's timeslots, again cached in the
 * VM, and offers them in a popup list. The VM flags isDefaultDateSet and isDefaultTimeSlotSet make
 * the default or previous date and slot get preselected only once. The Next button then either
 * opens the contact dialog on the way to confirmation or submits the reschedule request.
 */
package com.melvonix.android.timeselfcare.appointment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.databinding.FragmentAppointmentBinding
import com.melvonix.android.timeselfcare.framework.FragmentDialog
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.melvonix.android.timeselfcare.hideLoading
import com.melvonix.android.timeselfcare.showLoading
import com.melvonix.android.timeselfcare.toast
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import java.util.Calendar

/**
 * Argument key under which newInstance stores the calendar type and onCreate reads it back.
 */
private const val CALENDAR_TYPE = "calendar_type"

class AppointmentFragment : FragmentDialog() {
    lateinit var binding: FragmentAppointmentBinding
    /**
     * Created in initCalendar and used by updateUnavailableDatesCalendar, so the calendar must be
     * set up before any unavailable-date list is applied.
     */
    private lateinit var disabledDaysDecorator: DisabledDaysDecorator
    /**
     * Scoped to the host activity, so the selections, caches and one-time default flags are shared
     * with the activity and survive this fragment's view being recreated.
     */
    internal val appointmentVM: AppointmentVM by activityViewModels()
    /**
     * Only "set_appointment" and "reschedule" change behaviour; any other value, or null, hides
     * the Next button and skips all preselection.
     */
    var calendarType: String? = null

    companion object {
        const val TAG = "AppointmentFragment"

        @JvmStatic
        fun newInstance(calendarType: String) =
            AppointmentFragment().apply {
                arguments = Bundle().apply {
                    // A String is Serializable, so it is stored with putSerializable and read back
                    // in onCreate with getSerializable and a safe cast.
                    putSerializable(CALENDAR_TYPE, calendarType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the argument is missing or is not a String, which leads to
        // the fallback branches.
        calendarType = arguments?.getSerializable(CALENDAR_TYPE) as? String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentAppointmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new year-month value, whether from initCalendar or from a month swipe, leads to
        // loading the unavailable dates.
        appointmentVM.calendarYearMonth.observe(viewLifecycleOwner) {
            onCalendarYearMonthChanged(it)
        }

        // A null date (deselection) is ignored inside getTimeslots.
        appointmentVM.selectedDate.observe(viewLifecycleOwner) {
            getTimeslots(it)
        }

        initView()
        initCalendar()
    }

    /**
     * Clears any earlier timeslot, so changing the date forces a new slot choice, then binds the
     * popup to this date's list. It runs on Main because getTimeslots calls it from an IO
     * coroutine.
     */
    private fun setupTimeSlotList(timeslotList: List<String>) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.etTimeslot.setText(null)
            appointmentVM.selectedTimeslot.value = null
            binding.etTimeslot.setOnClickListener {
                setupTimeslotPopupList(timeslotList)
            }
            binding.tilTimeslot.visibility = View.VISIBLE

            if (calendarType == "set_appointment") {
                val vm = appointmentVM
                val defaultAppointment = vm.defaultAppointment
                // The flag means only the first list shown gets the default slot; later date
                // changes keep the cleared field.
                if (defaultAppointment != null && !vm.isDefaultTimeSlotSet) {
                    AppLog.d(TAG, "setupTimeSlotList: set default timeslot")
                    vm.isDefaultTimeSlotSet = true
                    vm.selectedTimeslot.value = defaultAppointment.default_timeslot
                    binding.etTimeslot.setText(
                        Util.get12HourFormattedTimeWithText(
                            defaultAppointment.default_timeslot
                        )
                    )
                    // The default date and slot already make a complete choice, so Next is enabled
                    // straight away.
                    binding.btnNext.isEnabled = true
                }
            } else if (calendarType == "reschedule") {
                val vm = appointmentVM
                val appointment = vm.appointment
                if (appointment != null && !vm.isDefaultTimeSlotSet) {
                    AppLog.d(TAG, "setupTimeSlotList: set default timeslot (reschedule)")
                    vm.isDefaultTimeSlotSet = true
                    vm.selectedTimeslot.value = appointment.time
                    binding.etTimeslot.setText(
                        Util.get12HourFormattedTimeWithText(
                            appointment.time
                        )
                    )
                    // The previous time is shown but Next stays disabled, so the user must pick a
                    // slot from the popup, which enables it, before resubmitting.
                    binding.btnNext.isEnabled = false
                }
            }
        }
    }

    private fun onCalendarYearMonthChanged(pairYearMonth: Pair<Int, Int>?) {
        AppLog.d(TAG, "onCalendarYearChanged: $pairYearMonth")
        // getUnavailableDates reads the current pair from the VM itself and not from this
        // argument; a null pair loads nothing.
        if (pairYearMonth != null) {
            AppLog.d(TAG, "onCalendarYearChanged: - getUnavailableDates")
            getUnavailableDates()
        }
    }

    private fun initView() {
        if (calendarType == "set_appointment") {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnNext.isEnabled = false

            binding.btnNext.setOnClickListener {
                val vm = appointmentVM
                AppLog.d(TAG, "validation appointment = ${vm.validateAppointmentData()}")
                // The contact dialog opens only when validateAppointmentData returns true;
                // otherwise a toast asks for a date and slot.
                if (vm.validateAppointmentData()) {
                    AppLog.d(TAG, "Opening contact popup")
                    val contactDialog = ContactNumbersDialogFragment().apply {
                        // Stores both numbers in the shared VM before moving on, so the
                        // confirmation screen can read them. If the host is not an
                        // AppointmentActivity, nothing further happens.
                        setCallback { primaryNumber, secondaryNumber ->
                            vm.primaryPhoneNumber = primaryNumber
                            vm.secondaryPhoneNumber = secondaryNumber

                            val activity = this@AppointmentFragment.activity
                            if (activity is AppointmentActivity) {
                                activity.openAppointmentConfirmationFragment()
                            }
                        }
                    }
                    contactDialog.show(parentFragmentManager, "InputDialog")
                } else {
                    Util.simpleToast(it.context, "Please select date and time slot")
                }
            }

        } else if (calendarType == "reschedule") {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnNext.text = getString(R.string.button_text_submit)
            // Hides the clTabAppointment container in reschedule mode and swaps in the reschedule
            // subtitle and submit label.
            binding.clTabAppointment.visibility = View.GONE
            binding.tvSubTitle.text = getString(R.string.subtitle_reschedule)
            binding.btnNext.isEnabled = false

            binding.btnNext.setOnClickListener {
                reschedule()
            }
        } else {
            binding.btnNext.visibility = View.GONE
        }
    }

    /**
     * Limits selection to today through three months ahead; LocalDate clamps to month end, so from
     * 31 January plusMonths(3) gives 30 April.
     */
    private fun initCalendar() = lifecycleScope.launch {
        val minDate = LocalDate.now()
        val maxDate = minDate.plusMonths(3)
        binding.calendarView.setOnMonthChangedListener { _, date ->
            onMonthChanged(date)
        }
        binding.calendarView.setOnDateChangedListener { _, date, selected ->
            onDateSelectedChanged(date, selected)
        }
        binding.calendarView.state()
            .edit()
            .setMinimumDate(Util.toCalenderDay(minDate.toString()))
            .setMaximumDate(Util.toCalenderDay(maxDate.toString()))
            .setCalendarDisplayMode(CalendarMode.MONTHS)
            .commit()
        // The decorator greys out days later handed to it by updateUnavailableDatesCalendar.
        disabledDaysDecorator = DisabledDaysDecorator(requireContext())
        binding.calendarView.addDecorator(disabledDaysDecorator)

        // Runs on IO because getDefaultAwoAppointment makes a network call, and so it uses
        // postValue to publish the pair to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            if (calendarType == "set_appointment") {
                getDefaultAwoAppointment()
                // When a default appointment was fetched, the calendar opens on its month;
                // otherwise control falls through to the current-month fallback.
                val futureDate = appointmentVM.defaultAppointment
                if (futureDate != null) {
                    val date = Util.toCalender(futureDate.default_date, "yyyy-MM-dd")
                    val calendarYear = date.get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based, so March gives 2 and is posted as 3. This
                    // keeps the pair in 1–12, like the CalendarDay month + 1 that onMonthChanged
                    // posts, so unavailableDateMap keys match.
                    val calendarMonth = date.get(Calendar.MONTH) + 1
                    appointmentVM.calendarYearMonth.postValue(Pair(calendarYear, calendarMonth))
                    // Skips the fallback so that only one year-month pair is posted.
                    return@launch
                }
            } else if (calendarType == "reschedule") {
                AppLog.d(TAG, "initCalendar: reschedule trigger")
                val appointment = appointmentVM.appointment
                if (appointment != null) {
                    // In reschedule mode the existing appointment's date picks the starting month,
                    // without any network call.
                    val date = Util.toCalender(appointment.date, "yyyy-MM-dd")
                    val calendarYear = date.get(Calendar.YEAR)
                    val calendarMonth = date.get(Calendar.MONTH) + 1
                    appointmentVM.calendarYearMonth.postValue(Pair(calendarYear, calendarMonth))
                    return@launch
                }
            }

            // Reached when there is no default or existing appointment, or when the default fetch
            // failed.
            AppLog.d(TAG, "initCalendar: - post current date")
            val now = Calendar.getInstance()
            val calendarYear = now.get(Calendar.YEAR)
            val calendarMonth = now.get(Calendar.MONTH) + 1
            AppLog.d(TAG, "initCalendar: post calendarYear: $calendarYear, $calendarMonth")
            appointmentVM.calendarYearMonth.postValue(Pair(calendarYear, calendarMonth))
        }

    }

    /**
     * Called for selection and deselection alike. Writing selectedDate triggers getTimeslots, and
     * Next is disabled until a slot is chosen again.
     */
    private fun onDateSelectedChanged(date: CalendarDay, selected: Boolean) {
        val vm = appointmentVM
        if (selected) {
            vm.selectedDate.value = date
        } else {
            vm.selectedDate.value = null
        }
        binding.btnNext.isEnabled = false
    }

    private fun onMonthChanged(date: CalendarDay?) {
        AppLog.d(TAG, "onMonthChanged: start $date")
        if (date != null)
            // Setting value on the main thread notifies the observer, which loads unavailable
            // dates for the month now shown; a null date changes nothing.
            appointmentVM.calendarYearMonth.value = Pair(date.year, date.month + 1)
    }

    private fun updateUnavailableDatesCalendar(unavailableList: List<String>) =
        CoroutineScope(Dispatchers.Main).launch {
            disabledDaysDecorator.setDisableList(unavailableList)
            val calendarView = binding.calendarView
            // The decorator only takes effect after invalidateDecorators, which redraws the
            // disabled days.
            calendarView.invalidateDecorators()

            if (calendarType == "set_appointment") {
                val vm = appointmentVM
                val defaultAppointment = vm.defaultAppointment
                // The flag limits preselection to the first list applied, so later month changes
                // or fetches never override the user's own choice.
                if (defaultAppointment != null && !vm.isDefaultDateSet) {
                    vm.isDefaultDateSet = true

                    AppLog.d(TAG, "updateUnavailableDatesCalendar: default selected date")
                    val calenderDay = Util.toCalenderDay(defaultAppointment.default_date)
                    calendarView.setSelectedDate(calenderDay)
                    calendarView.setCurrentDate(calenderDay)
                    // Besides selecting and scrolling to the day, this writes selectedDate so that
                    // the timeslot load starts for the preselected date.
                    vm.selectedDate.value = calenderDay
                }
            } else if (calendarType == "reschedule") {
                val vm = appointmentVM
                val appointment = vm.appointment
                if (appointment != null && !vm.isDefaultDateSet) {
                    vm.isDefaultDateSet = true

                    AppLog.d(
                        TAG,
                        "updateUnavailableDatesCalendar: reschedule - previous selected date"
                    )
                    val calenderDay = Util.toCalenderDay(appointment.date)
                    calendarView.setSelectedDate(calenderDay)
                    calendarView.setCurrentDate(calenderDay)
                    // Same preselection as the default case, using the appointment's current date.
                    vm.selectedDate.value = calenderDay
                }
            }
            calendarView.invalidate()
        }

    /**
     * Shows 12-hour labels but maps the clicked position back to the raw entry; clicking position
     * 2 stores timeslotList[2], not its label, in the VM.
     */
    private fun setupTimeslotPopupList(timeslotList: List<String>) {

        context?.let {
            val formattedTimeslotList = timeslotList.map {
                Util.get12HourFormattedTimeWithText(it)
            }

            // Returns from the whole method if the context is gone by the time the popup is built.
            val plainListPopUpWindow = UIUtils.getPlainListPopUpWindow(
                formattedTimeslotList,
                context ?: return,
                binding.etTimeslot
            )
            plainListPopUpWindow.setOnItemClickListener { parent, view, position, id ->

                val selectedTimeslot = timeslotList[position]
                AppLog.d(TAG, "selected time slot = $selectedTimeslot")

                appointmentVM.selectedTimeslot.value = selectedTimeslot
                binding.etTimeslot.setText(appointmentVM.getFormattedSelectedTimeslot())
                // A complete date and slot now exist, so Next is enabled in both modes.
                binding.btnNext.isEnabled = true
                plainListPopUpWindow.dismiss()
            }
            plainListPopUpWindow.show()
        }
    }

    /**
     * Launched in lifecycleScope so that navigation runs on the main thread, because reschedule
     * calls this from an IO coroutine.
     */
    private fun showResultPage() = lifecycleScope.launch {
        val activity = activity
        if (activity is AppointmentActivity) {
            activity.openAppointmentResultFragment("type_reschedule")
        }
    }

    /**
     * Suspends on the caller's dispatcher and wraps the request in the loading indicator. It needs
     * user, serviceId and sessionId, and status 1 is the only success. A null response adds no
     * toast here. Null data leaves defaultAppointment unchanged. Because any Exception is caught,
     * hideLoading runs afterwards in every such case.
     */
    internal suspend fun getDefaultAwoAppointment() {
        AppLog.d(TAG, "getDefaultAwoAppointment: start")
        showLoading()
        val vm = appointmentVM
        try {
            val user = vm.user
            val serviceId = vm.service?.serviceId
            val sessionId = vm.sessionId

            when {
                user == null || serviceId == null || sessionId == null -> {
                    toast("re-login require")
                }
                else -> {
                    val response = ApiHelper.defaultAwoAppointment(
                        user,
                        serviceId,
                        sessionId
                    ) {
                        toast("Error: ${it.message}")
                    }

                    when {
                        response == null -> {}
                        response.status != 1 -> {
                            toast("Server Error: ${response.message}")
                        }
                        else -> {
                            response.data?.let {
                                vm.defaultAppointment = it
                                AppLog.d(TAG, "getDefaultAwoAppointment: list = $it")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            toast("Error: ${e.message}")
        }
        hideLoading()

        AppLog.d(TAG, "getDefaultAwoAppointment: End")
    }

    private fun getUnavailableDates() {
        val vm = appointmentVM
        // The cache is keyed by the year-month pair, so revisiting a month already fetched draws
        // it without a network call.
        val unavailableList = vm.unavailableDateMap[vm.calendarYearMonth.value]
        when {
            unavailableList != null -> {
                AppLog.d(TAG, "getUnavailableDates: ${vm.calendarYearMonth.value} found")
                updateUnavailableDatesCalendar(unavailableList)
            }
            else -> {
                AppLog.d(TAG, "getUnavailableDates: ${vm.calendarYearMonth.value} not found")
                // Fetches on IO; the trailing constant 4 is passed to the API unchanged.
                lifecycleScope.launch(Dispatchers.IO) {
                    showLoading()

                    try {
                        // Re-reads the pair inside the coroutine, so the request and the cache key
                        // use the value current when it starts.
                        val calendarYearMonth = vm.calendarYearMonth.value
                        val user = vm.user
                        val serviceId = vm.service?.serviceId
                        val sessionId = vm.sessionId

                        when {
                            user == null || serviceId == null || calendarYearMonth == null || sessionId == null -> {
                                toast("re-login require")
                            }
                            else -> {
                                val response = ApiHelper.getAppointmentUnavailableDates(
                                    user,
                                    serviceId,
                                    sessionId,
                                    calendarYearMonth.first,
                                    calendarYearMonth.second,
                                    4
                                ) {
                                    toast("Error: ${it.message}")
                                }

                                when {
                                    response == null -> {}
                                    response.status != 1 -> {
                                        toast("Server Error: ${response.message}")
                                    }
                                    else -> {
                                        // A null list is not cached, so visiting the month again
                                        // retries the request.
                                        val list = response.data.unavailable_dates
                                        if (list != null) {
                                            vm.unavailableDateMap[calendarYearMonth] = list
                                            // Guards against stale responses: if (Y,3) was
                                            // requested and the user moved to (Y,4) before it
                                            // returned, the list is cached under (Y,3) but not
                                            // drawn.
                                            if (vm.calendarYearMonth.value == calendarYearMonth)
                                                updateUnavailableDatesCalendar(list)
                                            AppLog.d(TAG, "getUnavailableDates: list = $list")
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        toast("Error: ${e.message}")
                    }
                    hideLoading()
                }
            }
        }
    }

    private fun getTimeslots(selectedDate: CalendarDay?) {
        if (selectedDate == null)
            return

        // Timeslots are cached per CalendarDay, so reselecting a day already loaded skips the API.
        val timeSlotList = appointmentVM.timeSlotList[selectedDate]
        if (timeSlotList != null) {
            AppLog.d(TAG, "getTimeslots: found in memory -> skip api")
            setupTimeSlotList(timeSlotList)
        } else {
            // INVISIBLE rather than GONE keeps the field's space while the slots load.
            binding.tilTimeslot.visibility = View.INVISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                val vm = appointmentVM
                showLoading()
                try {
                    val year = selectedDate.year
                    val month = selectedDate.month + 1
                    val date = selectedDate.day
                    val user = vm.user
                    val serviceId = vm.service?.serviceId
                    val sessionId = vm.sessionId

                    when {
                        user == null || serviceId == null || sessionId == null -> {
                            toast("re-login require")
                        }
                        else -> {
                            // Falls back to 4 when issue is null or not numeric; "7" gives 7 and
                            // "abc" gives 4 through the caught exception.
                            val issue = try {
                                vm.issue?.toInt() ?: 4
                            } catch (e: Exception) {
                                4
                            }
                            val response = ApiHelper.getAvailableTimeslot(
                                user,
                                serviceId,
                                sessionId,
                                year,
                                month,
                                date,
                                issue
                            ) {
                                AppLog.e(TAG, "getTimeslots: ${it.message}")
                                toast("Error: ${it.message}")
                            }

                            when {
                                response == null -> {}
                                response.status != 1 -> {
                                    AppLog.e(TAG, "getTimeslots: ${response.message}")
                                    toast("Server Error: ${response.message}")
                                }
                                else -> {
                                    val list = response.data?.available_timeslots
                                    if (list != null) {
                                        AppLog.d(TAG, "getTimeslots: success -> timeslot $list")
                                        // Cached before the check below, so a late response still
                                        // serves a later reselection of that day.
                                        vm.timeSlotList[selectedDate] = list
                                        // The list is shown only if the user has not moved to
                                        // another date while the request ran.
                                        if (vm.selectedDate.value == selectedDate)
                                            setupTimeSlotList(list)
                                    } else {
                                        AppLog.e(
                                            TAG,
                                            "getTimeslots: no time slots available for current date"
                                        )
                                        // No list is cached in this case, so selecting the day
                                        // again retries the request.
                                        toast("No slots available for current date")
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    toast("Error: ${e.message}")
                }
                hideLoading()
            }
        }
    }

    /**
     * Disables Next at once so that a second tap cannot send a duplicate request while this one
     * runs.
     */
    private fun reschedule() {
        binding.btnNext.isEnabled = false
        lifecycleScope.launch(Dispatchers.IO) {
            showLoading()
            val vm = appointmentVM
            try {
                val currentCalendarYear = vm.calendarYearMonth.value
                // With no selected date the !! throws, and the catch below turns that into an
                // error toast.
                val selectedDateParsed = Util.getFormattedDate(vm.selectedDate.value!!, "yyyy-MM-dd")
                val selectedTimeSlot = vm.selectedTimeslot.value
                val user = vm.user
                val serviceId = vm.service?.serviceId
                val sessionId = vm.sessionId

                when {
                    // Any missing value, including an unchosen timeslot, shows the re-login toast
                    // and sends nothing.
                    user == null || serviceId == null || currentCalendarYear == null || sessionId == null || selectedTimeSlot == null -> {
                        toast("re-login require")
                    }
                    else -> {
                        ApiHelper.reschedule(
                            user,
                            serviceId,
                            sessionId,
                            selectedDateParsed,
                            selectedTimeSlot
                        ) {
                            toast("Error: ${it.message}")
                        }?.let {
                            if (it.status != 1) {
                                toast("Server Error: ${it.message}")
                            } else {
                                // RESULT_OK tells whoever started the activity that the reschedule
                                // succeeded, before the result page is shown.
                                activity?.setResult(Activity.RESULT_OK, null)
                                showResultPage()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                toast("Error: ${e.message}")
            }
            hideLoading()
            // Re-enables Next on the main thread once the request ends, whatever the outcome, but
            // only while the fragment still has an activity.
            lifecycleScope.launch {
                if (activity != null)
                    binding.btnNext.isEnabled = true
            }
        }
    }
}
