/*
 * Wraps the callback-based HwNetopenMobileSDK in one singleton of suspend functions. Most methods
 * use suspendCoroutine and resume once from the SDK Callback's handle or exception, giving an
 * NCEResponse of success flag, data and ActionException. Others first launch a coroutine so they
 * can chain several calls. The object also caches shared state: login flags and credentials, the
 * gateway list, the current gateway id, connected devices and device-type info. The expected order
 * is init or initWithAuthCode, then login, then reloadGatewayList to fill the gateways and choose
 * curGatewayDevId; registerErrorMessageHandle then reacts to 403 errors by checking the session
 * and reloading.
 */
package my.com.pelnemex.huaweince.nce

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.nce.data.NceAppProfile
import com.melvonix.android.timeselfcare.nce.data.WifiQuality
import com.huawei.netopen.common.util.Logger
import com.huawei.netopen.mobile.sdk.ActionException
import com.huawei.netopen.mobile.sdk.Callback
import com.huawei.netopen.mobile.sdk.HwNetopenMobileSDK
import com.huawei.netopen.mobile.sdk.service.controller.IControllerService
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControl
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GetGuestWifiInfoParam
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GuestWifiInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceTraffic
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCDevInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.OKCWhiteInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetGuestWifiInfoResult
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoListResult
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiDevice
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiHideInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTimer
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult
import com.huawei.netopen.mobile.sdk.service.message.IMessageService
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.UnbindGatewayResult
import com.huawei.netopen.mobile.sdk.service.user.IUserService
import com.huawei.netopen.mobile.sdk.service.user.pojo.AppAuthParam
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayParam
import com.huawei.netopen.mobile.sdk.service.user.pojo.BindGatewayResult
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginInfo
import com.huawei.netopen.mobile.sdk.service.user.pojo.LoginParam
import com.huawei.netopen.mobile.sdk.service.user.pojo.LogoutResult
import com.huawei.netopen.mobile.sdk.service.user.pojo.ONTRegisterStatus
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayParam
import com.huawei.netopen.mobile.sdk.service.user.pojo.ReplaceGatewayResult
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayParam
import com.huawei.netopen.mobile.sdk.service.user.pojo.SimpleBindGatewayResult
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserBindedGateway

import java.net.Inet4Address
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex

import my.com.pelnemex.huaweince.nce.data.ConnectedDevice
import my.com.pelnemex.huaweince.nce.data.NCEGatewayInfo
import my.com.pelnemex.huaweince.nce.data.NCEResponse
import my.com.pelnemex.huaweince.nce.data.NCESearchedUserGateway
import my.com.pelnemex.huaweince.nce.data.ParentalControlTemplate

/**
 * Wrapper for NCE sdk
 */
object NCEWrapper {
    internal val TAG = NCEWrapper::class.java.simpleName

    var wasInit = false

    /**
     * Called when a 403 cannot be recovered. While it is null, the timeout is only recorded in
     * isSessionTimeout, and setSessionTimeoutHandler delivers it once a handler is set.
     */
    internal var sessionTimeoutHandler: ISessionTimeoutHandler? = null
    /**
     * Re-entry guard for the 403 handler: while true, further 403 messages are logged and dropped.
     * It is cleared in the handler's finally block, after a successful reload, or in
     * setSessionTimeoutHandler.
     */
    var isHandling403 = false
    /**
     * Set when a 403 session check fails. It stays true until setSessionTimeoutHandler consumes it
     * or a later 403 check succeeds, so a timeout that arrives before any handler is set is not
     * lost.
     */
    var isSessionTimeout = false
    /**
     * Written only by setDebugMode, which changes the SDK Logger at the same time.
     */
    var isDebug: Boolean = false
    /**
     * Gateway id that saveGatewayList uses to load connected devices and device types.
     * reloadGatewayList sets it from the gateway list. getParentalControlTemplateDetail and
     * removeParentalControlTemplate overwrite it with the devId they are given.
     */
    var curGatewayDevId: String? = null

    @Deprecated("Huawei no longer provide login info anymore")
    var loginInfo: LoginInfo? = null
    /**
     * Replaced with a new list rather than changed in place, by saveGatewayList and
     * initWithAuthCode, so callers holding the old reference keep a stable snapshot.
     */
    var gatewayInfoList: MutableList<NCEGatewayInfo> = mutableListOf()
    /**
     * Parental-control templates cached per gateway devId. In this file only
     * getParentalControlTemplateDetail reads it, and no method here writes it.
     */
    val attachParentControlTemplateMap = mutableMapOf<String, MutableList<AttachParentControlTemplate>>()

    /**
     * Account name from the last successful login; failed logins leave it unchanged.
     * registerErrorMessageHandle also writes it to the log when a session check fails.
     */
    var user: String ?= null
    /**
     * Password from the last successful login; failed logins leave it unchanged.
     */
    var pwd: String ?= null

    /**
     * Local login flag. It is set by login, cleared by logout and by the start of 403 handling,
     * and set again when a 403 session check succeeds. It is never compared with the SDK's own
     * state.
     */
    var logined: Boolean = false

