/*
 * Extension helpers over JSON, card numbers, data models and the Installation store. The Profile
 * checks ignore their receiver and compare the current AuthUser task string, while the Account,
 * Activity and Bill properties are recomputed from their fields on every read. The Installation
 * helpers come in pairs: the setters write keys that the getters read back with defaults.
 * loadConnectionStatus records the outcome of a POST on the Service before calling its listener.
 */
package com.melvonix.android.timeselfcare.data

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.controller.ServiceDataController
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Activity
import com.melvonix.android.timeselfcare.data.model.Bill
import com.melvonix.android.timeselfcare.data.model.CreditCard
import com.melvonix.android.timeselfcare.data.model.PaymentType
import com.melvonix.android.timeselfcare.data.model.Profile
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.framework.authenticate.AuthUser
import com.melvonix.android.timeselfcare.framework.firebase.GcmRemoteMessage
import com.melvonix.android.timeselfcare.framework.firebase.GcmRemoteMessagesController
import com.melvonix.android.timeselfcare.framework.orchestra.installation.Installation

import org.json.JSONObject

/**
 * Values are read with getString, so each one arrives as text in a new map that later edits to the
 * JSON object don't reach.
 */
fun JSONObject.toHashMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    val keysIter = this.keys()
    while (keysIter.hasNext()) {
        val key = keysIter.next()
        val value = this.getString(key)
        map.put(key, value)
    }
    return map
}

/**
 * Matches a partial number by prefix and length, since matches() needs the whole string to fit:
 * 54123 gives MasterCard, while 5412 or any text with spaces gives Unknown. Allowed lengths are
 * 5–18 for MasterCard, 5–15 for Amex and 4–16 for Visa.
 */
fun String.inferredCreditCardType(): CreditCard.CcType {
    return when {
        Regex("""^5[0-5]\d{3,14}""").matches(this) -> CreditCard.CcType.MasterCard
        Regex("""^3[47]\d{3,13}""").matches(this) -> CreditCard.CcType.Amex
        Regex("""^4\d{3,15}""").matches(this) -> CreditCard.CcType.Visa
        else -> CreditCard.CcType.Unknown
    }
}

/**
 * Uses the same prefixes but fixed lengths: 16 digits for MasterCard and Visa, 15 for Amex. So
 * 4111111111111111 is Visa, but a 17-digit number starting with 4 is Unknown.
 */
fun String.exactCreditCardType(): CreditCard.CcType {
    return when {
        Regex("""^5[0-5]\d{14}""").matches(this) -> CreditCard.CcType.MasterCard
        Regex("""^3[47]\d{13}""").matches(this) -> CreditCard.CcType.Amex
        Regex("""^4\d{15}""").matches(this) -> CreditCard.CcType.Visa
        else -> CreditCard.CcType.Unknown
    }
}

/**
 * Reads only the current AuthUser task, not the profile; a null task gives false, and the result
 * is logged.
 */
fun Profile.needsUpdateEmail(): Boolean
{
    val task = AuthUser.current().task
    val needsUpdateEmail = "update_email_address" == task
    AppLog.d("Profile.needsUpdateEmail", "needsUpdateEmail: $needsUpdateEmail")
    return needsUpdateEmail
}

/**
 * Same task check, for update_password.
 */
fun Profile.needsPasswordChange(): Boolean
{
    val task = AuthUser.current().task
    return "update_password" == task
}

fun Profile.passwordHasExpired(): Boolean
{
    val task = AuthUser.current().task
    return "password_expired" == task
}

/**
 * First broadband service in list order, or null.
 */
val Account.primaryBroadbandService: Service?
    get() {
        return this.services.find { s -> s.category == Service.Category.broadband }
    }

val Account.hasVoiceLines: Boolean
    get() {
        return this.services.count { s -> s.category == Service.Category.voice } > 0
    }

/**
 * Scans all stored push messages on each read for one whose activity payload id equals this
 * activity's id, and gives null if none match.
 */
val Activity.gcmRemoteMessage: GcmRemoteMessage?
    get() {
        return GcmRemoteMessagesController.allMessages().find { gcmRemoteMessage ->
            val payloadActivity = gcmRemoteMessage.getPayload("activity")
            val gcmActivityId = payloadActivity?.optString("id")
            gcmActivityId == this.id
        }
    }

