/*
 * Sends the app's account, billing, appointment, device and support requests to a backend over one
 * shared OkHttp client, mostly as JSON POSTs to the endpoint of the currently selected server.
 * Most calls build a request object or string map that carries an action name and a token derived
 * from that action by getToken, serialize it with Gson, wrap the call in an optional performance
 * trace, and parse the reply string into a response type. Depending on the method, errors reach
 * the caller as a null result, through an exception callback, or through a result callback. The
 * mutable server, sessionId and appContext fields are shared by every call; appContext must be set
 * before isInternetAvailable runs.
 */
package com.melvonix.android.timeselfcare.data.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.commonlib.utils.PerformanceTraceManager
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.io.File
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Dispatcher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Because this is a single object, the client built in init and the server selection are
 * process-wide and shared by every caller.
 */
@SuppressWarnings("kotlin:S3776", "kotlin:S1192", "kotlin:S107")
object ApiHelper {

    val TAG: String = "ApiHelper"

    /**
     * Default for the first parameter of hashMaintenancePassword; it is appended after the
     * password before hashing.
     */
    private const val MAINTENANCE_HASH_KEY = "<MAINTENANCE_HASH_KEY>"
    private const val ERROR_NO_INTERNET = "error_no_internet"
    /**
     * Each ACTION_ value goes out as the request's action field and is also the input to getToken,
     * so changing a value changes both the requested operation and the token sent with it.
     */
    private const val ACTION_LOGIN = "login"
    private const val ACTION_RESET_PASSWORD = "forgot_password"
    /**
     * These few actions are public so code outside this object can refer to them; the rest are
     * only used here.
     */
    const val ACTION_GET_ACCOUNTS = "get_accounts"
    private const val ACTION_GET_ACCOUNT_BILL_INFO = "get_account_bill_info"
    private const val ACTION_REMOVE_AUTODEBIT = "remove_autodebit"
    private const val ACTION_GET_ACCOUNT_AUTO_DEBIT_INFO = "get_account_autodebit_info"
    private const val ACTION_GET_ACCOUNT_NOTIFICATION_CENTER = "get_account_notification_center"
    private const val ACTION_GET_ACCOUNT_PAST_BILLS = "get_account_past_bills"
    private const val ACTION_GET_ACCOUNT_BILLING_INFO = "get_account_billing_info"
    const val ACTION_GET_ACCOUNT_INFO = "get_account_info"
    private const val ACTION_CHANGE_PROFILE_INFO = "change_profile_info"
    private const val ACTION_GET_AUTH_CODE = "get_huawei_sso_authcode"
    private const val ACTION_GET_PPPOE_INFO = "get_pppoe_info"
    @Deprecated("Replaced by ACTION_IS_SUPPORT_NCEE")
    const val ACTION_IS_USING_HUAWEI_DEVICE = "is_using_huawei_device"
    private const val ACTION_IS_SUPPORT_NCE = "is_support_nce"
    private const val ACTION_GET_MAC_ADDRESS = "get_mac_address"
    private const val ACTION_GET_YOUTUBE_LIST = "get_youtube_list"
    private const val ACTION_GET_POPUP = "get_popup"
    private const val ACTION_OPEN_SHOP = "open_shop"
    private const val ACTION_DEFAULT_AWO_APPOINTMENT = "default_awo_appointment"
    private const val ACTION_UNAVAILABLE_DATES = "unavailable_dates"
    private const val ACTION_TIME_SLOTS = "timeslots"
    private const val ACTION_SET_SCHEDULE_APPOINTMENT = "schedule_appointment"
    private const val ACTION_SET_RESCHEDULE_APPOINTMENT = "reschedule_appointment"
    private const val ACTION_RAISE_TICKET = "raise_ticket"
    private const val ACTION_POST_APPOINTMENT = "post_appointment"
    private const val ACTION_RESCHEDULE = "reschedule"
    private const val ACTION_WITHDRAW_APPOINTMENT = "withdraw_appointment"
    private const val ACTION_GET_APPOINTMENT = "get_appointment"
    const val ACTION_GET_ACCOUNT_VOICES_INFO = "get_account_voices_info"
    const val ACTION_GET_ACCOUNTS_SERVICE_INFO = "get_account_services_info"
    private const val ACTION_GET_ACCOUNT_ADDONS = "get_account_addons"
    private const val ACTION_SET_HUAE_CONSENT = "set_huae_consent"
    private const val ACTION_GET_ACCOUNT_READNINESS = "get_account_readniness"
    private const val ACTION_GET_UNAVAILABLE_SLOT_BY_MONTH = "get_unavailable_slot_by_month"
    private const val ACTION_GET_AVAILABLE_TIMESLOTS_IN_DATE = "get_available_timeslots_in_date"
    private const val ACTION_GET_TRACK_ORDERS = "get_track_orders"
    private const val ACTION_CHECK_CONN_STATUS = "check_conn_status"

    /**
     * Read at call time by every method that posts to server.endPoint and by getToken, so
     * reassigning it affects only requests started afterwards.
     */
    var server = ApiServer.PROD
    /**
     * Written by login from a parsed reply; the request methods here take their session id as a
     * parameter instead of reading this field.
     */
    var sessionId: String? = null
    /**
     * Must be assigned before isInternetAvailable runs, which reads it unchecked;
     * isDebuggableBuild checks whether it is initialized first.
     */
    lateinit var appContext: Context

