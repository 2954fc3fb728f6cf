/*
 * Edits one internet access period of a parental control template held in an activity-scoped view
 * model. A period is a start and end time, each picked as an hour and a minute, and it repeats
 * either once or on chosen weekdays. When an existing entry is given, onViewCreated fills the
 * pickers and checkboxes from it after initUI has wired them, so the checkbox listeners rebuild
 * isOnce and selectedDays. Each checkbox change or picker move runs validate, which enables
 * confirm only when the "HH:mm" end time is not before the start time and a repeat choice exists.
 * Confirm writes the entry back into the template's list, and every exit reports to the caller
 * through a fragment result keyed by the code given to newInstance.
 */
package com.melvonix.android.timeselfcare.nce.parentalcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentParentalControlTemplateInternetAccessPeriodBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment.DAY_OF_WEEK
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.data.InternetAccessControl
import java.util.Locale

/**
 * Implements IFragmentResultSender through dismissWithResult, the single exit path used by cancel,
 * back and confirm.
 */
class ParentalControlInternetAccessPeriodDialog : DialogFragment(), IFragmentResultSender {

    lateinit var binding: FragmentParentalControlTemplateInternetAccessPeriodBinding
    /**
     * Read in onViewCreated to prefill the form. It is a plain field, not kept in arguments, so a
     * recreated dialog takes it again from the template at the saved selectedItemPos.
     */
    var selectedInternetAcccessControl: InternetAccessControl? = null
    /**
     * Index of the entry being edited in the template's internetAccessList. When it is null,
     * confirm appends a new entry instead of replacing one. It is saved across recreation under
     * "selected_item_pos".
     */
    var selectedItemPos: Int? = null
    /**
     * Fragment result key read from the arguments in onCreateView. It is empty when the dialog was
     * built without arguments.
     */
    private lateinit var resultCode: String

    /**
     * Shared with the hosting activity, so other fragments of that activity see the edited list
     * and the action posted on confirm.
     */
    private val parentalControlTemplateVM: ParentalControlTemplateVM by activityViewModels()

    /**
     * True while the once checkbox is checked. onPeriodItemChanged keeps it in step, and validate
     * and onConfirmClicked read it to choose NO_REPEAT over WEEKLY.
     */
    private var isOnce = false
    /**
     * Days currently ticked, as DAY_OF_WEEK values: Sunday is DAY_OF_WEEK_0 and Monday through
     * Saturday are 1 to 6. Because it is a set, adding a day twice keeps one copy.
     */
    private val selectedDays = mutableSetOf<DAY_OF_WEEK>()
    /**
     * Holds the seven weekday checkboxes but not the once checkbox, so checking once, or loading a
     * daily entry, can clear or tick all days in one loop.
     */
    private val weekCheckBoxList = mutableListOf<CheckBox>()

    //View
    private lateinit var layoutOnce: ViewGroup
    private lateinit var layoutMon: ViewGroup
    private lateinit var layoutTue: ViewGroup
    private lateinit var layoutWed: ViewGroup
    private lateinit var layoutThu: ViewGroup
    private lateinit var layoutFri: ViewGroup
    private lateinit var layoutSat: ViewGroup
    private lateinit var layoutSun: ViewGroup

    private lateinit var chkOnce: CheckBox
    private lateinit var chkMon: CheckBox
    private lateinit var chkTue: CheckBox
    private lateinit var chkWed: CheckBox
    private lateinit var chkThu: CheckBox
    private lateinit var chkFri: CheckBox
    private lateinit var chkSat: CheckBox
    private lateinit var chkSun: CheckBox

    private lateinit var npStartHour: NumberPicker
    private lateinit var npStartMin: NumberPicker

    private lateinit var npEndHour: NumberPicker
    private lateinit var npEndMin: NumberPicker

