/*
 * Lets the user pick an appointment day from a three-month calendar and then a time slot, and
 * moves the shared flow on to page 2. onViewCreated builds the views and requests unavailable
 * dates for the current month. Observers redraw the calendar when those dates arrive and rebuild
 * the slot spinner when slots arrive. Tapping an available day stores it in the activity-scoped
 * view model, clears any slot and requests new slots. currentMonthPosition indexes monthList and
 * is kept in step by the arrow buttons and the calendar's scroll listener.
 */
package com.melvonix.android.timeselfcare.track_order

import android.annotation.SuppressLint
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.clickWithDebounce
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentEditAppointmentBinding
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Locale

class EditAppointmentFragment : Fragment() {
    companion object {
        private const val TAG = "EditAppointmentFragment"
        @JvmStatic
        fun newInstance() =
            EditAppointmentFragment()
    }

    lateinit var binding: FragmentEditAppointmentBinding
    /**
     * Index into monthList of the month on screen; the arrow handlers only move it within
     * 0..lastIndex.
     */
    private var currentMonthPosition = 0
    /**
     * Scoped to the activity, so the chosen date and slot are shared with whatever else uses this
     * view model there.
     */
    private val viewModel: OrderAppointmentVm by activityViewModels()
    /**
     * Starts false, so confirm stays disabled until changeTimeSlotTextAndData receives a non-empty
     * slot.
     */
    private val btnConfirmEnable = MutableLiveData<Boolean>(false)

    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMM")
    private var monthList: ArrayList<YearMonth> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditAppointmentBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // The answer arrives through the unavailableDateSlotList observer below.
        updateMonthDateData(YearMonth.now())
        btnConfirmEnable.observe(viewLifecycleOwner, {
            binding.btnConfirm.isEnabled = it
        })
        viewModel.unavailableDateSlotList.observe(viewLifecycleOwner,{
            // Rebinds only the displayed month, so its day colours are recomputed by
            // checkDayAvailable against the new list.
            binding.calendarView.notifyMonthChanged(monthList[currentMonthPosition])
        })
        viewModel.timeSlotList.observe(viewLifecycleOwner,{
            setupSpinner(it)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setupView() {
        binding.imgSelectDatePrevious.clickWithDebounce {
            // The bounds check keeps the index valid; the scroll that updateMonth starts also
            // fires monthScrollListener, which reloads that month's data.
            if (currentMonthPosition>0) {
                currentMonthPosition -= 1
                updateMonth()
                updateMonthUi()
            }
        }
        binding.imgSelectDateNext.clickWithDebounce {
            if (currentMonthPosition<monthList.size-1) {
                currentMonthPosition += 1
                updateMonth()
                updateMonthUi()
            }
        }

        binding.etTimeslot.clickWithDebounce {
            // A null slot list counts as empty, so the spinner opens only once slots exist;
            // otherwise a toast asks for a date first.
            if ((viewModel.timeSlotList.value?: ArrayList<String>())
                    .isNotEmpty()) {
                binding.spinnerTimeSlot.performClick()
            } else {
                Util.simpleToast(
                    requireActivity(),
                    getString(R.string.warning_choose_schedule_date)
                )
            }
        }

        binding.btnConfirm.setOnClickListener {
            // Both values are checked here because the enabled state of the button only tracks the
            // slot.
            if (viewModel.selectedDate!=null && viewModel.selectedTimeSlot.isNotEmpty()) {
                viewModel.curPage.value = 2
            } else {
                Util.simpleToast(requireActivity(), getString(R.string.warning_choose_schedule_date_time))
            }
        }

        //calendar
        val currentMonth = YearMonth.now()
        // For a current month M the list is M, M+1, M+2; plusMonths rolls over into the next year
        // when needed.
        monthList.add(currentMonth)
        monthList.add(currentMonth.plusMonths(1))
        monthList.add(currentMonth.plusMonths(2))
        // Calendar range runs from the first to the last listed month, with weeks starting on
        // Sunday.
        binding.calendarView.setup(
            monthList[0],
            monthList[monthList.size - 1], DayOfWeek.SUNDAY
        )

        // With no item animator, rebinding cells through notifyDateChanged or notifyMonthChanged
        // runs no change animation.
        binding.calendarView.itemAnimator = null
        binding.calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
            // Every cell gets dateSelectedListener, so all tap handling runs in one place.
            override fun create(view: View) = DayViewContainer(dateSelectedListener, view)
            @SuppressLint("SetTextI18n")
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.day = data
                val textView = container.textView
                textView.text = data.date.dayOfMonth.toString()

                // Days from neighbouring months are drawn invisible and never highlighted.
                if (data.position == DayPosition.MonthDate) {

                    textView.visibility = View.VISIBLE
                    // Unavailable days stay visible but grey; dateSelectedListener ignores taps on
                    // them.
                    if (checkDayAvailable(data)) {
                        textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.primary_black))
                    } else {
                        textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayDisabled))
                    }
                    // Highlight follows viewModel.selectedDate, so it survives any rebind.
                    if (data.date == viewModel.selectedDate) {
                        textView.setBackgroundResource(R.drawable.btn_rounded_solid)
                    } else {
                        textView.background = null
                    }
                } else {
                    textView.visibility = View.INVISIBLE
                    textView.background = null
                }

            }
        }

        // Runs after both arrow scrolls and swipes; it updates the title, the index, the arrows
        // and the unavailable-date request for the new month.
        binding.calendarView.monthScrollListener = {
            binding.textSelectDateDisplay.text = "${monthTitleFormatter.format(it.yearMonth)} ${it.yearMonth.year}"
            currentMonthPosition = monthList.indexOf(it.yearMonth)
            updateMonthUi()
            updateMonthDateData(it.yearMonth)
        }

        // Scrolls to index 0 and sets the arrows before any data arrives.
        updateMonth()
        updateMonthUi()

        // An empty adapter so the spinner is in place before any slots are loaded.
        setupSpinner(ArrayList<String>())
    }

    private fun updateMonth() {
        binding.calendarView.smoothScrollToMonth(monthList[currentMonthPosition])
    }

    private fun updateMonthUi() {
        // At index 0 only "next" shows and at the last index only "previous" shows, so the user
        // cannot step outside monthList.
        when {
            currentMonthPosition==0 -> {
                binding.imgSelectDatePrevious.visibility = View.INVISIBLE
                binding.imgSelectDateNext.visibility = View.VISIBLE
            }
            currentMonthPosition==monthList.lastIndex -> {
                binding.imgSelectDatePrevious.visibility = View.VISIBLE
                binding.imgSelectDateNext.visibility = View.INVISIBLE
            }
            else -> {
                binding.imgSelectDatePrevious.visibility = View.VISIBLE
                binding.imgSelectDateNext.visibility = View.VISIBLE
            }
        }
    }
    private fun updateMonthDateData(currentMonth: YearMonth) {
        // Year and month are sent as plain numbers; month 3 is sent as "3", not "03".
        viewModel.getUnavailableDateList(currentMonth.year.toString(), currentMonth.monthValue.toString())
    }

    private fun checkDayAvailable(currentDay: CalendarDay): Boolean {
        val unavailableList = viewModel.unavailableDateSlotList.value?: ArrayList<String>()
        // Builds a yyyy-MM-dd key with Locale.ROOT, so digits stay ASCII: year 2025, month 3, day
        // 7 gives "2025-03-07". A day is available when its key is absent, so a null list makes
        // every day available.
        return unavailableList.contains("${currentDay.date.year}-${String.format(Locale.ROOT, "%02d", currentDay.date.monthValue)}-${String.format(Locale.ROOT, "%02d", currentDay.date.dayOfMonth)}").not()
    }

    /**
     * Taps on out-of-month days, on unavailable days or on the day already chosen change nothing.
     */
    private val dateSelectedListener: ((CalendarDay) -> Unit) = currentSelection@{ currentSelection ->
        if (currentSelection.position == DayPosition.MonthDate) {
            if (checkDayAvailable(currentSelection)) {
                AppLog.d(TAG, "dateSelectedListener ${currentSelection.date}")
                val oldDate = viewModel.selectedDate
                if (oldDate != currentSelection.date) {
                    // The old slot belonged to the previous date, so it is cleared and confirm
                    // disabled before the new date is stored.
                    changeTimeSlotTextAndData("")
                    viewModel.selectedDate = currentSelection.date
                    // Rebinds the new and old cells so the highlight moves from one to the other.
                    binding.calendarView.notifyDateChanged(currentSelection.date)
                    if (oldDate != null) {
                        binding.calendarView.notifyDateChanged(oldDate)
                    }
                    // The new slots come back through the timeSlotList observer, which rebuilds
                    // the spinner.
                    viewModel.getTimeSlot()
                }
            }
        }
    }

    private fun setupSpinner(timeSlotList: ArrayList<String>) {
        // The same layout serves both the closed view and the drop-down rows.
        val adapter = ArrayAdapter(requireActivity(), R.layout.item_general_spinner, timeSlotList)
        adapter.setDropDownViewResource(R.layout.item_general_spinner)

        binding.spinnerTimeSlot.listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // position indexes the same list the adapter was built from, so it maps straight
                // to a slot string.
                changeTimeSlotTextAndData(timeSlotList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinnerTimeSlot.adapter = adapter
    }

    private fun changeTimeSlotTextAndData(input: String) {
        // postValue hands the flag to the observer, which sets btnConfirm.isEnabled; an empty
        // string disables the button.
        btnConfirmEnable.postValue(input.isNotEmpty())
        binding.etTimeslot.setText(input)
        // Stored in the view model, where the confirm check reads it.
        viewModel.selectedTimeSlot = input
    }

}
