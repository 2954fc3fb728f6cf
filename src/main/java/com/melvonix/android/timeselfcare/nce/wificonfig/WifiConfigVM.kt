/*
 * Holds the Wi-Fi state of one gateway, identified by curDevId, and sends changes to it through
 * NCEWrapper. The caller fills wifiInfoAll and guestWifiInfo, then calls postProcess to build
 * wifiList and mainSsid, which the query methods and suspend setters rely on. Setters change the
 * WifiInfo objects held in wifiList and send them with setWifiInfoList, returning a success flag
 * plus error text. Schedule times move between device-local and UTC "HH:mm" strings, and a guest
 * Wi-Fi countdown posts text to guestWifiStateText about once a second while
 * isGuestWifiCountdownStart stays true.
 */
package com.melvonix.android.timeselfcare.nce.wificonfig

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DualbandCombineStatus
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class WifiConfigVM(private val savedState: SavedStateHandle) : ViewModel() {

    companion object {
        private val TAG = "WifiConfigVM"
    }

    /**
     * Every NCEWrapper call passes this id, so it must be assigned, or restored by loadState,
     * before any setter or fetch runs.
     */
    lateinit var curDevId: String
    /**
     * Assigned only by postProcess; each reader checks isInitialized first and answers false or
     * "operation failed" instead of throwing.
     */
    lateinit var wifiList: List<WifiInfo>

    /** All Wi-Fi info of current GW */
    var wifiInfoAll: WiFiInfoAll? = null

    /**
     * The most frequent SSID across wifiList once the "_2.4G" suffix is stripped; null when
     * wifiList is empty.
     */
    var mainSsid: String? = null

    /** null if no guest wifi available for current GW */
    var guestWifiInfo: GuestWifiInfo? = null

    var userBindedGateWay: UserBindedGateway? = null

    /**
     * Receives "OFF", "ON (No Limit)" or "ON (<duration>)" from the guest Wi-Fi countdown methods.
     */
    var guestWifiStateText = MutableLiveData<String>()

    /**
     * Read by each countdown tick after its one-second delay, so clearing it ends the loop at the
     * next tick.
     */
    var isGuestWifiCountdownStart = false
    /**
     * Absolute end time on the System.currentTimeMillis clock, not a remaining duration.
     */
    var countDownEndTime = 0L   // in milliseconds


    fun isDualband(): Boolean {
        return wifiInfoAll?.isSetDualbandCombine ?: false
    }

    fun is2P4GEnabled(): Boolean {
        if (!::wifiList.isInitialized) {
            AppLog.ex(TAG, Exception("is2P4GEnabled: wifiList not initialized"))
            return false
        }
        // Looks only at the first 2.4G entry and reports false when there is none.
        return wifiList.firstOrNull { it.radioType == RadioType.G2P4 }?.isEnable ?: false
    }

    fun is5GEnabled(): Boolean {
        if (!::wifiList.isInitialized) {
            AppLog.ex(TAG, Exception("is5GEnabled: wifiList not initialized"))
            return false
        }
        return wifiList.firstOrNull { it.radioType == RadioType.G5 }?.isEnable ?: false
    }

    fun isHardwareSwtichEnable(): Boolean {
        val data = wifiInfoAll ?: return false
        // Both hardware switches must be exactly the string "true"; any other value, including
        // null, counts as off.
        return data.get2P4GHardwareSwitch == "true" && data.get5GHardwareSwitch == "true"
    }

    /** Update [wifiList] and [mainSsid] */
    fun postProcess() {
        // Does nothing while wifiInfoAll is null, so an earlier wifiList and mainSsid stay as they
        // were.
        wifiInfoAll ?: return

        // Entries sharing the guest network's ssidIndex are removed, so guest settings are never
        // counted or changed by the band setters; with no guest info the full list is used.
        wifiList = guestWifiInfo?.let { guest ->
            wifiInfoAll!!.wifiInfoList.filter { it.ssidIndex != guest.ssidIndex }
        } ?: wifiInfoAll!!.wifiInfoList

        if (::wifiList.isInitialized) {
            // Example: SSIDs "Home_2.4G", "Home" and "Guest" map to "Home", "Home", "Guest",
            // counts Home=2 and Guest=1, so mainSsid becomes "Home".
            mainSsid = wifiList
                .map { it.ssid.replace("_2.4G", "") }
                .groupingBy { it }
                .eachCount()
                .maxByOrNull { it.value }
                ?.key
        }
    }

    /**
     * Gives the first 5G and first 2.4G entries the same SSID and password and turns on dual-band
     * combining through the 5G entry. The objects are changed before the request, so on failure
     * they still hold the new values.
     */
    suspend fun changeWifi(ssid: String, pwd: String): Pair<Boolean, String?> {
        if (!::wifiList.isInitialized) {
            AppLog.ex(TAG, Exception("changeWifi: wifiList not initialized"))
            return Pair(false, "operation failed")
        }

        val wifi5G = wifiList.firstOrNull { it.radioType == RadioType.G5 }
        val wifi2P4G = wifiList.firstOrNull { it.radioType == RadioType.G2P4 }

        val list = mutableListOf<WifiInfo>()
        wifi5G?.let {
            list.add(
                it.apply {
                    this.ssid = ssid
                    this.password = pwd
                    dualbandCombine = DualbandCombineStatus.DUALBAND_COMBINE_ON
                }
            )
        }
        wifi2P4G?.let {
            list.add(
                it.apply {
                    this.ssid = ssid
                    this.password = pwd
                }
            )
        }

        // If neither band exists the list is empty. A failure yields "code:message", and a missing
        // error prints "null" in each part.
        val res = NCEWrapper.setWifiInfoList(curDevId, list)
        return if (res.success) {
            Pair(true, null)
        } else {
            Pair(false, "${res.error?.errorCode}:${res.error?.errorMessage}")
        }
    }

    /**
     * Enabling turns every entry on and combining on for 5G entries. Disabling only switches
     * combining off and leaves each entry's enable flag unchanged.
     */
    suspend fun setDualband(enable: Boolean): Pair<Boolean, String?> {
        if (!::wifiList.isInitialized) {
            AppLog.ex(TAG, Exception("setDualband: wifiList not initialized"))
            return Pair(false, "operation failed")
        }

        val list = mutableListOf<WifiInfo>()

        if (enable) {
            for (wifi in wifiList) {
                wifi.isEnable = true
                if (wifi.radioType == RadioType.G5) {
                    wifi.dualbandCombine = DualbandCombineStatus.DUALBAND_COMBINE_ON
                }
                list.add(wifi)
            }
        } else {
            for (wifi in wifiList) {
                if (wifi.radioType == RadioType.G5) {
                    wifi.dualbandCombine = DualbandCombineStatus.DUALBAND_COMBINE_OFF
                }
                list.add(wifi)
            }
        }

        val res = NCEWrapper.setWifiInfoList(curDevId, list)
        return if (res.success) {
            Pair(true, null)
        } else {
            Pair(false, "${res.error?.errorCode}:${res.error?.errorMessage}")
        }
    }

    suspend fun enable2p4G(enable: Boolean): Pair<Boolean, String?> {
        if (!::wifiList.isInitialized) {
            AppLog.ex(TAG, Exception("enable2p4G: wifiList not initialized"))
            return Pair(false, "operation failed")
        }

        if (enable) {
            // The hardware switch result is not checked; only the setWifiInfoList outcome decides
            // the returned pair.
            NCEWrapper.setWifiHardwareSwitch(curDevId, "2.4G", true)
        }
        // Changes every 2.4G entry, whereas enable5G changes only the first 5G entry.
        val list = wifiList.filter { it.radioType == RadioType.G2P4 }
        list.forEach {
            it.isEnable = enable
        }
        val res = NCEWrapper.setWifiInfoList(curDevId, list)
        return Pair(res.success, if (!res.success) "Operation Failed" else null)
    }

    suspend fun enable5G(enable: Boolean): Pair<Boolean, String?> {
        if (!::wifiList.isInitialized) {
            AppLog.ex(TAG, Exception("enable5G: wifiList not initialized"))
            return Pair(false, "operation failed")
        }

        if (enable) {
            NCEWrapper.setWifiHardwareSwitch(curDevId, "5G", true)
        }

        // With no 5G entry an empty list is sent and the result depends on the server's reply to
        // it.
        val list = wifiList.firstOrNull { it.radioType == RadioType.G5 }?.apply {
            isEnable = enable
        }?.let { listOf(it) } ?: emptyList()

        val res = NCEWrapper.setWifiInfoList(curDevId, list)

        return Pair(res.success, if (!res.success) "Operation Failed" else null)
    }

    /**
     *
     *  Both SSIDs will turn off when both 2.4Ghz & 5Ghz SSIDs are disabled.
     *  **/
    fun willAllSsidTurnOff(g2p4Enable: Boolean?, g5Enabled: Boolean?): Boolean {
        // A null argument falls back to the current band state, e.g. willAllSsidTurnOff(false,
        // null) with 5G on gives false.
        val enable2p4G = g2p4Enable ?: is2P4GEnabled()
        val enable5G = g5Enabled ?: is5GEnabled()
        return (!enable2p4G && !enable5G).also {
            AppLog.d(TAG, "willAllSsidTurnOff: $it")
        }
    }

    fun isAllHide(): Boolean {
        if (!::wifiList.isInitialized) {
            AppLog.ex(TAG, Exception("isAllHide: wifiList not initialized"))
            return false
        }

        val wifi5G = wifiList.firstOrNull { it.radioType == RadioType.G5 }
        val wifi2P4G = wifiList.firstOrNull { it.radioType == RadioType.G2P4 }
        // A missing band counts as hidden, so a list with no 2.4G or 5G entry reports all hidden.
        val isShow5G = wifi5G?.isSsidAdvertisementEnabled ?: false
        val isShow2P4G = wifi2P4G?.isSsidAdvertisementEnabled ?: false

        return !isShow5G && !isShow2P4G
    }

    suspend fun hideWifi(hide: Boolean): Pair<Boolean, String?> {
        if (!::wifiList.isInitialized) {
            AppLog.ex(TAG, Exception("hideWifi: wifiList not initialized"))
            return Pair(false, "operation failed")
        }

        val list = mutableListOf<WifiInfo>()
        // Showing touches only the first 5G and 2.4G entries, while hiding touches every entry in
        // wifiList.
        if (!hide) {
            val wifi5G = wifiList.firstOrNull { it.radioType == RadioType.G5 }
            val wifi2P4G = wifiList.firstOrNull { it.radioType == RadioType.G2P4 }
            wifi5G?.let { list.add(it) }
            wifi2P4G?.let { list.add(it) }
        } else {
            list.addAll(wifiList)
        }

        list.forEach {
            it.isSsidAdvertisementEnabled = !hide
        }

        val res = NCEWrapper.setWifiInfoList(curDevId, list)
        // Success needs both a successful call and a failList that is present and empty; null data
        // counts as failure.
        return if (res.success && res.data?.failList?.size == 0) {
            Pair(true, null)
        } else {
            Pair(false, "Operation Failed")
        }
    }

    /**
     * Reads the current timer, changes only isEnabled and writes it back. After a successful
     * disable, both hardware switches are turned on, and their failures are only logged.
     */
    suspend fun setWifiScheduling(enable: Boolean) {
        val wifiTimer = NCEWrapper.getWifiTimer(curDevId).data
        if (wifiTimer == null) {
            AppLog.e(TAG, "setWifiScheduling: failed to get wifiTimer")
            return
        }
        wifiTimer.isEnabled = enable
        val setTimerRes = NCEWrapper.setWifiTimer(curDevId, wifiTimer)

        // If Wi-Fi Schedule is disabled, turn on hardware switch.
        if (setTimerRes.success && !enable) {
            val setHardRes5G = NCEWrapper.setWifiHardwareSwitch(curDevId, "5G", true)
            if (setHardRes5G.success) {
                AppLog.i(TAG, "Enable 5G switch: isSuccess:${setHardRes5G.success}")
            } else {
                AppLog.e(TAG, "Enable 5G switch failed: Error:${setHardRes5G.error}")
            }
            val setHardRes2P4G = NCEWrapper.setWifiHardwareSwitch(curDevId, "2.4G", true)
            if (setHardRes2P4G.success) {
                AppLog.i(TAG, "Enable 2.4G switch: isSuccess:${setHardRes2P4G.success}")
            } else {
                AppLog.e(TAG, "Enable 2.4G switch failed: Error:${setHardRes2P4G.error}")
            }
        }

    }

    /**
     * @param start 00:00 format
     * @param end 00:00 format
     * */
    suspend fun setWifiScheduleStartStop(start: String?, end: String?) {
        AppLog.d(TAG, "setWifiStartStopTime: start:$start, end:$end")

        // Times are converted before the fetch, and a null argument leaves that field of the
        // fetched timer untouched.
        val startUTC = start?.let { toUTCTime(it) }
        val endUTC = end?.let { toUTCTime(it) }
        AppLog.d(TAG, "setWifiStartStopTime: startUTC:$startUTC, endUTC:$endUTC")

        val wifiTimer = NCEWrapper.getWifiTimer(curDevId).data
        if (wifiTimer == null) {
            AppLog.e(TAG, "setWifiScheduleStartStop: failed to get wifiTimer")
            return
        }
        if (start != null) wifiTimer.startTime = startUTC
        if (end != null) wifiTimer.endTime =endUTC
        // The write result is ignored; the switch step below depends on the fetched timer's
        // isEnabled flag alone.
        NCEWrapper.setWifiTimer(curDevId, wifiTimer)

        // If Wi-Fi Schedule is disabled, turn on hardware switch.
        if (!wifiTimer.isEnabled) {
            val setHardRes5G = NCEWrapper.setWifiHardwareSwitch(curDevId, "5G", true)
            if (!setHardRes5G.success) {
                AppLog.e(TAG, "setWifiScheduleStartStop: setWifiHardwardSwitch(on) failed for 5G. Error ${setHardRes5G.error}")
            }
            val setHardRes24G = NCEWrapper.setWifiHardwareSwitch(curDevId, "2.4G", true)
            if (!setHardRes24G.success) {
                AppLog.e(TAG, "setWifiScheduleStartStop: setWifiHardwardSwitch(on) failed for 2.4G. Error ${setHardRes24G.error}")
            }
        }
    }

    /**
     * @return 00:00 format.
     *
     * Convert server time to local time.
     * */
    fun getScheduleStartTime(): String {
        // Uses only the first timer in wifiInfoAll. The "01:00" default is a UTC time, so it is
        // shown after conversion, e.g. "09:00" on a UTC+8 device.
        var startTime = wifiInfoAll?.wifiTimerList?.firstOrNull()?.startTime
        val localtime = toLocalTime(if (startTime.isNullOrEmpty()) "01:00" else startTime)

        return localtime ?: "01:00"
    }

    /**
     * @return 00:00 format.
     *
     * Convert server time to local time.
     * */
    fun getScheduleEndTime(): String {
        val endTime = wifiInfoAll?.wifiTimerList?.firstOrNull()?.endTime
        // Same as the start time, with a "15:00" UTC default that shows as "23:00" at UTC+8.
        val localTime = toLocalTime(if (endTime.isNullOrEmpty()) "15:00" else endTime)

        return localTime ?: "15:00"
    }

    /**
     * @param time UTC time 00:00 format
     * @return local time 00:00 format
     * */
    private fun toLocalTime(time: String?): String? {
        if (time == null) {
            AppLog.e(TAG, "toLocalTime: time is null -> ??:??")
            return null
        }
        // Expects "H:mm" with digits; text that is not a number makes toInt throw, and a string
        // with no colon fails at hrMin[1].
        val hrMin = convertToTimePeriod(time)
        // Set hr:minute in UTC time
        val utcCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hrMin[0])
            set(Calendar.MINUTE, hrMin[1])
            // The zone changes after the hour and minute are set, so the calendar reads those
            // fields as UTC when it computes the time. Example: "14:30" gives "22:30" on a UTC+8
            // device.
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val utcTime = utcCal.time
        // Convert UTC time to local time
        val sdf = SimpleDateFormat("HH:mm")
        sdf.timeZone = TimeZone.getDefault()
        val result = sdf.format(utcTime)
        AppLog.d(TAG, "toLocalTime: $result")
        return result
    }

    /**
     * @param localTimeStr local time 00:00 format
     * @return UTC time 00:00 format
     * */
    private fun toUTCTime(localTimeStr: String?): String? {
        localTimeStr ?: return null // return null if time is null

        // The fields are read in the device's default zone. Example: "09:00" on a UTC+8 device
        // formats as "01:00" UTC.
        val hrMin = convertToTimePeriod(localTimeStr)
        // Set hr:minute in local time
        val localCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hrMin[0])
            set(Calendar.MINUTE, hrMin[1])
        }
        val localTime = localCal.time
        // Convert local time to UTC time
        val sdf = SimpleDateFormat("HH:mm", Locale.US)
        // Locale.US keeps the output in ASCII digits, which convertToTimePeriod can parse again.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val result = sdf.format(localTime)
        AppLog.d(TAG, "toUTCTime: $result")
        return result
    }

    private fun convertToTimePeriod(str: String): IntArray {
        // Example: "08:30" gives [8, 30]; any parts after the second are kept but never read.
        return str.split(":")
            .map {
                it.toInt()
            }
            .toIntArray()
    }

    /**
     * Returns null on success, otherwise the call's error; any thrown exception is logged and
     * wrapped in an ActionException.
     */
    suspend fun unbindGateway(): ActionException? {
        AppLog.d(TAG, "unbindGateway: $curDevId")
        try {
            val result = NCEWrapper.unbindGateway(curDevId)

            if (result.success && result.data?.isSuccess == true) {
                AppLog.d(TAG, "unbindGateway: ")
                return null
            } else {
                AppLog.d(TAG, "unbindGateway: failed:")
                return result.error
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "unbindGateway: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
            return ActionException("Exception", e.message)
        }
    }

    /**
     * The running loop ends at its next one-second tick, and no final text is posted.
     */
    fun stopTimerGuestWifiState() {
        isGuestWifiCountdownStart = false
    }

    /**
     * When time remain for guest Wi-Fi is valid, countdown to 0.
     * */
    suspend fun startTimerGuestWifiState() {

        // Without a device id the fetch is skipped, and a countdown already flagged as running
        // resumes from the stored countDownEndTime.
        if (::curDevId.isInitialized) {
            val resp = NCEWrapper.getGuestWifiInfo(curDevId)

            // When the call fails, no text is posted and the flag keeps its previous value.
            if (resp.success) {
                val data = resp.data
                if (data != null) {
                    if (data.isEnabled) {
                        if (data.remainSec > 0) {
                            guestWifiStateText.postValue(
                                String.format("ON (%s)", NCEWrapper.getDurationText(data.remainSec))
                            )
                            // Example: remainSec 90 sets the end time to now plus 90000 ms.
                            countDownEndTime = System.currentTimeMillis() + (data.remainSec * 1000L)
                            isGuestWifiCountdownStart = true
                        } else {
                            guestWifiStateText.postValue("ON (No Limit)")
                            isGuestWifiCountdownStart = false
                        }
                    } else {
                        guestWifiStateText.postValue("OFF")
                        isGuestWifiCountdownStart = false
                    }
                } else {
                    guestWifiStateText.value = "OFF"
                    AppLog.e(TAG, "updateGuestWifiState: getGuestWifiInfo failed")
                    isGuestWifiCountdownStart = false
                }
            }
        }
        if (!isGuestWifiCountdownStart) {
            return
        }

        loopGuestWifiCountdown()
    }
    private suspend fun loopGuestWifiCountdown() {
        AppLog.d(TAG, "getWifiState: trigger")
        // Whole seconds left, truncated, e.g. 89500 ms gives 89.
        val time = (countDownEndTime - System.currentTimeMillis()) / 1000
        if (time > 0) {
            guestWifiStateText.postValue(
                String.format("ON (%s)", NCEWrapper.getDurationText(time.toInt()))
            )
            // Each tick starts a new IO coroutine that waits one second and then calls back in,
            // and the chain stops when the flag is cleared or the time runs out.
            viewModelScope.launch(Dispatchers.IO) {
                delay(1000)
                if (isGuestWifiCountdownStart) {
                    loopGuestWifiCountdown()
                }
            }
        } else {
            // Reached once the stored end time has passed, so the display falls back to "OFF" and
            // the loop stops.
            guestWifiStateText.postValue("OFF")
            isGuestWifiCountdownStart = false
        }
    }


    /**
     * Stores only curDevId, under "curDevId", and only once it has been assigned.
     */
    fun saveState() {
        try {
            if (::curDevId.isInitialized) {
                savedState["curDevId"] = curDevId
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "saveState: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

    fun loadState() {
        try {
            val savedDevId = savedState.get<String>("curDevId")
            // Uses "" when nothing was saved, so later calls send an empty id instead of throwing
            // for an unassigned lateinit.
            curDevId = if (savedDevId != null) savedDevId else ""
        } catch (e: Exception) {
            AppLog.e(TAG, "loadState: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }

}