/**
 * Only the eleven listed types are actionable; every other type is false.
 */
val Activity.isActionable: Boolean
    get() {
        return when {
            this.type == Activity.ActivityType.NewBill -> true
            this.type == Activity.ActivityType.Ticket -> true
            this.type == Activity.ActivityType.NewRewards -> true
            this.type == Activity.ActivityType.NewRewardsOld -> true
            this.type == Activity.ActivityType.Billing -> true
            this.type == Activity.ActivityType.AddOns -> true
            this.type == Activity.ActivityType.LaunchExternalApp -> true
            this.type == Activity.ActivityType.SelfDiagnostic -> true
            this.type == Activity.ActivityType.HUAE -> true
            this.type == Activity.ActivityType.AppStore -> true
            this.type == Activity.ActivityType.ControlHub -> true
            else -> false
        }
    }

/**
 * No invoice date means not stale. A date on or before CUT_OFF_DATE is stale, since only later
 * dates pass after().
 */
val Bill.isStale: Boolean
    get() {
        val invoiceDate = this.invoiceDate
        return invoiceDate != null && !invoiceDate.after(Bill.CUT_OFF_DATE)
    }

/**
 * Other type ids fall into else and store nothing.
 */
fun Installation.setMinimumAmount(context: Context, paymentType: PaymentType, minimumAmount: Double) {
    when(paymentType.typeId) {
        PaymentType.TypeId.cc -> this.put(context, "ccMinAmount", minimumAmount)
        PaymentType.TypeId.fpx -> this.put(context, "fpxMinAmount", minimumAmount)
        PaymentType.TypeId.payment -> this.put(context, "paymentMinAmount", minimumAmount)
        else -> null
    }
}

/**
 * A missing key, a non-Double value or any exception yields 1.00.
 */
fun Installation.getMinimumAmount(context: Context, paymentType: PaymentType): Double {
    return try {
        val minimumAmount = when(paymentType.typeId) {
            PaymentType.TypeId.cc -> this["ccMinAmount"] as? Double
            PaymentType.TypeId.fpx -> this["fpxMinAmount"] as? Double
            PaymentType.TypeId.payment -> this["paymentMinAmount"] as? Double
        }
        minimumAmount ?: 1.00
    }
    catch (ex: Exception) {
        1.00
    }
}

fun Installation.hasShownWalkthrough(context: Context): Boolean {
    return this["hasShownWalkthrough"] as Boolean? ?: false
}

/**
 * Passing false makes hasShownWalkthrough report false again.
 */
fun Installation.markWalkthroughShown(context: Context, walkthroughShown: Boolean = true) {
    this.put(context, "hasShownWalkthrough", walkthroughShown)
}

@Deprecated(message = "Don't use volley the perform request in serial")
fun ServiceDataController.loadConnectionStatus(
    context: Context,
    service: Service,
    listener: TimeSelfCareRestClient.LoadResponseObjectListener<Service>)
{
    // A service without an account sends an empty account_no.
    val accountNo = service.account?.accountNo ?: ""
    val serviceId = service.serviceId

    val parameters = mapOf("account_no" to accountNo, "service_id" to serviceId)

    TimeSelfCareRestClient.shared(context).simplePost("check_conn_status", parameters, object:
        TimeSelfCareRestClient.SimpleAuthRequestListener
    {
        override fun onComplete(message: String?, error: Error?) {
            AppLog.d("TimeSelfCareExtension", "onComplete[check_conn_status]:\n\tmessage:$message\n\terror:$error")
            if (error != null) {
                AppLog.w("TimeSelfCareExtension", "onComplete[check_conn_status]: error:${error.message}")
            }
            // Any error marks the service DISCONNECTED, and only an error-free reply marks it
            // CONNECTED. The changed service then goes to the listener together with the error.
            service.connectionStatus = when(error != null) {
                true -> Service.ConnectionStatus.DISCONNECTED
                else -> Service.ConnectionStatus.CONNECTED
            }
            listener.onComplete(service, error)
        }
    })
}
