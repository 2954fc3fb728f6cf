/*
 * Runs a polled state machine that finds one access point of a fixed model through the gateway
 * identified by devId, whitelists it, waits for its install status and then waits for it to come
 * online. startInstall resets the step Job and the deadline, then calls processState. processState
 * posts the state, stops on the stop flag or the deadline, and launches the matching handler on
 * the IO dispatcher under runJob. Each handler queries NCEWrapper and calls processState again,
 * either directly or after a delay, until a state with no handler ends the loop. devId must be
 * set, for example by loadState, before any call that uses it, and every step appends to logList
 * through addLog; separate helpers check and enable the gateway's Wi-Fi radios and SSIDs.
 */
package com.melvonix.android.timeselfcare.nce.devins

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonix.android.timeselfcare.Util
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.com.pelnemex.huaweince.nce.NCEWrapper
import my.com.pelnemex.huaweince.nce.data.NCEResponse

class InstallApVM(private val savedState: SavedStateHandle) : ViewModel() {
    companion object {
        internal val TAG: String = InstallApVM::class.java.simpleName
        /**
         * allowRetry returns true only while curRetry is 0 or 1.
         */
        private const val MAX_RETRY = 2

        /**
         * These strings are compared with the status field of whitelist entries in doInstallInit
         * and doInstallStarting.
         */
        const val STATUS_INIT = "init"
        const val STATUS_STARTING = "starting"
        const val STATUS_FAILED = "failed"
        const val STATUS_SUCCESS = "success"
    }

    var curRetry: Int = 0

    /**
     * timeoutTime is an absolute deadline in epoch milliseconds, set to startTime + timeoutPeriod
     * by startInstall and compared in processState.
     */
    var timeoutTime: Long = 0
    var startTime: Long = 0
    var isTimeout: Boolean = false
    var isStop: Boolean = false
    /**
     * runJob is a supervisor child of the scope's Job, so clearing the ViewModel cancels every
     * scheduled step, and one failing step does not cancel its siblings.
     */
    private var runJob: Job = SupervisorJob(viewModelScope.coroutineContext[Job])

    lateinit var devId: String
    /**
     * This fixed model string is matched against the type of OKC list and whitelist entries while
     * scanning.
     */
    val targetDeviceType: String = "WA8021V5"
    var targetDeviceLanMac: String? = null

    val logList: MutableList<DevInsLog> = mutableListOf()
    val logChanged: MutableLiveData<Boolean> = MutableLiveData()

    private var okcDevList: MutableList<OKCDevInfo>? = null
    private var okcWhiteList: List<OKCWhiteInfo>? = null
    private var foundWhitelistDevice: OKCWhiteInfo? = null

    /**
     * The list is rebuilt on each read from the cached list, and it is null while that list is
     * null.
     */
    private val okcMacList: List<String?>?
        get() = okcDevList?.map {
            it.macAddr
        }?.toList()

    private val okcWhiteMacList: List<String?>?
        get() = okcWhiteList?.map {
            it.macAddr
        }?.toList()

    fun allowRetry(): Boolean {
        return curRetry < MAX_RETRY
    }

    /**
     * State changes come from IO coroutines through postValue, so several posts made before the
     * main thread runs may reach observers as only the last one.
     */
    val installState: MutableLiveData<InstallState> = MutableLiveData(InstallState.Idle)
    var step: Int = -1
    /**
     * The default is 240000 ms (4 minutes); a new value takes effect only at the next
     * startInstall.
     */
    var timeoutPeriod: Int = 4 * 60 * 1000

    private fun stateToString(operationState: InstallState): String {
        return "State : ${operationState.name}"
    }

    enum class InstallState {
        Idle,
        Start,
        Scanning,
        Install_Init,
        Install_Starting,
        Install_Failed,
        Install_Success,
        Waiting_Online,
        Connected,
        Stop,
        Device_Not_Found,
        Hang
    }