    /**
     * Asks the SDK whether a session is active. Unlike most wrappers here, success mirrors
     * result.isSuccess, so a handled call can still report false.
     */
    suspend fun isLogined(): NCEResponse<IsLoginedResult> {
        return suspendCoroutine { continuation ->
            val callback = object : Callback<IsLoginedResult> {
                override fun handle(result: IsLoginedResult) {
                    continuation.resume(NCEResponse(result.isSuccess, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            AppLog.d(TAG, "isLogined: calling")
            HwNetopenMobileSDK.isLogined(callback)
        }
    }

    /**
     * Initialises the SDK against the given server and port with English locale. What the returned
     * HwAuthResult holds depends on InitCallback, which also receives host and port.
     */
    suspend fun init(appContext: Context, host: String, port: Int): NCEResponse<HwAuthResult> {
        return suspendCoroutine { continuation ->
            val callback = InitCallback(host, port, continuation)

            try {
                val param = HwAuthInitParam()
                param.setNetopenServer(host)
                param.setPort(port)
                param.setLocale(Locale.ENGLISH)
                param.setCtx(appContext)
                HwNetopenMobileSDK.initWithHwAuth(param, callback)
            } catch (e: Exception) {
                AppLog.e(TAG, "init: Exception-cause[${e.cause}] msg[${e.message}]")
                continuation.resume( NCEResponse(
                    false,
                    null,
                    ActionException("Init Exception", e.message, e.cause)
                ))
            }

        }
    }

    /**
     * Returns false only when no session is active. A failed saveGatewayList is logged but still
     * returns true, and the gateway selection then works from whatever list the failed load left
     * behind.
     */
    suspend fun reloadGatewayList(): Boolean {
        val response = isLogined()
        if(!response.success) {
            return false
        }

        val success = saveGatewayList()
        AppLog.d(TAG, "reloadGatewayList: saveGatewayList = $success")
        // The SDK can report a missing id as the literal text "null", so that text is treated like
        // a blank id. The first usable gateway becomes current; with none, curGatewayDevId is
        // cleared. This happens after saveGatewayList has finished.
        gatewayInfoList.firstOrNull { it.info.deviceId != "null" && it.info.deviceId.isNotBlank() }?.let {

            curGatewayDevId = it.info.deviceId
        }?:run {
            curGatewayDevId = null
        }

        return true
    }

    /**
     * Logs in with the account and password. Only on success are the credentials stored and
     * logined set; a failure resumes with the SDK's exception and changes no state.
     */
    suspend fun login(username: String, password: String): NCEResponse<LoginInfo> {
        return suspendCoroutine { continuation ->
            val callback = object : Callback<LoginInfo> {
                override fun handle(result: LoginInfo) {
                    user = username
                    pwd = password
                    logined = true
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    AppLog.e(TAG, "login: failed for [$username]")
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            val hwLoginParam = LoginParam()
            hwLoginParam.setAccount(username)
            hwLoginParam.setPassword(password)
            // A fixed app version string is sent with every login, whatever the app's own version
            // is.
            hwLoginParam.setAppVersion("6.9.4")

            HwNetopenMobileSDK.login(hwLoginParam, callback)

        }
    }

    /**
     * Ends the SDK session. logined is cleared only when the SDK reports success; on failure it
     * keeps its earlier value.
     */
    suspend fun logout(): NCEResponse<LogoutResult> {
        return suspendCoroutine { continuation ->
            val logoutCallback = object : Callback<LogoutResult> {
                override fun handle(result: LogoutResult) {
                    logined = false
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            HwNetopenMobileSDK.logout(logoutCallback)
        }
    }

    /**
     * Initialises the SDK by app authorisation. Cached login info and gateways are cleared first,
     * so data from a previous account is gone even if this call fails. The token handler is built
     * from the profile, and AuthCodeCallback resumes the continuation with the Boolean result.
     */
    suspend fun initWithAuthCode(appContext: Context, nceAppProfile: NceAppProfile): NCEResponse<Boolean> {

        return suspendCoroutine { continuation ->
            AppLog.d(TAG, "initWithAuthCode: username=${nceAppProfile.username}")
            loginInfo = null
            gatewayInfoList = mutableListOf()


            val nceTokenHandler = AuthCodeTokenHandler(nceAppProfile)

            val sLock = Mutex()

            // A new IntRef is made on each call, so no count from an earlier init attempt carries
            // over into AuthCodeCallback.
            val initWithAuthCode = AuthCodeCallback(Ref.IntRef(), continuation)

            val authParam =  AppAuthParam()
            // The server and port are fixed here, not taken from the profile; only the context and
            // user name vary per call.
            authParam.setPort(30110)
            authParam.setNetopenServer("nce.provider.example")
            authParam.setLocale(Locale.ENGLISH)

            authParam.setCtx(appContext)

            // The SDK user name is the profile's service_id, not its username field, which is only
            // logged.
            authParam.setUserName(nceAppProfile.service_id)

            HwNetopenMobileSDK.initWithAppAuth(authParam, nceTokenHandler, initWithAuthCode)

        }
    }

    /**
     * Rebuilds gatewayInfoList from the bound gateways and attaches each gateway's SystemInfo. It
     * then reloads connectedDevices for curGatewayDevId and maps each device to its
     * DeviceTypeInfo. The work runs on Dispatchers.IO, and the result is true only when every
     * stage finished. Any failure returns false immediately and leaves the stages after it undone.
     */
    suspend fun saveGatewayList(): Boolean {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                // The list is emptied before the login check, so any early exit below leaves it
                // empty or partly filled. It is replaced, never changed in place, and built from
                // this call's own gateways, so a load running at the same time cannot mix into it.
                gatewayInfoList = mutableListOf()
                val gateways = mutableListOf<NCEGatewayInfo>()

                if(!isLogined().success) {
                    AppLog.d(TAG, "saveGatewayList: [circuit break ] still not yet login")
                    continuation.resume(false)
                    return@launch
                }

                // If the bound-gateway query fails, the function ends here, so gatewayInfoList
                // stays empty.
                val result = queryUserBindGateway()
                if(!result.success) {
                    AppLog.e(TAG, "saveGatewayList: queryUserBindGateway failed")
                    continuation.resume(false)
                    return@launch
                }

                // This pass only logs each raw gateway; the building happens in the loop below.
                result.data?.forEachIndexed { index, userBindedGateway ->
                    AppLog.d(TAG, "saveGatewayList: queryUserBindGateway[$index]")

                    AppLog.ListAttr(userBindedGateway)
                }


                result.data?.apply {
                    forEach { ubg ->
                        val g = NCEGatewayInfo(ubg)
                        AppLog.d(TAG, "userBindedGateway[$g]")
                        gateways.add(g)
                        // The shared list is republished after every addition. If a later gateway
                        // fails, the ones already processed remain visible.
                        gatewayInfoList = gateways.toMutableList()

                        // Gateways without a real id are kept in the list, but no SystemInfo is
                        // fetched for them, so their systemInfo stays unset.
                        if(g.info.deviceId.isNotBlank() && g.info.deviceId != "null") {
                            val res = getSystemInfo(g.info.deviceId)
                            if(res.success) {
                                res.data?.let { sysInfo ->

                                    AppLog.ListAttr(sysInfo)


                                    val ttlSec = sysInfo.sysDuration

                                    // sysDuration is split into parts for the log only. For 90061
                                    // seconds: 1 second left, 1501 minutes, 1 minute left, 25
                                    // hours, 1 hour left. The log shows "25-1:1:1", meaning total
                                    // hours, then hours within the day, minutes and seconds.
                                    val remainingSec = ttlSec % 60
                                    val ttlMin = ttlSec / 60
                                    val remainingMin = ttlMin % 60
                                    val ttlHours = ttlMin / 60
                                    val remainingHours = ttlHours % 24
                                    AppLog.attr("runningTime", "${ttlHours}-${remainingHours}:${remainingMin}:${remainingSec}")

                                    // Only the SystemInfo is stored on the gateway; the runtime
                                    // parts above are not kept.
                                    g.systemInfo = sysInfo
                                }
                            } else {
                                // A SystemInfo failure on any gateway makes the whole load return
                                // false. Gateways after it are never added.
                                AppLog.e(TAG, "saveGatewayList: fail to get system info: code=${res.error?.errorCode} desc=${res.errorDescription}", res.error)
                                continuation.resume(false)
                                return@launch
                            }
                        }
                    }
                }

                // With no current gateway the load still counts as success. connectedDevices and
                // device types are left as they were before the call.
                // The gateway is read once: a reload running at the same time may clear it meanwhile.
                val devId = curGatewayDevId
                // The elvis branch resumes and returns from the launched coroutine, so the device
                // query runs only with a non-null id.
                val res = queryLanDeviceListEx(devId ?: let {
                    AppLog.w(TAG, "saveGatewayList: curGatewayDevId is null -> still return empty AppConnectedDevice list ")
                    continuation.resume(true)
                    return@launch
                })

                // On failure, connectedDevices keeps its previous value.
                if(!res.success) {
                    AppLog.e(TAG, "saveGatewayList: fail to get connected devices")
                    continuation.resume(false)
                    return@launch
                } else {
                    AppLog.d(TAG, "saveGatewayList: get connected devices done")
                    // Newly fetched devices replace the cache before their types are mapped. For a
                    // moment, readers can see devices with no devType set.
                    connectedDevices = res.data
                }

                val oldManufactureInfo = deviceTypeMap

                // The merge works on a copy, so deviceTypeMap itself is not changed by this loop.
                val manufactureMap = oldManufactureInfo.toMutableMap()

                val macList = mutableListOf<String>()

                connectedDevices?.forEach {
                    // containsKey is true even when a MAC maps to null, so a device stored with a
                    // null type is not queried again.
                    if( !manufactureMap.containsKey(it.devInfo.mac) ) {
                        macList.add(it.devInfo.mac)
                    }
                }

                //create delta of manufacture info
                while(!macList.isEmpty()) {

                    // MACs are sent in batches of at most 50. With 120 unknown MACs, the batches
                    // are 50, 50 and 20; with exactly 100, they are 50 and 50, and the loop ends
                    // when the list is empty.
                    val deviceTypeRes = queryLanDeviceManufacturingInfoList(devId, macList.take(50))

                    // A failed batch stops further lookups but not the load. Devices without type
                    // info stay unmapped, and the function still returns true.
                    if (!deviceTypeRes.success) {
                        AppLog.w(
                            TAG,
                            "saveGatewayList: queryLanDeviceManufacturingInfoList failed [${deviceTypeRes.errorCode}]${deviceTypeRes.errorDescription}",
                            deviceTypeRes.error
                        )
                        break
                    }

                    if( ! deviceTypeRes.data.isNullOrEmpty() ) {

                        deviceTypeRes.data!!.forEach {
                            manufactureMap[it.mac] = it
                        }
                    }

                    // The batch just sent is removed from the front. A batch smaller than 50 must
                    // be the last one, so the loop ends at once.
                    if(macList.size >= 50) {
                        macList.subList(0, 50).clear()
                    } else {
                        macList.clear()
                        break
                    }

                }

                //project [devInfo.mac ] to [ devInfo.deviceType ]
                connectedDevices?.
                    forEach {
                        val macValue = it.devInfo.mac

                        // devType is set only when type info exists. A missing or null entry is
                        // logged and leaves the device's existing devType unchanged.
                        manufactureMap[macValue]?.let { deviceTypeInfo ->
                            it.devType = deviceTypeInfo
                        } ?: run {
                            AppLog.e(TAG, "saveGatewayList: no [$macValue] in manufactureMap")
                        }
                    }


                continuation.resume(true)
                return@launch
            }


        }

    }

    /**
     * Keeps the local flag and the SDK Logger's debug mode in step.
     */
    fun setDebugMode(debug: Boolean) {
        isDebug = debug
        Logger.setToDebug(debug)
    }

    /**
     * Reads only the cached template map; there is no network call. It returns null when the
     * gateway or template name is not cached. As a side effect, the given devId becomes
     * curGatewayDevId.
     */
    fun getParentalControlTemplateDetail(devId: String, templateName: String): AttachParentControlTemplate? {

        curGatewayDevId = devId

        return attachParentControlTemplateMap[devId]?.firstOrNull { it.templateName == templateName}
    }

    /**
     * Sends a template through setParentalControlTemplateImpl and retries only on error code
     * "500", waiting one second between tries. Any other error ends the call with that error. The
     * controller service is fetched once and reused for every attempt.
     */
    suspend fun addParentalControlTemplate(t: ParentalControlTemplate): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->

            GlobalScope.launch {
                val cs = HwNetopenMobileSDK.getService(IControllerService::class.java)

                var retry = 0
                while(true) {

                    // retry is checked before it is increased, so up to four attempts run. The
                    // counter goes 1, 2, 3, 4, and the fifth pass fails with "Add too many
                    // failures".
                    if(retry > 3) {
                        AppLog.d(TAG, "addParentalControlTemplate: add too many times")
                        continuation.resume(NCEResponse(false, null, ActionException("Add too many failures", null)))
                        break
                    } else {
                        retry++
                    }

                    AppLog.d(TAG, "addParentalControlTemplate:[$retry/3] addTemplate $t")

                    val addResponse = setParentalControlTemplateImpl(cs, t)

                    if(addResponse.success) {
                        continuation.resume(NCEResponse(true, null, null))
                        break
                    }

                    AppLog.d(TAG, "addParentalControlTemplate: failed [${addResponse.errorCode}] ${addResponse.errorDescription}")
                    // A null error, or any code other than "500", counts as final and is returned
                    // to the caller without a retry.
                    if(addResponse.error?.errorCode != "500") {
                        continuation.resume(NCEResponse(false, null, addResponse.error))
                        break
                    } else {
                        delay(1000)
                    }

                }

            }

        }
    }

    /**
     * Converts the app-level template into the SDK's AttachParentControlTemplate and saves it for
     * t.devId. The Boolean result comes from SetParentalControlTemplateImplCallback.
     */
    internal suspend fun setParentalControlTemplateImpl(cs: IControllerService, t: ParentalControlTemplate): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->

            val attachTemplate = t.toAttachParentControlTemplate()

            val callback = SetParentalControlTemplateImplCallback(continuation)

            cs.setAttachParentControlTemplate(t.devId, attachTemplate, callback)

        }

    }

    /**
     * Deletes one named template from a gateway on Dispatchers.IO and returns the SDK's response
     * unchanged, after logging success or the error. It also makes devId the current gateway
     * before any network call.
     */
    suspend fun removeParentalControlTemplate(devId: String, tName: String): NCEResponse<Boolean> {

        return suspendCoroutine { continuation ->
            AppLog.d(TAG, "removeParentalControlTemplate: $devId , $tName")


            NCEWrapper.curGatewayDevId = devId

            CoroutineScope(Dispatchers.IO).launch {
                val res = HwNetopenMobileSDK.getService(IControllerService::class.java)
                // If no controller service is available, the call resolves to a failed response
                // instead of staying suspended.
                res?.let { cs ->
                    NCEWrapper.removeParentControlTemplateImpl(cs, devId, tName).let { response ->
                        if (response.success) {
                            AppLog.d(TAG, "removeParentalControlTemplate: template[$tName] removed")
                        } else {

                            AppLog.e(
                                TAG,
                                "removeParentalControlTemplate: failure code[${response.errorCode}] description[${response.errorDescription}]",
                                response.error
                            )
                        }
                        continuation.resume(response)

                    }
                } ?: continuation.resume(NCEResponse(false, null, ActionException("remove template failure", "Connect to controller service failure")))
            }

        }


    }

    /**
     * Single SDK delete call; its Boolean result comes from RemoveParentControlTemplateCallback.
     */
    internal suspend fun removeParentControlTemplateImpl(cs: IControllerService, devId: String, templateName: String): NCEResponse<Boolean> {

        return suspendCoroutine {continuation ->
            AppLog.d(TAG, "removeParentControlTemplateImpl: ")
            val callback = RemoveParentControlTemplateCallback(continuation)
            cs.deleteAttachParentControlTemplate(devId, templateName, callback)
        }

    }

    /**
     * Updates a template by saving the whole new template again. apct is used only to log its MAC
     * count next to the new one. Any failure is wrapped in a new ActionException that carries the
     * code and description.
     */
    suspend fun updateParentalControlTemplate(
        apct: AttachParentControlTemplate,
        template: ParentalControlTemplate
    ): NCEResponse<Boolean> {
        return suspendCoroutine {continuation ->

            GlobalScope.launch {


                val cs = HwNetopenMobileSDK.getService(IControllerService::class.java)

                val oldNameCount = apct.macList.size

                val NewNameCount = template.macList.size

                AppLog.d(TAG, "updateParentalControlTemplate: [gw: ${template.devId}]org[${oldNameCount}] add/del[${NewNameCount}]")

                    // The same save call as adding is used. Unlike addParentalControlTemplate,
                    // there is no retry on "500".
                    setParentalControlTemplateImpl(cs, template).let {
                        if(it.success) {

                            AppLog.d(TAG, "updateParentalControlTemplate: updated")
                            continuation.resume(NCEResponse(true, null, null))
                        } else {
                            AppLog.e(TAG, "updateParentalControlTemplate: fail to add = [${it.errorCode}]: ${it.errorDescription}")
                            continuation.resume(NCEResponse(false, null, ActionException("update template failure [${it.errorCode}]: ${it.errorDescription}", "Fail call setParentControlTemplateImpl")))

                        }

                    }

            }

        }

    }

    /**
     * Attaches one MAC address to a named template on the gateway. The Boolean result comes from
     * AddParentalControlCallback.
     */
    internal suspend fun addParentalControl(cs: IControllerService, devId: String, tName: String, macAddress: String): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val addParentControlTemplateCallback = AddParentalControlCallback(continuation)

            val attachParentControlsParam = AttachParentControl()
            attachParentControlsParam.templateName = tName
            attachParentControlsParam.mac = macAddress

            cs.setAttachParentControl(devId, attachParentControlsParam, addParentControlTemplateCallback)
        }
    }

