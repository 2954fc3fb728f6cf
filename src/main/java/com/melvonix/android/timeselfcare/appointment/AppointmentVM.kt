/*
 * Holds the state of an appointment booking screen. At construction it reads the current account,
 * that account's first broadband service, the username and the session token. The chosen date and
 * timeslot are kept as LiveData, and the helper methods format and check that selection through
 * Util. An existing appointment can be loaded from a JSON payload, and the maps and flags are left
 * for callers to fill.
 */
package com.melvonix.android.timeselfcare.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.utils.ResDefaultAwoAppointment
import com.melvonix.android.timeselfcare.data.utils.ResGetAppointment
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.storage.AppPref
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay

class AppointmentVM : ViewModel() {
    companion object {
        private const val TAG = "AppointmentVM"
    }

    val account: Account? = TimeSelfCareAccountController.currentAccount
    /**
     * When there is no account or no profile username, this falls back to the user stored in
     * AppPref.
     */
    val user = account?.profile?.username ?: AppPref.getUser()
    /**
     * This is null when the account has no broadband service, which also leaves
     * installationAddress null.
     */
    val service = ServiceDataController.getServices(Service.Category.broadband, account).firstOrNull()
    val sessionId = AuthUser.current()?.session?.token

    var installationAddress: String? = service?.address
    var issue_desc: String? = "Hardware Problem"
    var issue: String? = null
    val selectedDate = MutableLiveData<CalendarDay>()
    var selectedTimeslot = MutableLiveData<String>()
    var primaryPhoneNumber = account?.profile?.mobileNo
    val calendarYearMonth = MutableLiveData<Pair<Int, Int>>()
    /**
     * The key is a (year, month) pair, and LinkedHashMap keeps the entries in insertion order.
     */
    val unavailableDateMap: MutableMap<Pair<Int, Int>, List<String>> = LinkedHashMap()
    val timeSlotList: MutableMap<CalendarDay, List<String>> = LinkedHashMap()

    var currentScheduleDate: String? = null
    var currentRescheduleTimeslot: String? = null

    var secondaryPhoneNumber: String? = null
    var installationBuilding: String? = null
    var serviceProblem: String? = null
    var problemDesc: String? = null
    var appointment: ResGetAppointment.Appointment? = null
    var defaultAppointment: ResDefaultAwoAppointment.DefaultAwoAppointmentData? = null
    var isDefaultDateSet = false
    var isDefaultTimeSlotSet = false

    fun getSelectedDateString(): String? {
        return selectedDate.value?.let { Util.getFormattedDate(it) }
    }

    fun getSelectedDateTimeslot(): String? {
        // This returns null unless a date is set and the timeslot is non-empty. That check is what
        // the !! reads below rely on.
        return if (selectedDate.value != null && !selectedTimeslot.value.isNullOrEmpty()) {
            "${Util.getFormattedDate(selectedDate.value!!)} | ${Util.get12HourFormattedTime(selectedTimeslot.value!!)}"
        } else null
    }

    fun getFormattedSelectedTimeslot(): String? {
        // The inner return exits the whole function with the formatted text. When no timeslot is
        // set, the result is null.
        return selectedTimeslot.value?.let { return Util.get12HourFormattedTimeWithText(it) }
    }

    fun validateAppointmentData(): Boolean {
        // Besides a set date, the formatted date string must be non-empty and the timeslot must be
        // non-empty.
        return selectedDate.value != null && !getSelectedDateString().isNullOrEmpty() && !selectedTimeslot.value.isNullOrEmpty()
    }

    fun validatePhoneData(): Boolean {
        return !primaryPhoneNumber.isNullOrEmpty()
    }

    fun setPayloadGetAppointment(payload: String) {
        try {
            // If parsing throws, the error is logged and appointment keeps its previous value.
            appointment = Gson().fromJson(payload, ResGetAppointment.Appointment::class.java)
        } catch (e: Exception) {
            AppLog.ex(TAG, e)
        }
    }
}