    /**
     * Each call first posts the state and logs it, even when the call then aborts. Connected and
     * Install_Failed skip the deadline check, so the flow can still finish after the deadline has
     * passed.
     */
    internal suspend fun processState(operationState: InstallState) {
        /*
           check timeout, and set flag isTimeout
         */
        addLog(stateToString(operationState), "processing state: ${operationState.name}")
        installState.postValue(operationState)
        if (isStop) {
            addLog("Operation Stop", "user stop installation process -> abort")
            return
        }
        // This is true once the current time passes the deadline. For example, a start at t=0
        // gives a deadline of 240000, so a call at t=240001 times out. If startInstall never ran,
        // timeoutTime is 0 and every call is already past it.
        isTimeout = (System.currentTimeMillis() - timeoutTime > 0)

        // The empty branch means the call falls through to the dispatch below.
        if (!isTimeout || operationState == InstallState.Connected || operationState == InstallState.Install_Failed) {

        } else {
            addLog("Scanning Timeout", "timeout -> abort process")
            clearOkcWhiteList()

            // postValue is asynchronous, so value can still hold the state from before the post
            // above, not operationState.
            if (installState.value == InstallState.Scanning) {
                installState.postValue(InstallState.Device_Not_Found)
            } else {
                installState.postValue(InstallState.Hang)
            }
            return
        }

        // Each handler runs in its own IO coroutine, so processState returns as soon as it has
        // launched one. Idle, Start, Stop, Device_Not_Found and Hang launch nothing, which ends
        // the polling loop.
        when (operationState) {
            InstallState.Idle -> {}
            InstallState.Start -> {}
            InstallState.Scanning -> {
                viewModelScope.launch(Dispatchers.IO + runJob) {
                    doScanning()
                }
            }
            InstallState.Install_Init -> {
                viewModelScope.launch(Dispatchers.IO + runJob) {
                    doInstallInit()
                }
            }
            InstallState.Install_Starting -> {
                viewModelScope.launch(Dispatchers.IO + runJob) {
                    doInstallStarting()
                }
            }
            InstallState.Install_Failed -> {
                viewModelScope.launch(Dispatchers.IO + runJob) {
                    doInstallFailed()
                }
            }
            InstallState.Install_Success -> {
                viewModelScope.launch(Dispatchers.IO + runJob) {
                    doInstallSuccess()
                }
            }
            InstallState.Waiting_Online -> {
                viewModelScope.launch(Dispatchers.IO + runJob) {
                    doWaitingOnline()
                }
            }
            InstallState.Connected -> {
                viewModelScope.launch(Dispatchers.IO + runJob) {
                    doConnected()
                }
            }
            InstallState.Stop -> {}

            InstallState.Device_Not_Found -> {}
            InstallState.Hang -> {}
        }
    }

    /**
     * Install_Failed is terminal: after emptying the whitelist, nothing calls processState again.
     */
    internal suspend fun doInstallFailed() {
        addLog("InstallFailed", "Install Failed -> clear whitelist and abort ")

        clearOkcWhiteList()

        addLog("InstallFailed", "process stop")
    }

    /**
     * processState has already posted Connected; this posts it again and schedules no further
     * state.
     */
    internal fun doConnected() {
        installState.postValue(InstallState.Connected)
        addLog("Connected", "Job Done -> Do Post Process ?")
    }

    /**
     * processState has already posted Install_Success. The gateway whitelist is emptied before the
     * online check starts, and that check still goes through the deadline test.
     */
    internal suspend fun doInstallSuccess() {
        addLog("InstallSuccess", "clearing OkcWhiteList ")
        installState.postValue(InstallState.Install_Success)

        clearOkcWhiteList()

        processState(InstallState.Waiting_Online)

    }

    /**
     * Polls the connected-device list every 5 s until the entry whose lanMac matches the
     * whitelisted device's MAC is online. If that MAC is null, nothing matches, and the loop runs
     * until the deadline posts Hang.
     */
    internal suspend fun doWaitingOnline() {
        val res = NCEWrapper.getConnectedDevices(devId)

        // "no error" is only text for the log.
        val error = res.error ?: "no error"
        addLog(
            "getConnectedDevices",
            "success:${res.success}\nError:${error}"
        )

        val deviceList = res.data
        val target = deviceList?.firstOrNull {
            // Unlike the filter in doInstallInit, this comparison is case-sensitive.
            it.devInfo.lanMac.equals(foundWhitelistDevice?.macAddr)
        }

        // A missing entry or a null isOnline counts as offline.
        val isOnline = (target?.devInfo?.isOnline == true)
        if (!isOnline) {
            addLog(
                "WaitingOnline",
                "Device is not Online -> retry 5s"
            )
            viewModelScope.launch(Dispatchers.IO + runJob) {
                delay(5000)
                processState(InstallState.Waiting_Online)
            }
        } else {
            addLog(
                "WaitingOnline",
                "Device is Online -> Connected"
            )
            processState(InstallState.Connected)
        }

    }