    /**
     * Assigned once in init; getBody uses it directly, and it is the client the request jobs have
     * access to.
     */
    internal val okHttpClient: OkHttpClient
    /* get all live-chat status */
    suspend fun getLiveChatStatus(): ResLiveChatStatus? {
        // Fetches a fixed URL with GET, so the server field has no effect here; a null body
        // returns null without parsing.
        AppLog.d(TAG, "isLiveChatEnabled: ")

        // PerformanceTraceManager may return no trace, so start and stop are called with ?.; stop
        // is not reached if get throws, since no finally wraps the call.
        val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
        apiTrace?.start()

        val res = get("https://www.selfcare.example/api/getLiveChatStatus.php")
        apiTrace?.stop()
        // A body Gson cannot map to ResLiveChatStatus is logged and turned into null instead of
        // being thrown.
        return res?.let {
            try {
                Gson().fromJson(it, ResLiveChatStatus::class.java)
            } catch (e: Exception){
                val errorMsg = e.message
                // Gson's message mentions BEGIN_OBJECT when it expected a JSON object but found
                // something else, such as a plain string or array, so this branch logs it as a
                // format mismatch.
                if(errorMsg != null && errorMsg.contains("BEGIN_OBJECT")){
                    AppLog.e(TAG, "getLiveChatStatus: API didn't return the expected JSON string or format. msg[${e.message}]")
                    AppLog.ex(TAG, e)
                } else {
                    AppLog.e(TAG, "getLiveChatStatus: Exception-cause[${e.cause}] msg[${e.message}]")
                    AppLog.ex(TAG, e)
                }

                null
            }
        }
    }

    /* Login */
    suspend fun login(user: String, password: String, exception:((Exception)->Unit)): ResLogin? {
        // Only the username is logged; the password is masked in the log line.
        AppLog.d(TAG, "login: ${user} | ****")
        val req = ReqLogin (ACTION_LOGIN,user,password, getToken(ACTION_LOGIN))
        val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
        apiTrace?.start()

        // The caller's callback goes to post wrapped in LoginExceptionHandler as post's exception
        // argument.
        val res = post(server.endPoint, Gson().toJson(req), LoginExceptionHandler(exception))

        apiTrace?.stop()

        return res?.let {
            try {
                // also runs only after parsing succeeds, so the shared sessionId changes only on a
                // parsed reply, and the parsed object is still what login returns.
                Gson().fromJson(it, ResLogin::class.java).also {
                    sessionId = it.data.session_id
                }
            } catch(e: Exception){
                AppLog.e(TAG, "login: Exception-cause[${e.cause}] msg[${e.message}]")
                exception(e)
                // Returns from login itself, not just from let, after the caller's callback has
                // seen the parse error.
                return null
            }
        }
    }

    /**
     * Unlike login, a null reply is also reported through excp as a RuntimeException, so the
     * caller hears about both a missing body and a parse failure.
     */
    suspend fun getAccounts(username:String, sessionId: String, excp: ((Exception)->Unit)): ResGetAccounts? {
        AppLog.d(TAG, "getAccounts: username:${username}, sessionId:${sessionId}")
        val req  = ReqGetAccounts (ACTION_GET_ACCOUNTS, username, sessionId, getToken(ACTION_GET_ACCOUNTS))
        val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
        apiTrace?.start()

        val res = post(server.endPoint, Gson().toJson(req))

        apiTrace?.stop()

        return res?.let {
            // This return leaves getAccounts directly with the try's value, so the elvis branch
            // below runs only when res is null, and excp is called once per failure.
            return try {
                Gson().fromJson(it, ResGetAccounts::class.java)
            } catch(e: Exception){
                excp(e)
                null
            }
        }?: run{
            excp(RuntimeException("ACTION_GET_ACCOUNTS return null"))
            null
        }

    }

    /**
     * Returns the raw reply string without parsing; exceptions from post are not caught here and
     * reach the caller.
     */
    suspend fun getBillingInfo(username:String, accountNo:String, sessionId: String, blub:String = "yes"): String? {
        AppLog.d(TAG, "getBillingInfo:  username:${username}, accountNo:${accountNo}, sessionId:${sessionId}")
        val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
        apiTrace?.start()

        // accountNo fills two constructor positions of ReqBillingInfo, and the token is passed by
        // name.
        val res = post(server.endPoint, Gson().toJson(
            ReqBillingInfo(
                ACTION_GET_ACCOUNT_BILLING_INFO,
                username,
                accountNo,
                sessionId,
                accountNo,
                token = getToken(ACTION_GET_ACCOUNT_BILLING_INFO)
            )
        ))

        apiTrace?.stop()

        return res
    }

