/*
 * Shows a dialog where the user picks an appointment date on a month calendar, limited to today
 * through three months ahead, then a timeslot for that date, and hands both to a callback on
 * Confirm. On open it copies the current choice, issue and cached lookups from AppointmentVM into
 * AppointmentDlgVM. Three LiveData observers then drive the flow: a year/month change loads
 * unavailable days into DisabledDaysDecorator, a date change loads that day's timeslots, and a
 * timeslot change toggles Confirm. Both lookups check in-memory maps first and call ApiHelper only
 * on a miss, showing a progress overlay meanwhile and caching the result. setCallback must be
 * called before showing for Confirm to deliver a result.
 */
package com.melvonix.android.timeselfcare.appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.databinding.DialogAppointmentCalendarBinding
import com.melvonix.android.timeselfcare.framework.util.UIUtils
import com.melvonix.android.timeselfcare.toast
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import java.util.Calendar

class AppointmentCalendarDialogFragment : DialogFragment() {

    private lateinit var binding: DialogAppointmentCalendarBinding
    private val appointmentVM : AppointmentVM by activityViewModels()
    private val appointmentDlgVM : AppointmentDlgVM by activityViewModels()

    /**
     * Receives the chosen date and the raw timeslot string, not the 12-hour text shown in the
     * field, and stays null until setCallback is called.
     */
    private var callback: ((CalendarDay, String) -> Unit)? = null

    /**
     * Starts true so the first timeslot list loaded after opening keeps the timeslot carried over
     * from AppointmentVM. setupTimeSlotList then sets it to false, and each later list resets the
     * selection.
     */
    private var isOriginalTimeSlot : Boolean = true;