    /**
     * Re-reads the whitelist and maps the found device's status to the next state. Changed
     * statuses move on after 2 s; an unchanged, unknown or missing entry is checked again after 5
     * s.
     */
    internal suspend fun doInstallStarting() {
        val whList = this.getOkcWhiteListImpl()

        val target = whList?.firstOrNull {
            it.macAddr == foundWhitelistDevice?.macAddr
        }
        val sb = StringBuilder()
        sb.append("${target?.type} status:${target?.status}\n")
        if (target == null) {
            sb.append("Error: whitelist device not found -> stay in current state, re-check after 5s")

            viewModelScope.launch(Dispatchers.IO + runJob) {
                delay(5000)
                processState(InstallState.Install_Starting) //recheck
            }
        } else {

            // SUCCESS leads to Install_Success, FAILED to Install_Failed, INIT back to
            // Install_Init, and STARTING or any other value to Install_Starting again.
            when (target.status) {
                STATUS_SUCCESS -> {
                    sb.append("success -> move to InstallState.InstallSuccess \n")
                    viewModelScope.launch(Dispatchers.IO + runJob) {
                        delay(2000)
                        processState(InstallState.Install_Success)
                    }
                }
                STATUS_FAILED -> {
                    sb.append("failed -> move to InstallState.InstallFailed \n")
                    viewModelScope.launch(Dispatchers.IO + runJob) {
                        delay(2000)
                        processState(InstallState.Install_Failed)
                    }
                }
                STATUS_INIT -> {
                    sb.append("switch back to InstallState.Installing \n")
                    viewModelScope.launch(Dispatchers.IO + runJob) {
                        delay(2000)
                        processState(InstallState.Install_Init)
                    }
                }
                STATUS_STARTING -> {
                    sb.append("unchanged -> wait 5s to check again \n")
                    viewModelScope.launch(Dispatchers.IO + runJob) {
                        delay(5000)
                        processState(InstallState.Install_Starting)
                    }
                }
                else -> {
                    sb.append("Error: ${target.status}=unhandled state -> stay in current state, re-check after 5s")
                    viewModelScope.launch(Dispatchers.IO + runJob) {
                        delay(5000)
                        processState(InstallState.Install_Starting)
                    }
                }
            }
            addLog(InstallState.Install_Starting.name, sb.toString())
        }
    }

    /**
     * Looks first in the OKC device list for an entry of targetDeviceType. If there is one, it is
     * converted into a whitelist entry and its MAC is kept in targetDeviceLanMac. Otherwise the
     * whitelist itself is searched for an entry of that type. Any match moves the flow to
     * Install_Init.
     */
    internal suspend fun doScanning() {
        // okcList suppose to have device
        okcDevList = this.getOkcListImpl()
        val found = okcDevList?.firstOrNull {
            it.type == targetDeviceType
        }

        if (found != null) {
            foundWhitelistDevice = convertToWhiteListDevice(found)
            targetDeviceLanMac = found.macAddr
        }

        val sb = StringBuilder()
        if (found == null) {
            sb.append("device not found! -> try find device from white list\n")

            addLog(InstallState.Scanning.name, "${sb}")

            val wlist = this.getOkcWhiteListImpl()
            val targetWhiteListDevice = wlist?.firstOrNull {
                it.type == targetDeviceType
            }

            // This overwrites foundWhitelistDevice, so it becomes null when the whitelist has no
            // entry of the target type.
            foundWhitelistDevice = targetWhiteListDevice
        }

        if (foundWhitelistDevice != null) {
            addLog(
                InstallState.Scanning.name,
                "${sb}device found!  mac=${foundWhitelistDevice?.macAddr} -> Installing"
            )

            processState(InstallState.Install_Init)
            return
        } else {
            // check again if there is a found lanDevice
            // if found lanDevice is online, then we can finish!

            val lanDevice = targetDeviceLanMac
            // A non-null MAC here can only come from an earlier scan pass, or from an earlier run,
            // because startInstall does not clear it. If that device is already online, the flow
            // goes straight to Connected.
            if (lanDevice != null) {
                val connectedList = NCEWrapper.getConnectedDevices(devId)

                val deviceList = connectedList.data
                val connectedFound = deviceList?.firstOrNull {
                    it.devInfo.lanMac == targetDeviceLanMac
                }
                val isOnline = (connectedFound?.devInfo?.isOnline == true)
                if (isOnline) {
                    processState(InstallState.Connected)
                    return
                }
            }
            addLog(
                InstallState.Scanning.name,
                "device not found -> retry after 5s"
            )
            // Scanning repeats every 5 s until a device is found or the deadline turns the state
            // into Device_Not_Found.
            viewModelScope.launch(Dispatchers.IO + runJob) {
                delay(5000)
                processState(InstallState.Scanning) // retry
            }
        }
    }