    /**
     * The request, parsing and reporting all sit inside one try, so any thrown exception is
     * wrapped in a RuntimeException before reaching exp, and the method returns null.
     */
    suspend fun getAccountInfo(username: String, accountNo: String, sessionId: String, exp: ((Exception)->Unit)): ResAccountInfo? {
        AppLog.d(TAG, "getAccountInfo: username:${username}, accountNo:${accountNo}, sessionId:${sessionId}")
        try {
            val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
            apiTrace?.start()

            val res = post(server.endPoint, Gson().toJson(
                ReqAccountInfo(
                    ACTION_GET_ACCOUNT_INFO,
                    username,
                    accountNo,
                    sessionId,
                    accountNo,
                    getToken(ACTION_GET_ACCOUNT_INFO)
                )
            ))

            apiTrace?.stop()

            // The return inside let exits with the parsed object, so the run block runs only when
            // res is null. An empty reply string parses to null in Gson and returns null without
            // calling exp.
            return res?.let { return Gson().fromJson(it, ResAccountInfo::class.java) }
                    ?: run{
                        exp(RuntimeException("Empty Response"))
                        null
                    }
        }catch (e:Exception){
            // Wrapping keeps the original as the cause, so exp sees a RuntimeException whatever
            // was thrown.
            exp(RuntimeException(e))
            return null
        }
    }

    /**
     * Same flow as getAccountInfo, except that a caught exception is passed to exp as is, not
     * wrapped.
     */
    suspend fun getAccountServiceInfo(username: String, accountNo: String, sessionId: String, exp: ((Exception)->Unit)): ResAccountServiceInfo? {
        AppLog.d(TAG, "getAccountServiceInfo: user:$username, accNo:$accountNo, session:$sessionId")
        try {
            val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
            apiTrace?.start()

            val res = post(server.endPoint, Gson().toJson(
                ReqAccountServiceInfo(
                    ACTION_GET_ACCOUNTS_SERVICE_INFO,
                    username,
                    accountNo,
                    sessionId,
                    accountNo,
                    getToken(ACTION_GET_ACCOUNTS_SERVICE_INFO)
                )
            ))

            apiTrace?.stop()
            // As in getAccountInfo, the run block is reached only for a null reply; a parse error
            // jumps to the catch.
            return res?.let { return Gson().fromJson(it, ResAccountServiceInfo::class.java)  }
                ?: run {
                    exp(RuntimeException("response return null"))
                    null
                }
        } catch (e:Exception){
            exp(e)
            return null
        }
    }

    /**
     * Same flow as getAccountServiceInfo, with the voices action and response type.
     */
    suspend fun getAccountVoiceInfo(username: String, accountNo: String, sessionId: String, exp: ((Exception)->Unit)): ResAccountVoicesInfo? {
        AppLog.d(TAG, "getAccountVoiceInfo: user:$username, accNo:$accountNo, session:$sessionId")
        try {
            val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
            apiTrace?.start()

            val res = post(server.endPoint, Gson().toJson(
                ReqAccountVoicesInfo(
                    ACTION_GET_ACCOUNT_VOICES_INFO,
                    username,
                    accountNo,
                    sessionId,
                    accountNo,
                    getToken(ACTION_GET_ACCOUNT_VOICES_INFO)
                )
            ))

            apiTrace?.stop()
            return res?.let { return Gson().fromJson(it, ResAccountVoicesInfo::class.java)  }
                ?: run{
                    exp(RuntimeException("response return null"))
                    null
                }
        } catch (e:Exception){
            exp(e)
            return null
        }
    }

    /**
     * Returns the raw reply string unparsed; failures while serializing or posting are logged and
     * give null, with no callback.
     */
    suspend fun updateProfile(username: String, accountNo: String, profile: ResAccountInfo.Profile, sessionId: String) : String? {
        AppLog.d(TAG, "updateProfile: username:${username}, accountNo:${accountNo}, sessionId:${sessionId} profile:${profile}")

        // A string map is used so each of email, mobile_no, contact_person and office_no is added
        // only when the profile field is non-null; the other keys are always present.
        val data = mutableMapOf<String, String>()
        data["action"] = ACTION_CHANGE_PROFILE_INFO
        data["username"] = username
        data["account_no"] = accountNo
        profile.email?.let {
            data["email"] = it
        }
        profile.mobile_no?.let {
            data["mobile_no"] = it
        }
        profile.contact_person?.let {
            data["contact_person"] = it
        }
        profile.office_no?.let {
            data["office_no"] = it
        }
        data["session_id"] = sessionId
        data["token"] = getToken(ACTION_CHANGE_PROFILE_INFO)
        try {
            val gson = Gson().toJson(data.toMap())
            val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
            apiTrace?.start()

            val res = post(server.endPoint, gson)
            apiTrace?.stop()

            return res
        }catch (e:Exception){
            AppLog.ex(TAG, e)
            return null
        }
    }

    /**
     * Deprecated in favour of isSupportNCE. Suspends until the launched job resumes the
     * continuation; if the job never resumes it, the caller stays suspended, since
     * suspendCoroutine has no timeout of its own.
     */
    @Deprecated("Replace by isSupportNCE, since this API call's response is too slow")
    suspend fun isUsingHuaweiDevice(
        username: String,
        accountNo: String,
        serviceId: String,
        sessionId: String
    ): ResIsUsingHuaweiDevice? {
        // This and the similar methods below turn a job function into a suspend result: the job
        // runs on the IO dispatcher and receives the continuation, and the value it resumes with
        // becomes the return value. Resuming the same continuation twice throws
        // IllegalStateException, so each job has to resume exactly once.
        return suspendCoroutine { continuation ->
            GlobalScope.launch(Dispatchers.IO)  {
                isUsingHuaweiDeviceJob(username, accountNo, serviceId, sessionId, continuation)
            }
        }
    }

