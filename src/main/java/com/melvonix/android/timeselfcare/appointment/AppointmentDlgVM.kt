/*
 * Holds the state for the appointment dialog. The account, user, service and session token are
 * read once from global controllers when the view model is built. The selected date and timeslot
 * are held as LiveData, and the calendar's month and per-day data are cached in maps.
 */
package com.melvonix.android.timeselfcare.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.controller.TimeSelfCareAccountController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.storage.AppPref
import com.prolificinteractive.materialcalendarview.CalendarDay

class AppointmentDlgVM : ViewModel() {
    companion object {
        private const val TAG = "AppointmentDlgVM"
    }

    var issue: String? = null

    val account: Account? = TimeSelfCareAccountController.currentAccount
    /**
     * Falls back to the stored preference user when there is no account or the profile has no
     * username.
     */
    val user = account?.profile?.username ?: AppPref.getUser()
    /**
     * The first broadband service of the account, or null when the account has none.
     */
    val service = ServiceDataController.getServices(Service.Category.broadband, account).firstOrNull()
    val sessionId = AuthUser.current()?.session?.token
    var issue_desc: String = "Hardware Problem"

    val selectedDate = MutableLiveData<CalendarDay>()
    val selectedTimeslot = MutableLiveData<String>()

    val calendarYearMonth = MutableLiveData<Pair<Int, Int>>()
    /**
     * Keyed by the same Int pair type that calendarYearMonth holds, so an entry can be looked up
     * from that value.
     */
    val unavailableDateMap = mutableMapOf<Pair<Int, Int>, List<String>>()
    val timeSlotList = mutableMapOf<CalendarDay, List<String>>()

}