    /**
     * Makes the whitelist hold only the found device, then branches on its status. An empty or
     * failed whitelist read adds the device and rechecks after 3 s. If no device was found, it
     * returns without scheduling another state, which ends the loop.
     */
    internal suspend fun doInstallInit() {
        val okcWhiteList = getOkcWhiteListImpl()
        val sb = StringBuilder()
        // isNullOrEmpty smart-casts okcWhiteList to non-null inside this branch.
        if (!okcWhiteList.isNullOrEmpty()) {
            val whiteListNotRequiredInstallDev = okcWhiteList.filter {
                // Entries are compared by MAC, ignoring case. For a whitelist [A, B] with A found,
                // this yields [B], so the whitelist is replaced with [A]; for [A] alone, nothing
                // is written.
                !it.macAddr.equals(foundWhitelistDevice?.macAddr, true)
            }
            if (whiteListNotRequiredInstallDev.isNotEmpty()) {
                addLog(
                    InstallState.Install_Init.name,
                    "detected non-required install device -> overwrite with found dev \n"
                )

                if (foundWhitelistDevice != null) {
                    // setOKCWhiteList is given the found device as the whole list. The lookup
                    // below still uses the list read before this write.
                    val res = NCEWrapper.setOKCWhiteList(devId, listOf(foundWhitelistDevice!!))
                    sb.append("\n setOKCWhiteList (${foundWhitelistDevice!!.type}-${foundWhitelistDevice!!.macAddr}) - success:${res.success} \n")
                    if (!res.success) {
                        sb.append("\t error:${res.error} \n")
                    }
                }
                addLog("setOKCWhiteList", sb.toString())
                sb.clear()
            }

        } else {
            // if not found whitelist, add whitelist device
            if (foundWhitelistDevice == null) {
                return
            }

            // Only this branch adds the device; the non-empty branch replaces the whitelist.
            val res = NCEWrapper.addOKCWhiteList(devId, listOf(foundWhitelistDevice!!))
            sb.append("\n addOkcWhiteList (${foundWhitelistDevice!!.type}-${foundWhitelistDevice!!.macAddr})\n success:${res.success}\n")
            if (!res.success) {
                sb.append("\t error:${res.error} \n")
            }

            addLog("addOkcWhitelist", "${sb}")

            addLog(
                InstallState.Install_Init.name,
                "wait 5s to check whitelist status"
            )

            viewModelScope.launch(Dispatchers.IO + runJob) {
                // The recheck comes 3000 ms after the add.
                delay(3000)
                processState(InstallState.Install_Init)  // check state in white list again
            }
            return
        }

        // A found device missing from the list is rechecked after 5s.
        val target = okcWhiteList?.firstOrNull {
            it.macAddr == foundWhitelistDevice?.macAddr
        } ?: run {
            viewModelScope.launch(Dispatchers.IO + runJob) {
                delay(5000)
                processState(InstallState.Install_Init)  // recheck
            }
            return
        }

        // SUCCESS, FAILED and STARTING move to the next state at once. INIT and any unknown status
        // poll again after 5 s.
        addLog(InstallState.Install_Init.name, "device status: ${target.status} \n")

        when (target.status) {

            STATUS_SUCCESS -> {
                // With no detail argument, the log entry has a null detail.
                addLog("Install_Init ->  Install_Success")
                processState(InstallState.Install_Success)
            }

            STATUS_FAILED -> {
                addLog("Install_Init ->  Install_Failed")
                processState(InstallState.Install_Failed)
            }

            STATUS_INIT -> {
                addLog(
                    InstallState.Install_Init.name,
                    "retry after 5s"
                )

                viewModelScope.launch(Dispatchers.IO + runJob) {
                    delay(5000)
                    processState(InstallState.Install_Init)  // retry
                }
            }

            STATUS_STARTING -> {
                addLog("Install_Init ->  Install_Starting")
                processState(InstallState.Install_Starting)
            }

            else -> {
                sb.append("\n \n")
                addLog(
                    InstallState.Install_Init.name,
                    "unhandled status=${target.status} detected!!! -> retry 5s"
                )

                viewModelScope.launch(Dispatchers.IO + runJob) {
                    delay(5000)
                    processState(InstallState.Install_Init)  // retry
                }
            }
        }

    }

//****************************************************************************************

