/*
 * Caches notification-center activities in memory for the whole process and serves lookups from
 * that shared list. The list is filled in two ways: from raw JSON arrays, which also pass nested
 * profile and account objects on to their own controllers, or from the notification-center API,
 * which replaces the list outright. JSON input is merged by id and kept sorted with the highest id
 * first. Marking an activity as read posts a click event to the server and only logs the outcome.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import android.util.Log
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Activity
import com.melvonix.android.timeselfcare.data.utils.ApiHelper
import com.melvonix.android.timeselfcare.data.utils.ResGetAccountNotificationCenter
import org.json.JSONArray
import org.json.JSONObject

object ActivityDataController {
    private val TAG = "ActivityDataController"

    /**
     * The shared cache. It is reassigned to a fresh list on each merge or load, and cleared in
     * place on reset.
     */
    private var activities = ArrayList<Activity>()

    /**
     * Holds the last successful notification-center payload. Reset does not clear it.
     */
    private var responseData: ResGetAccountNotificationCenter.NotificationCenterData? = null

    fun getActivityById(id: String): Activity? {
        return activities.firstOrNull { item ->
            item.id == id
        }
    }

    // [[ Getting Data ]]
    fun getActivities(
        account: Account? = null,
        searchText: String? = null
    ): List<Activity>{
        // Returns a copy, so later merges do not change a list a caller already holds.
        return activities.toList()
    }

    /**
     * Incoming items replace cached items with the same id. For example, cached [3,1] plus
     * incoming [2,3] gives 1 from the cache with 2 and 3 from the input, sorted to [3,2,1].
     */
    private fun insert(incomingActivities: List<Activity>) {
        val incomingActivityIDs = incomingActivities.mapTo(HashSet()) { it.id }

        val activitiesNotInIncoming = activities.filterNot { incomingActivityIDs.contains(it.id) }
        val incomingActivitiesNotInActivities: MutableList<Activity> = mutableListOf()
        // If the input repeats an id, only its first occurrence is kept.
        incomingActivityIDs.forEach { id ->
            val item = incomingActivities.firstOrNull { it.id == id }
            if (item != null)
                incomingActivitiesNotInActivities.add(item)
        }
        activities = ArrayList(activitiesNotInIncoming + incomingActivitiesNotInActivities)

        try {
            // Sort desc the IDs as Int value
            if (activities.size > 1) {
                // A single id that does not parse as an Int sends the whole list to the string
                // sort below.
                activities.sortByDescending { it.id.toInt() }
            }
        } catch (e: NumberFormatException) {
            // Fall back to sorting the IDs as strings
            if (activities.size > 1) {
                // String order is not numeric: ids "9" and "10" sort as "9","10".
                activities.sortByDescending { it.id }

            }
        }
    }

    private fun process(responseObject: JSONArray): List<Activity> {
        // Process Data
        return (0 until responseObject.length()).map { responseObject.optJSONObject(it) }.mapNotNull {
            // Entries whose Activity construction throws are dropped, so the result can be shorter
            // than the array.
            try {
                Activity(it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Returns only the activities parsed from this array, not the merged cache.
     */
    fun processResponse(responseObject: JSONArray): List<Activity> {
        // Save Profiles data to profile cache/list
        val profiles = JSONArray()
        for (i in 0 until responseObject.length()) {
            val profile: JSONObject? = responseObject.optJSONObject(i)?.optJSONObject("profiles_by_profile_username")
            if (profile != null) profiles.put(profile);
        }
        if (profiles.length() > 0)
            ProfileDataController.processResponse(profiles)

        // Save Accounts data to account cache/list
        val accounts = JSONArray()
        for (i in 0 until responseObject.length()) {
            val account: JSONObject? = responseObject.optJSONObject(i)?.optJSONObject("accounts_by_account_accountNo")
            if (account != null) accounts.put(account)
        }
        if (accounts.length() > 0)
            AccountDataController.processResponse(accounts)

        // This step runs after the profile and account objects have been handed to their
        // controllers.
        val newActivities = process(responseObject)
        insert(newActivities)

        return newActivities
    }


    fun loadNotificationCenter(
        username: String,
        account: Account,
        callback: (ResGetAccountNotificationCenter?, Exception?) -> Unit
    ) {

        ApiHelper.getAccountNotificationCenter(username, account.accountNo) { response, exception ->
            AppLog.d(TAG, "loadNotificationCenter: response:${response}, exception:${exception?.message}")
            if (response != null) {
                if (response.status == "ok") {
                    responseData = response.data
                    // Unlike insert, this replaces the cache instead of merging into it, and it
                    // sorts only by numeric id.
                    val list = response.data?.notification_center?.values?.sortedByDescending { it.id.toInt() }
                    activities = ArrayList(list?.map { Activity(username, it) }?.toMutableList() ?: emptyList())

                } else {
                    // A response with a status other than "ok" leaves the cache unchanged and
                    // reports its message as the error.
                    callback(null, Exception(response.message))
                    return@getAccountNotificationCenter
                }
            }
            // A null response also reaches this line, with the cache untouched and the callback
            // receiving the exception.
            callback(response, exception)

        }
    }


    fun resetController() {
        activities.clear()
    }

    @Deprecated("replace with [loadNotificationCenter]")
    fun loadActivities(
        context: Context,
        account: Account? = null,
        listener: TimeSelfCareRestClient.LoadListListener<Activity>,
        filterParam: String = ""
    ) {

    }


    fun markActivityAsRead(context: Context, activity: Activity, account: Account? = null) {
        val username = TimeSelfCareAccountController.currentAccount?.profile?.username ?: ""
        // Both this field and sales_order_no take the account number, and each is an empty string
        // when no account is given.
        val account_no = account?.accountNo ?: ""
        val sales_order_no = account?.accountNo ?: ""
        val target_id = activity.id


        val listener = object : TimeSelfCareRestClient.SimpleAuthRequestListener {
            override fun onComplete(dataObj: String?, error: Error?) {
                // The cached activity is not changed here; success or failure is only logged.
                val isSucceed = error == null
                Log.d(TAG, "click_notification_center completed: ${if (isSucceed) "succeeded" else "failed"}")
            }
        }

        TimeSelfCareRestClient.shared(context).simplePost(
            "click_notification_center", mapOf(
                "username" to username,
                "account_no" to account_no,
                "sales_order_no" to sales_order_no,
                "target_id" to target_id
            ), listener
        )
    }


}
