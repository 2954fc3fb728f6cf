/*
 * Sets up the NCE gateway session for the selfcare screen and publishes the outcome as a State
 * through LiveData. init() checks server support, initialises NCE, signs in with a stored profile,
 * picks the first gateway with a usable device id and checks that it answers, then either posts a
 * state or schedules a retry. Retries go through the two reinit overloads: the delayed one waits
 * on its own IO scope and then calls the no-argument one, which clears wasInit and runs init()
 * again on viewModelScope. Other methods reuse curDeviceId and NCEWrapper's gateway list to count
 * connected devices, check whether the gateway is offline and load matching videos.
 */
package com.melvonix.android.timeselfcare

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResGetAppointment
import com.melvonix.android.timeselfcare.data.utils.ResGetYouTubeList
import com.melvonix.android.timeselfcare.nce.SessionTimeoutHandler
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import com.melvonix.android.timeselfcare.repo.NceRepo
import com.melvonix.android.timeselfcare.storage.AppPref
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.Action
import my.com.pelnemex.huaweince.nce.ISessionTimeoutHandler
import my.com.pelnemex.huaweince.nce.NCEWrapper

class SelfcareActivityVM : ViewModel() {

    internal val TAG = SelfcareActivityVM::class.java.simpleName
    /**
     * Starts as NotReady; init() sets Processing synchronously, then posts the result from the IO
     * coroutine.
     */
    val state = MutableLiveData<State>(State.NotReady)
    /**
     * Guards init() so that a second call returns without starting another setup coroutine.
     */
    var wasInit: Boolean = false
    /**
     * Device id of the gateway chosen by init(). It is mirrored into NCEWrapper.curGatewayDevId
     * and reused by isGatewayOffline().
     */
    var curDeviceId: String? = null

    /**
     * Holds the exception message from the server support check when that check fails.
     */
    var lastError: String? = null

    /**
     * Passed to NCEWrapper only when setupNceSessionTimeoutHandler() is called.
     */
    val timeoutHandler = SessionTimeoutHandler()

    enum class State {
        NotReady,
        Processing,
        UsingHuaweiFromCache,
        UsingHuaweiNoGatewayFromCache,
        NoHuaweiDeviceFromCache,
        FailOnServer,
        NoHuaweiDevice,
        InitNceFailed,
        LoginFailed,
        GatewayOffline,     //gateway is offline
        NoGateway,         //almost similar as NoHuaweiDevice
        Ready
    }

    /**
     * A call with no arguments resolves to this overload rather than the defaulted one below. It
     * runs on viewModelScope, the same dispatcher init() expects for state.value.
     */
    fun reinit(): Job {
        return viewModelScope.launch {
            AppLog.d(TAG,"reinit: if state = not ready ")
            // Only the reset sits under the if, so init() runs in both cases, and the reset stops
            // it from aborting.
            if(wasInit)
                wasInit = false
                init()
        }
    }