    fun setCallback(callback: (CalendarDay, String) -> Unit) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.FullWidth_Dialog_ThemeColor
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back press cancels through dismiss(), and touches outside are ignored, so the dialog
        // closes only by back, the close icon or Confirm.
        dialog?.setOnCancelListener { dismiss() }
        dialog?.setCanceledOnTouchOutside(false)
        binding =
            DialogAppointmentCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG, "onViewCreated: test appointmentVM.selectedDate = " + appointmentVM.selectedDate.value)
        // The dialog VM is seeded before the observers below are registered. The selectedDate
        // observer therefore fires with the carried-over date once the view starts, and loads its
        // timeslots at once.
        appointmentVM.selectedDate.value?.let {
            appointmentDlgVM.selectedDate.value = it
        }
        appointmentVM.selectedTimeslot.value?.let {
            appointmentDlgVM.selectedTimeslot.value = it
            isOriginalTimeSlot = true
        }
        appointmentDlgVM.issue = appointmentVM.issue
        appointmentDlgVM.issue_desc = appointmentVM.issue_desc ?: ""
        // putAll merges the parent caches into the dialog's caches. Where both hold the same key,
        // the parent's list wins.
        appointmentDlgVM.unavailableDateMap.putAll(appointmentVM.unavailableDateMap)
        appointmentDlgVM.timeSlotList.putAll(appointmentVM.timeSlotList)

        // Fires for every value set, including the same year/month again. It also fires on start
        // with any value already held, since the activity-scoped dialog VM keeps its data between
        // openings.
        appointmentDlgVM.calendarYearMonth.observe(viewLifecycleOwner) {
                calenderYM -> onCalendarYearChanged(calenderYM)
        }

        appointmentDlgVM.selectedDate.observe(viewLifecycleOwner) {
            calendar -> getTimeslots(calendar)
        }

        appointmentDlgVM.selectedTimeslot.observe(viewLifecycleOwner) {
            timeslot -> AppLog.d(TAG, "onViewCreated: observer btnConfirm isEnable = " + (timeslot != null))
            binding.btnConfirm.isEnabled = (timeslot != null)
        }

        initCalendar()
        binding.btnConfirm.setOnClickListener {
            AppLog.d(TAG, "onViewCreated: TODO confirm operation")

            // Needs both a date and a timeslot before it calls back and closes; otherwise a toast
            // names the missing one. The first slot load can enable Confirm with no timeslot
            // chosen, so the timeslot is checked again here.
            appointmentDlgVM.selectedDate.value?.let { day ->
                appointmentDlgVM.selectedTimeslot.value?.let{ timeslot ->
                    callback?.invoke(day,timeslot)
                    dismiss()
                } ?: run{
                    toast("Please select Time Slot")
                }
            }?: run{
                toast("Please select Date")
            }
        }

        // Shows the carried-over timeslot in 12-hour text and makes its field visible.
        appointmentDlgVM.selectedTimeslot.value?.let {
            binding.tilTimeslot.visibility = View.VISIBLE
            binding.etTimeslot.setText(Util.get12HourFormattedTimeWithText(it))
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the dialog to 95% of the screen width, so 1080 px gives 1026 px, with the height
        // following the content.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.95).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Created once in initCalendar. Each month shown swaps in a new day list through
     * setDisableList.
     */
    private lateinit var disabledDaysDecorator : DisabledDaysDecorator
    private fun initCalendar(){
        // The range ends three calendar months ahead. plusMonths clamps to the month's last day,
        // so a 31st start ends on the 30th of a 30-day month.
        val min = LocalDate.now()
        val max = min.plusMonths(3)

        // Month swipes and date taps are written into the dialog VM, and its observers do the
        // loading.
        binding.calendarView.setOnMonthChangedListener { view, date -> onMonthChanged(view, date) }
        binding.calendarView.setOnDateChangedListener { widget, date, selected -> onDateSelectedChanged(widget, date, selected) }
        appointmentDlgVM.selectedDate.value?.let {
            binding.calendarView.selectedDate = it
        }

        binding.calendarView.state().edit()
            .setMinimumDate(Util.toCalenderDay(min.toString()))
            .setMaximumDate(Util.toCalenderDay(max.toString()))
            .setCalendarDisplayMode(CalendarMode.MONTHS)
            .commit()

        disabledDaysDecorator = DisabledDaysDecorator(requireContext())
        binding.calendarView.addDecorator(disabledDaysDecorator)

        AppLog.d(TAG, "initCalendar: - getUnavailableDates")

        // Posting the current year/month triggers loading of the unavailable dates
        CoroutineScope(Dispatchers.IO).launch {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            // java.util.Calendar months start at 0, and the request takes months from 1 (January
            // gives 0 + 1 = 1). This keeps the key equal to the Pair(year, month + 1) that
            // onMonthChanged posts, so both paths share unavailableDateMap entries.
            val month = calendar.get(Calendar.MONTH) + 1
            AppLog.d(TAG, "initCalendar: post calendarYear: $year, $month")
            appointmentDlgVM.calendarYearMonth.postValue(Pair(year,month))
        }
    }

    /**
     * getUnavailableDates calls this from an IO coroutine, so it switches to Main before touching
     * views. invalidateDecorators re-runs the decorator so newly disabled days redraw.
     */
    private fun updateUnavailableDayCalendar(unavailableList : List<String>){
            CoroutineScope(Dispatchers.Main).launch {
                disabledDaysDecorator.setDisableList(unavailableList)
                val calendar =  binding.calendarView
                calendar.invalidateDecorators()
                calendar.invalidate()
                hideInProgress()
            }
    }

    /**
     * Both overlay helpers launch on lifecycleScope, which runs on Main, so the IO coroutines can
     * call them. The header blocker is shown and hidden together with the spinner.
     */
    private fun showInProgress() = lifecycleScope.launch {
        binding.flProgressLayout.visibility = View.VISIBLE
        binding.flDummyHeaderBlocker.visibility = View.VISIBLE
    }

    private fun hideInProgress() = lifecycleScope.launch {
        binding.flProgressLayout.visibility = View.GONE
        binding.flDummyHeaderBlocker.visibility = View.GONE
    }

    /**
     * The popup lists formatted texts in the same order as timeslotList. A tap's position
     * therefore picks the raw string, which is what the VM stores.
     */
    private fun setupTimeslotPopupList(timeslotList : List<String>){
            // Returns without showing anything if the fragment is no longer attached.
            val context = context?: return
            val list = timeslotList.map { Util.get12HourFormattedTimeWithText(it) }
            val listPopUpWindow = UIUtils.getPlainListPopUpWindow(
                list,
                context,
                binding.etTimeslot
            )
            listPopUpWindow.setOnItemClickListener{
                    parent, view, position, id ->
                AppLog.d(TAG, "selected time slot = " + timeslotList[position])
                appointmentDlgVM.selectedTimeslot.value = timeslotList[position]
                binding.etTimeslot.setText(Util.get12HourFormattedTimeWithText(timeslotList[position]))
                listPopUpWindow.dismiss()
            }
            listPopUpWindow.show()
        }

    /**
     * The first call after opening keeps the carried-over timeslot and enables Confirm. Each later
     * call belongs to a newly chosen date, so it clears the field and the selection, and the
     * selectedTimeslot observer then disables Confirm.
     */
    private fun setupTimeSlotList(timeslotList : List<String>){
        lifecycleScope.launch(Dispatchers.Main) {
            if(isOriginalTimeSlot){
                isOriginalTimeSlot = false
                binding.btnConfirm.isEnabled = true
                AppLog.d(TAG, "setupTimeSlotList: btnConfirm enable = true")
            }else {
                binding.btnConfirm.isEnabled = false
                binding.etTimeslot.setText(null)
                appointmentDlgVM.selectedTimeslot.value = null
                AppLog.d(TAG, "setupTimeSlotList: btnConfirm enable = false")
            }
            // Replaces the previous listener, so the popup always lists the current date's slots.
            binding.etTimeslot.setOnClickListener{
                setupTimeslotPopupList(timeslotList)
            }
            binding.tilTimeslot.visibility = View.VISIBLE
            hideInProgress()
        }
    }

    private fun onCalendarYearChanged(pairYearMonth : Pair<Int, Int>?){
        AppLog.d(TAG, "onCalendarYearChanged: " + pairYearMonth)
        // A null pair loads nothing. Any other pair reaches getUnavailableDates, which reads the
        // key back from the VM.
        pairYearMonth?.let{
            AppLog.d(TAG, "onCalendarYearChanged: - getUnavailableDates")
            getUnavailableDates()
        }
    }

    /**
     * Deselecting sets the date to null, and getTimeslots returns early on null.
     */
    private fun onDateSelectedChanged(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        if (selected){
            appointmentDlgVM.selectedDate.value = date
        }else {
            appointmentDlgVM.selectedDate.value = null
        }
    }

    private fun onMonthChanged(widget : MaterialCalendarView, date : CalendarDay?){
        AppLog.d(TAG, "onMonthChanged: start $date")
        date?.let {
            appointmentDlgVM.calendarYearMonth.value = Pair(it.year, it.month + 1)
        }
    }

    private fun getUnavailableDates(){

        // check in memory avialable
        val list = appointmentDlgVM.unavailableDateMap[appointmentDlgVM.calendarYearMonth.value]
        // A cache hit only redraws. A miss fetches the month on IO and caches the list under the
        // year/month read inside the coroutine.
        if (list != null) {
            AppLog.d(TAG, "getUnavailableDates: ${appointmentDlgVM.calendarYearMonth.value} found")
            updateUnavailableDayCalendar(list)
        } else {
            AppLog.d(TAG, "getUnavailableDates: ${appointmentDlgVM.calendarYearMonth.value} not found")
            lifecycleScope.launch(Dispatchers.IO) {
                showInProgress()

                try{
                    val calendarYM = appointmentDlgVM.calendarYearMonth.value

                    // If user, service, year/month or sessionId is missing, no request is sent and
                    // the user is asked to log in again.
                    if (appointmentDlgVM.user != null
                        && appointmentDlgVM.service != null
                        && calendarYM != null
                        && appointmentDlgVM.sessionId != null) {

                        val year = calendarYM.first
                        val month = calendarYM.second

                        val apiResponse = ApiHelper.getAppointmentUnavailableDates(
                            appointmentDlgVM.user!!,
                            appointmentDlgVM.service!!.serviceId,
                            appointmentDlgVM.sessionId!!,
                            year, month, 4,
                            { e: Exception -> toast("Error: ${e.message}") }
                        )
                        // A null response changes nothing. Status 1 means success, and a success
                        // with null unavailable_dates leaves the cache and calendar as they were.
                        apiResponse?.let { appointmentUnavailableDatesResponse ->

                            if (appointmentUnavailableDatesResponse.status == 1) {
                                appointmentUnavailableDatesResponse.data.unavailable_dates?.let { list ->
                                    appointmentDlgVM.unavailableDateMap[calendarYM] = list
                                    this@AppointmentCalendarDialogFragment.updateUnavailableDayCalendar(list)
                                    AppLog.d(TAG, "getUnavailableDates: list = $list")
                                }
                            } else {
                                toast("Server Error: ${appointmentUnavailableDatesResponse.message}")
                            }
                        }
                    }else {
                        toast ("re-login require")
                    }
                } catch (e : Exception){
                    toast("Error: ${e.message}")
                }
                // Reached after success, server error, missing session or a caught exception, so
                // the overlay comes down on each of these paths.
                hideInProgress()
            }
        }
    }

    private fun getTimeslots(calendar: CalendarDay?){
        calendar?: return

        // Keyed by CalendarDay, so picking a day that was already loaded skips the request.
        val calenaDayList = appointmentDlgVM.timeSlotList[calendar]
        if (calenaDayList != null) {
            AppLog.d(TAG, "getTimeslots: found in memory -> skip api")
            setupTimeSlotList(calenaDayList)
        } else {
            // Hides the previous day's slots while loading. The field comes back only when
            // setupTimeSlotList runs, so it stays hidden if the request fails.
            binding.tilTimeslot.visibility = View.GONE

            lifecycleScope.launch(Dispatchers.IO) {
                showInProgress()
                try {
                    val year = calendar.year
                    val month = calendar.month + 1
                    val day = calendar.day

                    if (appointmentDlgVM.user != null
                        && appointmentDlgVM.service != null
                        && appointmentDlgVM.sessionId != null
                    ) {

                        // issue is a string: "2" sends 2, while null or "abc" sends 4.
                        val issue = appointmentDlgVM.issue?.toIntOrNull() ?: 4

                        val apiResponse = ApiHelper.getAvailableTimeslot(
                            appointmentDlgVM.user!!,
                            appointmentDlgVM.service!!.serviceId,
                            appointmentDlgVM.sessionId!!,
                            year, month, day,
                            issue,
                            { e: Exception -> toast("Error: ${e.message}") }
                        )
                        apiResponse?.let { timeslotResponse ->

                            if (timeslotResponse.status == 1) {
                                // A success without available_timeslots is only reported and
                                // nothing is cached, so choosing this day again repeats the
                                // request.
                                timeslotResponse.data?.available_timeslots?.let { list ->
                                    appointmentDlgVM.timeSlotList[calendar] = list
                                    this@AppointmentCalendarDialogFragment.setupTimeSlotList(list)
                                } ?: run {
                                    toast("empty time slot return from server")
                                }
                            } else {
                                toast("Server Error: ${timeslotResponse.message}")
                            }
                        }
                    }else{
                        toast("re-login require")
                    }

                } catch (ex: Exception) {
                    toast("Error: ${ex.message}")
                }
                hideInProgress()
            }
        }
    }

    /**
     * onCreateDialog builds the dialog with getTheme(), so this style is the one the window uses.
     * The call to setStyle in onCreate still applies STYLE_NORMAL.
     */
    override fun getTheme(): Int = R.style.RoundedCornersDialog_Pink

    companion object {
        private val TAG = "AppointmentCalendarDialogFragment"
    }
}
