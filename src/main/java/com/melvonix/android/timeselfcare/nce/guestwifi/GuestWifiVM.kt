/*
 * Keeps the guest Wi-Fi state of one device, identified by curDevId, in LiveData that it fills
 * from NCEWrapper calls. startTimer reads the device's guest Wi-Fi info and works out the enabled
 * and unlimited flags. While the guest network is on, it also loads the devices on the guest SSID
 * and starts a local countdown, which loopGuestWifiCountdown advances once a second until the end
 * time passes or stopTimer clears isTimerStart. enableGuestWiFi and setGuestWifiInfo write
 * settings and then refresh. saveState and loadState keep curDevId and the edit snapshot in the
 * SavedStateHandle, and isGuestWifiSettingChanged compares that snapshot with the current info.
 */
package com.melvonix.android.timeselfcare.nce.guestwifi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.storage.AppPref
import com.google.gson.Gson
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper

class GuestWifiVM(private val savedState: SavedStateHandle) : ViewModel() {

    companion object {
        private const val TAG = "GuestWifiVM"
        const val SETTING_FOR_EDIT = 0
        const val SETTING_FOR_CREATE = 1
    }

    /**
     * Must be set directly or through loadState before any NCEWrapper call, because reading an
     * unassigned lateinit throws.
     */
    lateinit var curDevId: String

    var guestWifiInfo = MutableLiveData<GuestWifiInfo>()
    var wifiDeviceList = MutableLiveData<List<WifiDevice>>()
    var isEnabled = MutableLiveData(false)
    var remainingSec = MutableLiveData(0)
    var isUnlimited = MutableLiveData(false)
    var isMenuSaveClicked = MutableLiveData(false)
    /**
     * Snapshot that isGuestWifiSettingChanged compares against; while it is null that method
     * reports a change.
     */
    var editGuestWifiInfo: GuestWifiInfo? = null
    var settingMode = SETTING_FOR_EDIT

    /**
     * Wall-clock time in milliseconds at which the countdown reaches zero; it is only read while
     * isTimerStart is true.
     */
    var countDownEndTime = 0L
    var isTimerStart = false

    fun isCreateMode(): Boolean {
        return settingMode == SETTING_FOR_CREATE
    }

    private suspend fun updateGuestWifiInfo() {
        val responseData = NCEWrapper.getGuestWifiInfo(curDevId)
        if (responseData.success) {
            val data = responseData.data
            // A successful response with a null or empty SSID is treated like a failure, and null
            // is posted.
            if (!data?.ssid.isNullOrEmpty()) {
                guestWifiInfo.postValue(data!!)
            } else {
                guestWifiInfo.postValue(null)
            }
        } else {
            guestWifiInfo.postValue(null)
        }
    }

    /**
     * The refresh runs only on success and finishes before the pair is returned, but observers get
     * the posted value later.
     */
    suspend fun setGuestWifiInfo(guestWifiInfo: GuestWifiInfo): Pair<Boolean, ActionException?> {
        val responseData = NCEWrapper.setGuestWifiInfo(curDevId, guestWifiInfo)
        if (responseData.success) {
            updateGuestWifiInfo()
        }
        return Pair(responseData.success, responseData.error)
    }

    suspend fun enableGuestWiFi(enable: Boolean) {
        AppLog.d(TAG, "enableGuestWiFi: enable=$enable")
        // Does nothing until some info has been loaded, and it changes the object the LiveData
        // already holds instead of building a new one.
        val newGuestWifiInfo = guestWifiInfo.value ?: return

        newGuestWifiInfo.isEnabled = enable
        newGuestWifiInfo.isRaidoTypeEnable = true
        newGuestWifiInfo.radioType = RadioType.ALL
        newGuestWifiInfo.duration = AppPref.getLastGuestWifiDuration()

        val responseData = NCEWrapper.setGuestWifiInfo(curDevId, newGuestWifiInfo)
        if (responseData.success) {
            // startTimer reads the info back from the device, so the UI shows what the device
            // actually applied.
            startTimer()
        } else {
            AppLog.e(TAG, "enableGuestWiFi: failed, error = ${responseData.error}")
        }
    }

    /**
     * Example: 1570 minutes gives day=1, hour=(1570-1440)/60=2 and minute=1570%60=10, so "1 Day 2
     * Hours 10 Minutes"; 90 minutes gives " 1 Hour 30 Minutes" with a leading space.
     */
    fun getDurationInWords(durationInMinute: Int) : StringBuilder {
        if (durationInMinute == 0) {
            return StringBuilder("No Limit")
        }

        val day = durationInMinute / (60 * 24)
        val hour = (durationInMinute - day * 60*24) / 60
        val minute = durationInMinute % 60

        val result = StringBuilder()
        if (day > 0) result.append(day).append(if (day > 1) " Days" else " Day")
        if (hour > 0) result.append(" $hour").append(if (hour > 1) " Hours" else " Hour")
        if (minute > 0) result.append(" $minute").append(if (minute > 1) " Minutes" else " Minute")
        return result
    }

