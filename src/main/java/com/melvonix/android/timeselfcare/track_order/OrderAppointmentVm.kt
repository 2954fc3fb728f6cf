/*
 * Drives booking of an installation appointment for a sales order: it fetches the unavailable days
 * of a month, then the free time slots of the chosen day, and finally submits the chosen day and
 * slot. Month and day results are cached in two hash maps, and a latest-key field for each stops a
 * slow reply for an older month or day from replacing what the screen now shows. Callers set
 * salesOrderNo, niscode and isReschedule before fetching, and selectedDate and selectedTimeSlot
 * before submitting. A successful submit stores finalAppointmentData, which getInstallationDate
 * then formats for display.
 */
package com.melvonix.android.timeselfcare.track_order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResSetScheduleAppointment
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.storage.AppPref
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class OrderAppointmentVm : ViewModel() {
    companion object {
        private const val TAG = "OrderAppointmentVm"
    }


    val isLoading = MutableLiveData(false)
    val curPage = MutableLiveData(1)

    val unavailableDateSlotList = MutableLiveData<ArrayList<String>>(ArrayList<String>())
    /**
     * Keyed by the year and month strings exactly as passed in, so a month of "3" and one of "03"
     * would be cached as separate entries.
     */
    private var dateSlotHashMap: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Holds the key of the most recent call, and a reply is posted only while its key still
     * matches this one.
     */
    private var latestDateKey = ""
    val timeSlotList = MutableLiveData<ArrayList<String>>(ArrayList<String>())
    /**
     * Keyed by the zero-padded year-month-day, and its values are already in "h:mm a" display
     * form.
     */
    private var timeSlotHashMap: HashMap<String, ArrayList<String>> = HashMap()
    private var latestTimeSlotKey = ""
    /**
     * Has no initial value, and setScheduleAppointment posts true or false to it once per call.
     */
    val successConfirmAppointment = MutableLiveData<Boolean>()
    /**
     * Set only when a submit returns data, and read by getInstallationDate.
     */
    var finalAppointmentData: ResSetScheduleAppointment.ResSetScheduleAppointmentData? =
        null


    var salesOrderNo = ""
    var niscode = ""
    var selectedDate: LocalDate? = null
    var selectedTimeSlot = ""

    var isReschedule = false


    /**
     * A cached month is posted at once without touching isLoading, while an uncached month is
     * fetched in a coroutine and posted when the reply arrives.
     */
    fun getUnavailableDateList(year: String, month: String) {
        val search_hashmap_key = "${year}-${month}"
        AppLog.d(TAG, "getUnavailableDateList $search_hashmap_key")
        latestDateKey = search_hashmap_key

        if (!dateSlotHashMap.containsKey(search_hashmap_key)) {
            viewModelScope.launch {
                isLoading.postValue(true)

                try {
                    // Missing user, account or token values become empty strings, and the request
                    // is still sent.
                    val user = AppPref.getUser() ?: ""
                    val accountNo = TimeSelfCareAccountController.currentAccount?.accountNo
                    val token = AuthUser.current()?.session?.token

                    // The error callback is ignored, so a failure shows up here only as a null
                    // response or a thrown exception.
                    val response = ApiHelper.getScheduleUnavailableDate(
                        user, accountNo ?: "", token ?: "",
                        salesOrderNo, niscode, year, month
                    ) { _ -> }
                    AppLog.d(TAG, "getUnavailableDateList $response")

                    // A reply without data still posts an empty list when this month is the latest
                    // one, so the screen clears instead of keeping the previous month's dates.
                    val unavailableDates =
                        response?.data?.unavailable_appointment_dates ?: arrayListOf<String>()
                    // Only a response with data is cached, so a month whose request failed or threw
                    // is fetched again by a later call.
                    if (response?.data != null) dateSlotHashMap[search_hashmap_key] = unavailableDates
                    if (latestDateKey == search_hashmap_key) unavailableDateSlotList.postValue(unavailableDates)
                } catch (ex: Exception) {
                    AppLog.e(TAG, "getUnavailableDateList: exception: ${ex.message}")
                    AppLog.ex(TAG, ex)
                }

                // Sits after the try/catch so the loading flag is cleared on both success and
                // exception.
                isLoading.postValue(false)
            }
        } else {
            unavailableDateSlotList.postValue(dateSlotHashMap[search_hashmap_key])
        }
    }

    /**
     * Does nothing while no date is selected; otherwise it follows the same cache, fetch and
     * latest-key pattern as getUnavailableDateList.
     */
    fun getTimeSlot() {
        if (selectedDate == null) {
            return
        }

        val year = selectedDate!!.year.toString()
        val month = selectedDate!!.monthValue.toString()
        val day = selectedDate!!.dayOfMonth.toString()
        // The cache key is zero-padded, while the API receives the unpadded month and day
        val paddedMonth = String.format("%02d", month.toIntOrNull() ?: 0)
        val paddedDay = String.format("%02d", day.toIntOrNull() ?: 0)
        // For month 3 and day 7, the key ends in "-03-07" while the API still receives "3" and
        // "7".
        val search_hashmap_key = "${year}-${paddedMonth}-${paddedDay}"
        AppLog.d(TAG, "getTimeSlot $search_hashmap_key")
        latestTimeSlotKey = search_hashmap_key

        if (!timeSlotHashMap.containsKey(search_hashmap_key)) {
            viewModelScope.launch {
                isLoading.postValue(true)

                try {
                    val user = TimeSelfCareAccountController.currentAccount?.profile?.username
                        ?: AppPref.getUser()
                    val accountNo = TimeSelfCareAccountController.currentAccount?.accountNo
                    val token = AuthUser.current().session.token

                    val response = ApiHelper.getScheduleAvailableTimeSlot(
                        user ?: "",
                        accountNo ?: "",
                        token ?: "",
                        salesOrderNo, niscode, year, month, day
                    ) { _ -> }
                    AppLog.d(TAG, "getTimeSlot $response")

                    val availableTimeslots =
                        response?.data?.available_timeslots ?: arrayListOf<String>()
                    val reformat_timeslots = arrayListOf<String>()
                    // Converts each 24-hour "HH:mm:ss" slot to 12-hour text, so "14:30:00" becomes
                    // "2:30 PM". A slot that fails to parse throws, which skips the caching and
                    // posting below and leaves the previous list in place.
                    availableTimeslots.forEach { time ->
                        val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                        val outputFormat = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                        val date = inputFormat.parse(time)
                        val new_date = date?.let { outputFormat.format(it) } ?: ""
                        reformat_timeslots.add(new_date)
                    }
                    AppLog.d(TAG, "getTimeSlot $reformat_timeslots")

                    if (response?.data != null) timeSlotHashMap[search_hashmap_key] = reformat_timeslots
                    // The list is posted only while this day is still the latest one requested, so
                    // a quick switch between days cannot show an older day's slots.
                    if (latestTimeSlotKey == search_hashmap_key) timeSlotList.postValue(reformat_timeslots)
                } catch (ex: Exception) {
                    AppLog.e(TAG, "getTimeSlot: exception: ${ex.message}")
                    AppLog.ex(TAG, ex)
                }

                isLoading.postValue(false)
            }
        } else {
            timeSlotList.postValue(timeSlotHashMap[search_hashmap_key])
        }
    }

    /**
     * The date and slot are parsed before the coroutine starts, so a null selectedDate or an
     * unparseable slot text ends in the catch below and posts false.
     */
    fun setScheduleAppointment() {
        // selectedTimeSlot must already be in "h:mm a" form, as getTimeSlot builds it, so the
        // slot text parses back, e.g. "2:30 PM".
        val formatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
        try {
            val localDateTime = LocalDateTime.of(selectedDate!!, LocalTime.parse(selectedTimeSlot, formatter))
            AppLog.d(TAG, "setScheduleAppointment $localDateTime")

            viewModelScope.launch {
                isLoading.postValue(true)

                val user = TimeSelfCareAccountController.currentAccount?.profile?.username
                    ?: AppPref.getUser()
                val accountNo = TimeSelfCareAccountController.currentAccount?.accountNo
                val token = AuthUser.current().session.token

                // Hour and minutes go out as unpadded 24-hour numbers, so a slot of "2:30 PM"
                // sends hour "14" and minutes "30".
                val response = ApiHelper.setScheduleAppointment(
                    user ?: "",
                    accountNo ?: "",
                    token ?: "",
                    isReschedule,
                    salesOrderNo,
                    niscode,
                    year = localDateTime.year.toString(),
                    month = localDateTime.monthValue.toString(),
                    day = localDateTime.dayOfMonth.toString(),
                    hour = localDateTime.hour.toString(),
                    minutes = localDateTime.minute.toString(),
                    exp = { _ -> }
                )
                AppLog.d(TAG, "setScheduleAppointment $response")

                // The loading flag is cleared before the result is posted.
                isLoading.postValue(false)

                // A reply without data counts as a failed booking.
                if (response?.data != null) {
                    finalAppointmentData = response.data
                    successConfirmAppointment.postValue(true)
                } else {
                    successConfirmAppointment.postValue(false)
                }
            }
        } catch (ex: Exception) {
            AppLog.e(TAG, "setScheduleAppointment: Exception: ${ex.message}")
            isLoading.postValue(false)
            successConfirmAppointment.postValue(false)
        }
    }

    fun getFullDateAndTimeSlot(): String {
        // selectedDate must be set, since formatting a null date throws.
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")

        val fullDate = formatter.format(selectedDate)
        // Joins the two-digit day, the month name in the default locale and the four-digit year
        // with the slot text exactly as the user chose it.
        return "${fullDate} ${selectedTimeSlot}"
    }

    /**
     * Formats the device's current local date and time in the same day, month name and year
     * pattern, followed by the 12-hour time.
     */
    fun getTodayDate(): String {
        val date = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy h:mm a")
        val formattedDate = formatter.format(date)
        return formattedDate
    }

    /**
     * Returns an empty string when there is no stored appointment, when its start is empty, or
     * when the start is not in "yyyy-MM-dd HH:mm:ss" form. A start ending in "14:30:00" is shown
     * ending in "2:30 PM".
     */
    fun getInstallationDate(): String {
        val appointmentStartAt = finalAppointmentData?.appointment?.appointment_start_at ?: ""
        val output: String =
            try {
                if (appointmentStartAt.isNotEmpty()) {
                    val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val outputFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy h:mm a")
                    val dateTime = LocalDateTime.parse(appointmentStartAt, inputFormatter)
                    val formattedDate = outputFormatter.format(dateTime)
                    formattedDate
                } else {
                    ""
                }
            } catch (ex: Exception) {
                AppLog.e(TAG, "getInstallationDate: Exception: ${ex.message}")
                ""
            }

        return output
    }
}
