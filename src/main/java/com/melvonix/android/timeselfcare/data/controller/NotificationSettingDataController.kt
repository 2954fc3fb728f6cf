/*
 * Holds an in-memory list of notification settings keyed by account number, filled from server
 * responses and from successful updates. Loading calls the REST client, whose callback hands the
 * array to processResponse. That function forwards any nested account objects to
 * AccountDataController, parses each entry, merges the result into the shared list and returns it
 * to the caller's listener. The getters read that same list, so they see only what has been loaded
 * or updated since the last reset.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context

import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.NotificationSetting

import org.json.JSONArray
import org.json.JSONObject

object NotificationSettingDataController {

    private const val TAG = "NotificationSettingDataController"

    /**
     * Replaced wholesale by insert but emptied in place by resetController, so a list returned
     * unfiltered by getNotificationSettings is emptied too.
     */
    private var notificationSettings: ArrayList<NotificationSetting> = arrayListOf()

    fun getNotificationSettingByAccount(account: Account): NotificationSetting? = notificationSettings.firstOrNull { it.accountAccountNo == account.accountNo }

    fun getNotificationSettings(
        account: Account? = null,
        searchText: String? = null
    ): List<NotificationSetting> {
        // With no arguments the shared list itself is returned, not a copy; each filter applied
        // yields a new list.
        var notificationSettings: List<NotificationSetting> = notificationSettings
        if (account != null) {
            notificationSettings =
                notificationSettings.filter { it.accountAccountNo == account.accountNo }
        }
        if (searchText != null) {
            notificationSettings = notificationSettings.filter {
                // Search text is matched case-insensitively against the string form of the methods
                // value.
                it.methods.toString().contains(searchText, true)
            }
        }
        return notificationSettings
    }

    /**
     * Replaces every stored setting whose account number appears in the incoming list and appends
     * one incoming setting per account, the first one for that account. Example: stored [A1, B1]
     * and incoming [B2, C1, B3] give [A1] followed by B2 and C1, in the hash set's iteration
     * order.
     */
    private fun insert(incomingItems: List<NotificationSetting>) {
        val accountNos = HashSet<String>()
        for (item in incomingItems) {
            accountNos.add(item.accountAccountNo)
        }
        // add all items without duplicates with the old list
        val filteredOldList = notificationSettings.filter { item -> !accountNos.contains(item.accountAccountNo) }
        val notificationSettings = ArrayList<NotificationSetting>()
        for (accountNo in accountNos) {
            incomingItems.firstOrNull{ it.accountAccountNo == accountNo }?.let {
                notificationSettings.add(it)
            }
        }
        val mergedList = ArrayList(filteredOldList + notificationSettings)
        this.notificationSettings = mergedList
    }

    private fun process(jsonArray: JSONArray): List<NotificationSetting> {
        val notificationSettings = ArrayList<NotificationSetting>()
        val jsonObjects = (0..<jsonArray.length()).map { jsonArray.optJSONObject(it) }
        for (jsonObject in jsonObjects) {
            // An entry whose constructor throws is logged with its stack trace and dropped, so one
            // bad entry does not fail the batch.
            val notificationSetting = try { NotificationSetting(jsonObject) } catch (e: Exception) { e.printStackTrace(); null }
            if (notificationSetting != null) {
                notificationSettings.add(notificationSetting)
            }
        }
        return notificationSettings
    }

    fun processResponse(responseObject: JSONArray): List<NotificationSetting> {
        // Nested account objects are gathered into one array and handed to AccountDataController
        // before the settings themselves are parsed.
        val accounts = JSONArray()
        for (i in 0..<responseObject.length()) {
            val jsonObject = responseObject.optJSONObject(i)
            val account = jsonObject.optJSONObject("accounts_by_account_account_no")
            if (account != null) {
                accounts.put(account)
            }
        }
        if (accounts.length() > 0) {
            AccountDataController.processResponse(accounts)
        }
        val notificationSettings = process(responseObject)
        this.insert(notificationSettings)
        return notificationSettings
    }

    fun loadNotificationSettings(
        context: Context,
        account: Account,
        listener: TimeSelfCareRestClient.LoadListListener<NotificationSetting>
    ) {
        AppLog.d(TAG, "loadNotificationSettings: ")

        // The account number is sent under both parameter names.
        val args = mapOf(
            "account_no" to account.accountNo,
            "sales_order_no" to account.accountNo
        )

        TimeSelfCareRestClient.shared(context).loadResource(
            "get_account_notification_info",
            additionalParameters = args,
            responseDataKey = "notification_setting",
            listener = object : TimeSelfCareRestClient.LoadResourceArrayListener {
                override fun onComplete(resourceArray: JSONArray?, metadata: JSONObject?, error: Error?) {
                    AppLog.d(TAG, "onComplete[get_account_notification_info]\n\tresourceArray:${resourceArray}\n\tmetadata:${metadata}\n\terror:${error} ")

                    var notificationSettings = listOf<NotificationSetting>()
                    if(resourceArray != null) {
                        notificationSettings = processResponse(resourceArray)
                    }
                    val next = metadata?.optInt("next", 0) ?: 0
                    // The size fallback applies only when metadata is null; metadata without a
                    // count gives 0.
                    val count = metadata?.optInt("count", 0) ?: notificationSettings.size
                    listener.onComplete(notificationSettings, next, count, error)
                }
            }
        )

    }

    fun updateNotificationSetting(
        context: Context,
        notificationSetting: NotificationSetting,
        listener: TimeSelfCareRestClient.SimpleAuthRequestListener
    ) {
        AppLog.d(TAG, "updateNotificationSetting: ${notificationSetting.debugPrint()}")

        TimeSelfCareRestClient.shared(context).updateResource(
            "change_notification_info",
            notificationSetting.toJson(),
            listener = object: TimeSelfCareRestClient.SimpleAuthRequestListener {
                override fun onComplete(message: String?, error: Error?) {
                    // The cache is updated only on success and with the locally sent object,
                    // replacing any setting held for that account.
                    if (error == null) {
                        insert(arrayListOf(notificationSetting))
                    }
                    listener.onComplete(message, error)
                }
            }
        )

    }

    fun resetController() {
        notificationSettings.clear()
    }
}