    suspend fun startInstall() {
        // The old Job is cancelled before the new one is created, so delayed steps and pending
        // resets from a previous run die instead of posting into this run. foundWhitelistDevice
        // and targetDeviceLanMac are not reset here.
        runJob.cancel()
        runJob = SupervisorJob(viewModelScope.coroutineContext[Job])
        installState.postValue(InstallState.Start)
        isStop = false
        isTimeout = false
        startTime = System.currentTimeMillis()
        // The deadline is fixed once here, and every later processState call measures against it.
        timeoutTime = startTime + timeoutPeriod

        addLog(
            stateToString(InstallState.Start),
            "Searching device type = ${targetDeviceType} " +
                    "\n\t\t start=${Util.toTimestamp(startTime)}" +
                    " \n\t\t timeout=${Util.toTimestamp(timeoutTime)} \n"
        )

        processState(InstallState.Scanning)
    }

    /**
     * Setting isStop makes the next processState call return early, but a handler already running
     * finishes its current network calls. The whitelist is emptied, and Idle is posted 2 s later
     * unless a new startInstall cancels runJob first.
     */
    suspend fun stopInstall() {
        installState.postValue(InstallState.Stop)
        addLog(stateToString(InstallState.Stop), "stop install")
        isStop = true
        clearOkcWhiteList()

        viewModelScope.launch(Dispatchers.IO + runJob) {
            delay(2000)
            resetToIdle()
        }

    }

    internal fun resetToIdle() {
        addLog(stateToString(InstallState.Idle), "resetToIdle")
        installState.postValue(InstallState.Idle)
    }

    /**
     * This is a diagnostic only: it logs every connected entry flagged isAp, numbered from 1, and
     * changes no state.
     */
    suspend fun queryLanDeviceEx() {
        val sb = StringBuilder()
        val connectedList = NCEWrapper.getConnectedDevices(devId)
        sb.append("success:${connectedList.success}\n")

        if (connectedList.success) {
            val deviceList = connectedList.data
            val filteredList = deviceList?.filter {
                it.devInfo.isAp
            }
            sb.append("total ap found: ${filteredList?.size ?: "null"}")
            filteredList?.forEachIndexed { idx, item ->
                sb.append("\t${idx + 1}\n" +
                        " \t\t type  : ${item.devInfo.apDeviceType} \n" +
                        "\t\t lanMac   : ${item.devInfo.lanMac} \n" +
                        "\t\t brand : ${item.devType?.brand} \n" +
                        "\t\t online: ${item.devInfo.isOnline}" +
                        "")
            }
        } else {
            sb.append("\t error : ${connectedList.error}")
        }
        addLog("QueryLanDeviceEx", sb.toString())
    }

    /**
     * The fetched list is only logged; it is not stored in okcWhiteList.
     */
    suspend fun getOkcWhiteList() {
        getOkcWhiteListImpl()
    }