    suspend fun isSupportNCE(
        serviceId: String,
        sessionId: String,
        exp: (Exception) -> Unit
    ): ResIsSupportNce? {
        // exp is handed to the job along with the continuation, so errors can be reported there as
        // well as by a null result.
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                isSupportNCEJob(exp, continuation, serviceId, sessionId)
            }
        }
    }

    suspend fun getMacAddress(
        username: String,
        accountNo: String,
        serviceId: String,
        sessionId: String
    ): ResGetMacAddress? {
        // Same bridge pattern; the job receives the four identifiers in the order of this
        // signature, followed by the continuation.
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch  {
                getMacAddressJob(username, accountNo, serviceId, sessionId, continuation)
            }
        }
    }

    suspend fun getAuthCode(
        username: String,
        accountNo: String,
        serviceId: String,
        mobile_id: String,
        sessionId: String
    ): ResGetAuthCode? {
        // mobile_id is passed to the job after sessionId, a different position from this method's
        // own parameter list.
        return suspendCoroutine { continuation ->
            GlobalScope.launch(Dispatchers.IO)  {
                getAuthCodeJob(username, accountNo, serviceId, sessionId, mobile_id, continuation)
            }
        }
    }

    suspend fun getPppoeInfo(
        username: String,
        accountNo: String,
        serviceId: String,
        sessionId: String
    ): ResGetPppoeInfo? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                getPppoeInfoJob(username, accountNo, serviceId, sessionId, continuation)
            }
        }
    }

    suspend fun getServerStatus() : ServerStatus?{
        // No arguments besides the continuation are given to the job, so the request it sends is
        // decided there.
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch  {
                getServerStatusJob(continuation)
            }
        }
    }

    /**
     * Two error stages give null with no callback: a failure while building or posting the request
     * returns at once, and a reply that does not parse is logged. Callers cannot tell these apart
     * from a null reply.
     */
    suspend fun getYouTubeList(): ResGetYouTubeList? {
        AppLog.d(TAG, "getYouTubeList: call")

        var res: String? = null
        try {
            val apiTrace = PerformanceTraceManager.newApiTrace("GetLiveChatStatus")
            apiTrace?.start()

            res = post(
                server.endPoint, Gson().toJson(
                    ReqGetYouTubeList(
                        ACTION_GET_YOUTUBE_LIST,
                        getToken(ACTION_GET_YOUTUBE_LIST)
                    )
                )
            )

            apiTrace?.stop()
        }catch (e:Exception){
            AppLog.ex(TAG, e)
            return null
        }

        // Only reached after a request that did not throw; a null reply skips parsing and returns
        // null.
        return res?.let {
            try {
                Gson().fromJson(it, ResGetYouTubeList::class.java)
            } catch (e: Exception) {
                AppLog.e(TAG, "getYouTubeList: Exception-cause[${e.cause}] msg[${e.message}]")
                AppLog.ex(TAG, e)
                null
            }
        }
    }

    /**
     * Same bridge pattern as the methods above, with no exception callback.
     */
    suspend fun getPopup(username: String, accountNo: String, sessionId: String): ResGetPopup? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                getPopupJob(username, accountNo, sessionId, continuation)
            }
        }
    }

    /**
     * Builds a URL query string, not JSON. username, accountNo and sessionId are URL-encoded as
     * UTF-8, while action and token are appended as they are. For example, username "a b" and
     * accountNo "1" give action=open_shop&username=a+b&account_no=1&session_id=… followed by the
     * token, because URLEncoder turns a space into "+".
     */
    fun genShopParams(username: String, accountNo: String, sessionId: String): String {
        val token = getToken(ACTION_OPEN_SHOP)
        return arrayListOf(
            "action=${ACTION_OPEN_SHOP}",
            "username=${URLEncoder.encode(username, "UTF-8")}",
            "account_no=${URLEncoder.encode(accountNo, "UTF-8")}",
            "session_id=${URLEncoder.encode(sessionId, "UTF-8")}",
            "token=${token}"
        ).joinToString(separator = "&")
    }

    /**
     * target_email is sent only when emailAddress is non-null. Nothing here catches errors, so a
     * failing post or a body Gson cannot parse throws to the caller; a null reply gives null.
     */
    suspend fun resetPassword(
        customerId: String,
        emailAddress: String? = null
    ): ResResetPassword? {
        AppLog.d(TAG, "resetPassword $ACTION_RESET_PASSWORD API: customerId:${customerId}, email:${emailAddress}")

        val data = mutableMapOf<String, String>()
        data["action"] = ACTION_RESET_PASSWORD
        data["search_account"] = customerId
        emailAddress?.let {
            data["target_email"] = it
        }
        data["token"] = getToken(ACTION_RESET_PASSWORD)

        val res = post(server.endPoint, Gson().toJson(data.toMap()))

        return res?.let {
            Gson().fromJson(it, ResResetPassword::class.java)
        }
    }

    /**
     * Same bridge pattern; excp is passed to the job after the identifiers, and the job takes the
     * continuation first.
     */
    suspend fun defaultAwoAppointment(
        username: String,
        serviceId: String,
        sessionId: String,
        excp: (Exception) -> Unit
    ): ResDefaultAwoAppointment? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                defaultAwoAppointmentJob(continuation, username, serviceId, sessionId, excp)
            }
        }
    }

    /**
     * year, month and issue are Ints here, and issue has no default, unlike getAvailableTimeslot.
     */
    suspend fun getAppointmentUnavailableDates(
        username: String,
        serviceId: String,
        sessionId: String,
        year: Int,
        month: Int,
        issue: Int,
        excp: (Exception) -> Unit
    ): ResUnavailableDate? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                getAppointmentUnavailableDatesJob(year, month, continuation, username, serviceId, issue, sessionId, excp)
            }
        }
    }

    /**
     * issue defaults to 4 here; callers pass excp by name or as a trailing lambda to keep that
     * default.
     */
    suspend fun getAvailableTimeslot(
        username: String,
        serviceId: String,
        sessionId: String,
        year: Int,
        month: Int,
        day: Int,
        issue: Int = 4,
        excp: (Exception) -> Unit
    ): ResAvailableTimeslot? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                getAvailableTimeslotJob(continuation, username, serviceId, year, month, day, issue, sessionId, excp)
            }
        }
    }

    /**
     * Every field of the appointment is forwarded to the job unchanged; issue defaults to 4, and
     * the job takes sessionId near the end.
     */
    suspend fun postAppointment(
        username: String,
        accountNo: String,
        serviceId: String,
        sessionId: String,
        issue: Int = 4,
        date: String,
        time: String,
        primaryPhone: String,
        secondaryPhone: String,
        building: String,
        issueDesc: String,
        service: String,
        excp: (Exception) -> Unit
    ): ResBasicIntStatus? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                postAppointmentJob(
                    continuation,
                    username,
                    accountNo,
                    serviceId,
                    issue,
                    date,
                    time,
                    primaryPhone,
                    secondaryPhone,
                    building,
                    issueDesc,
                    service,
                    sessionId,
                    excp
                )
            }
        }
    }

    /**
     * Same bridge pattern; date and time go to the job as the caller gave them.
     */
    suspend fun reschedule(
        username: String,
        serviceId: String,
        sessionId: String,
        date: String,
        time: String,
        excp: (Exception) -> Unit
    ): ResBasicIntStatus? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                rescheduleJob(continuation, username, serviceId, date, time, sessionId, excp)
            }
        }
    }

    /**
     * Same bridge pattern, forwarding only the user, service and session.
     */
    suspend fun withdrawAppointment(
        username: String,
        serviceId: String,
        sessionId: String,
        excp: (Exception) -> Unit
    ): ResBasicIntStatus? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                withdrawAppointmentJob(continuation, username, serviceId, sessionId, excp)
            }
        }
    }

    /**
     * Same bridge pattern, returning the job's ResGetAppointment.
     */
    suspend fun getAppointment(
        username: String,
        serviceId: String,
        sessionId: String,
        excp: (Exception) -> Unit
    ): ResGetAppointment? {
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                getAppointmentJob(continuation, username, serviceId, sessionId, excp)
            }
        }
    }

    /**
     * Unlike most calls, the trace is named after the action and excp is also passed to post. A
     * null reply returns null without calling excp here.
     */
    suspend fun getAccountAddOns(username: String, accountNo: String, sessionId: String, excp: ((Exception)->Unit)): ResAccountAddOns? {
        try {
            val req = ReqUserAccountNo(
                ACTION_GET_ACCOUNT_ADDONS, username, accountNo, sessionId, accountNo, getToken(
                    ACTION_GET_ACCOUNT_ADDONS)
            )
            val apiTrace = PerformanceTraceManager.newApiTrace(ACTION_GET_ACCOUNT_ADDONS)
            apiTrace?.start()

            val res = post(server.endPoint, Gson().toJson(req), excp)

            apiTrace?.stop()

            // return@let hands the try's value back to let, and the outer return exits with it; a
            // parse failure is logged with the raw reply before excp is called.
            return  res?.let {
                return@let try {
                    Gson().fromJson(it, ResAccountAddOns::class.java)
                } catch (e: Exception) {
                    AppLog.e(TAG, "getAccountAddOns: ${e.cause} \n ${e.message} \n $res")
                    excp(e)
                    null
                }
            }
        } catch (e:Exception){
            // Reached for failures outside parsing, such as building the request or the token;
            // after excp, control falls through to the final return null.
            AppLog.ex(TAG, e)
            excp(e)
        }

        return null
    }

    /**
     * Returns at once without waiting; the job launched on the IO dispatcher receives callback to
     * report its result.
     */
    fun checkConnStatus(username: String, accountNo: String, serviceId: String,
                        sessionId: String, callback:(ResBasic?)->Unit){
        CoroutineScope(Dispatchers.IO).launch {
            checkConnStatusJob(username, accountNo, serviceId, sessionId, callback)
        }
    }

    /**
     * Same callback pattern; these callback-style calls take no session id, unlike the suspend
     * ones.
     */
    fun getAccountBillInfo(username: String, accountNo: String, callback: (ResAccountBillInfo?, Exception?)->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getAccountBillInfoJob(callback, username, accountNo)
        }
    }

    fun getAccountAutoDebitInfo(username: String, accountNo: String, callback: (ResGetAccountAutoDebitInfo?, Exception?)->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getAccountAutoDebitInfoJob(callback, username, accountNo)
        }
    }

    /**
     * Same callback pattern; the job takes the identifiers first and callback last, unlike its
     * neighbours.
     */
    fun removeAutoDebit(username: String, accountNo: String, callback: (ResBasic?, Exception?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            removeAutoDebitJob(username, accountNo, callback)
        }
    }

    fun getAccountPastBills(username: String, accountNo: String, callback: (ResGetAccountPastBills?, Exception?)->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getAccountPastBillsJob(callback, username, accountNo)
        }
    }

    fun getAccountNotificationCenter(username: String, accountNo: String, callback: (ResGetAccountNotificationCenter?, Exception?)->Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            getAccountNotificationCenterJob(callback, username, accountNo)
        }
    }

    /**
     * Returns the raw reply string unparsed; exceptions from post are not caught here and reach
     * the caller.
     */
    suspend fun raiseTicket(
        username: String,
        category: String,
        subject: String,
        description: String,
        accountNo: String,
        sessionId: String
    ): String? {
        AppLog.d(
            TAG,
            "getBillingInfo:  username:${username}, accountNo:${accountNo}, sessionId:${sessionId}"
        )
        val apiTrace = PerformanceTraceManager.newApiTrace("raiseTicket")
        apiTrace?.start()

        val res = post(
            server.endPoint, Gson().toJson(
                ReqRaiseTicket(
                    ACTION_RAISE_TICKET,
                    username,
                    category,
                    subject,
                    description,
                    accountNo,
                    sessionId,
                    getToken(ACTION_RAISE_TICKET)
                )
            ))

        apiTrace?.stop()
        return res
    }

    /**
     * Runs fileTransferJob on the IO dispatcher and returns its string result; the job takes
     * dstFilename first and url last, the reverse of this signature.
     */
    private suspend fun fileTransfer(url: String, file: File, dstFilename: String): String? {
        return withContext(Dispatchers.IO) {
            fileTransferJob(dstFilename, file, url)
        }
    }

    /**
     * Same flow as getAccountInfo: every failure reaches exp wrapped in a RuntimeException, and
     * the trace is named after the action.
     */
    suspend fun getAccountReadiness(
        username: String,
        accountNo: String,
        sessionId: String,
        exp: (Exception) -> Unit
    ): ResAccountReadiness? {
        AppLog.d(
            TAG,
            "getAccountReadiness: username:${username}, accountNo:${accountNo}, sessionId:${sessionId}"
        )
        try {
            val apiTrace = PerformanceTraceManager.newApiTrace(ACTION_GET_ACCOUNT_READNINESS)
            apiTrace?.start()

            val res = post(
                server.endPoint, Gson().toJson(
                    ReqAccountReadiness(
                        ACTION_GET_ACCOUNT_READNINESS,
                        username,
                        accountNo,
                        sessionId,
                        getToken(ACTION_GET_ACCOUNT_READNINESS)
                    )
                )
            )

            apiTrace?.stop()

            return res?.let { return Gson().fromJson(it, ResAccountReadiness::class.java) }
                ?: run {
                    exp(RuntimeException("Empty Response"))
                    null
                }
        } catch (e: Exception) {
            exp(RuntimeException(e))
            return null
        }
    }

    /**
     * year and month are strings here, unlike the Int parameters of
     * getAppointmentUnavailableDates, and the token comes right after the action in the request.
     */
    suspend fun getScheduleUnavailableDate(
        username: String,
        accountNo: String,
        sessionId: String,
        salesOrderNo: String,
        niscode: String,
        year: String,
        month: String,
        exp: (Exception) -> Unit
    ): ResScheduleUnavailableDate? {
        try {
            val apiTrace = PerformanceTraceManager.newApiTrace(ACTION_GET_UNAVAILABLE_SLOT_BY_MONTH)
            apiTrace?.start()

            val res = post(
                server.endPoint, Gson().toJson(
                    ReqScheduleUnavailableDate(
                        ACTION_GET_UNAVAILABLE_SLOT_BY_MONTH,
                        getToken(ACTION_GET_UNAVAILABLE_SLOT_BY_MONTH),
                        username,
                        sessionId,
                        accountNo,
                        salesOrderNo,
                        niscode,
                        year,
                        month
                    )
                )
            )

            apiTrace?.stop()

            return res?.let { return Gson().fromJson(it, ResScheduleUnavailableDate::class.java) }
                ?: run {
                    exp(RuntimeException("Empty Response"))
                    null
                }
        } catch (e: Exception) {
            exp(RuntimeException(e))
            return null
        }
    }

    /**
     * Same flow as getScheduleUnavailableDate, with day added to the request.
     */
    suspend fun getScheduleAvailableTimeSlot(
        username: String,
        accountNo: String,
        sessionId: String,
        salesOrderNo: String,
        niscode: String,
        year: String,
        month: String,
        day: String,
        exp: (Exception) -> Unit
    ): ResScheduleAvailableTimeSlot? {
        try {
            val apiTrace = PerformanceTraceManager.newApiTrace(ACTION_GET_AVAILABLE_TIMESLOTS_IN_DATE)
            apiTrace?.start()

            val res = post(
                server.endPoint, Gson().toJson(
                    ReqScheduleAvailableTimeSlot(
                        ACTION_GET_AVAILABLE_TIMESLOTS_IN_DATE,
                        getToken(ACTION_GET_AVAILABLE_TIMESLOTS_IN_DATE),
                        username,
                        sessionId,
                        accountNo,
                        salesOrderNo,
                        niscode,
                        year,
                        month,
                        day
                    )
                )
            )

            apiTrace?.stop()
            return res?.let { return Gson().fromJson(it, ResScheduleAvailableTimeSlot::class.java) }
                ?: run {
                    exp(RuntimeException("Empty Response"))
                    null
                }
        } catch (e: Exception) {
            exp(RuntimeException(e))
            return null
        }
    }

    /**
     * One method covers both booking and rebooking; every failure reaches exp wrapped in a
     * RuntimeException.
     */
    suspend fun setScheduleAppointment(
        username: String,
        accountNo: String,
        sessionId: String,
        isReschedule: Boolean,
        salesOrderNo: String,
        niscode: String,
        year: String,
        month: String,
        day: String,
        hour: String,
        minutes: String,
        exp: (Exception) -> Unit
    ): ResSetScheduleAppointment? {
        // The chosen action also names the trace and feeds getToken, so a reschedule carries a
        // token computed from reschedule_appointment, not schedule_appointment.
        val action = if (isReschedule) ACTION_SET_RESCHEDULE_APPOINTMENT else ACTION_SET_SCHEDULE_APPOINTMENT
        try {
            val apiTrace = PerformanceTraceManager.newApiTrace(action)
            apiTrace?.start()

            val res = post(
                server.endPoint, Gson().toJson(
                    ReqSetScheduleAppointment(
                        action,
                        getToken(action),
                        username,
                        sessionId,
                        accountNo,
                        salesOrderNo,
                        niscode,
                        year,
                        month,
                        day,
                        hour,
                        minutes
                    )
                )
            )

            apiTrace?.stop()

            return res?.let { return Gson().fromJson(it, ResSetScheduleAppointment::class.java) }
                ?: run {
                    exp(RuntimeException("Empty Response"))
                    null
                }
        } catch (e: Exception) {
            exp(RuntimeException(e))
            return null
        }
    }

    /**
     * Same flow as the schedule calls, sending only the identifiers and session.
     */
    suspend fun getTrackOrderList(
        username: String,
        accountNo: String,
        sessionId: String,
        exp: (Exception) -> Unit
    ): ResGetTrackOrders? {
        try {
            val action = ACTION_GET_TRACK_ORDERS
            val apiTrace = PerformanceTraceManager.newApiTrace(action)
            apiTrace?.start()

            val res = post(
                server.endPoint, Gson().toJson(
                    ReqGetTrackOrders(
                        action,
                        getToken(action),
                        username,
                        sessionId,
                        accountNo
                    )
                )
            )

            apiTrace?.stop()

            return res?.let { return Gson().fromJson(it, ResGetTrackOrders::class.java) }
                ?: run {
                    exp(RuntimeException("Empty Response"))
                    null
                }
        } catch (e: Exception) {
            exp(RuntimeException(e))
            return null
        }
    }

    /**
     * Logs the user and account, then uses the same bridge pattern as the methods above.
     */
    suspend fun setHuaeConsent(
        username: String,
        accountNo: String,
        sessionId: String
    ): ResBasic? {
        AppLog.d(TAG, "setHuaeConsent($username, $accountNo)")
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                setHuaeConsentJob(username, accountNo, sessionId, continuation)
            }
        }
    }

    /**
     * The JSON calls above go through here: withContext runs postJob on the IO dispatcher so a
     * caller on the main thread is not blocked, and the optional exception callback is passed
     * through unchanged.
     */
    suspend fun post(url: String, jsonPayload: String, exception:((Exception)->Unit)? = null): String? {
        return withContext(Dispatchers.IO){
            postJob(url, jsonPayload, exception)
        }
    }

    /**
     * GET counterpart of post, used by getLiveChatStatus.
     */
    suspend fun get(url: String): String? {
        return withContext(Dispatchers.IO){
            getJob(url)
        }
    }

    /**
     * Unlike post and get, this enqueues the call asynchronously through Firebase Performance's
     * OkHttp wrapper and suspends until BodyCallback resumes the continuation.
     */
    @Suppress("ReplaceGetOrSet")
    suspend fun getBody(url:String, payload:String?, isMethodGet:Boolean = false,
                        exp:((Exception)->Unit)? = null): String? {
        return suspendCoroutine { continuation ->
            try {
                AppLog.d(TAG, "getBody: url: ${url}, payload:${payload}")
                // toHttpUrlOrNull returns null for a malformed URL; the !! turns that into a
                // NullPointerException, which the catch below reports through exp before resuming
                // with null.
                val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
                val JSON = "application/json; charset=utf-8".toMediaType()

                val req = Request.Builder().apply {
                    url(httpBuilder.build())
                    // With isMethodGet true or a null payload, no body is attached, and the
                    // request stays a GET, OkHttp's default method.
                    if (!isMethodGet && payload != null) {
                        post(payload.toRequestBody(JSON))
                    }
                }.build()

                val call = okHttpClient.newCall(req)
                FirebasePerfOkHttpClient.enqueue(
                    call,
                    BodyCallback(exp, continuation)
                )
            }catch (e:Exception){
                // This catch covers only setup before enqueue; errors after the call is queued are
                // left to BodyCallback.
                AppLog.e(TAG, "getBody : Exception - $e")
                exp?.invoke(e)
                continuation.resume(null)
            }
        }
    }

    /**
     * Runs once, when the object is first used, so the client exists before any request. It allows
     * 10 s to connect, 30 s per write and 120 s per read, and one MyCookieJar is shared by every
     * call.
     */
    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .dispatcher(Dispatcher().apply {
                // Limits the shared dispatcher to 15 requests in flight at once across all hosts;
                // further enqueued calls wait.
                maxRequests = 15
            })
        builder.cookieJar(MyCookieJar())

        // Set logging level
        val logInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            // The interceptor logs headers and bodies, but each message is printed only if the
            // build is debuggable at that moment, which is checked per message.
            override fun log(message: String) {
                if (isDebuggableBuild()) {
                    HttpLoggingInterceptor.Logger.DEFAULT.log(message)
                }
            }
        }).apply { level = HttpLoggingInterceptor.Level.BODY }
        // Added as an application interceptor, so it logs each call once as the app issued it.
        okHttpClient = builder.addInterceptor(logInterceptor).build()
    }

    /**
     * Returns false until appContext is assigned, so requests made before then are not logged;
     * afterwards it tests FLAG_DEBUGGABLE in the app's flags.
     */
    private fun isDebuggableBuild(): Boolean {
        return ::appContext.isInitialized &&
                (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    // MD5 of the action plus the API salt, as lowercase hex; non-production servers accept "dev"
    fun getToken(path:String):String{
        // For PROD and RELAY2, the hash depends only on the action string, so it is the same on
        // every call and for every user.
        if(server != ApiServer.PROD && server != ApiServer.RELAY2) return "dev"

        val digest = MessageDigest.getInstance("MD5").apply {
            // toByteArray encodes as UTF-8 by default, and the salt is appended after the action.
            update((path + "<API_TOKEN_SALT>").toByteArray())
        }.digest()
        val hashInHexBuilder = StringBuilder()
        // Each byte is masked to 0..255 so negative Kotlin bytes print correctly, and values below
        // 0x10 get a leading zero, giving 32 hex characters for the 16-byte digest. For example,
        // byte -1 becomes 255 and "ff", and byte 10 becomes "0a".
        for(b in digest){
            val hex = b.toInt() and 0xFF
            if(hex < 0x10){
                hashInHexBuilder.append("0${Integer.toHexString(hex)}")
            }else{
                hashInHexBuilder.append(Integer.toHexString(hex))
            }
        }
        return hashInHexBuilder.toString()
    }

    /**
     * Uses the same hex encoding as getToken, but the password comes first and the key second.
     * Because hashKey is the first parameter yet has a default, callers must name pwd to use that
     * default.
     */
    fun  hashMaintenancePassword(hashKey:String = MAINTENANCE_HASH_KEY, pwd:String) : String{
        val digest = MessageDigest.getInstance("MD5").apply {
            update((pwd + hashKey).toByteArray())
        }.digest()
        val hashInHexBuilder = StringBuilder()
        for(b in digest){
            val hex = b.toInt() and 0xFF
            if(hex < 0x10){
                hashInHexBuilder.append("0${Integer.toHexString(hex)}")
            }else{
                hashInHexBuilder.append(Integer.toHexString(hex))
            }
        }
        return hashInHexBuilder.toString()
    }


    internal fun isInternetAvailable(): Boolean {
        // Sits outside the try, so calling before appContext is assigned throws
        // UninitializedPropertyAccessException to the caller.
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var result = false

        try {
            // On API 23 and later, the active network counts as online only when it has Wi-Fi,
            // cellular or Ethernet transport. A missing active network or missing capabilities
            // returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val networkCapabilities = connectivityManager.activeNetwork ?: return false
                val actNw =
                    connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
                result = when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                // Older versions use the active NetworkInfo; when there is none, result stays
                // false.
                connectivityManager.run {
                    activeNetworkInfo?.run {
                        result = isConnectedOrConnecting
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while querying connectivity is treated as online, so callers go ahead with
            // the request.
            AppLog.e(TAG, "isInternetAvailable: Exception: " + e.message)
            return true
        }

        return result
    }

}