    /**
     * Must be called on the main thread, because state.value is assigned directly before the IO
     * coroutine starts.
     */
    fun init() {
        if(!wasInit) {
            wasInit = true
            AppLog.d(TAG, "init: start")
            AppLog.d(TAG, "init: state.processing")
            state.value = State.Processing
            viewModelScope.launch(Dispatchers.IO) {
                val nceRepo = NceRepo()
                var isExceptionOccurs = false
                val isSupport = nceRepo.getIsSupportNceFromServer({
                    isExceptionOccurs = true
                    lastError = it.message
                    AppLog.d(TAG, "init: exception encounter -> post State.FailedOnServer")
                })
                // Only an explicit false from the server ends setup here. A null answer goes on to
                // the exception check, and if no exception was flagged, setup continues.
                if (isSupport?.not() == true) {
                    state.postValue(State.NoHuaweiDevice)
                    return@launch
                }
                //error exception found, reinit again later
                if (isExceptionOccurs) {
                    reinit(5000)
                    return@launch
                }

                // Returns false when NCE init yields no data or the auth result is not successful.
                if (!initNCE()) {
                    state.postValue(State.InitNceFailed)
                    return@launch
                }


                // A missing profile retries every 3 s with no limit until a profile is stored.
                val nceAppProfile: NceAppProfile? = AppPref.getNceProfile()
                if (nceAppProfile == null) {
                    AppLog.e(TAG, "init: {nce} No NCE profile found in preference -> Delay 3s Re-Init")
                    reinit(3000L)
                    return@launch
                }

                val ssoSuccess = authenticateNceWithSso(AppContext.instance, nceAppProfile)

                if(!ssoSuccess) {
                    AppLog.e(TAG, "init: {nce} authenticateNceWithSso failed -> State.LoginFailed")
                    // The stored profile is cleared before the immediate retry, so the next init()
                    // takes the missing-profile branch and keeps waiting 3 s.
                    AppPref.setNceProfile(null)
                    reinit()
                } else {
                    // Skips gateways whose id is blank or the literal text "null". For example,
                    // ids ["null", "", "A1"] pick "A1".
                    val gw = NCEWrapper.gatewayInfoList.firstOrNull {
                        it.info.deviceId != "null" && !it.info.deviceId.isBlank()
                    }
                    curDeviceId = gw?.info?.deviceId
                    NCEWrapper.curGatewayDevId = curDeviceId
                    //check gateway condition if online or offline
                    val deviceIdLocal = curDeviceId

                    // With no device id, the online check is skipped and setup falls through to
                    // NoGateway.
                    if(deviceIdLocal != null) {
                        val response = NCEWrapper.getSystemInfo(deviceIdLocal)
                        if(!response.success){
                            state.postValue(State.GatewayOffline)
                            // Returns before setHasBindGateway, so an offline gateway does not
                            // update the stored binding flag.
                            return@launch
                        }
                    }

                    nceRepo.setHasBindGateway(curDeviceId != null)
                    if(curDeviceId == null){
                        state.postValue(State.NoGateway)
                    } else {
                        state.postValue(State.Ready)
                    }
                }
            }
        } else {
            AppLog.d(TAG,"init: was init -> abort")
        }
    }

    private suspend fun initNCE(): Boolean {
        // The result counts as success only when its data is an HwAuthResult whose isSuccess is
        // true. Null data gives false.
        val result = NCEWrapper.init(AppContext.instance, "nce.isp.example", 30110);
        return result.data?.let {
            val authResult = (it as HwAuthResult)
            authResult?.isSuccess
        }?: false
    }

    /**
     * Any Exception from the login is logged and turned into false, so init() treats it the same
     * as a rejected login.
     */
    private suspend fun authenticateNceWithSso(appContext: Context, nceAppProfile: NceAppProfile): Boolean = try {
        val loginNceResponse = NCEWrapper.initWithAuthCode(appContext, nceAppProfile)
        when {
            loginNceResponse.success -> {
                // Refreshes NCEWrapper.gatewayInfoList, which init() reads right after a
                // successful login.
                NCEWrapper.reloadGatewayList() // reload the gateway list after login to nce
                true
            }
            else -> false
        }
    } catch (exception: Exception) {
        AppLog.e(
            TAG,
            "authenticateNceWithSso: Exception-cause[" + exception.cause + "] msg[" + exception.message + "]"
        )
        AppLog.ex(TAG, exception)
        false
    }