    /**
     * Reading devId throws UninitializedPropertyAccessException if it was never assigned.
     */
    fun saveState() {
        savedState.set("devId", devId)
        savedState.set("curRetry", curRetry)
    }

    fun loadState() {
        // Missing keys fall back to an empty devId and a retry count of 0.
        devId = savedState.get<String>("devId") ?: ""
        curRetry = savedState.get<Int>("curRetry") ?: 0
    }

    /********************************************************************************************
     *****
     *****       START OF Util FUNCTIONS
     *****
     ********************************************************************************************/

    internal fun addLog(header: String, detail: String? = null) {
        // Entries are appended on the main dispatcher, where logList is only modified and
        // logChanged can be set with value. Calls from IO threads therefore add their entries
        // asynchronously, in the order the main thread runs them. Each append sets logChanged to
        // true, and observers are notified even when it was already true.
        viewModelScope.launch(Dispatchers.Main) {
            logList.add(DevInsLog(header, detail))
            logChanged.value = true
        }
    }

    /**
     * Builds a one-line success summary; the error is added only on failure.
     */
    private fun generateSimpleResponseLog(
        funcName: String,
        res: NCEResponse<Boolean>
    ): String {
        val sb = StringBuilder()
        sb.append("\n${funcName}  success:${res.success}")
        if (!res.success) {
            sb.append("\tError: ${res.error}")
        }
        return sb.toString()
    }

    /**
     * Only the MAC, type, bind and kind are copied; status keeps the default of a newly built
     * OKCWhiteInfo.
     */
    private fun convertToWhiteListDevice(d: OKCDevInfo): OKCWhiteInfo {
        val whiteList = OKCWhiteInfo()
        whiteList.macAddr = d.macAddr
        whiteList.type = d.type
        whiteList.bind = d.bind
        whiteList.kind = d.kind

        return whiteList
    }

    /**
     * Returns a mutable copy of the device list on success, null on failure, and also null when a
     * successful response has no data. Every entry is logged.
     */
    internal suspend fun getOkcListImpl(): MutableList<OKCDevInfo>? {
        val res = NCEWrapper.getOKCList(devId)
        val sb = StringBuilder()
        sb.append("success:${res.success}\n")
        if (res.success) {
            var deviceList: MutableList<OKCDevInfo>? = null
            res.data?.let { list ->
                deviceList = list.toMutableList()
                list.forEach { d ->
                    sb.append(
                        "" +
                                "\n devInfo:\n \t Type:${d.type}" +
                                "\n\t band: ${d.bind}" +
                                " \n\t kind: ${d.kind}" +
                                " \n\t mac : ${d.macAddr}" +
                                " \n\t rssi: ${d.rssi}" +
                                "\n "
                    )
                }
            }

            addLog(
                "getOkcList",
                "${sb}"
            )
            return deviceList
        }

        sb.append("\nError ${res.error}\n")
        addLog(
            "getOkcList",
            "${sb}"
        )
        return null
    }

    /**
     * Returns the response list itself on success, and null on failure or when there is no data.
     */
    internal suspend fun getOkcWhiteListImpl(): List<OKCWhiteInfo>? {
        val res = NCEWrapper.getOKCWhiteList(devId)
        val sb = StringBuilder()
        sb.append("success:${res.success}\n")

        if (res.success) {
            sb.append("White List device count=${res.data?.size ?: "null"}\n")

            var whiteList: List<OKCWhiteInfo>? = null

            res.data?.let { list ->
                list.forEach { d ->
                    sb.append(
                        "" +
                                "\t\t type: ${d.type} \n" +
                                "\t\t kind: ${d.kind} \n" +
                                "\t\t mac : ${d.macAddr} \n" +
                                "\t\t bind: ${d.bind} \n" +
                                "\t\t status: ${d.status} \n}"
                    )

                }
                whiteList = list
            }

            addLog(
                "getOkcWhiteList",
                "${sb}"
            )
            return whiteList
        }

        sb.append("\t Error : ${res.error}")

        addLog(
            "getOkcWhiteList",
            "${sb}"
        )
        return null
    }

