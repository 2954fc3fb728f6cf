/*
 * Builds fixed appointment and add-on responses that can be used in place of server replies. Each
 * function builds a new response object with status 1 and a null message, except resAccountAddOns,
 * which parses an embedded JSON string with Gson. Only resDefaultAwoAppoint and
 * resAppointmentUnavailableDate depend on input or the clock: the first uses today's date, and the
 * second uses the requested year and month. The two const flags are false, and no function here
 * reads them.
 */
package com.melvonix.android.timeselfcare.data.utils

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.google.gson.Gson
import java.util.Calendar

object DataMock {

    private const val TAG = "DataMock"

    const val mockAppointmentApi = false

    fun resDefaultAwoAppoint() : ResDefaultAwoAppointment {
        val currentCalendar: Calendar = Calendar.getInstance()
        // Today's date as "yyyy-MM-dd" (Calendar months are 0-based, so add 1)
        val calendarDate: String = String.format("%d-%02d-%02d", currentCalendar[Calendar.YEAR], currentCalendar[Calendar.MONTH] + 1, currentCalendar[Calendar.DATE])
        // These are the offered slots, and the default time of 09:00:00 is the first of them.
        val timeSlot = listOf("09:00:00", "14:30:00", "16:00:00")
        return ResDefaultAwoAppointment(1, null,
            ResDefaultAwoAppointment.DefaultAwoAppointmentData(
                calendarDate,
                "09:00:00",
                timeSlot
            )
        )
    }

    /**
     * Expects month as 1-12 and returns every odd day of that month as unavailable; for example,
     * 2024 and 2 (29 days) give 15 dates, from 2024-02-01 to 2024-02-29.
     */
    fun resAppointmentUnavailableDate(year: Int, month: Int) : ResUnavailableDate {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year

        // month use index of 0 - 11. So, need to change 1-12 to 0-11
        calendar[Calendar.MONTH] = month - 1
        // Setting the day to 1 stops a lenient rollover when today's date is past the target
        // month's last day; for example, the 31st with February would resolve into March.
        calendar[Calendar.DATE] = 1

        // get max day of the month of the year
        val maxDay = calendar.getActualMaximum(Calendar.DATE)
        AppLog.d(TAG, "resAppointmentUnavailableDate: max day = $maxDay")

        val unavailableDateString = mutableListOf<String>()
        for (date in 1..maxDay) {
            if (date%2 == 1) {  // set odd in day month as unavailable date
                // Uses the caller's 1-12 month rather than the calendar field, so month 3 gives
                // "2024-03-01".
                val dateString = String.format("%d-%02d-%02d", year, month, date)
                unavailableDateString.add(dateString)
            }
        }

        return ResUnavailableDate(1, null, ResUnavailableDate.UnAvailableDate(unavailableDateString))
    }

    fun resGetAvailableTimeslot() : ResAvailableTimeslot {
        return ResAvailableTimeslot(1, null, ResAvailableTimeslot.AvailableTimeslotData(listOf("10:00:00", "11:30:00", "14:30:00", "16:00:00")))
    }

    fun resPostAppointment() : ResBasicIntStatus {
        return ResBasicIntStatus(1, null)
    }

    fun resReschedule() : ResBasicIntStatus {
        return ResBasicIntStatus(1, null)
    }

    fun resWithdrawAppointment() : ResBasicIntStatus {
        return ResBasicIntStatus(1, null)
    }

    /**
     * Returns one fixed appointment on 2023-08-30 at 14:30:00, whatever the current date is.
     */
    fun resGetAppointment() : ResGetAppointment {
        val appointment = ResGetAppointment.Appointment(
            true,
            true,
            true,
            "dummy serviceID",
            "2023-08-30",
            "14:30:00",
            "0123456789",
            "9876543210",
            "Dummy Building",
            "Jalan some Place Dummy1, Taman NoName",
            "4",
        "The is Mock issue description",
            "Hardware Error",
            ""
        )
        return ResGetAppointment(1, null, appointment)
    }

    const val mockAddOn = false
    /**
     * respOrg is not used, so every call parses the same string and returns the same content.
     */
    fun resAccountAddOns(respOrg: ResAccountAddOns): ResAccountAddOns {
        val respString = "{\"status\":\"ok\",\"message\":\"\",\"data\":{\"history\":{\"0\":{\"timestamp\":1683268105,\"datetime\":\"05/05/2023 2:28PM\",\"item\":\"Router Upgrade\",\"item_name\":\"WiFi 6 router\",\"price\":\"RM399.00\",\"warranty\":\"05/05/2023 - 04/05/2025\",\"is_under_warranty\":true,\"infos\":{\"images\":\"https://selfcare.provider.example/v4/images/devices/ngt/r30-solo.png\",\"features\":[\"Device Model: Huawei HG8145X6\",\"Description: 1 mesh node<br><span class='small'><em>Device can also function as a router.</em></span>\",\"Suggested House Size: 2-bedroom home\",\"Multi-user Capabilities: Enjoy the same high performance speed on multiple WiFi 6-enabled devices\",\"Wireless Standard: AX3000\",\"Ethernet Ports: 4 Gigabit Ethernet ports<br /><span class='small'><em>3 usable ports if device function as a router.</em></span>\"]}}},\"services\":[{\"status\":\"active\",\"type\":\"FTTR\",\"plan\":\"1 parent node + 1 child node\",\"installment_payment\":\"RM49.00/month\",\"installment_payment_status\":\"1/24\",\"installment_duration\":\"01/09/2023 - 01/09/2024\",\"device_warranty\":\"01/09/2023 - 01/09/2024\"}]}}"
        val payload : ResAccountAddOns = Gson().fromJson(respString, ResAccountAddOns::class.java)
        return payload
    }
}
