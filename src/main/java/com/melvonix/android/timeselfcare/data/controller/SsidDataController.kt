/*
 * Keeps an in-memory cache of SSID records, at most one per account number, filled from server
 * JSON and from two REST calls. processResponse hands nested account and service objects to their
 * own controllers, then parses the SSID entries and merges them through insert. getSsids filters
 * the cache by account, service and name text. loadSsidStatus and updateSsid write into the same
 * cache from network callbacks, and resetController empties it.
 */
package com.melvonix.android.timeselfcare.data.controller

import android.content.Context
import com.melvonix.android.timeselfcare.commonlib.AppLog
import com.melvonix.android.timeselfcare.data.api.TimeSelfCareRestClient
import com.melvonix.android.timeselfcare.data.model.Account
import com.melvonix.android.timeselfcare.data.model.Service
import com.melvonix.android.timeselfcare.data.model.Ssid
import org.json.JSONArray

object SsidDataController {

    private val TAG = SsidDataController::class.java.simpleName

    /**
     * insert swaps in a new list rather than changing this one, so earlier results from getSsids
     * keep their old contents.
     */
    private var ssids: ArrayList<Ssid> = ArrayList()

    fun getSsidByAccount(account: Account) : Ssid? {
        // Returns the first match, or null when the account has no cached SSID.
        return ssids.find { it.accountAccountNo == account.accountNo }
    }

    /**
     * Each non-null argument narrows the result in turn. With all three null, the stored list
     * itself is returned, not a copy. The name match ignores case.
     */
    fun getSsids(account: Account? = null, service: Service? = null, searchText : String? = null): List<Ssid> {
        var result: List<Ssid> = ssids
        account?.let {
            result = result.filter { it.accountAccountNo == account.accountNo }
        }
        service?.let {
            result = result.filter { it.serviceServiceId == service.serviceId }
        }
        searchText?.let {
            result = result.filter { it.name.toString().contains(searchText, true) }
        }
        return result
    }

    // Replaces stored SSIDs of every account present in the incoming items
    internal fun insert (incomingItems: List<Ssid>) {
        // A null account number also counts as a key, so incoming items without one replace stored
        // items without one.
        val incomingAccountNos = HashSet<String?>()
        for (ssid in incomingItems) {
            incomingAccountNos.add(ssid.accountAccountNo)
        }

        // Keeps only the stored SSIDs whose account is absent from the incoming batch.
        val oldSsids = ssids.filter {
            val item = it;
            !incomingAccountNos.contains(item.accountAccountNo)
        }

        val newSsids = ArrayList<Ssid>()
        // Only the first incoming item per account is kept. For example, two incoming SSIDs for
        // account A and one for B add two entries.
        for (accountNo in incomingAccountNos) {
            incomingItems.find { it.accountAccountNo == accountNo }?.let { newSsids.add(it)}
        }

        val allSsids = oldSsids + newSsids
        ssids = ArrayList(allSsids)
    }

    private fun process(jsonArray: JSONArray) : List<Ssid> {
        val items =ArrayList<Ssid>()

        (0..jsonArray.length()-1).map { jsonArray.optJSONObject(it) }
            .forEach {
                // An entry that fails to construct is printed and skipped, so one bad element does
                // not drop the rest of the array.
                val ssid = try {
                    Ssid(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                ssid?.let { items.add(it) }

            }
        return items
    }

    fun processResponse(responseObject: JSONArray) : List<Ssid> {
        // Process Account first
        val accountObjects = JSONArray()
        for (i in 0..responseObject.length() - 1) {
            val jsonObject = responseObject.optJSONObject(i).optJSONObject("accounts_by_account_account_no")
            if (jsonObject != null) {
                accountObjects.put(jsonObject)
            }
        }

        // Nested account objects go to AccountDataController, and service objects to
        // ServiceDataController below, before the SSIDs themselves are parsed and stored.
        if (accountObjects.length() > 0) {
            AccountDataController.processResponse(accountObjects)
        }

        val serviceObjects = JSONArray()
        for (i in 0..responseObject.length() - 1) {
            val jsonObject = responseObject.optJSONObject(i).optJSONObject("services_by_service_service_id")
            if (jsonObject != null) {
                serviceObjects.put(jsonObject)
            }
        }

        if (serviceObjects.length() > 0) {
            ServiceDataController.processResponse(serviceObjects)
        }


        val items = process(responseObject)
        insert(items)

        return items
    }

    fun loadSsidStatus(context: Context, account: Account, service: Service, listener: TimeSelfCareRestClient.LoadListListener<Ssid>) {
        val params = mapOf(
            Pair("account_no", account.accountNo),
            Pair("service_id", service.serviceId)
        )

        TimeSelfCareRestClient.shared(context).simplePost("check_ssid", params, object : TimeSelfCareRestClient.SimpleAuthRequestListener {
            override fun onComplete(message: String?, error: Error?) {
                AppLog.d(TAG, "onComplete[check_ssid]: params:$params\n\tmessage:$message\n\terror:$error")

                if (error != null) {
                    AppLog.e(TAG, "onComplete: Error: ${error.message}")
                }

                // Builds a status record from the call outcome: the flag is true only when no
                // error came back, and the error text is kept as its message.
                val ssid = Ssid(account.accountNo, service.serviceId, error == null).apply {
                    if (error != null) {
                        this.message = error.message
                    }
                }
                // The result is cached before the listener is told, so the listener can already
                // read the new status from the cache.
                insert(listOf(ssid))

                listener.onComplete(listOf(ssid), 0, 1, null)
            }
        })
    }

    fun updateSsid(context: Context, ssid: Ssid, listener: TimeSelfCareRestClient.SimpleRequestListener) {
        TimeSelfCareRestClient.shared(context).updateResource("change_ssid", ssid.toJson(), object : TimeSelfCareRestClient.SimpleAuthRequestListener {
            override fun onComplete(message: String?, error: Error?) {
                // The cache changes only on success, but the listener is called in both cases with
                // the error.
                if (error == null) {
                    // Update the insertion
                    insert(arrayListOf(ssid))
                }

                listener.onComplete(error)
            }
        })
    }

    fun resetController() {
        this.ssids.clear()
    }

}