    private lateinit var btnConfirm: Button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called here rather than in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Apply show/hide animation when this dialog show/hide
        dialog?.window?.apply {
            // Removes the fullscreen window flag so that this flag does not hide the status bar
            // while the dialog shows.
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            attributes.windowAnimations = R.style.DialogAnimation2
        }

        // Cancelling the dialog, for example with the back key, reports a cancel result before
        // dismissing.
        dialog?.setOnCancelListener {
            dismissWithResult(true)
        }
        // Falls back to an empty key when no arguments are present. dismissWithResult sends under
        // this key, so it must be set before the user can close the dialog.
        resultCode = arguments?.getString("result_code") ?: ""

        binding =
            FragmentParentalControlTemplateInternetAccessPeriodBinding.inflate(inflater,
                container,
                false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLog.d(TAG, "onViewCreated: ")
        // Runs only on recreation. The view model state is reloaded first so the list lookup below
        // sees the saved entries, and then the entry is found again by its position. A position or
        // entry that is already set wins over the saved one, and a position past the end of the
        // list leaves the form at its defaults.
        savedInstanceState?.let {
            parentalControlTemplateVM.loadState()
            if (selectedItemPos == null && it.containsKey("selected_item_pos")) {
                selectedItemPos = it.getInt("selected_item_pos")
            }
            if (selectedInternetAcccessControl == null) {
                selectedItemPos?.let { pos ->
                    selectedInternetAcccessControl = parentalControlTemplateVM
                        .parentalControlTemplate.internetAccessList.getOrNull(pos)
                }
            }
        }


        binding.layoutTitle.apply {
            tvActivityTitle.text = getString(R.string.nce_access_period)

            flBackButton.setOnClickListener { dismissWithResult(true) }
        }

        // initUI must run before prefilling, because it looks up the pickers and checkboxes and
        // attaches the listeners that turn checkbox changes into isOnce, selectedDays and a
        // validate call.
        initUI()

        selectedInternetAcccessControl?.let {
            // Times are stored as "HH:mm". For example, "07:30" becomes [7, 30], which sets hour 7
            // and minute 30 below.
            val startTime = convertToTimePeriod(it.startTime)
            val endTime = convertToTimePeriod(it.endTime)

            npStartHour.value = startTime[0]
            npStartMin.value = startTime[1]
            npEndHour.value = endTime[0]
            npEndMin.value = endTime[1]

            when (it.repeatMode) {
                // Setting isOnce and then checking chkOnce fires onPeriodItemChanged, which clears
                // every weekday box and runs validate, so confirm becomes enabled.
                RepeatMode.NO_REPEAT -> {
                    //once
                    isOnce = true
                    chkOnce.isChecked = true
                }
                RepeatMode.WEEKLY -> {
                    //weekly
                    selectedDays.clear()
                    selectedDays.addAll(it.dayOfWeek)
                    chkMon.isChecked = selectedDays.contains(DAY_OF_WEEK.DAY_OF_WEEK_1)
                    chkTue.isChecked = selectedDays.contains(DAY_OF_WEEK.DAY_OF_WEEK_2)
                    chkWed.isChecked = selectedDays.contains(DAY_OF_WEEK.DAY_OF_WEEK_3)
                    chkThu.isChecked = selectedDays.contains(DAY_OF_WEEK.DAY_OF_WEEK_4)
                    chkFri.isChecked = selectedDays.contains(DAY_OF_WEEK.DAY_OF_WEEK_5)
                    chkSat.isChecked = selectedDays.contains(DAY_OF_WEEK.DAY_OF_WEEK_6)
                    chkSun.isChecked = selectedDays.contains(DAY_OF_WEEK.DAY_OF_WEEK_0)
                }

                // A daily entry is shown as all seven weekdays ticked. Confirming it unchanged
                // therefore saves it as WEEKLY with every day, since onConfirmClicked only
                // produces NO_REPEAT or WEEKLY.
                RepeatMode.DAILY -> {
                    //daily: select every day of the week
                    AppLog.d(TAG,
                        "onViewCreated: repeat mode (daily)? setting from other app?")
                    selectedDays.clear()
                    selectedDays.addAll(listOf(
                        DAY_OF_WEEK.DAY_OF_WEEK_0,
                        DAY_OF_WEEK.DAY_OF_WEEK_1,
                        DAY_OF_WEEK.DAY_OF_WEEK_2,
                        DAY_OF_WEEK.DAY_OF_WEEK_3,
                        DAY_OF_WEEK.DAY_OF_WEEK_4,
                        DAY_OF_WEEK.DAY_OF_WEEK_5,
                        DAY_OF_WEEK.DAY_OF_WEEK_6,
                    ))
                    weekCheckBoxList.forEach { it.isChecked = true }
                }
                else -> {}
            }
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        selectedItemPos?.let { outState.putInt("selected_item_pos", it) }
        // saveState pairs with loadState in onViewCreated, so the list that the saved position
        // indexes survives recreation.
        parentalControlTemplateVM.saveState()
    }

    /**
     * Splits "HH:mm" on colons and parses each part. A part that is not an integer throws
     * NumberFormatException, and a string without a colon yields one element, so the callers' read
     * of index 1 would fail.
     */
    private fun convertToTimePeriod(str: String): IntArray {
        return str.split(":").map { it.toInt() }.toIntArray()
    }

    /**
     * Set as each checkbox's tag so that the one shared listener, onPeriodItemChanged, can tell
     * which row changed.
     */
    enum class RadioType {
        Once, Mon, Tue, Wed, Thu, Fri, Sat, Sun
    }

    /**
     * Each repeat row is an included layout that reuses the tvPeriod and chk_select ids, so each
     * row's views are found inside its own layout. A click on a row toggles its checkbox, which
     * fires the same listener as a direct tap.
     */
    private fun initUI() {

        val view = binding.root

        //initialize layout
        layoutOnce = view.findViewById(R.id.layout_repeatMode_Once)!!
        layoutMon = view.findViewById(R.id.layout_repeatMode_Mon)!!
        layoutTue = view.findViewById(R.id.layout_repeatMode_Tue)!!
        layoutWed = view.findViewById(R.id.layout_repeatMode_Wed)!!
        layoutThu = view.findViewById(R.id.layout_repeatMode_Thu)!!
        layoutFri = view.findViewById(R.id.layout_repeatMode_Fri)!!
        layoutSat = view.findViewById(R.id.layout_repeatMode_Sat)!!
        layoutSun = view.findViewById(R.id.layout_repeatMode_Sun)!!

        //set title
        layoutOnce.findViewById<TextView>(R.id.tvPeriod)!!.text =
            getString(R.string.nce_period_once)
        layoutMon.findViewById<TextView>(R.id.tvPeriod)!!.text =
            getString(R.string.nce_period_mon)
        layoutTue.findViewById<TextView>(R.id.tvPeriod)!!.text =
            getString(R.string.nce_period_tue)
        layoutWed.findViewById<TextView>(R.id.tvPeriod)!!.text =
            getString(R.string.nce_period_wed)
        layoutThu.findViewById<TextView>(R.id.tvPeriod)!!.text =
            getString(R.string.nce_period_thu)
        layoutFri.findViewById<TextView>(R.id.tvPeriod)!!.text =
            getString(R.string.nce_period_fri)
        layoutSat.findViewById<TextView>(R.id.tvPeriod)!!.text =
            getString(R.string.nce_period_sat)
        layoutSun.findViewById<TextView>(R.id.tvPeriod)!!.text =
            getString(R.string.nce_period_sun)

        // The once row is the only row not added to weekCheckBoxList, so clearing all weekdays
        // never touches it.
        chkOnce = layoutOnce.findViewById<CheckBox>(R.id.chk_select)!!.apply {
            tag = RadioType.Once
            setOnCheckedChangeListener { button, isSelected ->
                onPeriodItemChanged(button, isSelected)
            }
        }
        layoutOnce.setOnClickListener {
            chkOnce.isChecked = !chkOnce.isChecked
        }

        chkMon = layoutMon.findViewById<CheckBox>(R.id.chk_select)!!.apply {
            tag = RadioType.Mon
            setOnCheckedChangeListener { button, isSelected ->
                onPeriodItemChanged(button, isSelected)
            }
            weekCheckBoxList += this
        }
        layoutMon.setOnClickListener {
            chkMon.isChecked = !chkMon.isChecked
        }

        chkTue = layoutTue.findViewById<CheckBox>(R.id.chk_select)!!.apply {
            tag = RadioType.Tue
            setOnCheckedChangeListener { button, isSelected ->
                onPeriodItemChanged(button, isSelected)
            }
            weekCheckBoxList += this
        }
        layoutTue.setOnClickListener {
            chkTue.isChecked = !chkTue.isChecked
        }

        chkWed = layoutWed.findViewById<CheckBox>(R.id.chk_select)!!.apply {
            tag = RadioType.Wed
            setOnCheckedChangeListener { button, isSelected ->
                onPeriodItemChanged(button, isSelected)
            }
            weekCheckBoxList += this
        }
        layoutWed.setOnClickListener {
            chkWed.isChecked = !chkWed.isChecked
        }

        chkThu = layoutThu.findViewById<CheckBox>(R.id.chk_select)!!.apply {
            tag = RadioType.Thu
            setOnCheckedChangeListener { button, isSelected ->
                onPeriodItemChanged(button, isSelected)
            }
            weekCheckBoxList += this
        }
        layoutThu.setOnClickListener {
            chkThu.isChecked = !chkThu.isChecked
        }

        chkFri = layoutFri.findViewById<CheckBox>(R.id.chk_select)!!.apply {
            tag = RadioType.Fri
            setOnCheckedChangeListener { button, isSelected ->
                onPeriodItemChanged(button, isSelected)
            }
            weekCheckBoxList += this
        }
        layoutFri.setOnClickListener {
            chkFri.isChecked = !chkFri.isChecked
        }

        chkSat = layoutSat.findViewById<CheckBox>(R.id.chk_select)!!.apply {
            tag = RadioType.Sat
            setOnCheckedChangeListener { button, isSelected ->
                onPeriodItemChanged(button, isSelected)
            }
            weekCheckBoxList += this
        }
        layoutSat.setOnClickListener {
            chkSat.isChecked = !chkSat.isChecked
        }

        chkSun = layoutSun.findViewById<CheckBox>(R.id.chk_select)!!.apply {
            tag = RadioType.Sun
            setOnCheckedChangeListener { button, isSelected ->
                onPeriodItemChanged(button, isSelected)
            }
            weekCheckBoxList += this
        }
        layoutSun.setOnClickListener {
            chkSun.isChecked = !chkSun.isChecked
        }

        //Start & End NumberPicker
        npStartHour = view.findViewById<NumberPicker>(R.id.npStartHour)!!.apply {
            minValue = 0
            maxValue = 23
            value = 7
            setFormatter { num ->
                String.format("%02d", num)
            }
        }
        npStartMin = view.findViewById<NumberPicker>(R.id.npStartMin)!!.apply {
            minValue = 0
            maxValue = 59
            value = 0
            setFormatter { num ->
                String.format("%02d", num)
            }
        }

        npEndHour = view.findViewById<NumberPicker>(R.id.npEndHour)!!.apply {
            minValue = 0
            maxValue = 23
            value = 21
            setFormatter { num ->
                String.format("%02d", num)
            }
        }
        npEndMin = view.findViewById<NumberPicker>(R.id.npEndMin)!!.apply {
            minValue = 0
            maxValue = 59
            value = 0
            setFormatter { num ->
                String.format("%02d", num)
            }
        }

        btnConfirm = view.findViewById<Button>(R.id.btnConfirm)!!.apply {
            // Stays disabled until a checkbox change or picker move runs validate and the check
            // passes.
            isEnabled = false
            setOnClickListener { onConfirmClicked() }
        }

        // Every picker move re-checks the time order and may show the throttled warning toast.
        npStartHour.setOnValueChangedListener { _, _, _ ->
            validate()
        }
        npStartMin.setOnValueChangedListener { _, _, _ ->
            validate()
        }
        npEndHour.setOnValueChangedListener { _, _, _ ->
            validate()
        }
        npEndMin.setOnValueChangedListener { _, _, _ ->
            validate()
        }
    }

    /**
     * Keeps once and the weekdays mutually exclusive. For example, with once set, ticking Monday
     * adds DAY_OF_WEEK_1 and unchecks chkOnce. That nested call sets isOnce to false and
     * validates, and then this call validates again with one day ticked, so confirm is enabled.
     */
    private fun onPeriodItemChanged(btn: CompoundButton, isSelected: Boolean) {
        // Every checkbox given this listener in initUI receives a RadioType tag first, so the cast
        // holds for those boxes.
        when (btn.tag as RadioType) {
            RadioType.Once -> {
                // Unchecking each weekday re-enters this method and removes that day while isOnce
                // still holds its old value. The clear then empties the set, and isOnce is updated
                // last.
                if (isSelected) {
                    weekCheckBoxList.forEach {
                        it.isChecked = false
                    }
                    selectedDays.clear()
                }
                isOnce = isSelected
            }
            RadioType.Mon -> {
                if (isSelected) {
                    selectedDays.add(DAY_OF_WEEK.DAY_OF_WEEK_1)
                    if (isOnce)
                        chkOnce.isChecked = false
                } else
                    selectedDays.remove(DAY_OF_WEEK.DAY_OF_WEEK_1)
            }
            RadioType.Tue -> {
                if (isSelected) {
                    selectedDays.add(DAY_OF_WEEK.DAY_OF_WEEK_2)
                    if (isOnce)
                        chkOnce.isChecked = false
                } else
                    selectedDays.remove(DAY_OF_WEEK.DAY_OF_WEEK_2)
            }
            RadioType.Wed -> {
                if (isSelected) {
                    selectedDays.add(DAY_OF_WEEK.DAY_OF_WEEK_3)
                    if (isOnce)
                        chkOnce.isChecked = false
                } else
                    selectedDays.remove(DAY_OF_WEEK.DAY_OF_WEEK_3)
            }
            RadioType.Thu -> {
                if (isSelected) {
                    selectedDays.add(DAY_OF_WEEK.DAY_OF_WEEK_4)
                    if (isOnce)
                        chkOnce.isChecked = false

                } else
                    selectedDays.remove(DAY_OF_WEEK.DAY_OF_WEEK_4)
            }
            RadioType.Fri -> {
                if (isSelected) {
                    selectedDays.add(DAY_OF_WEEK.DAY_OF_WEEK_5)
                    if (isOnce)
                        chkOnce.isChecked = false
                } else
                    selectedDays.remove(DAY_OF_WEEK.DAY_OF_WEEK_5)
            }
            RadioType.Sat -> {
                if (isSelected) {
                    selectedDays.add(DAY_OF_WEEK.DAY_OF_WEEK_6)
                    if (isOnce)
                        chkOnce.isChecked = false
                } else
                    selectedDays.remove(DAY_OF_WEEK.DAY_OF_WEEK_6)
            }
            RadioType.Sun -> {
                if (isSelected) {
                    selectedDays.add(DAY_OF_WEEK.DAY_OF_WEEK_0)
                    if (isOnce)
                        chkOnce.isChecked = false
                } else
                    selectedDays.remove(DAY_OF_WEEK.DAY_OF_WEEK_0)
            }
        }
        // Runs after every change, including nested ones, so the button reflects the latest state.
        validate()
    }

    /**
     * Time of the last warning toast in milliseconds. Because it starts at 0, the first invalid
     * state shows a toast at once.
     */
    private var lastToast: Long = 0
    /**
     * Compares the "HH:mm" strings directly, since zero padding makes text order match time order;
     * for example, "21:00" >= "07:30". Equal times pass. When the order is valid, confirm is
     * enabled only if once is set or at least one day is ticked.
     */
    private fun validate() {
        val endTime = timeToString(binding.npEndHour, binding.npEndMin)
        val startTime = timeToString(binding.npStartHour, binding.npStartMin)

        if (endTime >= startTime) {
            btnConfirm.isEnabled = when {
                isOnce -> true
                selectedDays.isNotEmpty() -> true
                else -> false
            }
        } else {
            // Throttle the warning toast to once every 5 seconds
            if (lastToast + 5000 < System.currentTimeMillis()) {
                // A toast at time t blocks further toasts until just after t + 5000 ms, yet the
                // button is disabled on every invalid check.
                lastToast = System.currentTimeMillis()
                AppLog.d(TAG, "validate: toast")
                context?.run {
                    Util.simpleToast(this, "End Time cannot smaller than start time")
                }
            }
            btnConfirm.isEnabled = false
        }
    }

    /**
     * Builds a new entry rather than editing the old one, so fields of the old entry that are not
     * set here are not carried over. Days are copied only for WEEKLY, so a once entry never
     * carries days.
     */
    private fun onConfirmClicked() {
        val startTime = timeToString(npStartHour, npStartMin)
        val endTime = timeToString(npEndHour, npEndMin)

        val internetAccessControl = InternetAccessControl(true, startTime, endTime)
        internetAccessControl.repeatMode =
            if (isOnce) RepeatMode.NO_REPEAT else RepeatMode.WEEKLY
        if (internetAccessControl.repeatMode == RepeatMode.WEEKLY) {
            internetAccessControl.dayOfWeek.addAll(selectedDays)
        }


        // With a position, the entry at that index is replaced; without one, the new entry is
        // appended at the end.
        selectedItemPos?.let { pos ->
            parentalControlTemplateVM.parentalControlTemplate.internetAccessList[pos] =
                internetAccessControl
        } ?: run {
            parentalControlTemplateVM.parentalControlTemplate.internetAccessList.add(
                internetAccessControl)
        }

        // Posts an action with category "internet access" to observers of liveAction, then marks
        // edit mode as changed before dismissing with a non-cancel result.
        parentalControlTemplateVM.liveAction.value =
            Action("ActionParentalControlTemplate",
                mapOf("category" to "internet access"))

        parentalControlTemplateVM.editModeHasChanged.value = true
        dismissWithResult(false)

    }

    /**
     * Uses Locale.US so the digits are ASCII and zero padded, which validate's string comparison
     * relies on. For example, 7 and 5 give "07:05".
     */
    private fun timeToString(hourPicker: NumberPicker, minPicker: NumberPicker): String {
        val sb = StringBuilder(String.format(Locale.US, "%02d", hourPicker.value)).append(":")
        val minutes = String.format(Locale.US, "%02d", minPicker.value)
        return sb.append(minutes).toString()
    }

    /**
     * Sends a bundle with "from" set to TAG and "isCancel", then dismisses. Cancel and back pass
     * true, and confirm passes false.
     */
    override fun dismissWithResult(isCancel: Boolean) {
        setFragmentResult(resultCode,
            bundleOf(
                "from" to TAG,
                "isCancel" to isCancel
            ))
        dismiss()
    }

    companion object {
        private const val TAG = "ParentalControlInternetAccessPeriodDialog"

        /**
         * Stores the result key under "result_code" in the arguments, which survive recreation,
         * unlike the plain fields.
         */
        fun newInstance(resultCode: String): ParentalControlInternetAccessPeriodDialog {
            val dlg = ParentalControlInternetAccessPeriodDialog()
            val bundle = Bundle()
            bundle.putString("result_code", resultCode)
            dlg.arguments = bundle
            return dlg

        }
    }
}