    /**
     * Deletes every whitelist entry by MAC in one deleteOKCList call. A failed read and an empty
     * list both end without a delete.
     */
    suspend fun clearOkcWhiteList() {
        addLog("clearOkcWhiteList - start")
        val whiteList = getOkcWhiteListImpl()
        if (null == whiteList || whiteList.isEmpty()) {
            addLog(
                "clearOkcWhiteList - end ",
                "no whitelist item found -> do nothing"
            )
            return
        }
        val res = NCEWrapper.deleteOKCList(devId, whiteList.map { it.macAddr }.toList())

        val sb = StringBuilder()
        sb.append("deleteOkcList: \nsuccess:${res.success} \n error:${res.error ?: "no error"}")
        addLog(
            "clearOkcWhiteList - end",
            "${sb}"
        )
    }

    /********************************************************************************************
     *****
     *****       END OF UTIL FUNCTIONS
     *****
     ********************************************************************************************/


    suspend fun areAllWifiDisabled(): Pair<Boolean, ActionException?> {
        // Returns a flag with the failing call's error. A failed fetch gives (false, error), and
        // null data gives (false, null).
        val response = NCEWrapper.getWiFiInfoAll(devId)
        if(!response.success) return Pair(false, response.error)

        val wifiInfo = response.data
        if (wifiInfo == null) {
            AppLog.e(TAG, "areAllFrequencyBandOff: error: getWifiInfoAll response data is null -> return false ")
            return Pair(false, null)
        }

        // A switch counts as off only when its string equals "true", ignoring case. For example,
        // 2.4G "true" with 5G "false" leads to the SSID check, while neither being "true" returns
        // (true, null).
        val is5Off = wifiInfo.get5GHardwareSwitch.equals("true", ignoreCase = true)
        val is2Off = wifiInfo.get2P4GHardwareSwitch.equals("true", ignoreCase = true)
        if(is2Off || is5Off){
            return isAllSsidDisabled(response.data as WiFiInfoAll)
        }

        return Pair(true, null)

    }

    /**
     * True only when no SSID other than the guest one is enabled, so an empty list also gives
     * true. If the guest query has no data, nothing is excluded. The error slot is always null.
     */
    internal suspend fun isAllSsidDisabled(wifiInfo: WiFiInfoAll): Pair<Boolean, ActionException?> {

        val guestSsid = NCEWrapper.getGuestWifiInfo(devId).data
        val ssidList: List<WifiInfo> = wifiInfo.wifiInfoList
            .filter { info ->
                val isGuestWifi = guestSsid?.let{
                    (info.ssidIndex == it.ssidIndex)
                } ?: false

                !isGuestWifi
            }
        val isAnyEnabled = ssidList.any {
            it.isEnable
        }
        if(isAnyEnabled) return Pair(false, null)

        return Pair(true, null)
    }

    suspend fun enableWifi() {
        try {
            // Both radio switches are set first, so they stay on even when a later fetch fails and
            // the method returns early. The results of these calls are not checked.
            NCEWrapper.setWifiHardwareSwitch(devId, "2.4G", true)
            NCEWrapper.setWifiHardwareSwitch(devId, "5G", true)

            val wifiInfoAllResponse = NCEWrapper.getWiFiInfoAll(devId)
            val guestSsid = NCEWrapper.getGuestWifiInfo(devId)
            if (!wifiInfoAllResponse.success) {
                return
            }

            val wifiInfo = wifiInfoAllResponse.data
            if (wifiInfo == null) {
                return
            }

            // Non-guest SSIDs are matched by ssidIndex. Their isEnable flag is set to true on the
            // same objects, which are then written back through setWifiInfoList.
            val ssidList: List<WifiInfo> = wifiInfo.wifiInfoList
                .filter { info -> !(guestSsid.data?.let { info.ssidIndex == it.ssidIndex } ?: false) }
                .map { it.isEnable = true; it }

            val wifiSetSSidResp = NCEWrapper.setWifiInfoList(devId, ssidList)
        } catch (e: Exception) {
            // Any exception from the calls above is logged and not rethrown.
            AppLog.e(TAG, "enableWifi: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
        }
    }
}