    /**
     * Detaches one MAC address from a named template, building the same AttachParentControl as
     * addParentalControl. The result comes from RemoveParentalControlCallback.
     */
    internal suspend fun removeParentalControl(cs: IControllerService, devId: String, tName: String, macAddress: String): NCEResponse<Boolean> {

        return suspendCoroutine {continuation ->
            val deleteParentControlTemplateCallback = RemoveParentalControlCallback(continuation)

            val attachParentControlsParam = AttachParentControl()
            attachParentControlsParam.templateName = tName
            attachParentControlsParam.mac = macAddress
            cs.deleteAttachParentControl(devId, attachParentControlsParam, deleteParentControlTemplateCallback)
        }
    }

    /**
     * Runs the template-list work on Dispatchers.IO through
     * AttachParentalControlTemplateListCoroutine. The caller stays suspended until that object
     * resumes the continuation.
     */
    suspend fun getAttachParentalControlTemplateList(devId: String): NCEResponse<List<AttachParentControlTemplate>> {

        return suspendCoroutine { continuation ->

            CoroutineScope(Dispatchers.IO).launch {
                AttachParentalControlTemplateListCoroutine(devId, continuation).run()
            }

        }
    }

    /**
     * Lower-level template list call that takes an already fetched controller service. An empty
     * list from the SDK still counts as success.
     */
    internal suspend fun getAttachParentControlTemplateList(cs: IControllerService, devId: String): NCEResponse<List<AttachParentControlTemplate>> {
        return suspendCoroutine { continuation ->
            val callback = object : Callback<List<AttachParentControlTemplate>> {
                override fun handle(result: List<AttachParentControlTemplate>) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            cs.getAttachParentControlTemplateList(devId, callback)
        }

    }

    /**
     * Fetches one template by name, converting the SDK callback into an NCEResponse.
     */
    private suspend fun getAttachParentControlTemplate(cs: IControllerService, devId: String, templateName: String): NCEResponse<AttachParentControlTemplate> {
        return suspendCoroutine { continuation ->

            val callback = object : Callback<AttachParentControlTemplate> {
                override fun handle(result: AttachParentControlTemplate) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            cs.getAttachParentControlTemplate(devId, templateName, callback)
        }
    }


    /**
     * When cs is null, the SDK's controller service is fetched for this one call.
     */
    @Deprecated("NCE got bug that unable to provide any mac bind to that template", ReplaceWith("getAttachParentControlListEx"))
    suspend fun getAttachParentControlList(cs: IControllerService?, devId: String): NCEResponse<List<AttachParentControl>> {

        return suspendCoroutine { continuation ->
            val getAttachParentControlListCallback = object : Callback<List<AttachParentControl>> {
                override fun handle(result: List<AttachParentControl>) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            (cs?:HwNetopenMobileSDK.getService(IControllerService::class.java))
                .getAttachParentControlList(devId, getAttachParentControlListCallback)

        }

    }

    /**
     * Wraps getAttachParentControlList, logging each entry on success. On failure, it returns a
     * new ActionException that names devId and keeps the original error as its cause.
     */
    suspend fun getAttachParentControlListEx(devId: String): NCEResponse<List<AttachParentControl>> {

        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {


                getAttachParentControlList(null, devId) .let {

                    if(it.success) {
                        AppLog.attr("simulate attachParentControl list")

                        it.data!!.forEachIndexed { index, attachParentControl ->

                            AppLog.attrS("  [$index]")
                            AppLog.ListAttr(attachParentControl)
                        }
                        continuation.resume(it)
                    } else {

                        AppLog.e(TAG, "Unable to get device from [$devId]: ${it.errorDescription}:")
                        continuation.resume(NCEResponse(false ,null,
                            ActionException("[$devId] not exist", it.errorDescription, it.error)
                        ))
                    }

                }

            }

        }

    }

    /**
     * Requests full details for several template names in one SDK call; the order and contents of
     * the result are as the SDK returns them.
     */
    internal suspend fun getParentControlTemplateDetailList(cs: IControllerService, devId: String, templateList: List<String>): NCEResponse<List<AttachParentControlTemplate>> {
        return suspendCoroutine {continuation ->

            val callback = object : Callback<List<AttachParentControlTemplate>> {
                override fun handle(result: List<AttachParentControlTemplate>) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            cs.getParentControlTemplateDetailList(devId, templateList, callback)
        }

    }


    /**
     * Searches only the cached connectedDevices with an exact, case-sensitive MAC match. It
     * returns null when there is no cache or no match.
     */
    fun getConnectedDevice(mac: String) : ConnectedDevice? {
        return connectedDevices?.firstOrNull {d -> d.devInfo.mac == mac}
    }

    /**
     * The user service is fetched on the calling thread. The search and the resume are left to
     * searchGatewayCoroutine on Dispatchers.Default.
     */
    suspend fun searchGateway(): NCEResponse<List<NCESearchedUserGateway>> {

        return suspendCoroutine { continuation ->

            val service = HwNetopenMobileSDK.getService(IUserService::class.java)

            GlobalScope.launch(Dispatchers.Default) {

                searchGatewayCoroutine(service, continuation)
            }
        }
    }

    /**
     * Runs the raw gateway search and wraps each SearchedUserGateway in an NCESearchedUserGateway,
     * keeping the SDK's order.
     */
    internal suspend fun searchGatewayImpl(us: IUserService): NCEResponse<List<NCESearchedUserGateway>>{
        return suspendCoroutine { continuation ->
            val callback = object : Callback<List<SearchedUserGateway>> {
                override fun handle(result: List<SearchedUserGateway>) {
                    continuation.resume(NCEResponse(true, result.map { NCESearchedUserGateway(it) }, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            us.searchGateway(callback)
        }
    }

    /**
     * Resolves with whatever NCESearchedUserGateway ONTRegisterStatusCallback resumes with,
     * starting from gw. This function has no failure branch of its own.
     */
    internal suspend fun getONTRegisterStatusImpl(us: IUserService, devId: String, gw: NCESearchedUserGateway): NCESearchedUserGateway {
        return suspendCoroutine {continuation ->
            AppLog.d(TAG, "getONTRegisterStatusImpl: call")

            val callback = ONTRegisterStatusCallback(gw, continuation)
            us.getONTRegisterStatus(devId, callback)
        }
    }
    /**
     * Same pattern as getONTRegisterStatusImpl, using FamilyRegisterInfoCallback for the cloud
     * registration query.
     */
    internal suspend fun getFamilyRegisterInfoOnCloudImpl(us: IUserService, devId: String, gw: NCESearchedUserGateway): NCESearchedUserGateway {
        return suspendCoroutine { continuation ->
            AppLog.d(TAG, "getFamilyRegisterInfoOnCloud: call")
            val callback = FamilyRegisterInfoCallback(gw, continuation)
            us.getFamilyRegisterInfoOnCloud(devId, callback)
        }
    }

    /**
     * Fetches a gateway's SystemInfo. saveGatewayList uses it for every gateway with a real id.
     */
    suspend fun getSystemInfo(devId: String): NCEResponse<SystemInfo> {
        return suspendCoroutine { continuation ->
            AppLog.d(TAG, "getSystemInfo($devId): start:")

            val getSystemCallback = object : Callback<SystemInfo> {
                override fun handle(result: SystemInfo) {
                    AppLog.d(TAG, "getSystemInfo($devId): done")
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    AppLog.e(TAG, "getSystemInfo($devId): failed")
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            HwNetopenMobileSDK.getService(IControllerService::class.java).getSystemInfo(devId, getSystemCallback)
        }
    }

    /**
     * Binds a searched gateway using its admin credentials, MAC and nickname. sgw is not read;
     * only devMac identifies the gateway here.
     */
    suspend fun bindGateway(sgw: SearchedUserGateway, devMac: String, adminAccount: String, adminPwd: String, gw_nickname: String): NCEResponse<BindGatewayResult> {
        return suspendCoroutine { continuation ->
            val bindGatewayCallback = object : Callback<BindGatewayResult> {
                override fun handle(result: BindGatewayResult) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            val bindGatewayParam = BindGatewayParam()
            bindGatewayParam.gatewayAdminAccount = adminAccount
            bindGatewayParam.gatewayAdminPassword = adminPwd
            bindGatewayParam.deviceMac = devMac
            bindGatewayParam.gatewayNickName = gw_nickname

            val userService = HwNetopenMobileSDK.getService(IUserService::class.java)
            userService.bindGateway(bindGatewayParam, bindGatewayCallback)
        }

    }

    /**
     * Binds a gateway by admin credentials and MAC only, with no nickname.
     */
    suspend fun simpleBindGateway(adminAccount: String, adminPwd: String, mac: String): NCEResponse<SimpleBindGatewayResult> {

        return suspendCoroutine { continuation ->

            val simpleBindGatewayCallback = object : Callback<SimpleBindGatewayResult> {
                override fun handle(result: SimpleBindGatewayResult) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            val service = HwNetopenMobileSDK.getService(IUserService::class.java)

            val bindGatewayParam = SimpleBindGatewayParam().apply {
                gatewayAdminAccount = adminAccount
                gatewayAdminPassword = adminPwd
                deviceMac = mac
            }

            service.simpleBindGateway(bindGatewayParam, simpleBindGatewayCallback)

        }

    }

    /**
     * Unbinds the gateway with this id from the current user. Cached lists here are not updated.
     */
    suspend fun unbindGateway(devId: String): NCEResponse<UnbindGatewayResult> {
        return suspendCoroutine { continuation ->

            val callback = object : Callback<UnbindGatewayResult> {
                override fun handle(result: UnbindGatewayResult) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            val userService = HwNetopenMobileSDK.getService(IUserService::class.java)
            userService.unbindGateway(devId, callback)

        }
    }

    /**
     * Replaces the gateway devId with the one at newGatewayMac, using admin credentials for the
     * new gateway.
     */
    suspend fun replaceGateway(devId: String, adminAccount: String, adminPassword: String, newGatewayMac: String): NCEResponse<ReplaceGatewayResult> {
        return suspendCoroutine {continuation ->

            val replaceGatewayCallback = object : Callback<ReplaceGatewayResult> {
                override fun handle(result: ReplaceGatewayResult) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            val param = ReplaceGatewayParam().apply {
                gatewayAdminAccount = adminAccount
                gatewayAdminPassword = adminPassword
                deviceMac = newGatewayMac
            }

            val userService = HwNetopenMobileSDK.getService(IUserService::class.java)

            userService.replaceGateway(devId, param, replaceGatewayCallback)

        }
    }

    suspend fun queryUserBindGateway(): NCEResponse<List<UserBindedGateway>> {
        return suspendCoroutine { continuation ->

            // counts callback invocations so that the continuation is resumed only once
            var success = 0


            val queryUserBindGatewayCallback = object : Callback<List<UserBindedGateway>> {
                override fun handle(result: List<UserBindedGateway>) {
                    // Resuming the same continuation twice throws IllegalStateException. So every
                    // callback after the first, whether handle or exception, is ignored.
                    if (success++ == 0) {
                        continuation.resume(NCEResponse(true, result, null))
                    }
                }

                override fun exception(exception: ActionException?) {
                    if (success++ == 0) {
                        continuation.resume(NCEResponse(false, null, exception))
                    }
                }
            }


            val service = HwNetopenMobileSDK.getService(IUserService::class.java)
            service.queryUserBindGateway(queryUserBindGatewayCallback)


        }
    }

    /**
     * Sets the gateway's nickname on the user service. The result comes from
     * RenameGatewayAliasCallback.
     */
    suspend fun renameGatewayAlias(devId: String, nickname: String) : NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->

            val renameGatewayAliasCallback = RenameGatewayAliasCallback(continuation)

            HwNetopenMobileSDK.getService(IUserService::class.java)
                .setGatewayNickname(devId, nickname, renameGatewayAliasCallback)

        }

    }

    /**
     * Fetches the gateway's blocked devices and wraps each LanDevice as a ConnectedDevice. The
     * connectedDevices cache is not touched.
     */
    suspend fun getBlackList(dev: String): NCEResponse<List<ConnectedDevice>> {

        return suspendCoroutine { continuation ->

            val getBlackListCallback = object : Callback<List<LanDevice>> {
                override fun handle(result: List<LanDevice>) {
                    AppLog.d(TAG, "getBlackList($dev): [${result.size}]")
                    continuation.resume(NCEResponse(true, result.map { ConnectedDevice(it) }, null))
                }

                override fun exception(exception: ActionException?) {
                    AppLog.e(TAG, "getBlackList($dev): failed")
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            HwNetopenMobileSDK.getService(IControllerService::class.java).getLanDeviceBlackList(dev, getBlackListCallback)

        }
    }

    /**
     * Adds devices to the blacklist one at a time, in order, and keeps going after failures. With
     * three devices where the second and third fail, the result is the third one's failure; with
     * no failures, or an empty list, it is success.
     */
    suspend fun addDeviceToBlackListBatch(devId: String, connDevList: List<ConnectedDevice>): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->

            GlobalScope.launch {
                var failure: NCEResponse<Boolean>? = null

                connDevList.forEach { cDev ->
                    val res = addDeviceToBlackList(devId, cDev.devInfo)
                    if (res.success) {
                        AppLog.d(TAG, "addDeviceToBlackListBatch: ${cDev.devInfo.mac} added")
                    } else {
                        AppLog.d(TAG, "addDeviceToBlackListBatch: FAILED:[${res.errorCode}]: ${res.errorDescription}", res.error)
                        failure = res
                    }
                }

                continuation.resume(failure ?: NCEResponse(true, null, null))
            }

        }
    }

    /**
     * Blocks one LanDevice; the result comes from AddDeviceToBlackListCallback.
     */
    internal suspend fun addDeviceToBlackList(devId: String, lanDevice: LanDevice): NCEResponse<Boolean> {

        return suspendCoroutine { continuation ->
            val callback = AddDeviceToBlackListCallback(continuation)

            HwNetopenMobileSDK.getService(IControllerService::class.java).addLanDeviceToBlackList(
                devId,
                lanDevice,
                callback
            )

        }
    }

    /**
     * Unblocks one LanDevice; the result comes from DeleteDeviceFromBlackListCallback.
     */
    suspend fun deleteDeviceFromBlackList(devId: String, lanDevice: LanDevice): NCEResponse<Boolean> {

        return suspendCoroutine { continuation ->

            val deviceCallback = DeleteDeviceFromBlackListCallback(continuation)

            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .deleteLanDeviceFromBlackList(devId, lanDevice, deviceCallback)

        }

    }

    /**
     * Sends the whole list in one SDK call. isAdd chooses between adding to and removing from the
     * blacklist.
     */
    suspend fun setDevicesToBlackListBatch(devId: String, lanDevicesList: List<LanDevice>, isAdd: Boolean):NCEResponse<Boolean> {

        return suspendCoroutine { continuation ->
            val devicesCallback = SetDevicesToBlackListBatchCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java).setLanDeviceToBlackList(devId,
                lanDevicesList, isAdd, devicesCallback)

        }

    }

    /**
     * Loads a gateway's devices and attaches type info using the same 50-MAC batching as
     * saveGatewayList. It then marks every device TRUST and LINKED and replaces the
     * connectedDevices cache. A failed or empty query returns the raw response and leaves the
     * cache as it was.
     */
    suspend fun getConnectedDevices(devId: String): NCEResponse<List<ConnectedDevice>> {
        return suspendCoroutine { continuation ->

            GlobalScope.launch(Dispatchers.IO) {

                val res = NCEWrapper.queryLanDeviceListEx(devId)

                // A success with null data is returned as is, so callers can get success with no
                // list.
                if(!res.success || res.data ==null) {
                    continuation.resume(res)
                } else {

                    val oldManufactureInfo = deviceTypeMap

                    // As in saveGatewayList, the merged type map is a local copy; MACs already in
                    // deviceTypeMap, even with null values, are not queried again.
                    val manufactureMap: MutableMap<String, DeviceTypeInfo?>  = oldManufactureInfo.toMutableMap()

                    val macList = mutableListOf<String>()

                    res.data!!.forEach {
                        if( ! manufactureMap.containsKey(it.devInfo.mac) ) {
                            macList.add(it.devInfo.mac)
                        }
                    }

                    while(!macList.isEmpty()) {

                        // Batch of up to 50 MACs. A failed batch stops the lookups but still
                        // returns success with the devices loaded so far.
                        val deviceTypeRes = NCEWrapper.queryLanDeviceManufacturingInfoList(devId, macList.take(50))

                        if (!deviceTypeRes.success) {
                            AppLog.w(
                                TAG,
                                "getConnectedDevices: queryLanDeviceManufacturingInfoList failed [${deviceTypeRes.errorCode}]${deviceTypeRes.errorDescription}",
                                deviceTypeRes.error
                            )
                            break
                        }

                        deviceTypeRes.data?.forEach {
                            manufactureMap[it.mac] = it
                        }
                        if(macList.size >= 50) {
                            macList.subList(0, 50).clear()
                        } else {
                            macList.clear()
                            break
                        }

                    }

                    //project [devInfo.mac ] to [ devInfo.deviceType ]
                    res.data?.
                    forEach { device ->

                        val macValue = device.devInfo.mac

                        // A device with no type info keeps its current devType; only a warning is
                        // logged.
                        manufactureMap[macValue]?.let { deviceTypeInfo ->
                            AppLog.d(TAG, "devInfo.deviceType = ${deviceTypeInfo.deviceType} ")

                            device.devType = deviceTypeInfo
                        }?: run {
                            AppLog.w(TAG, "mapping Manufacture Info :unable to get [$macValue]")
                        }


                        // Every returned device gets the same trust and block status, whatever was
                        // stored before.
                        device.trust = ConnectedDevice.TRUST
                        device.block = ConnectedDevice.LINKED
                    }
                    // Replaces the shared cache that getConnectedDevice and getDevicesByMacList
                    // read.
                    connectedDevices = res.data
                    continuation.resume(NCEResponse(true, res.data!!, null))

                }
            }


        }
    }

    /**
     * Renames a connected device by sending a LanDevice that carries only its MAC and new name.
     */
    suspend fun renameConnectedDevice(gwDevId: String, mac: String, name: String): NCEResponse<Boolean> {
        return suspendCoroutine {continuation ->

            val renameCallback = RenameConnectedDeviceCallback(continuation)

            val service = HwNetopenMobileSDK.getService(IControllerService::class.java)
            val device = LanDevice().apply {
                this.mac = mac
                this.name = name

            }

            service.renameLanDevice(gwDevId, device, renameCallback)

        }
    }

    /**
     * Fetches traffic for the given MACs, returned as a map keyed by MAC string.
     */
    suspend fun getDeviceTraffic(devId: String, macList: List<String>): NCEResponse<Map<String, LanDeviceTraffic>> {
        return suspendCoroutine { continuation ->
            val deviceTrafficCallback = object : Callback<Map<String, LanDeviceTraffic>> {
                override fun handle(result: Map<String, LanDeviceTraffic>) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            val service = HwNetopenMobileSDK.getService(IControllerService::class.java)
            service.getDeviceTraffic(devId, macList, deviceTrafficCallback)
        }
    }

    /**
     * Reads the bandwidth limit of one LAN device.
     */
    suspend fun getLanDeviceBandWidthLimit(devId: String, lanDevice: LanDevice): NCEResponse<LanDeviceBandWidth> {
        return suspendCoroutine { continuation ->
            val deviceBandWidthCallback = object : Callback<LanDeviceBandWidth> {
                override fun handle(result: LanDeviceBandWidth) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            val service = HwNetopenMobileSDK.getService(IControllerService::class.java)
            service.getLanDeviceBandWidthLimit(devId, lanDevice, deviceBandWidthCallback)
        }
    }

    /**
     * Sets upstream and downstream limits for one MAC. The values are sent as given, with no range
     * check here.
     */
    suspend fun setLanDeviceBandWidthLimit(devId: String, mac: String, usBandwidth: Int, dsBandwidth: Int): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val deviceBandWidthCallback = SetLanDeviceBandWidthLimitCallback(continuation)

            val service = HwNetopenMobileSDK.getService(IControllerService::class.java)

            val bandWidthLimit = LanDeviceBandWidth().apply {
                this.mac = mac
                this.usBandwidth = usBandwidth
                this.dsBandwidth = dsBandwidth

            }
            service.setLanDeviceBandWidthLimit(devId, bandWidthLimit, deviceBandWidthCallback)
        }
    }

    /**
     * Raw device list query that maps each LanDevice to a ConnectedDevice. It updates no cache;
     * its callers do that.
     */
    suspend fun queryLanDeviceListEx(devId: String): NCEResponse<List<ConnectedDevice>> {
        return suspendCoroutine { continuation->

            val callback = object : Callback<List<LanDevice>> {
                override fun handle(result: List<LanDevice>) {
                    continuation.resume(NCEResponse(true, result.map { ConnectedDevice(it) }, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            HwNetopenMobileSDK.getService(IControllerService::class.java).queryLanDeviceListEx(devId, callback)

        }
    }

    /**
     * Returns the type info for the MACs given. Callers keep each request to 50 MACs.
     */
    internal suspend fun queryLanDeviceManufacturingInfoList(devId: String, macList: List<String>): NCEResponse<List<DeviceTypeInfo>> {
        return suspendCoroutine { continuation ->
            val callback = object : Callback<List<DeviceTypeInfo>> {
                override fun handle(result: List<DeviceTypeInfo>) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .queryLanDeviceManufacturingInfoList(devId, macList, callback)

        }
    }

    /**
     * Filters the cache to the given MACs and returns a new mutable list in cache order. It is
     * empty when the cache is null or nothing matches; duplicate MACs in the argument add nothing
     * extra.
     */
    fun getDevicesByMacList(macList: List<String>): MutableList<ConnectedDevice> {
        return connectedDevices?.filter {
            macList.contains(it.devInfo.mac)
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Registers one global SDK error listener. Every error is logged, and only code "403" gets
     * further handling: mark logged out, check the session, then reload gateways or report a
     * timeout.
     */
    internal fun registerErrorMessageHandle() {

        AppLog.d(TAG, "registerErrorMessageHandle: called")

        val iMessageService = HwNetopenMobileSDK.getService(IMessageService::class.java)
        iMessageService.registerErrorMessageHandle {

            AppLog.e(
                    TAG,
                    "registerErrorMessageHandle: [${it.errorCode}] ${it.errorMessage}"
            )

            if (it.errorCode == "403") {
                if (!isHandling403) {
                    isHandling403 = true
                    logined = false
                    // runBlocking makes the SDK's error callback thread wait until the session
                    // check, and any gateway reload, has finished.
                    runBlocking {
                        val result = isLogined()

                        if(!result.success) {

                            AppLog.e(
                                TAG,
                                "Session timeout but failed : code=${result.errorCode} desc=${result.errorDescription} , user=${NCEWrapper.user}"
                            )

                            // The flag is set before the handler is called. If no handler is
                            // registered, it stays set so that setSessionTimeoutHandler can
                            // deliver the timeout later.
                            isSessionTimeout = true
                            try {
                                sessionTimeoutHandler?.let { handler ->
                                    handler.onSessionTimeout()
                                } ?: run {
                                    AppLog.i(TAG, "Warm: there's no timeout callbackRegister")
                                }
                            } finally {
                                // The finally block clears the guard even if onSessionTimeout
                                // throws, so later 403s are not dropped for good.
                                isHandling403 = false
                            }

                        } else {
                            isSessionTimeout = false
                            logined = true
                            AppLog.i(TAG, "Login = ${result.success}")
                            AppLog.ListAttr("IsLoginedResult", result.data)

                            // After a successful check, the gateway list and current gateway are
                            // rebuilt before the guard is cleared. Any 403 that arrives during the
                            // reload is dropped.
                            reloadGatewayList()
                            isHandling403 = false

                        }

                    }
                } else {
                    AppLog.i(
                        TAG,
                        "registerErrorMessageHandle: 403 still in handing  -> drop this message"
                    )
                }
            }
        }
    }

    /**
     * Stores the handler. If a timeout was recorded with no handler in place, it is cleared and
     * delivered once on Dispatchers.IO, and the 403 guard is released afterwards.
     */
    suspend fun setSessionTimeoutHandler(timeoutHandler: ISessionTimeoutHandler) {
        this.sessionTimeoutHandler = timeoutHandler
        if(isSessionTimeout) {
            isSessionTimeout = false
            withContext(Dispatchers.IO) {
                AppLog.d(TAG, "setSessionTimeoutHandler: handle pending session timeout")
                try {
                    sessionTimeoutHandler?.onSessionTimeout()
                } finally {
                    isHandling403 = false
                }
            }
        }
    }

    /**
     * Last loaded device list for the current gateway. It is replaced by saveGatewayList and
     * getConnectedDevices, and read by getConnectedDevice and getDevicesByMacList.
     */
    var connectedDevices: List<ConnectedDevice> ?= null

    /**
     * Holds searched gateways for other code; no method here reads or writes it.
     */
    var nceSearchedUserGatewayList: List<NCESearchedUserGateway> = emptyList()
    /**
     * MAC to type info. The loaders here copy it and do not write back to it; a key with a null
     * value still counts as known.
     */
    var deviceTypeMap = mutableMapOf<String, DeviceTypeInfo?>()

    /**
     * Reads the Wi-Fi settings of one SSID index on the gateway.
     */
    suspend fun getWifiInfo(devId: String, ssidIndex: Int): NCEResponse<WifiInfo> {
        return suspendCoroutine {continuation ->

            val callback = object : Callback<WifiInfo> {
                override fun handle(result: WifiInfo) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            HwNetopenMobileSDK.getService(IControllerService::class.java)
                    .getWifiInfo(devId, ssidIndex, callback)

        }
    }

    /**
     * Writes one SSID's settings; the result comes from SetWifiInfoCallback.
     */
    suspend fun setWifiInfo(devId: String, ssidIndex: Int, wifiInfo: WifiInfo): NCEResponse<Boolean> {
        return suspendCoroutine {continuation ->
            val callback = SetWifiInfoCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .setWifiInfo(devId, ssidIndex, wifiInfo, callback)

        }
    }

    /**
     * Writes several SSID settings in one call and returns the SDK's per-list result object.
     */
    suspend fun setWifiInfoList(devId: String, wifiInfoList: List<WifiInfo>): NCEResponse<SetWifiInfoListResult> {
        return suspendCoroutine { continuation ->

            val callback = object : Callback<SetWifiInfoListResult> {
                override fun handle(result: SetWifiInfoListResult) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            HwNetopenMobileSDK.getService(IControllerService::class.java)
                    .setWifiInfoList(devId, wifiInfoList, callback)

        }
    }

    /**
     * Reads the gateway's Wi-Fi schedule.
     */
    suspend fun getWifiTimer(devId: String): NCEResponse<WifiTimer> {
        return suspendCoroutine {continuation ->

            val callback = object : Callback<WifiTimer> {
                override fun handle(result: WifiTimer) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            HwNetopenMobileSDK.getService(IControllerService::class.java)
                    .getWifiTimer(devId, callback)

        }
    }

    /**
     * Writes the Wi-Fi schedule; the result comes from SetWifiTimerCallback.
     */
    suspend fun setWifiTimer(devId: String, wifiTimer: WifiTimer): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = SetWifiTimerCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .setWifiTimer(devId, wifiTimer, callback)
        }
    }

    /**
     * Turns on one SSID index; the result comes from EnableWifiCallback.
     */
    suspend fun enableWifi(devId: String, ssidIndex: Int): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = EnableWifiCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .enableWifi(devId, ssidIndex, callback)
        }
    }

    /**
     * Turns off one SSID index; the result comes from DisableWifiCallback.
     */
    suspend fun disableWifi(devId: String, ssidIndex: Int): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = DisableWifiCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .disableWifi(devId, ssidIndex, callback)
        }
    }

    /**
     * Reads whether one SSID index is hidden.
     */
    suspend fun getWifiHideStatus(devId: String, ssidIndex: Int): NCEResponse<WifiHideInfo> {
        return suspendCoroutine {continuation ->
            val callback = object : Callback<WifiHideInfo> {
                override fun handle(result: WifiHideInfo) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .getWifiHideStatus(devId, ssidIndex, callback)
        }
    }

    /**
     * Writes the hidden state given in wifiHideInfo.
     */
    suspend fun setWifiHideStatus(devId: String, wifiHideInfo: WifiHideInfo): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = SetWifiHideStatusCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .setWifiHideStatus(devId, wifiHideInfo, callback)
        }
    }

    /**
     * Reads all Wi-Fi settings in one call, including the timers, SSID list and radio switches.
     */
    suspend fun getWiFiInfoAll(devId: String): NCEResponse<WiFiInfoAll> {
        return suspendCoroutine { continuation ->
            val callback = object : Callback<WiFiInfoAll> {
                override fun handle(result: WiFiInfoAll) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .getWiFiInfoAll(devId, callback)
        }
    }

    /**
     * Switches one radio by radioType. The accepted radioType strings are whatever the SDK
     * defines.
     */
    suspend fun setWifiHardwareSwitch(devId: String, radioType: String, enableState: Boolean):NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = SetWifiHardwareSwitchCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java).setWifiHardwareSwitch(devId, radioType, enableState, callback)
        }
    }

    /**
     * Builds one multi-line debug log. A null argument still logs the three header lines, showing
     * null values, and skips the timer and SSID sections.
     */
    fun debugPrint_WifiInfoAll(wifiInfoAll: WiFiInfoAll?) {
        val sb = StringBuilder("debugPrint_WifiInfoAll\n")
        sb.append("\tisSetDualbandCombine = ${wifiInfoAll?.isSetDualbandCombine}\n")
        sb.append("\t2.4G HardwareSwitch = ${wifiInfoAll?.get2P4GHardwareSwitch}\n")
        sb.append("\t5G HardwareSwitch = ${wifiInfoAll?.get5GHardwareSwitch}\n")

      wifiInfoAll?.wifiTimerList?.let {
        it.forEachIndexed { index, timer ->
            sb.append("\t[$index]Timer.isEnable = ${timer.isEnabled}\n")
            sb.append("\t[$index]Timer.period = ${timer.startTime} - ${timer.endTime}\n")
        }
      }
        wifiInfoAll?.wifiInfoList?.let {
            it.forEach {
                // isHidden is shown as the inverse of isSsidAdvertisementEnabled.
                sb.append("\t${it.ssid}: ssidIdx[${it.ssidIndex}] radioType:${it.radioType}  isEnable:${it.isEnable} channel:${it.channel} dualbandCombine:${it.dualbandCombine} isHidden=${!it.isSsidAdvertisementEnabled} isServiceEnabled=${it.isServiceEnable}\n ")

            }
        }

        AppLog.d(TAG, sb.toString())

    }

    /**
     * Logs guest Wi-Fi fields in one line block; null input logs nothing.
     */
    fun debugPrint_GuestWifiInfo(guestWifiInfo: GuestWifiInfo?) {

        guestWifiInfo?.let {
            AppLog.d(TAG, "\n" +
                    "debugPrint_GuestWifiInfo:\n" +
                    "\t RadioType  : ${it.radioType}\n" +
                    "\t SsidIndex  : ${it.ssidIndex}\n" +
                    "\t Ssid       : ${it.ssid}\n" +
                    "\t SsidIndex5G: ${it.ssidIndex5G}\n" +
                    "\t isEnabled: : ${it.isEnabled}\n")
        }
    }

    /**
     * Lists the devices reported by the gateway's OKC query.
     */
    suspend fun getOKCList(devId: String): NCEResponse<List<OKCDevInfo>> {
        return suspendCoroutine { continuation ->
            val callback = object : Callback<List<OKCDevInfo>> {
                override fun handle(result: List<OKCDevInfo>) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            HwNetopenMobileSDK.getService(IControllerService::class.java).getOKCList(devId, callback)
        }

    }

    /**
     * Adds entries to the OKC white list; the result comes from AddOkcWhiteListCallback.
     */
    suspend fun addOKCWhiteList(devId: String, whiteList: List<OKCWhiteInfo>): NCEResponse<Boolean> {
        return suspendCoroutine { continuation -> 
            val callback = AddOkcWhiteListCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java).addOKCWhiteList(devId, whiteList, callback)
        }
    }

    /**
     * Writes the OKC white list through SetOKCWhiteListCallback.
     */
    suspend fun setOKCWhiteList(devId: String, whiteList: List<OKCWhiteInfo>): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = SetOKCWhiteListCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java).setOKCWhiteList(devId, whiteList, callback)
        }
    }

    /**
     * Reads the current OKC white list.
     */
    suspend fun getOKCWhiteList(devId: String): NCEResponse<List<OKCWhiteInfo>> {
        return suspendCoroutine { continuation ->
            val callback = object : Callback<List<OKCWhiteInfo>> {
                override fun handle(result: List<OKCWhiteInfo>) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            HwNetopenMobileSDK.getService(IControllerService::class.java).getOKCWhiteList(devId, callback)
        }
    }

    /**
     * The MAC list is converted to an array, because the SDK method takes an array.
     */
    suspend fun deleteOKCList(devId: String, macList: List<String>): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = DeleteOkcListCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java).deleteOKCList(devId, macList.toTypedArray(), callback)
        }
    }

    /**
     * Turns off WPS on one SSID index.
     */
    suspend fun disableWifiWps(devId: String, ssidIndex: Int): NCEResponse<Boolean> {
        return suspendCoroutine { continuation ->
            val callback = DisableWifiWpsCallback(continuation)
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                    .disableWifiWps(devId, ssidIndex, callback)
        }
    }

    /**
     * Reads the WPS state of one SSID index.
     */
    suspend fun getWifiWpsStatus(devId: String, ssidIndex: Int): NCEResponse<WifiWpsStateResult> {
        return suspendCoroutine {continuation ->

            val callback = object : Callback<WifiWpsStateResult> {
                override fun handle(result: WifiWpsStateResult) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            HwNetopenMobileSDK.getService(IControllerService::class.java)
                    .getWifiWpsStatus(devId, ssidIndex, callback)

        }
    }

    /**
     * Reads guest Wi-Fi using the SDK's default form with no SSID index.
     */
    suspend fun getGuestWifiInfo(devId: String): NCEResponse<GuestWifiInfo> {
        return suspendCoroutine { continuation ->
            val callback = object : Callback<GuestWifiInfo> {
                override fun handle(result: GuestWifiInfo) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                    .getGuestWifiInfo(devId, callback)
        }
    }

    /**
     * Reads guest Wi-Fi for a given SSID index by passing a GetGuestWifiInfoParam.
     */
    suspend fun getGuestWifiInfoEx(devId: String, ssidIndex: Int): NCEResponse<GuestWifiInfo> {
        return suspendCoroutine { continuation ->

            val getGuestWifiInfoExCallback = object : Callback<GuestWifiInfo> {
                override fun handle(result: GuestWifiInfo) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            val service = HwNetopenMobileSDK.getService(IControllerService::class.java)

            val getGuestWifiInfoParam = GetGuestWifiInfoParam().apply {
                this.ssidIndex = ssidIndex
            }
            service.getGuestWifiInfo(devId, getGuestWifiInfoParam, getGuestWifiInfoExCallback)

        }
    }

    /**
     * Writes guest Wi-Fi settings and returns the SDK's result object.
     */
    suspend fun setGuestWifiInfo(devId: String, guestWifiInfo: GuestWifiInfo): NCEResponse<SetGuestWifiInfoResult> {
        return suspendCoroutine {continuation ->
            val callback = object : Callback<SetGuestWifiInfoResult> {
                override fun handle(result: SetGuestWifiInfoResult) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }
            HwNetopenMobileSDK.getService(IControllerService::class.java)
                .setGuestWifiInfo(devId, guestWifiInfo, callback)
        }
    }

    /**
     * Lists the Wi-Fi devices known to the gateway.
     */
    suspend fun queryWifiDeviceList(devId: String): NCEResponse<List<WifiDevice>> {
        return suspendCoroutine { continuation ->

            val callback = object : Callback<List<WifiDevice>> {
                override fun handle(result: List<WifiDevice>) {
                    continuation.resume(NCEResponse(true, result, null))
                }

                override fun exception(exception: ActionException?) {
                    continuation.resume(NCEResponse(false, null, exception))
                }
            }

            HwNetopenMobileSDK.getService(IControllerService::class.java).queryWifiDeviceList(devId, callback)
        }
    }

    /* Function return: 2:04:03:33   * Days:hh:mm:ss */
    fun getDurationText(remainingSec: Int): String {

        // Only zero is special-cased; any other value is split by remainders. For 187413: 33
        // seconds, then 3123 minutes, so 3 minutes; then 52 hours, so 4 hours and 2 days, giving
        // "2:04:03:33". Days have no upper limit or padding.
        return if(remainingSec == 0) "No Limit"
        else {
            var tempNumSec = remainingSec
            val seconds = tempNumSec % 60
            tempNumSec /= 60
            val minutes = tempNumSec % 60
            tempNumSec /= 60
            val hours = tempNumSec % 24
            tempNumSec /= 24
            val days = tempNumSec
            String.format("%d:%02d:%02d:%02d", days, hours, minutes, seconds)
        }
    }

    /**
     * Runs resumeWifiQuality on Dispatchers.IO; the caller stays suspended until that function
     * resumes the continuation.
     */
    suspend fun getWifiQuality(ctx: Context): WifiQuality {

        return suspendCoroutine { continuation ->

            CoroutineScope(Dispatchers.IO).launch {
                resumeWifiQuality(ctx, continuation)
            }

        }

    }

    /**
     * Measures reachability latency in milliseconds. It blocks for up to about 5 seconds of probes
     * plus the name lookup, so it should run off the main thread.
     */
    fun pingTest(host: String): Int{
        var  outter_latency = 0
        try {
            val st = System.currentTimeMillis()

            // The name lookup time is only logged and is not part of the returned latency.
            val resolvedAddress = Inet4Address.getByName(host)

            val inner_elapse = System.currentTimeMillis() - st

            AppLog.d(TAG, "pingTest: HostName: elapse[$inner_elapse] ${host}(${resolvedAddress.hostAddress})")

            val pingLatency = mutableListOf<Long>()
            val pingResult = mutableListOf<Boolean>()

            // Ten probes run one after another, each with a 500 ms timeout.
            for(i in 1..10) {

                val probeStart = System.currentTimeMillis()

                // A failed probe still adds its elapsed time. With nine probes at 20 ms and one
                // timeout at 500 ms, the average is (180 + 500) / 10 = 68.
                pingResult.add(resolvedAddress.isReachable(500))

                val ett = System.currentTimeMillis() - probeStart

                pingLatency.add(ett)
            }

            pingResult.forEachIndexed { index, pr ->
                AppLog.d(TAG, "pingTest: [$index] succuss=$pr latency=${pingLatency[index]}")
            }
            // The average includes both reachable and unreachable probes, and is cut down to an
            // Int.
            val latency = pingLatency.average().toInt()
            AppLog.d(TAG, "pingTest: avarage latency = $latency")

            outter_latency = latency
        } catch (e: Exception) {
            AppLog.e(TAG, "pingTest: Exception-cause[${e.cause}] msg[${e.message}]")
            AppLog.ex(TAG, e)
            // Any exception, such as a failed name lookup, returns 5000 instead of a measured
            // value.
            return 5000
        }

        return outter_latency

    }


}
