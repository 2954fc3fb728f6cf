/*
 * A full-width dialog lets the user pick an hour and minute for either the start or the close time
 * of a Wi-Fi schedule, chosen by the action argument. It reads the current time from the
 * activity-shared WifiConfigVM into two NumberPickers and, on confirm, writes a "HH:mm" string
 * back through the view model on an IO coroutine before dismissing on the main thread. Every exit
 * goes through dismissWithResult, which posts a fragment result under resultCode carrying
 * isCancel, so the caller can tell a cancel from a save. View model state is saved with the
 * instance state and reloaded when the view is rebuilt.
 */
package com.melvonix.android.timeselfcare.nce.wificonfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.melvonix.android.timeselfcare.R
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.databinding.FragmentNceScheduleTimeEditBinding
import com.melvonix.android.timeselfcare.nce.IFragmentResultSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class ScheduleTimeEditDialog(): DialogFragment(), IFragmentResultSender {

    // The result code and the action are kept in the arguments, so a dialog that the system
    // recreates after a rotation or process restore still has them.
    constructor(resultCode: String) : this() {
        arguments = bundleOf("resultCode" to resultCode)
    }

    /**
     * requireArguments throws if no arguments were set, so this works only on instances built with
     * the resultCode constructor or restored from one.
     */
    val resultCode: String get() = requireArguments().getString("resultCode")!!

    companion object {
        private const val TAG = "ScheduleTimeEditDialog"
    }

    private lateinit var binding: FragmentNceScheduleTimeEditBinding
    /**
     * Any value other than "edit_start_at" is treated as the close time. The setter writes into
     * the existing arguments bundle, so it needs arguments to be set first.
     */
    var action: String
        get() = requireArguments().getString("action")!!
        set(value) = requireArguments().putString("action", value)

    private val wifiConfigVM: WifiConfigVM by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // full width style
        setStyle(STYLE_NORMAL, R.style.FullWidth_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            it.attributes?.windowAnimations = R.style.DialogAnimation
        }

        // A back press or a tap outside counts as a cancel, the same as the close button.
        dialog?.setOnCancelListener {
            dismissWithResult(true)
        }

        // A non-null bundle means the dialog is being recreated, so the view model reloads what
        // saveState stored.
        if (savedInstanceState != null) {
            wifiConfigVM.loadState()
        }

        binding = FragmentNceScheduleTimeEditBinding.inflate(inflater,container,false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLog.d(TAG, "onViewCreated: ")

        if(action == "edit_start_at") binding.tvTitle.text = getString(R.string.nceStartAt)
        else binding.tvTitle.text = getString(R.string.nceCloseAt)

        binding.flCloseButton.setOnClickListener {
            dismissWithResult(true)
        }

        binding.btnConfirm.setOnClickListener {
            onConfirmClicked()
        }

        initUI()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        wifiConfigVM.saveState()
    }

    private fun onConfirmClicked() {
        // Send result and Dismiss dialog
        (activity as? WifiConfigActivity)?.showProgressBar(true)
        val newTime = timeToString(binding.npHour, binding.npMinute)
        // The view model call runs off the main thread. The dismissal and the progress-bar update
        // are then posted back to Main, because they touch views.
        lifecycleScope.launch(Dispatchers.IO) {
            if(action == "edit_start_at"){
                wifiConfigVM.setWifiScheduleStartStop(newTime, null) }
            else {
                wifiConfigVM.setWifiScheduleStartStop(null,newTime)
            }
            lifecycleScope.launch(Dispatchers.Main) {
                dismissWithResult(false)
                (activity as? WifiConfigActivity)?.showProgressBar(false)
            }
        }
    }

    private fun initUI(){
        binding.npHour.apply {
            minValue = 0
            maxValue = 23
            // Pads single digits, so an hour of 7 shows as "07".
            setFormatter { String.format("%02d", it) }
        }
        binding.npMinute.apply {
            minValue = 0
            maxValue = 59
            setFormatter { String.format("%02d", it) }
        }

        val time: String? = if(action == "edit_start_at"){
            wifiConfigVM.getScheduleStartTime()
        }else{
            wifiConfigVM.getScheduleEndTime()
        }
        time?.let {
            // For example, "07:30" splits into [7, 30], which sets the hour picker to 7 and the
            // minute picker to 30.
            val (h,m) = convertToTimePeriod(it.toString())
            binding.npHour.value = h
            binding.npMinute.value = m
        }
    }


    private fun timeToString(npHour: NumberPicker, npMin: NumberPicker) : String {
        // Locale.US keeps ASCII digits in the stored value. For example, hour 9 and minute 5 give
        // "09:05".
        return StringBuilder(String.format(Locale.US, "%02d", npHour.value)).append(":").append(String.format(Locale.US, "%02d", npMin.value)).toString()
    }

    private fun convertToTimePeriod(time: String) : IntArray {
        return time.split(":").map { it.toInt() }.toIntArray()
    }

    override fun dismissWithResult(isCancel: Boolean) {
        // The result is posted before dismiss. Any exception from either step is logged and not
        // rethrown.
        try {
            setFragmentResult(resultCode, bundleOf("from" to TAG, "isCancel" to isCancel))
            dismiss()
        } catch (e: Exception){
            AppLog.e(TAG, "dismissWithResult: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }

    }
}
