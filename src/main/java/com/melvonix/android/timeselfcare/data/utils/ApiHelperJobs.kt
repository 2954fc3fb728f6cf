/*
 * Wraps each request helper in a suspend function of one of two shapes. Most take a Continuation
 * and run the request inside resumeFrom, so that continuation is resumed once with what the
 * request returns. postJob and the four account jobs at the end take no continuation; they simply
 * pass their callbacks and arguments to the request helpers. Parameter order differs from job to
 * job, and some jobs reorder what they pass on, so each call must follow its own signature.
 */
package com.melvonix.android.timeselfcare.data.utils

import kotlin.coroutines.Continuation

/*
 * The jobs that ApiHelper launches on Dispatchers.IO: each hands the request body written beside
 * it (RequestMacAddress.kt, GetPopup.kt, AccountBillInfoCall.kt, ...) to the waiting continuation
 * or callback. A body that throws resumes its caller with that exception.
 */

private suspend fun <T> Continuation<T>.resumeFrom(block: suspend () -> T) =
    resumeWith(runCatching { block() })

/**
 * With a null exception callback, failures from the post are dropped; otherwise each one reaches
 * the callback as it comes.
 */
internal suspend fun postJob(url: String, jsonPayload: String, exception: ((Exception) -> Unit)?) =
    postBody(url, jsonPayload) { exception?.invoke(it) }

internal suspend fun isUsingHuaweiDeviceJob(username: String, accountNo: String, serviceId: String,
    sessionId: String, cont: Continuation<ResIsUsingHuaweiDevice?>) =
    cont.resumeFrom { isUsingHuaweiDeviceRequest(username, accountNo, serviceId, sessionId) }

/**
 * Here the error callback is the first parameter, and the ids come after the continuation.
 */
internal suspend fun isSupportNCEJob(exp: (Exception) -> Unit, cont: Continuation<ResIsSupportNce?>,
    serviceId: String, sessionId: String) =
    cont.resumeFrom { ApiHelper.isSupportNCE(exp, serviceId, sessionId) }

internal suspend fun getMacAddressJob(username: String, accountNo: String, serviceId: String,
    sessionId: String, cont: Continuation<ResGetMacAddress?>) =
    cont.resumeFrom { requestMacAddress(username, accountNo, serviceId, sessionId) }

internal suspend fun getAuthCodeJob(username: String, accountNo: String, serviceId: String,
    sessionId: String, mobileId: String, cont: Continuation<ResGetAuthCode?>) =
    cont.resumeFrom { requestAuthCode(username, accountNo, serviceId, sessionId, mobileId) }

/**
 * The arguments are handed on in reverse order, session id first and username last, to match the
 * request's own signature.
 */
internal suspend fun getPppoeInfoJob(username: String, accountNo: String, serviceId: String,
    sessionId: String, cont: Continuation<ResGetPppoeInfo?>) =
    cont.resumeFrom { ApiHelper.getPppoeInfoRequest(sessionId, serviceId, accountNo, username) }

/**
 * Takes no arguments; the request is made without any user or session.
 */
internal suspend fun getServerStatusJob(cont: Continuation<ServerStatus?>) =
    cont.resumeFrom { ApiHelper.getServerStatusRequest() }

internal suspend fun getPopupJob(username: String, accountNo: String, sessionId: String,
    cont: Continuation<ResGetPopup?>) =
    cont.resumeFrom { ApiHelper.getPopupRequest(username, accountNo, sessionId) }

/**
 * The error callback goes to the request itself; resumeFrom only sees what the request returns or
 * throws.
 */
internal suspend fun defaultAwoAppointmentJob(cont: Continuation<ResDefaultAwoAppointment?>,
    username: String, serviceId: String, sessionId: String, excp: (Exception) -> Unit) =
    cont.resumeFrom { ApiHelper.defaultAwoAppointmentRequest(username, serviceId, sessionId, excp) }

/**
 * issue, year and month are passed straight through, with no range check here.
 */
internal suspend fun getAppointmentUnavailableDatesJob(year: Int, month: Int,
    cont: Continuation<ResUnavailableDate?>, username: String, serviceId: String, issue: Int,
    sessionId: String, excp: (Exception) -> Unit) = cont.resumeFrom {
    requestAppointmentUnavailableDates(year, month, username, serviceId, issue, sessionId, excp)
}

internal suspend fun getAvailableTimeslotJob(cont: Continuation<ResAvailableTimeslot?>,
    username: String, serviceId: String, year: Int, month: Int, day: Int, issue: Int,
    sessionId: String, excp: (Exception) -> Unit) = cont.resumeFrom {
    requestAvailableTimeslot(username, serviceId, year, month, day, issue, sessionId, excp)
}

/**
 * Every argument is forwarded in its declared order, apart from the continuation.
 */
internal suspend fun postAppointmentJob(cont: Continuation<ResBasicIntStatus?>, username: String,
    accountNo: String, serviceId: String, issue: Int, date: String, time: String,
    primaryPhone: String, secondaryPhone: String, building: String, issueDesc: String,
    service: String, sessionId: String, excp: (Exception) -> Unit) = cont.resumeFrom {
    postAppointmentRequest(username, accountNo, serviceId, issue, date, time, primaryPhone,
        secondaryPhone, building, issueDesc, service, sessionId, excp)
}

internal suspend fun getAppointmentJob(cont: Continuation<ResGetAppointment?>, username: String,
    serviceId: String, sessionId: String, excp: (Exception) -> Unit) =
    cont.resumeFrom { getAppointment(username, serviceId, sessionId, excp) }

/**
 * No continuation: the callback receives the result or the exception, and the job returns whatever
 * the request returns.
 */
internal suspend fun getAccountBillInfoJob(callback: (ResAccountBillInfo?, Exception?) -> Unit,
    username: String, accountNo: String) = getAccountBillInfo(username, accountNo, callback)

internal suspend fun getAccountAutoDebitInfoJob(
    callback: (ResGetAccountAutoDebitInfo?, Exception?) -> Unit, username: String, accountNo: String
) = ApiHelper.getAccountAutoDebitInfoRequest(username, accountNo, callback)

internal suspend fun getAccountPastBillsJob(callback: (ResGetAccountPastBills?, Exception?) -> Unit,
    username: String, accountNo: String) = getAccountPastBills(username, accountNo, callback)

internal suspend fun getAccountNotificationCenterJob(
    callback: (ResGetAccountNotificationCenter?, Exception?) -> Unit, username: String, accountNo: String
) = getAccountNotificationCenter(username, accountNo, callback)