    /**
     * Runs in its own IO scope rather than viewModelScope. On each path the callback is invoked
     * once on the main thread, with null for any failure.
     */
    fun getNumberConnectDevices(callback: (Int?) -> Unit): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            // Query user bind gateway
            val queryUserBindGateway = NCEWrapper.queryUserBindGateway()
            if (queryUserBindGateway.success) {
                val gatewayInfos = queryUserBindGateway.data
                gatewayInfos?.let { infos ->
                    // Retrieve the first non-null and non-empty deviceId from the gateway info list
                    val firstNonNullDeviceId = infos.firstOrNull {
                        it.deviceId != "null" && !it.deviceId.isBlank()
                    }?.deviceId
                    firstNonNullDeviceId?.let { deviceId ->
                        val connectedDevices = NCEWrapper.getConnectedDevices(deviceId)
                        if (connectedDevices.success) {
                            // Filter only non AP devices and count
                            val numberConnectedDevices = connectedDevices.data?.count {
                                !it.devInfo.isAp && it.devInfo.isOnline
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                callback(numberConnectedDevices)
                            }
                        } else {
                            AppLog.e(TAG, "getNumberConnectDevices: failed : error:${connectedDevices.error?.errorCode} message:${connectedDevices.error?.message}")
                            CoroutineScope(Dispatchers.Main).launch {
                                callback(null)
                            }
                        }
                    } ?: run {
                        AppLog.e(TAG, "getNumberConnectDevices: deviceId not found -> unable to proceed")
                        CoroutineScope(Dispatchers.Main).launch {
                            callback(null)
                        }
                    }
                } ?: run {
                    AppLog.e(TAG, "getNumberConnectDevices: deviceId not found -> unable to proceed")
                    CoroutineScope(Dispatchers.Main).launch {
                        callback(null)
                    }
                }
            } else {
                AppLog.e(TAG, "getNumberConnectDevices: queryUserBindingGateway " +
                        "failederrorCode:${queryUserBindGateway.error?.errorCode}, message:${queryUserBindGateway.error?.errorMessage}")
                CoroutineScope(Dispatchers.Main).launch {
                    callback(null)
                }
            }
        }
    }

    /**
     * Offline means the system-info request for the gateway failed.
     */
    suspend fun isGatewayOffline(): Boolean {
        curDeviceId?.let {
            return !NCEWrapper.getSystemInfo(it).success
        }
        // With no current device, the gateway list is reloaded and the new curGatewayDevId is
        // adopted. A failed reload or a missing gateway reports false, not offline.
        AppLog.e(TAG,"isGatewayOnline: curDeviceId is Null, cannot proceed")
        val reload = NCEWrapper.reloadGatewayList()
        return if (!reload) {
            false
        } else {
            curDeviceId = NCEWrapper.curGatewayDevId
            if (curDeviceId == null) false
            else !NCEWrapper.getSystemInfo(curDeviceId!!).success
        }
    }

    suspend fun setupNceSessionTimeoutHandler() {
        // Registers the shared timeoutHandler with the NCE wrapper.
        NCEWrapper.setSessionTimeoutHandler(timeoutHandler as ISessionTimeoutHandler)
    }

    /**
     * Starts empty; holds the latest Action for observers.
     */
    var action = MutableLiveData(null as Action?)

    /**
     * Null until loadVideos() posts a result.
     */
    var videoList = MutableLiveData<List<ResGetYouTubeList.YtVideo>?>(null)

    fun loadVideos() {
        viewModelScope.launch(Dispatchers.IO) {
            ApiHelper.getYouTubeList()
                .let {
                    it?.data?.youtube_list?.let {
                        // Keeps only videos whose title contains "Control Hub", ignoring case. For
                        // example, "Control Hub setup" and "control hub tips" stay, while a null
                        // title is dropped.
                        it.values.filter { it.videoTitle?.contains("Control Hub", true) == true }.run {
                            videoList.postValue(this.toList() as List<ResGetYouTubeList.YtVideo>)
                        }
                    } ?: videoList.postValue(listOf())
                }
        }
    }

    /**
     * Waits delayMs on a scope not tied to the ViewModel, then hops to the main thread to call the
     * no-argument reinit, which runs init() again.
     */
    fun reinit(delayMs: Long = 3000L): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            delay(delayMs)
            AppLog.i(TAG,"init: 3s passed -> re-init due to no nce profile")
            MainScope().launch {
                reinit()
            }
        }
    }

    /**
     * Holds an appointment response; appointmentData below starts null for observers.
     */
    var respGetAppointment: ResGetAppointment? = null
    val appointmentData = MutableLiveData<ResGetAppointment.Appointment?>(null)


}