    suspend fun startTimer() {
        val responseData = NCEWrapper.getGuestWifiInfo(curDevId)
        if (responseData.success) {
            val data = responseData.data
            if (data != null) {
                guestWifiInfo.postValue(data)
                isEnabled.postValue(data.isEnabled)
                remainingSec.postValue(data.remainSec)
                if (data.isEnabled) {
                    // While enabled, remainSec 0 means no time limit; while disabled, the stored
                    // last duration decides, and 0 there also means no limit.
                    isUnlimited.postValue(data.remainSec==0)
                } else {
                    isUnlimited.postValue(AppPref.getLastGuestWifiDuration() == 0)
                }
                if (data.isEnabled && data.remainSec > 0) {
                    // Example: remainSec 300 read at time T gives an end time of T+300000 ms.
                    countDownEndTime = data.remainSec * 1000L + System.currentTimeMillis()
                    isTimerStart = true
                } else {
                    isTimerStart = false
                }
                if (data.isEnabled) {
                    // The device list loads in its own coroutine so the countdown below does not
                    // wait for it; the result of getConnectedDevices is not used.
                    viewModelScope.launch(Dispatchers.IO) {
                        NCEWrapper.getConnectedDevices(curDevId)
                        val resWifiDeviceList = NCEWrapper.queryWifiDeviceList(curDevId)
                        if (resWifiDeviceList.success) {
                            val filteredList = resWifiDeviceList.data?.filter { it.ssid == guestWifiInfo.value?.ssid } ?: emptyList()
                            wifiDeviceList.postValue(filteredList)
                        } else {
                            wifiDeviceList.postValue(emptyList())
                        }
                    }
                } else {
                    wifiDeviceList.postValue(emptyList())
                }
            }
        }

        // The countdown loop starts only when an enabled network with time left was found.
        if (!isTimerStart) return
        loopGuestWifiCountdown()
    }

    fun stopTimer() {
        // Only clears the flag; the tick already scheduled checks it after its one-second delay
        // and schedules no more.
        isTimerStart = false
    }

    // Posts the remaining seconds and re-schedules itself every second while the timer runs
    private suspend fun loopGuestWifiCountdown() {
        // Integer division rounds down, so 1999 ms left shows as 1 second.
        val remainingSec = (countDownEndTime - System.currentTimeMillis())/1000

        if (remainingSec <= 0) {
            this@GuestWifiVM.remainingSec.postValue(0)
            // When time runs out the network is marked off locally, without asking the device.
            isEnabled.postValue(false)
            isTimerStart = false
        } else {
            this@GuestWifiVM.remainingSec.postValue(remainingSec.toInt())

            viewModelScope.launch (Dispatchers.IO){
                delay(1000)
                if (isTimerStart) {
                    loopGuestWifiCountdown()
                }
            }
        }
    }

    fun saveState() {
        savedState["curDevId"] = curDevId
        // The snapshot is kept as a Gson JSON string.
        editGuestWifiInfo?.let { savedState["editGuestWifiInfo"] = Gson().toJson(it, GuestWifiInfo::class.java) }
    }

    fun loadState() {
        curDevId = savedState.get<String>("curDevId") ?: ""
        if (savedState.contains("editGuestWifiInfo")) {
            editGuestWifiInfo = Gson().fromJson(savedState.get<String>("editGuestWifiInfo")!!, GuestWifiInfo::class.java)
        }
    }

    /**
     * Null SSID or password counts as empty. When disabled, the snapshot's duration is compared
     * with the stored last duration, the same value enableGuestWiFi would send.
     */
    fun isGuestWifiSettingChanged(): Boolean {
        editGuestWifiInfo?.let { oldGW ->
            guestWifiInfo.value?.let { newGW ->
                if ((oldGW.ssid ?: "") != (newGW.ssid ?: "")) return true
                if (newGW.isEnabled && oldGW.duration != newGW.duration) return true
                if (!newGW.isEnabled && oldGW.duration != AppPref.getLastGuestWifiDuration()) return true
                if ((oldGW.password?:"") != (newGW.password?:"")) return true
                if (oldGW.encrypt != newGW.encrypt) return true
                return false
            }
        }
        return true
    }

}
