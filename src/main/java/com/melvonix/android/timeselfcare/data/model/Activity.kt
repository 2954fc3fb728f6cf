/*
 * Models a notification-center entry for an account, built either from a JSON object or from a
 * ResGetAccountNotificationCenter.ActivityItem. The activity string is mapped to ActivityType by
 * exact raw value. The owning Account is looked up by account number on each read rather than
 * stored.
 */
package com.melvonix.android.timeselfcare.data.model

import com.melvonix.android.timeselfcare.data.controller.AccountDataController
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountNotificationCenter

import org.json.JSONObject

data class Activity(
        var accountAccountNo: String,
        var id: String,
        var type: ActivityType,
        var line1: String? = null,
        var line2: String? = null,
        var status: String? = null,
        var isNew: Boolean = false,
        var url: String? = null,
        var title: String? = null
) {
    /**
     * Raw values are matched case-sensitively. That is why "TIME Rewards" and "Time Rewards"
     * resolve to two different constants.
     */
    enum class ActivityType(val rawValue: String) {
        NewBill("New Bill"),
        Ticket("Ticket"),
        NewMessage("New Message"),
        NewRewardsOld("TIME Rewards"), // Old Rewards
        NewRewards("Time Rewards"), // New Rewards
        Billing("Billing"),
        AddOns("Add Ons"),
        BroadbandPlan("Broadband Plan"),
        VoicePlan("Voice Plan"),
        HUAE("HOOK UP & EARN"),
        LaunchExternalApp("LaunchExternalApp"),
        SelfDiagnostic("SelfDiagnostic"),
        ControlHub("ControlHub"),
        AppStore("AppStore"),
        None("None");

        companion object {
            // Unknown raw values fall back to NewMessage
            fun fromString(rawValue: String): ActivityType {
                return values().find { it.rawValue == rawValue } ?: NewMessage
            }
        }
    }

    /**
     * The getter ignores the backing field and queries AccountDataController on each access, so it
     * returns null whenever the controller has no account with this number.
     */
    var account: Account? = null
        get() {
            return AccountDataController.getAccountByAccountNo(accountAccountNo)
        }

    /**
     * getString throws a JSONException if "account_account_no", "id" or "activity" is absent. The
     * optional text fields use optString, which yields an empty string instead of null when a key
     * is missing. For example, a missing "line1" gives "".
     */
    @Throws(Exception::class)
    constructor(jo: JSONObject) : this(
            accountAccountNo = jo.getString("account_account_no"),
            id = jo.getString("id"),
            type = ActivityType.fromString(jo.getString("activity")) ?: throw Exception("Unable to instantiate Activity"),
            line1 = jo.optString("line1"),
            line2 = jo.optString("line2"),
            status = jo.optString("status"),
            isNew = jo.optBoolean("is_new", false),
            url = jo.optString("url"),
            title = jo.optString("title")
    )
    
    /**
     * Copies the item's already-parsed fields directly. Only the activity string goes through
     * fromString, so an unknown value still becomes NewMessage.
     */
    constructor(accountNo: String, item: ResGetAccountNotificationCenter.ActivityItem) : this(
            accountAccountNo = accountNo,
            id = item.id,
            type = ActivityType.fromString(item.activity),
            line1 = item.line1,
            line2 = item.line2,
            status = item.status,
            isNew = item.is_new,
            url = item.url,
            title = item.title
    )
}
